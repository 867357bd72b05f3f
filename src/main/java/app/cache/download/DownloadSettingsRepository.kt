package app.cache.download

import app.download.settings.DownloadSettingsModel
import app.downloadsettings.SmartDownloadSettingsCache
import app.injectables.MaxSmartDownloadNumber
import app.workers2.GarraFenTrackScheduler
import app.smartdownload.SmartDownloadActivationCache
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.cache.downloadsettings.DailyDownloadSettingsCacheImpl
import org.quasania.android.cache.downloadsettings.GarraFenDownloadSettingsCacheImpl

class DownloadSettingsRepository(
    val dailyDownloadSettingsCache: DailyDownloadSettingsCacheImpl,
    val garraFenDownloadSettingsCache: GarraFenDownloadSettingsCacheImpl,
    val smartDownloadSettingsCache: SmartDownloadSettingsCache,
    val smartDownloadActivationCache: SmartDownloadActivationCache,
    val garraFenTrackScheduler: GarraFenTrackScheduler,
    val maxNumberOfSmartDownloadInjectablePrimitive: MaxSmartDownloadNumber,
) {

    /**
     * Emits only after each of the three sources has produced a value, and repeats a combined
     * model only when it differs from the previous one.
     */
    fun observeDownloadSettings(): Flowable<DownloadSettingsModel> = Flowable
        .combineLatest(dailyDownloadSettingsCache.observe().map { it.isDailyDownloadEnabled }.distinctUntilChanged(),
            observeGarraFenDownloadEnabled(),
            smartDownloadSettingsCache.observe(),
            { dailyDownloadEnabled, garraFenDownloadEnabled, smartDownloadSettings ->
                DownloadSettingsModel(dailyDownloadEnabled, garraFenDownloadEnabled, smartDownloadSettings)
            })
        .distinctUntilChanged()

    /**
     * Emits the daily wisdom flag only when it changes, not on every cache update.
     */
    fun observeGarraFenDownloadEnabled(): Flowable<Boolean> =
        garraFenDownloadSettingsCache.observe().map { it.isGarraFenDownloadEnabled }.distinctUntilChanged()
}
