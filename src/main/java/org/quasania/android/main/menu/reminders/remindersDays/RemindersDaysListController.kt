/*
 * Builds one Epoxy row for each repeat option, using the option's text as its id, so the texts are
 * expected to be distinct. A click looks up the option by its position in the same data list and
 * does nothing if that position is out of range or no callback is set.
 */
package org.quasania.android.main.menu.reminders.remindersDays

import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.epoxy.TypedEpoxyController
import models.listRow
import remindersdays.RepeatOption

@StabilityInferred(parameters = 0)
class RemindersDaysListController : TypedEpoxyController<List<RepeatOption>>() {

    var onItemClicked: ((RepeatOption) -> Unit)? = null

    override fun buildModels(data: List<RepeatOption>?) {
        data?.forEach { item ->
            listRow {
                id(item.text)
                item(item)
                clickListener { model, _, _, position ->
                    data.getOrNull(position)?.let {
                        // Pass user selection
                        onItemClicked?.invoke(it)
                    }
                }
            }

        }
    }
}
