/*
 * Turns player-option events into navigation. Three event kinds become global actions tagged with
 * the player source, and two set visibility flags in the shared state store. Both collaborators
 * are looked up from the Koin root scope when the handler is built.
 */
package app.dispatch3

import app.flow3.Command
import app.flow3.Navigator
import app.globalactions.Conversation
import app.globalactions.Pack
import app.globalactions.SaveToPlaylist
import app.navigation5.CompositeGlobalNavigator
import app.state3.ItemType
import app.state3.StateStore
import app.ui.compose9.ComposeUtils
import org.quasania.presentation.analytics.PlayerSource

public class PlayerOptionsEventHandler public constructor() : Navigator {
    /**
     * These are resolved during construction, so Koin must already hold both bindings, or creating
     * the handler fails.
     */
    public val globalActionsNavigator: CompositeGlobalNavigator = ComposeUtils.getKoinInstance().scopeRegistry.rootScope.get(CompositeGlobalNavigator::class, null, null) as CompositeGlobalNavigator
    public val playerVisibilityManager: StateStore = ComposeUtils.getKoinInstance().scopeRegistry.rootScope.get(StateStore::class, null, null) as StateStore

    public override fun navigate(command: Command) {
        // A command that is not a PlayerEvent fails here with ClassCastException. A PlayerEvent
        // that matches none of the five cases throws NoWhenBranchMatchedException.
        val it = command as PlayerEvent
        if (it is NavigateToSaveToPlaylist) {
            globalActionsNavigator.navigate(SaveToPlaylist(it.sessionId, it.sessionType, true, PlayerSource))
            return
        }
        if (it is NavigateToConversationIntro) {
            globalActionsNavigator.navigate(Conversation(it.courseId, PlayerSource))
            return
        }
        if (it is NavigateToPackDetails) {
            val globalActionsNavigator = this.globalActionsNavigator
            // A null masterPackId is passed on as an empty string.
            val str = it.masterPackId ?: ""
            globalActionsNavigator.navigate(Pack(it.packId, str, it.courseId, it.source))
            return
        }
        if (it is ShowPlayerOptionsDescription) {
            playerVisibilityManager.setFlag(ItemType.PlayerOptionsDescription, true)
            return
        }
        if (it != ShowCasting) {
            throw NoWhenBranchMatchedException()
        }
        playerVisibilityManager.setFlag(ItemType.Casting, true)
    }
}
