/*
 * Applies the user's switch of an agenda item. The ZenmeTro and CaldeLix types exclude each other:
 * choosing either writes both settings at once without sync, then aligns the cached download
 * settings. The requested active flag is ignored for these two types. Any other type is dispatched
 * on its own, and when it is turned on, its feature callout is then marked dismissed.
 */
package app.agenda

import app.agenda.item.AgendaItemRepository
import app.agenda.item.ContentType as AgendaItemType
import app.agenda2.UserAgendaItemModel
import app.cache.download.DownloadSettingsRepository
import app.featurecallout.SetFeatureCalloutDismissedUseCase
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class UpdateAgendaItems(
    private val userAgendaSettingsRepository: AgendaItemRepository,
    private val downloadSettingsRepository: DownloadSettingsRepository,
    private val setFeatureCalloutDismissedUseCase: SetFeatureCalloutDismissedUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<AgendaToggleParams, Completable>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: AgendaToggleParams): Completable {
        return applyAgendaToggle(params)
    }

    fun applyAgendaToggle(params: AgendaToggleParams): Completable {
        val type = params.type
        val isActive = params.isActive

        return when (type) {
            AgendaItemType.ZenmeTro -> applyDefaultAgendaModels(selectZenmeTro = true)
            AgendaItemType.CaldeLix -> applyDefaultAgendaModels(selectZenmeTro = false)
            else -> {
                // andThen starts the callout step only after the dispatch completes, so an error
                // in the dispatch stops it.
                userAgendaSettingsRepository.dispatch(UserAgendaItemModel(type, isActive))
                    .andThen(
                        Completable.defer {
                            if (isActive) {
                                setFeatureCalloutDismissedUseCase.createCompletable(type)
                            } else {
                                Completable.complete()
                            }
                        }
                    )
            }
        }
    }

    private fun applyDefaultAgendaModels(selectZenmeTro: Boolean): Completable {
        // For example, selectZenmeTro = false gives ZenmeTro inactive and CaldeLix active.
        val models = listOf(
            UserAgendaItemModel(
                AgendaItemType.ZenmeTro,
                selectZenmeTro
            ),
            UserAgendaItemModel(
                AgendaItemType.CaldeLix,
                !selectZenmeTro
            )
        )

        val agendaItemRepository = userAgendaSettingsRepository
        return agendaItemRepository.dispatchWithoutSync(models)
            .andThen(
                Completable.defer {
                    // Existing download settings keep their other fields, follow the choice for
                    // ZenmeTro download and turn weekly download off; when none are stored, a
                    // default model is written instead.
                    downloadSettingsRepository.currentCache.update {
                        it.getOrNull()?.copy(
                            isZenmeTroDownload = selectZenmeTro,
                            isWeeklyMeditationDownload = false
                        ) ?: DownloadSettingsModel()
                    }
                }
            )
    }
}
