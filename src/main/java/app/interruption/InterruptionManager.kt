package app.interruption

import app.util.optional.Empty

class InterruptionManager() {
    var subscription: ow.d_2? = null

    private val interruptions = arrayListOf<Interruption>()
    private val stateSubject: fx.b_2 = fx.b_2.i(Empty)
    private val disposables = hw.b_2()

    fun observeInterruptions() {
        val current = subscription
        // A held subscription with a false b() is left in place, so repeated calls never attach a
        // second observer to the queue.
        if (current != null && !current.b()) {
            return
        }
        val stateChanges = stateSubject
            .g(gw.b_2.a())
            .d(ex.f_2.d)
            .h()
            .r()
        // Waits for the state to become Empty, meaning nothing is currently shown.
        val single = qw.s0_2(stateChanges, { state: Any? -> state == Empty }, 0).t()
        val subscription = ow.d_2(
            1,
            { _: Any? ->
                // Nothing is shown right now: move on to the oldest queued interruption
                synchronized(interruptions) {
                    if (interruptions.isNotEmpty()) {
                        stateSubject.onNext(interruptions.removeAt(0))
                    }
                }
            },
            { _: Throwable ->
                this.subscription = null
            }
        )
        single.h(subscription)
        this.subscription = subscription
    }

    fun addInterruption(interruption: Interruption): pw.g_2 {
        // Locked because the subscription callback removes from the same list.
        synchronized(interruptions) {
            interruptions.add(interruption)
        }
        observeInterruptions()
        val stateChanges = stateSubject
            .g(gw.b_2.a())
            .d(ex.f_2.d)
            .h()
            .r()
        // Completes once the given interruption becomes the current one
        return pw.g_2(5, qw.s0_2(stateChanges, { state: Any? -> state == interruption }, 0).t())
    }
}
