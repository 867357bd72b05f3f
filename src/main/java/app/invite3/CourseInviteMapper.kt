/*
 * Copies courseHash and deepLinkParams field by field, in both directions, between
 * CourseInviteModel and the stored CourseInviteDataModel.
 */
package app.invite3

import app.invite5.CourseInviteModel
import app.mapping5.DataMapper
import org.quasania.android.data.invite.CourseInviteDataModel

class CourseInviteMapper : DataMapper<CourseInviteModel, CourseInviteDataModel> {
    override fun toModel(entity: CourseInviteDataModel) = CourseInviteModel(entity.courseHash, entity.deepLinkParams)
    override fun toEntity(model: CourseInviteModel) = CourseInviteDataModel(model.courseHash, model.deepLinkParams)
}
