/*
 * Converts raw values in kilograms, kilometres, seconds and repetitions, plus exercise sets, into
 * UnitQuantity objects. Each one holds the raw number, a formatted label and a unit qualifier.
 * Every call and every private unit getter reads unitSystemResolver.current afresh, so a change of
 * unit system applies on the next call with nothing cached.
 */
package com.tortevex.fitify.domain.internal

import com.tortevex.fitify.data.entity.UnitQuantity
import com.tortevex.fitify.domain.UnitSystemResolver
import com.tortevex.fitify.domain.formatter.DecimalFormatter
import com.tortevex.fitify.domain.formatter.DistanceOperator
import com.tortevex.fitify.domain.formatter.DurationOperator
import com.tortevex.fitify.domain.formatter.UnitOperator
import com.tortevex.fitify.domain.formatter.WeightOperator
import com.tortevex.fitify.exercise.ExerciseSet
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class UnitOperatorImpl(
    private val unitSystemResolver: UnitSystemResolver,
) : UnitOperator {

    companion object {
        private const val REPS_DELIMITER = "×"
        private const val DURATION_SET_DELIMITER = "•"
    }

    override fun quantifyWeight(weightInKg: Double): UnitQuantity {
        return UnitQuantity(
            quantity = weightInKg,
            unitLabel = WeightOperator.formatFromKg(weightInKg, unitSystem = unitSystemResolver.current),
            unitQualifier = weightUnit
        )
    }

    /**
     * The quantity is indicator times weight; for example, Reps with indicator 10 and weight 20
     * gives 200. The exhaustive when handles only Reps and Duration, so a new ExerciseSet subtype
     * must be added here. The Duration label embeds the UnitQuantity returned by quantifyDuration.
     */
    override fun quantifyExerciseSet(set: ExerciseSet): UnitQuantity {
        val formattedWeightLabel = WeightOperator.formatFromKg(set.weight, unitSystem = unitSystemResolver.current)
        return UnitQuantity(
            quantity = set.indicator * set.weight,
            unitLabel = when (set) {
                is ExerciseSet.Reps -> "${set.indicator} $REPS_DELIMITER $formattedWeightLabel"
                is ExerciseSet.Duration -> "${quantifyDuration(set.indicator)} $DURATION_SET_DELIMITER $formattedWeightLabel"
            },
            unitQualifier = weightUnit
        )
    }

    override fun quantifyDistance(distanceInKm: Double): UnitQuantity {
        return UnitQuantity(
            quantity = distanceInKm,
            unitLabel = DistanceOperator.formatFromKm(distanceInKm, unitSystemResolver.current),
            unitQualifier = distanceUnit
        )
    }

    /**
     * The qualifier is empty from 60 seconds upward; for example, 59 gets the localised duration
     * unit and 60 gets "".
     */
    override fun quantifyDuration(durationInSeconds: Int): UnitQuantity {
        val quantity = durationInSeconds.toDouble()
        return UnitQuantity(
            quantity = quantity,
            unitLabel = DurationOperator.format(durationInSeconds),
            unitQualifier = if (durationInSeconds >= 1.0.toDuration(DurationUnit.MINUTES).inWholeSeconds) "" else durationUnit
        )
    }

    /**
     * Reps are formatted to one decimal place, and the "×" delimiter serves as the qualifier.
     */
    override fun quantifyReps(reps: Double): UnitQuantity {
        val formattedReps = DecimalFormatter.format(reps, 1)
        return UnitQuantity(
            quantity = reps,
            unitLabel = formattedReps,
            unitQualifier = REPS_DELIMITER
        )
    }

    /**
     * This extension form simply delegates to quantifyExerciseSet.
     */
    override fun ExerciseSet.quantify() = quantifyExerciseSet(this)

    /**
     * These getters re-query the resolver on every access rather than storing the unit.
     */
    private val weightUnit get() = unitSystemResolver.localisedWeightUnitOf(unitSystemResolver.current)

    private val distanceUnit get() = unitSystemResolver.localisedDistanceUnitOf(unitSystemResolver.current)

    private val durationUnit get() = unitSystemResolver.localisedDurationUnitOf(unitSystemResolver.current)
}
