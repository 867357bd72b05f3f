/*
 * Turns the outcome of the enrollment lookup into the confirmation code screen's first loaded
 * state. The view model builds one instance per outcome and picks its mode. invoke then posts a
 * ViewLoaded that holds a fresh form for the given email, user id and source.
 */
package app.confirmationcode

import app.log.Logger2 as Logger
import org.quasania.presentation.features.confirmationcode.ConfirmationCodeSource

// mode 0 receives the enrollment flag, any other mode receives the failure
class ConfirmationCodeResultCallback(
    val viewModel: ConfirmationCodeViewModel,
    val email: String,
    val userId: String?,
    val source: ConfirmationCodeSource,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a Boolean, and any other value makes this cast throw. Example:
                // true posts a form with isEnrolledInOptimizedLanding set to true.
                val isEnrolled = result as Boolean
                viewModel.state.postValue(
                    ViewLoaded.of(
                        ConfirmationCodeViewItem(
                            email = email,
                            userId = userId,
                            source = source,
                            codeInput = "",
                            errorMessage = null,
                            isLoadingVisible = false,
                            isResendVisible = true,
                            isEnrolledInOptimizedLanding = isEnrolled,
                        ),
                    ),
                )
            }
            else -> {
                // Other modes expect a Throwable. The error is logged and the same empty form is
                // posted with the enrollment flag forced to false, so the screen still leaves its
                // loading state.
                val error = result as Throwable
                Logger.error(error)
                viewModel.state.postValue(
                    ViewLoaded.of(
                        ConfirmationCodeViewItem(
                            email = email,
                            userId = userId,
                            source = source,
                            codeInput = "",
                            errorMessage = null,
                            isLoadingVisible = false,
                            isResendVisible = true,
                            isEnrolledInOptimizedLanding = false,
                        ),
                    ),
                )
            }
        }
    }
}
