/*
 * Keeps its own path, parent and children and returns them from the overridden accessors. It
 * renders page content with the node's extras inside a Compose restart group.
 */
package navigation2

import androidx.compose.runtime.internal.ComposableLambda
import app.task.RestartBlock
import androidx.compose.runtime.Composer
import kotlin.collections.k0_2

/**
 * Route node that keeps extra page data and passes it to its content.
 */
abstract class RouteNode(
    private val path: String,
    private val parent: h1.a?,
    private val children: k0_2
): h1.a(
    path,
    parent,
    children
) {
    /**
     * Must be assigned before renderContent runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var extras: Any

    final override fun t(): List<*> {
        return this.children
    }

    final override fun u(): h1.a? {
        return this.parent
    }

    final override fun v(): String {
        return this.path
    }

    fun renderContent(content: ComposableLambda, composer: Composer?, changed: Int){
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-209214949)
        // Evaluated left to right as (changed shl 3) and 0x70, so changed 6 gives 48, and changed
        // 16 gives 128 and then 0.
        content.invoke(extras, composerImpl, changed shl 3 and 0x70)
        val scope = composerImpl.endRestartGroup()
        if (scope != null){
            scope.updateScope(RestartBlock(this, content, changed, 8))
        }
    }


}
