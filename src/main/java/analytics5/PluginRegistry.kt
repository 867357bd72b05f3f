/*
 * Holds plugins in a copy-on-write list, so iteration sees a stable snapshot.
 */
package analytics5

import java.util.concurrent.CopyOnWriteArrayList

class PluginRegistry {

    val plugins: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList()
}
