/*
 * Backs many two-argument callbacks with one class whose invoke picks a body by the arity fixed at
 * construction, the only state an instance holds. Branches 0 to 5 take a TransformContext and
 * unpack or map style specs, 6 and 7 run composables through a Composer, 8 forwards a
 * CancellationSignal and callback, and 9 ORs two Booleans. Branches 10 upward build use cases and
 * one repository, resolving each constructor dependency by class from a DependencyScope, so
 * several of them pull in each other's products. Every branch casts its arguments before doing any
 * work, so a caller that passes the wrong types gets an exception and nothing is built.
 */
package di.factories

import android.os.CancellationSignal
import androidx.credentials.playservices.controllers.ResponseUtils
import app.bookmark2.GetBookmarkedCourses
import app.bookmark2.GetBookmarkedPacks
import app.bookmark2.GetBookmarkedPlaylists
import app.bookmark2.GetBookmarkedSessions
import app.bookmark2.GetAllBookmarked
import app.bookmark2.PackBookmarkUseCase
import app.bookmark2.PlaylistBookmarkUseCase
import app.bookmark2.ProgramBookmarkUseCase
import app.bookmark2.RemoveDownloadedCourses
import app.bookmark2.UnbookmarkPack
import app.bookmark2.UnbookmarkPlaylist
import app.bookmark2.ToggleBookmark
import app.bookmark3.BookmarkRepository
import app.program.ProgramRepository
import app.program.usecase.GetProgramSessions
import app.program.usecase.ObserveProgramSessions
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.meditation.usecase.LoadAllCoursesUseCase
import app.offline.DeleteDownloadedCoursesByIdUseCase
import app.profile4.ObserveAllPlaylistsUseCase
import app.profile4.ObserveSavedPlaylistsUseCase
import app.profile4.ObservePlaylistCoursesUseCase
import app.course.catalog.LoadCoursesUseCase
import app.course.details.GetCourseDetailsUseCase
import app.course.download.ObserveUserCoursesUseCase
import app.course.usecase.GetCourseByIdUseCase
import app.mapping6.CourseViewModelMapper
import app.mapping6.CoursePlaybackMapper
import app.localsettings2.LocalSettingsRepository
import app.markers4.AudioDownloadRepository
import app.ui.lambdas2.RatingStars
import app.ui.lambdas2.RestartBenefits
import reminders.options.ReminderRepository
import app.reminders.usecase.GetRemindersUseCase
import app.core5.DependencyScope
import app.settings.usecase.CombineLocalSettingsUseCase
import app.collection.CollectionRepository
import app.functions3.FactoryParameters
import app.network.NetworkManager
import app.widget.data.WidgetRepository
import androidx.compose.runtime.Composer
import app.store.updateFlags
import app.style.ScaleSpec
import app.style.SpecHolder
import app.style.UnitSpec
import app.transform.TransformContext

