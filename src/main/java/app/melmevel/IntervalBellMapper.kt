/*
 * Builds the interval bell picker's view item from an optional IntervalTime: one IntervalItem per
 * PickerMode entry, in declaration order, each with a localized title and content description,
 * plus the item to show as selected. Only the forward direction works, and reverseMap throws after
 * its cast.
 */
package app.melmevel

import app.mapper.Mapper
import app.resources2.ResourceReader
import org.quasania.android.R
import org.quasania.android.domain.timer.IntervalTime

class IntervalBellMapper(
    val stringProvider: ResourceReader,
    val intervalTimeMapper: IntervalTimeMapper,
) : Mapper<Any?, Any?> {

    override fun map(from: Any?): Any {
        val model = from as IntervalTime?
        val items = ArrayList<IntervalItem>()

        for ((index, mode) in PickerMode.entries.withIndex()) {
            val title = stringProvider.getString(mode.labelRes)
            val desc = stringProvider.getFormattedString(
                R.string.content_description_item,
                title
            )
            items.add(IntervalItem(title, desc, index, mode))
        }

        // A null input is treated as IntervalTime.None, so a missing setting selects the None row.
        val safeModel = model ?: IntervalTime.None
        val selectedMode = IntervalTimeMapper.toViewModel(safeModel)

        // If no row's mode matches the mapped value, the first row (index 0) is selected instead.
        return IntervalBellSettingsViewItem(
            intervals = items,
            selectedInterval = items.firstOrNull { it.interval == selectedMode } ?: items.first(),
            isCloseButtonEnabled = true
        )
    }

    override fun reverseMap(to: Any?): Nothing {
        to as IntervalBellSettingsViewItem
        throw UnsupportedOperationException("This operation is not supported")
    }
}
