/*
 * Converts ProfileInputs into a SideMenuViewItem. It applies the stats settings to the user, maps
 * the user to a view item, picks a display name and chooses the share texts based on whether the
 * user can share. Only the forward mapping is supported.
 */
package app.profile3

import app.mapper.Mapper
import app.resources2.ResourceReader
import app.serialization.UserModel
import org.quasania.android.R
import org.quasania.presentation.common.models.user.UserViewItem

class SideMenuViewItemMapper(
    private val stringProvider: ResourceReader,
    private val userDomainMapper: Mapper<UserModel, UserViewItem>,
) : Mapper<ProfileInputs, SideMenuViewItem> {

    override fun map(model: ProfileInputs): SideMenuViewItem {

        val user = model.user
        val profileSettings = model.profileSettings
        // Inside with(user), isEligibleForSharing below is read from the user model. If the user
        // has no settings, settings stays null and the stats flags are not applied.
        with(user) {

            // The profile stats settings override the user's stored abbreviation flags
            val userModel = user.copy(
                settings = user.settings?.copy(
                    isTotalMinutesAbbreviated    = profileSettings.isTotalMinutesAbbreviated,
                    isPracticeMinutesAbbreviated = profileSettings.isPracticeMinutesAbbreviated,
                ),
            )

            // The !! throws if the user mapper returns null.
            val userViewItem = userDomainMapper.map(userModel)!!

            // A blank name such as "  " counts as empty: the placeholder text is shown, and
            // isDisplayingEmptyName tells the view so.
            val isDisplayingEmptyName = userViewItem.fullName.isBlank()
            val name = if (!isDisplayingEmptyName) userViewItem.fullName else stringProvider.getString(R.string.profile_add_your_name)

            val userInfo = UserInfo(
                isDisplayingEmptyName = isDisplayingEmptyName,
                name                  = name,
                userViewItem          = userViewItem,
            )

            // The subtitle and the headline both follow isEligibleForSharing, so an eligible user
            // gets the give_30_days pair of strings and other users get the share_the_app pair.
            val shareSubTitle = if (isEligibleForSharing) {
                stringProvider.getString(R.string.give_30_days_description)
            } else {
                stringProvider.getString(R.string.share_the_app_subtitle_unsubscribed_user)
            }

            // isCommunityLoading is always false here. isShareAvailable is the inverse of the
            // input's loading flag, which ProfileViewModel passes as false.
            return SideMenuViewItem(
                userInfo              = userInfo,
                shareSubTitle         = shareSubTitle,
                isNewMessageAvailable = model.isNewMessageAvailable,
                scrollEventId         = model.scrollEventId,
                isCommunityLoading    = false,
                shareHeadline         = if (isEligibleForSharing) stringProvider.getString(R.string.give_30_days) else stringProvider.getString(
                    R.string.share_the_app
                ),
                isShareAvailable = !model.isCommunityLoading,
            )
        }
    }

    /**
     * Mapping back is not supported; any call throws.
     */
    override fun reverseMap(viewModel: SideMenuViewItem): ProfileInputs {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
