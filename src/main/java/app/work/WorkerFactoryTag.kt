/*
 * Holds the WorkManager logging tag for worker factory messages, built with Logger.tagWithPrefix.
 */
package app.work

import androidx.work.Logger

object WorkerFactoryTag {
    val workerTag = Logger.tagWithPrefix("WorkerFactory")
}
