/*
 * Holds the app's fixed catalogue of breathing exercises as in-memory data, so nothing here
 * computes or loads anything. It has four sections, each with its own ordered list of definitions,
 * 20 definitions in all. Each definition bundles string keys for its name, its descriptions and
 * its illustration, along with free-form tags, two reading resources, a breath pattern, a duration
 * with its unit, a difficulty level and three hex colours. Callers read
 * `BreathworkDefinitions.sections` and resolve the string keys themselves, so renaming a key here
 * also requires renaming the matching resource elsewhere.
 */
package com.tortevex.fitify.data.definition

import com.tortevex.fitify.data.entity.WorkoutDurationUnit
import com.tortevex.fitify.data.entity.breathwork.Breath
import com.tortevex.fitify.data.entity.breathwork.BreathType
import com.tortevex.fitify.data.entity.breathwork.BreathworkColorScheme
import com.tortevex.fitify.data.entity.breathwork.BreathworkDefinition
import com.tortevex.fitify.data.entity.breathwork.BreathworkScienceResource
import com.tortevex.fitify.data.entity.breathwork.BreathworkSection

/**
 * As a Kotlin `object` it has exactly one instance, which is built on first access, so `sections`
 * is assembled once and every reader shares the same list. Because `listOf` is exposed through the
 * read-only `List` type, callers cannot add or remove sections or definitions through it. Any
 * catalogue change has to be made in this source.
 */
