package app.search3

import android.net.Uri
import java.net.URI
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import app.author2.AuthorType
import app.content.model.AuthorDetails
import app.content.model.InstructorRole
import app.mapper.Mapper

class AuthorDetailsMapper : Mapper() {

    companion object {
        @JvmStatic
        fun toViewItem(model: AuthorDetails): AuthorDetailsViewItem {
            return AuthorDetailsViewItem(
                id = model.id,
                name = model.name,
                bio = model.bio,
                imageUri = model.imageUri?.let { Uri.parse(it.toString()) },
                type = AuthorType.findByName(model.type.name) ?: AuthorType.Speaker,
            )
        }
    }

    override fun map(model: Any): AuthorDetailsViewItem {
        return toViewItem(model as AuthorDetails)
    }

    /**
     * Throws ClassCastException unless given an AuthorDetailsViewItem.
     */
    override fun mapBack(model: Any): AuthorDetails {
        val model = model as AuthorDetailsViewItem
        return AuthorDetails(
            id = model.id,
            name = model.name,
            bio = model.bio,
            imageUri = model.imageUri?.let { URI.create(it.toString()) },
            type = InstructorRole.fromId(model.type.name),
        )
    }
}
