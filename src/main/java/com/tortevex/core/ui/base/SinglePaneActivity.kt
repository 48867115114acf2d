/*
 * Hosts a single fragment from onCreateFragment in android.R.id.content and passes it the intent
 * extras as arguments. Back presses go to that fragment first when it implements BackPressable;
 * otherwise the activity pops or finishes. Toolbar and title callbacks from fragments drive the
 * action bar. Results from dialogs or fragments are delivered after a back-stack pop to the
 * fragment that is then shown.
 */
package com.tortevex.core.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NavUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tortevex.core.R
import com.tortevex.core.ui.BackPressable
import com.tortevex.core.util.addOnBackPressedCallback
import com.tortevex.core.util.popOrFinish
import kotlin.properties.Delegates

abstract class SinglePaneActivity : AppCompatActivity(), OnToolbarChangeListener,
    OnFragmentResultListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        // Tablets keep free rotation. Phones are locked to portrait unless a subclass returns
        // false.
        if (isPortraitLocked() && !isTablet) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            onCreateFragment()?.let { fragment ->
                supportFragmentManager.beginTransaction().apply {
                    if (intent != null) {
                        fragment.arguments = buildFragmentArguments()
                    }
                    add(android.R.id.content, fragment)
                }.commit()
            }
        }
        addOnBackPressedCallback {
            val currentFragment = supportFragmentManager.findFragmentById(android.R.id.content)
            // Falls back to popOrFinish when there is no fragment, when it is not BackPressable,
            // or when its onBackPressed returns false.
            if (currentFragment == null || currentFragment !is BackPressable || !currentFragment.onBackPressed()) {
                popOrFinish()
            }
        }
    }

    protected open fun isPortraitLocked(): Boolean = true

    protected abstract fun onCreateFragment(): Fragment?

    protected open fun buildFragmentArguments(): Bundle? = intent.extras

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Goes up to the declared parent activity when the manifest names one, otherwise just
            // closes.
            if (parentActivityIntent != null) {
                NavUtils.navigateUpFromSameTask(this)
            } else {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onToolbarChanged(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    override fun onUpEnabled() {
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onTitleChanged(title: String) {
        setTitle(title)
    }

    /**
     * After popping, the result goes to the fragment now shown in the content view. That fragment
     * must implement NavigationResult, or the cast throws.
     */
    private fun navigateBackWithResultInternal(
        result: Bundle,
        invokeBackStackListener: Boolean
    ) {
        val fm = supportFragmentManager
        // notNull delegation lets the lambda refer to itself, so it can remove itself after one
        // delivery.
        var backStackListener: FragmentManager.OnBackStackChangedListener by Delegates.notNull()

        backStackListener = FragmentManager.OnBackStackChangedListener {
            val navFragment = fm.findFragmentById(android.R.id.content)
            (navFragment as NavigationResult).onNavigationResult(result)
            fm.removeOnBackStackChangedListener(backStackListener)
        }

        fm.addOnBackStackChangedListener(backStackListener)
        // The pop runs asynchronously, and the listener delivers the result once the back stack
        // changes.
        fm.popBackStack()

        if (invokeBackStackListener) {
            // Runs the listener at once for the fragment currently in the content view. The
            // listener then removes itself, so the later pop does not deliver the result again.
            backStackListener.onBackStackChanged()
        }
    }

    override fun onDialogResult(data: Bundle) {
        // A dialog sits outside the content view, so the fragment under it gets the result
        // immediately.
        navigateBackWithResultInternal(data, true)
    }
    override fun onFragmentResult(data: Bundle) {
        // Waits for the pop so the result reaches the fragment revealed beneath the current one.
        navigateBackWithResultInternal(data, false)
    }
}
