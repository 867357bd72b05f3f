/*
 * Holds the action queue used as the sleep timer cache.
 */
package app.sleeptimer

import app.queue.ActionQueue

class SleepTimerCacheHolder(
    val sleepTimerCache: ActionQueue,
)
