/*
 * Builds a fixed, read-only catalog of workout sets grouped first by category and then by section,
 * and holds it on a singleton object for the rest of the program to read. Each set pairs an
 * ExerciseSetDefinitions constant with string keys for a title, a description and an image, and
 * sometimes with boolean flags. Sections carry a string id, sometimes a second string, and an
 * ordered list of sets. The whole structure is built once, when the object is first accessed, and
 * has no methods and no mutable state, so no order of calls is required.
 */
package com.tortevex.fitify.data.definition

import com.tortevex.fitify.data.entity.ExerciseSet
import com.tortevex.fitify.data.entity.ExerciseSetCategory
import com.tortevex.fitify.data.entity.ExerciseSetSection

/**
 * As a Kotlin object this is a single JVM-wide instance, initialized on first access to any
 * member, with class-initialization locking, so the catalog is built exactly once and the same map
 * instance is returned to every caller. Editing the literal below is the only way to change the
 * catalog: there is no setter or loader, and the declared Map type exposes no mutating methods.
 */
object FitifyWorkoutsExerciseSetDefinitions {

    /**
     * mapOf keeps insertion order, so iteration yields STRENGTH, CARDIO, STRETCHING, SPECIAL,
     * HIDDEN in that order, and list order fixes section and set order within each. A repeated
     * category key would keep only the last entry. Set counts per category are 10, 6, 9, 8 and 10,
     * for 43 in total. Booleans after the image key are bound by position in some entries (false,
     * true; or a lone true) and by name (women = true) in others, so reordering ExerciseSet's
     * parameters would silently change what the positional ones mean. Every HIDDEN entry passes
     * only a definition, so its other fields come from ExerciseSet's defaults.
     */
    val categories = mapOf<ExerciseSetCategory, List<ExerciseSetSection>>(
        ExerciseSetCategory.STRENGTH to listOf(
            ExerciseSetSection(
                id = "group_full_body",
                sets = listOf(
                    ExerciseSet(
                        ExerciseSetDefinitions.FULL_BODY, "full_body", "description_full_body",
                        "wsetimg_new_fullbody_strength", false, true
                    )
                )
            ),
            ExerciseSetSection(
                "group_abs_core", "group_abs_core",
                listOf(
                    ExerciseSet(
                        ExerciseSetDefinitions.INSANE_SIX_PACK,
                        "bwcore_insane_sixpack",
                        "description_insane_six_pack",
                        "wsetimg_core"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.COMPLEX_CORE,
                        "bwcore_complex_core",
                        "description_complex_core",
                        "wsetimg_complex_core",
                        women = true
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.STRONG_BACK,
                        "bwcore_strong_back",
                        "description_strong_back",
                        "wsetimg_back_and_shoulders"
                    )
                )
            ),
            ExerciseSetSection(
                "group_lower_body", "group_lower_body",
                listOf(
                    ExerciseSet(
                        ExerciseSetDefinitions.COMPLEX_LOWER_BODY,
                        "bwlegs_lower_body_complex",
                        "description_complex_lower_body",
                        "wsetimg_lower_body",
                        women = true
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.EXPLOSIVE_POWER_JUMPS,
                        "bwlegs_explosive_power",
                        "description_explosive_power_jumps",
                        "wsetimg_explosive_power_jumps"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.BRAZILIAN_BUTT,
                        "bwlegs_brazilian_butt",
                        "description_brazilian_butt",
                        "wsetimg_brazilian_butt"
                    )
                )
            ),
            ExerciseSetSection(
                "group_upper_body", "group_upper_body",
                listOf(
                    ExerciseSet(
                        ExerciseSetDefinitions.COMPLEX_UPPER_BODY,
                        "bwupper_upper_body_complex",
                        "description_complex_upper_body",
                        "wsetimg_upperbody_complex",
                        women = true
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.CHEST_AND_ARMS,
                        "bwupper_chest_and_arms",
                        "description_chest_and_arms",
                        "wsetimg_upperbody_arms"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.SHOULDERS_UPPER_BACK,
                        "bwupper_shoulders_and_upperback",
                        "description_shoulders_upper_back",
                        "wsetimg_upper_body_release"
                    )
                )
            )
        ),
        ExerciseSetCategory.CARDIO to listOf(
            ExerciseSetSection(
                id = "group_cardio",
                sets = listOf(
                    ExerciseSet(
                        ExerciseSetDefinitions.HIIT, "bwcardio_high_intensity", "description_hiit",
                        "wsetimg_bwcardio_high_intensity"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.LIGHT_CARDIO,
                        "bwcardio_light_cardio",
                        "description_light_cardio",
                        "wsetimg_bwcardio_light_cardio2"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.TABATA, "wsettitle_tabata", "description_tabata",
                        "wsetimg_tabata1", women = true
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.SPRINT_CARDIO,
                        "wsettitle_cardio_sprint",
                        "description_paleo_run",
                        "wsetimg_tabata2",
                        women = true
                    )
                )
            ),
            ExerciseSetSection(
                "group_special", "group_special",
                listOf(
                    ExerciseSet(
                        ExerciseSetDefinitions.PLYOMETRICS, "bwcardio_plyometric_jumps",
                        "description_plyometrics", "wsetimg_plyometric_jumps"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.LOW_IMPACT, "bwcardio_low_impact_cardio",
                        "description_low_impact", "wsetimg_bwcardio_joint_friendly"
                    )
                )
            )
        ),
        ExerciseSetCategory.STRETCHING to listOf(
            ExerciseSetSection(
                id = "group_yoga_fullbody",
                sets = listOf(
                    ExerciseSet(
                        ExerciseSetDefinitions.YOGA_FULLBODY_FLEXIBILITY,
                        "yoga_fullbody_flexibility",
                        "description_yoga_fullbody_flexibility",
                        "wsetimg_yoga1",
                        false,
                        true
                    )
                )
            ),
            ExerciseSetSection(
                id = "group_yoga",
                sets = listOf(
                    ExerciseSet(
                        ExerciseSetDefinitions.YOGA_LOWER_BODY_STRETCHING,
                        "yoga_lower_body_stretching",
                        "description_yoga_lower_body_stretching",
                        "wsetimg_yoga2"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.YOGA_FLEXIBLE_BACK,
                        "yoga_flexible_back",
                        "description_yoga_flexible_back",
                        "wsetimg_yoga3"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.YOGA_MORNING_YOGA,
                        "yoga_morning_yoga",
                        "description_yoga_morning_yoga",
                        "wsetimg_yoga4",
                        women = true
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.YOGA_FOR_SLEEP,
                        "yoga_for_sleep",
                        "description_yoga_for_sleep",
                        "wsetimg_yoga5",
                        women = true
                    )
                )
            ),
            ExerciseSetSection(
                "group_stretching", "group_classic_stretching",
                listOf(
                    ExerciseSet(
                        ExerciseSetDefinitions.STRETCHING_FULL_BODY,
                        "bwstretching_full_body_stretching",
                        "description_stretching_full_body", "wsetimg_full_body_stretching"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.STRETCHING_UPPER_BODY,
                        "bwstretching_upper_body_stretching",
                        "description_stretching_upper_body", "wsetimg_upperbody_stretching"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.STRETCHING_LOWER_BODY,
                        "bwstretching_lower_body_stretching",
                        "description_stretching_lower_body", "wsetimg_leg_stretching"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.STRETCHING_BACK, "bwstretching_back_stretching",
                        "description_stretching_back", "wsetimg_stretch_and_release"
                    )
                )
            )
        ),
        ExerciseSetCategory.SPECIAL to listOf(
            ExerciseSetSection(
                id = "group_warmup_and_cooldown",
                sets = listOf(
                    ExerciseSet(
                        ExerciseSetDefinitions.WARMUP,
                        "bwwarmup_warmup",
                        "description_warmup",
                        "wsetimg_warmup"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.COOLDOWN,
                        "bwwarmup_cooldown",
                        "description_cooldown",
                        "wsetimg_cooldown"
                    )
                )
            ),
            ExerciseSetSection(
                "group_massages", "group_massages",
                listOf(
                    ExerciseSet(
                        ExerciseSetDefinitions.MASSAGE_FULL_BODY, "full_body_rolling",
                        "description_massage_full_body", "wsetimg_foamroller_full_body"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.MASSAGE_LOWER_BODY, "legs_rolling",
                        "description_massage_lower_body", "wsetimg_foamroller_lower", true
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.MASSAGE_UPPER_BODY, "back_rolling",
                        "description_massage_upper_body", "wsetimg_foamroller_back"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.MASSAGE_NECK, "neck_release",
                        "description_massage_neck", "wsetimg_foamroller_neck", true
                    )
                )
            ),
            ExerciseSetSection(
                "group_other", "group_other",
                listOf(
                    ExerciseSet(
                        ExerciseSetDefinitions.BALANCE,
                        "wsettitle_balance_and_coordination",
                        "description_balance",
                        "wsetimg_balance_and_coordination"
                    ),
                    ExerciseSet(
                        ExerciseSetDefinitions.SEVEN_MINUTE, "wsettitle_seven_minute",
                        "description_seven_minute", "wsetimg_seven1"
                    )
                )
            )
        ),
        ExerciseSetCategory.HIDDEN to listOf(
            ExerciseSetSection(
                id = "hidden",
                sets = listOf(
                    ExerciseSet(ExerciseSetDefinitions.A_UPPER_BODY),
                    ExerciseSet(ExerciseSetDefinitions.B_LOWER_BODY),
                    ExerciseSet(ExerciseSetDefinitions.FEM_ROUNDS),
                    ExerciseSet(ExerciseSetDefinitions.FEM_HIIT),
                    ExerciseSet(ExerciseSetDefinitions.FEM_INTERVAL_TRAINING),
                    ExerciseSet(ExerciseSetDefinitions.FEM_TABATA),
                    ExerciseSet(ExerciseSetDefinitions.MALE_ROUNDS),
                    ExerciseSet(ExerciseSetDefinitions.MALE_HIIT),
                    ExerciseSet(ExerciseSetDefinitions.MALE_INTERVAL_TRAINING),
                    ExerciseSet(ExerciseSetDefinitions.MALE_TABATA)
                )
            )
        )
    )

}
