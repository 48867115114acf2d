/*
 * Builds a fixed catalogue of yoga exercise sets, grouped into sections, as one read-only list
 * held by a singleton. Each section is an ExerciseSetSection made from two identical strings and a
 * list of ExerciseSet entries. Each entry pairs an ExerciseSetDefinitions constant with three
 * strings: a plain one, one starting with "description_" and one starting with "wsetimg_". Some
 * entries also pass pro = true. The whole list is built once, when the object is first used. After
 * that it has no state that changes and needs no calls in any set order.
 */
package com.tortevex.fitify.data.definition

import com.tortevex.fitify.data.entity.ExerciseSet
import com.tortevex.fitify.data.entity.ExerciseSetSection

/**
 * As a Kotlin object, this holds a single shared instance, so every reader gets the same sections
 * list. The list is created when the object is first initialized, which the JVM does on first
 * access and in a thread-safe way. It is never built again after that. Any change to the catalogue
 * must be made here in code, since nothing else writes to it.
 */
object FitifyYogaExerciseSetDefinitions {

    /**
     * Holds 11 sections with 39 sets between them, kept in the order written here because listOf
     * keeps its order. Each section passes the same string twice, for example "group_tone_up",
     * "group_tone_up". Each set's strings are given apart from its constant, so they need not
     * match the constant's name. For example, YOGA_FULL_BODY_STRENGTH is paired with
     * "yoga_strength_essentials", YOGA_FLEXIBLE_BACK with the image string
     * "wsetimg_yoga_healthy_back", and YOGA_DEEP_REALAX with "yoga_deep_relax". Sets that leave
     * out pro take the ExerciseSet constructor's default. Every set in "group_weight_loss" and
     * "group_time_of_day" passes pro = true, so neither of those sections has an entry that uses
     * the default.
     */
    val sections = listOf(
        ExerciseSetSection(
            "group_essentials", "group_essentials", listOf(
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_FLEXIBILITY_ESSENTIALS,
                    "yoga_flexibility_essentials",
                    "description_yoga_flexibility_essentials",
                    "wsetimg_yoga_flexibility_essentials"
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_FULL_BODY_STRENGTH,
                    "yoga_strength_essentials",
                    "description_yoga_full_body_strength",
                    "wsetimg_yoga_strength_essentials"
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_FOR_BALANCE,
                    "yoga_balance_essentials",
                    "description_yoga_for_balance",
                    "wsetimg_yoga_balance_essentials",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_SUPINE_ESSENTIALS,
                    "yoga_supine_essentials",
                    "description_yoga_supine_essentials",
                    "wsetimg_yoga_supine_essentials",
                    pro = true
                )
            )
        ),
        ExerciseSetSection(
            "group_body_focus", "group_body_focus", listOf(
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_CHEST_OPENER,
                    "yoga_chest_opener",
                    "description_yoga_chest_opener",
                    "wsetimg_yoga_chest_opener"
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_HIP_OPENER,
                    "yoga_hip_opener",
                    "description_yoga_hip_opener",
                    "wsetimg_yoga_hip_opener"
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_UPPER_BACK_AND_NECK,
                    "yoga_upper_back_and_neck",
                    "description_yoga_upper_back_and_neck",
                    "wsetimg_yoga_upper_back_and_neck",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_BACKBENDS,
                    "yoga_backbends",
                    "description_yoga_backbends",
                    "wsetimg_yoga_backbends",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_TWISTS,
                    "yoga_twists",
                    "description_yoga_twists",
                    "wsetimg_yoga_twists",
                    pro = true
                )
            )
        ),
        ExerciseSetSection(
            "group_healthy_spine", "group_healthy_spine", listOf(
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_FLEXIBLE_BACK,
                    "yoga_flexible_back",
                    "description_yoga_flexible_back",
                    "wsetimg_yoga_healthy_back"
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_NECK_AND_SHOULDERS,
                    "yoga_neck_and_shoulders",
                    "description_yoga_neck_and_shoulders",
                    "wsetimg_yoga_neck_and_shoulders",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_UPPER_BACK,
                    "yoga_upper_back",
                    "description_yoga_upper_back",
                    "wsetimg_yoga_upper_back",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_LOWER_BACK,
                    "yoga_lower_back",
                    "description_yoga_lower_back",
                    "wsetimg_yoga_lower_back",
                    pro = true
                )
            )
        ),
        ExerciseSetSection(
            "group_keep_healthy", "group_keep_healthy", listOf(
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_OFFICE_YOGA,
                    "yoga_office_yoga",
                    "description_yoga_office_yoga",
                    "wsetimg_yoga_office_yoga"
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_SITTING_ALL_DAY,
                    "yoga_sitting_all_day",
                    "description_yoga_sitting_all_day",
                    "wsetimg_yoga_sitting_all_day",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_DETOX,
                    "yoga_detox",
                    "description_yoga_detox",
                    "wsetimg_yoga_detox",
                    pro = true
                )
            )
        ),
        ExerciseSetSection(
            "group_yoga_for_flexibility", "group_yoga_for_flexibility", listOf(
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_FULLBODY_FLEXIBILITY,
                    "yoga_fullbody_flexibility",
                    "description_yoga_fullbody_flexibility",
                    "wsetimg_full_body_flexibility"
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_LOWER_BODY_STRETCHING,
                    "yoga_lower_body_flexibility",
                    "description_yoga_lower_body_stretching",
                    "wsetimg_yoga_lower_body_flexibility"
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_UPPER_BODY_STRETCHING,
                    "yoga_stretching_upper_body",
                    "description_yoga_stretching_upper_body",
                    "wsetimg_yoga_stretching_upper_body",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_STRETCHING_SUPINE,
                    "yoga_stretching_supine",
                    "description_yoga_stretching_supine",
                    "wsetimg_yoga_stretching_supine",
                    pro = true
                )
            )
        ),
        ExerciseSetSection(
            "group_yoga_for_women", "group_yoga_for_women", listOf(
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_PERIOD,
                    "yoga_period",
                    "description_yoga_period",
                    "wsetimg_yoga_period"
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_PRENATAL,
                    "yoga_prenatal",
                    "description_yoga_pre_natal",
                    "wsetimg_yoga_prenatal",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_POST_NATAL,
                    "yoga_post_natal",
                    "description_yoga_post_natal",
                    "wsetimg_yoga_post_natal",
                    pro = true
                )
            )
        ),
        ExerciseSetSection(
            "group_tone_up", "group_tone_up", listOf(
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_FOR_STRENGTH,
                    "yoga_for_strength",
                    "description_yoga_for_strength",
                    "wsetimg_yoga_for_strength"
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_CORE_STRENGTH,
                    "yoga_core_strength",
                    "description_yoga_core_strength",
                    "wsetimg_yoga_core_strength"
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_STRONG_AND_FLEXIBLE,
                    "yoga_strong_and_flexible",
                    "description_yoga_strong_and_flexible",
                    "wsetimg_yoga_strong_and_flexible",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_BALANCE_AND_STRENGTH,
                    "yoga_balance_and_strength",
                    "description_yoga_balance_and_strength",
                    "wsetimg_yoga_balance_and_strength",
                    pro = true
                )
            )
        ),
        ExerciseSetSection(
            "group_weight_loss", "group_weight_loss", listOf(
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_BURN,
                    "yoga_burn",
                    "description_yoga_burn",
                    "wsetimg_yoga_burn",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_BIKINI_BURN,
                    "yoga_bikini_burn",
                    "description_yoga_bikini_burn",
                    "wsetimg_yoga_bikini_burn",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_BURN_AND_CORE,
                    "yoga_burn_and_core",
                    "description_yoga_burn_and_core",
                    "wsetimg_yoga_burn_and_core",
                    pro = true
                )
            )
        ),
        ExerciseSetSection(
            "group_time_of_day", "group_time_of_day", listOf(
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_MORNING_YOGA,
                    "yoga_morning_yoga",
                    "description_yoga_morning_yoga",
                    "wsetimg_yoga_morning_yoga",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_FOR_SLEEP,
                    "yoga_for_sleep",
                    "description_yoga_for_sleep",
                    "wsetimg_yoga_for_sleep",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_PRODUCTIVE_DAY,
                    "yoga_productive_day",
                    "description_yoga_productive_day",
                    "wsetimg_yoga_productive_day",
                    pro = true
                )
            )
        ),
        ExerciseSetSection(
            "group_yoga_for_better_mood", "group_yoga_for_better_mood", listOf(
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_HAPPINESS,
                    "yoga_happiness",
                    "description_yoga_happiness",
                    "wsetimg_yoga_happiness"
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_ENERGY_BOOSTER,
                    "yoga_energy_booster",
                    "description_yoga_energy_booster",
                    "wsetimg_yoga_energy_booster",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_DEEP_REALAX,
                    "yoga_deep_relax",
                    "description_yoga_deep_relax",
                    "wsetimg_yoga_deep_relax",
                    pro = true
                )
            )
        ),
        ExerciseSetSection(
            "group_yoga_for_sports", "group_yoga_for_sports", listOf(
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_RUNNERS_PERFORMANCE,
                    "yoga_runners_performance",
                    "description_yoga_runners_performance",
                    "wsetimg_yoga_runners_performance",
                    pro = true
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_RUNNERS_AFTER,
                    "yoga_runners_after",
                    "description_yoga_runners_after",
                    "wsetimg_yoga_runners_after"
                ),
                ExerciseSet(
                    ExerciseSetDefinitions.YOGA_CYCLISTS,
                    "yoga_cyclists",
                    "description_yoga_cyclists",
                    "wsetimg_yoga_cyclists"
                )
            )
        )
    )

}
