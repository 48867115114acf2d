/*
 * Runs a workout player by moving through a list of exercises in get-ready, charging, exercise and
 * change-sides phases. It counts time with CountDownTimer instances and a ValueAnimator, and
 * reports to registered listeners and state flows. setWorkout must load the exercises first. After
 * that, setState is the central step: it cancels running timers, resets per-phase values and,
 * while playing, restarts the matching timer through resume(false). Each timer's onFinish moves to
 * the next phase or exercise, so playback is a chain of callbacks, while workoutRemainingMillis is
 * decreased per tick and adjusted by skips and navigation.
 */
package com.tortevex.core.ui.workoutplayer

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.CountDownTimer
import android.view.animation.AccelerateDecelerateInterpolator
import com.tortevex.core.util.isRunningTest
import com.tortevex.core.util.orFalse
import com.tortevex.fitify.data.entity.IWorkout
import com.tortevex.fitify.data.entity.workout.CoachingWorkout
import com.tortevex.fitify.scheduler.data.entity.CoachingWorkoutExercise
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import com.google.common.base.Stopwatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Class that manage workout player state and classes requiring workout state can register
 * [WorkoutControllerListener] to get notified about it.
 */
class WorkoutController @Inject constructor() : CurrentExerciseProvider, WorkoutPlayerStateProvider,
    ExercisesRemainingMillisProvider {

    /**
     * Callbacks are invoked synchronously on each registered listener, in registration order. Only
     * onWorkoutStarted has a default body, so implementers must supply all others.
     */
    interface WorkoutControllerListener {
        fun onWorkoutStateChanged(state: WorkoutState)
        fun onWorkoutStarted(hasWarmup: Boolean) {}

        /**
         * Progress values are fractions and remaining values are milliseconds. They arrive only
         * through notifyOnProgressChanged, which stays silent for non-rest exercises of reps-based
         * workouts.
         */
        fun onProgressChanged(
            exerciseProgress: Float,
            exerciseRemainingMillis: Long,
            workoutProgress: Float,
            workoutRemainingMillis: Long
        )

        /**
         * Receives the stopwatch's elapsed milliseconds about once a second while playing, but
         * only for reps-based or coaching workouts, because only those start workoutTimer.
         */
        fun onElapsedChanged(duration: Long)
        fun onChangeSidesChanged(changeSides: Boolean)
        fun onChangeSidesFinish()
        fun onPlayingChanged(playing: Boolean)
        fun onCurrentExerciseChanged(exercisePosition: Int)
        fun onExerciseBegin(exercisePosition: Int)
        fun onStartCountDownStart()
        fun onEndCountDownStart()
        fun onEndCountDownYogaStart()
    }

    /**
     * Phases of the current exercise. FINISHED is entered only through finishWorkout, which
     * nextExercise calls after the last exercise.
     */
    enum class WorkoutState {
        GET_READY, CHARGING, EXERCISE, CHANGE_SIDES, FINISHED;

        fun isGetReady(): Boolean = this == GET_READY

        fun isChangeSides(): Boolean = this == CHANGE_SIDES

        fun isGetReadyOrChangeSides(): Boolean = this == GET_READY || this == CHANGE_SIDES

        fun isExercise(): Boolean = this == EXERCISE

        /**
         * Every state maps to PAUSED when not playing. While playing, GET_READY maps to PLAYING
         * for reps-based workouts, so mapToViewState(true, true) on GET_READY gives PLAYING, and
         * FINISHED gives UNDEFINED.
         */
        fun mapToViewState(playing: Boolean, isWorkoutRepsBased: Boolean = false): PlayerState =
            if (playing) when (this) {
                GET_READY -> if (isWorkoutRepsBased) PlayerState.PLAYING else PlayerState.GET_READY
                CHARGING -> PlayerState.PLAYING
                EXERCISE -> PlayerState.PLAYING
                CHANGE_SIDES -> PlayerState.CHANGE_SIDES
                FINISHED -> PlayerState.UNDEFINED
            } else PlayerState.PAUSED
    }

    /**
     * The three countdown flags keep each countdown callback to one call per exercise.
     * setState(EXERCISE) resets them, not GET_READY.
     */
    internal var startCountDownStarted: Boolean = false
    private var endCountDownStarted: Boolean = false
    private var endCountDownYogaStarted: Boolean = false
    /**
     * Fraction of the current phase already done. The timers raise it from 0 toward 1, and the
     * charging animator lowers it from 1 to 0.
     */
    internal var exerciseProgress: Float = 0f
    private var workoutTimer: CountDownTimer? = null
    private var changeSidesTimer: CountDownTimer? = null
    /**
     * Set to 5000 on entering EXERCISE for a change-sides exercise and counted down by the
     * change-sides timer, so a pause during CHANGE_SIDES resumes from what is left.
     */
    var changeSidesRemainingMillis: Long = 0
        private set

    private var exerciseTimer: CountDownTimer? = null
    private var animator: Animator? = null
    private var isPlaying = false
    /**
     * resume(byUser) proceeds only when byUser equals this flag, so an automatic resume(false)
     * cannot undo a pause the user made.
     */
    var pausedByUser = false
        private set

    private var workoutState = WorkoutState.GET_READY
    /**
     * Stays empty until setWorkout, which fills it only once; most index lookups assume it is
     * non-empty.
     */
    private var exercises: List<WorkoutExercise> = arrayListOf()
    internal val listeners = arrayListOf<WorkoutControllerListener>()
    /**
     * Measures real playing time: it runs from construction, stops on pause and starts again when
     * playback resumes.
     */
    private val realDurationStopwatch = Stopwatch.createStarted()
    /**
     * Total workout length in seconds; it is multiplied by 1000 wherever milliseconds are needed.
     */
    private var workoutDuration = 0
    private var isDigitalDurationWorkout = false
    private var isCoaching = false

    /**
     * Coaching exercises decide this from their own volume; all other exercises, or a missing
     * volume, fall back to the workout-wide flag.
     */
    val isCurrentExerciseDuration: Boolean
        get() = (currentExercise as? CoachingWorkoutExercise)?.volume?.isDuration ?: isDigitalDurationWorkout
    /**
     * Only duration-based workouts get a GET_READY phase, and only when the exercise has a
     * positive getReadyDuration.
     */
    private val hasCurrentExerciseGetReady: Boolean
        get() = if (isDigitalDurationWorkout) (currentExercise?.getReadyDuration ?: 0) > 0 else false
    private val isCurrentExerciseRest: Boolean get() = currentExercise?.isRest.orFalse()
    /**
     * Exercises matching this get no exercise countdown: setState puts 0 as remaining time and
     * resume starts no timer for them.
     */
    private val isCurrentExerciseCoachingAndNonDuration: Boolean
        get() = currentExercise is CoachingWorkoutExercise && !isCurrentExerciseDuration

    // workout data
    internal var workoutRemainingMillis = 0L
    /**
     * Time left before the side switch, set to half the exercise duration in setState, so a
     * 40-second exercise gives 20000 ms before CHANGE_SIDES.
     */
    var untilChangeSidesMillis = 0L
    private val _exerciseRemainingMillis = MutableStateFlow(0L)
    override val exerciseRemainingMillis = _exerciseRemainingMillis

    private var changeSides = false
    private var currentExercisePosition = 0
    private val _exercise = MutableStateFlow<WorkoutExercise?>(null)
    override val exercise = _exercise
    private val _playerState = MutableStateFlow(WorkoutPlayerState(false, null, false))
    override val playerState = _playerState
    /**
     * Null on the last exercise, so the index lookup never runs past the list.
     */
    val nextExercise
        get() = if (isCurrentExerciseLast) null else exercises[currentExercisePosition + 1]
    val isNextExerciseRest get() = nextExercise?.isRest.orFalse()
    val isCurrentExerciseLast get() = exercises.lastIndex == currentExercisePosition

    /**
     * Whole seconds only; the fraction is cut off by elapsed(TimeUnit.SECONDS).
     */
    val stopWatchElapsed get() = realDurationStopwatch.elapsed(TimeUnit.SECONDS).toInt()

    /**
     * When true, a finished get-ready and a newly entered rest exercise both go straight to
     * EXERCISE, without the charging phase.
     */
    var shouldSkipCharging = false

    var excludeChangeSideFromExerciseDuration = false

    private fun setChangeSides(changeSides: Boolean) {
        this.changeSides = changeSides
        listeners.forEach { l -> l.onChangeSidesChanged(changeSides) }
    }

    /**
     * The flow is updated before listeners are called, so a listener reading exercise already sees
     * the new item. The position must be a valid index.
     */
    private fun setCurrentExercisePosition(currentExercisePosition: Int) {
        this.currentExercisePosition = currentExercisePosition
        _exercise.value = exercises[currentExercisePosition]
        listeners.forEach { l -> l.onCurrentExerciseChanged(currentExercisePosition) }
    }

    /**
     * Set workout state and notify listeners
     */
    private fun setWorkoutState(state: WorkoutState) {
        // FINISHED first stops playback, meaning the stopwatch and elapsed ticker, before
        // listeners and the flow get the new state.
        workoutState = state
        if (state == WorkoutState.FINISHED) setPlaying(false)
        listeners.forEach { l -> l.onWorkoutStateChanged(workoutState) }
        _playerState.update { it.copy(workoutState = state) }
    }

    /**
     * get current exercise or null if exercises workout is empty
     */
    val currentExercise
        get() = if (exercises.isNotEmpty()) exercises[currentExercisePosition] else null

    /**
     * Listeners hear about every start, but about a stop only when pausedByUser is set, so
     * automatic pauses send no onPlayingChanged(false). The flow is always updated.
     */
    private fun setPlaying(playing: Boolean) {
        isPlaying = playing
        if (isPlaying || pausedByUser) {
            listeners.forEach { l -> l.onPlayingChanged(playing) }
        }

        if (isPlaying) {
            if (!realDurationStopwatch.isRunning) {
                realDurationStopwatch.start()
            }

            // The old ticker is cancelled before a new one is made, so repeated play calls never
            // leave two tickers reporting.
            if (!isDigitalDurationWorkout || isCoaching) {
                workoutTimer?.cancel()
                workoutTimer = object : CountDownTimer(60 * 1000L, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        listeners.forEach { l -> l.onElapsedChanged(realDurationStopwatch.elapsed(TimeUnit.MILLISECONDS)) }
                    }

                    // Restarts itself so the elapsed time keeps being reported
                    override fun onFinish() {
                        workoutTimer?.start()
                    }
                }.start()
            }
        } else {
            if (realDurationStopwatch.isRunning) {
                realDurationStopwatch.stop()
            }
            workoutTimer?.cancel()
        }
        // isPlayingChanged compares with the flow's previous value, so it is true only when the
        // flag actually flips.
        _playerState.update {
            it.copy(
                isPlaying = playing,
                isPlayingChanged = it.isPlaying != playing
            )
        }
    }

    fun addListener(listener: WorkoutControllerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: WorkoutControllerListener) {
        listeners.remove(listener)
    }

    fun removeListeners() {
        listeners.clear()
    }

    /**
     * Runs only while no exercises are loaded, so later calls are ignored. isPlaying is still
     * false here, so setState starts no timer and nothing counts down until resume or playPause.
     */
    fun setWorkout(workout: IWorkout) {
        if (exercises.isEmpty()) {
            exercises = workout.exercisesInclWarmup
            val hasWarmup = exercises.any { e -> e.warmup }
            listeners.forEach { l -> l.onWorkoutStarted(hasWarmup) }
            workoutDuration = workout.duration
            isCoaching = workout is CoachingWorkout
            isDigitalDurationWorkout = !workout.isRepsBased
            workoutRemainingMillis = workoutDuration * 1000L
            setCurrentExercisePosition(0)
            notifyOnProgressChanged()
            // A first exercise that is rest starts directly in EXERCISE, unlike nextExercise,
            // which would pick CHARGING for it.
            val state = when {
                isCurrentExerciseRest -> WorkoutState.EXERCISE
                hasCurrentExerciseGetReady -> WorkoutState.GET_READY
                else -> WorkoutState.EXERCISE
            }
            setState(state)

            // Under tests the player is forced into EXERCISE with fixed values: progress 0.25 and
            // 30000 ms remaining.
            if (isRunningTest()) {
                setState(WorkoutState.EXERCISE)
                exerciseProgress = 0.25f
                exerciseRemainingMillis.value = 30000L
                notifyOnProgressChanged()
            }
            notifyOnProgressChanged()
        }
    }

    /**
     * Moves one exercise at a time through nextExercise and prevExercise, so the workout-time
     * adjustments each step makes add up exactly as if the user stepped manually.
     */
    fun setCurrentExercise(clickedPosition: Int) {
        while (clickedPosition != this.currentExercisePosition) {
            if (clickedPosition > this.currentExercisePosition) {
                nextExercise()
            } else if (clickedPosition < this.currentExercisePosition) {
                prevExercise()
            }
        }
    }

    /**
     * Timers are stopped before new ones start, so a repeated resume never runs two countdowns.
     * Under tests, only the playing flag changes.
     */
    fun resume(byUser: Boolean) {
        if (byUser == pausedByUser) {
            pausedByUser = false
            setPlaying(true)
            stopTimer()
            if (isRunningTest()) return
            // Reps-based workouts count down only on rest exercises; their other exercises wait
            // for the user.
            if (isDigitalDurationWorkout || isCurrentExerciseRest) {
                when (workoutState) {
                    WorkoutState.GET_READY -> startGetReadyTimer()
                    WorkoutState.CHARGING -> startChargingAnimator()
                    WorkoutState.EXERCISE -> {
                        // The change-sides wait runs beside the exercise timer, and only while
                        // some of it remains.
                        if (!isCurrentExerciseCoachingAndNonDuration) {
                            startExerciseTimer()
                            if (untilChangeSidesMillis > 0) startUntilChangeSidesTimer()
                        }
                    }
                    // The exercise timer keeps running during the side switch, so the switch time
                    // comes out of the exercise's remaining time.
                    WorkoutState.CHANGE_SIDES -> {
                        startExerciseTimer()
                        startChangeSidesTimer()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Doing nothing when already paused keeps a later automatic pause from overwriting
     * pausedByUser after a user pause.
     */
    fun pause(byUser: Boolean) {
        if (!isPlaying) return

        pausedByUser = byUser
        setPlaying(false)
        stopTimer()
        stopAnimator()
    }

    fun playPause() {
        if (isPlaying) {
            pause(true)
        } else {
            resume(true)
        }
    }

    /**
     * Stopping timers first keeps the previous phase's onFinish from firing into the new state.
     * resume(false) at the end restarts the right timer when playing.
     */
    internal fun setState(state: WorkoutState) {
        stopTimer()
        setWorkoutState(state)

        val exercise = exercises[currentExercisePosition]
        when (state) {
            WorkoutState.EXERCISE -> {
                // Coaching non-duration exercises show 0 ms because they are not timed. Others
                // count only the part after get-ready.
                exerciseRemainingMillis.value = if (isCurrentExerciseCoachingAndNonDuration) {
                    0
                } else {
                    exercise.durationInWorkoutExclGetReady * 1000L
                }
                // Uses duration, not the get-ready-excluding value used for the exercise timer.
                untilChangeSidesMillis =
                    if (exercise.exercise.changeSides) exercise.duration * 1000L / 2 else 0
                changeSidesRemainingMillis = if (exercise.exercise.changeSides) 5_000L else 0
                exerciseProgress = 0f
                endCountDownStarted = false
                startCountDownStarted = false
                endCountDownYogaStarted = false
                // Rest exercises set up their timers but send no onExerciseBegin.
                if (!exercise.isRest) listeners.forEach { l ->
                    l.onExerciseBegin(currentExercisePosition)
                }
            }
            // Shows the coming exercise's length while the charging animator, not a timer, drives
            // exerciseProgress.
            WorkoutState.CHARGING -> {
                exerciseRemainingMillis.value = exercise.durationInWorkoutExclGetReady * 1000L
            }
            // Clearing untilChangeSidesMillis keeps a change-sides timer from starting during
            // get-ready.
            WorkoutState.GET_READY -> {
                exerciseRemainingMillis.value = exercise.getReadyDuration * 1000L
                untilChangeSidesMillis = 0L
                exerciseProgress = 0f
            }
            // Remaining and until-change-sides values are left as they are, so resume can continue
            // the same exercise countdown.
            WorkoutState.CHANGE_SIDES -> {
                setChangeSides(true)
            }
            else -> {
            }
        }
        if (isPlaying) resume(false)
    }

    /**
     * Starts from the current remaining value, so a resume continues mid get-ready. Progress is
     * measured against the full get-ready length d: with d = 10000 and 4000 left, progress is 0.6.
     */
    private fun startGetReadyTimer() {
        val d = exercises[currentExercisePosition].getReadyDuration * 1000L
        exerciseTimer = object : CountDownTimer(
            exerciseRemainingMillis.value,
            COUNTDOWN_INTERVAL
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // we want to be as much accurate as possible, so we prefer to subtract exact difference instead of
                // set a new value
                val elapsed = exerciseRemainingMillis.value - millisUntilFinished

                exerciseRemainingMillis.value = millisUntilFinished

                exerciseProgress =
                    (d.toFloat() - millisUntilFinished.toFloat()) / d

                workoutRemainingMillis -= elapsed

                // The strict comparison fires the start countdown once the remaining time drops
                // below 3000 ms.
                if (exerciseRemainingMillis.value < START_COUNTDOWN_DURATION && !startCountDownStarted) {
                    startCountDownStarted = true
                    listeners.forEach { l ->
                        l.onStartCountDownStart()
                    }
                }

                notifyOnProgressChanged()
            }

            override fun onFinish() {
                // Ticks stop before zero, so the leftover is subtracted here to keep the workout
                // total matched to the time passed.
                workoutRemainingMillis -= exerciseRemainingMillis.value

                exerciseRemainingMillis.value = 0L

                notifyOnProgressChanged()
                setState(if (shouldSkipCharging) WorkoutState.EXERCISE else WorkoutState.CHARGING)
            }
        }.start()
    }

    private fun startChargingAnimator() {
        animator = createChargingAnimator(CHARGING_DURATION)
        animator?.start()
    }

    /**
     * Animates from 0 to d, and progress is 1 - v/d, so it drains from 1 to 0. With d = 1000 and v
     * = 250, progress is 0.75. Ending the animation moves to EXERCISE.
     */
    private fun createChargingAnimator(d: Long): Animator {
        return ValueAnimator.ofInt(0, d.toInt())
            .apply {
                addUpdateListener {
                    val v = it.animatedValue as Int
                    exerciseProgress = 1 - v.toFloat() / d
                    notifyOnProgressChanged()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        setState(WorkoutState.EXERCISE)
                    }

                    // Removing listeners matters because Android calls onAnimationEnd after a
                    // cancel. Without it, a pause during charging would jump to EXERCISE.
                    override fun onAnimationCancel(animation: Animator) {
                        animation.removeAllListeners()
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })

                duration = d
                interpolator = AccelerateDecelerateInterpolator()
            }
    }

    /**
     * A cancelled charging animation is dropped, so resuming in CHARGING plays a new animator for
     * the full duration.
     */
    private fun stopAnimator() {
        animator?.cancel()
        animator = null
    }

    /**
     * Cancels any running exercise timer first, because the change-sides timer calls this again
     * while one may still run. With 30000 ms duration and 12000 ms left, progress is 0.6.
     */
    private fun startExerciseTimer() {
        exerciseTimer?.cancel()
        exerciseTimer = object : CountDownTimer(
            exerciseRemainingMillis.value,
            COUNTDOWN_INTERVAL
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // we want to be as much accurate as possible, so we prefer to subtract exact difference instead of
                // set a new value
                val elapsed = exerciseRemainingMillis.value - millisUntilFinished
                val duration =
                    exercises[currentExercisePosition].durationInWorkoutExclGetReady * 1000L

                exerciseRemainingMillis.value = millisUntilFinished

                exerciseProgress = 1 - millisUntilFinished.toFloat() / duration
                workoutRemainingMillis -= elapsed

                // The 3-second and 15-second thresholds each fire once per exercise, guarded by
                // their flags.
                if (exerciseRemainingMillis.value < END_COUNTDOWN_DURATION && !endCountDownStarted) {
                    endCountDownStarted = true
                    listeners.forEach { l ->
                        l.onEndCountDownStart()
                    }
                }

                if (exerciseRemainingMillis.value < END_COUNTDOWN_YOGA_DURATION && !endCountDownYogaStarted) {
                    endCountDownYogaStarted = true
                    listeners.forEach { l ->
                        l.onEndCountDownYogaStart()
                    }
                }

                notifyOnProgressChanged()
            }

            // Finishing moves on through nextExercise, which chains into the next exercise's
            // timers while playing.
            override fun onFinish() {
                workoutRemainingMillis -= exerciseRemainingMillis.value

                exerciseRemainingMillis.value = 0
                notifyOnProgressChanged()
                nextExercise()
            }
        }.start()
    }

    /**
     * When this wait ends, setState(CHANGE_SIDES) stops both timers. While playing, resume then
     * starts the exercise timer together with the 5-second change-sides timer.
     */
    private fun startUntilChangeSidesTimer() {
        changeSidesTimer = object : CountDownTimer(
            untilChangeSidesMillis,
            COUNTDOWN_INTERVAL
        ) {
            override fun onTick(millisUntilFinished: Long) {
                untilChangeSidesMillis = millisUntilFinished
            }

            override fun onFinish() {
                untilChangeSidesMillis = 0
                setState(WorkoutState.CHANGE_SIDES)
            }
        }.start()
    }

    /**
     * onFinish uses setWorkoutState, not setState, so remaining times are not reset and the
     * exercise timer resumes from its current value. The changeSides flag stays true until the
     * exercise changes.
     */
    private fun startChangeSidesTimer() {
        changeSidesTimer = object : CountDownTimer(
            changeSidesRemainingMillis,
            COUNTDOWN_INTERVAL
        ) {
            override fun onTick(millisUntilFinished: Long) {
                changeSidesRemainingMillis = millisUntilFinished
            }

            override fun onFinish() {
                changeSidesRemainingMillis = 0
                setWorkoutState(WorkoutState.EXERCISE)
                listeners.forEach { l ->
                    l.onChangeSidesFinish()
                }
                startExerciseTimer()
            }
        }.start()
    }

    /**
     * Only the two timers are stopped; the charging animator has its own stopAnimator.
     */
    private fun stopTimer() {
        exerciseTimer?.cancel()
        exerciseTimer = null
        changeSidesTimer?.cancel()
        changeSidesTimer = null
    }

    /**
     * Skipping always resumes playback and clears a user pause. The current exercise's uncounted
     * time is subtracted before the position moves, and stepping past the last exercise finishes
     * the workout.
     */
    fun nextExercise() {
        stopTimer()
        stopAnimator()
        pausedByUser = false
        setPlaying(true)

        val nextPosition = currentExercisePosition + 1

        if (nextPosition < exercises.size) {
            workoutRemainingMillis -= remainingMillisInWorkout()

            setCurrentExercisePosition(nextPosition)

            val state = when {
                isCurrentExerciseRest -> {
                    if (shouldSkipCharging) {
                        WorkoutState.EXERCISE
                    } else {
                        WorkoutState.CHARGING
                    }
                }
                hasCurrentExerciseGetReady -> WorkoutState.GET_READY
                else -> WorkoutState.EXERCISE
            }

            setState(state)
            setChangeSides(false)
        } else {
            finishWorkout()
        }
    }

    /**
     * The unspent get-ready time is computed before setState, because setState(EXERCISE)
     * overwrites exerciseRemainingMillis. With 10 s get-ready and 4000 ms elapsed, 6000 ms is
     * deducted.
     */
    fun skipGetReady() {
        if (!workoutState.isGetReady()) return

        val remainingGetReadyDuration =
            exercises[currentExercisePosition].getReadyDuration * 1000 - exerciseElapsedMillis()

        setState(WorkoutState.EXERCISE)
        workoutRemainingMillis -= remainingGetReadyDuration
    }

    /**
     * Advances past every leading warmup or rest exercise, stopping at the first other exercise.
     */
    fun skipWarmup() {
        while (exercises[currentExercisePosition].warmup || isCurrentExerciseRest) {
            nextExercise()
        }
    }

    /**
     * Adds back the time spent in the current exercise, then the whole durationInWorkout of the
     * previous one. At the first exercise, only the spent time is added and the position stays.
     */
    private fun prevExercise() {
        stopTimer()
        stopAnimator()
        pausedByUser = false
        setPlaying(true)
        setChangeSides(false)

        workoutRemainingMillis += exerciseElapsedMillis()

        val prevPosition = currentExercisePosition - 1

        if (prevPosition >= 0) {
            setCurrentExercisePosition(prevPosition)

            workoutRemainingMillis += exercises[currentExercisePosition].durationInWorkout * 1000L

            val state = when {
                isCurrentExerciseRest -> {
                    if (shouldSkipCharging) {
                        WorkoutState.EXERCISE
                    } else {
                        WorkoutState.CHARGING
                    }
                }
                hasCurrentExerciseGetReady -> WorkoutState.GET_READY
                else -> WorkoutState.EXERCISE
            }
            setState(state)
        }
    }

    /**
     * Time of the current exercise not yet subtracted from workoutRemainingMillis. In GET_READY it
     * is the get-ready remainder plus the whole exercise part; in CHARGING it is only the exercise
     * part.
     */
    private fun remainingMillisInWorkout(): Long {
        val exercise = exercises[currentExercisePosition]

        return when (workoutState) {
            WorkoutState.GET_READY -> exerciseRemainingMillis.value + exercise.durationInWorkoutExclGetReady * 1000L
            WorkoutState.CHARGING -> exercise.durationInWorkoutExclGetReady * 1000L
            WorkoutState.EXERCISE, WorkoutState.CHANGE_SIDES -> exerciseRemainingMillis.value
            else -> 0L
        }
    }

    /**
     * Time already counted in the current exercise. CHARGING counts the full get-ready. In
     * EXERCISE, with durationInWorkout 40 s and 15000 ms left, the result is 25000.
     */
    private fun exerciseElapsedMillis(): Long {
        val exercise = exercises[currentExercisePosition]

        return when (workoutState) {
            WorkoutState.GET_READY -> exercise.getReadyDuration * 1000L - exerciseRemainingMillis.value
            WorkoutState.CHARGING -> exercise.getReadyDuration * 1000L
            WorkoutState.EXERCISE, WorkoutState.CHANGE_SIDES -> exercise.durationInWorkout * 1000L - exerciseRemainingMillis.value
            else -> 0L
        }
    }

    /**
     * Notifies each listener that workout/exercise progress has changed
     */
    internal fun notifyOnProgressChanged() {
        // Reps-based workouts report progress only on rest exercises, matching when timers run.
        if (isDigitalDurationWorkout || isCurrentExerciseRest) {
            listeners.forEach { notifyOnProgressChanged(it) }
        }
    }

    /**
     * Public so a newly added listener can be given the current values at once.
     */
    fun notifyOnProgressChanged(listener: WorkoutControllerListener) {
        listener.onProgressChanged(
            exerciseProgress,
            exerciseRemainingMillis.value,
            workoutProgress,
            workoutRemainingMillis
        )
    }

    /**
     * Guarded, so repeated calls do not notify listeners again.
     */
    fun finishWorkout() {
        if (workoutState != WorkoutState.FINISHED) {
            setWorkoutState(WorkoutState.FINISHED)
        }
    }

    /**
     * Resets to zero and starts again even when playback is paused.
     */
    fun resetStopWatch() {
        realDurationStopwatch.reset().start()
    }

    /**
     * Derived from remaining time: with a 600-second workout and 150000 ms left, progress is 0.75.
     */
    private val workoutProgress: Float
        get() = 1 - workoutRemainingMillis / (workoutDuration * 1000f)

    companion object {
        private const val CHARGING_DURATION = 1000L
        // Thresholds are compared with strict less-than against exerciseRemainingMillis.
        private const val START_COUNTDOWN_DURATION = 3 * 1000L
        private const val END_COUNTDOWN_DURATION = 3 * 1000L
        private const val END_COUNTDOWN_YOGA_DURATION = 15 * 1000L
        private const val COUNTDOWN_INTERVAL = 17L // 60 fps
    }
}
