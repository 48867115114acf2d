/*
 * Converts an ingredient amount into the other unit system when the preferred system calls for it.
 * convertUnitsWithPreference picks the metric or imperial branch. That branch chooses a target
 * unit, and convertToUnit scales the amount through the shared ratio table. Units that the chosen
 * branch does not list come back unchanged.
 */
package com.tortevex.fitify.util

import com.tortevex.fitify.data.entity.UnitSystem
import com.tortevex.fitify.data.entity.nutrition.IngredientUnit

object UnitsConverter {

    /**
     * Factor from each unit to a kilogram or a liter, which are the two entries set to 1.0. A
     * conversion multiplies by the source factor and divides by the target factor.
     */
    private val unitsConversionMap = mapOf(
        IngredientUnit.OUNCE to 0.0283495,
        IngredientUnit.POUND to 0.453592,
        IngredientUnit.FLUID_OUNCE to 0.0295735,
        IngredientUnit.GRAM to 0.001,
        IngredientUnit.KILOGRAM to 1.0,
        IngredientUnit.MILLILITER to 0.001,
        IngredientUnit.DECILITER to 0.1,
        IngredientUnit.LITER to 1.0
    )

    fun convertUnitsWithPreference(
        amount: Double,
        sourceUnit: IngredientUnit,
        unit: UnitSystem
    ): Pair<IngredientUnit, Double> {
        return when (unit) {
            UnitSystem.METRIC -> {
                convertToMetric(amount, sourceUnit)
            }

            UnitSystem.IMPERIAL -> {
                convertToImperial(amount, sourceUnit)
            }
        }
    }

    private fun convertToMetric(amount: Double, sourceUnit: IngredientUnit): Pair<IngredientUnit, Double> {
        return when (sourceUnit) {
            // Both mass units go to grams and fluid ounces go to milliliters; e.g. 2 pounds gives
            // 2 × 0.453592 / 0.001 = 907.184 grams.
            IngredientUnit.OUNCE, IngredientUnit.POUND -> {
                convertToUnit(amount, sourceUnit, IngredientUnit.GRAM)
            }

            IngredientUnit.FLUID_OUNCE -> {
                convertToUnit(amount, sourceUnit, IngredientUnit.MILLILITER)
            }

            else -> {
                Pair(sourceUnit, amount)
            }
        }
    }

    private fun convertToImperial(amount: Double, sourceUnit: IngredientUnit): Pair<IngredientUnit, Double> {
        return when (sourceUnit) {
            // Kilograms also collapse into ounces: 1 kilogram gives 1.0 / 0.0283495 ≈ 35.27
            // ounces.
            IngredientUnit.GRAM, IngredientUnit.KILOGRAM -> {
                convertToUnit(amount, sourceUnit, IngredientUnit.OUNCE)
            }

            IngredientUnit.MILLILITER, IngredientUnit.DECILITER, IngredientUnit.LITER -> {
                convertToUnit(amount, sourceUnit, IngredientUnit.FLUID_OUNCE)
            }

            else -> {
                Pair(sourceUnit, amount)
            }
        }
    }

    private fun convertToUnit(
        amount: Double,
        sourceUnit: IngredientUnit,
        targetUnit: IngredientUnit
    ): Pair<IngredientUnit, Double> {
        // A unit absent from the table is treated as factor 1.0 rather than failing.
        val sourceRatio = unitsConversionMap[sourceUnit] ?: 1.0
        val targetRatio = unitsConversionMap[targetUnit] ?: 1.0
        return Pair(
            targetUnit,
            amount * sourceRatio / targetRatio
        )
    }

}
