package eventprocessing

import app.content2.PackContentRepository
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.graphql.user.UserQuery
import app.resetcontent.confirmation.DismissNoInternetDialog
import app.resetcontent.confirmation.ItemType
import app.resetcontent.confirmation.NoInternetConnection
import app.resetcontent.confirmation.ResetAllContentCompleted
import app.resetcontent.confirmation.ResetClicked
import app.resetcontent.confirmation.ViewLoaded
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxCompletable
import org.quasania.android.main.menu.account.resetcontent.confirmation.ResetContentConfirmationType
import timber.log.Timber

/**
 * The reset confirmation's event processor: the action shows the dialog loading, resets the content
 * on the server (the intro courses, or all the rest), reloads the content and its progress from the
 * server, then closes the dialog; when the server can't be reached the dialog says so
 * ([NoInternetConnection]) until that message is dismissed.
 */
class ResetContentEventProcessor(
    private val userQuery: UserQuery,
    private val packContentRepository: PackContentRepository,
) : EventProcessor() {

    override fun process(state: ComposableScope, event: ComposableContent): Flowable<out Any> {
        val item = (state as ItemType).viewItem
        return when (event) {
            is DismissNoInternetDialog -> Flowable.just(ViewLoaded(event.viewItem))
            is ResetClicked -> Flowable.concat(
                Flowable.just(ViewLoaded(item.copy(isShowLoading = true))),
                rxCompletable {
                    when (item.type) {
                        ResetContentConfirmationType.ResetCaldeLix -> userQuery.resetIntroCourses()
                        ResetContentConfirmationType.ResetAllContent -> userQuery.resetAllContent()
                    }
                }.andThen(packContentRepository.reloadPacks())
                    .doOnComplete { navigate(ResetAllContentCompleted) }
                    .andThen(Flowable.just<ItemType>(ViewLoaded(item)))
                    .onErrorReturn { error ->
                        Timber.e(error)
                        NoInternetConnection(item)
                    },
            )
            else -> noChange<Any>()
        }
    }
}
