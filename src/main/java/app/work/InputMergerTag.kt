/*
 * Holds the WorkManager logging tag for input merger messages, built with Logger.tagWithPrefix.
 */
package app.work

import androidx.work.Logger

object InputMergerTag {
    val inputMergerTag = Logger.tagWithPrefix("InputMerger")
}
