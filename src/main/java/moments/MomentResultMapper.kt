/*
 * Turns an Optional2 input into an Optional2 result using the mappers of its owning
 * MomentsRepository, with kind choosing the path. Wherever a value is missing along the way, the
 * result is Empty rather than null.
 */
package moments

import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.serialization.UserModel

class MomentResultMapper(
    val owner: MomentsRepository,
    val kind: Int,
) : Function1<Optional2<Any?>, Optional2<Any?>> {

    // Kind 0 maps the user and extracts its moments settings; other kinds map the wrapped value.
    override fun invoke(p1: Optional2<Any?>): Optional2<Any?> {
        return when (kind) {
            0 -> {
                // The whole optional goes to userDataMapper, and only a Success holding a
                // UserModel with non-null momentsSettings yields Success.
                val user = owner.userDataMapper.map(p1) as Optional2<Any?>
                if (user is Success) {
                    val settings = (user.get() as UserModel).momentsSettings
                    if (settings != null) {
                        return Success(settings)
                    }
                }
                Empty
            }
            else -> {
                // Non-Empty input is unwrapped with get() before mapping; a null mapping result
                // also gives Empty.
                if (p1 !is Empty) {
                    val mapped = owner.dataMapper.map(p1.get())
                    if (mapped != null) {
                        return Success(mapped)
                    }
                }
                Empty
            }
        }
    }
}
