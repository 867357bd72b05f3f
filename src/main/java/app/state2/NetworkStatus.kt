/*
 * Holds a Boolean state in a BehaviorSubject that starts as true and exposes its current value.
 * Changes are emitted on the Android main thread with consecutive repeats suppressed.
 */
package app.state2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class NetworkStatus : AppStateManager {

    override val stateSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    override val isEnabled: Boolean
        get() = stateSubject.value == true

    override fun observeChanges(): Observable<Boolean> =
        stateSubject.observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged()
}
