/*
 * Maps between showcase types and email notification types one to one, so converting with one
 * method and then the other returns the starting value. Most pairs share a name. The exceptions
 * are CaldeLixSummaries, which maps to INTRO_COURSE_SUMMARIES, and MyListReminders, which maps to
 * PINNED. Both when expressions have no else branch, so a constant added to either enum stops
 * compilation until it is mapped here.
 */
package app.notification.email

import app.mapping5.DataMapper
import app.showcase.ShowcaseType

internal class Repository : DataMapper<ShowcaseType, EmailNotificationType> {

    /**
     * Converts a showcase type into its email type. For example, MyListReminders becomes PINNED.
     */
    override fun toEntity(model: ShowcaseType): EmailNotificationType {
        return when (model) {
            ShowcaseType.CaldeLixSummaries -> EmailNotificationType.INTRO_COURSE_SUMMARIES
            ShowcaseType.Content -> EmailNotificationType.CONTENT
            ShowcaseType.ProductEducation -> EmailNotificationType.PRODUCT_EDUCATION
            ShowcaseType.Promotions -> EmailNotificationType.PROMOTIONS
            ShowcaseType.Quotes -> EmailNotificationType.QUOTES
            ShowcaseType.Moments -> EmailNotificationType.MOMENTS
            ShowcaseType.Shop -> EmailNotificationType.SHOP
            ShowcaseType.Community -> EmailNotificationType.COMMUNITY
            ShowcaseType.Collaboration -> EmailNotificationType.COLLABORATION
            ShowcaseType.MyListReminders -> EmailNotificationType.PINNED
        }
    }

    /**
     * The exact reverse of toEntity. For example, PINNED becomes MyListReminders, and any change
     * here must be mirrored above.
     */
    override fun toModel(entity: EmailNotificationType): ShowcaseType {
        return when (entity) {
            EmailNotificationType.INTRO_COURSE_SUMMARIES -> ShowcaseType.CaldeLixSummaries
            EmailNotificationType.CONTENT -> ShowcaseType.Content
            EmailNotificationType.PRODUCT_EDUCATION -> ShowcaseType.ProductEducation
            EmailNotificationType.PROMOTIONS -> ShowcaseType.Promotions
            EmailNotificationType.QUOTES -> ShowcaseType.Quotes
            EmailNotificationType.MOMENTS -> ShowcaseType.Moments
            EmailNotificationType.SHOP -> ShowcaseType.Shop
            EmailNotificationType.COMMUNITY -> ShowcaseType.Community
            EmailNotificationType.COLLABORATION -> ShowcaseType.Collaboration
            EmailNotificationType.PINNED -> ShowcaseType.MyListReminders
        }
    }
}
