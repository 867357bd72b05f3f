/*
 * Registers sign-in by code with Koin. Each factory gives a new instance per injection, while
 * viewModel ties the two screen models to their owners. SignInReducer and
 * ConfirmationCodeEffectHandler are built inline, so each view model owns its own. Every get()
 * needs a binding somewhere in the graph.
 */
package app.auth3

import app.config.RemoteConfigUpdate
import app.confirmationcode.ConfirmationCodeEffectHandler
import app.confirmationcode.ConfirmationCodeViewModel
import app.login2.LoginFlowTimeout
import app.login2.LoginRequestUseCase
import app.login2.LoginWithCodeUseCase
import app.login2.LoginWithEmailUseCase
import app.login2.LoginWithIdTokenUseCase
import app.login2.LoginWithTokenUseCase
import middleware.LoginMiddleware
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Sign-in by e-mail code: the sign-in and confirmation code screens and the login use cases over the login repository. */
val signInModule = module {
    factory { LoginRequestUseCase(get(), get(), get()) }
    factory { LoginWithEmailUseCase(get(), get(), get()) }
    factory { LoginWithCodeUseCase(get(), get(), get()) }
    factory { LoginWithTokenUseCase(get(), get(), get()) }
    factory { LoginWithIdTokenUseCase(get(), get(), get()) }
    factory { RemoteConfigUpdate() }
    factory { LoginFlowTimeout() }
    factory { LoginMiddleware(get(), get()) }
    factory { SignInViewItemMapper(androidContext()) }
    // The reducer has no binding of its own; its nine dependencies are resolved from the graph at
    // the moment the view model is created.
    viewModel { SignInViewModel(SignInReducer(get(), get(), get(), get(), get(), get(), get(), get(), get()), get(), get()) }
    viewModel {
        ConfirmationCodeViewModel(ConfirmationCodeEffectHandler(get(), get(), get(), get(), get(), get(), get()), get(), get())
    }
}
