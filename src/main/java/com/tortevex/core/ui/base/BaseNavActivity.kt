/*
 * Base activity for screens hosted in a navigation host fragment, routing back presses and results
 * between the current destination and the back stack. Back presses go first to the current
 * destination if it is BackPressable, then pop the nav stack, finishing the activity when nothing
 * is left. Results travel back by popping the stack and handing the bundle to the destination that
 * becomes current, through a one-shot back stack listener. It also applies toolbar, up button and
 * title changes that its fragments report.
 */
package com.tortevex.core.ui.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import com.tortevex.core.R
import com.tortevex.core.ui.BackPressable
import com.tortevex.core.util.addOnBackPressedCallback

abstract class BaseNavActivity<VM : BaseNavViewModel> : CoreActivity<VM>(), OnToolbarChangeListener,
    OnFragmentResultListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addOnBackPressedCallback {
            // forward the back press to the current fragment if it's BackPressable
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            // The first fragment in the host's child manager is taken as the current destination.
            val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
            if (fragment is BackPressable) {
                if (fragment.onBackPressed()) return@addOnBackPressedCallback
            }
            // Pop back stack if the event has not been handled before
            val popBackStackResult = findNavController(R.id.nav_host_fragment).popBackStack()
            // popBackStack returns false when no entry is left to pop, so the activity closes
            // instead.
            if (!popBackStackResult) {
                finish()
            }
        }
    }

    override fun onToolbarChanged(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
    }

    override fun onUpEnabled() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onTitleChanged(title: String?) {
        setTitle(title)
    }

    private fun navigateBackWithResultInternal(result: Bundle, invokeBackStackListener: Boolean) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val childFragmentManager = navHostFragment?.childFragmentManager

        // lateinit lets the listener refer to itself, so it can unregister after its first call.
        lateinit var backStackListener: FragmentManager.OnBackStackChangedListener
        backStackListener = object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // Runs after the pop, when fragments[0] is the destination returned to; it is cast
                // to NavigationResult without a check.
                val navigationResult =
                    childFragmentManager!!.fragments[0] as NavigationResult
                navigationResult.onNavigationResult(result)
                childFragmentManager.removeOnBackStackChangedListener(backStackListener)
            }
        }

        childFragmentManager?.addOnBackStackChangedListener(backStackListener)
        findNavController(R.id.nav_host_fragment).popBackStack()

        // invoke the backstack listener if needed
        if (invokeBackStackListener) {
            // For dialog results the listener is also called directly, right after the pop;
            // fragment results rely on the back stack change alone.
            backStackListener.onBackStackChanged()
        }
    }

    override fun onFragmentResult(data: Bundle) {
        navigateBackWithResultInternal(data, false)
    }

    override fun onDialogResult(data: Bundle) {
        navigateBackWithResultInternal(data, true)
    }
}
