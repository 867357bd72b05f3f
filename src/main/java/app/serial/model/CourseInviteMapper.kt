package app.serial.model

import app.cache.proto.CourseInviteCacheEntity
import app.mapping5.EntityMapper
import org.quasania.android.data.invite.CourseInviteDataModel

/**
 * The received course invite as ModelSerializer stores it (di6 DefinitionLambda(15-16)): the course
 * hash and the link's parameters, field for field; a missing parameter map is stored empty.
 */
class CourseInviteMapper : EntityMapper<CourseInviteCacheEntity, CourseInviteDataModel> {
    override fun toEntity(model: CourseInviteDataModel): CourseInviteCacheEntity =
        CourseInviteCacheEntity(model.courseHash, model.deepLinkParams.orEmpty())

    override fun toModel(entity: CourseInviteCacheEntity): CourseInviteDataModel =
        CourseInviteDataModel(entity.courseHash, entity.deepLinkParams)
}
