package supportticket

import android.os.Bundle
import androidx.navigation.NavArgs

/** The created ticket's confirmation's argument: the e-mail the reply goes to. */
data class SupportTicketCreatedFragmentArgs(val email: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("email", email) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportTicketCreatedFragmentArgs =
            SupportTicketCreatedFragmentArgs(requireNotNull(bundle.getString("email")) { "Argument \"email\" is missing" })
    }
}
