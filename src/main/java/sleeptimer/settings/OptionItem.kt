/*
 * One selectable sleep timer row, holding its list text, its position in the list and the option
 * it stands for.
 */
package sleeptimer.settings

import app.ui.list.ListItem

data class OptionItem(
    override val title: String,
    override val contentDescription: String,
    val index: Int,
    val option: SleepTimerOption,
) : ListItem(title, contentDescription)
