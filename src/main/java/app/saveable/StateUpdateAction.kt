package app.saveable

/**
 * Brings the holder up to date with the latest arguments and registers it again when the
 * registry or the key changed. Runs as a side effect of [rememberSaveableInternal].
 */
class StateUpdateAction(
    private val holder: TransformContext,
    private val saver: Saver,
    private val registry: StateRegistry?,
    private val key: String,
    private val value: Any?,
    private val inputs: Array<out Any?>
) : () -> Unit {
    override fun invoke() {
        var previousRegistryOrKeyChanged = false // we have a different registry or key
        // This is an identity check, so an equal but distinct registry still counts as a change.
        if (holder.registry !== registry) {
            holder.registry = registry
            previousRegistryOrKeyChanged = true
        }
        if (holder.key != key) {
            holder.key = key
            previousRegistryOrKeyChanged = true
        }
        // always holds the latest version of arguments
        holder.saver = saver
        // These are set even when nothing changed, so later saves read the newest value and saver.
        holder.value = value
        holder.inputs = inputs
        val entry = holder.entry
        // if the key or registry has changed we need to clean up the previous registered entry
        if (entry != null && previousRegistryOrKeyChanged) {
            // Without this, the old entry would keep providing under the stale registry or key.
            entry.unregister()
            holder.entry = null
            holder.invalidate()
        }
    }
}
