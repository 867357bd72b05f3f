/*
 * Converts author details between the content model and the view item, one field at a time. The
 * image reference is the only field that changes type: it goes from java.net.URI to
 * android.net.Uri and back through its string form. Both map and Java callers of the static
 * toViewItem use the same forward path.
 */
package app.search3

import android.net.Uri
import java.net.URI
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import app.content.model.AuthorDetails
import app.mapper.Mapper

class AuthorDetailsMapper : Mapper<AuthorDetails, AuthorDetailsViewItem> {

    companion object {
        @JvmStatic
        fun toViewItem(model: AuthorDetails): AuthorDetailsViewItem {
            return AuthorDetailsViewItem(
                id = model.id,
                name = model.name,
                bio = model.bio,
                imageUri = model.imageUri?.let { Uri.parse(it.toString()) },
                type = model.type,
            )
        }
    }

    override fun map(model: AuthorDetails): AuthorDetailsViewItem {
        return toViewItem(model)
    }

    /**
     * URI.create throws IllegalArgumentException if the Uri's string is not a valid URI, so a
     * malformed image reference fails here instead of becoming null.
     */
    override fun reverseMap(model: AuthorDetailsViewItem): AuthorDetails {
        return AuthorDetails(
            id = model.id,
            name = model.name,
            bio = model.bio,
            imageUri = model.imageUri?.let { URI.create(it.toString()) },
            type = model.type,
        )
    }
}
