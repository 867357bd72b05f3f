/*
 * Acts on an Optional2 value by kind. Kinds 0 and 1 read a stored count, add one and write it to
 * the owner's system-permission-presented or mismatch-warning count cache, returning what that add
 * returns. Any other kind maps a stored RemoteNotificationPermissionDataModel through the owner's
 * mapper to Success, or gives Empty. NotificationPresenter uses kind 2 in observeSettings and kind
 * 1 in mapToRemoteEnabled.
 */
package app.notifications.settings2

import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success

class CounterOperation(private val owner: NotificationPresenter, private val kind: Int) :
    Function1<Optional2<Any?>, Any> {
    override fun invoke(
        it: Optional2<Any?>
    ): Any {
        return when(kind) {
            0 -> {
                // An empty or null count counts as 0, so the first call stores 1.
                val count = it.getOrNull() as Int? ?: 0
                owner.systemNotificationPermissionPresentedCountCache.add(count + 1)
            }
            1 -> {
                val count = it.getOrNull() as Int? ?: 0
                owner.notificationMismatchWarningCountCache.add(count + 1)
            }
            else -> {
                if (it is Empty) {
                    Empty
                } else {
                    val value = owner.notificationSettingsDataMapper.toModel(
                        it.getOrThrow() as RemoteNotificationPermissionDataModel
                    )
                    if (value != null) {
                        Success(value)
                    }
                    else {
                        Empty
                    }
                }
            }
        }
    }

}
