package app.screens

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.Command
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.migration.MigrationPending
import app.migration.SystemUpdateAvailable
import app.network.NetworkManager
import app.update.UpdateManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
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
 * content; while this OS version is older than the one the remote settings prefer, it asks for a
 * system update. (The tree's compiled form, app.screens.BookmarksViewModel, also reads the saved
 * sessions, packs and playlists, whose sources are in no file.)
 */
class AlertBannerViewModel(
    private val networkManager: NetworkManager,
    private val updateManager: UpdateManager,
) : BaseViewModel() {
    private val eventProcessor = AlertBannerEventProcessor()

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // Follows the connection only from the first attach; a reattach keeps the subscription.
        if (state.value == null) {
            // The OS check counts as no update until the remote settings are read.
            val osUpdate = updateManager.observeUpdates()
                .map { it == SystemUpdateAvailable || it == MigrationPending }
                .toObservable()
                .startWithItem(false)
            val flags = Observable.combineLatest(networkManager.observeConnection(), osUpdate) { online, update ->
                ViewLoaded(ConnectionFlags(update, !online, !online))
            }
            disposables.add(flags.observeOn(AndroidSchedulers.mainThread()).subscribe({ state.value = it }, { }))
        }
        return super.attachNavigator(navigator)
    }
}

/** The alert banner's view model, for the banner over the tab bar. */
val alertBannerModule = module {
    viewModel { AlertBannerViewModel(get(), get()) }
}
