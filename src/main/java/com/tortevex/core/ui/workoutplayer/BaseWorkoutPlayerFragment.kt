/*
 * Drives a workout player screen. It fills a ViewPager with exercise pages, wires the player
 * buttons to the view model, and observes the view model's LiveData to update a timer view and
 * switch the player state. The public onPageSelected receives the selected page's texture view and
 * thumbnail, and starts that exercise's looping video in an ExoPlayer. The player exists only
 * between onStart and onStop, and the page views it draws into are held only until onStop.
 * Subclasses supply the view holder, the page creator and the navigation targets, such as preview,
 * sound settings, instructions and finish.
 */
package com.tortevex.core.ui.workoutplayer

import android.media.AudioManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager.widget.ViewPager
import com.tortevex.core.R
import com.tortevex.core.data.entity.getTitle
import com.tortevex.core.ui.BackPressable
import com.tortevex.core.ui.base.BaseNavFragment
import com.tortevex.core.ui.workoutplayer.stateswitcher.WorkoutPlayerStateSwitcher
import com.tortevex.core.ui.workoutplayer.timer.WorkoutTimerViewState
import com.tortevex.core.ui.workoutplayer.viewholder.WorkoutPlayerViewHolder
import com.tortevex.core.util.areInstructionsEnabled
import com.tortevex.core.util.createExerciseMediaSource
import com.tortevex.core.util.getString
import com.tortevex.core.util.isRunningTest
import com.tortevex.core.util.setDebouncedNavigationOnClickListener
import com.tortevex.core.util.setDebouncedOnClickListener
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.workout.Workout
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import kotlin.math.ceil
import timber.log.Timber

/**
 * Generic over the view model so subclasses can share this player logic with their own view model
 * type.
 */
