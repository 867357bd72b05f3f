/*
 * Delivers a snapshot's node value to the listener's sink as Success or Empty, unless the listener
 * was cancelled. The value is read through the Platform content, and the entry's kind decides
 * whether any value or only a map counts.
 */
package firebase.listener

import app.util.optional.Empty
import app.util.optional.Success
import events.StringFormat
import node.Platform
import realtime.AuthorDomainMapper
import snapshot.ListAdapter
import webbridge.Listener

internal class FirebaseValueListener
(private val owner: Listener, private val snapshot: ListAdapter) : ContentProgress {

  override fun dispatch() {
    // A cancelled listener gets nothing, not even Empty.
    if (owner.cancelled.get())
      return

    val entry = owner.entry
    when (entry.kind) {
      // Kind 0 emits any non-null value
      0 -> {
        val value = (snapshot.content as Platform).node.getValue()
        entry.sink.onNext(if (value != null) Success(value) else Empty)
      }
      // Other kinds only emit values that are maps
      else -> {
        // The safe cast gives null for a string or list, so those emit Empty as well.
        val map = (snapshot.content as Platform).node.getValue() as? Map<*, *>
        if (map != null) {
          entry.sink.onNext(Success(map))
        } else {
          entry.sink.onNext(Empty)
        }
      }
    }
  }

  override fun toString(): String {
    return "${(snapshot.reference as AuthorDomainMapper).path}: ${StringFormat.typeName(5)}: ${(snapshot.content as Platform)
      .node.exportValue(true)}"
  }
}
