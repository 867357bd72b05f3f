/*
 * A timer-screen state wrapping one mapped view item; toString labels it ViewLoaded.
 */
package brilanex

data class ViewLoadedState(
    val viewItem: BrilaNexViewItem,
) : PackDataStore() {
    override fun toString(): String = "ViewLoaded(viewItem=" + viewItem + ")"
}
