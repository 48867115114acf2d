/*
 * Runs one timed workout screen, reading its source (custom workout, challenge or exercise set)
 * from the fragment arguments and handing the timing logic to a WorkoutPresenter. As the
 * presenter's WorkoutView, it updates the title, timer, progress bar, looping exercise video,
 * voice prompts and sounds. onCreate builds the presenter and starts the ad, TTS and analytics
 * setup. Each onResume creates a new MediaPlayer and attaches the view, and each onPause detaches
 * the view and releases the player and surface. The video Surface is shared through mSurface,
 * built from whichever comes first: the TextureView callback or onResume. A finished workout goes
 * through showInterstitial or showSuccess to CongratulationActivity, while quitting always asks
 * for confirmation first.
 */
package com.tortevex.common.ui.workout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.tortevex.ads.banner.BannerAdManager;
import com.tortevex.ads.interstitial.InterstitialAdManager;
import com.tortevex.common.R;
import com.tortevex.common.data.Challenge;
import com.tortevex.common.data.ChallengeExercise;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.CustomWorkoutRepository;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.data.ExerciseScheduler;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.data.ExerciseSkipHelper;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.ui.BackPressable;
import com.tortevex.common.ui.alerts.AlertScheduler;
import com.tortevex.common.util.AdsConsentManagerGetter;
import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.common.util.Utils;
import com.tortevex.data.ExerciseRepository;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Also acts as the TextureView listener that supplies the video surface, the back-press handler
 * and the MediaPlayer's prepared listener, so all video wiring lives in this class.
 */
public class WorkoutFragment extends Fragment implements WorkoutView, TextureView.SurfaceTextureListener, BackPressable, MediaPlayer.OnPreparedListener {

    /**
     * Factor between video height and width: portrait sizing uses height = width * VIDEO_RATIO,
     * and landscape sizing uses width = height / VIDEO_RATIO.
     */
    public static final float VIDEO_RATIO = 0.71590906f;

    private static final String TAG = "WorkoutFragment";

    /**
     * Argument keys read in onCreate. Which of the custom workout, challenge or exercise set is
     * non-null decides how the presenter loads its exercises.
     */
    public static final String ARG_EXERCISE_SET = "exercise_set";
    public static final String ARG_CUSTOM_WORKOUT = "custom_workout";
    public static final String ARG_DURATION = "duration";
    public static final String ARG_CHALLENGE = "challenge";
    public static final String ARG_CHALLENGE_DAY = "challenge_day";
    public static final String ARG_WORKOUT_EXERCISES = "challenge_exercises";
    /**
     * Read only for the start_workout analytics event, and only when the key is present.
     */
    public static final String ARG_RANDOMIZE = "randomize";

    private ExerciseSet mExerciseSet;
    private CustomWorkout mCustomWorkout;
    /**
     * Filled with Bundle.getInt, so it is 0 when the argument is absent; the same holds for
     * mChallengeDay.
     */
    private int mDuration;
    private Challenge mChallenge;
    private int mChallengeDay;
    private List<ChallengeExercise> mChallengeExercises;

    private TextureView mTextureView;
    private MediaPlayer mMediaPlayer;
    private TextView mExerciseTitle;
    private TimerView mTimerView;
    /**
     * While this animator runs, taps on the timer or the video do not toggle play/pause. When it
     * ends without being cancelled, it calls mPresenter.play().
     */
    private Animator mChargingAnimator;
    private View mNextButton;
    private View mPrevButton;
    private View mOverlay;
    private ImageView mPlayPauseButton;
    private TextToSpeech mTextToSpeech;
    private CountDownTimer mCountDownTimer;
    private ProgressBar mProgress;
    private TextView mRemainingView;
    private TextView mWorkoutStateView;

    /**
     * Request code for the TTS data check started in checkTtsEngine and matched in
     * onActivityResult.
     */
    private static final int REQUEST_CHECK_TTS = 10;

    /**
     * Wraps the TextureView's SurfaceTexture for the MediaPlayer. It is replaced on each new
     * texture and released in onPause, in onSurfaceTextureDestroyed and in onDestroy.
     */
    private Surface mSurface;

    private AdView mAdView;
    private BasePremiumHelper mPremiumHelper;
    private PreferenceUtils mPreferences;

    private InterstitialAdManager mInterstitialAdManager;
    private BannerAdManager mBannerAdManager;

