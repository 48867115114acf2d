/*
 * Estimates workout calories and adjusts a user's strength, cardio and flexibility scores after a
 * session rated by difficulty. Both ability updates add one offset to the session's main ability
 * and another to the other two. Each then passes every score through clipToRange with bounds 0 and
 * 100. updateUserAbility reacts only to difficulties 1 and 3. updateUserAbilityV3 takes its
 * offsets from getAbilityOffsetV3, which also reacts to 0 and 4.
 */
@file:JvmName("WorkoutUtils")

package com.tortevex.fitify.util

import com.tortevex.fitify.data.entity.Ability
import com.tortevex.fitify.data.entity.UserAbility
import kotlin.math.roundToInt

private const val WARMUP_COEFFICIENT = 0.6f
/**
 * Named difficulty codes are 0, 1, 3 and 4; 2 and any other value add nothing in both update
 * functions.
 */
private const val DIFFICULTY_TOO_EASY = 0
private const val DIFFICULTY_EASY = 1

private const val DIFFICULTY_HARD = 3
private const val DIFFICULTY_TOO_HARD = 4

private const val MAIN_ABILITY_STEP = 5
private const val MARGINAL_ABILITY_STEP = 1

fun getWorkoutCalories(
    warmupDuration: Int,
    workoutDuration: Int,
    weight: Double,
    calorieCoefficient: Float
): Int {
    // Each duration is divided by 60, with warmup weighted by 0.6 and workout weighted by
    // calorieCoefficient. E.g. weight 70, workout 30, warmup 10 and coefficient 1.0 give 70 × 0.14
    // × (0.5 + 0.1) = 5.88, which rounds to 6.
    return (weight * 0.14f * (workoutDuration / 60f * calorieCoefficient + warmupDuration / 60f * WARMUP_COEFFICIENT)).roundToInt()
}

fun updateUserAbility(
    ability: UserAbility,
    sessionCount: Int,
    mainAbility: Ability,
    difficulty: Int
): UserAbility {
    var strength = ability.strength
    var cardio = ability.cardio
    var flexibility = ability.flexibility

    // Only 1 and 3 move scores here; 0, 2, 4 and any other value leave all three unchanged apart
    // from the clipping.
    val difficultyModifier = when (difficulty) {
        DIFFICULTY_EASY -> 1
        DIFFICULTY_HARD -> -1
        else -> 0
    }
    // Early sessions move scores faster. With difficulty 1 and sessionCount 1, the main ability
    // gains 1 × 5 × 4 = 20 and each marginal one gains 1 × 20 = 20. At session 2 both gains are
    // 10, and from session 3 on they drop to 5 and 1.
    val mainAbilityMultiplier = when (sessionCount) {
        1 -> 4
        2 -> 2
        else -> 1
    }
    val marginalAbilityMultiplier = when (sessionCount) {
        1 -> 20
        2 -> 10
        else -> 1
    }
    when (mainAbility) {
        Ability.STRENGTH -> {
            strength += difficultyModifier * MAIN_ABILITY_STEP * mainAbilityMultiplier
            cardio += difficultyModifier * marginalAbilityMultiplier
            flexibility += difficultyModifier * marginalAbilityMultiplier
        }
        Ability.CARDIO -> {
            strength += difficultyModifier * marginalAbilityMultiplier
            cardio += difficultyModifier * MAIN_ABILITY_STEP * mainAbilityMultiplier
            flexibility += difficultyModifier * marginalAbilityMultiplier
        }
        Ability.FLEXIBILITY -> {
            strength += difficultyModifier * marginalAbilityMultiplier
            cardio += difficultyModifier * marginalAbilityMultiplier
            flexibility += difficultyModifier * MAIN_ABILITY_STEP * mainAbilityMultiplier
        }
        else -> {
            // do nothing
        }
    }
    return UserAbility(
        strength.clipToRange(minRange = 0, maxRange = 100),
        cardio.clipToRange(minRange = 0, maxRange = 100),
        flexibility.clipToRange(minRange = 0, maxRange = 100)
    )
}

fun updateUserAbilityV3(
    ability: UserAbility,
    sessionCount: Int,
    mainAbility: Ability,
    difficulty: Int
): UserAbility {
    var strength = ability.strength
    var cardio = ability.cardio
    var flexibility = ability.flexibility

    val mainAbilityOffset = getAbilityOffsetV3(difficulty, sessionCount, true)
    val marginalAbilityOffset = getAbilityOffsetV3(difficulty, sessionCount, false)
    when (mainAbility) {
        Ability.STRENGTH -> {
            strength += mainAbilityOffset
            cardio += marginalAbilityOffset
            flexibility += marginalAbilityOffset
        }
        Ability.CARDIO -> {
            strength += marginalAbilityOffset
            cardio += mainAbilityOffset
            flexibility += marginalAbilityOffset
        }
        Ability.FLEXIBILITY -> {
            strength += marginalAbilityOffset
            cardio += marginalAbilityOffset
            flexibility += mainAbilityOffset
        }
        else -> {
            // do nothing
        }
    }
    return UserAbility(
        strength.clipToRange(minRange = 0, maxRange = 100),
        cardio.clipToRange(minRange = 0, maxRange = 100),
        flexibility.clipToRange(minRange = 0, maxRange = 100)
    )
}

private fun getAbilityOffsetV3(
    difficulty: Int,
    sessionCount: Int,
    mainAbility: Boolean
): Int {
    val difficultyModifier = when (difficulty) {
        DIFFICULTY_TOO_EASY, DIFFICULTY_EASY -> 1
        DIFFICULTY_HARD, DIFFICULTY_TOO_HARD -> -1
        else -> 0
    }
    // Extreme ratings get double the offsets of mild ones. E.g. difficulty 4 at session 3 gives -6
    // for the main ability and -2 for the others, while difficulty 1 there gives +3 and +1.
    if (difficulty == DIFFICULTY_TOO_EASY || difficulty == DIFFICULTY_TOO_HARD) {
        val offset = when (sessionCount) {
            1 -> 20
            2 -> 10
            else -> if (mainAbility) 6 else 2
        }
        return offset * difficultyModifier
    } else if (difficulty == DIFFICULTY_EASY || difficulty == DIFFICULTY_HARD) {
        val offset = when (sessionCount) {
            1 -> 10
            2 -> 5
            else -> if (mainAbility) 3 else 1
        }
        return offset * difficultyModifier
    } else {
        return 0
    }
}
