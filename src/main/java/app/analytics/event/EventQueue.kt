/*
 * Holds a private lock object and a bounded blocking queue of at most 512 entries.
 */
package app.analytics.event

import java.util.concurrent.ArrayBlockingQueue

internal class EventQueue {
  private val lock = Any()
  private val queue = ArrayBlockingQueue<Any?>(512)
}
