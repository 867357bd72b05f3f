package app.auth3

import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.network.NetworkManager
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * The sign-in screen's view model: the form (from [viewItemMapper]) follows the connection, and
 * the screen's actions go to [signInReducer].
 */
class SignInViewModel(
    private val signInReducer: SignInReducer,
    private val networkManager: NetworkManager,
    val viewItemMapper: SignInViewItemMapper,
) : BaseViewModel() {
    private var isLoaded = false

    override fun getEventProcessor(): EventProcessor = signInReducer

    /** Starts the form once; each change of the connection updates it (SignInResultHandler). */
    fun load(autoSignIn: Boolean) {
        if (isLoaded) return
        isLoaded = true
        disposables += networkManager.observeConnection()
            .map { isConnected -> SignInResultHandler(this, autoSignIn, 0).invoke(Pair(isConnected, false)) as SignInViewItem }
            .subscribe({ state.postValue(ViewLoaded(it)) }, { SignInResultHandler(this, autoSignIn, 1).invoke(it) })
    }
}
