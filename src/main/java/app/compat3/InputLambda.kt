/*
 * Implements one Function1 whose caseId picks one of many unrelated callbacks: IME no-ops,
 * list-item keys, semantics setters, Optional2 unwrapping, daily-file matching, default and
 * advanced player state, author lists and logging. Each case casts p1 to the type it expects, so
 * an argument of another type throws ClassCastException.
 */
package app.compat3

import app.functions.ParameterChecks
import ae.DateTimeArithmeticException
import app.bookmark2.Session
import f10.DateTimeUnit
import io.reactivex.rxjava3.core.Single
import h3.SemanticsHelper
import h3.SemanticsScope
import contentinfo.ContentItem
import ix.ExhaustiveError
import kotlin.collections.CollectionsKt
import kotlin.collections.c0_2
import kotlin.text.StringsKt
import l30.Clocks
import app.log.Logger2
import app.render2.ItemComparator
import app.sleep.model.ZenleLorPlayerStateModel
import app.sleep.model.ZenleLorSettingsModel
import o00.Instant
import o00.WallClock
import p3.ImeAction
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.content.model.AuthorDetails
import app.content.model.AuthorModel
import app.content.model.InstructorRole
import app.ui7.DateTimes
import app.ui5.DateMath
import app.dorlenix.Day
import app.dorlenix.DayListItem
import app.dorlenix.WeekItem
import u20.TimeZones
import app.storage2.ZoneRules
import app.invite5.BirthdayShareModel
import app.sleep.ObserveSleepRepositoryUseCase
import java.io.File

/**
 * One function object serving several callbacks; [caseId] selects the behaviour.
 */
