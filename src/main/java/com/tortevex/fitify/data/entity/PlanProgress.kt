package com.tortevex.fitify.data.entity

data class PlanProgress
constructor(
    val code: String? = null,
    val week: Int = 0,
    val weekDay: Int = 0,
    val planId: Int = 0,
    val planDay: Int = 0
) {

    // Skips the week's remaining days: with workoutsPerWeek 3, weekDay 1 and planDay 4, the result
    // has weekDay 0, planDay 6 and week incremented.
    fun finishWeek(workoutsPerWeek: Int) = PlanProgress(
        code, week + 1, 0, planId,
        planDay + (workoutsPerWeek - weekDay)
    )

    fun finishDay() = PlanProgress(
        code, week, weekDay + 1, planId,
        planDay + 1
    )

    // Clears code and the counters but keeps planId; startPlan instead bumps planId and zeroes the
    // rest.
    fun resetPlan() = PlanProgress(planId = planId)

    fun startPlan(code: String) = PlanProgress(code, planId = planId + 1)

    fun toDocument(): Map<String, Any?> {
        return LinkedHashMap<String, Any?>().apply {
            put(KEY_CODE, code)
            put(KEY_WEEK, week)
            put(KEY_WEEK_DAY, weekDay)
            put(KEY_PLAN_ID, planId)
            put(KEY_PLAN_DAY, planDay)
        }
    }

    companion object {
        private const val KEY_CODE = "code"
        private const val KEY_WEEK = "week"
        private const val KEY_WEEK_DAY = "week_day"
        private const val KEY_PLAN_ID = "plan_id"
        private const val KEY_PLAN_DAY = "plan_day"

        /**
         * Numbers are only read as Long, and anything else becomes 0; a non-null code that is not
         * a String makes the cast throw.
         */
        fun fromDocument(doc: Map<*, *>): PlanProgress {
            return PlanProgress(
                code = doc[KEY_CODE] as String?,
                week = (doc[KEY_WEEK] as? Long)?.toInt() ?: 0,
                weekDay = (doc[KEY_WEEK_DAY] as? Long)?.toInt() ?: 0,
                planId = (doc[KEY_PLAN_ID] as? Long)?.toInt() ?: 0,
                planDay = (doc[KEY_PLAN_DAY] as? Long)?.toInt() ?: 0
            )
        }
    }
}
