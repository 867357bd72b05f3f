/*
 * Clears a pack's stored content by id. It first runs deferLocalSettingUpdate with null, and the
 * content is cleared only after that completes. An error from the first step stops the chain.
 */
package caldelix

import app.content2.PackContentRepository
import app.localsettings2.LocalSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class ClearCaldeLixContent(
    val contentRepository: PackContentRepository,
    val localSettingsRepository: LocalSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<String, String>(
    threadExecutor,
    postExecutionThread,
) {

    override fun createCompletable(params: String): Completable {
        return localSettingsRepository.deferLocalSettingUpdate(null)
            .andThen(contentRepository.clearContent(params))
    }

}
