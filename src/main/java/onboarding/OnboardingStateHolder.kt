package onboarding

import app.datetime.parseOrNull
import app.localsettings2.ProfileTrendsDataModel
import app.mapping5.DataMapper
import app.model.ProfileTrendsModel

/**
 * Maps the profile trends (days visited, last visit) between the model and their stored form; a
 * missing count reads back as 0.
 */
class OnboardingStateHolder : DataMapper<ProfileTrendsModel, ProfileTrendsDataModel> {
    override fun toModel(entity: ProfileTrendsDataModel): ProfileTrendsModel =
        ProfileTrendsModel(
            lastVisitedAt = entity.lastVisitedAt?.parseOrNull(),
            visitDayCount = entity.visitDayCount ?: 0,
        )

    override fun toEntity(model: ProfileTrendsModel): ProfileTrendsDataModel =
        ProfileTrendsDataModel(
            lastVisitedAt = model.lastVisitedAt?.toString(),
            visitDayCount = model.visitDayCount,
        )
}
