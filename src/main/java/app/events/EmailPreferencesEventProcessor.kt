/*
 * Handles the e-mail preference switches. Each toggle event first yields the view with that one
 * flag changed, then sends the change to the server and stores the user it returns. The view item
 * is mapped back to the domain model, one flag is copied, and the result is mapped forward again
 * for display. If the call or the store fails, the earlier view is sent again so the switch goes
 * back.
 */
package app.events

import app.api.input.EmailPreferenceType
import app.cache2.UserRepository
import app.emailpreferences.CaldeLixSummariesToggle
import app.emailpreferences.CollaborationToggle
import app.emailpreferences.CommunityToggle
import app.emailpreferences.DailyQuoteToggle
import app.emailpreferences.EmailPreferencesViewItem
import app.emailpreferences.MomentToggle
import app.emailpreferences.MyListRemindersToggle
import app.emailpreferences.NewContentReleaseToggle
import app.emailpreferences.ProductEducationToggle
import app.emailpreferences.PromotionsToggle
import app.emailpreferences.ShopToggle
import app.emailpreferences.ViewLoadedEvent
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.graphql.user.UserQuery
import app.mapper.Mapper
import app.notification.internal.NotificationPermissionModel
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxSingle
import timber.log.Timber

/**
 * The e-mail preferences' event processor: each switch shows its new value at once, turns that kind
 * of e-mail on or off on the server and keeps the user the server hands back (its e-mail types) as
 * the stored user; when the server can't be reached, the switch goes back.
 */
class EmailPreferencesEventProcessor(
    private val userQuery: UserQuery,
    private val userRepository: UserRepository,
    private val domainMapper: Mapper<NotificationPermissionModel, EmailPreferencesViewItem>,
) : EventProcessor() {

    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        // The state must be a ViewLoadedEvent; any other state makes this cast throw.
        val item = (state as ViewLoadedEvent).viewItem
        val flags = domainMapper.reverseMap(item)
        // Each event gives the server's preference type, the new value and the model with only
        // that flag changed. For example, MyListRemindersToggle(false) gives pinned, false and
        // myListRemindersEnabled = false. Any other event returns noChange before the server is
        // called.
        val (type, active, changed) = when (event) {
            is CaldeLixSummariesToggle -> Triple(EmailPreferenceType.intro_course_summaries, event.isEnabled, flags.copy(caldeLixSummariesEnabled = event.isEnabled))
            is NewContentReleaseToggle -> Triple(EmailPreferenceType.content, event.isEnabled, flags.copy(contentEnabled = event.isEnabled))
            is ProductEducationToggle -> Triple(EmailPreferenceType.product_education, event.isEnabled, flags.copy(productEducationEnabled = event.isEnabled))
            is PromotionsToggle -> Triple(EmailPreferenceType.promotions, event.isEnabled, flags.copy(promotionsEnabled = event.isEnabled))
            is DailyQuoteToggle -> Triple(EmailPreferenceType.quotes, event.isEnabled, flags.copy(quotesEmailEnabled = event.isEnabled))
            is MomentToggle -> Triple(EmailPreferenceType.moments, event.isEnabled, flags.copy(momentsEmailEnabled = event.isEnabled))
            is ShopToggle -> Triple(EmailPreferenceType.shop, event.isEnabled, flags.copy(shopEnabled = event.isEnabled))
            is CommunityToggle -> Triple(EmailPreferenceType.community, event.isEnabled, flags.copy(communityEnabled = event.isEnabled))
            is CollaborationToggle -> Triple(EmailPreferenceType.collaboration, event.isEnabled, flags.copy(collaborationEnabled = event.isEnabled))
            is MyListRemindersToggle -> Triple(EmailPreferenceType.pinned, event.isEnabled, flags.copy(myListRemindersEnabled = event.isEnabled))
            else -> return noChange<Any>()
        }
        // concat subscribes to the server call only after the changed view has been emitted. A
        // successful update and insert emit nothing more, and onErrorReturn catches a failure in
        // either step.
        return Flowable.concat(
            Flowable.just(ViewLoadedEvent(domainMapper.map(changed))),
            rxSingle { userQuery.updateEmailPreference(type, active) }.flatMap { userRepository.insertUser(it) }.ignoreElement()
                .andThen(Flowable.empty<ViewLoadedEvent>())
                .onErrorReturn { error ->
                    Timber.e(error)
                    // item is the view before the toggle, read at the start of process.
                    ViewLoadedEvent(item)
                },
        )
    }
}
