package org.quasania.android.main.menu.account

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The account screen's view model, over the user stored on the device. */
val accountModule = module {
    viewModel { AccountViewModel(get()) }
}
