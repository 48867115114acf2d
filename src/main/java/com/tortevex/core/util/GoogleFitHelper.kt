/*
 * Connects the app to Google Fit: it asks for the activity recognition runtime permission and then
 * the OAuth scopes of the injected FitnessOptions, writes finished workouts as sessions with
 * calorie and heart-point data, and can turn Fit off for the account. The helper is an
 * ActivityResultObserver, so onObserverAttached must supply the registry before onCreate registers
 * the permission launcher, and onDestroy unregisters it. enableGoogleFit keeps the fragment weakly
 * so that the permission callback can go on to the OAuth request or to a settings snackbar.
 * Permission outcomes are published on permissionsGranted.
 */
package com.tortevex.core.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.tortevex.core.R
import com.tortevex.core.data.entity.getTitle
import com.tortevex.fitify.data.entity.workout.Workout
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max

class GoogleFitHelper @Inject constructor(
    @ApplicationContext val context: Context,
    private val fitnessOptions: FitnessOptions
) : ActivityResultObserver {

    /**
     * Set by enableGoogleFit. The weak reference lets the fragment be collected while this helper
     * lives on.
     */
    private lateinit var fragment: WeakReference<Fragment>
    /**
     * Created in onCreate. Launching it before then throws, because the property is lateinit.
     */
    private lateinit var permissionContract: ActivityResultLauncher<String>
    /**
     * Supplied by onObserverAttached, which has to run before onCreate reads it.
     */
    private lateinit var registry: ActivityResultRegistry

    /**
     * With no replay, a value emitted while nothing collects is dropped. The one-slot buffer lets
     * tryEmit succeed while a collector is busy.
     */
    var permissionsGranted = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /**
     * Kept apart from the injected options, so weight access is only requested through
     * requestWeightScope and only checked by hasWeightPermission.
     */
    private val weightOptions: FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
        .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
        .build()

    /**
     * The callback first emits the result and then continues only if the fragment is still alive:
     * a grant moves on to the OAuth request, and a denial offers the settings screen.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        permissionContract = registry.register(
            "g_fit_permissions",
            owner,
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            permissionsGranted.tryEmit(granted)
            // If the fragment has been collected, only the flow receives the result.
            fragment.get()?.let {
                if (granted) requestOAuthScopes(it, fitnessOptions)
                else showSnackBarNavigateToSettings(it)
            }
        }
    }

    /**
     * After a denial the permission can only be granted in the system settings, so the action
     * opens this app's details page.
     */
    private fun showSnackBarNavigateToSettings(fragment: Fragment) {
        Snackbar.make(
            fragment.requireView(),
            fragment.getString(R.string.permission_activity_recognition_open_settings),
            Snackbar.LENGTH_LONG
        ).setAction(fragment.getString(R.string.title_settings)) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts(
                    "package",
                    fragment.requireActivity().packageName, null
                )
            )
            // The settings screen opens in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
        }.show()
    }

    /**
     * Undoes the registration made in onCreate.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        permissionContract.unregister()
    }

    /**
     * getAccountForExtension gives an account tied to the options even when the user has not
     * signed in interactively.
     */
    private fun getAccount(
        context: Context = this.context,
        options: FitnessOptions = fitnessOptions
    ) = GoogleSignIn.getAccountForExtension(context, options)

    val grantedScopes: Set<Scope>
        get() = getAccount().grantedScopes

    /**
     * The same weight options are used both to get the account and to check it.
     */
    val hasWeightPermission: Boolean
        get() = GoogleSignIn.hasPermissions(getAccount(context, weightOptions), weightOptions)

    /**
     * There are three paths. If the permission is already granted, the OAuth scopes are requested
     * straight away. If a rationale should be shown, a snackbar explains first and launches the
     * request on OK. Otherwise the request is launched directly on Android Q and later, or skipped
     * for the OAuth step below Q.
     */
    fun enableGoogleFit(fragment: Fragment) {
        this.fragment = WeakReference(fragment)
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            requestOAuthScopes(fragment, fitnessOptions)
        } else if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION)) {
            val snackbar = Snackbar.make(
                fragment.requireView(),
                R.string.permission_activity_recognition_rationale,
                Snackbar.LENGTH_LONG
            )
            snackbar.setAction(R.string.ok) {
                it.removeCallbacks { }
                // ACTIVITY_RECOGNITION is only a runtime permission from Android Q (API 29)
                // onwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionContract.launch(Manifest.permission.ACTIVITY_RECOGNITION)
                }
            }
            // `onDismissed` runs on every dismissal. After the action is tapped the permission
            // result is emitted instead, so `false` is emitted only for the other dismissals.
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    if (event != DISMISS_EVENT_ACTION) permissionsGranted.tryEmit(false)
                }
            })
            snackbar.show()
        } else {
            this.fragment = WeakReference(fragment)
            // If you're on Android Q and above, and the permission for physical activity
            // has not yet been granted, request the permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissionContract.launch(Manifest.permission.ACTIVITY_RECOGNITION)
            } else {
                requestOAuthScopes(fragment, fitnessOptions)
            }
        }
    }

    /**
     * Disables Google Fit for the app for the signed-in account and suspends until the
     * request has completed.
     */
    suspend fun disableGoogleFit() {
        // Uses the account for the injected options, the same one the scopes were granted to.
        val account = getAccount()
        val configClient = Fitness.getConfigClient(context, account)
        // Resuming in the complete listener means the coroutine resumes once on success or failure
        // alike. A failure is only logged and never thrown to the caller.
        suspendCoroutine<Unit> { cont ->
            configClient.disableFit()
                .addOnSuccessListener { Timber.i("Google Fit disabled") }
                .addOnFailureListener { e: Exception -> Timber.e(e) }
                .addOnCompleteListener { cont.resume(Unit) }
        }
    }

    /**
     * Helper method to request the user to allow access for the scopes of the given options
     * using the GoogleSignInAccount's requestPermissions method.
     */
    private fun requestOAuthScopes(fragment: Fragment, options: FitnessOptions = fitnessOptions) {
        // The user's answer comes back to the fragment under REQUEST_GOOGLE_FIT_PERMISSIONS.
        GoogleSignIn.requestPermissions(
            fragment,
            REQUEST_GOOGLE_FIT_PERMISSIONS,
            getAccount(),
            options
        )
    }

    /**
     * Thrown by insertSession when the account lacks the scopes of the injected options.
     */
    class GoogleFitPermissionException(cause: Exception? = null) :
        GoogleFitException("User does not have permissions", cause)

    @Throws(GoogleFitPermissionException::class)
    fun insertSession(
        workout: Workout,
        sessionId: String,
        calories: Int,
        realDurationSec: Int,
        intensity: Float = 1f
    ) {
        // The session ends now, rounded down to the whole minute, and lasts
        // the real duration in whole minutes, at least one minute.
        val now = Date().time
        /**
         * Example: at 10:07:35.400 the end time becomes 10:07:00.000.
         */
        val endTime = (now/60_000)*60_000
        /**
         * Integer division drops partial minutes. With 150 s the span is 2 min (10:05 to 10:07),
         * and with 30 s the max raises it to the one-minute floor. The active time set below keeps
         * the unrounded seconds.
         */
        val startTime = endTime - max(realDurationSec, 60)/60*60_000
        Timber.i("Real duration: %s s", realDurationSec)
        Timber.i("Rounded duration: %s - %s (%s s)", startTime, endTime, (endTime-startTime)/1000)
        Timber.i("Calories: %s", calories)
        Timber.i("Intensity: %s", intensity)
        Timber.i("Activity: %s", workout.googleFitActivity)

        // Create a workout session
        val sessionBuilder = Session.Builder()
            .setName(workout.getTitle(context))
            .setIdentifier(sessionId)
            .setActivity(workout.googleFitActivity)
            .setStartTime(startTime, TimeUnit.MILLISECONDS)
            .setEndTime(endTime, TimeUnit.MILLISECONDS)
            .setActiveTime(realDurationSec.toLong(), TimeUnit.SECONDS)
        val session = sessionBuilder.build()

        // Build a session insert request
        val insertRequest = SessionInsertRequest.Builder()
            .setSession(session)

        // Build a data set for calories
        try {
            // If these builders throw IllegalStateException, the error is logged and the session
            // is inserted without calories. The heart-points builders below have no such catch, so
            // their exceptions reach the caller.
            val calDataSource = DataSource.Builder()
                .setAppPackageName(context)
                .setDataType(DataType.TYPE_CALORIES_EXPENDED)
                .setType(DataSource.TYPE_DERIVED)
                .build()
            val calDataPoint = DataPoint.builder(calDataSource)
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .setField(Field.FIELD_CALORIES, calories.toFloat())
                .build()
            val calDataSet = DataSet.builder(calDataSource)
                .add(calDataPoint)
                .build()

            // Add the calories data set to the session
            insertRequest.addDataSet(calDataSet)
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }

        // Build a data set for heartpoints
        val hdDataSource = DataSource.Builder()
            .setAppPackageName(context)
            .setDataType(DataType.TYPE_HEART_POINTS)
            .setType(DataSource.TYPE_DERIVED)
            .build()
        /**
         * The intensity defaults to 1f when the caller gives none.
         */
        val hdDataPoint = DataPoint.builder(hdDataSource)
            .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
            .setField(Field.FIELD_INTENSITY, intensity)
            .build()
        val hdDataSet = DataSet.builder(hdDataSource).add(hdDataPoint).build()

        // Add the heartpoints data set to the session.
        insertRequest.addDataSet(hdDataSet)

        // Insert the session via the Sessions API.
        Timber.i("Inserting the session in the History API")


        /**
         * Permissions are checked only after the request is built, but before anything is sent.
         */
        val account = getAccount()

        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            throw GoogleFitPermissionException()
        }

        /**
         * The insert is not awaited: the method returns at once, and a failure is only logged
         * inside a GoogleFitException.
         */
        val task = Fitness.getSessionsClient(context, account).insertSession(insertRequest.build())
        task.addOnSuccessListener { Timber.i("Session inserted") }
            .addOnFailureListener { e: Exception ->
                Timber.e(
                    GoogleFitException(
                        "There was a problem inserting the session",
                        e
                    )
                )
            }
    }

    /**
     * Open so that GoogleFitPermissionException can extend it.
     */
    open class GoogleFitException(
        message: String,
        cause: Exception? = null
    ) :
        Exception(message, cause)

    /**
     * Requests only the weight scopes, skipping the activity recognition step.
     */
    fun requestWeightScope(fragment: Fragment) {
        requestOAuthScopes(fragment, weightOptions)
    }

    /**
     * Must be called before onCreate, which registers the launcher on this registry.
     */
    override fun onObserverAttached(registry: ActivityResultRegistry) {
        this.registry = registry
    }

    companion object {
        /**
         * Request code passed to GoogleSignIn.requestPermissions.
         */
        const val REQUEST_GOOGLE_FIT_PERMISSIONS = 120
    }
}