class InputLambda(@JvmField val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Ignores its argument and always selects case 21, the default player-state mapping.
     */
    constructor(n: ObserveSleepRepositoryUseCase) : this(21)

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Cases 0 and 1 only check the argument type and return Unit;
                // InputConnectionManager uses them as do-nothing defaults.
                p1 as List<*>
                Unit
            }
            1 -> {
                p1 as ImeAction
                Unit
            }
            // Builds the key from the index and the number joined by "_": a WeekItem with index 3
            // and weekNumber 12 gives "3_12". Any other DayListItem subtype throws
            // ExhaustiveError.
            2 -> when (val item = p1 as DayListItem) {
                is WeekItem -> "${item.index}_${item.weekNumber}"
                is Day -> "${item.index}_${item.dayNumber}"
                else -> throw ExhaustiveError(0)
            }
            3 -> {
                val scope = p1 as SemanticsScope
                SemanticsHelper.heading(scope)
                Unit
            }
            4 -> {
                val scope = p1 as SemanticsScope
                SemanticsHelper.invisibleToUser(scope)
                Unit
            }
            5 -> {
                val scope = p1 as SemanticsScope
                SemanticsHelper.setRole(scope, 0)
                SemanticsHelper.invisibleToUser(scope)
                Unit
            }
            // These cases accept a SemanticsScope and set nothing on it.
            6, 7, 8, 9 -> {
                p1 as SemanticsScope
                Unit
            }
            10 -> {
                val entry = p1 as Map.Entry<*, *>
                "${entry.key}=${entry.value}"
            }
            11 -> {
                // An absent value and an empty string both give Empty.INSTANCE; any other string
                // is wrapped in Success.
                val text = (p1 as Optional2<*>).valueOrNull() as String?
                if (text != null && text.length != 0) Success(text) else Empty.INSTANCE
            }
            12 -> {
                val files = p1 as List<File>
                ParameterChecks.checkedList("downloadedDailies", files)
                val dailies = ArrayList<String>()
                val std = ArrayList<File>()
                val hd = ArrayList<File>()
                // Files whose name passes StringsKt.F against "10" go to std, and all other files
                // go to hd.
                for (file in files) {
                    if (StringsKt.F(file.name, "10", false)) {
                        std.add(file)
                        continue
                    }
                    hd.add(file)
                }
                for (file in hd) {
                    val stdFile = std.firstOrNull {
                        StringsKt.F(it.name, StringsKt.f0(file.name, "_daily"), false)
                    }
                    // Each hd name is passed through f0 with "_daily" and matched by F against the
                    // std names. Only the first match is checked, and its length() must equal the
                    // hd file's length for the name to be added.
                    if (stdFile != null && stdFile.length() == file.length()) {
                        dailies.add(StringsKt.S(StringsKt.f0(file.name, "_daily"), "course_"))
                    }
                }
                Single.just(dailies)
            }
            13 -> {
                val share = (p1 as Optional2<*>).valueOrNull() as BirthdayShareModel?
                val code = share?.birthdayCode
                if (code != null) Success(code) else Empty.INSTANCE
            }
            // A missing value counts as false.
            14, 15, 16 -> (p1 as Optional2<*>).valueOrNull() as Boolean? ?: false
            // A missing value counts as 0, so the result is true; for example, 1 gives true and 2
            // gives false.
            17 -> ((p1 as Optional2<*>).valueOrNull() as Int? ?: 0) < 2
            18 -> (p1 as Optional2<*>).valueOrNull() as Int? ?: 0
            19 -> {
                val authors = p1 as List<AuthorDetails>
                val names = authors.map { StringsKt.j0(it.name).toString() }
                CollectionsKt.O(names)
            }
            20 -> p1 as Boolean
            21 -> {
                // With no stored state, a default is built with index 0, a last-played date 100
                // days before today and an update time 100 days before now, both in the current
                // time zone.
                var state = (p1 as Optional2<*>).valueOrNull() as ZenleLorPlayerStateModel?
                if (state == null) {
                    val today = Clocks.todayIn(TimeZones.current())
                    val dayUnit = DateTimeUnit.DAY
                    val lastPlayedDate = DateMath.minus(today, 100, dayUnit)
                    val now = WallClock.INSTANCE.now()
                    val timeZone = TimeZones.current()
                    val updatedAtDate: Instant
                    // Arithmetic and range errors from shifting the instant are rethrown as
                    // DateTimeArithmeticException, with the original exception kept as the cause.
                    try {
                        val offset = ZoneRules.offsetAt(timeZone, now)
                        updatedAtDate = ZoneRules.toInstant(
                            DateTimes.plus(DateTimes.toLocalDateTime(now, offset), -100L, dayUnit),
                            timeZone,
                            offset
                        )
                    } catch (e: ArithmeticException) {
                        throw DateTimeArithmeticException("Arithmetic overflow when adding to an Instant", e)
                    } catch (e: IllegalArgumentException) {
                        throw DateTimeArithmeticException("Boundaries of Instant exceeded when adding a value", e)
                    }
                    state = ZenleLorPlayerStateModel(0, lastPlayedDate, updatedAtDate)
                }
                state
            }
            22 -> {
                var settings = p1 as ZenleLorPlayerStateModel
                // When lastPlayedDate is before today, index goes up by one and both dates are
                // kept; for example, index 4 last played yesterday becomes 5.
                if (settings.lastPlayedDate < Clocks.todayIn(TimeZones.current())) {
                    settings = ZenleLorPlayerStateModel(
                        settings.index + 1,
                        settings.lastPlayedDate,
                        settings.updatedAtDate
                    )
                }
                settings
            }
            23 -> {
                val content = (p1 as Optional2<*>).valueOrNull() as ContentItem?
                content?.sessions?.let { sessions ->
                    val perSession = (sessions as Iterable<Session>).map { session ->
                        (session.audioTracks as Iterable<AuthorModel>).filter { audioTrack ->
                            audioTrack.role != InstructorRole.Artist
                        }
                    }
                    (c0_2.s(perSession) as List<AuthorModel>)
                        .distinctBy { audioTrack -> audioTrack.id }
                        .sortedWith(ItemComparator(22))
                } ?: emptyList<Any>()
            }
            24 -> (p1 as ZenleLorSettingsModel).isDontShowSettingsEnabled
            // True only when the pair's first element is a Success, whatever the second element
            // holds.
            25 -> ((p1 as Pair<*, *>).first as Optional2<*>) is Success
            26 -> {
                p1 as Unit
                Logger2.tree.debug("Updated periodic daily track scheduler")
                Unit
            }
            27, 28 -> {
                Logger2.tree.error(p1 as Throwable)
                Unit
            }
            else -> {
                Logger2.tree.error(p1 as Throwable)
                Unit
            }
        }
    }
}
