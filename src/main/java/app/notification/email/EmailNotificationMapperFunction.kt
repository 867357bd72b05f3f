/*
 * Serves as a single function whose behavior is chosen once by kind, so one class can stand in for
 * two different mapping lambdas. Both branches read the shared ChannelRepository.
 */
package app.notification.email

import app.lambdas3.UserDataModel
import app.notification.permission.NotificationPermissionModel
import io.reactivex.rxjava3.core.Completable
import app.subscription.data.SwitchingCallable
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success

// kind 0 wraps a user update into a completable, any other kind maps cached settings to the domain model
internal class EmailNotificationMapperFunction(
    private val repository: ChannelRepository,
    private val kind: Int,
) : (Any?) -> Any? {

    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A value of any other type throws ClassCastException.
                val userDataModel = value as UserDataModel
                val callable = SwitchingCallable(2, repository, userDataModel)
                // Through defer, the callable runs only when the Completable is subscribed, and it
                // runs again on each subscription.
                return Completable.defer { (callable).call() as Completable }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val optional = value as Optional2<EmailNotificationPermissionDataModel>
                // An Empty input, or a mapper result of null, both end up as Empty; only a
                // non-null mapped model is wrapped in Success.
                if (optional !is Empty) {
                    val settings: NotificationPermissionModel? =
                        repository.emailNotificationSettingsDataMapper.toModel(optional.value)
                    if (settings != null) {
                        return Success(settings)
                    }
                }
                return Empty
            }
        }
    }
}
