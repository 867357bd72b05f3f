/*
 * Composes one lazy list item. When a content lambda is supplied, it runs that lambda; otherwise
 * it falls back to a default body chosen by origin: Label for 0 and CarouselCardBackgroundBody for
 * any other value, each given metadata. Both origins share the same skip test. Each of the four
 * possible bodies sits in its own replace group with a distinct key, so switching between supplied
 * content and the fallback never reuses the other's group.
 */
package app.lambdas4

import kotlin.jvm.functions.Function3 as Factory3
import app.quavevia.continuation.LazyItemScope
import androidx.compose.runtime.Composer

class LazyItemContent (
        val origin: Int,
        val metadata: String,
        val content: ((Composer, Int) -> Unit)?
    ) : Factory3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            when (origin) {
                0 -> {
                    // Runs the body unless the composer lets this group be skipped.
                    if (composerImpl.shouldExecute((changed and 0b10001) != 0b10000, changed and 1)) {
                        if (content != null) {
                            composerImpl.startReplaceGroup(-1780010341)
                            // The supplied lambda takes precedence, so metadata is ignored on this
                            // path.
                            content.invoke(composer, 0)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-1779931663)
                            Label(
                                metadata,
                                composer,
                                0,
                            )
                            composerImpl.endReplaceGroup()
                        }
                    } else {
                        // When skipped, whatever body was composed last stays in place.
                        composerImpl.skipToGroupEnd()
                    }
                }
                else -> {
                    // This is the same skip test as the origin 0 branch; every non-zero origin
                    // lands here.
                    if (composerImpl.shouldExecute((changed and 0b10001) != 0b10000, changed and 1)) {
                        if (content != null) {
                            composerImpl.startReplaceGroup(-569622971)
                            content.invoke(composer, 0)
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-569559824)
                            CarouselCardBackgroundBody(
                                metadata,
                                composer,
                                0,
                            )
                            composerImpl.endReplaceGroup()
                        }
                    } else {
                        // When skipped, the previously composed card body or supplied content is
                        // kept as is.
                        composerImpl.skipToGroupEnd()
                    }
                }
            }
        }
    }
