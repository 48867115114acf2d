/*
 * Presents a plan workout definition together with its exercise set as a Workout, so the exercise
 * and warm-up lists, display data, calorie inputs and session data all come from these two
 * objects. The definition's type takes priority, and the set is used when the type is null or the
 * category is not WORKOUT. The type is also the source of the reps flag passed to the base class.
 * writeToParcel and createFromParcel handle the same fields in the same order: exercise count and
 * items, warm-up count and items, the definition, then the set as a Serializable. Any change to
 * one side must be made to the other.
 */
package com.tortevex.fitify.data.entity.workout

import android.os.Parcel
import android.os.Parcelable
import com.tortevex.fitify.data.entity.ExerciseSet
import com.tortevex.fitify.data.entity.Session
import com.tortevex.fitify.data.entity.UserProfile
import com.tortevex.fitify.planscheduler.entity.PlanWorkoutDefinition
import com.tortevex.fitify.scheduler.data.entity.WorkoutExercise
import java.util.Date

/**
 * The reps flag passed to Workout is the definition type's reps value, or false when the
 * definition has no type.
 */
class PlanScheduledWorkout(
    override var exercises: List<@JvmSuppressWildcards WorkoutExercise>,
    override var warmup: List<@JvmSuppressWildcards WorkoutExercise> = ArrayList(),
    val workout: PlanWorkoutDefinition,
    val set: ExerciseSet
) : Workout(exercises, warmup, workout.type?.reps ?: false) {

    companion object CREATOR : Parcelable.Creator<PlanScheduledWorkout> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PlanScheduledWorkout {
            // The element type is nullable because readParcelable may yield null. The unchecked
            // cast to List<WorkoutExercise> when constructing is what hides this.
            val exercises = ArrayList<WorkoutExercise?>()
            // This reads the count written first by writeToParcel. Exactly that many items must be
            // consumed before the warm-up count, or every later read is misaligned.
            val count = parcel.readInt()
            repeat(count) {
                exercises += parcel.readParcelable<WorkoutExercise>(
                    PlanScheduledWorkout::class.java.classLoader
                )
            }
            val warmup = ArrayList<WorkoutExercise?>()
            val warmupCount = parcel.readInt()
            repeat(warmupCount) {
                warmup += parcel.readParcelable<WorkoutExercise>(
                    PlanScheduledWorkout::class.java.classLoader
                )
            }
            // The definition is read through its own CREATOR and the set read last, matching the
            // positions written at the end of writeToParcel.
            return PlanScheduledWorkout(
                exercises as List<WorkoutExercise>,
                warmup as List<WorkoutExercise>,
                PlanWorkoutDefinition.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ExerciseSet
            )
        }

        override fun newArray(size: Int): Array<PlanScheduledWorkout?> {
            return arrayOfNulls(size)
        }
    }

    override val title: String
        get() = workout.titleResId

    /**
     * For the WORKOUT category the type's description is used, giving null when there is no type.
     * Every other category uses the set's description name.
     */
    override val description: String?
        get() = when (workout.category) {
            PlanWorkoutDefinition.Category.WORKOUT -> workout.type?.descriptionRes
            else -> set.descriptionResName
        }

    val workoutCategory: PlanWorkoutDefinition.Category
        get() = workout.category

    override val titleResource: String?
        get() = workout.titleResId

    /**
     * The base name is the type's image, or the set's image when the type is null, joined to the
     * gender code. For example, "abc" with code "x" gives "abc_x".
     */
    override fun getImageResource(gender: UserProfile.Gender): String {
        val genderSuffix = gender.code
        return (workout.type?.imageRes ?: set.imageResName) + "_" + genderSuffix
    }

    override fun getImageUrl(gender: UserProfile.Gender): String? {
        // Always null, whatever the gender.
        return null
    }

    override val imageResource: String?
        get() = workout.type?.imageRes ?: set.imageResName

    override val calorieCoefficient: Float get() = set.calorieCoefficient
    override val intensity: Float get() = set.intensity
    override val googleFitActivity: String? get() = getGoogleFitActivity(this.set)

    override fun toSession(
        id: String,
        timestamp: Date,
        realDurationInSec: Int,
        weight: Double,
        title: String,
        appName: String,
        gender: UserProfile.Gender?
    ): Session {
        // Calories come from getCalories with the real duration rather than a planned one. The
        // session image is left null when no gender is given.
        return Session(
            id = id,
            timestamp = timestamp,
            title = title,
            calories = getCalories(weight, realDurationInSec),
            duration = realDurationInSec,
            titleResource = titleResource,
            type = getSessionType(),
            tools = this.tools,
            exercisesCount = this.exerciseCount,
            workoutType = workout.type,
            workoutVariant = workout.variant,
            planWorkoutId = workout.id,
            day = workout.day,
            exerciseSetCode = workout.exerciseSetCode,
            appName = appName,
            imageResource = gender?.let { getImageResource(it) }
        )
    }

    override fun getLogTitle() = "Plan Workout"

    /**
     * The session type is chosen solely by the definition's category.
     */
    override fun getSessionType() = Session.getPlanSessionType(workout.category)

    override fun describeContents() = 0

    /**
     * This order must mirror createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exercises.size)
        exercises.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(warmup.size)
        warmup.forEach {
            parcel.writeParcelable(it, flags)
        }
        workout.writeToParcel(parcel, flags)
        parcel.writeSerializable(set)
    }
}
