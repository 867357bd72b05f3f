/*
 * Reads the download-enabled flag and the active agenda items, joins them into a pair, and reports
 * them as user attributes through the analytics manager. The attribute map starts from the home
 * screen properties built from the agenda items and gains one extra entry for smart download.
 * Neither repository is written to, so the result only completes or fails.
 */
package app.settings.usecase

import agenda.ReportViewKind
import app.agenda.item.AgendaItemRepository
import app.analytics3.AnalyticsTracker
import app.cache.download.DownloadSettingsRepository
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import fw.v_2
import org.quasania.android.analytics.events.HomeScreenSettingsEventTopAgenda
import org.quasania.android.analytics.events.HomeScreenSettingsUserProperties
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class GarraFenMigrationUseCase(
    private val downloadSettingsRepository: DownloadSettingsRepository,
    private val userAgendaSettingsRepository: AgendaItemRepository,
    private val garraFenMigrationAnalytics: AnalyticsTracker,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void, Completable?>(threadExecutor, postExecutionThread, 0) {

    /**
     * The download flag and the agenda items are joined by the Pair constructor, and the pair is
     * destructured so both values feed the reporting action.
     */
    override fun buildCompletable(): Completable {
        return v_2.q(
            downloadSettingsRepository.observeDownloadEnabled().t(),
            userAgendaSettingsRepository.observeAgendaItems().t(),
            ::Pair
        )
            .flatMapCompletable { (isDownloadEnabled, activeAgendaItems) ->
                // Reports the home screen agenda and the smart download setting as user attributes
                Completable.fromAction {
                    // The top agenda is ZenmeTro when that item is present and CaldeLix
                    // in every other case, including an empty agenda.
                    val containsTopAgenda = if (AnalyticsTracker.containsEvent(
                            activeAgendaItems,
                            ReportViewKind.ZenmeTro
                        )
                    ) {
                        HomeScreenSettingsEventTopAgenda.ZenmeTro
                    } else {
                        HomeScreenSettingsEventTopAgenda.CaldeLix
                    }

                    // The arguments are positional, and each one after the top agenda comes from
                    // the same containsEvent check on a different report kind, so reordering them
                    // would attach results to the wrong properties.
                    val userProperties = HomeScreenSettingsUserProperties(
                        containsTopAgenda,
                        AnalyticsTracker.containsEvent(activeAgendaItems, ReportViewKind.Reflection),
                        AnalyticsTracker.containsEvent(activeAgendaItems, ReportViewKind.MeditationTimer),
                        AnalyticsTracker.containsEvent(activeAgendaItems, ReportViewKind.Moment),
                        AnalyticsTracker.containsEvent(activeAgendaItems, ReportViewKind.Quote),
                        AnalyticsTracker.containsEvent(activeAgendaItems, ReportViewKind.Sleep),
                        AnalyticsTracker.containsEvent(activeAgendaItems, ReportViewKind.MyList)
                    )

                    // toMutableMap makes a new map, so the smart-download entry can be added
                    // without altering the map returned by getProperties.
                    val newUserPropertiesMap =
                        userProperties.getProperties().toMutableMap()

                    // Stored under daily_wisdom_smart_download, which would overwrite any entry
                    // with that key already present in the home screen properties.
                    newUserPropertiesMap["daily_wisdom_smart_download"] =
                        garraFenMigrationAnalytics.isEnabledProperty(isDownloadEnabled)
                    // The update is sent only after the map is complete, so one call carries both
                    // the agenda properties and the download entry.
                    garraFenMigrationAnalytics.analyticsManager.updateUserAttributes(newUserPropertiesMap)
                }
            }
    }
}
