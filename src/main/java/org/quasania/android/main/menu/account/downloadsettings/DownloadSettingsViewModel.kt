/*
 * Copies the stored download settings into a StateFlow for the screen and turns each switch action
 * into a repository write. The read and every write subscribe on the RxJava io scheduler and share
 * one CompositeDisposable, which onCleared disposes. Failures are logged only, and the state keeps
 * its last value.
 */
package org.quasania.android.main.menu.account.downloadsettings

import androidx.lifecycle.ViewModel
import app.cache.download.DownloadSettingsRepository
import app.download.settings.DownloadSettingsModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/** A switch of the download settings screen, turned on or off. */
sealed class DownloadSettingsAction {
    /**
     * Each action carries the switch's new value rather than a flip request, so sending it twice
     * stores the same value twice.
     */
    data class DailyDownloadToggled(val isOn: Boolean) : DownloadSettingsAction()
    data class DailyWisdomDownloadToggled(val isOn: Boolean) : DownloadSettingsAction()
    data class SmartDownloadToggled(val isOn: Boolean) : DownloadSettingsAction()
    data class WifiOnlyToggled(val isOn: Boolean) : DownloadSettingsAction()
}

/** The download settings screen's state, the stored settings (null until read); a switch stores its setting. */
class DownloadSettingsViewModel(private val repository: DownloadSettingsRepository) : ViewModel() {

    /**
     * Null until the repository's first emission.
     */
    private val state = MutableStateFlow<DownloadSettingsModel?>(null)

    private val disposables = CompositeDisposable(
        repository.observeDownloadSettings().subscribeOn(Schedulers.io()).subscribe({ state.value = it }, Timber::e),
    )

    fun getViewModelState(): StateFlow<DownloadSettingsModel?> = state

    fun dispatchAction(action: DownloadSettingsAction) {
        // Actions that arrive before the first read are dropped, since the smart download and
        // Wi-Fi writes need the other stored value.
        val settings = state.value ?: return
        // Smart download and Wi-Fi only are written together, so each takes the other's current
        // value from state. With smart on and Wi-Fi off, WifiOnlyToggled(true) writes (true,
        // true).
        val store = when (action) {
            is DownloadSettingsAction.DailyDownloadToggled -> repository.setDownloadEnabled(action.isOn)
            is DownloadSettingsAction.DailyWisdomDownloadToggled -> repository.setGarraFenDownloadEnabled(action.isOn)
            is DownloadSettingsAction.SmartDownloadToggled ->
                repository.setSmartDownloadSettings(action.isOn, settings.isDownloadRestrictedToWiFi)
            is DownloadSettingsAction.WifiOnlyToggled ->
                repository.setSmartDownloadSettings(settings.isSmartDownloadEnabled, action.isOn)
        }
        // Writes join the same disposables, so onCleared cancels any still running.
        disposables.add(store.subscribeOn(Schedulers.io()).subscribe({}, Timber::e))
    }

    override fun onCleared() {
        // Once disposed, the CompositeDisposable disposes anything added later at once, so an
        // action after clearing stores nothing.
        disposables.dispose()
    }
}