    private Handler mHandler;
    /**
     * Posted one second after onStart for non-premium users and removed in onStop, so a screen
     * stopped within that second never starts a banner load. The supplied callback hides the
     * banner view.
     */
    private Runnable mLoadAdRunnable = new Runnable() {
        @Override
        public void run() {
            mBannerAdManager.loadBannerAdIfConsent(requireContext(), mAdView, null, () -> {
                mAdView.setVisibility(View.GONE);
                return Unit.INSTANCE;
            });
        }
    };

    private GestureDetectorCompat mGestureDetector;

    private WorkoutPresenter mPresenter;

    private FirebaseAnalytics mFirebaseAnalytics;

    private SoundPool mSoundPool;
    private int mTickSoundId;
    private int mGoSoundId;
    /**
     * Kept as a single instance so that playTickSoundDelayed, cancelTickSoundTimer and onStop all
     * post and remove the same callback.
     */
    private Runnable mTickSoundRunnable = () -> playTickSound();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ad managers, the handler and the sound pool are created before the arguments check, so
        // they exist even when onCreate returns early.
        mInterstitialAdManager = new InterstitialAdManager(AdsConsentManagerGetter.getInstance());
        mBannerAdManager = new BannerAdManager(AdsConsentManagerGetter.getInstance());

        mHandler = new Handler();

        createSoundPool();

        Bundle args = getArguments();
        // Without arguments there is no workout to run, so the host activity is finished and the
        // rest of setup is skipped.
        if (args == null) {
            getActivity().finish();
            return;
        }
        setHasOptionsMenu(true);
        mExerciseSet = (ExerciseSet) args.getSerializable(ARG_EXERCISE_SET);
        mCustomWorkout = (CustomWorkout) args.getSerializable(ARG_CUSTOM_WORKOUT);
        mDuration = args.getInt(ARG_DURATION);
        mChallenge = (Challenge) args.getSerializable(ARG_CHALLENGE);
        mChallengeDay = args.getInt(ARG_CHALLENGE_DAY);

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(getActivity().getApplicationContext());
        ExerciseRepository exerciseRepo = ExerciseRepository.getInstance(getContext().getApplicationContext());
        CustomWorkoutRepository customWorkoutRepo = new CustomWorkoutRepository(dbHelper, exerciseRepo);

