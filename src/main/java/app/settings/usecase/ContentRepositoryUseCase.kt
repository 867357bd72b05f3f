/*
 * Exposes pack reloading as a use case whose Completable is simply the one returned by the content
 * repository's reloadPacks call; the params argument is ignored.
 */
package app.settings.usecase

import app.content2.PackContentRepository
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class ContentRepositoryUseCase(
    private val contentRepository: PackContentRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Completable?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Void?): Completable = contentRepository.reloadPacks()
}
