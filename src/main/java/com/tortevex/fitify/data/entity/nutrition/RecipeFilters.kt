/*
 * Holds recipe search state: a text query plus tag filters, with one list for each tag kind and an
 * optional kcal range. allRecipeTagFilters merges every tag into one set, and the isOnly checks
 * test that set with the query required to be empty. createFromTag builds filters with a single
 * tag in the slot matching its kind.
 */
package com.tortevex.fitify.data.entity.nutrition

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class RecipeFilters(
    val query: String = "",
    val kcalRange: KcalTag? = null,
    val mealTypes: List<MealType> = emptyList(),
    val ingredients: List<Ingredient> = emptyList(),
    val diet: List<Diet> = emptyList(),
    val mealPreparationMethod: List<MealPreparationMethod> = emptyList(),
    val others: List<OtherTag> = emptyList(),
) : Parcelable {

    /**
     * Counts as active when any field differs from its default, including a non-empty query.
     */
    val areFiltersActive: Boolean
        get() = query.isNotEmpty() || kcalRange != null || mealTypes.isNotEmpty() || ingredients.isNotEmpty()
                || diet.isNotEmpty() || mealPreparationMethod.isNotEmpty() || others.isNotEmpty()

    /**
     * toSet drops duplicates, so mealTypes [A, A] with nothing else gives a set of size 1.
     */
    val allRecipeTagFilters: Set<RecipeTag>
        get() = listOf(mealTypes, ingredients, diet, mealPreparationMethod, others, listOfNotNull(kcalRange)).flatten().toSet()

    fun isOnlyTopCategoryActive(): Boolean {
        return allRecipeTagFilters.let {
            // For example, one top-category tag and query "soup" returns false because the query
            // is not empty.
            it.size == 1 && it.first() in RecipeTag.topCategories && query.isEmpty()
        }
    }

    fun isOnlyFavoriteCategoryActive(): Boolean {
        return allRecipeTagFilters.let {
            it.size == 1 && it.first() == OtherTag.FAVORITE && query.isEmpty()
        }
    }

    companion object {

        /**
         * Any RecipeTag subtype not listed here falls to else and yields filters where
         * areFiltersActive is false.
         */
        fun createFromTag(recipeTag: RecipeTag): RecipeFilters {
            return when (recipeTag) {
                is Diet -> RecipeFilters(diet = listOf(recipeTag))
                is Ingredient -> RecipeFilters(ingredients = listOf(recipeTag))
                is MealPreparationMethod -> RecipeFilters(mealPreparationMethod = listOf(recipeTag))
                is MealType -> RecipeFilters(mealTypes = listOf(recipeTag))
                is OtherTag -> RecipeFilters(others = listOf(recipeTag))
                is KcalTag -> RecipeFilters(kcalRange = recipeTag)
                else -> RecipeFilters()
            }
        }

    }

}
