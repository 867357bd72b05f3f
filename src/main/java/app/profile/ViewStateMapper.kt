/*
 * Builds the profile header view item from a user model. It resolves the join date in the device
 * time zone, picks either a placeholder or the full name, and fills fixed Trends and History tabs
 * from string resources. Mapping runs one way only, and the reverse direction throws.
 */
package app.profile

import android.net.Uri
import dates.monthName
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.mapper.Mapper
import org.quasania.android.R
import app.resources2.ResourceReader
import app.serialization.UserModel

class ViewStateMapper(
    private val stringProvider: ResourceReader
) : Mapper<UserModel, ProfileViewItem> {

    override fun map(model: UserModel): ProfileViewItem {
        val instant = model.joinedAt

        // Month and year depend on the device zone. For example, an instant at 23:30 UTC on 31
        // December reads as January of the next year in a zone at UTC+1.
        val localDateTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())

        val date = localDateTime.date

        // The placeholder is used only when both parts are blank, so a blank first name with a
        // last name still shows fullName.
        val isEmptyName = model.firstName.isBlank() && model.lastName.isBlank()

        return ProfileViewItem(
            avatarUrl = model.avatarUrl?.toString()?.let { Uri.parse(it) },
            isDisplayingEmptyName = isEmptyName,
            name = if (isEmptyName) {
                stringProvider.getString(R.string.profile_add_your_name_3dots)
            } else {
                model.fullName
            },
            memberSince = stringProvider.getFormattedString(
                R.string.profile_member_since,
                date.monthName(),
                localDateTime.year
            ),
            location = model.city ?: "",
            tabs = listOf(
                ProfileTabViewItem(
                    kind = ProfileTabKind.Trends,
                    text = stringProvider.getString(R.string.profile_tab_trends),
                    title = "trends"
                ),
                ProfileTabViewItem(
                    kind = ProfileTabKind.History,
                    text = stringProvider.getString(R.string.profile_tab_history),
                    title = "history"
                )
            ),
            hasUnreadMessages = false
        )
    }

    override fun reverseMap(viewModel: ProfileViewItem): UserModel {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
