/*
 * Maps statistics entries between the stored UserStatisticsItemEntity and TabModel. It keeps the
 * id and translates each HomeSection to the ReportViewKind of the same name, and back.
 */
package app.mapper7

import app.entity.HomeSection
import app.entity.UserStatisticsItemEntity
import app.mapping5.DataMapper as EntityMapper2
import app.report.ReportViewKind
import app.report.TabModel

class TabMapper : EntityMapper2<Any, Any> {

    override fun toModel(entity: Any): Any {
        entity as UserStatisticsItemEntity
        return TabModel(
            id = entity.id,
            type = when (entity.type) {
                // This when has no else branch, so a new HomeSection constant stops compilation
                // here until it gets a ReportViewKind. The when in toEntity does the same for new
                // ReportViewKind constants.
                HomeSection.CalendarWeek -> ReportViewKind.CalendarWeek
                HomeSection.TotalActivity -> ReportViewKind.TotalActivity
                HomeSection.TeachersCircles -> ReportViewKind.TeachersCircles
                HomeSection.Categories -> ReportViewKind.Categories
            }
        )
    }

    override fun toEntity(model: Any): Any {
        model as TabModel
        return UserStatisticsItemEntity(
            id = model.id,
            type = when (model.type) {
                ReportViewKind.CalendarWeek -> HomeSection.CalendarWeek
                ReportViewKind.TotalActivity -> HomeSection.TotalActivity
                ReportViewKind.TeachersCircles -> HomeSection.TeachersCircles
                ReportViewKind.Categories -> HomeSection.Categories
            }
        )
    }
}
