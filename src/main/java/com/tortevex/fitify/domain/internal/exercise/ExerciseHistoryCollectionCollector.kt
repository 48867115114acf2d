/*
 * Turns Firestore query snapshots into exercise history collections. Each result, whether success
 * or failure, is passed on to the downstream collector.
 */
package com.tortevex.fitify.domain.internal.exercise

import arrow.core.Either
import arrow.core.raise.either

import com.tortevex.fitify.exercise.ExerciseHistoryCollection

import dev.gitlive.firebase.firestore.QuerySnapshot

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.FlowCollector

internal class ExerciseHistoryCollectionCollector(
    val collector: FlowCollector<Either<Exception, ExerciseHistoryCollection>>,
    val repository: ExerciseHistoryRepositoryImpl,
) : FlowCollector<Either<Exception, QuerySnapshot>> {

    override suspend fun emit(value: Either<Exception, QuerySnapshot>) =
        either<Exception, ExerciseHistoryCollection> {
            // The first bind stops on a failed query and the second stops on a failed build. In
            // either case a Left reaches the emit call.
            repository.buildExerciseHistoryCollection(value.bind().documents).bind()
                .also { result ->
                    Napier.d { "Exercise history collection: $result" }
                }
        }.let {
            collector.emit(it)
        }
}
