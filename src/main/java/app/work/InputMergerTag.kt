package app.work

/**
 * Holds a single shared log tag for input merger messages.
 */
object InputMergerTag {
    val inputMergerTag = Logger.tagWithPrefix("InputMerger")
}
