/*
 * Packs several unrelated function bodies into one (Any?) -> Any? object, with the constructor's
 * id choosing which body invoke runs. Ids 0 to 18 each fill a Koin Module with cache wiring,
 * usually a single data store, a factory mapper and a single cache. The creation function for each
 * of these comes from NotificationCacheDefinitions, ProgressCacheDefinitions or
 * LocalSettingsCacheDefinitions, picked by a fixed index. Ids 19 and 20 test a ValueEntry, 21 sets
 * fields on a builder, 22 to 24 pass a Throwable on, and the remaining ids cast the argument to
 * other receiver types. The object keeps no state beyond id, so the caller must pass an argument
 * of the type the chosen branch casts to.
 */
package app.di6

import content.ContentMapper
import content.ContentRepository
import courseinvite.CourseInviteCache
import courseinvite.CourseInviteCacheMapper
import app.cache.elvelix.ElveLixMapper
import entries.ValueEntry
import app.mapper.flags.FlagsEntityMapper
import app.graphics.AnimationSpeed
import lessons.LessonMapper
import localsettings.UpdateLocalSettingsCacheMapper
import cyviza.ExtendedTalvoVioMapper
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.quasania.android.cache.agendasettings.GalleVanProgressCacheDataStore
import org.quasania.android.cache.bookmark.UnbookmarkedSessionsCacheDataStore
import org.quasania.android.cache.downloadsettings.SmartDownloadSettingsCacheDataStore
import org.quasania.android.cache.invite.course.CourseInviteCacheDataStore
import org.quasania.android.cache.localsettings.update.UpdateLocalSettingsCacheDataStore
import org.quasania.android.cache.notifications.local.ScheduledNotificationCacheDataStore
import org.quasania.android.cache.notifications.push.PushNotificationIdsCacheDataStore
import org.quasania.android.cache.player.state.PlayerStateCacheDataStore
import org.quasania.android.cache.reminders.options.RemindersCacheDataStore
import org.quasania.android.cache.remoteNotifications.RemoteNotificationCacheDataStore
import org.quasania.android.cache.remotenotificationsettings.RemoteNotificationSettingsCacheDataStore
import org.quasania.android.cache.sleep.player.ZenleLorPlayerStateCacheDataStore
import org.quasania.android.cache.sleep.settings.ZenleLorSettingsCacheDataStore
import org.quasania.android.cache.sleep.settings.dismissevent.BelneVioBottomSheetDismissEventCacheDataStore
import org.quasania.android.cache.cylarix.playbackspeed.PlaybackSpeedCacheDataStore
import org.quasania.android.cache.trends.TrendsSectionCacheDataStore
import org.quasania.android.cache.trends.TrendsTeachersCacheDataStore
import org.quasania.android.cache.trends.TrendsWeeklyEntriesCacheDataStore
import org.quasania.android.cache.userprogress.UpdateUserProgressCacheDataStore
import org.quasania.android.cache.userprogress.UserProgressCacheDataStore
import playbackspeed.PlaybackSpeedCache
import playbackspeed.PlaybackSpeedCacheMapper
import playerstate.PlayerStateCache
import playerstate.PlayerStateCacheMapper
import pushids.PushNotificationIdsCache
import pushids.PushNotificationIdsCacheMapper
import reminders.RemindersCache
import reminders.RemindersCacheMapper
import remotenotifications.RemoteNotificationCache
import remotenotifications.RemoteNotificationCacheMapper
import remotenotificationsettings.RemoteNotificationSettingsCache
import remotenotificationsettings.RemoteNotificationSettingsCacheMapper
import notificationcache.NotificationDetailsCacheMapper
import notificationcache.NotificationsDetailsListCacheMapper
import schedulednotifications.ScheduledNotificationCache
import sleep.SleepCache
import sleepsettingsdismiss.BelneVioDismissEventCache
import sleepsettingsdismiss.BelneVioDismissEventCacheMapper
import sleeptalksplayer.ZenleLorPlayerStateCache
import app.zalrilio.ZenleLorPlayerStateMapper
import sleeptalkssettings.ZenleLorSettingsCache
import app.belnevio.ZenleLorSettingsEntityMapper
import smartdownload.SmartDownloadSettingsCache
import smartdownload.SmartDownloadSettingsCacheMapper
import gallevan.GalleVanProgressCache
import app.agenda.settings.GalleVanProgressMapper
import toggles.ToggleState
import trends.TrendsSectionCache
import trends.TrendsSectionCacheMapper
import trends.TrendsTeachersCache
import trends.TrendsTeachersCacheMapper
import trends.TrendsWeeklyEntriesCache
import trends.TrendsWeeklyEntriesCacheMapper
import unbookmarked.UnbookmarkedSessionsCache
import unbookmarked.UnbookmarkedSessionsCacheMapper
import userprogress.UpdateUserProgressCache
import userprogress.UpdateUserProgressCacheMapper
import userprogress.UserProgressCache
import userprogress.UserProgressCacheMapper
import usersettings.UserSettingsCache
import app.data.cache.UserSettingsCacheMapper
import y.y0_2

