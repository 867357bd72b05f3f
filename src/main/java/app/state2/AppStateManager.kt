package app.state2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The process's foreground/background state: the subject holds true while the app is in the
 * background.
 */
interface AppStateManager {
    val stateSubject: BehaviorSubject<Boolean>

    val isEnabled: Boolean

    fun observeChanges(): Observable<Boolean>
}
