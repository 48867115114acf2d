package com.tortevex.data;

import android.content.Context;
import android.util.SparseArray;

import com.tortevex.ads.R;
import com.tortevex.common.data.BaseExerciseRepository;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.data.ExerciseScheduler;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.data.IExerciseRepository;
import com.tortevex.common.data.SetExercise;
import com.tortevex.common.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies this app's four workout sets and the exercises they draw from. Set contents are fixed
 * tables in getExercises. Each exercise id used there is a key into the SparseArray built by
 * createExercises, so every id added to a table needs a matching put there.
 */
public class ExerciseRepository extends BaseExerciseRepository implements IExerciseRepository {

	/**
	 * Created on the first getInstance call and kept as long as the class stays loaded. No method
	 * here replaces or clears it.
	 */
	private static ExerciseRepository INSTANCE;
	
	// exercise ids
	private static final int PUSH_UP_BURPEES = 1;
	private static final int RUNNING_BURPEES = 2;
	private static final int BURPEES = 3;
	private static final int LOW_JUMP_JACKS = 4;
	private static final int HEISMAN_LUNGES = 5;
	/**
	 * Exercise ids need not be contiguous or in order. LOW_RUNNER takes 44 here, between 5 and 8,
	 * and values such as 6, 7, 11 and 15 are unassigned. Each value must stay unique, because
	 * createExercises stores them with SparseArray.put, and a repeated key would silently replace
	 * the earlier exercise.
	 */
	private static final int LOW_RUNNER = 44;
	private static final int SINGLE_LEG_HOPS = 8;
	private static final int LUNGE_RUN = 9;
	private static final int CANCAN_JUMP = 10;
	private static final int PUPPET_SPIN = 12;
	private static final int STEP_TOUCH = 13;
	private static final int TOE_TOUCH_WALK = 14;
	private static final int CROSS_COUNTRY_RUN = 16;
	private static final int SCISSOR_RUN = 17;
	private static final int JUMPING_JACKS = 18;
	private static final int ONE_LEG_SIDE_HOPS = 19;
	private static final int MOUNTAIN_CLIMBERS = 20;
	private static final int PLANK_INS = 21;
	private static final int PLANK_JACKS = 22;
	private static final int SQUAT_AND_KNEE_KICK = 23;
	private static final int HERO_JUMP = 24;
	private static final int SLALOM_HOPS = 25;
	private static final int LOW_JACKS = 26;
	private static final int SIDE_TO_SIDE_JUMPS = 27;
	private static final int JUMP_ROPE = 28;
	private static final int ONE_LEG_ROPE_JUMP = 29;
	private static final int BUTT_KICKERS = 30;
	private static final int JOGGING = 31;
	private static final int RUNNING_IN_PLACE = 32;
	private static final int RUNNING_SPRINTER = 33;
	private static final int SIDE_LUNGE_MARCH = 34;
	private static final int FREE_ARM_SQUAT = 35;
	private static final int SQUAT_AND_REACH = 36;
	private static final int WINDMILL = 37;
	private static final int JUMP_PLANKS = 38;
	private static final int BACK_FORTH_SQUAT = 39;
	private static final int JUMPING_LUNGES = 40;
	private static final int HIGH_JUMP = 41;
	private static final int ONE_LEG_JUMPS = 42;
	private static final int HIGH_KNEES = 43;
	private static final int STAR_JUMP = 45;
	private static final int SKATERS = 46;
	private static final int MARCH_AND_CLAP = 47;
	private static final int BRIDGE_KICK = 48;
	private static final int SIDE_TO_SIDE_JUMP_SQUAT = 49;
	private static final int ARM_CIRCLES = 50;
	private static final int FRONT_KICKS = 52;
	private static final int LUNGES = 53;
	private static final int REAR_LUNGES = 54;
	private static final int DIAGONAL_LUNGES = 55;
	private static final int JUMP_SQUATS = 56;
	private static final int TWISTED_MOUNTAIN_CLIMBER = 57;
	private static final int HUNDRED_PIKE = 58;
	private static final int THE_HUNDRED = 59;
	private static final int OVER_HEAD_CLAP = 60;
	private static final int BACK_PLANK_AND_KICK = 61;
	private static final int SIDE_LEG_LIFT = 62;
	private static final int TOE_TOUCHES = 63;
	private static final int RUSSIAN_TWIST = 64;
	private static final int FROG_JUMPS = 65;
	private static final int TOE_BALANCING_LUNGE = 66;
	private static final int SQUATS = 67;
	private static final int PRISONERS_SQUAT = 68;
	private static final int SUMO_SQUAT = 69;
	private static final int ALTERNATING_SIDE_LUNGE = 70;
	private static final int CORKSCREW = 71;
	private static final int STEP_UPS = 72;
	private static final int SINGLE_LEG_CIRCLES = 73;
	private static final int BIRD_DOG = 74;
	private static final int ROOF_KICKBACK = 75;
	private static final int WALKING_PLANK = 76;
	private static final int OUTER_THIGH_RAISES = 77;
	private static final int INNER_THIGH_RAISES = 78;
	private static final int SWIMMER = 79;
	private static final int PLANK_AND_REAR_KICK = 80;
	private static final int SHOULDER_TAP_PLANK = 81;
	private static final int ABS_ROLLUPS = 83;
	private static final int SEATED_CORE_TWIST = 84;
	private static final int LEG_LIFTS = 86;
	private static final int OUTER_THIGH_BICYCLE = 87;
	private static final int CALF_RAISES = 89;
	private static final int SKI_SIT = 90;
	private static final int KNEE_CIRCLES = 91;
	private static final int HIP_CIRCLES = 92;
	private static final int NECK_LOOKING_AROUND = 93;
	private static final int EXTENDED_ARM_CIRCLES = 94;
	private static final int LIKE_AND_DISLIKE = 97;
	private static final int KNEELED_NARROW_PUSHUPS = 98;
	private static final int KNEELED_DIAMOND_PUSHUPS = 99;
	private static final int KNEELED_WIDE_PUSHUPS = 101;
	
	// exercises sets
	private static final int HIGH_INTENSITY = 990;
	/**
	 * Set ids run from 990 to 993, well clear of the exercise ids (1 to 101). Each set id listed
	 * in getSets needs a case label in getExercises, or that set comes back with no exercises.
	 */
	private static final int LIGHT_CARDIO = 991;
	private static final int PLYOMETRIC_JUMPS = 992;
	private static final int LOW_IMPACT_CARDIO = 993;
	
	/**
	 * Holds whichever Context the first getInstance call passed, for the singleton's whole life.
	 * Every preference read below uses it, and contexts given to later calls are ignored.
	 */
	private Context mContext;
	private PreferenceUtils mPreferenceUtils;
	private ExerciseScheduler mExerciseScheduler;

	/**
	 * Private, so instances come only through getInstance. Java requires super(context) to run
	 * first. createExercises reads no fields of this class, so its result does not depend on
	 * whether the assignments below have happened yet.
	 */
	private ExerciseRepository(Context context) {
		super(context);
		mContext = context;
		mExerciseScheduler = new ExerciseScheduler();
		mPreferenceUtils = new PreferenceUtils(context);
	}
	
	/**
	 * Returns the single instance. The context argument matters only on the first call; after that
	 * it is not read at all, so later callers cannot switch the context in use.
	 */
	public static ExerciseRepository getInstance(Context context) {
		if (INSTANCE == null) {
			INSTANCE = new ExerciseRepository(context);
		}
		return INSTANCE;
	}
	
	/**
	 * Builds a new list on each call, so callers may change it without affecting later calls. The
	 * order of the adds is the order of the returned list. Every id added here must appear as a
	 * case in getExercises.
	 */
	@Override
	public List<ExerciseSet> getSets() {
		List<ExerciseSet> result = new ArrayList<ExerciseSet>();
		// Titles come from this module's R, and images come from com.tortevex.common.R, so each
		// resource must exist in the module named on its own line.
		result.add(new ExerciseSet(HIGH_INTENSITY, R.string.bwcardio_high_intensity, com.tortevex.common.R.drawable.wsetimg_bwcardio_high_intensity, false));
		result.add(new ExerciseSet(LIGHT_CARDIO, R.string.bwcardio_light_cardio, com.tortevex.common.R.drawable.wsetimg_bwcardio_light_cardio, false));
		result.add(new ExerciseSet(PLYOMETRIC_JUMPS, R.string.bwcardio_plyometric_jumps, com.tortevex.common.R.drawable.wsetimg_plyometric_jumps, false));
		// The image is tied to the set only by sitting in this call; its resource name does not
		// follow the set constant's name.
		result.add(new ExerciseSet(LOW_IMPACT_CARDIO, R.string.bwcardio_low_impact_cardio, com.tortevex.common.R.drawable.wsetimg_bwcardio_joint_friendly, false));
		return result;
	}
	
