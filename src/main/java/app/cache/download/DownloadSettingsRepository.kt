/*
 * Merges the daily and garra fen toggles and the smart download settings into one
 * DownloadSettingsModel stream, and writes changes back to their caches. The garra fen setter
 * reads that merged stream after its write completes, so the immediate track update is scheduled
 * only then, using the Wi-Fi restriction from the first merged value.
 */
package app.cache.download

import app.download.settings.DownloadSettingsModel
import org.quasania.android.cache.downloadsettings.SmartDownloadSettingsCacheDataStore as SmartDownloadSettingsCache
import app.subscription2.DownloadQueue as MaxSmartDownloadNumber
import app.workers2.GarraFenTrackScheduler
import app.file.FileDirectoryHolder as SmartDownloadActivationCache
import app.cache.proto.SmartDownloadSettingsCacheEntity
import app.util.optional.Optional2
import downloadsettings.SmartDownloadSettingsSerializer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.cache.downloadsettings.DailyDownloadSettingsCacheImpl
import org.quasania.android.cache.downloadsettings.GarraFenDownloadSettingsCacheImpl

/**
 * Built from injected caches and the garra fen scheduler; DailyTrackUpdateTask mode 0 also reads
 * that scheduler directly from this object.
 */
class DownloadSettingsRepository(
    val dailyDownloadSettingsCache: DailyDownloadSettingsCacheImpl,
    val garraFenDownloadSettingsCache: GarraFenDownloadSettingsCacheImpl,
    val smartDownloadSettingsCache: SmartDownloadSettingsCache,
    val smartDownloadActivationCache: SmartDownloadActivationCache,
    val garraFenTrackScheduler: GarraFenTrackScheduler,
    val maxNumberOfSmartDownloadInjectablePrimitive: MaxSmartDownloadNumber,
) {

    /**
     * combineLatest emits nothing until all three sources have emitted once, then emits a new
     * model on each change. A missing smart settings entry falls back to the serializer default,
     * and distinctUntilChanged drops a model equal to the previous one. If the stream completes
     * before emitting, firstOrError in setGarraFenDownloadEnabled fails with
     * NoSuchElementException.
     */
    fun observeDownloadSettings(): Flowable<DownloadSettingsModel> = Flowable
        .combineLatest(observeDownloadEnabled(),
            observeGarraFenDownloadEnabled(),
            smartDownloadSettingsCache.observe().map { (it as Optional2<*>).getOrNull() as SmartDownloadSettingsCacheEntity? ?: SmartDownloadSettingsSerializer.default },
            { dailyDownloadEnabled, garraFenDownloadEnabled, smartDownloadSettings ->
                DownloadSettingsModel(dailyDownloadEnabled, garraFenDownloadEnabled, smartDownloadSettings.isEnabled, smartDownloadSettings.isDownloadRestrictedToWifi, smartDownloadSettings.maxNumberOfSmartDownload)
            })
        .distinctUntilChanged()

    /**
     * No stored value counts as off, and repeats of the same value are dropped.
     */
    fun observeGarraFenDownloadEnabled(): Flowable<Boolean> =
        garraFenDownloadSettingsCache.observe().map { it.getOrNull() ?: false }.distinctUntilChanged()

    /**
     * The download toggle (the daily download setting), repeated only when it changes; no stored
     * value counts as off.
     */
    fun observeDownloadEnabled(): Flowable<Boolean> =
        dailyDownloadSettingsCache.observe().map { it.getOrNull() ?: false }.distinctUntilChanged()

    /** Stores the daily download toggle. */
    fun setDownloadEnabled(enabled: Boolean): Completable = dailyDownloadSettingsCache.add(enabled)

    /** Stores the daily wisdom download toggle; turned on, its track is fetched at once (DailyTrackUpdateTask 0's schedule). */
    fun setGarraFenDownloadEnabled(enabled: Boolean): Completable = garraFenDownloadSettingsCache.add(enabled)
        .andThen(if (!enabled) Completable.complete() else observeDownloadSettings().firstOrError()
            .flatMapCompletable { Completable.fromAction { garraFenTrackScheduler.scheduleImmediateUpdate(it.isDownloadRestrictedToWiFi) } })

    /** Stores the smart download toggle and its Wi-Fi restriction, keeping the stored download limit. */
    fun setSmartDownloadSettings(isEnabled: Boolean, isDownloadRestrictedToWifi: Boolean): Completable =
        smartDownloadSettingsCache.observe().firstOrError().flatMapCompletable {
            // With nothing stored yet, the default entity supplies the limit that is kept.
            val stored = (it as Optional2<*>).getOrNull() as SmartDownloadSettingsCacheEntity? ?: SmartDownloadSettingsSerializer.default
            // Only the limit carries over: with stored (true, false, 5), a call with (false, true)
            // writes (false, true, 5).
            smartDownloadSettingsCache.add(SmartDownloadSettingsCacheEntity(isEnabled, isDownloadRestrictedToWifi, stored.maxNumberOfSmartDownload))
        }
}
