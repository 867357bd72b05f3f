/*
 * Saves an avatar chosen by the params string. It builds a Flowable over the user_avatar table
 * from the repository's local data source, passes it through s with Empty, and turns it into a
 * Completable. That Completable comes from a TransformAdapter wrapping SaveLambdas, which holds
 * the repository and params. The local data source's kind picks one of two ways to build the
 * Flowable.
 */
package avatars

import dao.AvatarQueryBlocks
import dao.DaoLambdas
import app.threading.ThreadExecutor
import flows.FlowLambdas
import flows.FlowSuspendLambdas
import local.LocalDataSourceLambdas
import local.LocalFunctionAdapter
import local.LocalStatelessLambdas
import repository.AvatarRepository
import saving.SaveLambdas
import app.scheduling.SchedulerProvider
import transforms.TransformAdapter
import app.util.optional.Empty
import app.util.optional.UseCase

class SaveAvatarUseCase(
    val avatarRepository: AvatarRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<String, Unit>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(params: String): io.reactivex.rxjava3.core.Completable {
        // Reading the repository once keeps both branches and SaveLambdas on the same instance.
        val repository = avatarRepository
        val localDataSource = repository.localDataSource
        val avatarFlowable: io.reactivex.rxjava3.core.Flowable<*>
        // Both branches query user_avatar with an AvatarQueryBlocks built from params. They differ
        // in that block's second argument, 9 or 10, and in how the query result is wrapped
        // afterwards.
        when (localDataSource.kind) {
            0 -> {
                val dao = localDataSource.avatarDao
                val flow = u00.m.n(
                    p4.e_2.n(dao.database, false, arrayOf("user_avatar"), AvatarQueryBlocks(params, 9))
                )
                val collector = FlowLambdas(flow, localDataSource, 27)
                avatarFlowable = fr.b_2.r(FlowSuspendLambdas(11, collector))
            }
            else -> {
                val dao = localDataSource.avatarDao
                val database = dao.database
                val tableNames = arrayOf("user_avatar")
                val block = AvatarQueryBlocks(params, 10)
                val flow = p4.e_2.n(database, false, tableNames, block)
                val daoLambda = DaoLambdas(flow, 29)
                val context = database.n()
                val source = a10.e_2(0, context, daoLambda)
                val flowable = tw.f_2(0, source).h()
                val distinct = flowable.r()
                // Only the first map gets localDataSource, through LocalDataSourceLambdas. The
                // second map's LocalStatelessLambdas is given just an integer.
                val localLambda = LocalDataSourceLambdas(localDataSource, 0)
                val localMapper = LocalFunctionAdapter(localLambda, 20)
                val mapped = distinct.map(localMapper)
                val statelessLambda = LocalStatelessLambdas(20)
                val statelessMapper = LocalFunctionAdapter(statelessLambda, 21)
                // Schedulers.io() is passed only in this branch; the kind-0 branch names no
                // scheduler.
                avatarFlowable = mapped.map(statelessMapper).I(io.reactivex.rxjava3.schedulers.Schedulers.io())
            }
        }
        // Both branches meet here. Whatever Flowable kind selected goes through the same step, so
        // the save below does not depend on which branch built it.
        val first = avatarFlowable.s(Empty)
        val saveLambda = SaveLambdas(16, repository, params)
        val saveMapper = TransformAdapter(saveLambda, 11)
        // params is captured in SaveLambdas when this Completable is built, so each call of
        // createCompletable saves with its own string.
        return first.flatMapCompletable(saveMapper)
    }
}
