package com.tortevex.fitify.data.entity

/** An achievement: its code, the value that earns it, and its image and title resource names. */
data class AchievementType(val code: String, val value: Int, val imageRes: String, val titleRes: String)
