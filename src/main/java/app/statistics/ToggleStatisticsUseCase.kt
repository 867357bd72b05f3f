/*
 * Turns a statistics tab on or off by mapping the tab to a ReportViewKind by name. Turning on adds
 * a TabModel to the stored items, and turning off removes it by id. In both cases, a
 * SettingsSyncTask holding the kind, the new state and the view model is passed to h on the
 * result.
 */
package app.statistics

import app.cache.query.ProgressViewModel
import app.context.ReportViewKind
import app.context.TabModel
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.settings.usecase.SettingsSyncTask
import app.util.optional.UseCase

class ToggleStatisticsUseCase(val userStatisticsItemRepository: ProgressViewModel, threadExecutor: ThreadExecutor,
                              postExecutionThread: SchedulerProvider) : UseCase<ToggleParams?, Void>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: ToggleParams?): io.reactivex.rxjava3.core.Completable {
        // Params must not be null, or this throws NullPointerException before any work starts.
        val type = params!!.type
        val active = params.active
        val repo = userStatisticsItemRepository
        val repository = repo.dataSource
        // The tab's name must match a ReportViewKind constant exactly, or valueOf throws
        // IllegalArgumentException.
        val kind = ReportViewKind.valueOf(type.name)
        val item = TabModel(kind.id, kind)
        val cmp = (if (active) {
            // Takes the current stored items once and adds the tab to them
            pw.a(6, repository.observeStatistics().t()) { items -> repo.addItem(items, item) }
        } else {
            // Removes by the same kind id that the added TabModel is built with.
            repository.remove(kind.id)
        }).h(SettingsSyncTask(chapter = kind, enabled = active, owner = repo))
        return cmp
    }

}
