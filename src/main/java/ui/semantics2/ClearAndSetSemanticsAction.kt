/*
 * A semantics block that can be passed as a function value. It marks a node as unfocused and
 * disabled, gives it the stored role and description, and makes it a polite live region.
 */
package ui.semantics2

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role

internal class ClearAndSetSemanticsAction(
    private val role: Role,
    private val contentDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        with(semanticsPropertyReceiver) {
            focused = false
            disabled()
            // The qualified this reads the constructor values. Inside with, a bare role would name
            // the receiver's property and assign it to itself.
            role = this@ClearAndSetSemanticsAction.role
            contentDescription = this@ClearAndSetSemanticsAction.contentDescription
            // A polite live region lets screen readers announce changes without interrupting
            // speech that is already in progress.
            liveRegion = LiveRegionMode.Polite
        }
    }
}