	/**
	 * Returns the entries for one set as a new list. set must not be null, since its id is read at
	 * once. An id with no case falls through to default and yields an empty list, not null. Each
	 * table repeats its exercises in several passes, so one exercise id occurs many times in a
	 * single result, and nothing here removes repeats. Across all four tables, the two optional
	 * trailing values always lie within 0 to 10, with the first below the second, e.g. (3, 10) or
	 * (0, 5). Calls that leave them out use the three-argument form of addSetExercise.
	 */
	@Override
	public List<SetExercise> getExercises(ExerciseSet set) {
		List<SetExercise> result = new ArrayList<SetExercise>();
		switch (set.getId()) {
		// HIGH_INTENSITY lists the same 78 exercises four times in the same order, in passes
		// starting at 154, 232, 310 and 388. The number after the id stays in one band of five per
		// pass (1–5, 6–10, 11–15, 16–20) and is mostly the first-pass value plus 5 for each later
		// pass, e.g. PUSH_UP_BURPEES 2, 7, 12, 17. Each exercise keeps the same trailing pair in
		// every pass, so an edit to one pass usually needs the same edit in the other three to
		// keep them aligned.
		case HIGH_INTENSITY: {
			addSetExercise(result, PUSH_UP_BURPEES, 2, 3, 10);
			addSetExercise(result, ONE_LEG_SIDE_HOPS, 2, 0, 5);
			addSetExercise(result, MOUNTAIN_CLIMBERS, 1, 3, 10);
			addSetExercise(result, LOW_JUMP_JACKS, 1, 4, 10);
			addSetExercise(result, JUMP_ROPE, 1, 0, 5);
			addSetExercise(result, BURPEES, 3, 2, 10);
			addSetExercise(result, LUNGE_RUN, 2);
			addSetExercise(result, WALKING_PLANK, 2, 0, 3);
			addSetExercise(result, RUNNING_BURPEES, 2, 2, 10);
			addSetExercise(result, CALF_RAISES, 1, 0, 4);
			addSetExercise(result, PUPPET_SPIN, 3);
			addSetExercise(result, LOW_RUNNER, 4, 2, 10);
			addSetExercise(result, SKI_SIT, 2, 0, 3);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 1, 0, 5);
			addSetExercise(result, THE_HUNDRED, 1, 0, 2);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 1, 0, 3);
			addSetExercise(result, SQUAT_AND_REACH, 5, 0, 5);
			addSetExercise(result, CROSS_COUNTRY_RUN, 1);
			addSetExercise(result, WINDMILL, 3, 0, 4);
			addSetExercise(result, LOW_JACKS, 2, 3, 10);
			addSetExercise(result, SHOULDER_TAP_PLANK, 2, 0, 5);
			addSetExercise(result, BUTT_KICKERS, 1, 4, 10);
			addSetExercise(result, SKATERS, 4);
			addSetExercise(result, RUNNING_SPRINTER, 2, 2, 10);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 1);
			addSetExercise(result, ARM_CIRCLES, 1, 0, 3);
			addSetExercise(result, LUNGES, 1, 0, 4);
			addSetExercise(result, RUSSIAN_TWIST, 2);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 2, 0, 5);
			addSetExercise(result, SUMO_SQUAT, 2);
			addSetExercise(result, OUTER_THIGH_RAISES, 1, 0, 5);
			addSetExercise(result, PRISONERS_SQUAT, 1);
			addSetExercise(result, TOE_BALANCING_LUNGE, 3, 0, 5);
			addSetExercise(result, SEATED_CORE_TWIST, 2, 0, 2);
			addSetExercise(result, INNER_THIGH_RAISES, 4, 0, 6);
			addSetExercise(result, SQUATS, 3);
			addSetExercise(result, PLANK_AND_REAR_KICK, 1, 0, 4);
			addSetExercise(result, LEG_LIFTS, 4, 0, 4);
			addSetExercise(result, ABS_ROLLUPS, 1, 0, 3);
			addSetExercise(result, ROOF_KICKBACK, 1, 0, 3);
			addSetExercise(result, HIGH_JUMP, 1, 3, 10);
			addSetExercise(result, CORKSCREW, 1, 0, 4);
			addSetExercise(result, HIGH_KNEES, 1, 4, 10);
			addSetExercise(result, STAR_JUMP, 3, 2, 10);
			addSetExercise(result, SCISSOR_RUN, 4);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 2, 0, 3);
			addSetExercise(result, DIAGONAL_LUNGES, 3, 0, 6);
			addSetExercise(result, JUMP_PLANKS, 2, 2, 10);
			addSetExercise(result, SINGLE_LEG_HOPS, 1, 0, 4);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 1);
			addSetExercise(result, BACK_FORTH_SQUAT, 1, 2, 10);
			addSetExercise(result, SWIMMER, 1, 0, 5);
			addSetExercise(result, JUMPING_JACKS, 1);
			addSetExercise(result, JUMPING_LUNGES, 2, 3, 10);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 5);
			addSetExercise(result, PLANK_INS, 2);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 3);
			addSetExercise(result, REAR_LUNGES, 2, 0, 5);
			addSetExercise(result, HUNDRED_PIKE, 1, 0, 4);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 4);
			addSetExercise(result, JUMP_SQUATS, 2, 2, 10);
			addSetExercise(result, FROG_JUMPS, 3, 3, 10);
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 3, 0, 2);
			addSetExercise(result, HERO_JUMP, 2);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 3);
			addSetExercise(result, LIKE_AND_DISLIKE, 3, 0, 2);
			addSetExercise(result, FREE_ARM_SQUAT, 4);
			addSetExercise(result, ONE_LEG_JUMPS, 2, 0, 5);
			addSetExercise(result, BRIDGE_KICK, 2, 0, 5);
			addSetExercise(result, PLANK_JACKS, 2);
			addSetExercise(result, FRONT_KICKS, 2, 0, 5);
			addSetExercise(result, RUNNING_IN_PLACE, 1);
			addSetExercise(result, NECK_LOOKING_AROUND, 3, 0, 4);
			addSetExercise(result, TOE_TOUCHES, 2);
			addSetExercise(result, BACK_PLANK_AND_KICK, 4);
			addSetExercise(result, SLALOM_HOPS, 2, 4, 10);
			addSetExercise(result, SIDE_LEG_LIFT, 3);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 2, 2, 10);
			// Second HIGH_INTENSITY pass, with values in 6–10. It lists the same exercises as the
			// pass above, in the same order.
			addSetExercise(result, PUSH_UP_BURPEES, 7, 3, 10);
			addSetExercise(result, ONE_LEG_SIDE_HOPS, 7, 0, 5);
			addSetExercise(result, MOUNTAIN_CLIMBERS, 6, 3, 10);
			addSetExercise(result, LOW_JUMP_JACKS, 6, 4, 10);
			addSetExercise(result, JUMP_ROPE, 6, 0, 5);
			addSetExercise(result, BURPEES, 8, 2, 10);
			addSetExercise(result, LUNGE_RUN, 7);
			addSetExercise(result, WALKING_PLANK, 7, 0, 3);
			addSetExercise(result, RUNNING_BURPEES, 7, 2, 10);
			addSetExercise(result, CALF_RAISES, 6, 0, 4);
			addSetExercise(result, PUPPET_SPIN, 8);
			addSetExercise(result, LOW_RUNNER, 8, 2, 10);
			addSetExercise(result, SKI_SIT, 7, 0, 3);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 6, 0, 5);
			addSetExercise(result, THE_HUNDRED, 6, 0, 2);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 6, 0, 3);
			addSetExercise(result, SQUAT_AND_REACH, 10, 0, 5);
			addSetExercise(result, CROSS_COUNTRY_RUN, 6);
			addSetExercise(result, WINDMILL, 8, 0, 4);
			addSetExercise(result, LOW_JACKS, 7, 3, 10);
			addSetExercise(result, SHOULDER_TAP_PLANK, 7, 0, 5);
			addSetExercise(result, BUTT_KICKERS, 6, 4, 10);
			addSetExercise(result, SKATERS, 9);
			addSetExercise(result, RUNNING_SPRINTER, 7, 2, 10);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 6);
			addSetExercise(result, ARM_CIRCLES, 6, 0, 3);
			addSetExercise(result, LUNGES, 6, 0, 4);
			addSetExercise(result, RUSSIAN_TWIST, 7);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 7, 0, 5);
			addSetExercise(result, SUMO_SQUAT, 7);
			addSetExercise(result, OUTER_THIGH_RAISES, 6, 0, 5);
			addSetExercise(result, PRISONERS_SQUAT, 6);
			addSetExercise(result, TOE_BALANCING_LUNGE, 8, 0, 5);
			addSetExercise(result, SEATED_CORE_TWIST, 7, 0, 2);
			addSetExercise(result, INNER_THIGH_RAISES, 9, 0, 6);
			addSetExercise(result, SQUATS, 8);
			addSetExercise(result, PLANK_AND_REAR_KICK, 6, 0, 4);
			addSetExercise(result, LEG_LIFTS, 9, 0, 4);
			addSetExercise(result, ABS_ROLLUPS, 6, 0, 3);
			addSetExercise(result, ROOF_KICKBACK, 6, 0, 3);
			addSetExercise(result, HIGH_JUMP, 6, 3, 10);
			addSetExercise(result, CORKSCREW, 6, 0, 4);
			addSetExercise(result, HIGH_KNEES, 6, 4, 10);
			addSetExercise(result, STAR_JUMP, 8, 2, 10);
			addSetExercise(result, SCISSOR_RUN, 9);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 7, 0, 3);
			addSetExercise(result, DIAGONAL_LUNGES, 8, 0, 6);
			addSetExercise(result, JUMP_PLANKS, 7, 2, 10);
			addSetExercise(result, SINGLE_LEG_HOPS, 6, 0, 4);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 6);
			addSetExercise(result, BACK_FORTH_SQUAT, 6, 2, 10);
			addSetExercise(result, SWIMMER, 6, 0, 5);
			addSetExercise(result, JUMPING_JACKS, 6);
			addSetExercise(result, JUMPING_LUNGES, 7, 3, 10);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 10);
			addSetExercise(result, PLANK_INS, 7);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 8);
			addSetExercise(result, REAR_LUNGES, 7, 0, 5);
			addSetExercise(result, HUNDRED_PIKE, 6, 0, 4);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 9);
			addSetExercise(result, JUMP_SQUATS, 7, 2, 10);
			addSetExercise(result, FROG_JUMPS, 8, 3, 10);
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 8, 0, 2);
			addSetExercise(result, HERO_JUMP, 7);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 8);
			addSetExercise(result, LIKE_AND_DISLIKE, 8, 0, 2);
			addSetExercise(result, FREE_ARM_SQUAT, 9);
			addSetExercise(result, ONE_LEG_JUMPS, 7, 0, 5);
			addSetExercise(result, BRIDGE_KICK, 7, 0, 5);
			addSetExercise(result, PLANK_JACKS, 7);
			addSetExercise(result, FRONT_KICKS, 7, 0, 5);
			addSetExercise(result, RUNNING_IN_PLACE, 6);
			addSetExercise(result, NECK_LOOKING_AROUND, 8, 0, 4);
			addSetExercise(result, TOE_TOUCHES, 7);
			addSetExercise(result, BACK_PLANK_AND_KICK, 9);
			addSetExercise(result, SLALOM_HOPS, 7, 4, 10);
			addSetExercise(result, SIDE_LEG_LIFT, 8);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 7, 2, 10);
			// Third HIGH_INTENSITY pass, with values in 11–15. It follows the same order as the
			// first pass.
			addSetExercise(result, PUSH_UP_BURPEES, 12, 3, 10);
			addSetExercise(result, ONE_LEG_SIDE_HOPS, 12, 0, 5);
			addSetExercise(result, MOUNTAIN_CLIMBERS, 11, 3, 10);
			addSetExercise(result, LOW_JUMP_JACKS, 11, 4, 10);
			addSetExercise(result, JUMP_ROPE, 11, 0, 5);
			addSetExercise(result, BURPEES, 13, 2, 10);
			addSetExercise(result, LUNGE_RUN, 12);
			addSetExercise(result, WALKING_PLANK, 12, 0, 3);
			addSetExercise(result, RUNNING_BURPEES, 12, 2, 10);
			addSetExercise(result, CALF_RAISES, 11, 0, 4);
			addSetExercise(result, PUPPET_SPIN, 13);
			addSetExercise(result, LOW_RUNNER, 13, 2, 10);
			addSetExercise(result, SKI_SIT, 12, 0, 3);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 11, 0, 5);
			addSetExercise(result, THE_HUNDRED, 11, 0, 2);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 11, 0, 3);
			addSetExercise(result, SQUAT_AND_REACH, 15, 0, 5);
			addSetExercise(result, CROSS_COUNTRY_RUN, 11);
			addSetExercise(result, WINDMILL, 13, 0, 4);
			addSetExercise(result, LOW_JACKS, 12, 3, 10);
			addSetExercise(result, SHOULDER_TAP_PLANK, 12, 0, 5);
			addSetExercise(result, BUTT_KICKERS, 11, 4, 10);
			addSetExercise(result, SKATERS, 14);
			addSetExercise(result, RUNNING_SPRINTER, 12, 2, 10);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 11);
			addSetExercise(result, ARM_CIRCLES, 11, 0, 3);
			addSetExercise(result, LUNGES, 11, 0, 4);
			addSetExercise(result, RUSSIAN_TWIST, 12);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 12, 0, 5);
			addSetExercise(result, SUMO_SQUAT, 12);
			addSetExercise(result, OUTER_THIGH_RAISES, 11, 0, 5);
			addSetExercise(result, PRISONERS_SQUAT, 11);
			addSetExercise(result, TOE_BALANCING_LUNGE, 13, 0, 5);
			addSetExercise(result, SEATED_CORE_TWIST, 12, 0, 2);
			addSetExercise(result, INNER_THIGH_RAISES, 14, 0, 6);
			addSetExercise(result, SQUATS, 13);
			addSetExercise(result, PLANK_AND_REAR_KICK, 11, 0, 4);
			addSetExercise(result, LEG_LIFTS, 14, 0, 4);
			addSetExercise(result, ABS_ROLLUPS, 11, 0, 3);
			addSetExercise(result, ROOF_KICKBACK, 11, 0, 3);
			addSetExercise(result, HIGH_JUMP, 11, 3, 10);
			addSetExercise(result, CORKSCREW, 11, 0, 4);
			addSetExercise(result, HIGH_KNEES, 11, 4, 10);
			addSetExercise(result, STAR_JUMP, 13, 2, 10);
			addSetExercise(result, SCISSOR_RUN, 14);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 12, 0, 3);
			addSetExercise(result, DIAGONAL_LUNGES, 13, 0, 6);
			addSetExercise(result, JUMP_PLANKS, 12, 2, 10);
			addSetExercise(result, SINGLE_LEG_HOPS, 11, 0, 4);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 11);
			addSetExercise(result, BACK_FORTH_SQUAT, 11, 2, 10);
			addSetExercise(result, SWIMMER, 11, 0, 5);
			addSetExercise(result, JUMPING_JACKS, 11);
			addSetExercise(result, JUMPING_LUNGES, 12, 3, 10);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 15);
			addSetExercise(result, PLANK_INS, 12);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 13);
			addSetExercise(result, REAR_LUNGES, 12, 0, 5);
			addSetExercise(result, HUNDRED_PIKE, 11, 0, 4);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 14);
			addSetExercise(result, JUMP_SQUATS, 12, 2, 10);
			addSetExercise(result, FROG_JUMPS, 13, 3, 10);
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 13, 0, 2);
			addSetExercise(result, HERO_JUMP, 12);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 13);
			addSetExercise(result, LIKE_AND_DISLIKE, 13, 0, 2);
			addSetExercise(result, FREE_ARM_SQUAT, 14);
			addSetExercise(result, ONE_LEG_JUMPS, 12, 0, 5);
			addSetExercise(result, BRIDGE_KICK, 12, 0, 5);
			addSetExercise(result, PLANK_JACKS, 12);
			addSetExercise(result, FRONT_KICKS, 12, 0, 5);
			addSetExercise(result, RUNNING_IN_PLACE, 11);
			addSetExercise(result, NECK_LOOKING_AROUND, 13, 0, 4);
			addSetExercise(result, TOE_TOUCHES, 12);
			addSetExercise(result, BACK_PLANK_AND_KICK, 14);
			addSetExercise(result, SLALOM_HOPS, 12, 4, 10);
			addSetExercise(result, SIDE_LEG_LIFT, 13);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 12, 2, 10);
			// Fourth and last HIGH_INTENSITY pass, with values in 16–20. It follows the same order
			// as the first pass.
			addSetExercise(result, PUSH_UP_BURPEES, 17, 3, 10);
			addSetExercise(result, ONE_LEG_SIDE_HOPS, 17, 0, 5);
			addSetExercise(result, MOUNTAIN_CLIMBERS, 16, 3, 10);
			addSetExercise(result, LOW_JUMP_JACKS, 16, 4, 10);
			addSetExercise(result, JUMP_ROPE, 16, 0, 5);
			addSetExercise(result, BURPEES, 18, 2, 10);
			addSetExercise(result, LUNGE_RUN, 17);
			addSetExercise(result, WALKING_PLANK, 17, 0, 3);
			addSetExercise(result, RUNNING_BURPEES, 17, 2, 10);
			addSetExercise(result, CALF_RAISES, 16, 0, 4);
			addSetExercise(result, PUPPET_SPIN, 18);
			addSetExercise(result, LOW_RUNNER, 19, 2, 10);
			addSetExercise(result, SKI_SIT, 17, 0, 3);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 16, 0, 5);
			addSetExercise(result, THE_HUNDRED, 16, 0, 2);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 16, 0, 3);
			addSetExercise(result, SQUAT_AND_REACH, 20, 0, 5);
			addSetExercise(result, CROSS_COUNTRY_RUN, 16);
			addSetExercise(result, WINDMILL, 18, 0, 4);
			addSetExercise(result, LOW_JACKS, 17, 3, 10);
			addSetExercise(result, SHOULDER_TAP_PLANK, 17, 0, 5);
			addSetExercise(result, BUTT_KICKERS, 16, 4, 10);
			addSetExercise(result, SKATERS, 19);
			addSetExercise(result, RUNNING_SPRINTER, 17, 2, 10);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 16);
			addSetExercise(result, ARM_CIRCLES, 16, 0, 3);
			addSetExercise(result, LUNGES, 16, 0, 4);
			addSetExercise(result, RUSSIAN_TWIST, 17);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 17, 0, 5);
			addSetExercise(result, SUMO_SQUAT, 17);
			addSetExercise(result, OUTER_THIGH_RAISES, 16, 0, 5);
			addSetExercise(result, PRISONERS_SQUAT, 16);
			addSetExercise(result, TOE_BALANCING_LUNGE, 18, 0, 5);
			addSetExercise(result, SEATED_CORE_TWIST, 17, 0, 2);
			addSetExercise(result, INNER_THIGH_RAISES, 19, 0, 6);
			addSetExercise(result, SQUATS, 18);
			addSetExercise(result, PLANK_AND_REAR_KICK, 16, 0, 4);
			addSetExercise(result, LEG_LIFTS, 19, 0, 4);
			addSetExercise(result, ABS_ROLLUPS, 16, 0, 3);
			addSetExercise(result, ROOF_KICKBACK, 16, 0, 3);
			addSetExercise(result, HIGH_JUMP, 16, 3, 10);
			addSetExercise(result, CORKSCREW, 16, 0, 4);
			addSetExercise(result, HIGH_KNEES, 16, 4, 10);
			addSetExercise(result, STAR_JUMP, 18, 2, 10);
			addSetExercise(result, SCISSOR_RUN, 19);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 17, 0, 3);
			addSetExercise(result, DIAGONAL_LUNGES, 18, 0, 6);
			addSetExercise(result, JUMP_PLANKS, 17, 2, 10);
			addSetExercise(result, SINGLE_LEG_HOPS, 16, 0, 4);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 16);
			addSetExercise(result, BACK_FORTH_SQUAT, 16, 2, 10);
			addSetExercise(result, SWIMMER, 16, 0, 5);
			addSetExercise(result, JUMPING_JACKS, 16);
			addSetExercise(result, JUMPING_LUNGES, 17, 3, 10);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 20);
			addSetExercise(result, PLANK_INS, 17);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 18);
			addSetExercise(result, REAR_LUNGES, 17, 0, 5);
			addSetExercise(result, HUNDRED_PIKE, 16, 0, 4);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 19);
			addSetExercise(result, JUMP_SQUATS, 17, 2, 10);
			addSetExercise(result, FROG_JUMPS, 18, 3, 10);
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 18, 0, 2);
			addSetExercise(result, HERO_JUMP, 17);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 18);
			addSetExercise(result, LIKE_AND_DISLIKE, 18, 0, 2);
			addSetExercise(result, FREE_ARM_SQUAT, 19);
			addSetExercise(result, ONE_LEG_JUMPS, 17, 0, 5);
			addSetExercise(result, BRIDGE_KICK, 17, 0, 5);
			addSetExercise(result, PLANK_JACKS, 17);
			addSetExercise(result, FRONT_KICKS, 17, 0, 5);
			addSetExercise(result, RUNNING_IN_PLACE, 16);
			addSetExercise(result, NECK_LOOKING_AROUND, 18, 0, 4);
			addSetExercise(result, TOE_TOUCHES, 17);
			addSetExercise(result, BACK_PLANK_AND_KICK, 19);
			addSetExercise(result, SLALOM_HOPS, 17, 4, 10);
			addSetExercise(result, SIDE_LEG_LIFT, 18);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 17, 2, 10);
			break;
		}
		// LIGHT_CARDIO has four passes of 84 entries, starting at 469, 553, 637 and 721, in bands
		// 1–5, 6–10, 11–15 and 16–20. For example, EXTENDED_ARM_CIRCLES runs 5, 10, 15, 20. The
		// passes are not exact copies of each other; see the ordering note at the second pass.
		case LIGHT_CARDIO: {
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 5, 0, 3);
			addSetExercise(result, HIP_CIRCLES, 4, 0, 3);
			addSetExercise(result, STAR_JUMP, 3, 7, 10);
			addSetExercise(result, JUMPING_JACKS, 1, 2, 10);
			addSetExercise(result, DIAGONAL_LUNGES, 3, 2, 10);
			addSetExercise(result, MARCH_AND_CLAP, 2, 0, 6);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 1);
			addSetExercise(result, BRIDGE_KICK, 2);
			addSetExercise(result, LUNGES, 3, 2, 10);
			addSetExercise(result, FROG_JUMPS, 3, 6, 10);
			addSetExercise(result, FRONT_KICKS, 1, 0, 5);
			addSetExercise(result, ARM_CIRCLES, 1, 0, 4);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 1);
			addSetExercise(result, JUMPING_LUNGES, 2, 8, 10);
			addSetExercise(result, JOGGING, 1);
			addSetExercise(result, HIGH_JUMP, 1, 7, 10);
			addSetExercise(result, SIDE_LUNGE_MARCH, 2);
			addSetExercise(result, FREE_ARM_SQUAT, 2, 0, 7);
			addSetExercise(result, WINDMILL, 1);
			addSetExercise(result, JUMP_SQUATS, 2, 7, 10);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 2, 5, 10);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 5, 8, 10);
			addSetExercise(result, RUNNING_IN_PLACE, 2);
			addSetExercise(result, RUNNING_BURPEES, 1, 4, 10);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 3, 4, 10);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 2, 8, 10);
			addSetExercise(result, SCISSOR_RUN, 2);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 4, 0, 5);
			addSetExercise(result, HIGH_KNEES, 1, 6, 10);
			addSetExercise(result, CALF_RAISES, 5, 0, 5);
			addSetExercise(result, BIRD_DOG, 4, 0, 5);
			addSetExercise(result, SLALOM_HOPS, 2, 5, 10);
			addSetExercise(result, ROOF_KICKBACK, 4, 1, 4);
			addSetExercise(result, BUTT_KICKERS, 1, 4, 10);
			addSetExercise(result, WALKING_PLANK, 2, 0, 5);
			addSetExercise(result, STEP_UPS, 3, 0, 5);
			addSetExercise(result, SQUAT_AND_REACH, 3);
			addSetExercise(result, SKI_SIT, 5, 0, 6);
			addSetExercise(result, KNEE_CIRCLES, 3, 0, 4);
			addSetExercise(result, NECK_LOOKING_AROUND, 3, 0, 4);
			addSetExercise(result, MOUNTAIN_CLIMBERS, 1, 4, 10);
			addSetExercise(result, LIKE_AND_DISLIKE, 4, 0, 1);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 1, 0, 4);
			addSetExercise(result, OVER_HEAD_CLAP, 3, 0, 2);
			addSetExercise(result, OUTER_THIGH_RAISES, 2);
			addSetExercise(result, HUNDRED_PIKE, 5);
			addSetExercise(result, CORKSCREW, 1, 0, 5);
			addSetExercise(result, INNER_THIGH_RAISES, 4);
			addSetExercise(result, RUSSIAN_TWIST, 3);
			addSetExercise(result, BACK_PLANK_AND_KICK, 4);
			addSetExercise(result, SIDE_LEG_LIFT, 4);
			addSetExercise(result, PUSH_UP_BURPEES, 2, 8, 10);
			addSetExercise(result, TOE_TOUCHES, 4);
			addSetExercise(result, TOE_BALANCING_LUNGE, 4);
			addSetExercise(result, LOW_RUNNER, 5, 5, 10);
			addSetExercise(result, REAR_LUNGES, 2, 1, 10);
			addSetExercise(result, PRISONERS_SQUAT, 5);
			addSetExercise(result, SUMO_SQUAT, 3);
			addSetExercise(result, JUMP_PLANKS, 2, 6, 10);
			addSetExercise(result, BURPEES, 4, 7, 10);
			addSetExercise(result, JUMP_ROPE, 1);
			addSetExercise(result, ONE_LEG_JUMPS, 2);
			addSetExercise(result, SKATERS, 3, 5, 10);
			addSetExercise(result, LOW_JACKS, 2, 6, 10);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 4);
			addSetExercise(result, HERO_JUMP, 3, 3, 10);
			addSetExercise(result, LEG_LIFTS, 3);
			addSetExercise(result, SQUATS, 4);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 2);
			addSetExercise(result, RUNNING_SPRINTER, 2, 7, 10);
			addSetExercise(result, ONE_LEG_SIDE_HOPS, 2);
			addSetExercise(result, PLANK_INS, 1, 6, 10);
			addSetExercise(result, PUPPET_SPIN, 2);
			addSetExercise(result, STEP_TOUCH, 3, 0, 4);
			addSetExercise(result, TOE_TOUCH_WALK, 3);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 2);
			addSetExercise(result, CROSS_COUNTRY_RUN, 1);
			addSetExercise(result, HEISMAN_LUNGES, 5);
			addSetExercise(result, SINGLE_LEG_HOPS, 1);
			addSetExercise(result, BACK_FORTH_SQUAT, 1, 7, 10);
			addSetExercise(result, LUNGE_RUN, 1);
			addSetExercise(result, CANCAN_JUMP, 3);
			addSetExercise(result, LOW_JUMP_JACKS, 1, 9, 10);
			addSetExercise(result, PLANK_JACKS, 1, 4, 10);
			// Second LIGHT_CARDIO pass, with values in 6–10. Here RUNNING_IN_PLACE directly
			// follows JOGGING, while in the first pass it came after KNEELED_DIAMOND_PUSHUPS. So
			// this pass and the later ones do not line up entry by entry with the first.
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 10, 0, 3);
			addSetExercise(result, HIP_CIRCLES, 9, 0, 3);
			addSetExercise(result, STAR_JUMP, 8, 7, 10);
			addSetExercise(result, JUMPING_JACKS, 6, 2, 10);
			addSetExercise(result, DIAGONAL_LUNGES, 8, 2, 10);
			addSetExercise(result, MARCH_AND_CLAP, 7, 0, 6);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 6);
			addSetExercise(result, BRIDGE_KICK, 7);
			addSetExercise(result, LUNGES, 8, 2, 10);
			addSetExercise(result, FROG_JUMPS, 8, 6, 10);
			addSetExercise(result, FRONT_KICKS, 6, 0, 5);
			addSetExercise(result, ARM_CIRCLES, 6, 0, 4);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 6);
			addSetExercise(result, JUMPING_LUNGES, 7, 8, 10);
			addSetExercise(result, JOGGING, 6);
			addSetExercise(result, RUNNING_IN_PLACE, 6);
			addSetExercise(result, HIGH_JUMP, 6, 7, 10);
			addSetExercise(result, SIDE_LUNGE_MARCH, 7);
			addSetExercise(result, FREE_ARM_SQUAT, 7, 0, 7);
			addSetExercise(result, WINDMILL, 6);
			addSetExercise(result, JUMP_SQUATS, 7, 7, 10);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 7, 5, 10);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 10, 8, 10);
			addSetExercise(result, RUNNING_BURPEES, 7, 4, 10);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 8, 4, 10);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 7, 8, 10);
			addSetExercise(result, SCISSOR_RUN, 7);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 9, 0, 5);
			addSetExercise(result, HIGH_KNEES, 6, 6, 10);
			addSetExercise(result, CALF_RAISES, 10, 0, 5);
			addSetExercise(result, BIRD_DOG, 9, 0, 5);
			addSetExercise(result, SLALOM_HOPS, 7, 5, 10);
			addSetExercise(result, ROOF_KICKBACK, 9, 1, 4);
			addSetExercise(result, BUTT_KICKERS, 6, 4, 10);
			addSetExercise(result, WALKING_PLANK, 7, 0, 5);
			addSetExercise(result, STEP_UPS, 8, 0, 5);
			addSetExercise(result, SQUAT_AND_REACH, 8);
			addSetExercise(result, SKI_SIT, 10, 0, 6);
			addSetExercise(result, KNEE_CIRCLES, 8, 0, 4);
			addSetExercise(result, NECK_LOOKING_AROUND, 8, 0, 4);
			addSetExercise(result, MOUNTAIN_CLIMBERS, 6, 4, 10);
			addSetExercise(result, LIKE_AND_DISLIKE, 9, 0, 1);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 6, 0, 4);
			addSetExercise(result, OVER_HEAD_CLAP, 8, 0, 2);
			addSetExercise(result, OUTER_THIGH_RAISES, 7);
			addSetExercise(result, HUNDRED_PIKE, 10);
			addSetExercise(result, CORKSCREW, 6, 0, 5);
			addSetExercise(result, INNER_THIGH_RAISES, 9);
			addSetExercise(result, RUSSIAN_TWIST, 8);
			addSetExercise(result, BACK_PLANK_AND_KICK, 9);
			addSetExercise(result, SIDE_LEG_LIFT, 9);
			addSetExercise(result, PUSH_UP_BURPEES, 7, 8, 10);
			addSetExercise(result, TOE_TOUCHES, 9);
			addSetExercise(result, TOE_BALANCING_LUNGE, 9);
			addSetExercise(result, LOW_RUNNER, 8, 5, 10);
			addSetExercise(result, REAR_LUNGES, 7, 1, 10);
			addSetExercise(result, PRISONERS_SQUAT, 10);
			addSetExercise(result, SUMO_SQUAT, 8);
			addSetExercise(result, JUMP_PLANKS, 7, 6, 10);
			addSetExercise(result, BURPEES, 9, 7, 10);
			addSetExercise(result, JUMP_ROPE, 6);
			addSetExercise(result, ONE_LEG_JUMPS, 7);
			addSetExercise(result, SKATERS, 8, 5, 10);
			addSetExercise(result, LOW_JACKS, 7, 6, 10);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 9);
			addSetExercise(result, HERO_JUMP, 8, 2, 10);
			addSetExercise(result, LEG_LIFTS, 8);
			addSetExercise(result, SQUATS, 9);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 7);
			addSetExercise(result, RUNNING_SPRINTER, 7, 7, 10);
			addSetExercise(result, ONE_LEG_SIDE_HOPS, 7);
			addSetExercise(result, PLANK_INS, 6, 6, 10);
			addSetExercise(result, PUPPET_SPIN, 7);
			addSetExercise(result, STEP_TOUCH, 8, 0, 4);
			addSetExercise(result, TOE_TOUCH_WALK, 8);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 7);
			addSetExercise(result, CROSS_COUNTRY_RUN, 6);
			addSetExercise(result, HEISMAN_LUNGES, 10);
			addSetExercise(result, SINGLE_LEG_HOPS, 6);
			addSetExercise(result, BACK_FORTH_SQUAT, 6, 7, 10);
			addSetExercise(result, LUNGE_RUN, 6);
			addSetExercise(result, CANCAN_JUMP, 8);
			addSetExercise(result, LOW_JUMP_JACKS, 6, 9, 10);
			addSetExercise(result, PLANK_JACKS, 6, 4, 10);
			// Third LIGHT_CARDIO pass, with values in 11–15. Its order matches the second pass,
			// not the first.
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 15, 0, 3);
			addSetExercise(result, HIP_CIRCLES, 14, 0, 3);
			addSetExercise(result, STAR_JUMP, 13, 7, 10);
			addSetExercise(result, JUMPING_JACKS, 11, 2, 10);
			addSetExercise(result, DIAGONAL_LUNGES, 13, 2, 10);
			addSetExercise(result, MARCH_AND_CLAP, 12, 0, 6);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 11);
			addSetExercise(result, BRIDGE_KICK, 12);
			addSetExercise(result, LUNGES, 13, 2, 10);
			addSetExercise(result, FROG_JUMPS, 13, 6, 10);
			addSetExercise(result, FRONT_KICKS, 11, 0, 5);
			addSetExercise(result, ARM_CIRCLES, 11, 0, 4);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 11);
			addSetExercise(result, JUMPING_LUNGES, 12, 8, 10);
			addSetExercise(result, JOGGING, 11);
			addSetExercise(result, RUNNING_IN_PLACE, 11);
			addSetExercise(result, HIGH_JUMP, 11, 7, 10);
			addSetExercise(result, SIDE_LUNGE_MARCH, 12);
			addSetExercise(result, FREE_ARM_SQUAT, 12, 0, 7);
			addSetExercise(result, WINDMILL, 11);
			addSetExercise(result, JUMP_SQUATS, 12, 7, 10);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 12, 5, 10);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 15, 8, 10);
			addSetExercise(result, RUNNING_BURPEES, 12, 4, 10);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 13, 4, 10);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 12, 8, 10);
			addSetExercise(result, SCISSOR_RUN, 12);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 14, 0, 5);
			addSetExercise(result, HIGH_KNEES, 11, 6, 10);
			addSetExercise(result, CALF_RAISES, 15, 0, 5);
			addSetExercise(result, BIRD_DOG, 14, 0, 5);
			addSetExercise(result, SLALOM_HOPS, 12, 5, 10);
			addSetExercise(result, ROOF_KICKBACK, 14, 1, 4);
			addSetExercise(result, BUTT_KICKERS, 11, 4, 10);
			addSetExercise(result, WALKING_PLANK, 12, 0, 5);
			addSetExercise(result, STEP_UPS, 13, 0, 5);
			addSetExercise(result, SQUAT_AND_REACH, 13);
			addSetExercise(result, SKI_SIT, 15, 0, 6);
			addSetExercise(result, KNEE_CIRCLES, 13, 0, 4);
			addSetExercise(result, NECK_LOOKING_AROUND, 13, 0, 4);
			addSetExercise(result, MOUNTAIN_CLIMBERS, 11, 4, 10);
			addSetExercise(result, LIKE_AND_DISLIKE, 14, 0, 1);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 11, 0, 4);
			addSetExercise(result, OVER_HEAD_CLAP, 13, 0, 2);
			addSetExercise(result, OUTER_THIGH_RAISES, 12);
			addSetExercise(result, HUNDRED_PIKE, 15);
			addSetExercise(result, CORKSCREW, 11, 0, 5);
			addSetExercise(result, INNER_THIGH_RAISES, 14);
			addSetExercise(result, RUSSIAN_TWIST, 13);
			addSetExercise(result, BACK_PLANK_AND_KICK, 14);
			addSetExercise(result, SIDE_LEG_LIFT, 14);
			addSetExercise(result, PUSH_UP_BURPEES, 12, 8, 10);
			addSetExercise(result, TOE_TOUCHES, 14);
			addSetExercise(result, TOE_BALANCING_LUNGE, 14);
			addSetExercise(result, LOW_RUNNER, 14, 5, 10);
			addSetExercise(result, REAR_LUNGES, 12, 1, 10);
			addSetExercise(result, PRISONERS_SQUAT, 15);
			addSetExercise(result, SUMO_SQUAT, 13);
			addSetExercise(result, JUMP_PLANKS, 12, 6, 10);
			addSetExercise(result, BURPEES, 14, 7, 10);
			addSetExercise(result, JUMP_ROPE, 11);
			addSetExercise(result, ONE_LEG_JUMPS, 12);
			addSetExercise(result, SKATERS, 13, 5, 10);
			addSetExercise(result, LOW_JACKS, 12, 6, 10);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 14);
			addSetExercise(result, HERO_JUMP, 12, 2, 10);
			addSetExercise(result, LEG_LIFTS, 13);
			addSetExercise(result, SQUATS, 14);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 12);
			addSetExercise(result, RUNNING_SPRINTER, 12, 7, 10);
			addSetExercise(result, ONE_LEG_SIDE_HOPS, 12);
			addSetExercise(result, PLANK_INS, 11, 6, 10);
			addSetExercise(result, PUPPET_SPIN, 12);
			addSetExercise(result, STEP_TOUCH, 13, 0, 4);
			addSetExercise(result, TOE_TOUCH_WALK, 13);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 12);
			addSetExercise(result, CROSS_COUNTRY_RUN, 11);
			addSetExercise(result, HEISMAN_LUNGES, 15);
			addSetExercise(result, SINGLE_LEG_HOPS, 11);
			addSetExercise(result, BACK_FORTH_SQUAT, 11, 7, 10);
			addSetExercise(result, LUNGE_RUN, 11);
			addSetExercise(result, CANCAN_JUMP, 13);
			addSetExercise(result, LOW_JUMP_JACKS, 11, 9, 10);
			addSetExercise(result, PLANK_JACKS, 11, 4, 10);
			// Fourth LIGHT_CARDIO pass, with values in 16–20. Its order matches the second pass.
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 20, 0, 3);
			addSetExercise(result, HIP_CIRCLES, 19, 0, 3);
			addSetExercise(result, STAR_JUMP, 18, 7, 10);
			addSetExercise(result, JUMPING_JACKS, 16, 2, 10);
			addSetExercise(result, DIAGONAL_LUNGES, 18, 2, 10);
			addSetExercise(result, MARCH_AND_CLAP, 17, 0, 6);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 16);
			addSetExercise(result, BRIDGE_KICK, 17);
			addSetExercise(result, LUNGES, 18, 2, 10);
			addSetExercise(result, FROG_JUMPS, 18, 6, 10);
			addSetExercise(result, FRONT_KICKS, 16, 0, 5);
			addSetExercise(result, ARM_CIRCLES, 16, 0, 4);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 16);
			addSetExercise(result, JUMPING_LUNGES, 17, 8, 10);
			addSetExercise(result, JOGGING, 16);
			addSetExercise(result, RUNNING_IN_PLACE, 16);
			addSetExercise(result, HIGH_JUMP, 16, 7, 10);
			addSetExercise(result, SIDE_LUNGE_MARCH, 17);
			addSetExercise(result, FREE_ARM_SQUAT, 17, 0, 7);
			addSetExercise(result, WINDMILL, 16);
			addSetExercise(result, JUMP_SQUATS, 17, 7, 10);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 17, 5, 10);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 20, 8, 10);
			addSetExercise(result, RUNNING_BURPEES, 17, 4, 10);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 18, 4, 10);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 17, 8, 10);
			addSetExercise(result, SCISSOR_RUN, 17);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 19, 0, 5);
			addSetExercise(result, HIGH_KNEES, 16, 6, 10);
			addSetExercise(result, CALF_RAISES, 20, 0, 5);
			addSetExercise(result, BIRD_DOG, 19, 0, 5);
			addSetExercise(result, SLALOM_HOPS, 17, 5, 10);
			addSetExercise(result, ROOF_KICKBACK, 19, 1, 4);
			addSetExercise(result, BUTT_KICKERS, 16, 4, 10);
			addSetExercise(result, WALKING_PLANK, 17, 0, 5);
			addSetExercise(result, STEP_UPS, 18, 0, 5);
			addSetExercise(result, SQUAT_AND_REACH, 18);
			addSetExercise(result, SKI_SIT, 20, 0, 6);
			addSetExercise(result, KNEE_CIRCLES, 18, 0, 4);
			addSetExercise(result, NECK_LOOKING_AROUND, 18, 0, 4);
			addSetExercise(result, MOUNTAIN_CLIMBERS, 16, 4, 10);
			addSetExercise(result, LIKE_AND_DISLIKE, 19, 0, 1);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 16, 0, 4);
			addSetExercise(result, OVER_HEAD_CLAP, 18, 0, 2);
			addSetExercise(result, OUTER_THIGH_RAISES, 17);
			addSetExercise(result, HUNDRED_PIKE, 20);
			addSetExercise(result, CORKSCREW, 16, 0, 5);
			addSetExercise(result, INNER_THIGH_RAISES, 19);
			addSetExercise(result, RUSSIAN_TWIST, 18);
			addSetExercise(result, BACK_PLANK_AND_KICK, 19);
			addSetExercise(result, SIDE_LEG_LIFT, 19);
			addSetExercise(result, PUSH_UP_BURPEES, 17, 8, 10);
			addSetExercise(result, TOE_TOUCHES, 19);
			addSetExercise(result, TOE_BALANCING_LUNGE, 19);
			addSetExercise(result, LOW_RUNNER, 18, 5, 10);
			addSetExercise(result, REAR_LUNGES, 17, 1, 10);
			addSetExercise(result, PRISONERS_SQUAT, 20);
			addSetExercise(result, SUMO_SQUAT, 18);
			addSetExercise(result, JUMP_PLANKS, 17, 6, 10);
			addSetExercise(result, BURPEES, 19, 7, 10);
			addSetExercise(result, JUMP_ROPE, 16);
			addSetExercise(result, ONE_LEG_JUMPS, 17);
			addSetExercise(result, SKATERS, 18, 5, 10);
			addSetExercise(result, LOW_JACKS, 17, 6, 10);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 19);
			addSetExercise(result, HERO_JUMP, 17, 2, 10);
			addSetExercise(result, LEG_LIFTS, 18);
			addSetExercise(result, SQUATS, 19);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 17);
			addSetExercise(result, RUNNING_SPRINTER, 17, 7, 10);
			addSetExercise(result, ONE_LEG_SIDE_HOPS, 17);
			addSetExercise(result, PLANK_INS, 16, 6, 10);
			addSetExercise(result, PUPPET_SPIN, 17);
			addSetExercise(result, STEP_TOUCH, 18, 0, 4);
			addSetExercise(result, TOE_TOUCH_WALK, 18);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 17);
			addSetExercise(result, CROSS_COUNTRY_RUN, 16);
			addSetExercise(result, HEISMAN_LUNGES, 20);
			addSetExercise(result, SINGLE_LEG_HOPS, 16);
			addSetExercise(result, BACK_FORTH_SQUAT, 16, 7, 10);
			addSetExercise(result, LUNGE_RUN, 16);
			addSetExercise(result, CANCAN_JUMP, 18);
			addSetExercise(result, LOW_JUMP_JACKS, 16, 9, 10);
			addSetExercise(result, PLANK_JACKS, 16, 4, 10);
			break;
		}
		// PLYOMETRIC_JUMPS has five passes of 34 entries, starting at 808, 842, 876, 910 and 944.
		// Within a pass every exercise except BURPEES and RUNNING_BURPEES appears twice. Across
		// passes the values mostly rise by 5; JUMP_SQUATS, for example, goes 1 and 3, then 6 and
		// 8, up to 21 and 23. JUMPING_LUNGES is the only exercise in this set given a trailing
		// pair, and it is (4, 10) in every pass.
		case PLYOMETRIC_JUMPS: {
			addSetExercise(result, JUMP_SQUATS, 1);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 2);
			addSetExercise(result, JUMPING_LUNGES, 1, 4, 10);
			addSetExercise(result, BURPEES, 5);
			addSetExercise(result, FROG_JUMPS, 1);
			addSetExercise(result, LOW_JUMP_JACKS, 3);
			addSetExercise(result, HERO_JUMP, 2);
			addSetExercise(result, STAR_JUMP, 1);
			addSetExercise(result, HIGH_JUMP, 1);
			addSetExercise(result, ONE_LEG_JUMPS, 1);
			addSetExercise(result, JUMP_ROPE, 3);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 2);
			addSetExercise(result, BACK_FORTH_SQUAT, 1);
			addSetExercise(result, RUNNING_SPRINTER, 2);
			addSetExercise(result, SKATERS, 2);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 3);
			addSetExercise(result, SLALOM_HOPS, 4);
			addSetExercise(result, RUNNING_BURPEES, 5);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 4);
			addSetExercise(result, JUMP_SQUATS, 3);
			addSetExercise(result, FROG_JUMPS, 3);
			addSetExercise(result, JUMPING_LUNGES, 3, 4, 10);
			addSetExercise(result, HERO_JUMP, 4);
			addSetExercise(result, LOW_JUMP_JACKS, 5);
			addSetExercise(result, HIGH_JUMP, 3);
			addSetExercise(result, STAR_JUMP, 3);
			addSetExercise(result, JUMP_ROPE, 5);
			addSetExercise(result, ONE_LEG_JUMPS, 3);
			addSetExercise(result, BACK_FORTH_SQUAT, 4);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 5);
			addSetExercise(result, SKATERS, 4);
			addSetExercise(result, RUNNING_SPRINTER, 4);
			addSetExercise(result, SLALOM_HOPS, 5);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 4);
			// Second PLYOMETRIC_JUMPS pass, with the same 34 exercises in the same order as the
			// first.
			addSetExercise(result, JUMP_SQUATS, 6);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 7);
			addSetExercise(result, JUMPING_LUNGES, 6, 4, 10);
			addSetExercise(result, BURPEES, 10);
			addSetExercise(result, FROG_JUMPS, 6);
			addSetExercise(result, LOW_JUMP_JACKS, 8);
			addSetExercise(result, HERO_JUMP, 7);
			addSetExercise(result, STAR_JUMP, 6);
			addSetExercise(result, HIGH_JUMP, 6);
			addSetExercise(result, ONE_LEG_JUMPS, 6);
			addSetExercise(result, JUMP_ROPE, 8);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 7);
			addSetExercise(result, BACK_FORTH_SQUAT, 6);
			addSetExercise(result, RUNNING_SPRINTER, 7);
			addSetExercise(result, SKATERS, 7);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 8);
			addSetExercise(result, SLALOM_HOPS, 9);
			addSetExercise(result, RUNNING_BURPEES, 10);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 9);
			addSetExercise(result, JUMP_SQUATS, 8);
			addSetExercise(result, FROG_JUMPS, 8);
			addSetExercise(result, JUMPING_LUNGES, 8, 4, 10);
			addSetExercise(result, HERO_JUMP, 9);
			addSetExercise(result, LOW_JUMP_JACKS, 10);
			addSetExercise(result, HIGH_JUMP, 8);
			addSetExercise(result, STAR_JUMP, 8);
			addSetExercise(result, JUMP_ROPE, 10);
			addSetExercise(result, ONE_LEG_JUMPS, 8);
			addSetExercise(result, BACK_FORTH_SQUAT, 9);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 10);
			addSetExercise(result, SKATERS, 9);
			addSetExercise(result, RUNNING_SPRINTER, 10);
			addSetExercise(result, SLALOM_HOPS, 10);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 9);
			// Third PLYOMETRIC_JUMPS pass, with values in 11–15.
			addSetExercise(result, JUMP_SQUATS, 11);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 12);
			addSetExercise(result, JUMPING_LUNGES, 11, 4, 10);
			addSetExercise(result, BURPEES, 15);
			addSetExercise(result, FROG_JUMPS, 11);
			addSetExercise(result, LOW_JUMP_JACKS, 13);
			addSetExercise(result, HERO_JUMP, 12);
			addSetExercise(result, STAR_JUMP, 11);
			addSetExercise(result, HIGH_JUMP, 11);
			addSetExercise(result, ONE_LEG_JUMPS, 11);
			addSetExercise(result, JUMP_ROPE, 13);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 12);
			addSetExercise(result, BACK_FORTH_SQUAT, 11);
			addSetExercise(result, RUNNING_SPRINTER, 12);
			addSetExercise(result, SKATERS, 12);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 13);
			addSetExercise(result, SLALOM_HOPS, 14);
			addSetExercise(result, RUNNING_BURPEES, 15);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 14);
			addSetExercise(result, JUMP_SQUATS, 13);
			addSetExercise(result, FROG_JUMPS, 13);
			addSetExercise(result, JUMPING_LUNGES, 13, 4, 10);
			addSetExercise(result, HERO_JUMP, 14);
			addSetExercise(result, LOW_JUMP_JACKS, 15);
			addSetExercise(result, HIGH_JUMP, 13);
			addSetExercise(result, STAR_JUMP, 13);
			addSetExercise(result, JUMP_ROPE, 15);
			addSetExercise(result, ONE_LEG_JUMPS, 13);
			addSetExercise(result, BACK_FORTH_SQUAT, 14);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 15);
			addSetExercise(result, SKATERS, 14);
			addSetExercise(result, RUNNING_SPRINTER, 14);
			addSetExercise(result, SLALOM_HOPS, 15);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 14);
			// Fourth PLYOMETRIC_JUMPS pass, with values in 16–20.
			addSetExercise(result, JUMP_SQUATS, 16);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 17);
			addSetExercise(result, JUMPING_LUNGES, 16, 4, 10);
			addSetExercise(result, BURPEES, 20);
			addSetExercise(result, FROG_JUMPS, 16);
			addSetExercise(result, LOW_JUMP_JACKS, 18);
			addSetExercise(result, HERO_JUMP, 17);
			addSetExercise(result, STAR_JUMP, 16);
			addSetExercise(result, HIGH_JUMP, 16);
			addSetExercise(result, ONE_LEG_JUMPS, 16);
			addSetExercise(result, JUMP_ROPE, 18);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 17);
			addSetExercise(result, BACK_FORTH_SQUAT, 16);
			addSetExercise(result, RUNNING_SPRINTER, 17);
			addSetExercise(result, SKATERS, 17);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 18);
			addSetExercise(result, SLALOM_HOPS, 19);
			addSetExercise(result, RUNNING_BURPEES, 20);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 19);
			addSetExercise(result, JUMP_SQUATS, 18);
			addSetExercise(result, FROG_JUMPS, 18);
			addSetExercise(result, JUMPING_LUNGES, 18, 4, 10);
			addSetExercise(result, HERO_JUMP, 19);
			addSetExercise(result, LOW_JUMP_JACKS, 20);
			addSetExercise(result, HIGH_JUMP, 18);
			addSetExercise(result, STAR_JUMP, 18);
			addSetExercise(result, JUMP_ROPE, 20);
			addSetExercise(result, ONE_LEG_JUMPS, 18);
			addSetExercise(result, BACK_FORTH_SQUAT, 19);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 20);
			addSetExercise(result, SKATERS, 19);
			addSetExercise(result, RUNNING_SPRINTER, 20);
			addSetExercise(result, SLALOM_HOPS, 20);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 19);
			// Fifth and last PLYOMETRIC_JUMPS pass, with values in 21–25.
			addSetExercise(result, JUMP_SQUATS, 21);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 22);
			addSetExercise(result, JUMPING_LUNGES, 21, 4, 10);
			addSetExercise(result, BURPEES, 25);
			addSetExercise(result, FROG_JUMPS, 21);
			addSetExercise(result, LOW_JUMP_JACKS, 23);
			addSetExercise(result, HERO_JUMP, 22);
			addSetExercise(result, STAR_JUMP, 21);
			addSetExercise(result, HIGH_JUMP, 21);
			addSetExercise(result, ONE_LEG_JUMPS, 21);
			addSetExercise(result, JUMP_ROPE, 23);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 22);
			addSetExercise(result, BACK_FORTH_SQUAT, 21);
			addSetExercise(result, RUNNING_SPRINTER, 22);
			addSetExercise(result, SKATERS, 22);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 23);
			addSetExercise(result, SLALOM_HOPS, 24);
			addSetExercise(result, RUNNING_BURPEES, 25);
			addSetExercise(result, SIDE_TO_SIDE_JUMP_SQUAT, 24);
			addSetExercise(result, JUMP_SQUATS, 23);
			addSetExercise(result, FROG_JUMPS, 23);
			addSetExercise(result, JUMPING_LUNGES, 23, 4, 10);
			addSetExercise(result, HERO_JUMP, 24);
			addSetExercise(result, LOW_JUMP_JACKS, 25);
			addSetExercise(result, HIGH_JUMP, 23);
			addSetExercise(result, STAR_JUMP, 23);
			addSetExercise(result, JUMP_ROPE, 25);
			addSetExercise(result, ONE_LEG_JUMPS, 23);
			addSetExercise(result, BACK_FORTH_SQUAT, 24);
			addSetExercise(result, ONE_LEG_ROPE_JUMP, 25);
			addSetExercise(result, SKATERS, 24);
			addSetExercise(result, RUNNING_SPRINTER, 24);
			addSetExercise(result, SLALOM_HOPS, 25);
			addSetExercise(result, SIDE_TO_SIDE_JUMPS, 24);
			break;
		}
		// LOW_IMPACT_CARDIO has six passes, starting at 981, 1030, 1080, 1130, 1180 and 1230, in
		// bands 1–5 up to 26–30. For example, HIP_CIRCLES runs 5, 10, 15, 20, 25, 30. The first
		// pass has 49 entries and each later pass has 50.
		case LOW_IMPACT_CARDIO: {
			addSetExercise(result, HIP_CIRCLES, 5);
			addSetExercise(result, HEISMAN_LUNGES, 3, 7, 10);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 1, 3, 10);
			addSetExercise(result, STEP_TOUCH, 2);
			addSetExercise(result, TOE_TOUCH_WALK, 2);
			addSetExercise(result, SIDE_LUNGE_MARCH, 4, 2, 10);
			addSetExercise(result, FREE_ARM_SQUAT, 3, 4, 10);
			addSetExercise(result, SQUAT_AND_REACH, 3);
			addSetExercise(result, WINDMILL, 2);
			addSetExercise(result, MARCH_AND_CLAP, 4, 0, 7);
			addSetExercise(result, BRIDGE_KICK, 3);
			addSetExercise(result, ARM_CIRCLES, 2, 0, 6);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 1, 4, 10);
			addSetExercise(result, FRONT_KICKS, 2, 0, 6);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 3, 6, 10);
			addSetExercise(result, LUNGES, 3, 6, 10);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 1, 4, 10);
			addSetExercise(result, HUNDRED_PIKE, 3, 3, 10);
			addSetExercise(result, PRISONERS_SQUAT, 1, 2, 10);
			addSetExercise(result, OVER_HEAD_CLAP, 3, 0, 5);
			addSetExercise(result, BACK_PLANK_AND_KICK, 3, 4, 10);
			addSetExercise(result, SIDE_LEG_LIFT, 2, 3, 10);
			addSetExercise(result, DIAGONAL_LUNGES, 4, 6, 10);
			addSetExercise(result, SQUATS, 2, 3, 10);
			addSetExercise(result, RUSSIAN_TWIST, 3, 4, 10);
			addSetExercise(result, SUMO_SQUAT, 2, 3, 10);
			addSetExercise(result, THE_HUNDRED, 4);
			addSetExercise(result, CORKSCREW, 2, 0, 7);
			addSetExercise(result, STEP_UPS, 3);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 3, 0, 6);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 2, 3, 10);
			addSetExercise(result, WALKING_PLANK, 4);
			addSetExercise(result, OUTER_THIGH_RAISES, 3);
			addSetExercise(result, INNER_THIGH_RAISES, 3);
			addSetExercise(result, TOE_TOUCHES, 2, 4, 10);
			addSetExercise(result, ABS_ROLLUPS, 4, 5, 10);
			addSetExercise(result, SWIMMER, 2, 5, 10);
			addSetExercise(result, PLANK_AND_REAR_KICK, 3, 3, 10);
			addSetExercise(result, REAR_LUNGES, 3, 5, 10);
			addSetExercise(result, SHOULDER_TAP_PLANK, 2, 2, 10);
			addSetExercise(result, SEATED_CORE_TWIST, 3, 1, 7);
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 5, 0, 6);
			addSetExercise(result, LEG_LIFTS, 2, 4, 10);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 3);
			addSetExercise(result, CALF_RAISES, 3);
			addSetExercise(result, SKI_SIT, 3);
			addSetExercise(result, NECK_LOOKING_AROUND, 5, 0, 4);
			addSetExercise(result, LIKE_AND_DISLIKE, 5, 0, 5);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 3, 7, 10);
			// Second LOW_IMPACT_CARDIO pass, with values in 6–10. It is the first pass with a
			// JOGGING entry.
			addSetExercise(result, HIP_CIRCLES, 10);
			addSetExercise(result, HEISMAN_LUNGES, 8, 7, 10);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 6, 3, 10);
			addSetExercise(result, STEP_TOUCH, 7);
			addSetExercise(result, TOE_TOUCH_WALK, 7);
			// JOGGING appears from the second pass on only. Because of that one extra line, later
			// passes do not line up with the first entry for entry.
			addSetExercise(result, JOGGING, 6, 4, 10);
			addSetExercise(result, SIDE_LUNGE_MARCH, 9, 2, 10);
			addSetExercise(result, FREE_ARM_SQUAT, 8, 4, 10);
			addSetExercise(result, SQUAT_AND_REACH, 8);
			addSetExercise(result, WINDMILL, 7);
			addSetExercise(result, MARCH_AND_CLAP, 9, 0, 7);
			addSetExercise(result, BRIDGE_KICK, 8);
			addSetExercise(result, ARM_CIRCLES, 7, 0, 6);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 6, 4, 10);
			addSetExercise(result, FRONT_KICKS, 7, 0, 6);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 8, 6, 10);
			addSetExercise(result, LUNGES, 8, 6, 10);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 6, 4, 10);
			addSetExercise(result, HUNDRED_PIKE, 8, 3, 10);
			addSetExercise(result, PRISONERS_SQUAT, 6, 2, 10);
			addSetExercise(result, OVER_HEAD_CLAP, 8, 0, 5);
			addSetExercise(result, BACK_PLANK_AND_KICK, 8, 4, 10);
			addSetExercise(result, SIDE_LEG_LIFT, 7, 3, 10);
			addSetExercise(result, DIAGONAL_LUNGES, 9, 6, 10);
			addSetExercise(result, SQUATS, 7, 3, 10);
			addSetExercise(result, RUSSIAN_TWIST, 8, 4, 10);
			addSetExercise(result, SUMO_SQUAT, 7, 3, 10);
			addSetExercise(result, THE_HUNDRED, 9);
			addSetExercise(result, CORKSCREW, 7, 0, 7);
			addSetExercise(result, STEP_UPS, 8);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 8, 0, 6);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 7, 3, 10);
			addSetExercise(result, WALKING_PLANK, 9);
			addSetExercise(result, OUTER_THIGH_RAISES, 8);
			addSetExercise(result, INNER_THIGH_RAISES, 8);
			addSetExercise(result, TOE_TOUCHES, 7, 4, 10);
			addSetExercise(result, ABS_ROLLUPS, 9, 5, 10);
			addSetExercise(result, SWIMMER, 7, 5, 10);
			addSetExercise(result, PLANK_AND_REAR_KICK, 8, 3, 10);
			addSetExercise(result, REAR_LUNGES, 8, 5, 10);
			addSetExercise(result, SHOULDER_TAP_PLANK, 7, 2, 10);
			addSetExercise(result, SEATED_CORE_TWIST, 8, 1, 7);
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 10, 0, 6);
			addSetExercise(result, LEG_LIFTS, 7, 4, 10);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 8);
			addSetExercise(result, CALF_RAISES, 8);
			addSetExercise(result, SKI_SIT, 8);
			addSetExercise(result, NECK_LOOKING_AROUND, 10, 0, 4);
			addSetExercise(result, LIKE_AND_DISLIKE, 10, 0, 5);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 8, 7, 10);
			// Third LOW_IMPACT_CARDIO pass, with values in 11–15. Its order matches the second
			// pass.
			addSetExercise(result, HIP_CIRCLES, 15);
			addSetExercise(result, HEISMAN_LUNGES, 13, 7, 10);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 11, 3, 10);
			addSetExercise(result, STEP_TOUCH, 12);
			addSetExercise(result, TOE_TOUCH_WALK, 12);
			addSetExercise(result, JOGGING, 11, 4, 10);
			addSetExercise(result, SIDE_LUNGE_MARCH, 14, 2, 10);
			addSetExercise(result, FREE_ARM_SQUAT, 13, 4, 10);
			addSetExercise(result, SQUAT_AND_REACH, 13);
			addSetExercise(result, WINDMILL, 12);
			addSetExercise(result, MARCH_AND_CLAP, 14, 0, 7);
			addSetExercise(result, BRIDGE_KICK, 13);
			addSetExercise(result, ARM_CIRCLES, 12, 0, 6);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 11, 4, 10);
			addSetExercise(result, FRONT_KICKS, 12, 0, 6);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 13, 6, 10);
			addSetExercise(result, LUNGES, 13, 6, 10);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 11, 4, 10);
			addSetExercise(result, HUNDRED_PIKE, 13, 3, 10);
			addSetExercise(result, PRISONERS_SQUAT, 11, 2, 10);
			addSetExercise(result, OVER_HEAD_CLAP, 13, 0, 5);
			addSetExercise(result, BACK_PLANK_AND_KICK, 13, 4, 10);
			addSetExercise(result, SIDE_LEG_LIFT, 12, 3, 10);
			addSetExercise(result, DIAGONAL_LUNGES, 14, 6, 10);
			addSetExercise(result, SQUATS, 12, 3, 10);
			addSetExercise(result, RUSSIAN_TWIST, 13, 4, 10);
			addSetExercise(result, SUMO_SQUAT, 12, 3, 10);
			addSetExercise(result, THE_HUNDRED, 14);
			addSetExercise(result, CORKSCREW, 12, 0, 7);
			addSetExercise(result, STEP_UPS, 13);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 13, 0, 6);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 12, 3, 10);
			addSetExercise(result, WALKING_PLANK, 14);
			addSetExercise(result, OUTER_THIGH_RAISES, 13);
			addSetExercise(result, INNER_THIGH_RAISES, 13);
			addSetExercise(result, TOE_TOUCHES, 12, 4, 10);
			addSetExercise(result, ABS_ROLLUPS, 14, 5, 10);
			addSetExercise(result, SWIMMER, 12, 5, 10);
			addSetExercise(result, PLANK_AND_REAR_KICK, 13, 3, 10);
			addSetExercise(result, REAR_LUNGES, 13, 5, 10);
			addSetExercise(result, SHOULDER_TAP_PLANK, 12, 2, 10);
			addSetExercise(result, SEATED_CORE_TWIST, 13, 1, 7);
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 15, 0, 6);
			addSetExercise(result, LEG_LIFTS, 12, 4, 10);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 13);
			addSetExercise(result, CALF_RAISES, 13);
			addSetExercise(result, SKI_SIT, 13);
			addSetExercise(result, NECK_LOOKING_AROUND, 15, 0, 4);
			addSetExercise(result, LIKE_AND_DISLIKE, 15, 0, 5);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 13, 7, 10);
			// Fourth LOW_IMPACT_CARDIO pass, with values in 16–20.
			addSetExercise(result, HIP_CIRCLES, 20);
			addSetExercise(result, HEISMAN_LUNGES, 18, 7, 10);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 16, 3, 10);
			addSetExercise(result, STEP_TOUCH, 17);
			addSetExercise(result, TOE_TOUCH_WALK, 17);
			addSetExercise(result, JOGGING, 16, 4, 10);
			addSetExercise(result, SIDE_LUNGE_MARCH, 19, 2, 10);
			addSetExercise(result, FREE_ARM_SQUAT, 18, 4, 10);
			addSetExercise(result, SQUAT_AND_REACH, 18);
			addSetExercise(result, WINDMILL, 17);
			addSetExercise(result, MARCH_AND_CLAP, 19, 0, 7);
			addSetExercise(result, BRIDGE_KICK, 18);
			addSetExercise(result, ARM_CIRCLES, 17, 0, 6);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 16, 4, 10);
			addSetExercise(result, FRONT_KICKS, 17, 0, 6);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 18, 6, 10);
			addSetExercise(result, LUNGES, 18, 6, 10);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 16, 4, 10);
			addSetExercise(result, HUNDRED_PIKE, 18, 3, 10);
			addSetExercise(result, PRISONERS_SQUAT, 16, 2, 10);
			addSetExercise(result, OVER_HEAD_CLAP, 18, 0, 5);
			addSetExercise(result, BACK_PLANK_AND_KICK, 18, 4, 10);
			addSetExercise(result, SIDE_LEG_LIFT, 17, 3, 10);
			addSetExercise(result, DIAGONAL_LUNGES, 19, 6, 10);
			addSetExercise(result, SQUATS, 17, 3, 10);
			addSetExercise(result, RUSSIAN_TWIST, 18, 4, 10);
			addSetExercise(result, SUMO_SQUAT, 17, 3, 10);
			addSetExercise(result, THE_HUNDRED, 19);
			addSetExercise(result, CORKSCREW, 17, 0, 7);
			addSetExercise(result, STEP_UPS, 18);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 18, 0, 6);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 17, 3, 10);
			addSetExercise(result, WALKING_PLANK, 19);
			addSetExercise(result, OUTER_THIGH_RAISES, 18);
			addSetExercise(result, INNER_THIGH_RAISES, 18);
			addSetExercise(result, TOE_TOUCHES, 17, 4, 10);
			addSetExercise(result, ABS_ROLLUPS, 19, 5, 10);
			addSetExercise(result, SWIMMER, 17, 5, 10);
			addSetExercise(result, PLANK_AND_REAR_KICK, 18, 3, 10);
			addSetExercise(result, REAR_LUNGES, 18, 5, 10);
			addSetExercise(result, SHOULDER_TAP_PLANK, 17, 2, 10);
			addSetExercise(result, SEATED_CORE_TWIST, 18, 1, 7);
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 20, 0, 6);
			addSetExercise(result, LEG_LIFTS, 17, 4, 10);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 18);
			addSetExercise(result, CALF_RAISES, 18);
			addSetExercise(result, SKI_SIT, 18);
			addSetExercise(result, NECK_LOOKING_AROUND, 20, 0, 4);
			addSetExercise(result, LIKE_AND_DISLIKE, 20, 0, 5);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 18, 7, 10);
			// Fifth LOW_IMPACT_CARDIO pass, with values in 21–25.
			addSetExercise(result, HIP_CIRCLES, 25);
			addSetExercise(result, HEISMAN_LUNGES, 23, 7, 10);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 21, 3, 10);
			addSetExercise(result, STEP_TOUCH, 22);
			addSetExercise(result, TOE_TOUCH_WALK, 22);
			addSetExercise(result, JOGGING, 21, 4, 10);
			addSetExercise(result, SIDE_LUNGE_MARCH, 24, 2, 10);
			addSetExercise(result, FREE_ARM_SQUAT, 23, 4, 10);
			addSetExercise(result, SQUAT_AND_REACH, 23);
			addSetExercise(result, WINDMILL, 22);
			addSetExercise(result, MARCH_AND_CLAP, 24, 0, 7);
			addSetExercise(result, BRIDGE_KICK, 23);
			addSetExercise(result, ARM_CIRCLES, 22, 0, 6);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 21, 4, 10);
			addSetExercise(result, FRONT_KICKS, 22, 0, 6);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 23, 6, 10);
			addSetExercise(result, LUNGES, 23, 6, 10);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 21, 4, 10);
			addSetExercise(result, HUNDRED_PIKE, 23, 3, 10);
			addSetExercise(result, PRISONERS_SQUAT, 21, 2, 10);
			addSetExercise(result, OVER_HEAD_CLAP, 23, 0, 5);
			addSetExercise(result, BACK_PLANK_AND_KICK, 23, 4, 10);
			addSetExercise(result, SIDE_LEG_LIFT, 22, 3, 10);
			addSetExercise(result, DIAGONAL_LUNGES, 24, 6, 10);
			addSetExercise(result, SQUATS, 22, 3, 10);
			addSetExercise(result, RUSSIAN_TWIST, 23, 4, 10);
			addSetExercise(result, SUMO_SQUAT, 22, 3, 10);
			addSetExercise(result, THE_HUNDRED, 24);
			addSetExercise(result, CORKSCREW, 22, 0, 7);
			addSetExercise(result, STEP_UPS, 23);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 23, 0, 6);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 22, 3, 10);
			addSetExercise(result, WALKING_PLANK, 24);
			addSetExercise(result, OUTER_THIGH_RAISES, 23);
			addSetExercise(result, INNER_THIGH_RAISES, 23);
			addSetExercise(result, TOE_TOUCHES, 22, 4, 10);
			addSetExercise(result, ABS_ROLLUPS, 24, 5, 10);
			addSetExercise(result, SWIMMER, 22, 5, 10);
			addSetExercise(result, PLANK_AND_REAR_KICK, 23, 3, 10);
			addSetExercise(result, REAR_LUNGES, 23, 5, 10);
			addSetExercise(result, SHOULDER_TAP_PLANK, 22, 2, 10);
			addSetExercise(result, SEATED_CORE_TWIST, 23, 1, 7);
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 25, 0, 6);
			addSetExercise(result, LEG_LIFTS, 22, 4, 10);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 23);
			addSetExercise(result, CALF_RAISES, 23);
			addSetExercise(result, SKI_SIT, 23);
			addSetExercise(result, NECK_LOOKING_AROUND, 25, 0, 4);
			addSetExercise(result, LIKE_AND_DISLIKE, 25, 0, 5);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 23, 7, 10);
			// Sixth and last LOW_IMPACT_CARDIO pass, with values in 26–30.
			addSetExercise(result, HIP_CIRCLES, 30);
			addSetExercise(result, HEISMAN_LUNGES, 28, 7, 10);
			addSetExercise(result, SQUAT_AND_KNEE_KICK, 26, 3, 10);
			addSetExercise(result, STEP_TOUCH, 27);
			addSetExercise(result, TOE_TOUCH_WALK, 27);
			addSetExercise(result, JOGGING, 26, 4, 10);
			addSetExercise(result, SIDE_LUNGE_MARCH, 29, 2, 10);
			addSetExercise(result, FREE_ARM_SQUAT, 28, 4, 10);
			addSetExercise(result, SQUAT_AND_REACH, 28);
			addSetExercise(result, WINDMILL, 27);
			addSetExercise(result, MARCH_AND_CLAP, 29, 0, 7);
			addSetExercise(result, BRIDGE_KICK, 28);
			addSetExercise(result, ARM_CIRCLES, 27, 0, 6);
			addSetExercise(result, KNEELED_NARROW_PUSHUPS, 26, 4, 10);
			addSetExercise(result, FRONT_KICKS, 27, 0, 6);
			addSetExercise(result, ALTERNATING_SIDE_LUNGE, 28, 6, 10);
			addSetExercise(result, LUNGES, 28, 6, 10);
			addSetExercise(result, TWISTED_MOUNTAIN_CLIMBER, 26, 4, 10);
			addSetExercise(result, HUNDRED_PIKE, 28, 3, 10);
			addSetExercise(result, PRISONERS_SQUAT, 26, 2, 10);
			addSetExercise(result, OVER_HEAD_CLAP, 28, 0, 5);
			addSetExercise(result, BACK_PLANK_AND_KICK, 28, 4, 10);
			addSetExercise(result, SIDE_LEG_LIFT, 27, 3, 10);
			addSetExercise(result, DIAGONAL_LUNGES, 29, 6, 10);
			addSetExercise(result, SQUATS, 27, 3, 10);
			addSetExercise(result, RUSSIAN_TWIST, 28, 4, 10);
			addSetExercise(result, SUMO_SQUAT, 27, 3, 10);
			addSetExercise(result, THE_HUNDRED, 29);
			addSetExercise(result, CORKSCREW, 27, 0, 7);
			addSetExercise(result, STEP_UPS, 28);
			addSetExercise(result, SINGLE_LEG_CIRCLES, 28, 0, 6);
			addSetExercise(result, KNEELED_WIDE_PUSHUPS, 27, 3, 10);
			addSetExercise(result, WALKING_PLANK, 29);
			addSetExercise(result, OUTER_THIGH_RAISES, 28);
			addSetExercise(result, INNER_THIGH_RAISES, 28);
			addSetExercise(result, TOE_TOUCHES, 27, 4, 10);
			addSetExercise(result, ABS_ROLLUPS, 29, 5, 10);
			addSetExercise(result, SWIMMER, 27, 5, 10);
			addSetExercise(result, PLANK_AND_REAR_KICK, 28, 3, 10);
			addSetExercise(result, REAR_LUNGES, 28, 5, 10);
			addSetExercise(result, SHOULDER_TAP_PLANK, 27, 2, 10);
			addSetExercise(result, SEATED_CORE_TWIST, 28, 1, 7);
			addSetExercise(result, EXTENDED_ARM_CIRCLES, 30, 0, 6);
			addSetExercise(result, LEG_LIFTS, 27, 4, 10);
			addSetExercise(result, OUTER_THIGH_BICYCLE, 28);
			addSetExercise(result, CALF_RAISES, 28);
			addSetExercise(result, SKI_SIT, 28);
			addSetExercise(result, NECK_LOOKING_AROUND, 30, 0, 4);
			addSetExercise(result, LIKE_AND_DISLIKE, 30, 0, 5);
			addSetExercise(result, KNEELED_DIAMOND_PUSHUPS, 28, 7, 10);
			break;
		}
		// Any set id without a case ends up here, and the method returns the empty list created at
		// the top.
		default:
			break;
		}
		return result;
	}
	
	/**
	 * Builds a new Exercise on each call, so a changed rest-time preference takes effect on the
	 * next call. The preference is read through the static PreferenceUtils method with the context
	 * kept from the first getInstance call. It is passed to Exercise without any scaling, unlike
	 * the value in getReadyTime.
	 */
	@Override
	public Exercise getRestExercise() {
		int restTime = PreferenceUtils.getRestTime(mContext);
		return new Exercise(R.string.rest, com.tortevex.common.R.raw.bo000_rest, restTime, true);
	}

	/**
	 * Multiplies the stored get-ready preference by 1000, so 10 gives 10000. A stored value above
	 * 2147483 would overflow int and come back negative.
	 */
	@Override
	public int getReadyTime() {
		return PreferenceUtils.getGetReadyTime(mContext) * 1000;
	}

	/**
	 * Builds the id-to-Exercise map with 90 puts, one for each exercise id constant above,
	 * including every id used in getExercises. The bo number in the resource names is unrelated to
	 * the map key: PUSH_UP_BURPEES has key 1 but uses bo076 resources. An entry's name, raw and
	 * drawable resources share one bo prefix, so rename all three together. Every entry passes 0
	 * and 30 in the same two positions.
	 */
	@Override
	protected SparseArray<Exercise> createExercises() {
		// put with a key already present replaces the value, so a duplicated id constant would
		// drop one exercise without any error.
		final SparseArray<Exercise> map = new SparseArray<Exercise>();
		// e only carries each new Exercise to its put, and each object is stored before e is
		// reassigned.
		Exercise e = new Exercise(R.string.bo076_push_up_burpees, com.tortevex.common.R.raw.bo076_push_up_burpees, com.tortevex.common.R.drawable.bo076_push_up_burpees, R.string.ccardio, 0, R.string.pstanding, 30, false, 9, 7);
		map.put(PUSH_UP_BURPEES, e);
		e = new Exercise(R.string.bo078_running_burpees, com.tortevex.common.R.raw.bo078_running_burpees, com.tortevex.common.R.drawable.bo078_running_burpees, R.string.ccardio, 0, R.string.pstanding, 30, false, 5, 6);
		map.put(RUNNING_BURPEES, e);
		e = new Exercise(R.string.bo075_burpees, com.tortevex.common.R.raw.bo075_burpees, com.tortevex.common.R.drawable.bo075_burpees, R.string.ccardio, 0, R.string.pstanding, 30, false, 7, 4);
		map.put(BURPEES, e);
		e = new Exercise(R.string.bo082_low_jump_jacks, com.tortevex.common.R.raw.bo082_low_jump_jacks, com.tortevex.common.R.drawable.bo082_low_jump_jacks, R.string.ccardio, 0, R.string.pstanding, 30, false, 7, 4);
		map.put(LOW_JUMP_JACKS, e);
		e = new Exercise(R.string.bo179_heisman_lunges, com.tortevex.common.R.raw.bo179_heisman_lunges, com.tortevex.common.R.drawable.bo179_heisman_lunges, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, true, 6, 4);
		map.put(HEISMAN_LUNGES, e);
		e = new Exercise(R.string.bo180_low_runner, com.tortevex.common.R.raw.bo180_low_runner, com.tortevex.common.R.drawable.bo180_low_runner, R.string.ccardio, 0, R.string.pstanding, 30, false, 5, 4);
		map.put(LOW_RUNNER, e);
		e = new Exercise(R.string.bo088_single_leg_hops, com.tortevex.common.R.raw.bo088_single_leg_hops, com.tortevex.common.R.drawable.bo088_single_leg_hops, R.string.ccardio, 0, R.string.pstanding, 30, false, 5, 4);
		map.put(SINGLE_LEG_HOPS, e);
		e = new Exercise(R.string.bo069_lunge_run, com.tortevex.common.R.raw.bo069_lunge_run, com.tortevex.common.R.drawable.bo069_lunge_run, R.string.ccardio, 0, R.string.pstanding, 30, false, 7, 3);
		map.put(LUNGE_RUN, e);
		e = new Exercise(R.string.bo070_cancan_jump, com.tortevex.common.R.raw.bo070_cancan_jump, com.tortevex.common.R.drawable.bo070_cancan_jump, R.string.ccardio, 0, R.string.pstanding, 30, false, 5, 1);
		map.put(CANCAN_JUMP, e);
		e = new Exercise(R.string.bo072_puppet_spin, com.tortevex.common.R.raw.bo072_puppet_spin, com.tortevex.common.R.drawable.bo072_puppet_spin, R.string.ccardio, 0, R.string.pstanding, 30, false, 6, 3);
		map.put(PUPPET_SPIN, e);
		e = new Exercise(R.string.bo079_step_touch, com.tortevex.common.R.raw.bo079_step_touch, com.tortevex.common.R.drawable.bo079_step_touch, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 8, 1);
		map.put(STEP_TOUCH, e);
		e = new Exercise(R.string.bo080_toe_touch_walk, com.tortevex.common.R.raw.bo080_toe_touch_walk, com.tortevex.common.R.drawable.bo080_toe_touch_walk, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 8, 1);
		map.put(TOE_TOUCH_WALK, e);
		e = new Exercise(R.string.bo185_cross_country_run, com.tortevex.common.R.raw.bo185_cross_country_run, com.tortevex.common.R.drawable.bo185_cross_country_run, R.string.ccardio, 0, R.string.pstanding, 30, false, 6, 4);
		map.put(CROSS_COUNTRY_RUN, e);
		e = new Exercise(R.string.bo186_scissor_run, com.tortevex.common.R.raw.bo186_scissor_run, com.tortevex.common.R.drawable.bo186_scissor_run, R.string.ccardio, 0, R.string.pstanding, 30, false, 6, 4);
		map.put(SCISSOR_RUN, e);
		e = new Exercise(R.string.bo217_jumping_jacks, com.tortevex.common.R.raw.bo217_jumping_jacks, com.tortevex.common.R.drawable.bo217_jumping_jacks, R.string.ccardio, 0, R.string.pstanding, 30, false, 9, 1);
		map.put(JUMPING_JACKS, e);
		e = new Exercise(R.string.bo228_one_leg_side_hops, com.tortevex.common.R.raw.bo228_one_leg_side_hops, com.tortevex.common.R.drawable.bo228_one_leg_side_hops, R.string.ccardio, 0, R.string.pstanding, 30, false, 5, 2);
		map.put(ONE_LEG_SIDE_HOPS, e);
		e = new Exercise(R.string.bo002_mountain_climbers, com.tortevex.common.R.raw.bo002_mountain_climbers, com.tortevex.common.R.drawable.bo002_mountain_climbers, R.string.ccardio, 0, R.string.pstanding, 30, false, 8, 2);
		map.put(MOUNTAIN_CLIMBERS, e);
		e = new Exercise(R.string.bo030_plank_ins, com.tortevex.common.R.raw.bo030_plank_ins, com.tortevex.common.R.drawable.bo030_plank_ins, R.string.ccardio, 0, R.string.pstanding, 30, false, 7, 5);
		map.put(PLANK_INS, e);
		e = new Exercise(R.string.bo031_plank_jacks, com.tortevex.common.R.raw.bo031_plank_jacks, com.tortevex.common.R.drawable.bo031_plank_jacks, R.string.ccardio, 0, R.string.pstanding, 30, false, 8, 5);
		map.put(PLANK_JACKS, e);
		e = new Exercise(R.string.bo062_squat_and_knee_kick, com.tortevex.common.R.raw.bo062_squat_and_knee_kick, com.tortevex.common.R.drawable.bo062_squat_and_knee_kick, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 6, 5);
		map.put(SQUAT_AND_KNEE_KICK, e);
		e = new Exercise(R.string.bo190_hero_jump, com.tortevex.common.R.raw.bo190_hero_jump, com.tortevex.common.R.drawable.bo190_hero_jump, R.string.ccardio, 0, R.string.pstanding, 30, false, 5, 6);
		map.put(HERO_JUMP, e);
		e = new Exercise(R.string.bo220_slalom_hops, com.tortevex.common.R.raw.bo220_slalom_hops, com.tortevex.common.R.drawable.bo220_slalom_hops, R.string.ccardio, 0, R.string.pstanding, 30, false, 6, 1);
		map.put(SLALOM_HOPS, e);
		e = new Exercise(R.string.bo221_low_jacks, com.tortevex.common.R.raw.bo221_low_jacks, com.tortevex.common.R.drawable.bo221_low_jacks, R.string.ccardio, 0, R.string.pstanding, 30, false, 8, 3);
		map.put(LOW_JACKS, e);
		e = new Exercise(R.string.bo024_side_to_side_jumps, com.tortevex.common.R.raw.bo024_side_to_side_jumps, com.tortevex.common.R.drawable.bo024_side_to_side_jumps, R.string.ccardio, 0, R.string.pstanding, 30, false, 6, 5);
		map.put(SIDE_TO_SIDE_JUMPS, e);
		e = new Exercise(R.string.bo025_jump_rope, com.tortevex.common.R.raw.bo025_jump_rope, com.tortevex.common.R.drawable.bo025_jump_rope, R.string.ccardio, 0, R.string.pstanding, 30, false, 7, 1);
		map.put(JUMP_ROPE, e);
		e = new Exercise(R.string.bo026_one_leg_rope_jump, com.tortevex.common.R.raw.bo026_one_leg_rope_jump, com.tortevex.common.R.drawable.bo026_one_leg_rope_jump, R.string.ccardio, 0, R.string.pstanding, 30, false, 7, 2);
		map.put(ONE_LEG_ROPE_JUMP, e);
		e = new Exercise(R.string.bo029_butt_kickers, com.tortevex.common.R.raw.bo029_butt_kickers, com.tortevex.common.R.drawable.bo029_butt_kickers, R.string.ccardio, 0, R.string.pstanding, 30, false, 6, 3);
		map.put(BUTT_KICKERS, e);
		e = new Exercise(R.string.bo013_jogging, com.tortevex.common.R.raw.bo013_jogging, com.tortevex.common.R.drawable.bo013_jogging, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 7, 1);
		map.put(JOGGING, e);
		e = new Exercise(R.string.bo014_running_in_place, com.tortevex.common.R.raw.bo014_running_in_place, com.tortevex.common.R.drawable.bo014_running_in_place, R.string.ccardio, 0, R.string.pstanding, 30, false, 7, 1);
		map.put(RUNNING_IN_PLACE, e);
		e = new Exercise(R.string.bo015_running_sprinter, com.tortevex.common.R.raw.bo015_running_sprinter, com.tortevex.common.R.drawable.bo015_running_sprinter, R.string.ccardio, 0, R.string.pstanding, 30, false, 6, 5);
		map.put(RUNNING_SPRINTER, e);
		e = new Exercise(R.string.bo182_side_lunge_march, com.tortevex.common.R.raw.bo182_side_lunge_march, com.tortevex.common.R.drawable.bo182_side_lunge_march, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, true, 4, 3);
		map.put(SIDE_LUNGE_MARCH, e);
		e = new Exercise(R.string.bo189_free_arm_squat, com.tortevex.common.R.raw.bo189_free_arm_squat, com.tortevex.common.R.drawable.bo189_free_arm_squat, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 3, 3);
		map.put(FREE_ARM_SQUAT, e);
		e = new Exercise(R.string.bo124_squat_and_reach, com.tortevex.common.R.raw.bo124_squat_and_reach, com.tortevex.common.R.drawable.bo124_squat_and_reach, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 5, 3);
		map.put(SQUAT_AND_REACH, e);
		e = new Exercise(R.string.bo125_windmill, com.tortevex.common.R.raw.bo125_windmill, com.tortevex.common.R.drawable.bo125_windmill, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 5, 1);
		map.put(WINDMILL, e);
		e = new Exercise(R.string.bo066_jump_planks, com.tortevex.common.R.raw.bo066_jump_planks, com.tortevex.common.R.drawable.bo066_jump_planks, R.string.ccardio, 0, R.string.pstanding, 30, false, 7, 3);
		map.put(JUMP_PLANKS, e);
		e = new Exercise(R.string.bo003_back_forth_squat, com.tortevex.common.R.raw.bo003_back_forth_squat, com.tortevex.common.R.drawable.bo003_back_forth_squat, R.string.ccardio, 0, R.string.pstanding, 30, false, 5, 4);
		map.put(BACK_FORTH_SQUAT, e);
		e = new Exercise(R.string.bo020_jumping_lunges, com.tortevex.common.R.raw.bo020_jumping_lunges, com.tortevex.common.R.drawable.bo020_jumping_lunges, R.string.ccardio, 0, R.string.pstanding, 30, false, 5, 6);
		map.put(JUMPING_LUNGES, e);
		e = new Exercise(R.string.bo022_high_jump, com.tortevex.common.R.raw.bo022_high_jump, com.tortevex.common.R.drawable.bo022_high_jump, R.string.ccardio, 0, R.string.pstanding, 30, false, 7, 6);
		map.put(HIGH_JUMP, e);
		e = new Exercise(R.string.bo023_one_leg_jumps, com.tortevex.common.R.raw.bo023_one_leg_jumps, com.tortevex.common.R.drawable.bo023_one_leg_jumps, R.string.ccardio, 0, R.string.pstanding, 30, true, 6, 1);
		map.put(ONE_LEG_JUMPS, e);
		e = new Exercise(R.string.bo027_high_knees, com.tortevex.common.R.raw.bo027_high_knees, com.tortevex.common.R.drawable.bo027_high_knees, R.string.ccardio, 0, R.string.pstanding, 30, false, 5, 5);
		map.put(HIGH_KNEES, e);
		e = new Exercise(R.string.bo081_star_jump, com.tortevex.common.R.raw.bo081_star_jump, com.tortevex.common.R.drawable.bo081_star_jump, R.string.ccardio, 0, R.string.pstanding, 30, false, 5, 6);
		map.put(STAR_JUMP, e);
		e = new Exercise(R.string.bo087_skaters, com.tortevex.common.R.raw.bo087_skaters, com.tortevex.common.R.drawable.bo087_skaters, R.string.ccardio, 0, R.string.pstanding, 30, false, 7, 8);
		map.put(SKATERS, e);
		e= new Exercise(R.string.bo012_march_and_clap, com.tortevex.common.R.raw.bo012_march_and_clap, com.tortevex.common.R.drawable.bo012_march_and_clap, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 4, 1);
		map.put(MARCH_AND_CLAP, e);
		e = new Exercise(R.string.bo077_bridge_kick, com.tortevex.common.R.raw.bo077_bridge_kick, com.tortevex.common.R.drawable.bo077_bridge_kick, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 7, 4);
		map.put(BRIDGE_KICK, e);
		e = new Exercise(R.string.bo067_side_to_side_jump_squat, com.tortevex.common.R.raw.bo067_side_to_side_jump_squat, com.tortevex.common.R.drawable.bo067_side_to_side_jump_squat, R.string.ccardio, 0, R.string.pstanding, 30, false, 6, 5);
		map.put(SIDE_TO_SIDE_JUMP_SQUAT, e);
		e = new Exercise(R.string.bo239_arm_circles, com.tortevex.common.R.raw.bo239_arm_circles, com.tortevex.common.R.drawable.bo239_arm_circles, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 5, 2);
		map.put(ARM_CIRCLES, e);
		e = new Exercise(R.string.bo005_front_kicks, com.tortevex.common.R.raw.bo005_front_kicks, com.tortevex.common.R.drawable.bo005_front_kicks, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 5, 3);
		map.put(FRONT_KICKS, e);
		e = new Exercise(R.string.bo006_lunges, com.tortevex.common.R.raw.bo006_lunges, com.tortevex.common.R.drawable.bo006_lunges, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 7, 5);
		map.put(LUNGES, e);
		e = new Exercise(R.string.bo016_rear_lunges, com.tortevex.common.R.raw.bo016_rear_lunges, com.tortevex.common.R.drawable.bo016_rear_lunges, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 7, 5);
		map.put(REAR_LUNGES, e);
		e = new Exercise(R.string.bo017_diagonal_lunges, com.tortevex.common.R.raw.bo017_diagonal_lunges, com.tortevex.common.R.drawable.bo017_diagonal_lunges, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 5, 4);
		map.put(DIAGONAL_LUNGES, e);
		e = new Exercise(R.string.bo021_jump_squats, com.tortevex.common.R.raw.bo021_jump_squats, com.tortevex.common.R.drawable.bo021_jump_squats, R.string.ccardio, 0, R.string.pstanding, 30, false, 7, 6);
		map.put(JUMP_SQUATS, e);
		e = new Exercise(R.string.bo188_twisted_mountain_climbers, com.tortevex.common.R.raw.bo188_twisted_mountain_climbers, com.tortevex.common.R.drawable.bo188_twisted_mountain_climbers, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 7, 4);
		map.put(TWISTED_MOUNTAIN_CLIMBER, e);
		e = new Exercise(R.string.bo035_hundred_pike, com.tortevex.common.R.raw.bo035_hundred_pike, com.tortevex.common.R.drawable.bo035_hundred_pike, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 6, 6);
		map.put(HUNDRED_PIKE, e);
		e = new Exercise(R.string.bo036_the_hundred, com.tortevex.common.R.raw.bo036_the_hundred, com.tortevex.common.R.drawable.bo036_the_hundred, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, false, 7, 5);
		map.put(THE_HUNDRED, e);
		e = new Exercise(R.string.bo120_over_head_clap, com.tortevex.common.R.raw.bo120_over_head_clap, com.tortevex.common.R.drawable.bo120_over_head_clap, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 4, 1);
		map.put(OVER_HEAD_CLAP, e);
		e = new Exercise(R.string.bo041_back_plank_and_kick, com.tortevex.common.R.raw.bo041_back_plank_and_kick, com.tortevex.common.R.drawable.bo041_back_plank_and_kick, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, false, 6, 6);
		map.put(BACK_PLANK_AND_KICK, e);
		e = new Exercise(R.string.bo001_side_leg_lift, com.tortevex.common.R.raw.bo001_side_leg_lift, com.tortevex.common.R.drawable.bo001_side_leg_lift, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, true, 5, 6);
		map.put(SIDE_LEG_LIFT, e);
		e = new Exercise(R.string.bo177_toe_touches, com.tortevex.common.R.raw.bo177_toe_touches, com.tortevex.common.R.drawable.bo177_toe_touches, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, false, 6, 3);
		map.put(TOE_TOUCHES, e);
		e = new Exercise(R.string.bo195_russian_twist, com.tortevex.common.R.raw.bo195_russian_twist, com.tortevex.common.R.drawable.bo195_russian_twist, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, false, 4, 4);
		map.put(RUSSIAN_TWIST, e);
		e = new Exercise(R.string.bo004_frog_jumps, com.tortevex.common.R.raw.bo004_frog_jumps, com.tortevex.common.R.drawable.bo004_frog_jumps, R.string.ccardio, 0, R.string.pstanding, 30, false, 5, 4);
		map.put(FROG_JUMPS, e);
		e = new Exercise(R.string.bo007_toe_balancing_lunge, com.tortevex.common.R.raw.bo007_toe_balancing_lunge, com.tortevex.common.R.drawable.bo007_toe_balancing_lunge, R.string.ccardio, 0, R.string.pstanding, 30, false, 4, 5);
		map.put(TOE_BALANCING_LUNGE, e);
		e = new Exercise(R.string.bo009_squats, com.tortevex.common.R.raw.bo009_squats, com.tortevex.common.R.drawable.bo009_squats, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 8, 4);
		map.put(SQUATS, e);
		e = new Exercise(R.string.bo010_prisoners_squat, com.tortevex.common.R.raw.bo010_prisoners_squat, com.tortevex.common.R.drawable.bo010_prisoners_squat, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 9, 4);
		map.put(PRISONERS_SQUAT, e);
		e = new Exercise(R.string.bo011_sumo_squat, com.tortevex.common.R.raw.bo011_sumo_squat, com.tortevex.common.R.drawable.bo011_sumo_squat, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 7, 4);
		map.put(SUMO_SQUAT, e);
		e = new Exercise(R.string.bo157_alternating_side_lunge, com.tortevex.common.R.raw.bo157_alternating_side_lunge, com.tortevex.common.R.drawable.bo157_alternating_side_lunge, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 6, 2);
		map.put(ALTERNATING_SIDE_LUNGE, e);
		e = new Exercise(R.string.bo174_corkscrew, com.tortevex.common.R.raw.bo174_corkscrew, com.tortevex.common.R.drawable.bo174_corkscrew, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, false, 5, 2);
		map.put(CORKSCREW, e);
		// This is the only entry whose position string is R.string.pspecial; all the others use
		// pstanding or psupine.
		e = new Exercise(R.string.bo198_step_ups, com.tortevex.common.R.raw.bo198_step_ups, com.tortevex.common.R.drawable.bo198_step_ups, R.string.ccardio_lowimpact, 0, R.string.pspecial, 30, false, 5, 2);
		map.put(STEP_UPS, e);
		e = new Exercise(R.string.bo039_single_leg_circles, com.tortevex.common.R.raw.bo039_single_leg_circles, com.tortevex.common.R.drawable.bo039_single_leg_circles, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, true, 7, 1);
		map.put(SINGLE_LEG_CIRCLES, e);
		e = new Exercise(R.string.bo161_bird_dog, com.tortevex.common.R.raw.bo161_bird_dog, com.tortevex.common.R.drawable.bo161_bird_dog, R.string.ccardio, 0, R.string.psupine, 30, false, 6, 2);
		map.put(BIRD_DOG, e);
		e = new Exercise(R.string.bo178_roof_kickback, com.tortevex.common.R.raw.bo178_roof_kickback, com.tortevex.common.R.drawable.bo178_roof_kickback, R.string.ccardio, 0, R.string.pstanding, 30, true, 8, 3);
		map.put(ROOF_KICKBACK, e);
		e = new Exercise(R.string.bo183_walking_plank, com.tortevex.common.R.raw.bo183_walking_plank, com.tortevex.common.R.drawable.bo183_walking_plank, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 4, 6);
		map.put(WALKING_PLANK, e);
		e = new Exercise(R.string.bo044_outer_thigh_raises, com.tortevex.common.R.raw.bo044_outer_thigh_raises, com.tortevex.common.R.drawable.bo044_outer_thigh_raises, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, true, 7, 1);
		map.put(OUTER_THIGH_RAISES, e);
		e = new Exercise(R.string.bo045_inner_thigh_raises, com.tortevex.common.R.raw.bo045_inner_thigh_raises, com.tortevex.common.R.drawable.bo045_inner_thigh_raises, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, true, 7, 1);
		map.put(INNER_THIGH_RAISES, e);
		e = new Exercise(R.string.bo138_swimmer, com.tortevex.common.R.raw.bo138_swimmer, com.tortevex.common.R.drawable.bo138_swimmer, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, false, 7, 5);
		map.put(SWIMMER, e);
		e = new Exercise(R.string.bo040_plank_and_rear_kick, com.tortevex.common.R.raw.bo040_plank_and_rear_kick, com.tortevex.common.R.drawable.bo040_plank_and_rear_kick, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, false, 7, 6);
		map.put(PLANK_AND_REAR_KICK, e);
		e = new Exercise(R.string.bo065_shoulder_tap_plank, com.tortevex.common.R.raw.bo065_shoulder_tap_plank, com.tortevex.common.R.drawable.bo065_shoulder_tap_plank, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 7, 1);
		map.put(SHOULDER_TAP_PLANK, e);
		e = new Exercise(R.string.bo129_abs_rollups, com.tortevex.common.R.raw.bo129_abs_rollups, com.tortevex.common.R.drawable.bo129_abs_rollups, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, false, 6, 5);
		map.put(ABS_ROLLUPS, e);
		e = new Exercise(R.string.bo130_seated_core_twist, com.tortevex.common.R.raw.bo130_seated_core_twist, com.tortevex.common.R.drawable.bo130_seated_core_twist, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, false, 4, 1);
		map.put(SEATED_CORE_TWIST, e);
		e = new Exercise(R.string.bo184_leg_lifts, com.tortevex.common.R.raw.bo184_leg_lifts, com.tortevex.common.R.drawable.bo184_leg_lifts, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, false, 5, 3);
		map.put(LEG_LIFTS, e);
		e = new Exercise(R.string.bo042_outer_thigh_bicycle, com.tortevex.common.R.raw.bo042_outer_thigh_bicycle, com.tortevex.common.R.drawable.bo042_outer_thigh_bicycle, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, true, 5, 1);
		map.put(OUTER_THIGH_BICYCLE, e);
		e = new Exercise(R.string.bo019_calf_raises, com.tortevex.common.R.raw.bo019_calf_raises, com.tortevex.common.R.drawable.bo019_calf_raises, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 7, 1);
		map.put(CALF_RAISES, e);
		e = new Exercise(R.string.bo086_ski_sit, com.tortevex.common.R.raw.bo086_ski_sit, com.tortevex.common.R.drawable.bo086_ski_sit, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 5, 5);
		map.put(SKI_SIT, e);
		e = new Exercise(R.string.bo084_knee_circles, com.tortevex.common.R.raw.bo084_knee_circles, com.tortevex.common.R.drawable.bo084_knee_circles, R.string.ccardio, 0, R.string.pstanding, 30, false, 6, 1);
		map.put(KNEE_CIRCLES, e);
		e = new Exercise(R.string.bo085_hip_circles, com.tortevex.common.R.raw.bo085_hip_circles, com.tortevex.common.R.drawable.bo085_hip_circles, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 6, 1);
		map.put(HIP_CIRCLES, e);
		e = new Exercise(R.string.bo093_neck_looking_around, com.tortevex.common.R.raw.bo093_neck_looking_around, com.tortevex.common.R.drawable.bo093_neck_looking_around, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 6, 1);
		map.put(NECK_LOOKING_AROUND, e);
		e = new Exercise(R.string.bo122_extended_arm_circles, com.tortevex.common.R.raw.bo122_extended_arm_circles, com.tortevex.common.R.drawable.bo122_extended_arm_circles, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 5, 1);
		map.put(EXTENDED_ARM_CIRCLES, e);
		e = new Exercise(R.string.bo143_like_and_dislike, com.tortevex.common.R.raw.bo143_like_and_dislike, com.tortevex.common.R.drawable.bo143_like_and_dislike, R.string.ccardio_lowimpact, 0, R.string.pstanding, 30, false, 4, 1);
		map.put(LIKE_AND_DISLIKE, e);
		e = new Exercise(R.string.bo212_kneeled_narrow_pushups, com.tortevex.common.R.raw.bo212_kneeled_narrow_pushups, com.tortevex.common.R.drawable.bo212_kneeled_narrow_pushups, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, false, 6, 3);
		map.put(KNEELED_NARROW_PUSHUPS, e);
		e = new Exercise(R.string.bo213_kneeled_diamond_pushups, com.tortevex.common.R.raw.bo213_kneeled_diamond_pushups, com.tortevex.common.R.drawable.bo213_kneeled_diamond_pushups, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, false, 6, 3);
		map.put(KNEELED_DIAMOND_PUSHUPS, e);
		e = new Exercise(R.string.bo215_kneeled_wide_pushups, com.tortevex.common.R.raw.bo215_kneeled_wide_pushups, com.tortevex.common.R.drawable.bo215_kneeled_wide_pushups, R.string.ccardio_lowimpact, 0, R.string.psupine, 30, false, 6, 3);
		map.put(KNEELED_WIDE_PUSHUPS, e);
		return map;
	}

	/**
	 * Returns ALTERNATING_SIDE_LUNGE (70), which has an entry in createExercises, so a lookup by
	 * this id finds an exercise.
	 */
	@Override
	public int getTestExerciseFirst() {
		return ALTERNATING_SIDE_LUNGE;
	}

	/**
	 * Returns HIGH_KNEES (43), which has an entry in createExercises, so a lookup by this id finds
	 * an exercise.
	 */
	@Override
	public int getTestExerciseSecond() {
		return HIGH_KNEES;
	}

}
