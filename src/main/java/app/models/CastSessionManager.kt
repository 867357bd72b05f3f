package app.models

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.SessionManagerListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The player's Cast session: whether the sound goes to a Cast device, and ending that session.
 * Without Play services there is no Cast context: the output stays on the phone.
 */
class CastSessionManager(private val context: Context) {
    private val outputs = BehaviorSubject.createDefault(SelectedOutput(false, false))

    private val castContext: CastContext? by lazy {
        runCatching { CastContext.getSharedInstance(context) }.getOrNull()?.also {
            it.sessionManager.addSessionManagerListener(SessionListener(), CastSession::class.java)
        }
    }

    /** The selected output: unchanged (the phone) at first, then each change (isChanged). */
    val castState: Observable<SelectedOutput>
        get() {
            castContext
            return outputs
        }

    fun isCasting(): Boolean = castContext?.castState == CastState.CONNECTED

    fun stopCasting() {
        castContext?.sessionManager?.endCurrentSession(true)
    }

    private inner class SessionListener : SessionManagerListener<CastSession> {
        override fun onSessionStarted(session: CastSession, sessionId: String) =
            outputs.onNext(SelectedOutput(true, true))

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) =
            outputs.onNext(SelectedOutput(true, true))

        override fun onSessionEnded(session: CastSession, error: Int) =
            outputs.onNext(SelectedOutput(true, false))

        override fun onSessionStarting(session: CastSession) = Unit

        override fun onSessionStartFailed(session: CastSession, error: Int) = Unit

        override fun onSessionEnding(session: CastSession) = Unit

        override fun onSessionResuming(session: CastSession, sessionId: String) = Unit

        override fun onSessionResumeFailed(session: CastSession, error: Int) = Unit

        override fun onSessionSuspended(session: CastSession, reason: Int) = Unit
    }
}
