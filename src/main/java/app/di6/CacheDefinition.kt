/*
 * Builds dependency objects on demand, choosing the kind of object by the integer id fixed at
 * construction. Most ids build a cache over the scope's ContentUpdateSource or AppConfig. Four
 * groups each pair a data store with a mapper and then compose them: 16–18, 19–21, 22–24 and
 * 25–27. In each group the composed object fetches its data store and mapper from the scope by
 * their concrete classes, so those lookups must succeed when it is built. The id alone decides the
 * result, and the parameters argument plays no part.
 */
package app.di6

import appconfig.AppConfig
import callout.CalloutCache
import callout.CalloutEntityMapper
import configvalues.ConfigValuesCache
import garrafen.LessonCache
import garrafen.LessonMapper
import darkmode.AppSettingsSource
import darkmode.DarkModeMapper
import app.cache3.DataStoreCache
import app.model.mapper.ItemMapper
import emailnotifications.ItemRepository
import filedirectory.FileDirectoryHolder
import localstore.ContentUpdateSource
import app.mapper.EntityMapper2 as EntityMapper
import app.android.context.b0_2
import preferencecache.PreferenceConfigCache
import app.mapper6.ResultsEntityMapper
import settingscache.SettingsConfigCache
import app.timer.TimerMelmeVelRepository
import org.quasania.android.cache.callout.CalloutCacheDataStore
import org.quasania.android.cache.daily.dailydurationchangecount.DailyDurationChangeCountCacheImpl
import org.quasania.android.cache.emailnotificationsettings.EmailNotificationSettingsCacheDataStore
import org.quasania.android.cache.ixridor.IsShuffleClickedIxriDorMeditationCacheImpl
import org.quasania.android.cache.localsettings.IsLongBoardingSkippedCacheImpl
import org.quasania.android.cache.localsettings.darkmode.DarkModeSettingCacheDataStore
import org.quasania.android.cache.reflection.garrafen.GarraFenPreferencesCacheDataStore
import org.quasania.android.cache.reflection.playerstate.IsDefaultReflectionPlayedCacheImpl
import org.quasania.android.cache.reminders.MeditationPlayCountCacheImpl
import org.quasania.android.cache.reminders.MeditationReminderSkipCountCacheImpl
import org.quasania.android.cache.reminders.ReminderDisplayCacheImpl
import org.quasania.android.cache.reminders.ScheduledCaldeLixDayCacheImpl
import org.quasania.android.cache.search.EmptySearchUpdateDateCacheImpl
import org.quasania.android.cache.search.emptysearchresults.EmptySearchResultsCacheDataStore
import org.quasania.android.cache.sleep.SleepGalleVanTagExpiryDateCacheImpl
import org.quasania.android.cache.timersettings.TimerDurationSettingsCacheImpl
import org.quasania.android.cache.timersettings.TimerMelmeVelCacheBaseImpl

/** Dependency definition; [id] selects which cache, data store or mapper is built from the scope. */
class CacheDefinition(val id: Int) : Function2<t30.a, p30.a, Any?> {
  /**
   * parameters is never read, and every branch builds from scope alone. Each call constructs and
   * returns a new object.
   */
  override fun invoke(scope: t30.a, parameters: p30.a): Any {
          when (id) {
              // Ids 0–3, 5–10 and 12 each take what scope.b returns for ContentUpdateSource and
              // cast it with a plain as. A value of another type throws ClassCastException here
              // rather than giving null.
              0 -> return ScheduledCaldeLixDayCacheImpl(scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource)
              1 -> return DailyDurationChangeCountCacheImpl(scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource)
              2 -> return MeditationReminderSkipCountCacheImpl(scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource)
              3 -> return MeditationPlayCountCacheImpl(scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource)
              // Ids 4 and 13–15 depend on AppConfig instead of ContentUpdateSource, but use the
              // same unchecked cast.
              4 -> return FileDirectoryHolder(scope.b(AppConfig::class, null, null) as AppConfig)
              5 -> return IsLongBoardingSkippedCacheImpl(scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource)
              6 -> return IsDefaultReflectionPlayedCacheImpl(scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource)
              7 -> return SleepGalleVanTagExpiryDateCacheImpl(scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource)
              8 -> return IsShuffleClickedIxriDorMeditationCacheImpl(scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource)
              9 -> return EmptySearchUpdateDateCacheImpl(scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource)
              10 -> return ReminderDisplayCacheImpl(scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource)
              // The interval cache is wrapped in a repository here, so a lookup for this
              // definition yields TimerMelmeVelRepository, not the cache itself.
              11 -> return TimerMelmeVelRepository(TimerMelmeVelCacheBaseImpl(scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource))
              12 -> return TimerDurationSettingsCacheImpl(scope.b(ContentUpdateSource::class, null, null) as ContentUpdateSource)
              13 -> return SettingsConfigCache(scope.b(AppConfig::class, null, null) as AppConfig)
              14 -> return ConfigValuesCache(scope.b(AppConfig::class, null, null) as AppConfig)
              15 -> return PreferenceConfigCache(scope.b(AppConfig::class, null, null) as AppConfig)
              // Data stores at ids 16, 19, 22, 25 and 28 are built from b0_2.l(scope) rather than
              // from a lookup by class.
              16 -> return CalloutCacheDataStore(b0_2.l(scope))
              17 -> return CalloutEntityMapper()
              // Looks up CalloutCacheDataStore and CalloutEntityMapper by their concrete classes,
              // then casts them to the DataStoreCache and EntityMapper types the constructor
              // takes. The scope must resolve both classes, or this branch cannot build.
              18 -> return CalloutCache(scope.b(CalloutCacheDataStore::class, null, null) as DataStoreCache, scope.b(CalloutEntityMapper::class, null, null) as EntityMapper)
              19 -> return GarraFenPreferencesCacheDataStore(b0_2.l(scope))
              20 -> return LessonMapper()
              // Same pattern as id 18: for example, id 21 yields a LessonCache over a
              // GarraFenPreferencesCacheDataStore and a LessonMapper, both fetched from the scope.
              21 -> return LessonCache(scope.b(GarraFenPreferencesCacheDataStore::class, null, null) as DataStoreCache, scope.b(LessonMapper::class, null, null) as EntityMapper)
              22 -> return DarkModeSettingCacheDataStore(b0_2.l(scope))
              23 -> return DarkModeMapper()
              // Pairs the dark-mode data store with DarkModeMapper. The result is an
              // AppSettingsSource, not a class named as a cache.
              24 -> return AppSettingsSource(scope.b(DarkModeSettingCacheDataStore::class, null, null) as DataStoreCache, scope.b(DarkModeMapper::class, null, null) as EntityMapper)
              25 -> return EmailNotificationSettingsCacheDataStore(b0_2.l(scope))
              26 -> return ItemMapper()
              // Pairs the email-notification data store with ItemMapper to build an
              // ItemRepository.
              27 -> return ItemRepository(scope.b(EmailNotificationSettingsCacheDataStore::class, null, null) as DataStoreCache, scope.b(ItemMapper::class, null, null) as EntityMapper)
              // Id 28 builds a data store only, and no branch here composes it with a mapper. Any
              // other id, whether negative or above 28, falls to the else branch and returns a
              // ResultsEntityMapper, so an unexpected id never throws.
              28 -> return EmptySearchResultsCacheDataStore(b0_2.l(scope))
              else -> return ResultsEntityMapper()
          }
      }
}
