/*
 * Forwards each observed value according to kind: 0 pushes it to a BoxAlignment sink unless
 * disposed, 1 passes it as Int? to emitUnreadState, and other kinds set a MutableState.
 */
package app.observer

import androidx.lifecycle.Observer
import androidx.compose.runtime.MutableState
import app.streams.BoxAlignment
import app.values.CacheOwner
import org.quasania.android.analytics.UnreadMessagesProviderImpl

class ObserverAdapter(val kind: Int, val target: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val sink = target as BoxAlignment
                if (!sink.state.isDisposed()) sink.onNext(value)
            }
            1 -> UnreadMessagesProviderImpl.emitUnreadState(target as CacheOwner, value as Int?)
            else -> (target as MutableState).setValue(value)
        }
    }
}
