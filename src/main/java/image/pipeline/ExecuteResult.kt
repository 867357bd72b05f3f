/*
 * Groups one execution result: a value, a sampled flag, a source, and an optional disk cache key.
 */
package image.pipeline

import ge.k_2
import je.h_2

internal data class ExecuteResult(
    val image: k_2,
    val isSampled: Boolean,
    val dataSource: h_2,
    val diskCacheKey: String?,
)
