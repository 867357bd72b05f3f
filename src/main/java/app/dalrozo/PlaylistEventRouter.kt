/*
 * Routes one untyped callback argument to a PlaylistSheetStore, with kind choosing the branch.
 * Kind 0 turns incoming PlaylistData into a new PlaylistScreenState through the store's
 * domainMapper. Kind 1 writes a screen state into the store's state. Kind 2 sends a selection
 * event, and any other kind sends an action event.
 */
package app.dalrozo

import kotlin.Unit
import kotlin.jvm.functions.Function1
import playlistdata.PlaylistData
import playlistitem.PlaylistItem

class PlaylistEventRouter(
    @JvmField val store: PlaylistSheetStore,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val e = arg as pe0.e_2
                val event = e.b() as PlaylistData?
                val result = event?.let { ev ->
                    val uiState = store.state.d() as? PlaylistScreenState
                    // This is null when the store does not hold a PlaylistScreenState yet, and the
                    // update is still mapped with null playlists.
                    val playlists = uiState?.content?.details?.items
                    val domain = PlaylistUpdate(ev, playlists)
                    val updated = store.domainMapper.map(domain) as PlaylistContent?
                    updated?.let { PlaylistScreenState(it) }
                }
                // A null event or a null mapping result yields pe0.c_2.b instead of a wrapped
                // state.
                if (result != null) pe0.d_2(result) else pe0.c_2.b
            }

            1 -> {
                val e = arg as pe0.e_2
                val domain = e.b() as PlaylistScreenState?
                domain?.let { store.state.j(it) }
                Unit
            }

            2 -> {
                val e = arg as PlaylistItem
                val ev = ItemSelectedEvent(e)
                store.send(ev)
                Unit
            }

            else -> {
                val e = arg as PlaylistItem
                val ev = ItemActionEvent(e)
                store.send(ev)
                Unit
            }
        }
    }
}
