/*
 * Bundles many unrelated jobs into one Callable. The kind selects a branch that casts target and
 * argument to that branch's types and returns an Rx source, a plain value or null. Callers can
 * wrap an instance in defer so the work happens on subscription; RedeemInviteUseCase does this
 * with kind 0. A wrong type for target or argument throws ClassCastException from call, which a
 * deferring stream reports as its error. Side effects written directly in a branch run when call
 * runs, not when the returned source is subscribed.
 */
package app.invite5

import app.analyticsreporting.AnalyticsReporter
import app.backgroundaudio.SettingsGroup
import app.backgroundaudiosettings.Pair2
import app.calendar2.CalendarWeekParams
import app.calendar2.CalendarWeekResult
import app.calendar2.DatePredicate
import app.calendar2.GetCalendarWeekUseCase
import app.dates.DateStepFunction
import app.dispatch3.QueueUseCase
import app.downloadmanager.DownloadsManager
import app.downloads.OfflineContentManager
import app.library2.MultiFeatureEffectHandler
import app.fallback.FallbackFunction
import app.ixridor.IxriDorPlayerStateModel
import app.ixridor.IxriDorSettingsModel
import app.ixridor.settings.IxriDorSettingsRepository
import app.log.Logger2
import app.moments.ParamsFunction
import moment.usecase.SaveMomentsSettingsUseCase
import app.momentsettings.MomentSettingsModel
import app.notifications.NotificationPresenter
import app.remote.MomentSettingsData
import app.resetcontent.confirmation.ResetCaldeLixFunction
import app.resetcontent.confirmation.ViewLoaded
import app.rxadapters.FlowableFunctionAdapter
import app.settingsstate.SettingsViewState
import app.sleep.SetGalleVanProgressParams
import app.sleep.SetGalleVanProgressUseCase
import app.sleep.ZipFunction
import app.sleepevents.SleepEvent
import app.sleepevents.SleepEventType
import app.timesettings.PushEmailSettingsViewItem
import app.timesettings.UpdateButton
import app.userdevice.DeviceFunctionAdapter
import app.login2.UserDeviceParams
import app.userdevice.UserDeviceUseCase
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.io.File
import java.util.concurrent.Callable
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import org.quasania.android.R
import org.quasania.android.analytics.events.SettingResetCaldeLix
import org.quasania.android.analytics.model.IntroductoryCourseProgress

// Runs one of several deferred tasks, chosen by kind, on target with argument.
class InviteTask(val kind: Int, val target: Any, val argument: Any) : Callable<Any?> {

