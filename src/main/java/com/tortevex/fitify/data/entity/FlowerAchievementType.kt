/*
 * Defines the flower achievements as fixed AchievementType instances, each built from a name key,
 * a number and two more strings, and exposes them as one ordered list through values(). The number
 * starts at 0, rises by 500 over the first four entries and stays at 2000 from FUCHSIA on. The
 * third argument follows a numbered achievement_flower_N pattern, while the fourth repeats the
 * name.
 */
package com.tortevex.fitify.data.entity

object FlowerAchievementType {

    /**
     * The third argument counts 1 to 24 in declaration order; for example, LILIAC is the twelfth
     * entry and uses achievement_flower_12.
     */
    val CAMELLIA = AchievementType("camellia", 0, "achievement_flower_1", "achievement_camellia")
    val CHERRY_BLOSSOM = AchievementType("cherry_blossom", 500, "achievement_flower_2", "achievement_cherry_blossom")
    val CHRYSANTHEMUM = AchievementType("chrysanthemum", 1000, "achievement_flower_3", "achievement_chrysanthemum")
    val CLEMATIS = AchievementType("clematis", 1500, "achievement_flower_4", "achievement_clematis")
    /**
     * From FUCHSIA on, all twenty remaining entries share the number 2000, so that number alone
     * does not tell them apart.
     */
    val FUCHSIA = AchievementType("fuchsia", 2000, "achievement_flower_5", "achievement_fuchsia")
    val DAHLIA = AchievementType("dahlia", 2000, "achievement_flower_6", "achievement_dahlia")
    val FRANGIPANI = AchievementType("frangipani", 2000, "achievement_flower_7", "achievement_frangipani")
    val HELICONIA = AchievementType("heliconia", 2000, "achievement_flower_8", "achievement_heliconia")
    val HIBISCUS = AchievementType("hibiscus", 2000, "achievement_flower_9", "achievement_hibiscus")
    val HYDRANGEA = AchievementType("hydrangea", 2000, "achievement_flower_10", "achievement_hydrangea")
    val JASMINE = AchievementType("jasmine", 2000, "achievement_flower_11", "achievement_jasmine")
    val LILIAC = AchievementType("liliac", 2000, "achievement_flower_12", "achievement_liliac")
    val LILY = AchievementType("lily", 2000, "achievement_flower_13", "achievement_lily")
    val LISIANTHUS = AchievementType("lisianthus", 2000, "achievement_flower_14", "achievement_lisianthus")
    val MAGNOLIA = AchievementType("magnolia", 2000, "achievement_flower_15", "achievement_magnolia")
    val MORNING_GLORY = AchievementType("morning_glory", 2000, "achievement_flower_16", "achievement_morning_glory")
    val ORCHID = AchievementType("orchid", 2000, "achievement_flower_17", "achievement_orchid")
    val PEONY = AchievementType("peony", 2000, "achievement_flower_18", "achievement_peony")
    val POPPY = AchievementType("poppy", 2000, "achievement_flower_19", "achievement_poppy")
    val ROSE = AchievementType("rose", 2000, "achievement_flower_20", "achievement_rose")
    val TORCH_GINGER = AchievementType("torch_ginger", 2000, "achievement_flower_21", "achievement_torch_ginger")
    val TULIP = AchievementType("tulip", 2000, "achievement_flower_22", "achievement_tulip")
    val VANILLA = AchievementType("vanilla", 2000, "achievement_flower_23", "achievement_vanilla")
    val WIND_FLOWER = AchievementType("wind_flower", 2000, "achievement_flower_24", "achievement_wind_flower")

    /**
     * Builds a new list on each call. The list is kept by hand, so a constant left out here is
     * missing from anything that iterates values(). The list order, not the number, sets the
     * sequence.
     */
    fun values() = listOf(
        CAMELLIA,
        CHERRY_BLOSSOM,
        CHRYSANTHEMUM,
        CLEMATIS,
        FUCHSIA,
        DAHLIA,
        FRANGIPANI,
        HELICONIA,
        HIBISCUS,
        HYDRANGEA,
        JASMINE,
        LILIAC,
        LILY,
        LISIANTHUS,
        MAGNOLIA,
        MORNING_GLORY,
        ORCHID,
        PEONY,
        POPPY,
        ROSE,
        TORCH_GINGER,
        TULIP,
        VANILLA,
        WIND_FLOWER
    )
}
