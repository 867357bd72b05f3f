/*
 * Applies the stored dark mode setting through AppCompatDelegate. set subscribes to the settings
 * use case and passes each result, on the main thread, to apply. apply adjusts the setting for the
 * API level and changes the night mode only when it differs from appliedSetting.
 */
package app.darkmode

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.home.state.ObserveLocalSettingsUseCase
import app.model.DarkModeSetting
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

internal class DarkModeSettingHolder(
    val getDarkModeSetting: ObserveLocalSettingsUseCase,
) {
    var appliedSetting: DarkModeSetting? = null

    private var subscription: Disposable? = null

    /**
     * Applies the stored dark mode setting app-wide, now and each time it changes.
     */
    fun set() {
        // Disposing the previous subscription first means repeated set calls leave only one active
        // subscription.
        subscription?.dispose()
        subscription = getDarkModeSetting.buildSingle(null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ apply(it as DarkModeSetting) }, Timber::e)
    }

    private fun apply(requested: DarkModeSetting) {
        // following the system setting needs API 29, older devices get dark mode
        val setting = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && requested == DarkModeSetting.USER_SETTINGS) DarkModeSetting.ON else requested
        // A setting equal to the last one applied skips the delegate call.
        if (setting == appliedSetting) return
        appliedSetting = setting
        Timber.d("DarkModeSetting $setting")
        AppCompatDelegate.setDefaultNightMode(
            when (setting) {
                DarkModeSetting.ON -> AppCompatDelegate.MODE_NIGHT_YES
                DarkModeSetting.OFF -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