    /**
     * Maps to kind 14 with the view item as target and the handler as argument; the state argument
     * is not passed on.
     */
    constructor(viewItem: PushEmailSettingsViewItem, handler: QueueUseCase, state: SettingsViewState) :
            this(14, viewItem, handler)

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val params = target as RedeemParams
                val useCase = argument as RedeemInviteUseCase
                // Only the use case's user repository is used; params is cast but not read.
                return useCase.userRepository.refreshUser()
            }
            1 -> {
                val manager = target as OfflineContentManager
                val inviteCode = argument as String
                // Any Exception from building or checking the file is logged and counted as not
                // downloaded, so this branch yields false instead of an error.
                val isDownloaded = try {
                    val file = File(manager.storage.directoryPath, inviteCode)
                    file.exists()
                } catch(expt: Exception) {
                    Logger2.instance.error(expt)
                    false
                }
                Logger2.instance.debug("Is downloaded $inviteCode $isDownloaded")
                return Single.just(isDownloaded)
            }
            2 -> {
                val manager = target as OfflineContentManager
                val downloadIds = argument as ArrayList<String>
                // A missing directory, or listFiles returning null, ends the branch with an empty
                // list.
                val contents = File(manager.storage.directoryPath).let { dir ->
                    if (!dir.exists())
                        return@let null

                    dir.listFiles()
                } ?: return Single.just(emptyList<File>())

                // Keeps files named with the "background_audio_" prefix that start with none of
                // the ids, case-sensitively. With ids ["background_audio_7"],
                // "background_audio_7.mp3" is dropped and "background_audio_9.mp3" is kept.
                val files = contents.filter { file -> file.name.startsWith("background_audio_", false) }
                    .filter { file -> downloadIds.none { id -> file.name.startsWith(id, false) } }
                return Single.just(files)
            }
            3 -> {
                val presenter = target as NotificationPresenter
                val settings = argument as MomentSettingsData
                val model = presenter.mapper.toDataModel(settings)
                // When the mapper gives null, nothing is stored and the Completable completes at
                // once.
                return if (model == null) Completable.complete() else presenter.store.add(model)
            }
            4 -> {
                val useCase = target as SaveMomentsSettingsUseCase
                val model = argument as MomentSettingsModel
                return useCase.momentsRepository.saveSettings(model.settings)
            }
            5 -> {
                val params = target as SetGalleVanProgressParams
                val useCase = argument as SetGalleVanProgressUseCase
                // A sleep event is recorded only for a completed sleep; otherwise nothing is
                // written.
                return when(params.sleepCompleted) {
                    true -> useCase.sleepEvents.record(SleepEvent(SleepEventType.SleepCompleted))
                    false -> Completable.complete()
                }

            }
            6 -> {
                val useCase = target as UserDeviceUseCase
                val params = argument as UserDeviceParams
                val single1 = useCase.deviceSource.createSingle(null)

                val single2 = useCase.installSource.buildObservable(null).t()

                val single3 = useCase.userSource.buildObservable(null)
                        .t()

                // The zip emits only after all three sources emit, combining them with
                // ZipFunction(3).
                val single4 = Single.zip(single1, single2, single3, ZipFunction(3))

                val single5 = single4.k(20L, useCase.scheduler)
                        .onErrorReturn(FallbackFunction(29, params))
                return single5.map(DeviceFunctionAdapter(ParamsFunction(7, params), 0))
            }

            7 -> {
                val handler = target as MultiFeatureEffectHandler
                val group = argument as SettingsGroup
                // The mapped features are saved paired with the group's type.
                val features = handler.settingMapper.map(group.value())
                return handler.saveSetting.execute(Pair2(group.type, features))
            }

            8 -> {
                val handler = target as QueueUseCase
                val viewLoaded = argument as ViewLoaded
                // The cast throws if analytics is another implementation. The progress reset and
                // the event run when call runs, even if the returned Flowable is never subscribed.
                val analyticsManager = (handler.analytics as AnalyticsReporter).analyticsManager
                analyticsManager.updateIntroductoryCourseProgress(IntroductoryCourseProgress.emptyInstance())
                analyticsManager.logEvent(SettingResetCaldeLix)
                val flowable = handler.caldeLixUseCase.observe(null).t().m()
                val function = FlowableFunctionAdapter(ResetCaldeLixFunction(handler, viewLoaded, 1), 26)
                return flowable.u(function, Flowable.bufferSize(), Flowable.bufferSize())
            }

            9 -> {
                val repository = target as IxriDorSettingsRepository
                val state = argument as IxriDorPlayerStateModel
                // A null from the store is replaced by a completed Completable.
                return repository.playerStateStore.add(repository.playerStateMapper.mapToData(state)) ?: Completable.complete()
            }
            10 -> {
                val repository = target as IxriDorSettingsRepository
                val settings = argument as IxriDorSettingsModel
                return repository.settingsStore.add(repository.settingsMapper.mapToData(settings)) ?: Completable.complete()

            }
            11 -> {
                val manager = target as DownloadsManager
                val ids = argument as ArrayList<String>
                // The ids are resolved when call runs, and that result is wrapped as the Single's
                // value.
                return Single.just(manager.fileResolver.resolve(ids))
            }

            12 -> {
                val manager = target as DownloadsManager
                val id = argument as String
                // Removal runs synchronously inside call. An exception from remove propagates out
                // of call instead of becoming a Completable error.
                manager.fileRemover.remove(id)
                return Completable.complete()
            }

            13 -> {
                val useCase = target as GetCalendarWeekUseCase
                val params = argument as CalendarWeekParams
                val today = useCase.dateProvider.today

                // Monday of the current ISO week: a Thursday (ISO 4) goes back 3 days, and a
                // Monday goes back 0.
                val weekStart = today
                    .minus(today.dayOfWeek.isoDayNumber - DayOfWeek.MONDAY.isoDayNumber, DateTimeUnit.DAY)

                // Monday one week before the current week's Monday.
                val previousWeekStart = weekStart.minus(1, DateTimeUnit.WEEK)
                val timeZone = params.timeZone
                val selectedWeekStart = params.weekStart
                // Exists only when a time zone is given: the Monday on or before the day computed
                // from that zone.
                val firstWeekStart = if (timeZone != null) {
                    val firstDay = un.a.S(u20.a.z(), timeZone).b()
                    firstDay.minus(firstDay.dayOfWeek.isoDayNumber - DayOfWeek.MONDAY.isoDayNumber, DateTimeUnit.DAY)
                } else {
                    null
                }

                // The later of the two Mondays, so the range never reaches past the previous week.
                // If firstWeekStart is the current Monday, that is the result; if it is three
                // weeks back, the previous Monday wins.
                val earliestWeekStart = maxOf(previousWeekStart, firstWeekStart ?: previousWeekStart)
                // This bound is exclusive: the week spans seven days starting at
                // selectedWeekStart.
                val selectedWeekEnd = selectedWeekStart.plus(1, DateTimeUnit.WEEK)
                // Days of the selected week, limited by the two predicates
                val weekDays = generateSequence(selectedWeekStart, DateStepFunction(18))
                    .takeWhile(DatePredicate(0, selectedWeekEnd))
                    .filter(DatePredicate(1, today))
                    .toSet()

                // The last flag is true only when firstWeekStart exists and falls before the
                // previous Monday. Without it, previousWeekStart < previousWeekStart is false.
                // When it is later, earliestWeekStart equals it, so that is false too.
                return CalendarWeekResult(
                    today,
                    weekDays,
                    selectedWeekStart < weekStart,
                    selectedWeekStart >= earliestWeekStart,
                    selectedWeekStart <= earliestWeekStart,
                    (firstWeekStart ?: previousWeekStart) < earliestWeekStart,
                )
            }

            14 -> {
                val viewItem = target as PushEmailSettingsViewItem
                val handler = argument as QueueUseCase
                // The copy changes only the update button, labelled from the settings_updated
                // string with three fixed flags. The same item fills both fields of the view
                // state.
                val updatedViewItem = viewItem.copy(
                    updateButton = UpdateButton(
                        handler.resources.getString(R.string.settings_updated), false, false, true
                    )
                )
                return Flowable.just(SettingsViewState(updatedViewItem, updatedViewItem))
            }

            else -> {
                // Reached by every kind not listed above, including negative kinds.
                val config = target as zt.b_2
                val settings = argument as ea.b_2
                val metadata = config.i
                // Both longs go on one editor and are committed in a single call while the lock on
                // metadata.b is held, so two threads in this branch can't interleave their writes;
                // the branch returns null.
                synchronized(metadata.b) {
                    metadata.a.edit().putLong(
                        "fetch_timeout_in_seconds",
                        settings.a
                    ).putLong("minimum_fetch_interval_in_seconds", settings.b).commit()
                    return null
                }
            }
        }
    }
}
