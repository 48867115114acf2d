/*
 * Turns each recorded instance of an exercise into a display snapshot that pairs a formatted
 * target with a formatted completed value. The single invoke operator branches on five Instances
 * variants: three non-weighted kinds (distance, duration, reps) and two weighted kinds (duration,
 * reps). Each branch maps its data list one-to-one, so the output keeps the input's order and
 * size. All text comes from the injected UnitOperator: non-weighted kinds use the dedicated
 * quantify calls, and weighted kinds wrap their amount and weight in an ExerciseSet.
 */
package com.tortevex.fitify.domain.internal.exercise

import com.tortevex.fitify.domain.formatter.UnitOperator
import com.tortevex.fitify.exercise.ExerciseAggregators
import com.tortevex.fitify.exercise.ExerciseSet
import com.tortevex.fitify.exercise.ExerciseSnapshot.Instances
import com.tortevex.fitify.exercise.InstanceSnapshot
import com.tortevex.fitify.util.orZero

/**
 * Holds no state besides the UnitOperator, so one instance can format any number of Instances
 * values.
 */
internal class BuildInstanceSnapshot(
    private val unitOperator: UnitOperator,
) {
    // The recorded values are provided by extensions in ExerciseAggregators.
    operator fun invoke(instances: Instances): List<InstanceSnapshot> = with(ExerciseAggregators) {
        // The recorded getters come from ExerciseAggregators, while the targets read the
        // instance's own fields through orZero.
        when (instances) {
            is Instances.NonWeighted.Distance -> instances.data.map {
                // Distance is compared as a Double against 0.0, while the other kinds compare
                // integers against 0.
                InstanceSnapshot(
                    target = unitOperator.quantifyDistance(it.distance.orZero())
                        .format(),
                    completed = unitOperator.quantifyDistance(it.getRecordedDistance())
                        .format(),
                    isNotStarted = it.getRecordedDistance() == 0.0,
                )
            }

            is Instances.NonWeighted.Duration -> instances.data.map {
                InstanceSnapshot(
                    target = unitOperator.quantifyDuration(it.duration.orZero())
                        .format(),
                    completed = unitOperator.quantifyDuration(it.getRecordedDuration())
                        .format(),
                    isNotStarted = it.getRecordedDuration() == 0,
                )
            }

            is Instances.NonWeighted.Reps -> instances.data.map {
                InstanceSnapshot(
                    target = unitOperator.quantifyReps(it.reps.orZero())
                        .format(),
                    completed = unitOperator.quantifyReps(it.getRecordedReps())
                        .format(),
                    isNotStarted = it.getRecordedReps() == 0,
                )
            }

            is Instances.Weighted.Duration -> instances.data.map {
                // Only the recorded duration decides isNotStarted, so a set with weight 20 and
                // duration 0 is still reported as not started.
                InstanceSnapshot(
                    target = unitOperator.quantify(
                        ExerciseSet.Duration(
                            duration = it.duration.orZero(),
                            weight = it.weight.orZero(),
                        )
                    ).format(),
                    completed = unitOperator.quantify(
                        ExerciseSet.Duration(
                            duration = it.getRecordedDuration(),
                            weight = it.getRecordedWeight(),
                        )
                    ).format(),
                    isNotStarted = it.getRecordedDuration() == 0,
                )
            }

            is Instances.Weighted.Reps -> instances.data.map {
                // The target and completed values are built the same way from the planned and
                // recorded reps and weight, so both strings use one format.
                InstanceSnapshot(
                    target = unitOperator.quantify(
                        ExerciseSet.Reps(
                            reps = it.reps.orZero(),
                            weight = it.weight.orZero(),
                        )
                    ).format(),
                    completed = unitOperator.quantify(
                        ExerciseSet.Reps(
                            reps = it.getRecordedReps(),
                            weight = it.getRecordedWeight(),
                        )
                    ).format(),
                    isNotStarted = it.getRecordedReps() == 0,
                )
            }
        }
    }
}
