package app.state2

class NetworkStatus : AppStateManager {

    private val stateSubject = fx.b_2.i(true)

    override val isEnabled: Boolean
        get() = stateSubject.j() == true

    override fun observeChanges(): qw.b0_2<Boolean> =
        stateSubject.g(gw.b_2.a()).d(gw.b_2.a()).h().r()
}
