package com.teltavel.rsmc.skill.guide

/**
 * A skill's guide book: guides grouped by category (translation keys), in the order the categories were first added.
 */
class SkillGuide {
    private val guides = LinkedHashMap<String, MutableList<Guide>>()

    val categories: List<String>
        get() = guides.keys.toList()

    fun addGuide(guide: Guide, category: String = DEFAULT_CATEGORY) {
        guides.getOrPut(category) { mutableListOf() }.add(guide)
    }

    fun removeGuide(guide: Guide, category: String = DEFAULT_CATEGORY) {
        val list = guides[category] ?: return
        list.remove(guide)
        // An emptied category is dropped, so categories lists only those that still have guides.
        if (list.isEmpty()) guides.remove(category)
    }

    /**
     * Sorted by level on each call while the stored order stays unchanged. An unknown category
     * gives an empty list.
     */
    fun getGuides(category: String): List<Guide> = guides[category]?.sortedBy { it.level } ?: emptyList()

    /**
     * Unsorted: guides grouped by category in the order they were added.
     */
    fun getAllGuides(): List<Guide> = guides.values.flatten()

    companion object {
        const val DEFAULT_CATEGORY = "guide.category.general"
    }
}
