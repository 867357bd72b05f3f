/*
 * Bundles two delegating interface implementations with static accessors for the SRC_OVER and
 * SRC_ATOP platform blend modes; session registration is handed entirely to
 * FirebaseSessionsRegistrar.
 */
package app.sessions2

import android.graphics.BlendMode
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import combine.Combiner
import handlers.Handler2
import packs.PackImage
import app.mirelia.compose.PairFactory

class BlendModes : Handler2, Combiner {
    override fun registerSessions(packImage: PackImage) = FirebaseSessionsRegistrar.a(packImage)

    companion object {
        @JvmStatic
        fun srcOver(): BlendMode {
            return BlendMode.SRC_OVER
        }

        @JvmStatic
        fun srcAtop(): BlendMode {
            return BlendMode.SRC_ATOP
        }
    }

    /**
     * Any result from the factory that is not a Pair fails the cast with ClassCastException.
     */
    override fun apply(sink: Any, source: Any): Any = PairFactory.instance.invoke(sink, source) as Pair<*, *>
}
