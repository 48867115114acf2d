/*
 * Builds a Plan from a loosely typed document map and picks a recommended plan code for a user.
 * fromDocument reads the progress and settings sub-maps independently and falls back to freshly
 * constructed defaults for either one that is missing or not a map. The three duration defaults
 * reach PlanSettings on both paths. getRecommendedPlan works on its own and maps a goal and a
 * beginner check to a plan code string.
 */
package com.tortevex.fitify.planscheduler.entity

import com.tortevex.fitify.data.entity.PlanProgress
import com.tortevex.fitify.data.entity.UserAbility
import com.tortevex.fitify.data.entity.UserProfile

class Plan(val progress: PlanProgress, val settings: PlanSettings) {

    companion object {
        private const val KEY_PROGRESS = "progress"
        private const val KEY_SETTINGS = "settings"

        fun fromDocument(
            doc: Map<*, *>?,
            defaultWarmupDuration: PlanWarmupDuration,
            defaultWorkoutDuration: PlanWorkoutDuration,
            defaultRecoveryDuration: PlanRecoveryDuration
        ): Plan {
            // A null doc, a missing key or a non-map value all give an empty PlanProgress instead
            // of failing.
            val progress = when (val progressMap = doc?.get(KEY_PROGRESS)) {
                is Map<*, *> -> PlanProgress.fromDocument(progressMap)
                else -> PlanProgress()
            }
            val settings = when (val settingsMap = doc?.get(KEY_SETTINGS)) {
                is Map<*, *> -> PlanSettings.fromDocument(
                    settingsMap,
                    defaultWarmupDuration,
                    defaultWorkoutDuration,
                    defaultRecoveryDuration
                )
                else -> PlanSettings(
                    defaultWarmupDuration = defaultWarmupDuration,
                    defaultWorkoutDuration = defaultWorkoutDuration,
                    defaultRecoveryDuration = defaultRecoveryDuration
                )
            }
            return Plan(progress, settings)
        }

        fun getRecommendedPlan(goal: UserProfile.Goal, fitness: UserProfile.Fitness, ability: UserAbility): String {
            // Dividing by 3.0 keeps the fraction, so abilities 29, 30 and 31 average to exactly
            // 30.0, which is not below 30.
            val abilityAverage = (ability.cardio + ability.flexibility + ability.strength) / 3.0
            // Either condition alone marks the user as a beginner, so NOT_VERY_FIT wins even with
            // high ability scores.
            val isBeginners = fitness == UserProfile.Fitness.NOT_VERY_FIT || abilityAverage < 30
            return when (goal) {
                UserProfile.Goal.LOSE_FAT -> if (isBeginners) "weight_loss_starter" else "super_cardio_burner"
                UserProfile.Goal.GET_FITTER -> if (isBeginners) "fit_life_starter" else "full_stack_fitness"
                UserProfile.Goal.GAIN_MUSCLE -> if (isBeginners) "muscle_starter" else "full_body_gainer"
                // An UNKNOWN goal ignores the beginner check and always gets the starter code.
                UserProfile.Goal.UNKNOWN -> "fit_life_starter"
            }
        }
    }
}
