package org.quasania.android.main.menu.account.displaysettings

import androidx.lifecycle.ViewModel
import app.home.state.ObserveLocalSettingsUseCase
import app.home.state.SetDarkModeUseCase
import app.model.DarkModeSetting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The display settings screen's state: the stored dark mode setting (null until it is read). A
 * picked setting is stored; the app applies it (DarkModeSettingHolder) and the screen shows it
 * as it reads it back.
 */
class DisplaySettingsViewModel internal constructor(
    private val setDarkMode: SetDarkModeUseCase,
    observeDarkMode: ObserveLocalSettingsUseCase,
) : ViewModel() {

    private val state = MutableStateFlow<DarkModeSetting?>(null)

    private val disposables = CompositeDisposable(
        observeDarkMode.buildSingle(null).subscribe({ state.value = it as DarkModeSetting }, Timber::e),
    )

    fun getViewModelState(): StateFlow<DarkModeSetting?> = state

    fun dispatchAction(setting: DarkModeSetting) {
        disposables.add(setDarkMode.buildFlowFor(setting).subscribe({}, Timber::e))
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
