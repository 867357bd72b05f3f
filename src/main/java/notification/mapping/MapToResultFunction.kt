/*
 * Maps a cached optional value to Success holding its domain model, or to Empty, choosing the
 * record type and the mapper by the tag it was built with.
 */
package notification.mapping

import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import notification.PushNotificationIds
import org.quasania.android.data.home.remotenotifications.RemoteNotificationDataModel

class MapToResultFunction(
    private val tag: Int,
    private val arbiter: RemoteNotificationCaches,
) : Function1<Optional2<*>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Optional2<*>): Any? =
        when (tag) {
            // Tag 0 reads the payload as a remote notification record and maps it with
            // arbiter.mapper. Every other tag, such as 1, reads it as push notification ids and
            // maps it with arbiter.pushNotificationIdsMapper. A null payload, or a mapper result
            // that is not an Any, gives Empty.
            0 -> {
                (result.getOrNull() as RemoteNotificationDataModel?)
                    ?.let { (arbiter.mapper.toModel(it) as? Any) }
                    ?.let { Success(it) }
                    ?: Empty
            }

            else -> {
                (result.getOrNull() as PushNotificationIds?)
                    ?.let { (arbiter.pushNotificationIdsMapper.toModel(it) as? Any) }
                    ?.let { Success(it) }
                    ?: Empty
            }
        }
}
