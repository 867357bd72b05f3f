package org.quasania.android.main.menu.account

import account.AccountNavigationEvent
import account.LogoutClicked
import android.content.Context
import app.logout.LogoutManager
import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.ViewModel
import app.cache2.UserRepository
import app.flow3.Navigator
import app.lambdas3.UserDataModel
import app.util.optional.Optional2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/** What the account screen shows: the signed-in user's e-mail and whether they are subscribed. */
data class AccountViewState(val email: String, val isSubscribed: Boolean)

/**
 * The account screen's state, from the user stored on the device (null until it is read or
 * when no user is signed in); the screen's actions go to the navigator the screen attaches.
 */
class AccountViewModel(
    userRepository: UserRepository,
    private val logoutManager: LogoutManager,
    private val context: Context,
) : ViewModel() {

    private val state = MutableStateFlow<AccountViewState?>(null)

    private var navigator: Navigator? = null

    private var logoutSubscription: Disposable? = null

    private val subscription = userRepository.watchUsers().subscribe({ stored ->
        val user = (stored as Optional2<*>).getOrNull() as UserDataModel?
        state.value = user?.let { AccountViewState(it.email, it.isSubscribed) }
    }, Timber::e)

    fun getViewModelState(): StateFlow<AccountViewState?> = state

    fun attachNavigator(navigator: Navigator) {
        this.navigator = navigator
    }

    fun dispatchAction(action: AccountNavigationEvent) {
        if (action == LogoutClicked) logoutSubscription = logoutManager.logout(context).subscribe({}, Timber::e)
        navigator?.navigate(action)
    }

    override fun onCleared() {
        subscription.dispose()
        logoutSubscription?.dispose()
        navigator = null
    }
}
