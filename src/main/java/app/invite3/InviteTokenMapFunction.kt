/*
 * A mapping function over Optional2 values from an InviteLocalDataSource, chosen by kind. Kind 0
 * maps a cached CourseInviteDataModel to Success of its domain model, and gives Empty when the
 * value is absent or the mapper returns null. Any other kind returns a Completable that clears the
 * received token.
 */
package app.invite3

import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.core.Completable
import java.util.ArrayList
import org.quasania.android.data.invite.CourseInviteDataModel

class InviteTokenMapFunction(
    val dataSource: InviteLocalDataSource,
    val kind: Int
) : Function1<Optional2<*>, Any> {

    override fun invoke(operation: Optional2<*>): Any {
        when (kind) {
            0 -> {
                if (operation !is Empty) {
                    val model = dataSource.courseInviteMapper.toModel(operation.get() as CourseInviteDataModel)
                    if (model != null) {
                        return Success(model)
                    }
                }
                return Empty
            }
            else -> {
                val tasks = ArrayList<Completable>()
                val invite = operation.getOrNull() as InviteDataModel?
                if (invite != null) {
                    tasks.add(dataSource.inviteSeenCache.add(true))
                }
                tasks.add(dataSource.receivedInviteTokenCache.storage.remove())
                return Completable.merge(tasks)
            }
        }
    }

}
