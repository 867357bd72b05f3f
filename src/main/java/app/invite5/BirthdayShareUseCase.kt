/*
 * Combines the user's code stream and the ValnoNix widget stream into one optional share model.
 * combineLatest rebuilds the model from the latest value of each source whenever either one emits,
 * and it emits nothing until both have emitted once. Consecutive equal results are dropped, and
 * any upstream error is replaced by a single Empty that ends the stream.
 */
package app.invite5

import valnonix.ValnoNixRepository
import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider
import app.time.InstantDateUtils
import app.util.optional.Empty
import app.util.optional.Present
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import app.util.optional.Optional

class BirthdayShareUseCase(

    /**
     * Dependencies
     */
    private val userRepository: UserProgressRepository,
    private val valnoNixRepository: ValnoNixRepository,
    private val dateTimeHelper: InstantDateUtils,

    /**
     * Threading dependencies
     */
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider

) : UseCase<Void?, Flowable<Optional<BirthdayShareModel>>>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * The distinctUntilChanged key maps Empty to null, so repeated Empty results count as equal.
     * Present results compare by data-class equality of BirthdayShareModel.
     */
    override fun createFlowable(params: Void?): Flowable<Optional<BirthdayShareModel>> {
        /**
         * Birthday code provider
         */
        val childUserIdCode =
            userRepository
                .observeUserData()

        /**
         * Birthday widget provider
         */
        val valnoNixCode =
            valnoNixRepository
                .observeValnoNix()

        /**
         * Flowable which emits when both a child ID code and birthday widget are available.
         */
        return Flowable
            .combineLatest(
                childUserIdCode,
                valnoNixCode,
                this::buildBirthdayShare
            )
            .distinctUntilChanged { if (it.isPresent()) it.get() else null }
            .onErrorReturnItem(Empty)
    }

    private fun buildBirthdayShare(
        idCode: Optional<String>,
        widgetModel: Optional<ValnoNixModel>
    ): Optional<BirthdayShareModel> {

        // Both parts are required. For example, a present code with an absent widget yields Empty
        // rather than a partial model.
        return if (!idCode.isPresent() || !widgetModel.isPresent()) {
            Empty
        } else {
            Present(BirthdayShareModel(idCode.get(), widgetModel.get()))
        }
    }
}
