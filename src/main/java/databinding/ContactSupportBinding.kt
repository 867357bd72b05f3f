/*
 * Binds contact_support, whose root is itself the ComposeView. bind therefore passes the same view
 * as both the root and composeView.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import org.quasania.android.R

/** View binding of contact_support: the compose view the contact-support form is shown in. */
class ContactSupportBinding(
    private val rootView: ComposeView,
    @JvmField val composeView: ComposeView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ContactSupportBinding {
            val root = inflater.inflate(R.layout.contact_support, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * bind does no lookup, so any root that is not a ComposeView fails the cast. composeView
         * and getRoot return the same object.
         */
        @JvmStatic
        fun bind(view: View): ContactSupportBinding = ContactSupportBinding(view as ComposeView, view)
    }
}
