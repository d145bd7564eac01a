package ir.dradero.movieapp

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.common.bases.DradeRoActivity
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.utils.hide
import ir.dradero.common.utils.installTvFocus
import ir.dradero.common.utils.isTelevision
import ir.dradero.common.utils.show
import ir.dradero.movieapp.databinding.ActivityMainBinding

/**
 * Hosts the navigation graph: the bottom bar (or the rail on TV) switches between home, category,
 * bookmark and profile, and the action bar shows the title of a "see all" list.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        navController = (supportFragmentManager.findFragmentById(R.id.navigation) as NavHostFragment).navController
        binding.bottomBar.setupWithNavController(navController)

        val tabs = mapOf(
            binding.tvHome to R.id.home_fragment,
            binding.tvCategory to R.id.category_fragment,
            binding.tvBookmark to R.id.bookmark_fragment,
            binding.tvAccount to R.id.profile_fragment,
        )
        if (isTelevision()) {
            binding.bottomBar.hide()
            binding.tvNavigation.show()
            tabs.forEach { (view, destination) -> view.setOnClickListener { binding.bottomBar.selectedItemId = destination } }
            binding.root.installTvFocus()
        }
        binding.btnProfile.setOnClickListener { binding.bottomBar.selectedItemId = R.id.profile_fragment }

        // Only the four top-level screens show the action bar; the others bring their own header.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val topLevel = destination.id in tabs.values || destination.id == R.id.category_movies_fragment
            if (topLevel) binding.actionBar.show() else binding.actionBar.hide()
        }
        SaveInApp.actionBarMore.observe(this) { title ->
            binding.txtTitle.text = title ?: getString(R.string.app_name)
        }
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()
}
