/*
 * Plain mutable holder; type decides whether category or exercise is the meaningful field.
 */
package com.tortevex.common.ui.exercises;

import com.tortevex.common.data.Exercise;

/** A row of the exercise picker: a category header (type 1) or an exercise (type 2). */
public class ExerciseListItem {
    public int type;
    public int category;
    public Exercise exercise;
}
