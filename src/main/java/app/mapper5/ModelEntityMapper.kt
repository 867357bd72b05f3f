/*
 * Converts invite data in both directions between the cache entity and the data model by copying
 * token and isFromAppInvite, so a round trip leaves both fields unchanged.
 */
package app.mapper5

import app.cache.proto.InviteCacheEntity as InviteEntity
import app.invite3.InviteDataModel
import app.mapping5.EntityMapper

class ModelEntityMapper: EntityMapper<InviteEntity, InviteDataModel> {

    override fun toEntity(model: InviteDataModel): InviteEntity {
        return model.run {
            InviteEntity(
                token = token,
                isFromAppInvite = isFromAppInvite
            )
        }
    }

    override fun toModel(entity: InviteEntity): InviteDataModel {
        return entity.run {
            InviteDataModel(
                token = token,
                isFromAppInvite = isFromAppInvite
            )
        }
    }

}
