/*
 * Copies a user avatar's id, imageUrl and number one-to-one between the stored UserAvatarEntity
 * row and the AvatarIdentifier model, with no defaults, conversions or checks in either direction.
 */
package app.mapper7

import avatar.AvatarIdentifier
import app.entity.UserAvatarEntity
import app.mapping5.EntityMapper as EntityMapper2

class PageMapper : EntityMapper2<UserAvatarEntity, AvatarIdentifier> {
    override fun toModel(entity: UserAvatarEntity): AvatarIdentifier {
        return AvatarIdentifier(
            id = entity.id,
            imageUrl = entity.imageUrl,
            number = entity.number,
        )
    }

    override fun toEntity(model: AvatarIdentifier): UserAvatarEntity {
        return UserAvatarEntity(
            id = model.id,
            imageUrl = model.imageUrl,
            number = model.number,
        )
    }
}
