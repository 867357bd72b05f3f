/*
 * Turns avatar models into view items by reparsing the image as a Uri from its string form, with
 * every item starting unselected; mapping back always throws.
 */
package useravatar

import android.net.Uri
import app.mapper.Mapper
import app.serialization.UserAvatarModel

class AvatarModelMapper : Mapper<UserAvatarModel, UserAvatarViewItem> {
    override fun map(model: UserAvatarModel): UserAvatarViewItem {
        return UserAvatarViewItem(model.id, Uri.parse(model.image.toString()), false)
    }

    override fun reverseMap(viewModel: UserAvatarViewItem): UserAvatarModel {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
