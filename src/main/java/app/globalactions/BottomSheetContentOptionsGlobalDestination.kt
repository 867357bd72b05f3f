/*
 * Wraps a BottomSheetNavigationParams as a SessionEvent and hands equality, hashing and text form
 * to that one field, so two events are equal exactly when their params are equal.
 */
package app.globalactions

import app.screen.SessionEvent
import org.quasania.presentation.globalActionsNavigator.BottomSheetNavigationParams

class BottomSheetContentOptionsGlobalDestination(val params: BottomSheetNavigationParams) : SessionEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomSheetContentOptionsGlobalDestination) return false

        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "BottomSheetContentOptionsGlobalDestination(params=$params)"
    }
}
