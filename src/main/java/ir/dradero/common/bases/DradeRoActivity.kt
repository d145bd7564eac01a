/*
 * Base activity that calls Appearance.apply both before and after the superclass onCreate.
 */
package ir.dradero.common.bases

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ir.dradero.common.utils.Appearance

open class DradeRoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Appearance.apply(this)
        super.onCreate(savedInstanceState)
        Appearance.apply(this)
    }
}
