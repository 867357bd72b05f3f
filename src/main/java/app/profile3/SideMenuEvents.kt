package app.profile3

import app.flow3.Command
import app.flow3.ComposableContent

/** An event of the side menu, handled by [ProfileReducer]: an entry picked, or the error dismissed. */
sealed class CompletionScreenItem : ComposableContent

/** The account entry was picked. */
object OpenComposerHolder : CompletionScreenItem()

/** The notifications entry was picked. */
object OpenBoxAlignment : CompletionScreenItem()

/** The messages entry was picked. */
object OpenDefinitionLambda : CompletionScreenItem()

/** The help entry was picked. */
object OpenItemType : CompletionScreenItem()

/** The contact support entry was picked. */
object OpenListener : CompletionScreenItem()

/** The share (gift) entry was picked. */
object OpenContentKindMapping : CompletionScreenItem()

/** The community entry was picked. */
object CommunityClicked : CompletionScreenItem()

/** The error shown over the menu was dismissed. */
object ErrorDismissed : CompletionScreenItem()

/** Opens the account settings. */
object ComposerHolder : SideMenuEvent()

/** Opens the notification settings. */
object BoxAlignment : SideMenuEvent()

/** Opens the messages. */
object DefinitionLambda : SideMenuEvent()

/** Opens the help (FAQ) screen. */
object ItemType : SideMenuEvent()

/** Opens the contact support screen. */
object Listener : SideMenuEvent()

/** Opens the share dialog. */
object ContentKindMapping : SideMenuEvent()

/** Tells that the user has no community profile yet. */
object CommunityUnavailable : SideMenuEvent()
