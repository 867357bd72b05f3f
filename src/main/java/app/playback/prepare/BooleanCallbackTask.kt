package app.playback.prepare

import io.reactivex.rxjava3.functions.Action

internal class BooleanCallbackTask(
    val enable: Boolean,
    val callback: (Boolean) -> Unit,
    val disable: Boolean,
    val disableOther: Boolean,
    val variant: Int
) : Action {
    override fun run() {
        // Both variants report true when enabling, or false when either disable flag is set.
        when (variant) {
            // Enable wins over both disable flags; with no flag set the callback is never called.
            0 -> if (enable) callback(true) else if (disable || disableOther) callback(false)
            else -> if (enable) callback(true) else if (disable || disableOther) callback(false)
        }
    }
}
