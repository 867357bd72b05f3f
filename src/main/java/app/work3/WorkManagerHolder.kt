package app.work3

import app.work.k0_2

/**
 * Holds a single shared work manager instance for injection.
 */
class WorkManagerHolder(
    val workManager: k0_2,
)
