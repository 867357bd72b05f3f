/*
 * Builds one completable from three pieces, in this order: userRepository.refreshUser(), the
 * content store's updateAllContent() followed via d by an h_2 wrapping
 * ContentRepositoryAction(contentRepository, 0), and the widget single from
 * buildUpdateSingle(null) wrapped in g_2(5, ...). All three go to fw.a.g, whose result is
 * returned; params is ignored.
 */
package app.usecase

import app.scheduling.SchedulerProvider
import fw.v_2
import app.content2.ContentRepositoryAction
import app.content2.PackContentRepository
import widget2.UpdateWidgetsIfNecessaryUseCase
import app.util.optional.UseCase
import app.rx.completable.g_2
import app.rx.completable.h_2
import te0.ThreadExecutor
import app.lambdas3.UserProgressRepository

class RefreshWidgetsUseCase(
    val contentRepository: PackContentRepository,
    val userRepository: UserProgressRepository,
    val updateWidgetsIfNecessaryUseCase: UpdateWidgetsIfNecessaryUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider

) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Void?): fw.a = buildRefreshCompletable()

    fun buildRefreshCompletable(): fw.a {
        val refreshUserCompletable = userRepository.refreshUser()
        // Copying the field into a local makes the same repository instance supply both the
        // content store and the ContentRepositoryAction.
        val contentRepository = this.contentRepository
        val updateAllContentCompletable = contentRepository.contentStore.updateAllContent()
        val afterContentUpdate = ContentRepositoryAction(contentRepository, 0)
        val updateContentCompletable = updateAllContentCompletable.d(h_2(afterContentUpdate, 0))
        val updateWidgetsSingle: v_2 = updateWidgetsIfNecessaryUseCase.buildUpdateSingle(null)
        return fw.a.g(refreshUserCompletable, updateContentCompletable, g_2(5, updateWidgetsSingle))
    }
}
