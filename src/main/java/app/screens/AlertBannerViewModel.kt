package app.screens

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.Command
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.network.NetworkManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The banner's link to the downloaded content was tapped. */
object DownloadedContentClicked : ComposableContent

/** Opens the downloaded content (the My Library tab). */
object OpenDownloadedContent : Command

/** The alert banner's events: the downloaded content link opens the downloads; the state stays as it is. */
class AlertBannerEventProcessor : EventProcessor() {
    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        if (event == DownloadedContentClicked) navigate(OpenDownloadedContent)
        return noChange<Any>()
    }
}

/**
 * The tab bar's alert banner: while the device is offline it says so and links to the downloaded
 * content. The tree holds no rule for the OS update message, so it stays hidden.
 */
class AlertBannerViewModel(private val networkManager: NetworkManager) : BaseViewModel() {
    private val eventProcessor = AlertBannerEventProcessor()

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // Follows the connection only from the first attach; a reattach keeps the subscription.
        if (state.value == null) {
            state.value = ViewLoaded(ConnectionFlags(false, !networkManager.isConnected(), !networkManager.isConnected()))
            disposables.add(networkManager.observeConnection().observeOn(AndroidSchedulers.mainThread()).subscribe { online ->
                state.value = ViewLoaded(ConnectionFlags(false, !online, !online))
            })
        }
        return super.attachNavigator(navigator)
    }
}

/** The alert banner's view model, for the banner over the tab bar. */
val alertBannerModule = module {
    viewModel { AlertBannerViewModel(get()) }
}
