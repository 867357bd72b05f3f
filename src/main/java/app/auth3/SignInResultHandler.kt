/*
 * Handles either a pair of flags or an error for SignInViewModel, with key choosing the role. With
 * key 0, a ViewLoaded state gets a copy of its view item with isConnected set from the first flag,
 * and the second flag is ignored. Without a loaded state, viewItemMapper builds the item from both
 * flags.
 */
package app.auth3

import app.log.Logger2

class SignInResultHandler(
    private val viewModel: SignInViewModel,
    private val autoSignIn: Boolean,
    private val key: Int
) :
    Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (key) {
            0 -> {
                val (isSignInEnabled, hasInternetConnection) = p1 as Pair<Boolean, Boolean>
                return when (val current = viewModel.state.value) {
                    is ViewLoaded -> {
                        current.viewItem.copy(isConnected = isSignInEnabled)
                    }

                    else -> {
                        viewModel.viewItemMapper
                            .map(
                                ConnectionParams(autoSignIn, isSignInEnabled, hasInternetConnection)
                            )
                    }
                }
            }

            else -> {
                val error = p1 as Throwable
                Logger2.error(error)
                // Any other key logs the error and posts a fresh state built with sign-in enabled
                // and no internet connection, then returns Unit.
                val viewItem = viewModel.viewItemMapper.map(ConnectionParams(autoSignIn, true, false))
                viewModel.state.postValue(ViewLoaded(viewItem))
                return Unit
            }
        }
    }
}
