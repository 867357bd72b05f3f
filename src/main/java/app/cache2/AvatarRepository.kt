/*
 * Builds observable streams over queries on the user_avatar table through the avatar holder's
 * database. The mode chooses between converting the flow from queryAvatars and a second pipeline
 * assembled inline.
 */
package app.cache2

import app.batch.FlowAdapter
import app.cache.query.AvatarHolder
import app.cache.query.IndexedFlow
import app.cache.query.StatementFunction
import app.mapper.EntityMapper2
import executors.FlowableConverter
import kotlin.coroutines.CoroutineContext

class AvatarRepository(
    val userAvatarDao: AvatarHolder,
    val entityMapper: EntityMapper2,
    val mode: Int
) {

    /**
     * Mode 0 reuses queryAvatars. Any other mode builds its own chain, maps each result through
     * AvatarEntityTransform in mode 1 and passes Schedulers.io to the last call.
     */
    fun observeAvatars() = when (mode) {
        0 -> FlowableConverter.toFlowable(queryAvatars())
        else -> {
            val db = userAvatarDao.db
            val flow = p4.e_2.n(db, false, arrayOf("user_avatar"), StatementFunction(8))
            val indexedFlow = IndexedFlow(flow, 29)
            // The coroutine context comes from the database object and is handed, together with
            // the indexed flow, to the conversion into a Flowable.
            val context: CoroutineContext = db.n()
            val flowable = f4.d_2.e(a10.e_2(0, context, indexedFlow), "toFlowable(...)")
            flowable.map(FunctionAdapter(AvatarEntityTransform(this, 1), 22)).r().I(io.reactivex.rxjava3.schedulers.Schedulers.io())
        }
    }

    fun queryAvatars() = u00.m.n(
        FlowAdapter(
            p4.e_2.n(this.userAvatarDao.db, false, arrayOf("user_avatar"), StatementFunction(7)),
            this,
            28
        )
    )
}
