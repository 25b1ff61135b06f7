/*
 * Sets up the toolbox's main screen: it binds the layout, makes its toolbar the activity's action
 * bar and connects a nested navigation host to the drawer menu and the toolbar. The steps run in a
 * fixed order, since navigation setup and listeners both read views from the binding. Navigation
 * changes then switch the toolbar on or off and clear its navigation icon at the graph's start
 * destination. The drawer header avatar opens the profile screen, and a button passes a fixed
 * package name to LaunchAnotherApp.
 */
package com.selrivel.toolbox.ui.toolbox

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.selrivel.core.ToolboxApp
import com.selrivel.core.utils.LaunchAnotherApp
import com.selrivel.toolbox.R
import com.selrivel.toolbox.databinding.FragmentToolboxHostBinding
import com.google.android.material.imageview.ShapeableImageView

class ToolboxHostFragment : Fragment(R.layout.fragment_toolbox_host){
    private lateinit var binding: FragmentToolboxHostBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding must come first, because both later steps use it and it is lateinit.
        initView(view)
        initNavController()
        setListeners()
    }

    private fun initView(view: View) {
        binding = FragmentToolboxHostBinding.bind(view)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.tvCodeVersion.text =
            getString(R.string.nav_drawer_version_name, ToolboxApp.versionName)
    }

    private fun initNavController() {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val topLevelDestinations: Set<Int> = setOf(
            R.id.deviceListFragment,
            R.id.tutorialsFragment,
            R.id.storeFragment,
            R.id.settingsFragment,
            R.id.feedbackFragment
        )

        // Every destination in the set is treated as top level, so the toolbar shows the drawer
        // toggle there instead of an Up arrow. The fallback returning false means an Up press the
        // controller cannot handle is reported as not handled.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.navView.setupWithNavController(navController)
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        // Once the toolbar is hidden on the device host, only the search destination makes it
        // visible again; any other destination keeps its last visibility.
        navController.addOnDestinationChangedListener { _, destination, _ ->

            if (destination.id == com.selrivel.device.selrivel.R.id.deviceHostFragment)
                binding.toolbar.visibility = View.GONE

            if (destination.id == com.selrivel.device.selrivel.R.id.searchDeviceFragment)
                binding.toolbar.visibility = View.VISIBLE

            //Disable the toolbar navigation (back, menu) when the user reaches the start destination
            if (destination.id == navController.graph.findStartDestination().id) {
                // This removes the icon only at the moment the start destination is reached.
                binding.toolbar.navigationIcon = null
            }
        }
    }

    private fun setListeners() {
        // This assumes the navigation view has a header at index 0 that contains the avatar view.
        binding.navView.getHeaderView(0).findViewById<ShapeableImageView>(R.id.img_avatar)
            .setOnClickListener {
                navController.navigate(R.id.action_global_navigation_profile)
                // The drawer is closed after navigating so the profile screen is not left covered
                // by the open drawer.
                binding.drawerLayout.close()
            }
        binding.btnMoveToNavigationApp.setOnClickListener {
            redirectToNavigationApp()
        }
    }

    /**
     * Launches the navigation app
     */
    private fun redirectToNavigationApp(){
        LaunchAnotherApp.launch(requireContext(), PACKAGE_NAME_NAVIGATION_APP)
    }

    companion object {
        private const val PACKAGE_NAME_NAVIGATION_APP = "com.kmware.lanvilin"
        private const val PACKAGE_NAME_NAVIGATION_APP_DEBUG =  "com.kmware.lanvilin.debug"
    }
}