        // Crash reports carry the workout title and duration as custom keys.
        FirebaseCrashlytics.getInstance().setCustomKey("workout_title", getLogWorkoutTitle());
        FirebaseCrashlytics.getInstance().setCustomKey("duration", mDuration);

        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBar != null) {
            if (mExerciseSet != null) {
                actionBar.setTitle(mExerciseSet.getTitle());
            } else if (mCustomWorkout != null){
                actionBar.setTitle(mCustomWorkout.title);
            }
        }

        ExerciseSkipHelper exerciseSkipHelper = new ExerciseSkipHelper();
        mPreferences = new PreferenceUtils(getContext());
        ExerciseScheduler scheduler = new ExerciseScheduler();
        mPresenter = new WorkoutPresenter(exerciseRepo, customWorkoutRepo, scheduler, exerciseSkipHelper, mPreferences);
        // Presenter state saved in onSaveInstanceState is restored before the exercises are
        // loaded.
        if (savedInstanceState != null) {
            mPresenter.restoreState(savedInstanceState);
        }
        // Load priority: a custom workout wins over a challenge, and a challenge wins over an
        // exercise set. The exercise list argument may be null when it was not supplied, because
        // getParcelableArrayList returns null for a missing key.
        if (mCustomWorkout != null) {
            mPresenter.loadExercises(mCustomWorkout, mDuration);
        } else if (mChallenge != null) {
            List<ChallengeExercise> exercises = getArguments().getParcelableArrayList(ARG_WORKOUT_EXERCISES);
            mPresenter.loadExercises(mChallenge, exercises);
        } else {
            List<ChallengeExercise> exercises = getArguments().getParcelableArrayList(ARG_WORKOUT_EXERCISES);
            mPresenter.loadExercises(mExerciseSet, mDuration, exercises);
        }

        AlertScheduler alertScheduler = new AlertScheduler(getContext());
        alertScheduler.trackWorkout();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        // A single tap toggles play/pause unless the charging animator is running. A fling counts
        // only when it is mostly horizontal: a positive velocityX (swipe right) goes to the
        // previous exercise and a negative one goes to the next. For example, velocityX -1200 with
        // velocityY 300 calls next(), while velocityY 1500 ignores the fling.
        mGestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mChargingAnimator == null || !mChargingAnimator.isRunning()) {
                    mPresenter.playPause();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX > 0) {
                        mPresenter.prev();
                    } else {
                        mPresenter.next();
                    }
                }
                return true;
            }
        });

        mPremiumHelper = PremiumHelperFactory.getInstance(getContext());

        // Hardware volume keys then adjust STREAM_MUSIC, the stream the SoundPool plays on and the
        // one checkAudioVolume inspects.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The interstitial is only preloaded for users without premium.
        if (!mPremiumHelper.hasPremium()) {
            initInterstitialAd();
        }

        // TTS may be created right away or only after the check activity returns in
        // onActivityResult.
        checkTtsEngine();

        // The start event is logged only on first creation, not after recreation from saved state.
        if (savedInstanceState == null) {
            logStartWorkoutEvent();
        }
    }

    /**
     * Releases any previous Surface before wrapping the new texture. If a player already exists,
     * the new surface is attached at once; otherwise initMediaPlayer attaches it later.
     */
    private void initSurface(SurfaceTexture surfaceTexture) {
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    /**
     * A new player is built on every onResume because onPause releases the old one. Once the first
     * video frame renders, the info listener resets horizontal scale to 1, undoing any value set
     * through setVideoScaleX. The error listener only logs the error codes and returns false, so
     * the error counts as unhandled.
     */
    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnInfoListener((mediaPlayer, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                mTextureView.setScaleX(1);
                return true;
            }
            return false;
        });
        mMediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
            FirebaseCrashlytics.getInstance().log("onError: " + what + " " + extra);
            return false;
        });
        // mSurface may still be null here; initSurface attaches the surface when the texture
        // becomes available.
        mMediaPlayer.setSurface(mSurface);
    }

    /**
     * When an activity can handle ACTION_CHECK_TTS_DATA, it is launched and TTS is created only if
     * it reports success. Without such an activity, TTS is created directly. If launching throws,
     * the exception is recorded and TTS stays uninitialized.
     */
    private void checkTtsEngine() {
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        if (getContext().getPackageManager().resolveActivity(checkIntent,
                PackageManager.MATCH_DEFAULT_ONLY) != null) {
            try {
                startActivityForResult(checkIntent, REQUEST_CHECK_TTS);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            initTts();
        }
    }

    /**
     * On successful engine init the presenter is notified, so voice prompts can begin. Any other
     * status shows the install dialog, and mTextToSpeech stays non-null.
     */
    private void initTts() {
        mTextToSpeech = new TextToSpeech(getContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                mPresenter.onTextToSpeechInit();
            } else {
                showTtsDialog();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mExerciseTitle = view.findViewById(R.id.title);
        mWorkoutStateView = view.findViewById(R.id.workout_state);

        mTextureView = view.findViewById(R.id.video);
        mTimerView = view.findViewById(R.id.timer);
        mPrevButton = view.findViewById(R.id.previous);
        mNextButton = view.findViewById(R.id.next);
        mPlayPauseButton = view.findViewById(R.id.play_pause);
        mOverlay = view.findViewById(R.id.overlay);
        mProgress = view.findViewById(R.id.progress);
        mRemainingView = view.findViewById(R.id.remaining);
        mAdView = view.findViewById(R.id.ad_view);

        // Also registers this fragment as the surface texture listener, which is how initSurface
        // gets its texture.
        updateTextureViewSize();

        mPrevButton.setOnClickListener(v -> mPresenter.prev());
        mNextButton.setOnClickListener(v -> mPresenter.next());
        // The play/pause button is optional in the layout, so every use of it is null-checked.
        if (mPlayPauseButton != null) {
            mPlayPauseButton.setOnClickListener(v -> mPresenter.playPause());
        }
        // Uses the same charging guard as the single-tap gesture, so a tap during the get-ready
        // animation does not start early.
        mTimerView.setOnClickListener(v -> {
            if (mChargingAnimator == null || !mChargingAnimator.isRunning()) {
                mPresenter.playPause();
            }
        });
        // Consumes every touch on the video so the gesture detector sees full tap and fling
        // sequences.
        mTextureView.setOnTouchListener((v, event) -> {
            mGestureDetector.onTouchEvent(event);
            return true;
        });
        // Progress starts empty; its maximum comes later from setTotalWorkoutDuration.
        mProgress.setProgress(0);

        checkAudioVolume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.workout, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both menu actions ask for confirmation first. Up/home quits the activity without the
        // success screen, while end_workout asks the presenter to end the workout.
        if (id == android.R.id.home) {
            showQuitDialog();
            return true;
        } else if (id == R.id.end_workout) {
            showEndDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateTextureViewSize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Portrait example: a screen 1000 px wide gives a 1000 x 715 video, since 1000 *
        // VIDEO_RATIO truncates to 715.
        if (height > width) {
            // portrait mode
            // set video height to proper ratio
            ViewGroup.LayoutParams params = mTextureView.getLayoutParams();
            params.width = width;
            params.height = (int) (width * VIDEO_RATIO);
            mTextureView.setLayoutParams(params);
        } else {
            // landscape mode
            // set video width to proper ratio
            mTextureView.post(() -> {
                ViewGroup.LayoutParams params = mTextureView.getLayoutParams();
                int h = mTextureView.getHeight();
                int w = (int) (h / VIDEO_RATIO);
                if (w > mTextureView.getWidth()) {
                    w = mTextureView.getWidth();
                    h = (int) (w * VIDEO_RATIO);
                }
                params.width = w;
                params.height = h;
                mTextureView.setLayoutParams(params);
            });
        }
        mTextureView.setSurfaceTextureListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mPremiumHelper is null when onCreate returned early for missing arguments, and that case
        // is treated as non-premium.
        if (mPremiumHelper == null || !mPremiumHelper.hasPremium()) {
            if (mHandler != null) {
                mHandler.postDelayed(mLoadAdRunnable, 1000);
            }
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause the texture can still be available while mSurface was released, and
        // onSurfaceTextureAvailable will not fire again, so the surface is rebuilt here.
        if (mSurface == null && mTextureView.isAvailable()) {
            initSurface(mTextureView.getSurfaceTexture());
        }
        initMediaPlayer();
        // Without exercises the workout cannot run, so the activity is finished before the view is
        // attached.
        if (!mPresenter.hasExercises()) {
            Log.e(TAG, "Exercises are null in onResume!");
            getActivity().finish();
            return;
        }
        // The view is attached only after the new player exists, so any video the presenter
        // requests can be played.
        mPresenter.attachView(this);
        mAdView.resume();
        mSoundPool.autoResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHECK_TTS) {
            // CHECK_VOICE_DATA_PASS creates the engine; any other result shows the install dialog
            // instead.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                // success, create the TTS instance
                ArrayList<String> availableVoices =
                        data.getStringArrayListExtra(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES);
                ArrayList<String> unavailableVoices =
                        data.getStringArrayListExtra(TextToSpeech.Engine.EXTRA_UNAVAILABLE_VOICES);
                initTts();
            } else {
                showTtsDialog();
            }
        }
    }

    private void showTtsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Text To Speech");
        builder.setMessage("Please install Text-to-speech engine to enable voice coach.");
        // The install screen opens only if some activity resolves it. Cancel does nothing, and say
        // and sayGetReadyFor return early as long as no TTS instance exists.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            if (getContext().getPackageManager().resolveActivity(intent,
                    PackageManager.MATCH_DEFAULT_ONLY) != null) {
                startActivity(intent);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
        });
        builder.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is detached before the player is released. mMediaPlayer is set to null so
        // that playVideo's null check skips any later request.
        mPresenter.detachView();
        mMediaPlayer.release();
        mMediaPlayer = null;
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        mAdView.pause();
        mSoundPool.autoPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops a banner load or tick sound that is still pending, so neither fires while the
        // screen is stopped.
        mHandler.removeCallbacks(mLoadAdRunnable);
        mHandler.removeCallbacks(mTickSoundRunnable);
    }

    @Override
    public void onDestroy() {
        mAdView.destroy();
        mInterstitialAdManager.removeFullScreenContentCallback();
        if (mTextToSpeech != null) {
            try {
                // Shutdown is wrapped so that an engine failure cannot stop the remaining cleanup.
                mTextToSpeech.shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mSoundPool.release();
        if (mSurface != null) {
            mSurface.release();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The presenter's state is the only state saved here; onCreate feeds it back through
        // restoreState.
        outState.putAll(mPresenter.getState());
    }

    /**
     * @return true if interstitial is displayed, false otherwise
     */
    @Override
    public boolean showInterstitial() {
        // When an interstitial is loaded it is shown, and the supplied callback calls showSuccess
        // with TTS disabled. Otherwise the presenter's showSuccess(true) runs at once and false is
        // returned.
        var result = mInterstitialAdManager.showInterstitialAdIfLoaded(requireActivity(),
                null, () -> {
            showSuccess(mPresenter.getDuration(), false);
            return Unit.INSTANCE;
        });
        if (result) {
            return true;
        } else {
            mPresenter.showSuccess(true);
            return false;
        }
    }

    @Override
    public void showSuccess(int duration, boolean ttsEnabled) {
        if (getActivity() == null) {
            // don't move on if fragment is detached from activity
            return;
        }
        // Passes the workout source, challenge day and final duration to CongratulationActivity,
        // then finishes this activity so Back does not return to the finished workout.
        Intent intent = new Intent(getActivity(), CongratulationActivity.class);
        intent.putExtra("exercise_set", mExerciseSet);
        intent.putExtra("custom_workout", mCustomWorkout);
        intent.putExtra("challenge", mChallenge);
        intent.putExtra("challenge_day", mChallengeDay);
        intent.putExtra("duration", duration);
        intent.putExtra("tts_enabled", ttsEnabled);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void setTitle(Exercise exercise) {
        mExerciseTitle.setText(exercise.getTitle(getContext()));
    }

    @Override
    public void playVideo(int rawId) {
        // reset() returns the player to idle so a new clip can replace the current one. The raw
        // resource id is turned into an android.resource URI, and preparation runs asynchronously
        // until onPrepared starts it.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            try {
                String path = "android.resource://" + getContext().getPackageName() + "/" + rawId;
                Uri uri = Uri.parse(path);
                mMediaPlayer.setDataSource(getContext(), uri);
                mMediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(TAG, "onPrepared");
        // Looping keeps the clip repeating for as long as the exercise lasts.
        mp.start();
        mp.setLooping(true);
    }

    @Override
    public void updateProgressView(int progress, String remainingTime) {
        mRemainingView.setText(remainingTime);
        mProgress.setProgress(progress);
    }

    @Override
    public void updateWorkoutStateView(@NonNull WorkoutPresenter.WorkoutState state) {
        switch (state) {
            case GET_READY:
                mWorkoutStateView.setVisibility(View.VISIBLE);
                mWorkoutStateView.setText(R.string.state_get_ready);
                break;
            case EXERCISE:
                // During an exercise with a side change still ahead (getUntilChangeSides() > 0),
                // the halfway hint is shown; otherwise the label is hidden but still takes up its
                // space.
                if (mPresenter.getUntilChangeSides() > 0) {
                    mWorkoutStateView.setVisibility(View.VISIBLE);
                    mWorkoutStateView.setText(R.string.state_change_sides_halfway);
                } else {
                    mWorkoutStateView.setVisibility(View.INVISIBLE);
                }
                break;
            case CHANGE_SIDES:
                mWorkoutStateView.setVisibility(View.VISIBLE);
                mWorkoutStateView.setText(R.string.state_change_sides);
                break;
            default:
                mWorkoutStateView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showGetReadyTimer() {
        mTimerView.setState(TimerView.State.GET_READY);
    }

    @Override
    public void showChargingTimer(int timeRemaining) {
        // The label shows the full exercise duration, including the side change, while the ring
        // charges up over the get-ready time.
        mTimerView.setText(mPresenter.getExerciseDurationInclChangeSides());
        mTimerView.setDuration(timeRemaining);
        mTimerView.setState(TimerView.State.CHARGING);
        // A new animator is created for each charge. cancelAnimator stops the current one when the
        // user skips or pauses.
        mChargingAnimator = createChargingAnimator(timeRemaining);
        mChargingAnimator.start();
    }

    @Override
    public void showPlayingTimer() {
        mTimerView.setState(TimerView.State.PLAYING);
    }

    @Override
    public void showPausedTimer() {
        mTimerView.setState(TimerView.State.PAUSED);
    }

    @Override
    public void showPauseButton() {
        if (mPlayPauseButton != null) {
            // The icon is rebuilt from the vector resource on each call; when the layout has no
            // button, nothing happens.
            VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_pause,
                    getContext().getTheme());
            mPlayPauseButton.setImageDrawable(drawable);
        }
    }

    @Override
    public void showPlayButton() {
        if (mPlayPauseButton != null) {
            VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_play,
                    getContext().getTheme());
            mPlayPauseButton.setImageDrawable(drawable);
        }
    }

    @Override
    public void showChangeSidesTimer() {
        mTimerView.setState(TimerView.State.CHANGE_SIDES);
    }

    @Override
    public void setTimerDuration(int duration) {
        mTimerView.setDuration(duration);
    }

    @Override
    public void setTimerRemaining(int remaining) {
        mTimerView.setRemaining(remaining);
    }

    @Override
    public void setTimerText(int resId) {
        mTimerView.setText(resId);
    }

    @Override
    public void setOverlayVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
        mOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVideoScaleX(float scale) {
        mTextureView.setScaleX(scale);
    }

    private void setTextToSpeechLanguage(Locale locale) {
        // LANG_AVAILABLE and the country matches above it switch the language. The missing and
        // unsupported results leave the current language in place.
        if (mTextToSpeech.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE) {
            try {
                mTextToSpeech.setLanguage(locale);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void sayGetReadyFor(Exercise exercise, boolean flushQueue) {
        if (mTextToSpeech == null) {
            return;
        }
        // first try to speak in user's default language
        // if it fails, switch to English
        Locale ttsLocale = Utils.getTextToSpeechLanguage(getContext());
        String text;
        if (mTextToSpeech.isLanguageAvailable(ttsLocale) >= TextToSpeech.LANG_AVAILABLE) {
            text = getString(R.string.tts_get_ready_for);
        } else {
            ttsLocale = Locale.ENGLISH;
            text = Utils.getEnglishString(getContext(), R.string.tts_get_ready_for);
        }
        if (ttsLocale == Locale.ENGLISH) {
            setTextToSpeechLanguage(Locale.ENGLISH);
            text = Utils.getEnglishString(getContext(), R.string.tts_get_ready_for_x,
                    exercise.getTitle(getContext()));
            mTextToSpeech.speak(text, flushQueue ?
                    TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
        } else {
            setTextToSpeechLanguage(ttsLocale);
            mTextToSpeech.speak(text, flushQueue ?
                    TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
            setTextToSpeechLanguage(Locale.ENGLISH);
            mTextToSpeech.speak(exercise.getTitle(getContext()), TextToSpeech.QUEUE_ADD, null);
        }
    }

    @Override
    public void say(int resId, boolean flushQueue) {
        if (mTextToSpeech == null) {
            return;
        }
        // Falls back to the English string when the user's TTS language is not available.
        Locale ttsLocale = Utils.getTextToSpeechLanguage(getContext());
        String text;
        if (mTextToSpeech.isLanguageAvailable(ttsLocale) >= TextToSpeech.LANG_AVAILABLE) {
            setTextToSpeechLanguage(ttsLocale);
            text = getString(resId);
        } else {
            setTextToSpeechLanguage(Locale.ENGLISH);
            text = Utils.getEnglishString(getContext(), resId);
        }
        // QUEUE_FLUSH drops utterances still pending, while QUEUE_ADD speaks after them.
        mTextToSpeech.speak(text, flushQueue ?
                TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
    }

    /**
     * The value runs from 0 to duration over duration milliseconds with ease-in-out, feeding the
     * timer's progress. For example, 3000 drives progress from 0 to 3000 over 3 seconds.
     */
    private Animator createChargingAnimator(long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int p = (Integer) animation.getAnimatedValue();
                mTimerView.setProgress(p);
            }
        });
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mPresenter.play();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animation.removeAllListeners();
            }
        });
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable");
        initSurface(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d(TAG, "onSurfaceTextureSizeChanged");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true tells the TextureView the texture may be released now, so the Surface
        // built on it is released first.
        Log.d(TAG, "onSurfaceTextureDestroyed");
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    private void checkAudioVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // A muted media stream would make the video, sounds and voice inaudible, so the user is
        // warned with a snackbar.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            Snackbar.make(getView(), R.string.error_volume_low, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Analytics events.
     */

    private void logStartWorkoutEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("workout_title", getLogWorkoutTitle());
        bundle.putInt("workout_duration", mDuration);
        // Duration is logged both as an int and as a string. clock_hour is the local hour from 0
        // to 23.
        bundle.putString("workout_duration_nominal", String.valueOf(mDuration));
        bundle.putString("coach_type", mPreferences.getCoachType());
        bundle.putString("connectivity_type", Utils.getConnectivityType(getContext()));
        bundle.putString("clock_hour", String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)));
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_RANDOMIZE)) {
            bundle.putBoolean(ARG_RANDOMIZE, args.getBoolean(ARG_RANDOMIZE));
        }
        mFirebaseAnalytics.logEvent("start_workout", bundle);
    }

    @Override
    public void logSkipExerciseEvent(@NonNull Exercise exercise) {
        Bundle bundle = new Bundle();
        bundle.putString("workout_title", getLogWorkoutTitle());
        bundle.putInt("workout_duration", mDuration);
        bundle.putString("exercise_title", exercise.getTitle(getContext()));
        // A category id of 0 or less is logged as null instead of being resolved as a string
        // resource.
        bundle.putString("category_primary", exercise.getCategoryPrimary() > 0 ?
                getString(exercise.getCategoryPrimary()) : null);
        bundle.putInt("exercise_sexyness", exercise.getSexyness());
        mFirebaseAnalytics.logEvent("skip_exercise", bundle);
    }

    @Override
    public void logStartExerciseEvent(Exercise exercise) {
        Bundle bundle = new Bundle();
        bundle.putString("exercise_title", exercise.getTitle(getContext()));
        mFirebaseAnalytics.logEvent("start_exercise", bundle);
    }

    private void createSoundPool() {
        // Up to four streams can play at once on STREAM_MUSIC. The returned sample ids are kept
        // for playGoSound and playTickSound.
        mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        mGoSoundId = mSoundPool.load(getContext(), R.raw.sound_go, 1);
        mTickSoundId = mSoundPool.load(getContext(), R.raw.sound_321rest, 1);
    }

    @Override
    public void cancelAnimator() {
        if (mChargingAnimator != null) {
            mChargingAnimator.cancel();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void playGoSound() {
        // Full left and right volume, priority 0, no loop, normal playback rate.
        mSoundPool.play(mGoSoundId, 1, 1, 0, 0, 1);
    }

    @Override
    public void playTickSound() {
        mSoundPool.play(mTickSoundId, 1, 1, 0, 0, 1);
    }

    @Override
    public void playTickSoundDelayed(long millis) {
        // Each call adds another pending post. cancelTickSoundTimer and onStop use
        // removeCallbacks, which drops every pending post of this runnable.
        mHandler.postDelayed(mTickSoundRunnable, millis);
    }

    @Override
    public void cancelTickSoundTimer() {
        mHandler.removeCallbacks(mTickSoundRunnable);
    }

    @Override
    public void setTotalWorkoutDuration(int totalWorkoutDuration) {
        // Sets the scale for the progress values that updateProgressView later passes in.
        mProgress.setMax(totalWorkoutDuration);
    }

    @Override
    public void showSkipError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.no_substitution_title);
        builder.setMessage(R.string.no_substitution_message);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    private void showEndDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.end_workout);
        builder.setMessage(R.string.end_workout_confirmation);
        // Ending early goes through the presenter, which decides what follows; quitting instead
        // just finishes the activity.
        builder.setPositiveButton(R.string.end, (dialog, which) -> mPresenter.endWorkout());
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void showQuitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.quit_workout);
        builder.setMessage(R.string.quit_workout_confirmation);
        builder.setPositiveButton(R.string.quit, (dialog, which) -> {
            // finish activity
            getActivity().finish();
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Priority is custom workout, then challenge, then exercise set. Titles are resolved in
     * English so analytics values match across app languages, and the result is null if none is
     * set.
     */
    private String getLogWorkoutTitle() {
        String workoutTitle = null;
        if (mCustomWorkout != null) {
            workoutTitle = "Custom Workout";
        } else if (mChallenge != null) {
            workoutTitle = Utils.getEnglishString(getContext(), mChallenge.title);
        } else if (mExerciseSet != null) {
            workoutTitle = Utils.getEnglishString(getContext(), mExerciseSet.getTitle());
        }
        return workoutTitle;
    }

    private void initInterstitialAd() {
        // Loading only happens if ad consent allows it, according to the manager's method.
        mInterstitialAdManager.loadInterstitialAdIfConsent(requireContext(), R.string.interstitial_ad_unit_id);
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes Back and shows the quit confirmation instead of leaving at once.
        showQuitDialog();
        return true;
    }
}
