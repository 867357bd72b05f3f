/*
 * Bundles an optional and two lists, in argument order, into one ix.y_2 value.
 */
package app.downloads

import app.util.optional.Optional2

object TripleFactory : wx.l<Optional2<*>, List<*>, List<*>, ix.y_2<Optional2<*>, List<*>, List<*>>> {

    override fun invoke(v1: Optional2<*>, v2: List<*>, v3: List<*>) = ix.y_2(v1, v2, v3)
}
