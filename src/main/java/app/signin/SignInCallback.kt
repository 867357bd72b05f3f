package app.signin

import app.log.Logger2

// kind 0: enrolment result (the optimized landing), 1: enrolment failure, otherwise a Google token
class SignInCallback(
    val viewModel: SignInViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if the enrolment result is not a Boolean.
                val isEnrolledInOptimizedLanding = p1 as Boolean
                viewModel.state.postValue(ViewLoaded(CreateAccountViewItem(false, isEnrolledInOptimizedLanding)))
            }
            1 -> {
                // The failure is logged, and the screen still loads, as the plain landing.
                val throwable = p1 as Throwable
                Logger2.error(throwable)
                viewModel.state.postValue(ViewLoaded(CreateAccountViewItem(false, false)))
            }
            // Kind 2 and any other kind both forward the value as a Google token event. The value
            // must be a String.
            2 -> {
                val token = p1 as String
                viewModel.handleEvent(SignInGoogleAuth(token))
            }
            else -> {
                val token = p1 as String
                viewModel.handleEvent(SignInGoogleAuth(token))
            }
        }

    }
}
