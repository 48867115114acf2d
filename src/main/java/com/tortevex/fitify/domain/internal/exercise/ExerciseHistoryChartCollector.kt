/*
 * Adapts a flow of exercise history collections into a flow of chart data keyed by period and
 * forwards each result to a downstream collector. Every Right is built into a chart by the
 * repository for the fixed exercise info and set of periods.
 */
package com.tortevex.fitify.domain.internal.exercise

import arrow.core.Either

import com.tortevex.fitify.domain.ExerciseHistoryRepository
import com.tortevex.fitify.exercise.ExerciseHistoryCollection

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.FlowCollector

internal class ExerciseHistoryChartCollector(
    val collector: FlowCollector<Either<Exception, Map<ExerciseHistoryChartPeriod, ExerciseHistoryChartData>>>,
    val repository: ExerciseHistoryRepositoryImpl,
    val exerciseInfo: ExerciseHistoryRepository.ExerciseInfo,
    val periods: Set<ExerciseHistoryChartPeriod>,
) : FlowCollector<Either<Exception, ExerciseHistoryCollection>> {
    // A Left is passed on unchanged, a Right is turned into the chart.
    override suspend fun emit(value: Either<Exception, ExerciseHistoryCollection>) =
        collector.emit(
            value.map { collection ->
                repository.buildExerciseHistoryChart(
                    collection,
                    exerciseInfo,
                    periods,
                ).also {
                    // The also call logs the chart and still returns it as the mapped value.
                    Napier.d { "Exercise history chart: $it" }
                }
            }
        )
}
