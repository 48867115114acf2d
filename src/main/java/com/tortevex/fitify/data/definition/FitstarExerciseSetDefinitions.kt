/*
 * Keeps a fixed catalogue of exercise sets, each pairing a constant from ExerciseSetDefinitions
 * with a title key and an icon name given as plain strings. The only state is the read-only list
 * held by the singleton object, which Kotlin builds once on the object's first access, so it needs
 * no setup call or call order. Entries that leave out titleRes or icon fall back on whatever
 * defaults the ExerciseSet constructor declares. Callers get the list in exactly the order written
 * here, because listOf keeps insertion order.
 */
package com.tortevex.fitify.data.definition

import com.tortevex.fitify.data.entity.ExerciseSet

/**
 * Exercise sets used by Fitstar
 */
object FitstarExerciseSetDefinitions {
    /**
     * The list holds 58 entries. Of these, 41 give both titleRes and icon, and 7 give only
     * titleRes: MORNING_WARMUP, ENERGIZE_AT_WORK, BEDTIME_STRETCH, PUSHUPS_ONLY, ARM_BLASTER,
     * MONSTER_CHEST and SQUATS_ONLY. The other 10 pass only the definition constant: A_UPPER_BODY,
     * B_LOWER_BODY and the four FEM_ and four MALE_ sets. Icon names need not be unique, so
     * STRETCHING_UPPER_BODY and OBLIQUES both use "wsetimg_upperbody_stretching". Nothing here
     * checks for repeated definition constants, so each new constant should be added only once.
     * The strings are not checked against any asset when the list is built.
     */
    val sets = listOf(

        ExerciseSet(
            ExerciseSetDefinitions.FULL_BODY,
            titleRes = "full_body",
            icon = "wsetimg_new_fullbody_strength"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.INSANE_SIX_PACK,
            titleRes = "bwcore_insane_sixpack",
            icon = "wsetimg_core"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.COMPLEX_CORE,
            titleRes = "bwcore_complex_core",
            icon = "wsetimg_complex_core"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.STRONG_BACK,
            titleRes = "bwcore_strong_back",
            icon = "wsetimg_back_and_shoulders"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.COMPLEX_LOWER_BODY,
            titleRes = "bwlegs_lower_body_complex",
            icon = "wsetimg_lower_body"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.EXPLOSIVE_POWER_JUMPS,
            titleRes = "bwlegs_explosive_power",
            icon = "wsetimg_explosive_power_jumps"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.BRAZILIAN_BUTT,
            titleRes = "bwlegs_brazilian_butt",
            icon = "wsetimg_brazilian_butt"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.COMPLEX_UPPER_BODY,
            titleRes = "bwupper_upper_body_complex",
            icon = "wsetimg_upperbody_complex"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.CHEST_AND_ARMS,
            titleRes = "bwupper_chest_and_arms",
            icon = "wsetimg_upperbody_arms"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.SHOULDERS_UPPER_BACK,
            titleRes = "bwupper_shoulders_and_upperback",
            icon = "wsetimg_upper_body_release"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.HIIT,
            titleRes = "bwcardio_high_intensity",
            icon = "wsetimg_bwcardio_high_intensity"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.LIGHT_CARDIO,
            titleRes = "bwcardio_light_cardio",
            icon = "wsetimg_bwcardio_light_cardio2"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.TABATA,
            titleRes = "wsettitle_tabata",
            icon = "wsetimg_tabata1"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.SPRINT_CARDIO,
            titleRes = "wsettitle_cardio_sprint",
            icon = "wsetimg_tabata2"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.PLYOMETRICS,
            titleRes = "bwcardio_plyometric_jumps",
            icon = "wsetimg_plyometric_jumps"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.LOW_IMPACT,
            titleRes = "bwcardio_low_impact_cardio",
            icon = "wsetimg_bwcardio_joint_friendly"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.YOGA_FULLBODY_FLEXIBILITY,
            titleRes = "yoga_fullbody_flexibility",
            icon = "wsetimg_yoga1"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.YOGA_LOWER_BODY_STRETCHING,
            titleRes = "yoga_lower_body_stretching",
            icon = "wsetimg_yoga2"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.YOGA_FLEXIBLE_BACK,
            titleRes = "yoga_flexible_back",
            icon = "wsetimg_yoga3"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.YOGA_MORNING_YOGA,
            titleRes = "yoga_morning_yoga",
            icon = "wsetimg_yoga4"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.YOGA_FOR_SLEEP,
            titleRes = "yoga_for_sleep",
            icon = "wsetimg_yoga5"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.STRETCHING_FULL_BODY,
            titleRes = "bwstretching_full_body_stretching",
            icon = "wsetimg_full_body_stretching"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.STRETCHING_UPPER_BODY,
            titleRes = "bwstretching_upper_body_stretching",
            icon = "wsetimg_upperbody_stretching"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.STRETCHING_LOWER_BODY,
            titleRes = "bwstretching_lower_body_stretching",
            icon = "wsetimg_leg_stretching"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.STRETCHING_BACK,
            titleRes = "bwstretching_back_stretching",
            icon = "wsetimg_stretch_and_release"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.WARMUP,
            titleRes = "bwwarmup_warmup",
            icon = "wsetimg_warmup"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.COOLDOWN,
            titleRes = "bwwarmup_cooldown",
            icon = "wsetimg_cooldown"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MASSAGE_FULL_BODY,
            titleRes = "full_body_rolling",
            icon = "wsetimg_foamroller_full_body"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MASSAGE_LOWER_BODY,
            titleRes = "legs_rolling",
            icon = "wsetimg_foamroller_lower"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MASSAGE_UPPER_BODY,
            titleRes = "back_rolling",
            icon = "wsetimg_foamroller_back"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MASSAGE_NECK,
            titleRes = "neck_release",
            icon = "wsetimg_foamroller_neck"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.BALANCE,
            titleRes = "wsettitle_balance_and_coordination",
            icon = "wsetimg_balance_and_coordination"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.SEVEN_MINUTE,
            titleRes = "wsettitle_seven_minute",
            icon = "wsetimg_seven1"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.A_UPPER_BODY
        ),
        ExerciseSet(
            ExerciseSetDefinitions.B_LOWER_BODY
        ),
        ExerciseSet(
            ExerciseSetDefinitions.FEM_ROUNDS
        ),
        ExerciseSet(
            ExerciseSetDefinitions.FEM_HIIT
        ),
        ExerciseSet(
            ExerciseSetDefinitions.FEM_INTERVAL_TRAINING
        ),
        ExerciseSet(
            ExerciseSetDefinitions.FEM_TABATA
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MALE_ROUNDS
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MALE_HIIT
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MALE_INTERVAL_TRAINING
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MALE_TABATA
        ),
        ExerciseSet(
            ExerciseSetDefinitions.HEALTHY_BACK,
            titleRes = "wsettitle_healthy_back",
            icon = "wsetimg_fs_set_1_healthy_back"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.HEALTHY_POSTURE,
            titleRes = "wsettitle_healthy_posture",
            icon = "wsetimg_fs_set_1_healthy_posture"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.HEALTHY_POSTURE_MORE_STRETCHING,
            titleRes = "wsettitle_healthy_posture_more_stretching",
            icon = "wsetimg_fs_set_1_healthy_posture_more_stretching"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.NECK_STRETCHING,
            titleRes = "wsettitle_neck_stretching",
            icon = "wsetimg_fs_set_1_neck_stretching"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.NECK_FIX,
            titleRes = "wsettitle_neck_fix",
            icon = "wsetimg_fs_set_1_neck_fix"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.LOSE_BELLY,
            titleRes = "wsettitle_lose_belly",
            icon = "wsetimg_fs_set_2_lose_belly"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.OBLIQUES,
            titleRes = "wsettitle_obliques",
            icon = "wsetimg_upperbody_stretching"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MORNING_WARMUP,
            titleRes = "wsettitle_warmup_morning"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.WARMUP_RUNNERS,
            titleRes = "wsettitle_warmup_runners",
            icon = "wsetimg_fs_set_10_warmup_runners"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.ENERGIZE_AT_WORK,
            titleRes = "wsettitle_energize_at_work"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.BEDTIME_STRETCH,
            titleRes = "wsettitle_bedtime_stretch"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.PUSHUPS_ONLY,
            titleRes = "bwupper_pushups_only"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.ARM_BLASTER,
            titleRes = "bwupper_huge_arms"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.MONSTER_CHEST,
            titleRes = "bwupper_huge_chest"
        ),
        ExerciseSet(
            ExerciseSetDefinitions.SQUATS_ONLY,
            titleRes = "bwlegs_squats_only"
        )
    )
}
