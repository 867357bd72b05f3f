package app.completion

import app.contentlist.action.ContentEvent
import app.log.Logger2
import app.util.optional.Optional2
import caldelix.IsUserEnrolledInIc3Variant
import caldelix.ObserveLocalSettingsUseCase
import caldelix.ObserveUserPreferencesUseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Which of the intro course's completion sheets the tab bar opens (one for the app, a Koin single). It reads what
 * GetCaldeLixStateUseCase's enrolled branch reads (caldelix.CaldeLixFlowFunction 0/1; that use case is not built):
 * for a user in the intro course variant, a stored completed part gives ShowPartComplete, else a stored completed day
 * gives ShowDayComplete, on [actions]. The player stores them (CompleteCaldeLixUseCase); the sheets forget them once
 * shown.
 */
class CaldeLixCoordinator(
    private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    private val getShowCaldeLixPartCompleteUseCase: ObserveLocalSettingsUseCase,
    private val getShowCaldeLixDayCompleteUseCase: ObserveUserPreferencesUseCase,
) {
    val actions: PublishSubject<CompletionEvent> = PublishSubject.create()
    var contentEvent: ContentEvent? = null
    private var subscription: Disposable? = null

    fun observeCompletion() {
        subscription?.dispose()
        subscription = isUserEnrolledInIC3VariantUseCase.observeEnrollment().filter { it }
            .flatMapPublisher { getShowCaldeLixPartCompleteUseCase.buildSingle(null) }
            .switchMap<CompletionEvent> { part ->
                val partIndex = (part as Optional2<*>).getOrNull() as Int?
                if (partIndex != null) Flowable.just(ShowPartComplete(partIndex))
                else getShowCaldeLixDayCompleteUseCase.buildSingle(null)
                    .concatMapIterable { day -> listOfNotNull(((day as Optional2<*>).getOrNull() as Int?)?.let { ShowDayComplete(it) }) }
            }
            .subscribe({ actions.onNext(it) }, { Logger2.debug("Intro course completion not read", it) })
    }

    // The tab bar's model resets it with its own subscriptions, so a new observeCompletion starts afresh.
    fun reset() {
        subscription?.dispose()
        subscription = null
        contentEvent = null
    }
}
