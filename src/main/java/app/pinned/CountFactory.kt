/*
 * Function object that builds a PackDataStore from an Int argument.
 */
package app.pinned

object CountFactory : (Int) -> PackDataStore {
    override fun invoke(p1: Int): PackDataStore = PackDataStore(p1)
}
