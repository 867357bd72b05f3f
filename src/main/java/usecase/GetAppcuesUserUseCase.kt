package usecase

import app.cache2.UserRepository
import app.lambdas3.UserDataModel
import app.log.Logger2
import app.seldevel.SeldevelBridge
import app.util.optional.Optional2
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Hands the signed-in user to the Seldevel bridge: the first user the repository holds is read and
 * its uuid (the id every analytics destination knows the user by) becomes the bridge's user id.
 * With no user stored, nothing is set.
 */
class GetAppcuesUserUseCase(
    private val userRepository: UserRepository,
    private val seldevelBridge: SeldevelBridge,
) {
    operator fun invoke(): Disposable =
        userRepository.watchUsers()
            .firstElement()
            .subscribe(
                { users ->
                    val user = (users as Optional2<*>).getOrNull() as UserDataModel?
                    if (user != null) {
                        seldevelBridge.setUserId(user.uuid)
                    }
                },
                { error -> Logger2.error(error) },
            )
}
