package org.quasania.android.main.menu.contactsupport.supportticketcreated

import android.os.Bundle
import androidx.navigation.NavDirections
import org.quasania.android.R

/** Where the created ticket's confirmation leads. */
class SupportTicketCreatedFragmentDirections private constructor() {
    /** Back to the side menu, asking it to show the feedback prompt when [shouldShowFeedback]. */
    data class ActionSupportTicketCreatedFragmentToMenuFragment(val shouldShowFeedback: Boolean = false) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("shouldShowFeedback", shouldShowFeedback) }

        override val actionId: Int
            get() = R.id.action_supportTicketCreatedFragment_to_menuFragment
    }
}
