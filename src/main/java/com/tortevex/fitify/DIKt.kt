/*
 * Koin module definitions for the shared domain layer. sharedDomainModule holds one Firestore
 * instance, and gives a fresh repository or builder on every injection. unitSystemModule registers
 * a resolver chosen by the caller as a singleton, and the unit operator is created once.
 */
package com.tortevex.fitify

import com.tortevex.fitify.domain.ExerciseHistoryRepository
import com.tortevex.fitify.domain.UnitSystemResolver
import com.tortevex.fitify.domain.formatter.UnitOperator
import com.tortevex.fitify.domain.internal.UnitOperatorImpl
import com.tortevex.fitify.domain.internal.exercise.AddAchievementsToExercises
import com.tortevex.fitify.domain.internal.exercise.BuildExerciseHistoryChart
import com.tortevex.fitify.domain.internal.exercise.BuildExerciseHistoryCollection
import com.tortevex.fitify.domain.internal.exercise.BuildExerciseSnapshot
import com.tortevex.fitify.domain.internal.exercise.BuildInstanceSnapshot
import com.tortevex.fitify.domain.internal.exercise.ExerciseHistoryRepositoryImpl
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val sharedDomainModule = module {
    single { Firebase.firestore }
    // factoryOf resolves the constructor arguments from the graph, and bind means each request for
    // ExerciseHistoryRepository gets a new ExerciseHistoryRepositoryImpl.
    factoryOf(::ExerciseHistoryRepositoryImpl) bind ExerciseHistoryRepository::class
    factoryOf(::BuildExerciseSnapshot)
    factoryOf(::BuildInstanceSnapshot)
    factoryOf(::BuildExerciseHistoryCollection)
    factoryOf(::BuildExerciseHistoryChart)
    factoryOf(::AddAchievementsToExercises)
}

/**
 * The resolver is passed in when the module is built, so the caller chooses the unit system at
 * module-loading time.
 */
fun unitSystemModule(system: UnitSystemResolver) = module {
    single { system } bind UnitSystemResolver::class
    // Created once on first request, with its constructor arguments resolved from the graph.
    singleOf(::UnitOperatorImpl) bind UnitOperator::class
}
