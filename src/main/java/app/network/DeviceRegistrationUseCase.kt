package app.network

import com.apollographql.apollo3.api.Optional
import app.graphql.AddDeviceMutation
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import app.api.input.DeviceInput
import app.api.input.Platform
import com.apollographql.apollo3.ApolloClient
import app.store.TransactionalStore
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import app.logging4.WafBlockLogger
import app.network.auth.ResponseValidator
import notification.mapping.DeviceDataModel

/**
 * mode chooses how the device is registered: 0 uses a coroutine-backed step, and any other value
 * sends the addDevice mutation directly.
 */
class DeviceRegistrationUseCase(
    session: ApolloClient,
    dataErrorHandler: ResponseValidator,
    remoteLogger: WafBlockLogger,
    val mode: Int,
) : TransactionalStore(session, dataErrorHandler, remoteLogger) {

    /**
     * The returned Completable is cold, so nothing is sent until it is subscribed to.
     */
    fun registerDevice(deviceDataModel: DeviceDataModel): Completable {
        when (mode) {
            0 -> {
                // The coroutine-backed step sends the same mutation through the store's checked
                // call: a WAF block is logged under the mutation's name and the response validated.
                return rxCompletable(EmptyCoroutineContext) {
                    executeCommand(addDeviceMutation(deviceDataModel))
                }
            }

            else -> {
                addDeviceMutation(deviceDataModel).let { mutation ->
                    val scheduler = Schedulers.io()
                    // The addDevice name labels this call for the remote logger.
                    val scheduled = rxSingle(EmptyCoroutineContext) {
                        executeTransaction("addDevice") { apolloClient.mutation(mutation).execute() }
                    }
                        .observeOn(scheduler)
                        .subscribeOn(scheduler)
                    // The validated response is dropped, so callers only learn whether the call
                    // completed or failed.
                    return scheduled.ignoreElement()
                }
            }
        }
    }

    private fun addDeviceMutation(deviceDataModel: DeviceDataModel): AddDeviceMutation {
        // This value is assigned but never passed into DeviceInput, whose platform defaults to it.
        val platform = Platform.android
        return with(deviceDataModel) {
            // Only token is sent as a required field. Each other attribute is wrapped in
            // OptionalInput, so a null value is carried as a present-but-null input.
            AddDeviceMutation(
                DeviceInput(
                    token,
                    os_version = Optional.Present(osVersion),
                    app_version = Optional.Present(appVersion),
                    appsflyer_id = Optional.Present(appsFlyerId),
                    manufacturer = Optional.Present(manufacturer),
                    model = Optional.Present(model),
                ),
            )
        }
    }
}
