package com.tortevex.fitify.scheduler.data

import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.workout.ActivityExerciseSequence
import com.tortevex.fitify.data.entity.workout.CustomSequenceExercise
import com.tortevex.fitify.data.entity.workout.ExerciseInstance
import com.tortevex.fitify.data.entity.workout.ExerciseSequence
import com.tortevex.fitify.data.entity.workout.SequenceExercise
import com.tortevex.fitify.data.entity.workout.SequenceType
import com.tortevex.fitify.scheduler.data.entity.CoachingWorkoutExercise
import com.tortevex.fitify.scheduler.data.entity.CustomCoachingWorkoutExercise
import com.tortevex.fitify.scheduler.data.entity.ExerciseRounds
import com.tortevex.fitify.scheduler.data.entity.ToolBadges
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import com.tortevex.fitify.scheduler.data.entity.WorkoutRest
import com.tortevex.fitify.scheduler.data.entity.WorkoutRestSequencePreparation

class SequenceToWorkoutExercisesConverter {

    fun convert(
        sequence: ExerciseSequence,
        exerciseDatabase: List<Exercise>,
        toolBadges: ToolBadges?,
        warmup: Boolean = false
    ): List<WorkoutExercise> = when (sequence.type) {
        SequenceType.I, SequenceType.Z -> convertIZSequence(sequence, exerciseDatabase, toolBadges, warmup)
        // N sequences never receive the warmup flag, and their exercises are always built with
        // warmup false.
        SequenceType.N -> convertNSequence(sequence, exerciseDatabase, toolBadges)
    }

    private fun convertIZSequence(
        sequence: ExerciseSequence,
        exerciseDatabase: List<Exercise>,
        toolBadges: ToolBadges?,
        warmup: Boolean
    ): List<WorkoutExercise> = sequence.exercises.mapIndexed { index, sequenceExercise ->
        getExercise(exerciseDatabase, sequenceExercise)?.let { exercise ->
            sequenceExercise.instances.flatMap { instance ->
                val rounds = if (sequence.type == SequenceType.Z) {
                    // For the 2nd of 3 exercises, an instance with round 0 out of 4 instances
                    // gives sequenceIndex 2, sequenceSize 3, setIndex 1 and setCount 4. setIndex
                    // comes from the instance's round, not from its position in the list.
                    ExerciseRounds.Multiple.Sets(
                        sequenceIndex = index + 1,
                        sequenceSize = sequence.exercises.size,
                        setIndex = instance.round + 1,
                        setCount = sequenceExercise.instances.size
                    )
                } else {
                    ExerciseRounds.Unavailable
                }
                // True only for an instance equal (==) to the first instance of the first
                // exercise, which decides whether a preparation rest can be shown.
                val isFirstInstance = isFirstInstance(sequence, instance)
                val sequenceTitle = (sequence as? ActivityExerciseSequence)?.title
                val customExercise = sequenceExercise as? CustomSequenceExercise
                instance.toWorkoutExerciseWithRest(
                    exercise,
                    isFirstInstance,
                    rounds,
                    sequenceTitle,
                    toolBadges,
                    sequenceExercise.note,
                    customExercise,
                    warmup
                )
            }
        } ?: emptyList()
    }.flatten()

