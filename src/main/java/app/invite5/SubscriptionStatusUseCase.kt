/*
 * Checks subscription status from invite state. It filters the repository's invite status through
 * Handler(24), using FunctionAdapter mode 4 as a Predicate. It passes the filtered result through
 * t(). Then it flatMaps it with a Mapper built from this use case, the isUpdatingUserContent flag
 * and 20, using adapter mode 5, whose result is cast to SingleSource.
 */
package app.invite5

import app.usecase.PrefetchFaqUseCase
import app.invite3.InviteRepository
import app.navigation7.Handler
import app.mapper.Mapper
import app.scheduling.SchedulerProvider
import app.support.FetchUserUseCase
import app.threading.ThreadExecutor
import app.lambdas3.UserProgressRepository
import app.util.optional.UseCase
import io.reactivex.Single

class SubscriptionStatusUseCase(postExecutionThread: SchedulerProvider,
                                val getOrUpdateUser: FetchUserUseCase,
                                val updateAllContent: PrefetchFaqUseCase,
                                val inviteRepository: InviteRepository,
                                threadExecutor: ThreadExecutor,
                                val userRepository: UserProgressRepository
) : UseCase<Boolean, Any>(
        threadExecutor,
        postExecutionThread,
        5) {


    override fun createSingle(isUpdatingUserContent: Boolean): Single<*> {
        val inviteStatus = inviteRepository.inviteStatus()
        val first = inviteStatus.filter(FunctionAdapter(Handler(24), 4)).t()
        // The Mapper gets this use case, so it can reach the user, content and repository fields
        // kept as properties.
        return first.flatMap(FunctionAdapter(Mapper(this, isUpdatingUserContent, 20), 5))
    }

}
