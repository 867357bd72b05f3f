/*
 * Reacts to lifecycle events in a way chosen by variant, with the three constructor values cast to
 * the types that branch expects. Variant 0 calls the function with the holder on ON_START and
 * keeps the result in the reference; on ON_STOP it calls a() on that result and clears it. Variant
 * 1 passes its values, the owner and the event on to g. Any other variant adds the provider to
 * helper's b list and runs helper's a when the owner reaches the requested state. It removes the
 * provider and runs a again when the owner drops back below that state, and it calls helper.b with
 * the provider on ON_DESTROY.
 */
package app.composables

import app.composables.e_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.braze.jetpackcompose.contentcards.cards.g
import com.braze.models.cards.Card
import e.d_2
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class LifecycleCallback(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val variant: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (variant) {
            0 -> {
                val holder = first as e_2
                val disposable = second as Ref.ObjectRef<Any?>
                val methodLib = third as Function1<e_2, Any?>
                when (event) {
                    Lifecycle.Event.ON_START -> disposable.element = methodLib.invoke(holder)
                    Lifecycle.Event.ON_STOP -> {
                        (disposable.element as d_2?)?.a()
                        // With the reference cleared, a later ON_STOP that comes without a new
                        // ON_START calls nothing.
                        disposable.element = null
                    }
                    else -> Unit
                }
            }
            1 -> g(first as String, second as Card, third as MutableState<Any?>, source, event)
            else -> {
                val helper = first as y4.o_2
                val collector = second as Lifecycle.State
                val provider = third as y4.p_2
                val dispatcher = helper.a
                val listeners = helper.b
                // A state that maps to null, such as INITIALIZED or DESTROYED, never equals an
                // event, so for such states only the ON_DESTROY branch can run.
                when (event) {
                    // The event that brings the owner up to the requested state
                    when (collector) {
                        Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
                        Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
                        Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
                        else -> null
                    } -> {
                        listeners.add(provider)
                        dispatcher.run()
                    }
                    Lifecycle.Event.ON_DESTROY -> helper.b(provider)
                    else -> {
                        when (event) {
                            // The event that takes the owner down from the requested state
                            when (collector) {
                                Lifecycle.State.CREATED -> Lifecycle.Event.ON_DESTROY
                                Lifecycle.State.STARTED -> Lifecycle.Event.ON_STOP
                                Lifecycle.State.RESUMED -> Lifecycle.Event.ON_PAUSE
                                else -> null
                            } -> {
                                listeners.remove(provider)
                                dispatcher.run()
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
