/*
 * Converts profile trends between the cache entity and the data model. Both directions copy
 * lastVisitedAt and visitDayCount field for field, so a round trip leaves both values unchanged.
 */
package app.mapper3

import app.mapping5.EntityMapper
import app.cache.proto.ProfileTrendsCacheEntity
import app.localsettings2.ProfileTrendsDataModel

class ProfileTrendsEntityMapper : EntityMapper<ProfileTrendsCacheEntity, ProfileTrendsDataModel> {
    override fun toEntity(model: ProfileTrendsDataModel): ProfileTrendsCacheEntity {
        return ProfileTrendsCacheEntity(
            lastVisitedAt = model.lastVisitedAt,
            visitDayCount = model.visitDayCount
        )
    }

    override fun toModel(entity: ProfileTrendsCacheEntity): ProfileTrendsDataModel {
        return ProfileTrendsDataModel(
            lastVisitedAt = entity.lastVisitedAt,
            visitDayCount = entity.visitDayCount
        )
    }
}