// One class for several two-argument lambdas; [arity] picks the body, unknown values run the last one.
class FactoryDispatcher(val arity: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, so FactoryDispatcher(7, 3) behaves exactly like
     * FactoryDispatcher(3).
     */
    constructor(ignored: Int, arity: Int) : this(arity)

    /**
     * t1 and t2 carry different types per branch, so each caller must pair the right arity with
     * the right argument types; the return value is a list, a raw value, Unit or a newly built
     * object depending on the branch.
     */
    override fun invoke(t1: Any?, t2: Any?): Any? {
        // The when has no else branch; any arity outside 0 to 28, negative ones included, skips it
        // and reaches the statement after it.
        when (arity) {
            // Maps first, second, third and fourth of the state through
            // CompletionScreenEntityMapper with the mapper's shared holder and the same context,
            // returning a four-element list in that order.
            0 -> { val a = t1 as TransformContext; val s = t2 as PlaylistScreenState; val h = CompletionScreenEntityMapper.holder; return listOf<Any?>(CompletionScreenEntityMapper.map(s.first, h, a), CompletionScreenEntityMapper.map(s.second, h, a), CompletionScreenEntityMapper.map(s.third, h, a), CompletionScreenEntityMapper.map(s.fourth, h, a)) }
            // Returns a two-element list: pair.first unchanged, then the position wrapped in a
            // SizeSpec and mapped with SaverDefaults.sizeSaver.
            1 -> { val a = t1 as TransformContext; val pair = t2 as AnchorSelector; return listOf<Any?>(pair.first, CompletionScreenEntityMapper.map(SizeSpec(pair.position), SaverDefaults.sizeSaver, a)) }
            // t1 is cast only to check its type; the SizeSpec's value is returned without mapping.
            2 -> { t1 as TransformContext; val value = (t2 as SizeSpec).value; return value }
            // Returns the ScaleSpec's value as it is; the cast context is not passed anywhere.
            3 -> { val a = t1 as TransformContext; val stops = (t2 as ScaleSpec).value; return stops }
            // The order is the reverse of branch 1: the mapped UnitSpec built from cfg.size comes
            // first and the plain label second.
            4 -> { val a = t1 as TransformContext; val cfg = t2 as SpecHolder; return listOf<Any?>(CompletionScreenEntityMapper.map(UnitSpec(cfg.size), SaverDefaults.unitSaver, a), cfg.label) }
            // Returns the UnitSpec's value unchanged, the counterpart of the wrapping done in
            // branch 4.
            5 -> { val a = t1 as TransformContext; val opacities = (t2 as UnitSpec).value; return opacities }
            // The incoming Int is cast but not forwarded; RestartBenefits always receives
            // updateFlags(1), and the branch returns Unit.
            6 -> { val composer = t1 as Composer; t2 as Int; RestartBenefits(composer, updateFlags(1)); return Unit }
            // Same pattern as branch 6: the Int argument is checked by the cast, RatingStars gets
            // updateFlags(1), and Unit is returned.
            7 -> { val composer = t1 as Composer; t2 as Int; RatingStars(composer, updateFlags(1)); return Unit }
            // Hands the signal and the no-argument callback to a helper on the ResponseUtils
            // companion and returns whatever it returns.
            8 -> { val signal = t1 as CancellationSignal; val callback = t2 as () -> Unit; return ResponseUtils.Companion.`$r8$lambda$4xDG5tuFzF9vPvJ3Fz0XD1ZPNoc`(signal, callback) }
            // Both arguments are cast before the OR runs, so b must be a Boolean even when a is
            // true; for example true and false give true, and a null argument fails its cast.
            9 -> { val a = t1 as Boolean; val b = t2 as Boolean; return a || b }
            // From here on every factory branch resolves each dependency by class with both
            // remaining arguments null, and every one of them takes a ThreadExecutor as
            // observeExecutor and a SchedulerProvider as observePostExecutor. Each call constructs
            // a new GetBookmarkedCourses; whether the resolved dependencies are shared depends on
            // the scope.
            10 -> { val di = t1 as DependencyScope; val emit = t2 as FactoryParameters; return GetBookmarkedCourses(bookmarkRepository = di.resolve(BookmarkRepository::class, null, null), programRepository = di.resolve(ProgramRepository::class, null, null), observeExecutor = di.resolve(ThreadExecutor::class, null, null), observePostExecutor = di.resolve(SchedulerProvider::class, null, null)) }
            // Needs a RemoveDownloadedCourses binding, the type branch 14 builds, so resolving
            // this object also reaches GetAllBookmarked and its own inputs.
            11 -> { val b = t1 as DependencyScope; val c = t2 as FactoryParameters; return UnbookmarkPack(bookmarkRepository = b.resolve(BookmarkRepository::class, null, null), observeAllCourses = b.resolve(LoadAllCoursesUseCase::class, null, null), removeDownloadedCourses = b.resolve(RemoveDownloadedCourses::class, null, null), observeExecutor = b.resolve(ThreadExecutor::class, null, null), observePostExecutor = b.resolve(SchedulerProvider::class, null, null)) }
            12 -> { val f = t1 as DependencyScope; val g = t2 as FactoryParameters; return GetBookmarkedSessions(bookmarkRepository = f.resolve(BookmarkRepository::class, null, null), observeExecutor = f.resolve(ThreadExecutor::class, null, null), observePostExecutor = f.resolve(SchedulerProvider::class, null, null)) }
            // The parameter named observeSavedPlaylists receives ObserveAllPlaylistsUseCase, the
            // type branch 22 builds, and the two other inputs are the types from branches 23 and
            // 12.
            13 -> { val a = t1 as DependencyScope; val holder = t2 as FactoryParameters; return GetAllBookmarked(observeSavedPlaylists = a.resolve(ObserveAllPlaylistsUseCase::class, null, null), getBookmarkedPacks = a.resolve(GetBookmarkedPacks::class, null, null), getBookmarkedSessions = a.resolve(GetBookmarkedSessions::class, null, null), observeExecutor = a.resolve(ThreadExecutor::class, null, null), observePostExecutor = a.resolve(SchedulerProvider::class, null, null)) }
            // Sits in the middle of the bookmark chain: it needs GetAllBookmarked (branch 13) and
            // is itself needed by branches 11, 15 and 16.
            14 -> { val p = t1 as DependencyScope; val q = t2 as FactoryParameters; return RemoveDownloadedCourses(observeAllBookmarked = p.resolve(GetAllBookmarked::class, null, null), deleteDownloadedCoursesUseCase = p.resolve(DeleteDownloadedCoursesByIdUseCase::class, null, null), observeExecutor = p.resolve(ThreadExecutor::class, null, null), observePostExecutor = p.resolve(SchedulerProvider::class, null, null)) }
            // Combines the playlist lookup from branch 19 with the download removal from branch
            // 14.
            15 -> { val s = t1 as DependencyScope; val l = t2 as FactoryParameters; return UnbookmarkPlaylist(bookmarkRepository = s.resolve(BookmarkRepository::class, null, null), getBookmarkedPlaylists = s.resolve(GetBookmarkedPlaylists::class, null, null), removeDownloadedCourses = s.resolve(RemoveDownloadedCourses::class, null, null), observeExecutor = s.resolve(ThreadExecutor::class, null, null), observePostExecutor = s.resolve(SchedulerProvider::class, null, null)) }
            16 -> { val t = t1 as DependencyScope; val m = t2 as FactoryParameters; return ToggleBookmark(bookmarkRepository = t.resolve(BookmarkRepository::class, null, null), removeDownloadedCourses = t.resolve(RemoveDownloadedCourses::class, null, null), observeExecutor = t.resolve(ThreadExecutor::class, null, null), observePostExecutor = t.resolve(SchedulerProvider::class, null, null)) }
            // Builds the deepest chain here: PackBookmarkUseCase needs UnbookmarkPack (11), which
            // needs RemoveDownloadedCourses (14), which needs GetAllBookmarked (13), which needs
            // GetBookmarkedPacks (23) and GetBookmarkedSessions (12).
            17 -> { val u = t1 as DependencyScope; val n = t2 as FactoryParameters; return PackBookmarkUseCase(bookmarkRepository = u.resolve(BookmarkRepository::class, null, null), unbookmarkPack = u.resolve(UnbookmarkPack::class, null, null), loadAllCoursesUseCase = u.resolve(LoadAllCoursesUseCase::class, null, null), observeExecutor = u.resolve(ThreadExecutor::class, null, null), observePostExecutor = u.resolve(SchedulerProvider::class, null, null)) }
            // Depends on UnbookmarkPlaylist from branch 15, so resolving it also reaches branches
            // 19 and 14.
            18 -> { val v = t1 as DependencyScope; val o = t2 as FactoryParameters; return PlaylistBookmarkUseCase(bookmarkRepository = v.resolve(BookmarkRepository::class, null, null), unbookmarkPlaylist = v.resolve(UnbookmarkPlaylist::class, null, null), observeExecutor = v.resolve(ThreadExecutor::class, null, null), observePostExecutor = v.resolve(SchedulerProvider::class, null, null)) }
            // The only non-executor input is an ObservePlaylistCoursesUseCase, passed as
            // observePlaylistWithCoursesUseCase.
            19 -> { val w = t1 as DependencyScope; val p = t2 as FactoryParameters; return GetBookmarkedPlaylists(observePlaylistWithCoursesUseCase = w.resolve(ObservePlaylistCoursesUseCase::class, null, null), observeExecutor = w.resolve(ThreadExecutor::class, null, null), observePostExecutor = w.resolve(SchedulerProvider::class, null, null)) }
            20 -> { val a = t1 as DependencyScope; val q = t2 as FactoryParameters; return ProgramBookmarkUseCase(bookmarkRepository = a.resolve(BookmarkRepository::class, null, null), observeExecutor = a.resolve(ThreadExecutor::class, null, null), observePostExecutor = a.resolve(SchedulerProvider::class, null, null)) }
            21 -> { val b = t1 as DependencyScope; val r = t2 as FactoryParameters; return ObserveSavedPlaylistsUseCase(audioDownloadRepository = b.resolve(AudioDownloadRepository::class, null, null), observeExecutor = b.resolve(ThreadExecutor::class, null, null), observePostExecutor = b.resolve(SchedulerProvider::class, null, null)) }
            22 -> { val c = t1 as DependencyScope; val s = t2 as FactoryParameters; return ObserveAllPlaylistsUseCase(audioDownloadRepository = c.resolve(AudioDownloadRepository::class, null, null), observeExecutor = c.resolve(ThreadExecutor::class, null, null), observePostExecutor = c.resolve(SchedulerProvider::class, null, null)) }
            23 -> { val d = t1 as DependencyScope; val u = t2 as FactoryParameters; return GetBookmarkedPacks(bookmarkRepository = d.resolve(BookmarkRepository::class, null, null), observeExecutor = d.resolve(ThreadExecutor::class, null, null), observePostExecutor = d.resolve(SchedulerProvider::class, null, null)) }
            // Builds a CollectionRepository, not a use case; its loadAllCoursesUseCase parameter
            // receives LoadCoursesUseCase, and widgetApi receives WidgetRepository.
            24 -> { val e = t1 as DependencyScope; val v = t2 as FactoryParameters; return CollectionRepository(loadAllCoursesUseCase = e.resolve(LoadCoursesUseCase::class, null, null), widgetApi = e.resolve(WidgetRepository::class, null, null), observeExecutor = e.resolve(ThreadExecutor::class, null, null), observePostExecutor = e.resolve(SchedulerProvider::class, null, null)) }
            25 -> { val f = t1 as DependencyScope; val w = t2 as FactoryParameters; return GetProgramSessions(programRepository = f.resolve(ProgramRepository::class, null, null), observeExecutor = f.resolve(ThreadExecutor::class, null, null), observePostExecutor = f.resolve(SchedulerProvider::class, null, null)) }
            // Has the most inputs of any branch, seven resolves made in the order listed, with
            // course lookup, user courses, two mappers and the network manager ahead of the
            // executors.
            26 -> { val g = t1 as DependencyScope; val x = t2 as FactoryParameters; return GetCourseDetailsUseCase(getCourseByIdUseCase = g.resolve(GetCourseByIdUseCase::class, null, null), observeUserCoursesUseCase = g.resolve(ObserveUserCoursesUseCase::class, null, null), courseViewModelMapper = g.resolve(CourseViewModelMapper::class, null, null), coursePlaybackMapper = g.resolve(CoursePlaybackMapper::class, null, null), networkManager = g.resolve(NetworkManager::class, null, null), observeExecutor = g.resolve(ThreadExecutor::class, null, null), observePostExecutor = g.resolve(SchedulerProvider::class, null, null)) }
            27 -> { val h = t1 as DependencyScope; val y = t2 as FactoryParameters; return ObserveProgramSessions(programRepository = h.resolve(ProgramRepository::class, null, null), observeExecutor = h.resolve(ThreadExecutor::class, null, null), observePostExecutor = h.resolve(SchedulerProvider::class, null, null)) }
            // Wraps LocalSettingsRepository with the usual two executors.
            28 -> { val j = t1 as DependencyScope; val z = t2 as FactoryParameters; return CombineLocalSettingsUseCase(localSettingsRepository = j.resolve(LocalSettingsRepository::class, null, null), observeExecutor = j.resolve(ThreadExecutor::class, null, null), observePostExecutor = j.resolve(SchedulerProvider::class, null, null)) }
        }
        // Reached for every arity the when does not list, for example 29 or -1, so those callers
        // must still pass a DependencyScope and FactoryParameters and will get a
        // GetRemindersUseCase built from ReminderRepository.
        val k = t1 as DependencyScope; val a0 = t2 as FactoryParameters; return GetRemindersUseCase(localSource = k.resolve(ReminderRepository::class, null, null), observeExecutor = k.resolve(ThreadExecutor::class, null, null), observePostExecutor = k.resolve(SchedulerProvider::class, null, null))
    }
}
