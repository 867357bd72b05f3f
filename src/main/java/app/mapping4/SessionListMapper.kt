/*
 * Converts an untyped list of person fragments into author detail entities, copying id, name, bio
 * and image URL and leaving type unset.
 */
package app.mapping4

import app.author.AuthorDetailsEntity
import app.fragment.PersonFragment
import app.mapper.Mapper

class SessionListMapper : Mapper<Any?, List<AuthorDetailsEntity>> {
    override fun map(data: Any?): List<AuthorDetailsEntity> {
        // The cast is unchecked, so a null or non-list input throws here.
        val fragment = data as List<PersonFragment>
        return fragment.map { person ->
            AuthorDetailsEntity(
                authorId = person.id,
                name = person.name,
                bio = person.bio,
                imageUri = person.image?.url,
                type = null
            )
        }
    }
}
