/*
 * Takes one snapshot each of the moment list and quote streams, then follows the settings flowable
 * the presenter builds from that pair, dropping consecutive duplicates. Later items from the
 * moment or quote streams are never seen, because each stream is cut to its first item.
 */
package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import moment.usecase.ObserveMomentListUseCase
import app.notifications.settings2.NotificationPresenter
import app.quote4.GetQuotesUseCase
import app.scheduling.SchedulerProvider
import app.util.optional.Empty
import app.util.optional.UseCase

class CombinedSettingsObserver @Inject constructor(
    private val remoteNotificationSettingsRepository: NotificationPresenter,
    private val getMomentsSettings: ObserveMomentListUseCase,
    private val getQuotesSettingsUseCase: GetQuotesUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 2) {

    /**
     * first(Empty) turns each stream into a Single that falls back to Empty if the stream
     * completes with no item; zip waits for both and fails if either fails.
     */
    override fun createFlowable(params: Void?): Flowable<Any> =
            Single.zip(
                    getMomentsSettings.createFlowable(null).first(Empty),
                    getQuotesSettingsUseCase.createFlowable(null).first(Empty),
                    ::Pair
            ).toFlowable()
                    .switchMap {
                        remoteNotificationSettingsRepository.createSettingsMapperFlowable(it.first, it.second)
                    }
                    .distinctUntilChanged()
}