object BreathworkDefinitions {
    /**
     * Sections appear in the order energy, focus, relax, sleep, and items keep their listed order.
     * In every definition, `id` equals `nameRes`, `descriptionRes` appends "_description" and
     * `illustration` prefixes "wsetimg_", so new entries should follow the same scheme. Only
     * hyper_energy and progressive_relaxation count in ROUNDS, and all the others count in
     * MINUTES. A pattern is the ordered `Breath` list with a number for each step. For example,
     * box breathing sums to 4+4+4+4 = 16 per cycle. Progressive_relaxation lengthens each exhale
     * from 1 to 10, giving 10 inhale plus 55 exhale for 65 in one round. Tags are unchecked
     * strings, so a misspelling silently creates a new tag.
     */
    val sections: List<BreathworkSection> = listOf(
        BreathworkSection(
            id = "group_energy",
            nameRes = "group_energy",
            items = listOf(
                BreathworkDefinition(
                    id = "breathwork_rise",
                    nameRes = "breathwork_rise",
                    descriptionRes = "breathwork_rise_description",
                    longDescriptionRes = "breathwork_rise_long_description",
                    tags = listOf(
                        "before_exercise",
                        "before_work",
                        "morning",
                        "low_energy",
                        "waking_up"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathwork Benefits: Huberman Lab Podcast #96",
                            "https://youtu.be/wTBSGgbIvsY?t=5049"
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing and Performance: Huberman Lab Podcast #23",
                            "https://youtu.be/VQLU7gpk_X8?t=5144"
                        )
                    ),
                    illustration = "wsetimg_breathwork_rise",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 6),
                        Breath(BreathType.EXHALE_MOUTH, 2),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#FFFDEF", "#FFCC00", "#F4BB00")
                ),
                BreathworkDefinition(
                    id = "breathwork_hyper_energy",
                    nameRes = "breathwork_hyper_energy",
                    descriptionRes = "breathwork_hyper_energy_description",
                    longDescriptionRes = "breathwork_hyper_energy_long_description",
                    tags = listOf(
                        "before_exercise",
                        "before_work",
                        "low_focus",
                        "cold_exposure"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathwork Benefits: Huberman Lab Podcast #96",
                            "https://youtu.be/wTBSGgbIvsY?t=5049"
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing and Performance: Huberman Lab Podcast #23",
                            "https://youtu.be/VQLU7gpk_X8?t=5144"
                        )
                    ),
                    illustration = "wsetimg_breathwork_hyper_energy",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.HOLD, 30),
                        Breath(BreathType.INHALE_NOSE, 5),
                        Breath(BreathType.HOLD, 10),
                        Breath(BreathType.EXHALE_NOSE, 5),
                    ),
                    durationUnit = WorkoutDurationUnit.ROUNDS,
                    requiredDuration = 5,
                    difficultyLevel = 1,
                    colorScheme = BreathworkColorScheme("#FFF3EF", "#FF3D00", "#FF3D00")
                ),
                BreathworkDefinition(
                    id = "breathwork_box_breathing",
                    nameRes = "breathwork_box_breathing",
                    descriptionRes = "breathwork_box_breathing_description",
                    longDescriptionRes = "breathwork_box_breathing_long_description",
                    tags = listOf(
                        "anytime",
                        "low_focus",
                        "low_energy",
                        "before_meetings",
                        "before_game_race"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathwork Benefits: Huberman Lab Podcast #96",
                            "https://youtu.be/wTBSGgbIvsY?t=5049"
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing and Performance: Huberman Lab Podcast #23",
                            "https://youtu.be/VQLU7gpk_X8?t=5144"
                        )
                    ),
                    illustration = "wsetimg_breathwork_box_breathing",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 4),
                        Breath(BreathType.HOLD, 4),
                        Breath(BreathType.EXHALE_NOSE, 4),
                        Breath(BreathType.HOLD, 4),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#FFF7EF", "#FF7D00", "#EF7500")
                ),
                BreathworkDefinition(
                    id = "breathwork_breath_of_fire",
                    nameRes = "breathwork_breath_of_fire",
                    descriptionRes = "breathwork_breath_of_fire_description",
                    longDescriptionRes = "breathwork_breath_of_fire_long_description",
                    tags = listOf(
                        "anytime",
                        "before_exercise",
                        "before_meetings",
                        "feel_good"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathwork Benefits: Huberman Lab Podcast #96",
                            "https://youtu.be/wTBSGgbIvsY?t=5049"
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing and Performance: Huberman Lab Podcast #23",
                            "https://youtu.be/VQLU7gpk_X8?t=5144"
                        )
                    ),
                    illustration = "wsetimg_breathwork_breath_of_fire",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 1,
                    difficultyLevel = 1,
                    colorScheme = BreathworkColorScheme("#FFF7EF", "#FF7D00", "#EF7500")
                ),
                BreathworkDefinition(
                    id = "breathwork_hype_up",
                    nameRes = "breathwork_hype_up",
                    descriptionRes = "breathwork_hype_up_description",
                    longDescriptionRes = "breathwork_hype_up_long_description",
                    tags = listOf(
                        "anytime",
                        "low_focus",
                        "low_energy",
                        "before_meetings",
                        "before_game_race"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathwork Benefits: Huberman Lab Podcast #96",
                            "https://youtu.be/wTBSGgbIvsY?t=5049"
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing and Performance: Huberman Lab Podcast #23",
                            "https://youtu.be/VQLU7gpk_X8?t=5144"
                        )
                    ),
                    illustration = "wsetimg_breathwork_hype_up",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 6),
                        Breath(BreathType.HOLD, 6),
                        Breath(BreathType.EXHALE_MOUTH, 6),
                        Breath(BreathType.HOLD, 6),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#FFF3EF", "#FF3D00", "#FF3D00")
                ),
                BreathworkDefinition(
                    id = "breathwork_ecstasy",
                    nameRes = "breathwork_ecstasy",
                    descriptionRes = "breathwork_ecstasy_description",
                    longDescriptionRes = "breathwork_ecstasy_long_description",
                    tags = listOf(
                        "feel_good",
                        "low_energy",
                        "morning"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathwork Benefits: Huberman Lab Podcast #96",
                            "https://youtu.be/wTBSGgbIvsY?t=5049"
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing and Performance: Huberman Lab Podcast #23",
                            "https://youtu.be/VQLU7gpk_X8?t=5144"
                        )
                    ),
                    illustration = "wsetimg_breathwork_ecstasy",
                    breaths = listOf(
                        Breath(BreathType.INHALE_MOUTH, 2),
                        Breath(BreathType.EXHALE_MOUTH, 2),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 3,
                    difficultyLevel = 2,
                    colorScheme = BreathworkColorScheme("#FFFDEF", "#FFCC00", "#F4BB00")
                ),
            )
        ),

        BreathworkSection(
            id = "group_focus",
            nameRes = "group_focus",
            items = listOf(
                BreathworkDefinition(
                    id = "breathwork_reset",
                    nameRes = "breathwork_reset",
                    descriptionRes = "breathwork_reset_description",
                    longDescriptionRes = "breathwork_reset_long_description",
                    tags = listOf(
                        "anytime",
                        "low_focus",
                        "racing_mind",
                        "before_work",
                        "recenter"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing Techniques for Focus: Huberman Lab Podcast #88",
                            "https://youtu.be/yb5zpo5WDG4?t=3827"
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing Techniques for Focus: Huberman Lab Podcast #30",
                            "https://youtu.be/rW9QKc-iFoY?t=2299"
                        )
                    ),
                    illustration = "wsetimg_breathwork_reset",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 4),
                        Breath(BreathType.EXHALE_NOSE, 4),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#EFF7FF", "#007AFF", "#026EFF")
                ),
                BreathworkDefinition(
                    id = "breathwork_refresh",
                    nameRes = "breathwork_refresh",
                    descriptionRes = "breathwork_refresh_description",
                    longDescriptionRes = "breathwork_refresh_long_description",
                    tags = listOf(
                        "anytime",
                        "low_focus",
                        "low_energy",
                        "before_meetings",
                        "before_game_race"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing Techniques for Focus: Huberman Lab Podcast #88",
                            "https://youtu.be/yb5zpo5WDG4?t=3827"
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing Techniques for Focus: Huberman Lab Podcast #30",
                            "https://youtu.be/rW9QKc-iFoY?t=2299"
                        )
                    ),
                    illustration = "wsetimg_breathwork_refresh",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 4),
                        Breath(BreathType.HOLD, 4),
                        Breath(BreathType.EXHALE_NOSE, 4),
                        Breath(BreathType.HOLD, 4),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#EDFFFF", "#00DBDB", "#00DBDB")
                ),
                BreathworkDefinition(
                    id = "breathwork_okinaga",
                    nameRes = "breathwork_okinaga",
                    descriptionRes = "breathwork_okinaga_description",
                    longDescriptionRes = "breathwork_okinaga_long_description",
                    tags = listOf(
                        "low_focus",
                        "low_energy",
                        "before_meetings",
                        "before_exercise",
                        "before_game_race"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing Techniques for Focus: Huberman Lab Podcast #88",
                            "https://youtu.be/yb5zpo5WDG4?t=3827"
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing Techniques for Focus: Huberman Lab Podcast #30",
                            "https://youtu.be/rW9QKc-iFoY?t=2299"
                        )
                    ),
                    illustration = "wsetimg_breathwork_okinaga",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 15),
                        Breath(BreathType.EXHALE_MOUTH, 15),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#FDEFFF", "#D500F9", "#D500F9")
                ),
                BreathworkDefinition(
                    id = "breathwork_flow",
                    nameRes = "breathwork_flow",
                    descriptionRes = "breathwork_flow_description",
                    longDescriptionRes = "breathwork_flow_long_description",
                    tags = listOf(
                        "low_energy",
                        "before_work",
                        "before_game_race",
                        "feel_good",
                        "racing_mind"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing Techniques for Focus: Huberman Lab Podcast #88",
                            "https://youtu.be/yb5zpo5WDG4?t=3827"
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing Techniques for Focus: Huberman Lab Podcast #30",
                            "https://youtu.be/rW9QKc-iFoY?t=2299"
                        )
                    ),
                    illustration = "wsetimg_breathwork_flow",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE_LEFT, 4),
                        Breath(BreathType.EXHALE_NOSE_RIGHT, 4),
                        Breath(BreathType.INHALE_NOSE_RIGHT, 4),
                        Breath(BreathType.EXHALE_NOSE_LEFT, 4),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#EDFFFF", "#00DBDB", "#00DBDB")
                ),
            )
        ),

        BreathworkSection(
            id = "group_relax",
            nameRes = "group_relax",
            items = listOf(
                BreathworkDefinition(
                    id = "breathwork_calm",
                    nameRes = "breathwork_calm",
                    descriptionRes = "breathwork_calm_description",
                    longDescriptionRes = "breathwork_calm_long_description",
                    tags = listOf(
                        "calm_down_relax",
                        "feel_good",
                        "anytime",
                        "stressed_anxious",
                        "high_heart_rate",
                        "before_meetings",
                        "before_meals"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Effect of breathwork on stress and mental health: A meta-analysis of randomised-controlled trials",
                            "https://www.nature.com/articles/s41598-022-27247-y#:~:text=This%20meta%2Danalysis%20found%20significant,to%20non%2Dbreathwork%20control%20conditions."
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing for Stress: Huberman Lab Podcast",
                            "https://youtu.be/x4m_PdFbu-s?t=4969"
                        )
                    ),
                    illustration = "wsetimg_breathwork_calm",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 4),
                        Breath(BreathType.EXHALE_MOUTH, 6),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#F3FFE4", "#95EB00", "#80DB00")
                ),
                BreathworkDefinition(
                    id = "breathwork_balanced_mind",
                    nameRes = "breathwork_balanced_mind",
                    descriptionRes = "breathwork_balanced_mind_description",
                    longDescriptionRes = "breathwork_balanced_mind_long_description",
                    tags = listOf(
                        "anytime",
                        "recenter",
                        "calm_down_relax",
                        "feel_good"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Effect of breathwork on stress and mental health: A meta-analysis of randomised-controlled trials",
                            "https://www.nature.com/articles/s41598-022-27247-y#:~:text=This%20meta%2Danalysis%20found%20significant,to%20non%2Dbreathwork%20control%20conditions."
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing for Stress: Huberman Lab Podcast",
                            "https://youtu.be/x4m_PdFbu-s?t=4969"
                        )
                    ),
                    illustration = "wsetimg_breathwork_balanced_mind",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 5),
                        Breath(BreathType.EXHALE_NOSE, 5),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#EEFFFB", "#00EEB9", "#00DFAE")
                ),
                BreathworkDefinition(
                    id = "breathwork_relief",
                    nameRes = "breathwork_relief",
                    descriptionRes = "breathwork_relief_description",
                    longDescriptionRes = "breathwork_relief_long_description",
                    tags = listOf(
                        "stressed_anxious",
                        "after_long_day",
                        "defeat_fear",
                        "before_bedtime",
                        "on_flight",
                        "racing_mind"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Effect of breathwork on stress and mental health: A meta-analysis of randomised-controlled trials",
                            "https://www.nature.com/articles/s41598-022-27247-y#:~:text=This%20meta%2Danalysis%20found%20significant,to%20non%2Dbreathwork%20control%20conditions."
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing for Stress: Huberman Lab Podcast",
                            "https://youtu.be/x4m_PdFbu-s?t=4969"
                        )
                    ),
                    illustration = "wsetimg_breathwork_relief",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 8),
                        Breath(BreathType.EXHALE_NOSE, 8),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#F3FFE4", "#95EB00", "#80DB00")
                ),
                BreathworkDefinition(
                    id = "breathwork_inner_peace",
                    nameRes = "breathwork_inner_peace",
                    descriptionRes = "breathwork_inner_peace_description",
                    longDescriptionRes = "breathwork_inner_peace_long_description",
                    tags = listOf(
                        "stressed_anxious",
                        "anytime",
                        "high_heart_rate",
                        "tense_muscles",
                        "bad_mood"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Effect of breathwork on stress and mental health: A meta-analysis of randomised-controlled trials",
                            "https://www.nature.com/articles/s41598-022-27247-y#:~:text=This%20meta%2Danalysis%20found%20significant,to%20non%2Dbreathwork%20control%20conditions."
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing for Stress: Huberman Lab Podcast",
                            "https://youtu.be/x4m_PdFbu-s?t=4969"
                        )
                    ),
                    illustration = "wsetimg_breathwork_inner_peace",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 4),
                        Breath(BreathType.HOLD, 2),
                        Breath(BreathType.EXHALE_MOUTH, 6),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#F3FFE4", "#95EB00", "#80DB00")
                ),
                BreathworkDefinition(
                    id = "breathwork_progressive_relaxation",
                    nameRes = "breathwork_progressive_relaxation",
                    descriptionRes = "breathwork_progressive_relaxation_description",
                    longDescriptionRes = "breathwork_progressive_relaxation_long_description",
                    tags = listOf(
                        "stressed_anxious",
                        "tense_muscles",
                        "relax",
                        "recenter",
                        "racing_mind"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Effect of breathwork on stress and mental health: A meta-analysis of randomised-controlled trials",
                            "https://www.nature.com/articles/s41598-022-27247-y#:~:text=This%20meta%2Danalysis%20found%20significant,to%20non%2Dbreathwork%20control%20conditions."
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing for Stress: Huberman Lab Podcast",
                            "https://youtu.be/x4m_PdFbu-s?t=4969"
                        )
                    ),
                    illustration = "wsetimg_breathwork_progressive_relaxation",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 1),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 2),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 3),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 4),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 5),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 6),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 7),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 8),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 9),
                        Breath(BreathType.INHALE_NOSE, 1),
                        Breath(BreathType.EXHALE_NOSE, 10),
                    ),
                    durationUnit = WorkoutDurationUnit.ROUNDS,
                    requiredDuration = 1,
                    difficultyLevel = 1,
                    colorScheme = BreathworkColorScheme("#EEFFFB", "#00EEB9", "#00DFAE")
                ),
                BreathworkDefinition(
                    id = "breathwork_comfort",
                    nameRes = "breathwork_comfort",
                    descriptionRes = "breathwork_comfort_description",
                    longDescriptionRes = "breathwork_comfort_long_description",
                    tags = listOf(
                        "stressed_anxious",
                        "racing_mind",
                        "high_heart_rate",
                        "tense_muscles",
                        "pain_relief",
                        "headache",
                        "body_aches"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Effect of breathwork on stress and mental health: A meta-analysis of randomised-controlled trials",
                            "https://www.nature.com/articles/s41598-022-27247-y#:~:text=This%20meta%2Danalysis%20found%20significant,to%20non%2Dbreathwork%20control%20conditions."
                        ),
                        BreathworkScienceResource(
                            "Andrew Huberman on Breathing for Stress: Huberman Lab Podcast",
                            "https://youtu.be/x4m_PdFbu-s?t=4969"
                        )
                    ),
                    illustration = "wsetimg_breathwork_comfort",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 4),
                        Breath(BreathType.HOLD, 2),
                        Breath(BreathType.EXHALE_MOUTH, 4),
                        Breath(BreathType.HOLD, 2),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#EEFFFB", "#00EEB9", "#00DFAE")
                ),
            )
        ),

        BreathworkSection(
            id = "group_sleep",
            nameRes = "group_sleep",
            items = listOf(
                BreathworkDefinition(
                    id = "breathwork_letting_go",
                    nameRes = "breathwork_letting_go",
                    descriptionRes = "breathwork_letting_go_description",
                    longDescriptionRes = "breathwork_letting_go_long_description",
                    tags = listOf(
                        "before_bedtime",
                        "evening",
                        "after_long_day",
                        "tense_muscles",
                        "racing_mind",
                        "calm_down_relax"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Breathwork Benefits on Relaxation and Sleep: Huberman Lab Podcast #10",
                            "https://youtu.be/ntfcfJ28eiU?t=2210"
                        ),
                        BreathworkScienceResource(
                            "Breathing and Sleep: Huberman Lab Podcast #15",
                            "https://youtu.be/qJXKhu5UZwk?t=3072"
                        )
                    ),
                    illustration = "wsetimg_breathwork_letting_go",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 4),
                        Breath(BreathType.EXHALE_NOSE, 8),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#000000", "#FF7D00", "#212121")
                ),
                BreathworkDefinition(
                    id = "breathwork_deep_sleep",
                    nameRes = "breathwork_deep_sleep",
                    descriptionRes = "breathwork_deep_sleep_description",
                    longDescriptionRes = "breathwork_deep_sleep_long_description",
                    tags = listOf(
                        "before_bedtime",
                        "evening",
                        "tense_muscles",
                        "on_flight"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Breathwork Benefits on Relaxation and Sleep: Huberman Lab Podcast #10",
                            "https://youtu.be/ntfcfJ28eiU?t=2210"
                        ),
                        BreathworkScienceResource(
                            "Breathing and Sleep: Huberman Lab Podcast #15",
                            "https://youtu.be/qJXKhu5UZwk?t=3072"
                        )
                    ),
                    illustration = "wsetimg_breathwork_deep_sleep",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 4),
                        Breath(BreathType.HOLD, 7),
                        Breath(BreathType.EXHALE_MOUTH, 8),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#000000", "#9E9E9E", "#212121")
                ),
                BreathworkDefinition(
                    id = "breathwork_restful_dreams",
                    nameRes = "breathwork_restful_dreams",
                    descriptionRes = "breathwork_restful_dreams_description",
                    longDescriptionRes = "breathwork_restful_dreams_long_description",
                    tags = listOf(
                        "before_bedtime",
                        "evening",
                        "tense_muscles",
                        "on_flight",
                        "racing_mind"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Breathwork Benefits on Relaxation and Sleep: Huberman Lab Podcast #10",
                            "https://youtu.be/ntfcfJ28eiU?t=2210"
                        ),
                        BreathworkScienceResource(
                            "Breathing and Sleep: Huberman Lab Podcast #15",
                            "https://youtu.be/qJXKhu5UZwk?t=3072"
                        )
                    ),
                    illustration = "wsetimg_breathwork_restful_dreams",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 4),
                        Breath(BreathType.HOLD, 16),
                        Breath(BreathType.EXHALE_NOSE, 8),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#000000", "#FF3D00", "#212121")
                ),
                BreathworkDefinition(
                    id = "breathwork_total_recovery",
                    nameRes = "breathwork_total_recovery",
                    descriptionRes = "breathwork_total_recovery_description",
                    longDescriptionRes = "breathwork_total_recovery_long_description",
                    tags = listOf(
                        "anytime",
                        "tense_muscles",
                        "headache",
                        "body_aches",
                        "hangover",
                        "exhausted"
                    ),
                    scienceResources = listOf(
                        BreathworkScienceResource(
                            "Breathwork Benefits on Relaxation and Sleep: Huberman Lab Podcast #10",
                            "https://youtu.be/ntfcfJ28eiU?t=2210"
                        ),
                        BreathworkScienceResource(
                            "Breathing and Sleep: Huberman Lab Podcast #15",
                            "https://youtu.be/qJXKhu5UZwk?t=3072"
                        )
                    ),
                    illustration = "wsetimg_breathwork_total_recovery",
                    breaths = listOf(
                        Breath(BreathType.INHALE_NOSE, 4),
                        Breath(BreathType.HOLD, 4),
                        Breath(BreathType.EXHALE_MOUTH, 6),
                    ),
                    durationUnit = WorkoutDurationUnit.MINUTES,
                    requiredDuration = 5,
                    difficultyLevel = 3,
                    colorScheme = BreathworkColorScheme("#000000", "#00DBDB", "#212121")
                ),
            )
        ),
    )
}
