/*
 * Builds the confirmation view item from Params by reading string resources through
 * ResourceReader, choosing the texts by the confirmation type's ordinal. Mapping back from a view
 * item is unsupported and always throws.
 */
package app.resetcontent.confirmation

import app.mapper.Mapper
import org.quasania.android.R
import app.resources2.ResourceReader

class ResetContentViewMapper(
  private val stringProvider: ResourceReader,
) : Mapper<Params, ResetContentConfirmationViewItem> {

  override fun map(model: Params): ResetContentConfirmationViewItem {
    val type = model.type
    // ordinal 0 resets the introductory course, ordinal 1 resets all content
    return when (model.type.ordinal) {
      0 -> ResetContentConfirmationViewItem(
        title = stringProvider.getString(R.string.reset_intro_course_title),
        description = if (model.isIc3Enabled) {
          stringProvider.getString(R.string.reset_new_intro_course_description)
        } else {
          stringProvider.getString(R.string.reset_intro_course_description)
        },
        actionText = stringProvider.getString(R.string.reset_introductory_course),
        type = type,
        isShowLoading = false,
      )
      1 -> ResetContentConfirmationViewItem(
        title = stringProvider.getString(R.string.reset_all_content_title),
        description = stringProvider.getString(R.string.reset_all_content_description),
        actionText = stringProvider.getString(R.string.reset_all_content),
        type = type,
        isShowLoading = false,
      )
      else -> throw NoWhenBranchMatchedException()
    }
  }

  override fun reverseMap(viewModel: ResetContentConfirmationViewItem): Params {
    throw UnsupportedOperationException("This operation is not supported")
  }
}
