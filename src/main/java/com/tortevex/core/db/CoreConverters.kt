/*
 * Converts profile, workout and exercise values to single strings for Room columns, and back
 * again. Each annotated method pairs with a counterpart that reads its format. Lists are joined
 * with commas, and maps and sequence shapes become "key:value" pairs joined with commas.
 * Instructions are the exception: they are written as a JSON array, and their reader also accepts
 * the comma-joined form.
 */
package com.tortevex.core.db

import androidx.room.TypeConverter
import com.tortevex.fitify.data.entity.Ability
import com.tortevex.fitify.data.entity.ExerciseSetDefinition.PreferredShapes
import com.tortevex.fitify.data.entity.FitnessToolList
import com.tortevex.fitify.data.entity.Muscle
import com.tortevex.fitify.data.entity.PredefinedFitnessTool
import com.tortevex.fitify.data.entity.Stance
import com.tortevex.fitify.data.entity.ToolsDifficultyOffset
import com.tortevex.fitify.data.entity.UserProfile.Gender
import com.tortevex.fitify.data.entity.UserProfile.Goal
import com.tortevex.fitify.data.entity.WorkoutType
import com.tortevex.fitify.data.entity.workout.SequenceShape
import com.tortevex.fitify.data.entity.workout.SequenceType
import org.json.JSONArray

class CoreConverters {
    @TypeConverter
    fun serializeGoal(goal: Goal): String = goal.codeString

    @TypeConverter
    fun deserializeGoal(goal: String): Goal = Goal.fromString(goal)

    @TypeConverter
    fun serializeGender(type: Gender): String = type.code

    @TypeConverter
    fun deserializeGender(type: String): Gender = Gender.from(type)

    @TypeConverter
    fun serializeWorkoutType(types: List<WorkoutType>?): String? =
        types?.joinToString(",") { it.code }

    @TypeConverter
    fun deserializeWorkoutType(types: String?): List<WorkoutType>? =
        types?.split(",")?.map { WorkoutType.from(it) }

    @TypeConverter
    fun serializeTool(tool: PredefinedFitnessTool): String = tool.code

    @TypeConverter
    fun deserializeTool(value: String): PredefinedFitnessTool? = PredefinedFitnessTool.from(value)

    @TypeConverter
    fun serializeToolList(list: FitnessToolList): String = list.tools.map { it.code }.joinToString(",")

    @TypeConverter
    fun deserializeToolList(value: String): FitnessToolList = if (value.isNotEmpty()) {
        FitnessToolList(
            *value.split(",").mapNotNull { PredefinedFitnessTool.from(it) }.toTypedArray()
        )
    } else {
        FitnessToolList()
    }

    @TypeConverter
    fun serializeStance(stance: Stance): String = stance.toString()

    @TypeConverter
    fun deserializeStance(value: String): Stance = Stance.valueOf(value)

    @TypeConverter
    fun serializeToolsDifficultyOffset(value: ToolsDifficultyOffset): String {
        // A tool with offset -1 is written as "code:-1", and the entries are joined with commas.
        return value.tools.map { "${it.key.code}:${it.value}" }.joinToString(",")
    }

    @TypeConverter
    fun deserializeToolsDifficultyOffset(value: String): ToolsDifficultyOffset {
        val map = mutableMapOf<PredefinedFitnessTool, Int>()
        if (value.isNotEmpty()) {
            val pairs = value.split(",")
            // Each entry must be "code:number". An entry with an unknown tool code is skipped,
            // while a non-numeric offset makes toInt throw.
            pairs.forEach {
                val pair = it.split(":")
                val tool = PredefinedFitnessTool.from(pair[0])
                if (tool != null) {
                    map[tool] = pair[1].toInt()
                }
            }
        }
        return ToolsDifficultyOffset(map)
    }

    @TypeConverter
    fun serializePreferredShapes(value: PreferredShapes): String {
        // This fixed order is the order deserializePreferredShapes reads the shapes back in.
        return listOf(value.gt0, value.gt10, value.gt15, value.gt20, value.gt40).joinToString(",") {
            it.serializeSequenceShape()
        }
    }

    @TypeConverter
    fun deserializePreferredShapes(value: String): PreferredShapes {
        if (value.isEmpty()) {
            return PreferredShapes()
        }
        val shapes = value.split(",").map { it.deserializeSequenceShape() }
        // Shapes are stored in the order gt0, gt10, gt15, gt20, gt40
        val iterator = shapes.toTypedArray().iterator()
        return PreferredShapes(iterator.next(), iterator.next(), iterator.next(), iterator.next(), iterator.next())
    }

    /**
     * Writing the enum name lets SequenceType.valueOf read it back. A shape with 3 rounds becomes
     * "NAME:3".
     */
    private fun SequenceShape.serializeSequenceShape() = "${sequenceType.name}:$rounds"

    private fun String.deserializeSequenceShape(): SequenceShape {
        val tokens = split(":")
        return SequenceShape(SequenceType.valueOf(tokens[0]), tokens[1].toInt())
    }

    @TypeConverter
    fun serializeAbility(value: Ability): String = value.name

    @TypeConverter
    fun deserializeAbility(value: String): Ability = Ability.valueOf(value)

    @TypeConverter
    fun serializeInstructions(instructions: List<String>): String {
        // A JSON array, so an instruction may hold commas.
        return JSONArray(instructions).toString()
    }

    @TypeConverter
    fun deserializeInstructions(value: String): List<String> {
        if (value.startsWith("[")) {
            val array = JSONArray(value)
            // Each array element is read with getString, so the list keeps the array's order.
            return List(array.length()) { array.getString(it) }
        }
        // Values stored earlier as comma-joined text are still split on commas, and "" reads back
        // as an empty list.
        return if (value.isNotEmpty()) value.split(",") else listOf()
    }

    @TypeConverter
    fun serializeFloatList(list: List<Float>): String {
        return list.joinToString(",")
    }

    @TypeConverter
    fun deserializeFloatList(list: String): List<Float> {
        // "1.5,2.0" reads back as [1.5, 2.0]. The empty string is handled apart because toFloat on
        // "" throws.
        return if (list.isNotEmpty()) list.split(",").map { it.toFloat() } else listOf()
    }

    @TypeConverter
    fun serializeMuscleIntensityMap(map: Map<Muscle, Int>): String = buildString {
        // Entries follow the map's iteration order, and a comma goes only between entries, so two
        // entries with 3 and 5 give "a:3,b:5".
        map.entries.forEachIndexed { index, (key, value) ->
            if (index > 0) {
                append(",")
            }
            append(key.code)
            append(":")
            append(value)
        }
    }

    @TypeConverter
    fun deserializeMuscleIntensityMap(serialized: String): Map<Muscle, Int> {
        val map = mutableMapOf<Muscle, Int>()
        for (item in serialized.split(",")) {
            val parts = item.split(":")
            // Items that do not split into exactly two parts are skipped, so an empty string
            // yields an empty map.
            if (parts.size == 2) {
                map[Muscle.from(parts[0])] = parts[1].toInt()
            }
        }
        return map
    }
}
