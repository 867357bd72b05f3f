/*
 * Turns a TeachersResult into the edit-teachers view item. It builds a radio option for all
 * section types together plus one for each single type, marks which option matches the enabled
 * sections and which can be used, and copies each teacher with its categories converted to section
 * types. Reverse mapping always throws.
 */
package app.garrafen.editteacher

import app.wisdom.WisdomCategory
import app.mapper.Mapper
import org.quasania.android.R
import app.reflection2.TeachersResult

class GarraFenEditTeachersMapper :
    Mapper<TeachersResult, GarraFenEditTeachersViewItem> {

    override fun map(d: TeachersResult) = mapFromModel(d)
    fun mapFromModel(domain: TeachersResult): GarraFenEditTeachersViewItem {
        // These casts expect every entry to be a WisdomCategory; any other type throws
        // ClassCastException.
        val enabledSections = domain.enabledSections.map { mapToSection(it as WisdomCategory) }
        val viableSections = domain.viableSections.map { mapToSection(it as WisdomCategory) }
        val allOptions = GarraFenSectionType.values().toList()
        // With the two types this yields [[Theory, Life], [Theory], [Life]] in values() order, and
        // only the first list has more than one entry.
        val combinations = listOf(allOptions) + allOptions.map { listOf(it) }
        return GarraFenEditTeachersViewItem(
            ArrayList(combinations.map { sections ->
                val labelRes = if (sections.size > 1) R.string.daily_wisdom_edit_teachers_section_theory_and_life
                else when (sections.first()) {
                    GarraFenSectionType.Theory -> R.string.daily_wisdom_edit_teachers_section_theory_only
                    GarraFenSectionType.Life -> R.string.daily_wisdom_edit_teachers_section_life_only
                }

                // isSelected compares lists element by element, order included. isEnabled is true
                // when at least one of the option's sections is viable.
                SectionOption(
                    labelRes = labelRes,
                    testName = "radioButton." + sections.joinToString("") { it.name },
                    sections = sections,
                    isSelected = sections == enabledSections,
                    isEnabled = sections.any { it in viableSections }
                )
            }),
            teachers = ArrayList(domain.teachers.map {
                Teacher(
                    id = it.id,
                    name = it.name,
                    isOn = it.isEnabled,
                    sections = ArrayList(it.sections.map { wc -> mapToSection(wc as WisdomCategory) }),
                    isAvailable = it.isAvailable,
                    isRequiredForPlayableQueue = it.isRequiredForPlayableQueue
                )
            })
        )
    }
    override fun reverseMap(viewModel: GarraFenEditTeachersViewItem): Nothing {
        throw UnsupportedOperationException("This operation is not supported")
    }

    fun mapToSection(category: WisdomCategory) = when (category) {
        WisdomCategory.Theory -> GarraFenSectionType.Theory
        WisdomCategory.Life -> GarraFenSectionType.Life
    }
}
