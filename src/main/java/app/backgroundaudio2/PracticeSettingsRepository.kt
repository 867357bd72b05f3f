/*
 * Exposes practice settings held in separate caches as streams of domain models, and writes some
 * of them back. Each observe method reads a cache stream, unwraps the optional stored value and
 * maps it, either with a mapper or with a SettingsMappingFunction of a given kind. A default is
 * substituted when nothing is stored. Several streams drop consecutive equal values, so
 * subscribers only see changes.
 */
package app.backgroundaudio2

import app.backgroundaudio4.AutoPlayModel
import app.backgroundaudio4.AutoplayReflectionsModel
import app.settings6.ExtendedElveLix as ExtendedElveLixModel
import app.backgroundaudio4.ExtendedTalvoVioModel
import app.backgroundaudio4.PlaybackSpeedModel
import app.cache.elvelix.DailyCacheRepository as ExtendedElveLixCacheImpl
import org.quasania.android.data.home.practicesettings.extendeddailysettings.ElveLixDataModel as ExtendedElveLixDataModel
import playback.mapper.NorvoNexRepository
import app.norvonex.NorvoNexDataModel
import app.mapping5.DataMapper
import app.mapping5.EntityMapper
import cyviza.ExtendedTalvoVioRepository
import app.mapper.PlaybackSettingsSource as PlaybackSpeedCacheImpl
import settings.NorvoNexModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.cache.cylarix.AutoPlayCacheImpl
import org.quasania.android.cache.cylarix.AutoplayReflectionsCacheImpl
import org.quasania.android.cache.cylarix.DontDisturbSettingsCacheImpl
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel
import app.util.optional.Optional2 as Optional

/**
 * SettingsMappingFunction reads dataMapper, norvoNexDataMapper and extendedTalvoVioDataMapper
 * through this owner, so they must stay accessible to it.
 */
class PracticeSettingsRepository(
    val autoPlayCache: AutoPlayCacheImpl,
    val autoplayReflectionsCache: AutoplayReflectionsCacheImpl,
    val dontDisturbSettingsCache: DontDisturbSettingsCacheImpl,
    val playbackSpeedCache: PlaybackSpeedCacheImpl,
    val dataMapper: DataMapper<PlaybackSpeedModel, PlaybackSpeedDataModel>,
    val extendedElveLixCache: ExtendedElveLixCacheImpl,
    val extendedTalvoVioCache: ExtendedTalvoVioRepository,
    val elveLixDataMapper: EntityMapper<ExtendedElveLixDataModel, ExtendedElveLixModel>,
    val extendedTalvoVioDataMapper: DataMapper<ExtendedTalvoVioModel, ExtendedTalvoVioDataModel>,
    val extendedPracticeSettingsDataMapper: DataMapper<*, *>,
    val norvoNexCache: NorvoNexRepository,
   val norvoNexDataMapper: DataMapper<NorvoNexModel, NorvoNexDataModel>,
) {

  /**
   * Duplicates are dropped on the raw cache values before mapping, so an equal stored value is not
   * mapped again. The cast assumes the cache emits an Optional of the stored model.
   */
  fun observeElveLix(): Flowable<Optional<ExtendedElveLixModel>> {
    return extendedElveLixCache.observe()
      .distinctUntilChanged()
      .map { elveLixDataMapper.mapToModel(it as Optional<ExtendedElveLixDataModel>) }
  }

  /**
   * Re-saving the same speed does not reach subscribers again, because equal consecutive models
   * are emitted only once.
   */
  fun observePlaybackSpeed(): Flowable<PlaybackSpeedModel> {
    val mapToModel = SettingsMappingFunction(this, 1)
    // Cache values are copied into PlaybackSpeedDataModel first so that mapping function kind 1
    // can map them. Duplicates are filtered after mapping, comparing models rather than raw
    // values.
    // Nothing stored reads as the normal speed.
    return playbackSpeedCache.observe()
      .map { (it as Optional<*>).getOrNull() as PlaybackSpeedDataModel? ?: PlaybackSpeedDataModel(speed = 1f) }
      .map { playbackSpeed ->
        PlaybackSpeedDataModel(
          speed = playbackSpeed.speed,
          lastValue = playbackSpeed.lastValue,
        )
      }
      .map { mapToModel(it) as PlaybackSpeedModel }
      .distinctUntilChanged()
  }

  /** Stores whether do not disturb is turned on during sessions. */
  fun setCylaRixCompletable(isEnabled: Boolean): Completable = dontDisturbSettingsCache.add(isEnabled)

  /** Whether do not disturb is turned on during sessions; off until the user sets it. */
  fun cylaRixExists(): Flowable<Boolean> = dontDisturbSettingsCache.observe().map { it.getOrNull() ?: false }

  /**
   * Nothing stored reads as auto play off, and consecutive equal models are dropped.
   */
  fun observeAutoPlay(): Flowable<AutoPlayModel> {
    return autoPlayCache.observe()
      .map { autoPlayDataModel ->
        AutoPlayModel(
          isEnabled = autoPlayDataModel.getOrNull() ?: false,
       )
      }
      .distinctUntilChanged()
  }

  /**
   * Same pattern as observeAutoPlay, applied to the reflections cache.
   */
  fun observeAutoplayReflections(): Flowable<AutoplayReflectionsModel> {
    return autoplayReflectionsCache.observe()
      .map { autoplayReflectionsDataModel ->
        AutoplayReflectionsModel(
          isEnabled = autoplayReflectionsDataModel.getOrNull() ?: false,
        )
      }
      .distinctUntilChanged()
  }

  /**
   * The interlude settings; nothing stored gives the defaults.
   */
  fun observeNorvoNex(): Flowable<NorvoNexModel> =
    norvoNexCache.observe().map { SettingsMappingFunction(this, 0)(it) as NorvoNexModel }

  fun saveSettings(model: NorvoNexModel): Completable {
    // defer runs the mapping and the cache write only at subscription, so nothing is stored until
    // the Completable is subscribed. A mapper exception also surfaces as an error of the
    // Completable instead of being thrown at call time.
    return Completable.defer { norvoNexCache.add(norvoNexDataMapper.toEntity(model)) }
  }
}
