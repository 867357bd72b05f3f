/*
 * Bundles the dependencies used for email notification settings: an email service, a settings
 * cache, four mappers and a scheduler. The mappers convert between email types, showcase types,
 * the permission data model, the domain model and lists of showcase types. The class has no
 * behavior of its own. Other classes read its public properties, for example the settings mapper
 * used by EmailNotificationMapperFunction.
 */
package app.notification.email

import app.course.summaries.CaldeLixSummaryRepository
import app.mapping5.DataMapper
import app.model.mapper.EmailNotificationSettingsCache
import app.notification.permission.NotificationPermissionModel
import app.showcase.ShowcaseType
import app.work6.WorkConstraints

class ChannelRepository(
    val emailService: CaldeLixSummaryRepository,
    val emailNotificationSettingsCache: EmailNotificationSettingsCache,
    val emailNotificationTypeDataMapper: DataMapper<EmailNotificationType, ShowcaseType>,
    val emailNotificationSettingsDataMapper: DataMapper<EmailNotificationPermissionDataModel, NotificationPermissionModel>,
    val userEmailNotificationSettingsDataMapper: DataMapper<NotificationPermissionModel, List<ShowcaseType>>,
    val emailNotificationUserSettingsDataMapper: DataMapper<List<ShowcaseType>, List<EmailNotificationPermissionDataModel>>,
    val scheduler: WorkConstraints,
)