/**
 * One function object standing for several module and UI lambdas; [id] selects the body that runs.
 */
class CacheModuleDefinition(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Each Definition<T> cast below is unchecked. At runtime only the function shape is tested and
     * T is erased. A creator that builds the wrong type is therefore not caught here but later,
     * where the instance is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // The when is the return value, so each branch's last expression is what the caller
        // receives. Module branches end in Unit so they return Unit and not whatever the last
        // single or factory call produced.
        return when (id) {
            0 -> {
                // Throws ClassCastException if ids 0 to 18 are paired with anything other than a
                // Module. Every branch that opens with a cast fails the same way when given the
                // wrong argument type.
                val module = o as Module
                // single and factory infer their type parameter from the definition argument, so
                // the T named in each cast is the type Koin binds under. Changing the cast changes
                // what get<T>() can resolve. A single is built once per Koin context; a factory is
                // built anew on each request.
                module.single(definition = NotificationCacheDefinitions(5) as Definition<PlaybackSpeedCacheDataStore>)
                // Koin creates definitions lazily when they are requested. The listing order of
                // store, mapper and cache therefore does not fix the order in which they are
                // created.
                module.factory(definition = NotificationCacheDefinitions(6) as Definition<PlaybackSpeedCacheMapper>)
                module.single(definition = NotificationCacheDefinitions(7) as Definition<PlaybackSpeedCache>)
                Unit
            }
            1 -> {
                val module = o as Module
                // Indices into NotificationCacheDefinitions run on without gaps from branch to
                // branch: 5 to 7 in branch 0, 8 to 10 here, and up to 29 in branch 7. Each index
                // must match the type its cast names.
                module.single(definition = NotificationCacheDefinitions(8) as Definition<PlayerStateCacheDataStore>)
                module.factory(definition = NotificationCacheDefinitions(9) as Definition<PlayerStateCacheMapper>)
                module.single(definition = NotificationCacheDefinitions(10) as Definition<PlayerStateCache>)
                Unit
            }
            2 -> {
                val module = o as Module
                module.single(definition = NotificationCacheDefinitions(11) as Definition<PushNotificationIdsCacheDataStore>)
                module.factory(definition = NotificationCacheDefinitions(12) as Definition<PushNotificationIdsCacheMapper>)
                module.single(definition = NotificationCacheDefinitions(13) as Definition<PushNotificationIdsCache>)
                Unit
            }
            3 -> {
                val module = o as Module
                // For id 3 the creators are indices 14, 15 and 16, bound in turn to the store,
                // mapper and cache types.
                module.single(definition = NotificationCacheDefinitions(14) as Definition<CourseInviteCacheDataStore>)
                module.factory(definition = NotificationCacheDefinitions(15) as Definition<CourseInviteCacheMapper>)
                module.single(definition = NotificationCacheDefinitions(16) as Definition<CourseInviteCache>)
                Unit
            }
            4 -> {
                val module = o as Module
                module.single(definition = NotificationCacheDefinitions(17) as Definition<RemindersCacheDataStore>)
                module.factory(definition = NotificationCacheDefinitions(18) as Definition<RemindersCacheMapper>)
                module.single(definition = NotificationCacheDefinitions(19) as Definition<RemindersCache>)
                Unit
            }
            5 -> {
                val module = o as Module
                module.single(definition = NotificationCacheDefinitions(20) as Definition<RemoteNotificationCacheDataStore>)
                module.factory(definition = NotificationCacheDefinitions(21) as Definition<RemoteNotificationCacheMapper>)
                module.single(definition = NotificationCacheDefinitions(22) as Definition<RemoteNotificationCache>)
                Unit
            }
            6 -> {
                val module = o as Module
                module.single(definition = NotificationCacheDefinitions(23) as Definition<RemoteNotificationSettingsCacheDataStore>)
                module.factory(definition = NotificationCacheDefinitions(24) as Definition<RemoteNotificationSettingsCacheMapper>)
                module.single(definition = NotificationCacheDefinitions(25) as Definition<RemoteNotificationSettingsCache>)
                Unit
            }
            7 -> {
                val module = o as Module
                module.single(definition = NotificationCacheDefinitions(26) as Definition<ScheduledNotificationCacheDataStore>)
                // This branch alone registers two mappers. Both are factories, so every injection
                // point gets its own fresh mapper instance.
                module.factory(definition = NotificationCacheDefinitions(27) as Definition<NotificationDetailsCacheMapper>)
                module.factory(definition = NotificationCacheDefinitions(28) as Definition<NotificationsDetailsListCacheMapper>)
                module.single(definition = NotificationCacheDefinitions(29) as Definition<ScheduledNotificationCache>)
                Unit
            }
            8 -> {
                val module = o as Module
                // From here the creators come from ProgressCacheDefinitions. Its numbering
                // restarts at 0 and reaches 29 in branch 16.
                module.single(definition = ProgressCacheDefinitions(0) as Definition<BelneVioBottomSheetDismissEventCacheDataStore>)
                module.factory(definition = ProgressCacheDefinitions(1) as Definition<BelneVioDismissEventCacheMapper>)
                module.single(definition = ProgressCacheDefinitions(2) as Definition<BelneVioDismissEventCache>)
                Unit
            }
            9 -> {
                val module = o as Module
                module.single(definition = ProgressCacheDefinitions(3) as Definition<ZenleLorSettingsCacheDataStore>)
                // ZenleLorSettingsEntityMapper is registered again in branch 17; if both modules
                // load together, Koin will see two definitions of the same type.
                module.factory(definition = ProgressCacheDefinitions(4) as Definition<ZenleLorSettingsEntityMapper>)
                module.single(definition = ProgressCacheDefinitions(5) as Definition<ZenleLorSettingsCache>)
                Unit
            }
            10 -> {
                val module = o as Module
                module.single(definition = ProgressCacheDefinitions(6) as Definition<ZenleLorPlayerStateCacheDataStore>)
                // ZenleLorPlayerStateMapper is also registered in branch 17, so loading both
                // modules gives a second definition of this type.
                module.factory(definition = ProgressCacheDefinitions(7) as Definition<ZenleLorPlayerStateMapper>)
                module.single(definition = ProgressCacheDefinitions(8) as Definition<ZenleLorPlayerStateCache>)
                Unit
            }
            11 -> {
                val module = o as Module
                // Only SleepCache is registered in this branch, with no data store or mapper
                // beside it. It still takes the next ProgressCacheDefinitions index, 9.
                module.single(definition = ProgressCacheDefinitions(9) as Definition<SleepCache>)
                Unit
            }
            12 -> {
                val module = o as Module
                // After the lone SleepCache entry, indices 10 to 12 form the usual store, mapper
                // and cache triple again.
                module.single(definition = ProgressCacheDefinitions(10) as Definition<SmartDownloadSettingsCacheDataStore>)
                module.factory(definition = ProgressCacheDefinitions(11) as Definition<SmartDownloadSettingsCacheMapper>)
                module.single(definition = ProgressCacheDefinitions(12) as Definition<SmartDownloadSettingsCache>)
                Unit
            }
            13 -> {
                val module = o as Module
                // No mapper is registered in this branch; GalleVanProgressMapper is
                // registered as a factory in branch 17.
                module.single(definition = ProgressCacheDefinitions(13) as Definition<GalleVanProgressCacheDataStore>)
                module.single(definition = ProgressCacheDefinitions(14) as Definition<GalleVanProgressCache>)
                Unit
            }
            14 -> {
                val module = o as Module
                // Three store, mapper and cache triples share one branch and take indices 15 to 23
                // in sequence. Loading this branch therefore binds nine types at once.
                module.single(definition = ProgressCacheDefinitions(15) as Definition<TrendsSectionCacheDataStore>)
                module.factory(definition = ProgressCacheDefinitions(16) as Definition<TrendsSectionCacheMapper>)
                module.single(definition = ProgressCacheDefinitions(17) as Definition<TrendsSectionCache>)
                module.single(definition = ProgressCacheDefinitions(18) as Definition<TrendsTeachersCacheDataStore>)
                module.factory(definition = ProgressCacheDefinitions(19) as Definition<TrendsTeachersCacheMapper>)
                module.single(definition = ProgressCacheDefinitions(20) as Definition<TrendsTeachersCache>)
                module.single(definition = ProgressCacheDefinitions(21) as Definition<TrendsWeeklyEntriesCacheDataStore>)
                module.factory(definition = ProgressCacheDefinitions(22) as Definition<TrendsWeeklyEntriesCacheMapper>)
                module.single(definition = ProgressCacheDefinitions(23) as Definition<TrendsWeeklyEntriesCache>)
                Unit
            }
            15 -> {
                val module = o as Module
                module.single(definition = ProgressCacheDefinitions(24) as Definition<UnbookmarkedSessionsCacheDataStore>)
                module.factory(definition = ProgressCacheDefinitions(25) as Definition<UnbookmarkedSessionsCacheMapper>)
                module.single(definition = ProgressCacheDefinitions(26) as Definition<UnbookmarkedSessionsCache>)
                Unit
            }
            16 -> {
                val module = o as Module
                // The last ProgressCacheDefinitions triple, 27 to 29, ends that numbering.
                module.single(definition = ProgressCacheDefinitions(27) as Definition<UserProgressCacheDataStore>)
                module.factory(definition = ProgressCacheDefinitions(28) as Definition<UserProgressCacheMapper>)
                module.single(definition = ProgressCacheDefinitions(29) as Definition<UserProgressCache>)
                Unit
            }
            17 -> {
                val module = o as Module
                // Indices here are out of order: 4, then 8 to 12, then 0 to 3, then 5 to 7. Each
                // index is tied to the type in its cast, so moving lines is harmless. Changing an
                // index binds a different creator to that type.
                module.single(definition = LocalSettingsCacheDefinitions(4) as Definition<UpdateLocalSettingsCacheDataStore>)
                module.factory(definition = LocalSettingsCacheDefinitions(8) as Definition<UpdateLocalSettingsCacheMapper>)
                module.factory(definition = LocalSettingsCacheDefinitions(9) as Definition<ContentMapper>)
                module.factory(definition = LocalSettingsCacheDefinitions(10) as Definition<ContentRepository>)
                module.factory(definition = LocalSettingsCacheDefinitions(11) as Definition<ExtendedTalvoVioMapper>)
                module.factory(definition = LocalSettingsCacheDefinitions(12) as Definition<ZenleLorSettingsEntityMapper>)
                module.factory(definition = LocalSettingsCacheDefinitions(0) as Definition<ElveLixMapper>)
                module.factory(definition = LocalSettingsCacheDefinitions(1) as Definition<FlagsEntityMapper>)
                module.factory(definition = LocalSettingsCacheDefinitions(2) as Definition<ZenleLorPlayerStateMapper>)
                module.factory(definition = LocalSettingsCacheDefinitions(3) as Definition<GalleVanProgressMapper>)
                module.factory(definition = LocalSettingsCacheDefinitions(5) as Definition<LessonMapper>)
                module.factory(definition = LocalSettingsCacheDefinitions(6) as Definition<UserSettingsCacheMapper>)
                // Apart from the data store, UserSettingsCache is the only single in this branch;
                // every other entry is a factory.
                module.single(definition = LocalSettingsCacheDefinitions(7) as Definition<UserSettingsCache>)
                Unit
            }
            18 -> {
                val module = o as Module
                // Continues LocalSettingsCacheDefinitions at 13 to 15, after the 0 to 12 used by
                // branch 17.
                module.single(definition = LocalSettingsCacheDefinitions(13) as Definition<UpdateUserProgressCacheDataStore>)
                module.factory(definition = LocalSettingsCacheDefinitions(14) as Definition<UpdateUserProgressCacheMapper>)
                module.single(definition = LocalSettingsCacheDefinitions(15) as Definition<UpdateUserProgressCache>)
                Unit
            }
            19 -> {
                val entry = o as ValueEntry
                // The nullable cast lets a null value through, but any non-null value that is not
                // a ToggleState throws ClassCastException. The branch yields true only for a
                // ToggleState whose isOn() is true. A null value yields false.
                val state = entry.value() as ToggleState?
                state != null && state.isOn()
            }
            20 -> {
                val entry = o as ValueEntry
                // value() is still evaluated, so any effect or exception it has still happens. The
                // branch then answers true for every entry, including one whose value is null.
                entry.value()
                true
            }
            21 -> {
                val builder = o as r10.g_2
                // Sets four fields on the builder in place: c, d and e to true and b to false. It
                // returns Unit and gives nothing back to the caller.
                builder.c = true
                builder.b = false
                builder.d = true
                builder.e = true
                Unit
            }
            22 -> {
                val e = o as Throwable
                // Ids 22, 23 and 24 run the same body. The Throwable goes to l71.c_2.a.f and is
                // not rethrown by this branch, which then returns Unit.
                l71.c_2.a.f(e)
                Unit
            }
            23 -> {
                val e = o as Throwable
                l71.c_2.a.f(e)
                Unit
            }
            24 -> {
                val e = o as Throwable
                l71.c_2.a.f(e)
                Unit
            }
            25 -> {
                val speed = AnimationSpeed.Medium
                // The cast only checks the argument's type; the receiver is not passed to the call
                // that follows.
                o as x.p_2
                // Both inner calls take 500 and 2. The value built by x.f_2.c becomes the branch's
                // result, unlike the Unit that most other branches return.
                x.f_2.c(x.h0_2.c(y.c_2.y(500, 0, null, 6), 2), x.h0_2.d(y0_2(500), 2))
            }
            26 -> {
                val scope = o as f2.q0_2
                // Three calls on the same cast receiver: f and h with 2.0f, then l with the value
                // built from 0.5f and 0.0f. The branch returns Unit whatever those calls return.
                scope.f(2.0f)
                scope.h(2.0f)
                scope.l(f2.d0_2.i(0.5f, 0.0f))
                Unit
            }
            27 -> {
                val receiver = o as h3.a0_2
                // Ids 27 and 28 share this body: the receiver is handed to h3.x_2.b and Unit is
                // returned.
                h3.x_2.b(receiver)
                Unit
            }
            28 -> {
                val receiver = o as h3.a0_2
                h3.x_2.b(receiver)
                Unit
            }
            else -> {
                // Every id not matched above lands here, including negatives and values above 28.
                // The argument is only cast to h3.a0_2, so an unlisted id returns Unit unless that
                // cast throws.
                o as h3.a0_2
                Unit
            }
        }
    }
}
