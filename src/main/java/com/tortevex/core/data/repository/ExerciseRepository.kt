/*
 * Reads exercises through two DAOs and turns each database row into a domain Exercise with
 * toExercise, so no public method returns an entity. Lookups by code, tool or category go to
 * ExerciseDao. Set lists come from SetExerciseDao, whose rows join a set entry to its exercise,
 * and both halves are merged into SetExercise. The repository keeps no state of its own beyond the
 * injected DAOs.
 */
package com.tortevex.core.data.repository

import com.tortevex.core.db.dao.ExerciseDao
import com.tortevex.core.db.dao.SetExerciseDao
import com.tortevex.core.db.entity.DbSetExercise
import com.tortevex.fitify.data.entity.Exercise
import com.tortevex.fitify.data.entity.ExerciseCategory
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.SetExercise
import javax.inject.Inject

class ExerciseRepository @Inject constructor(
    private val exerciseDao: ExerciseDao,
    private val setExerciseDao: SetExerciseDao
) {
    /**
     * Returns null when the DAO finds no row for the code, because the ?. call then skips the
     * conversion.
     */
    suspend fun getByCode(exerciseCode: String): Exercise? {
        val entity = exerciseDao.getByCode(exerciseCode)
        return entity?.toExercise()
    }

    suspend fun getAll(): List<Exercise> {
        return exerciseDao.getAll().map {it.toExercise()}
    }

    suspend fun getSetExercises(
        setCode: String,
        tool: PredefinedFitnessTool,
        reps: Boolean
    ): List<SetExercise> {
        // With reps false, every row passes, including one whose exercise has reps 0. With reps
        // true, an exercise with reps 0 is dropped and one with reps 12 is kept.
        return setExerciseDao.findBySet(setCode, tool)
            // when reps are required, skip exercises that have none
            .filter { !reps || it.exercise.reps != 0 }
            .map { entityWithSet ->
                val exercise = entityWithSet.exercise.toExercise()
                createSetExercise(entityWithSet.setExercise, exercise)
            }
    }

    suspend fun getExercisesByToolSortedByTitle(tool: PredefinedFitnessTool): List<Exercise> {
        return exerciseDao.getByToolSortedByTitle(tool).map {it.toExercise()}
    }

    suspend fun getExercisesByTool(tool: PredefinedFitnessTool): List<Exercise> {
        return exerciseDao.getByTool(tool).map { it.toExercise() }
    }

    suspend fun getBodyweightExercisesByCategory(category: ExerciseCategory): List<Exercise> {
        // Every category query here is limited to the bodyweight tool.
        val tool = PredefinedFitnessTool.BODYWEIGHT
        // This when has no else branch, so a new ExerciseCategory value will not compile until it
        // gets its own DAO query here.
        val result = when(category) {
            ExerciseCategory.CORE -> exerciseDao.getByCategoryCore(tool)
            ExerciseCategory.LOWER_BODY -> exerciseDao.getByCategoryLowerBody(tool)
            ExerciseCategory.UPPER_BODY -> exerciseDao.getByCategoryUpperBody(tool)
            ExerciseCategory.CARDIO -> exerciseDao.getByCategoryCardio(tool)
            ExerciseCategory.STRETCHING -> exerciseDao.getByCategoryStretching(tool)
        }
        return result.map { it.toExercise() }
    }

    /**
     * Copies the per-set suitability, difficulty, order and skill fields unchanged from the row;
     * the exercise arrives already converted by the caller.
     */
    private fun createSetExercise(setExercise: DbSetExercise, exercise: Exercise): SetExercise {
        return SetExercise(
                exercise = exercise,
                suitability = setExercise.suitability,
                difficulty = setExercise.difficulty,
                order = setExercise.order,
                suitabilityLowerBody = setExercise.suitabilityLowerBody,
                suitabilityAbsCore = setExercise.suitabilityAbsCore,
                suitabilityBack = setExercise.suitabilityBack,
                suitabilityUpperBody = setExercise.suitabilityUpperBody,
                skillRequired = setExercise.skillRequired,
                skillMax = setExercise.skillMax
        )
    }
}
