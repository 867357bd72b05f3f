/*
 * Maps an AuthorModel to an AuthorViewItem, keeping its id and name.
 */
package app.mapping6

import app.author2.AuthorViewItem
import app.author2.ParticipantRoleType
import app.content.model.AuthorModel
import app.mapper.Mapper

public class SpeakerMapper : Mapper<Any, Any> {
    public override fun map(obj: Any): Any {
        val authorModel = obj as AuthorModel
        return AuthorViewItem(
            authorModel.id,
            authorModel.name,
            ParticipantRoleType.values().firstOrNull { role ->
                role.roleId == authorModel.type.id
            } ?: ParticipantRoleType.Speaker
        )
    }

    public override fun reverseMap(obj: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
