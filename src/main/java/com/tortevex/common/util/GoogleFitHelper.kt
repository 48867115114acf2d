/*
 * Connects the app to Google Fit for writing activity data: it gets the activity recognition
 * runtime permission through an activity-result launcher, asks the user to authorize write access,
 * inserts workout sessions and can disable Fit for the account. The host must call
 * onObserverAttached before onCreate, because onCreate registers the launcher on the stored
 * registry, and onDestroy unregisters it. enableGoogleFit keeps the fragment only weakly, so the
 * permission result can go on to authorization or show a settings prompt without holding the
 * fragment alive. Every Fit call resolves the account from the same fitnessOptions.
 */
package com.tortevex.common.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.tortevex.common.R
import com.tortevex.core.util.ActivityResultObserver
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.google.android.material.snackbar.Snackbar

import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Utility class that helps to work with Google Fit.
 */
class GoogleFitHelper @Inject constructor(private val context: Context) : ActivityResultObserver {

    companion object {
        private const val TAG = "GoogleFitClient"
        /**
         * Request code handed to the authorization request so its result can be told apart from
         * other activity results.
         */
        const val REQUEST_GOOGLE_FIT_PERMISSIONS = 120
    }

    /**
     * Write access to activity segments and workout exercises; the same options drive account
     * lookup, the authorization request and the permission check before inserting.
     */
    private val fitnessOptions: FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
        .addDataType(DataType.TYPE_WORKOUT_EXERCISE, FitnessOptions.ACCESS_WRITE)
        .build()

    private lateinit var permissionContract: ActivityResultLauncher<String>

    private lateinit var registry: ActivityResultRegistry

    /**
     * Weak so that a pending permission result does not keep a destroyed fragment in memory.
     */
    private lateinit var fragment: WeakReference<Fragment>

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Needs the registry from onObserverAttached; reading it earlier throws because it is
        // lateinit.
        permissionContract = registry.register(
            "g_fit_permissions",
            owner,
            ActivityResultContracts.RequestPermission()
        ) {
            // If the fragment is gone when the result arrives, the result is dropped.
            fragment.get()?.apply {
                if (it == true) {  // permission granted
                    requestOAuthScopes(this)
                } else {
                    // When the permission is denied, the user gets a shortcut to the app's
                    // settings so it can be granted by hand.
                    showSnackBarNavigateToSettings(this)
                }
            }
        }
    }

    private fun showSnackBarNavigateToSettings(fragment: Fragment) {
        Snackbar.make(
            fragment.requireView(),
            fragment.getString(R.string.permission_activity_recognition_open_settings),
            Snackbar.LENGTH_LONG
        ).setAction(fragment.getString(R.string.title_settings)) {
            // Opens this app's details page in system settings, found through a package URI.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireActivity().packageName, null)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
        }.show()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        permissionContract.unregister()
    }

    private fun getAccount(context: Context, options: FitnessOptions = fitnessOptions): GoogleSignInAccount =
        GoogleSignIn.getAccountForExtension(context, options)

    /**
     * Requests the activity recognition permission if needed, then Google Fit authorization.
     */
    fun enableGoogleFit(fragment: Fragment) {
        this.fragment = WeakReference(fragment)
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        ) { // permission granted
            requestOAuthScopes(fragment)
        } else {
            if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION)) {
                // Display permission rationale
                Snackbar.make(
                    fragment.requireView(),
                    R.string.permission_activity_recognition_rationale,
                    Snackbar.LENGTH_LONG
                ).apply {
                    setAction(R.string.ok) {
                        it.removeCallbacks { }
                        // The launcher is used only on Q and above, where activity recognition is
                        // a runtime permission.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            permissionContract.launch(Manifest.permission.ACTIVITY_RECOGNITION)
                        }
                    }
                    show()
                }
            } else {
                // Request permission
                this.fragment = WeakReference(fragment)
                // Below Q activity recognition has no runtime request, so the flow moves straight
                // to authorization.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionContract.launch(Manifest.permission.ACTIVITY_RECOGNITION)
                } else {
                    requestOAuthScopes(fragment)
                }
            }
        }
    }

    /**
     * Disables Google Fit.
     */
    fun disableGoogleFit() {
        // Disables Fit for the account resolved from fitnessOptions; the result is only logged.
        val account = getAccount(context)
        val configClient = Fitness.getConfigClient(context, account)
        configClient.disableFit()
            .addOnSuccessListener { Log.i(TAG, "Google Fit disabled") }
            .addOnFailureListener { e ->
                Log.e(TAG, "Failed to disable Google Fit")
                e.printStackTrace()
            }
    }

    /**
     * Requests authorization to write Google Fit activity data.
     */
    private fun requestOAuthScopes(
        fragment: Fragment,
        options: FitnessOptions = fitnessOptions
    ) {
        // Starts the Google sign-in consent screen from the fragment for the write scopes in
        // options.
        GoogleSignIn.requestPermissions(
            fragment,
            REQUEST_GOOGLE_FIT_PERMISSIONS,
            getAccount(context),
            options
        )
    }

    /**
     * Creates and inserts a [Session] into Google Fit that ends now and lasts [duration] minutes.
     */
    fun insertSession(name: String, duration: Int, activity: String?) {
        val endTime = Date().time
        // The start is duration minutes before now, so 30 gives 1,800,000 ms earlier; the product
        // is Int arithmetic and stays exact only up to 35791 minutes.
        val startTime = endTime - 60000 * duration
        // A null activity leaves the session's activity unset.
        val session = Session.Builder()
            .setName(name).setStartTime(startTime, TimeUnit.MILLISECONDS)
            .setEndTime(endTime, TimeUnit.MILLISECONDS)
            .apply { activity?.let { setActivity(it) } }
            .setActiveTime(duration.toLong(), TimeUnit.MINUTES)
            .build()
        val request = SessionInsertRequest.Builder()
            .setSession(session)
            .build()

        val account = getAccount(context)

        // Without authorization for fitnessOptions the session is dropped silently, with nothing
        // logged.
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            return
        }

        // Insertion is asynchronous and its outcome is only logged, so callers learn nothing of
        // failures.
        Fitness.getSessionsClient(context, account)
            .insertSession(request)
            .addOnSuccessListener { Log.i(TAG, "Session inserted") }
            .addOnFailureListener { e ->
                Log.i(
                    TAG,
                    "There was a problem inserting the session: " + e.message
                )
            }
    }

    /**
     * Stores the registry that onCreate later registers the permission launcher on.
     */
    override fun onObserverAttached(registry: ActivityResultRegistry) {
        this.registry = registry
    }

}
