package org.quasania.android.main.menu.contactsupport

import android.os.Bundle
import androidx.navigation.NavDirections
import org.quasania.android.R

/** Opens the created ticket's confirmation in the form's place, with the e-mail the reply goes to. */
data class ActionContactSupportFragmentToSupportTicketCreatedFragment(val email: String) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply { putString("email", email) }

    override val actionId: Int
        get() = R.id.action_contactSupportFragment_to_supportTicketCreatedFragment
}
