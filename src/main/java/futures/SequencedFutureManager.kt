/*
 * Hands out numbered futures and completes them by sequence number, all under one lock object.
 * submit draws the next number and registers the future in the pending map, or returns it already
 * cancelled once the manager is closed. complete removes the future for a number and fills it when
 * the value's class matches. close marks the manager closed, empties the map, posts any held
 * release to the handler and cancels the removed futures.
 */
package futures

import android.os.Handler
import checks.Preconditions
import collection.IntArrayMap
import com.google.android.gms.internal.measurement.qd_2
import common.Platform
import common.RegisterCall
import features.Feature
import media.PendingRelease
import media.SequencedFuture
import methods.RegistrationMethods
import modifier.ModifierElement
import registration.UnregisterCall
import vector.MutableVector
import java.util.ArrayList

class SequencedFutureManager
{
    var nextSequence: Int = 0
    // Once true, submit cancels new futures instead of registering them; nothing in this class
    // sets it back to false.
    var closed: Boolean = false
    var holder: Any? = null
    var timeoutHandler: Any? = null
    var lock: Any? = null
    var pending: Any? = null

    // Only this constructor creates the lock and the empty pending map that submit, takeSequence,
    // close and complete all depend on.
    constructor()
    {
        this.lock = Any()
        this.pending = IntArrayMap(0)
    }

    constructor(kind: Int)

    // Items match when the elements at the offset positions are equal or of the same class.
    fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean
    {
        val oldItems = this.pending as MutableVector
        val offset = this.nextSequence
        val oldElement = oldItems.content[oldIndex + offset] as ModifierElement?
        val newElement = (this.holder as MutableVector).content[offset + newIndex] as ModifierElement?
        return oldElement == newElement || oldElement!!.javaClass == newElement!!.javaClass
    }

    fun build(): RegistrationMethods
    {
        Preconditions.checkArgument("Must set register function", (this.lock as RegistrationCall?) != null)
        Preconditions.checkArgument("Must set unregister function", (this.pending as RegistrationCall?) != null)
        Preconditions.checkArgument("Must set holder", (this.holder as qd_2?) != null)
        val key = (this.holder as qd_2).b as ListenerKey?
        Preconditions.checkNotNull(key, "Key must not be null")
        return RegistrationMethods(
            11,
            RegisterCall(this, this.holder as qd_2, this.timeoutHandler as Array<Feature>?, this.closed, this.nextSequence),
            UnregisterCall(this, key, false, 6)
        )
    }

    fun <T> submit(type: T): SequencedFuture<T>
    {
        synchronized(this.lock!!) {
            // takeSequence re-enters the same monitor, which JVM locks allow, so numbering and
            // insertion form one critical section; for example, the first two submits get 0 and 1.
            val seqNumber = takeSequence()
            val sequencedFuture = SequencedFuture(seqNumber, type)
            if (this.closed)
            {
                sequencedFuture.cancel()
            }
            else
            {
                (this.pending as IntArrayMap).put(seqNumber, sequencedFuture)
            }
            return sequencedFuture
        }
    }

    fun takeSequence(): Int
    {
        synchronized(this.lock!!) {
            val sequence = this.nextSequence
            this.nextSequence = sequence + 1
            return sequence
        }
    }

    fun close()
    {
        val localTypesCopy: ArrayList<Any?>
        synchronized(this.lock!!) {
            this.closed = true
            // The futures are copied before clearing so they can be cancelled after the lock is
            // released.
            localTypesCopy = ArrayList<Any?>((this.pending as IntArrayMap).values())
            (this.pending as IntArrayMap).clear()
            // Posting the release and nulling both references means it is posted at most once,
            // even if close runs again.
            if ((this.holder as PendingRelease?) != null)
            {
                (this.timeoutHandler as Handler).post(this.holder as PendingRelease)
                this.holder = null
                this.timeoutHandler = null
            }
        }
        for (localType in localTypesCopy)
        {
            (localType as SequencedFuture<*>).cancel()
        }
    }

    fun <T> complete(sequenceNumber: Int, type: T)
    {
        synchronized(this.lock!!) {
            val future = (this.pending as IntArrayMap).remove(sequenceNumber) as SequencedFuture<T>?
            if (future != null)
            {
                // Compares exact classes, so a subclass value counts as a mismatch; the future is
                // already out of the map, so it is then only logged and never completed here.
                if (future.expectedValue!!.javaClass == type!!.javaClass)
                {
                    future.complete(type)
                }
                else
                {
                    Platform.log(
                        "SequencedFutureManager", "Type mismatch, expected " + future.expectedValue!!.javaClass.toString() + ", but was " + type.javaClass.toString()
                    )
                }
            }
            // Runs even for an unknown number: with a release held and no futures left, close
            // posts the release while re-entering the held lock.
            if ((this.holder as PendingRelease?) != null && (this.pending as IntArrayMap).isEmpty())
            {
                close()
            }
        }
    }
}
