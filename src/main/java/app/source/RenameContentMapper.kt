/*
 * Turns RenameParams into the rename screen's view item: a formatted date, a title built from the
 * course title, a dismiss label picked by source, and two name fields seeded from the course's
 * custom name.
 */
package app.source

import app.resources2.ResourceReader
import dateformat.DateFormatter
import app.mapper.Mapper
import org.quasania.android.R
import kotlinx.datetime.Clock
import ui.textfield.TextFieldDefault

class RenameContentMapper(
    private val customNameLimit: SortRenderer,
    private val stringProvider: ResourceReader,
) : Mapper<Any?, Any?> {

    /**
     * Created on the first map call and reused by later calls.
     */
    private val formatter = lazy { DateFormatter() }

    override fun map(model: Any?): Any {
        // Any input other than RenameParams throws ClassCastException here.
        val params = model as RenameParams
        val courseModel = params.courseModel
        val source = params.source
        val finishBehavior = params.finishBehavior

        // A course with no bookmark time shows the current time instead.
        val date = formatter.value.format(
            courseModel.bookmarkedAt ?: Clock.System.now(),
        )
        val subtitle = courseModel.customName.orEmpty()
        // Only the first character is uppercased, so "yoga basics" becomes "Yoga basics" before it
        // is passed as the format argument.
        val title = stringProvider.getFormattedString(
            R.string.my_library_rename,
            courseModel.title.replaceFirstChar { it.uppercase() },
        )
        // The when must cover every ContentSource, so adding a new source will not compile until
        // it gets a label here.
        val dismissActionLabel = stringProvider.getString(
            when (source) {
                ContentSource.MyLibrary -> R.string.cancel
                ContentSource.Player -> R.string.skip
            },
        )

        // Both name fields start with the same text, limit and placeholder.
        return RenameContentViewItem(
            id = courseModel.id,

            startedName = TextFieldDefault(
                maxLength = customNameLimit.getCharacterLengthLimit(),
                text = subtitle,
                placeholder = stringProvider.getString(R.string.my_library_name),
            ),

            processedName = TextFieldDefault(
                maxLength = customNameLimit.getCharacterLengthLimit(),
                text = subtitle,
                placeholder = stringProvider.getString(R.string.my_library_name),
            ),

            bookmarkedAt = date,
            title = title,
            cancelAction = dismissActionLabel,
            finishBehavior = finishBehavior,
        )
    }

    /**
     * The mapper is one-way: calling this always throws.
     */
    override fun reverseMap(domain: Any?): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
