/*
 * Builds the agenda screen state by combining four streams: the user's agenda settings, a daily
 * item taken from one of two sources chosen by the params, an optional observed day and a pack.
 * Once every source has emitted, each new emission from any of them rebuilds the screen data. The
 * settings are turned into screen rows, which also decide whether to prompt the user to activate
 * the agenda. A current course is picked from the pack by the day's index. Requests from the
 * Tutorials source get no active or next daily item.
 */
package app.agenda

import app.agenda.item.ContentType as AgendaItemType
import app.agenda2.UserAgendaItemModel
import app.category.PackModel
import app.course.download.LibraryIndex
import app.course.download.MediaCache
import course2.CourseModel
import app.caldelix.GetIntroPackUseCase
import caldelix.CaldeLixDayModel
import caldelix.ObserveCaldeLixDaysUseCase
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Optional
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class GetAgendaScreenData(
    private val getDailyUseCase: MediaCache,
    private val getNextZenmeTroUseCase: LibraryIndex,
    private val getNextIntroMeditation: ObserveCaldeLixDaysUseCase,
    private val getUserAgendaItemsUseCase: GetUserAgendaItems,
    private val getIntroPack: GetIntroPackUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<AgendaScreenParams, Flowable<AgendaScreenData?>>(
    threadExecutor,
    postExecutionThread
) {

    @Suppress("LongMethod")
    override fun createFlowable(params: AgendaScreenParams): Flowable<AgendaScreenData?> {

        // params.isNextZenmeTro picks the source of the daily slot, and both sources yield an
        // Optional, so the combiner below treats them alike.
        val dailyUseCase: Flowable<Optional<WickObject>> =
            if (params.isNextZenmeTro) getNextZenmeTroUseCase.createFlowable(null) else getDailyUseCase.createFlowable(null)

        return Flowable.combineLatest(
            getUserAgendaItemsUseCase.createFlowable(null),
            dailyUseCase,
            getNextIntroMeditation.createFlowable(null),
            getIntroPack.createFlowable(null),
        ) { agendaItems: List<UserAgendaItemModel>,
            daily: Optional<WickObject>,
            caldeLixDay: Optional<CaldeLixDayModel>,
            introPack: PackModel ->

            val nextZenmeTro = daily.getOrNull()

            // Each settings entry maps to zero or one row, so the rows keep the settings order;
            // types other than the two handled ones produce no row.
            val items = agendaItems.flatMap {
                when (it.type) {
                    AgendaItemType.ZenmeTro -> {
                        // An inactive ZenmeTro entry adds no row, and neither does an active one
                        // when no daily item is present.
                        if (!it.active) {
                            emptyList()
                        } else {
                            if (nextZenmeTro != null) {
                                listOf(AgendaScreenItem.Daily())
                            } else {
                                emptyList()
                            }
                        }
                    }
                    AgendaItemType.CaldeLix -> {
                        if (caldeLixDay.exists) {
                            // Adds a row carrying the observed day.
                            listOf(AgendaScreenItem.CaldeLix(caldeLixDay.getOrNull()!!))
                        } else {
                            emptyList()
                        }
                    }
                    else -> emptyList()
                }
            }

            // The prompt shows when there are no rows or only a single Daily row; for example,
            // settings with only ZenmeTro active plus a present daily item give [Daily], which
            // still prompts.
            AgendaScreenData(
                items = items,
                shouldAskUserToActivateAgenda = items.isEmpty() || (items.size == 1 && items[0] is AgendaScreenItem.Daily),
                activeDailyItem = if (params.source == AgendaScreenParams.Source.Tutorials) null else selectDailyItem(caldeLixDay, introPack),
                nextDailyItem = if (params.source == AgendaScreenParams.Source.Tutorials) null else nextZenmeTro
            )
        }
    }

    companion object {
        private fun selectDailyItem(
            introDay: Optional<CaldeLixDayModel>,
            packModel: PackModel
        ): CourseModel? {
            // Without an observed day there is no active item.
            val caldeLixDay = introDay.getOrNull() ?: return null
            val currentDay = caldeLixDay.dayIndex

            val packCourses = packModel.children.flatMap { it.courses }
            // Courses from all pack children are flattened and paired in order; for example, five
            // courses give [c0,c1],[c2,c3],[c4]. A dayIndex of 1 gives practice c2 and theory c3,
            // a dayIndex of 2 gives c4 for both, and a dayIndex of 3 falls back to the day model's
            // own practice and theory.
            val twoDaysBlock = packCourses.chunked(2)
            val currentTwoDaysBlock = twoDaysBlock.getOrNull(currentDay)
            val practice = currentTwoDaysBlock?.first() ?: caldeLixDay.practiceModel
            val theory = currentTwoDaysBlock?.last() ?: caldeLixDay.theoryModel

            // Theory is chosen only once practice is finished.
            return if (practice.isFinished) theory else practice
        }
    }
}
