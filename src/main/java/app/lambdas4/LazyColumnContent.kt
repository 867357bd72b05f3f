/*
 * Adds items to a lazy list scope, chosen by origin. Origin 0 adds one item built from
 * LazyItemContent. Any other origin first adds headerContent and then that item. In both cases
 * sideEffects runs afterwards on the same scope, so anything it adds comes after these items.
 */
package app.lambdas4

import androidx.compose.runtime.internal.ComposableLambda
import app.quavevia.continuation.LazyListScope2
import androidx.compose.runtime.Composer

class LazyColumnContent (
        val sideEffects: (LazyListScope2) -> Unit,
        val content: ((Composer, Int) -> Unit)?,
        val metadata: String,
        val origin: Int
    ) : (LazyListScope2) -> Unit {
        override fun invoke(listScope: LazyListScope2) {
            when (origin) {
                0 -> {
                    LazyListScope2.item(
                        listScope,
                        null,
                        ComposableLambda(
                            LazyItemContent(0, metadata, content),
                            true,
                            146849438,
                        ),
                        3,
                    )
                    sideEffects(listScope)
                }
                else -> {
                    LazyListScope2.item(listScope, null, headerContent, 3)
                    // Any non-zero origin is passed on as 1, so LazyItemContent only ever sees 0
                    // or 1.
                    LazyListScope2.item(
                        listScope,
                        null,
                        ComposableLambda(
                            LazyItemContent(1, metadata, content),
                            true,
                            1125804100,
                        ),
                        3,
                    )
                    sideEffects(listScope)
                }
            }
        }
    }