abstract class BaseWorkoutPlayerFragment<VM : BaseWorkoutPlayerViewModel>(layoutId: Int) :
    BaseNavFragment<VM>(layoutId), BackPressable,
    WorkoutPlayerStateSwitcher {

    companion object {
        const val ARG_WORKOUT = "workout"
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView; reading viewHolder outside that window
     * throws a NullPointerException.
     */
    private var _viewHolder: WorkoutPlayerViewHolder? = null
    protected val viewHolder: WorkoutPlayerViewHolder
        get() = _viewHolder!!

    /**
     * Both refer to views owned by the current page and are swapped by onPageSelected. They are
     * nulled in onStop, so setTextureViewOrientation does nothing until a page is selected again.
     */
    private var textureView: TextureView? = null
    private var imgThumbnail: ImageView? = null

    /**
     * Built in onStart by initializePlayer and released and nulled in onStop, so every use goes
     * through a safe call.
     */
    private var exoPlayer: ExoPlayer? = null

    protected abstract val pageFragmentCreator: WorkoutPlayerPageFragmentCreator
    protected abstract val workoutPlayerViewHolder: WorkoutPlayerViewHolder

    protected var adapter: WorkoutPlayerPagerAdapter? = null

    protected open val instructionsEnabled
        get() = resources.areInstructionsEnabled()

    abstract fun startWorkoutPreview(workout: Workout, position: Int)
    abstract fun startSoundSettings()
    abstract fun startDgWorkoutExerciseInstructions(exercise: Exercise)
    abstract fun finishWorkout()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the screen leaves at once, since the view model's workout is expected
        // to come from them.
        if (arguments == null) navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned first so every later use in this method, including initToolbar and the pager
        // setup, finds a non-null holder.
        _viewHolder = workoutPlayerViewHolder

        super.onViewCreated(view, savedInstanceState)
        // Makes the hardware volume keys adjust media volume while this screen's activity is
        // shown.
        activity?.volumeControlStream = AudioManager.STREAM_MUSIC

        val workout = viewModel.workout
        initToolbar(workout)
        initSwitcher(viewHolder, viewModel.workout.reps)

        adapter = WorkoutPlayerPagerAdapter(
            childFragmentManager, workout.reps, viewModel.exercises, instructionsEnabled,
            pageFragmentCreator
        )
        viewHolder.viewPager?.adapter = adapter

        viewHolder.btnClose?.setDebouncedOnClickListener { onQuitSelected() }
        viewHolder.btnList?.setOnClickListener { startWorkoutPreview(viewModel.workout, viewModel.currentExercisePosition.value!!) }
        viewHolder.btnSettings?.setOnClickListener { startSoundSettings() }
        viewHolder.btnPause?.setOnClickListener { viewModel.pause() }
        viewHolder.btnPlay?.setOnClickListener { viewModel.resume() }
        viewHolder.btnStop?.setDebouncedOnClickListener {
            showEndDialog()
        }

        viewHolder.btnNext?.setDebouncedOnClickListener {
            onNextClick()
        }
        // Reps-based workouts show a done icon, matching onNextClick, which then calls
        // nextExercise instead of skipExercise.
        if (workout.reps) {
            viewHolder.btnNext?.setImageResource(R.drawable.ic_player_done)
        }
        viewHolder.timerView?.setOnClickListener {
            viewModel.playPause()
        }

        viewHolder.viewPager?.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.setCurrentExercisePosition(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                viewHolder.viewPager?.let {
                    // Moves the state and reps-hint labels with the sliding page. Swiping forward
                    // from page 2 gives position 2, equal to currentItem, so 300 offset pixels
                    // yield -300. Swiping back gives position 1, so with a width of 1080 and
                    // offset 780 the result is 300.
                    val xPosition = if (position >= it.currentItem) {
                        -positionOffsetPixels.toFloat()
                    } else {
                        it.width - positionOffsetPixels.toFloat()
                    }
                    viewHolder.txtState?.translationX = xPosition
                    viewHolder.txtRepsHint?.translationX = xPosition
                }
            }
        })

        viewModel.exerciseProgress.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The timer receives the complement of the progress, so a progress of 0.25 is
                // shown as 0.75.
                viewHolder.timerView?.exerciseProgress = (1 - it)
            }
        })

        viewModel.exerciseRemainingMillis.observe(viewLifecycleOwner, Observer {
            if (it != null) onExerciseRemainingMillis(it)
        })

        // workoutElapsedSecs and workoutRemainingMillis both write workoutCountdown, so whichever
        // emits last decides what is shown.
        viewModel.workoutElapsedSecs.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                viewHolder.timerView?.workoutCountdown = (it)
            }
        })
        viewModel.workoutProgress.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                viewHolder.timerView?.workoutProgress = (1 - it)
            }
        })

        viewModel.workoutRemainingMillis.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Rounds up to whole seconds: 1200 ms shows 2 and 0 ms shows 0.
                viewHolder.timerView?.workoutCountdown = (ceil(it / 1000f).toInt())
            }
        })

        viewModel.currentExercisePosition.observe(viewLifecycleOwner, Observer {
            if (it != null) onExercisePositionChange(it)
        })

        // A single emission can call setState twice: once when playing, using isRepsBased, and
        // again when isPlayingChanged, using the actual isPlaying flag and reps.
        viewModel.workoutPlayerStateLiveData.observe(viewLifecycleOwner, Observer { state ->
            if (state.isPlaying) {
                state.workoutState?.let {
                    setState(it.mapToViewState(true, workout.isRepsBased))
                }
            }
            when (state.workoutState) {
                WorkoutController.WorkoutState.GET_READY -> {
                    // Time-based workouts only; reps-based ones skip the get-ready timer state.
                    if (!viewModel.workout.reps) {
                        viewHolder.timerView?.setState(WorkoutTimerViewState.GetReady())
                    }
                }
                WorkoutController.WorkoutState.CHARGING ->
                    viewHolder.timerView?.setState(WorkoutTimerViewState.Charging())
                WorkoutController.WorkoutState.EXERCISE ->
                    viewHolder.timerView?.setState(WorkoutTimerViewState.Exercise())
                WorkoutController.WorkoutState.FINISHED -> {
                    // Observers are removed before finishWorkout, so a repeated FINISHED emission
                    // cannot call it a second time.
                    viewModel.workoutPlayerStateLiveData.removeObservers(viewLifecycleOwner)
                    finishWorkout()
                }
                else -> {}
            }
            if (state.isPlayingChanged) {
                state.workoutState?.let {
                    setState(it.mapToViewState(state.isPlaying, workout.reps))
                }
            }
        })

        viewModel.changedSides.observe(viewLifecycleOwner, Observer {
            if (it != null) setTextureViewOrientation(it)
        })
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        // During a configuration change onPause is called with its default argument; otherwise
        // false is passed explicitly.
        if (activity?.isChangingConfigurations == true) {
            viewModel.onPause()
        } else {
            viewModel.onPause(false)
        }
    }

    override fun onStop() {
        super.onStop()

        // The page views are dropped together with the player so nothing touches them after stop.
        // onStart builds a new player, and the next onPageSelected reattaches it.
        textureView = null
        imgThumbnail = null
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.workout_player, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_preview -> {
                startWorkoutPreview(viewModel.workout, viewModel.currentExercisePosition.value!!)
                // Each menu action opens its screen and then pauses the workout.
                viewModel.onPause()
            }
            R.id.action_sound_settings -> {
                startSoundSettings()
                viewModel.onPause()
            }
            else -> return false
        }
        return true
    }

    /**
     * Back is always consumed; leaving happens only through the quit dialog.
     */
    override fun onBackPressed(): Boolean {
        onQuitSelected()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewHolder = null
    }

    fun playPause() {
        viewModel.playPause()
    }

    fun showSkipWarmupDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.workout_skip_warmup)
            .setMessage(R.string.workout_skip_warmup_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.skipWarmup() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Returns Unit? because the safe calls on the optional views may yield null.
     */
    protected open fun onExercisePositionChange(position: Int): Unit? =
        viewHolder.viewPager?.setCurrentItem(position, true)

    protected open fun onExerciseRemainingMillis(millis: Long): Unit? =
        viewHolder.timerView?.let { it.exerciseCountdown = (ceil(millis / 1000f).toInt()) }

    protected fun initToolbar(workout: Workout) {
        val activity = this.activity as AppCompatActivity
        activity.setSupportActionBar(viewHolder.toolbar)
        activity.supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.title = workout.getTitle(requireContext())
        }
        viewHolder.toolbar?.setDebouncedNavigationOnClickListener {
            onQuitSelected()
        }
    }

    private fun setPageFragmentState(state: PlayerState) {
        viewHolder.viewPager?.let {
            // Looks up the page object for currentItem through the adapter. Only pages
            // implementing WorkoutPlayerPageOverlayVisibilitySetter receive the state.
            val fragment = adapter?.instantiateItem(it, it.currentItem)
            if (fragment is WorkoutPlayerPageOverlayVisibilitySetter) {
                fragment.setOverlayVisibility(state)
            }
        }
    }

    private fun onQuitSelected() {
        // Pauses before asking; the cancel button and dismissing the dialog both resume playback.
        viewModel.onPause(false)
        showQuitDialog()
    }

    protected open fun onNextClick() {
        if (viewModel.workout.reps) {
            viewModel.nextExercise()
        } else {
            viewModel.skipExercise()
        }
    }

    protected open fun showQuitDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.quit_workout)
        builder.setMessage(R.string.quit_workout_confirmation)
        builder.setPositiveButton(R.string.quit) { dlg, _ -> onQuit() }
        builder.setNegativeButton(android.R.string.cancel) { dlg, _ -> viewModel.onResume() }
        builder.setOnCancelListener { viewModel.onResume() }
        builder.show()
    }

    protected fun onQuit() {
        viewModel.stopVoiceEngine()
        viewModel.stopUnfinishedWorkout()
        // Listeners are cleared before navigating, so page changes during teardown no longer reach
        // setCurrentExercisePosition.
        viewHolder.viewPager?.clearOnPageChangeListeners()
        navigateUp()
    }

    /**
     * Unlike onQuit, this does not navigate. Within this class, finishWorkout runs only from the
     * FINISHED branch of the state observer.
     */
    protected fun onEnd() {
        viewModel.stopVoiceEngine()
        viewModel.workoutController.finishWorkout()
    }

    protected open fun showEndDialog() {
        viewModel.onPause()
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.end_workout)
        builder.setMessage(R.string.end_workout_confirmation)
        builder.setPositiveButton(R.string.end) { dlg, _ -> onEnd() }
        builder.setNegativeButton(android.R.string.cancel) { dlg, _ -> viewModel.onResume() }
        builder.setOnCancelListener { viewModel.onResume() }
        builder.show()
    }

    private fun initializePlayer() {
        exoPlayer =
            ExoPlayer.Builder(requireContext()).build().apply {
                // Loops the current exercise clip. Autoplay is off when running under tests.
                repeatMode = Player.REPEAT_MODE_ONE
                playWhenReady = !isRunningTest()

                addListener(object : Player.Listener {
                    override fun onRenderedFirstFrame() {
                        // The texture view is set to full opacity only once a frame has actually
                        // been rendered.
                        textureView?.alpha = 1f
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        Timber.e(error)
                    }
                })
            }
    }

    private fun playExercise(exercise: WorkoutExercise) {
        playExerciseVideo(exercise.exercise)
        // Applies only to reps-based workouts with a positive rep count. Other exercises fall
        // through to the timed branch, which clears the reps hint.
        if (viewModel.workout.reps && exercise.reps > 0) {
            viewHolder.timerView?.workoutCountdown = this.viewModel.realDurationInSec
            viewHolder.timerView?.setExerciseReps(exercise.reps, exercise.exercise.repsDouble)
            viewHolder.timerView?.workoutProgress = 1f
            viewHolder.timerView?.exerciseProgress = 0f

            val repsHint = exercise.exercise.repsHint
            viewHolder.txtRepsHint?.text = repsHint?.let {
                requireContext().getString(
                    repsHint,
                    if (exercise.exercise.repsDouble) exercise.reps / 2 else exercise.reps
                )
            }

            viewHolder.timerView?.setState(WorkoutTimerViewState.Exercise())
        } else {
            val changeSidesDuration =
                if (exercise.exercise.changeSides) 5f / exercise.duration else 0f
            viewHolder.timerView?.setChangeSidesDuration(changeSidesDuration)
            viewHolder.txtRepsHint?.text = null
        }
    }

    private fun setState(state: PlayerState) {
        // Observers can fire while the fragment is detached; skipping then avoids touching the
        // pager and child fragments.
        if (!isAdded) return

        // view pager fragment overlay state
        setPageFragmentState(state)

        // state machine switch
        switch(state)
    }

    private fun playExerciseVideo(exercise: Exercise) {
        val source = requireContext().createExerciseMediaSource(exercise)
        // The true flag resets the playback position, so each new exercise starts from its first
        // frame before prepare loads it.
        exoPlayer?.setMediaSource(source, true)
        exoPlayer?.prepare()
    }

    fun onPageSelected(workoutExercise: WorkoutExercise, textureView: TextureView, imgThumbnail: ImageView) {
        // Resets the outgoing page's views to unmirrored before swapping references, so a
        // previously flipped page is not left mirrored.
        setTextureViewOrientation(false)
        this.textureView = textureView
        this.imgThumbnail = imgThumbnail
        setTextureViewOrientation(viewModel.changedSides.value ?: false)
        playExercise(workoutExercise)
        // The surface is attached after the new source is prepared, so frames go to the newly
        // selected page's texture view.
        exoPlayer?.setVideoTextureView(textureView)
    }

    internal fun setTextureViewOrientation(changeSides: Boolean) {
        // A scaleX of -1 mirrors both the video and its thumbnail horizontally to show the other
        // side.
        textureView?.scaleX = if (changeSides) -1f else 1f
        imgThumbnail?.scaleX = if (changeSides) -1f else 1f
    }
}
