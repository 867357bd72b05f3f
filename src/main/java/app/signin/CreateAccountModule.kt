package app.signin

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The create account screen: its view model over the Google sign-in processor (the login use cases of signInModule). */
val createAccountModule = module {
    viewModel { SignInViewModel(GoogleSignInProcessor(get(), get(), get(), get(), get()), get(), get(), get()) }
}
