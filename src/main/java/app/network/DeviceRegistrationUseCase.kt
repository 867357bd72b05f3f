package app.network

import com.apollographql.apollo3.api.Optional
import app.functions.CoroutineStepLambda
import app.backgroundaudio.CheckUpdatesAction
import app.playback.CallbackAdapter
import app.graphql.AddDeviceMutation
import eh.PackageVersions
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import app.api.input.DeviceInput
import app.api.input.Platform
import com.apollographql.apollo3.ApolloClient
import app.store.TransactionalStore
import kotlin.coroutines.EmptyCoroutineContext
import utils.ComposeUtils
import app.ui.compose9.EagerFactory
import app.logging4.WafBlockLogger
import app.network.auth.ResponseValidator
import uw.SingleToCompletable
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
                return PackageVersions.rxCompletable(
                    EmptyCoroutineContext,
                    CoroutineStepLambda(23, this, deviceDataModel, null),
                )
            }

            else -> {
                // This value is assigned but never passed into DeviceInput.
                val platform = Platform.android
                with(deviceDataModel) {
                    // Only token is sent as a required field. Each other attribute is wrapped in
                    // OptionalInput, so a null value is carried as a present-but-null input.
                    AddDeviceMutation(
                        DeviceInput(
                            token,
                            Optional.Present(osVersion),
                            Optional.Present(appVersion),
                            Optional.Present(appsFlyerId),
                            Optional.Present(manufacturer),
                            Optional.Present(model),
                        ),
                    )
                }.let { mutation ->
                    val scheduler = Schedulers.io()
                    // The addDevice name labels this call for the remote logger.
                    val scheduled = EagerFactory.call(
                        ComposeUtils.toSingle((session as ApolloClient).mutation(mutation)),
                        remoteLogger as WafBlockLogger,
                        "addDevice",
                    )
                        .observeOn(scheduler)
                        .subscribeOn(scheduler)
                    // The Single's result is mapped through a callback into a Completable, so
                    // callers only learn whether the call completed or failed.
                    return SingleToCompletable(scheduled, CallbackAdapter(9, CheckUpdatesAction(20, this)), 1)
                }
            }
        }
    }
}
