/*
 * Base fragment that calls installTvFocus on every created view and plays slide animations on
 * fragment transitions, except on television devices. Subclasses can override startAnim and
 * exitAnim.
 */
package ir.dradero.common.bases

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import ir.dradero.common.utils.installTvFocus
import ir.dradero.common.utils.isTelevision
import ir.dradero.common_resource.R

open class BaseFragment : Fragment() {

    open val startAnim = android.R.anim.slide_in_left
    open val exitAnim = R.anim.slide_out_left

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.installTvFocus()
    }

    /**
     * The transition's own nextAnim is ignored; only the enter flag decides between startAnim and
     * exitAnim.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // No slide transitions on TV.
        if (requireContext().isTelevision()) return null

        return if (enter) AnimationUtils.loadAnimation(requireContext(), startAnim)
        else AnimationUtils.loadAnimation(requireContext(), exitAnim)
    }
}
