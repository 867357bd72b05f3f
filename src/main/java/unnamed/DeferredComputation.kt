package unnamed

import com.amplitude.android.internal.locators.ComposeViewTargetLocator

/** Builds a [LoggerHolder] around the locator's logger when invoked. */
class DeferredComputation(private val locator: ComposeViewTargetLocator) : () -> LoggerHolder {

    /**
     * Each call reads locator.a again and wraps it in a new holder.
     */
    override fun invoke(): LoggerHolder {
        return LoggerHolder(locator.a)
    }
}
