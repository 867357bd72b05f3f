/*
 * Merges stored push notification ids with a fixed override, saves the merged ids, then re-emits
 * the unchanged input. Each of the two ids takes fixedId when its flag is set, and otherwise the
 * stored model's value, or null when the input is Empty. For example, with fixedId 7, only the
 * first flag set and stored ids (3, 5), it saves (7, 5).
 */
package app.home.navigation

import app.util.optional.Optional2
import org.quasania.android.notifications.remote.RemoteNotificationService
import app.notification.usecase.SaveNotificationParams
import app.remote.PushNotificationIdsModel

class PushIdsSaver(
    val useFixedFirst: Boolean,
    val fixedId: Int,
    val useFixedSecond: Boolean,
    val service: RemoteNotificationService,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        val pushNotificationIdsOpt = p1 as Optional2<*>

        val quoteNotificationId: Int? = if (useFixedFirst) {
            fixedId
        } else {
            (pushNotificationIdsOpt.getOrNull() as PushNotificationIdsModel?)?.quoteNotificationId
        }
        val momentNotificationId: Int? = if (useFixedSecond) {
            fixedId
        } else {
            (pushNotificationIdsOpt.getOrNull() as PushNotificationIdsModel?)?.momentNotificationId
        }

        val ids = PushNotificationIdsModel(
            quoteNotificationId = quoteNotificationId,
            momentNotificationId = momentNotificationId,
        )
        timber.log.Timber.d("Saving push notification ids: $ids")

        // The save runs first, and only after it completes is the original optional emitted, not
        // the merged ids; p1 must be an Optional2, or the cast at the top throws.
        val saveIds = (service.pushLazy.value as SaveNotificationParams)(ids)
        return saveIds.andThen(io.reactivex.rxjava3.core.Single.just(pushNotificationIdsOpt))
    }
}
