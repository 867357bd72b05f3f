package app.intro4

import app.category.PackModel
import app.util.optional.Optional2

/**
 * Builds a [Pair] from an optional and a pack. */
val PAIR_FACTORY: (Optional2<*>, PackModel) -> Pair<Optional2<*>, PackModel> = { op, pack -> op to pack }