    /**
     * The round count is the highest round over all instances plus one, so rounds 0, 1 and 2 give
     * 3. The output is round-major: round 0 of every exercise, then round 1, and so on. An
     * exercise with no instance for a round is skipped in that round. An empty exercise list, or
     * an exercise without instances, makes maxOf throw NoSuchElementException.
     */
    private fun convertNSequence(
        sequence: ExerciseSequence,
        exerciseDatabase: List<Exercise>,
        toolBadges: ToolBadges?
    ): List<WorkoutExercise> {
        val roundCount = sequence.exercises.maxOf { sequenceExercise ->
            sequenceExercise.instances.maxOf { it.round } + 1
        }
        return (0 until roundCount).flatMap { round ->
            sequence.exercises.mapIndexedNotNull { index, sequenceExercise ->
                getExercise(exerciseDatabase, sequenceExercise)?.let { exercise ->
                    sequenceExercise.instances.find { it.round == round }?.let { instance ->
                        val rounds = ExerciseRounds.Multiple.Rounds(
                            currentRound = instance.round + 1,
                            roundCount = roundCount,
                            sequenceIndex = index + 1,
                            sequenceSize = sequence.exercises.size
                        )
                        val isFirstInstance = isFirstInstance(sequence, instance)
                        val sequenceTitle = (sequence as? ActivityExerciseSequence)?.title
                        val customExercise = sequenceExercise as? CustomSequenceExercise
                        instance.toWorkoutExerciseWithRest(
                            exercise,
                            isFirstInstance,
                            rounds,
                            sequenceTitle,
                            toolBadges,
                            sequenceExercise.note,
                            customExercise,
                            false
                        )
                    }
                }
            }
                .flatten()
        }
    }

    /**
     * A custom sequence exercise always yields an Exercise built from its own fields, so the
     * database lookup by code runs only for other exercises. A code that is not in the database
     * returns null, and callers then emit nothing for that exercise.
     */
    private fun getExercise(exerciseDatabase: List<Exercise>, sequenceExercise: SequenceExercise): Exercise? {
        return (sequenceExercise as? CustomSequenceExercise)?.let {
            getCustomExercise(it)
        } ?: exerciseDatabase.find { it.code == sequenceExercise.code }
    }

    /**
     * Exercise parameters not listed here keep their defaults.
     */
    private fun getCustomExercise(customExercise: CustomSequenceExercise) = Exercise(
        code = customExercise.code,
        title = customExercise.title,
        tool = customExercise.tool,
        hasChangeSides = customExercise.hasChangeSides,
        hasDoubleReps = customExercise.hasDoubleReps,
        isWeightSupported = customExercise.isWeightSupported
    )

    /**
     * Returns one or two steps, an optional rest followed by the exercise, and both are tagged
     * with this instance's id.
     */
    private fun ExerciseInstance.toWorkoutExerciseWithRest(
        exercise: Exercise,
        isFirstInstance: Boolean,
        rounds: ExerciseRounds,
        sequenceTitle: String?,
        toolBadges: ToolBadges?,
        exerciseNote: String?,
        customExercise: CustomSequenceExercise?,
        warmup: Boolean
    ): List<WorkoutExercise> {
        val volume = volume
        val list = mutableListOf<WorkoutExercise>()
        // A zero or negative restDuration adds no rest step.
        if (restDuration > 0) {
            // add rest time
            val rest = if ((toolBadges != null || sequenceTitle != null) && isFirstInstance) {
                WorkoutRestSequencePreparation(
                    sequenceTitle = sequenceTitle,
                    tools = toolBadges,
                    duration = restDuration,
                    instanceId = id
                )
            } else {
                WorkoutRest(restDuration, id)
            }
            list.add(rest)
        }
        // add exercise
        val workoutExercise = if (customExercise != null) {
            CustomCoachingWorkoutExercise(
                instanceId = id,
                exercise = exercise,
                duration = getReadyDuration,
                rounds = rounds,
                note = exerciseNote,
                effort = effort,
                imageUrl = customExercise.imageUrl,
                description = customExercise.description,
                volume = volume
            )
        } else {
            CoachingWorkoutExercise(
                instanceId = id,
                exercise = exercise,
                duration = getReadyDuration,
                rounds = rounds,
                note = exerciseNote,
                effort = effort,
                volume = volume,
                warmup = warmup
            )
        }
        list.add(workoutExercise)
        return list
    }

    /**
     * The safe calls turn an empty exercise list or empty instances into null, which never equals
     * the non-null instance, so the result is false.
     */
    private fun isFirstInstance(sequence: ExerciseSequence, instance: ExerciseInstance): Boolean =
        sequence.exercises.firstOrNull()
            ?.instances?.firstOrNull() == instance
}
