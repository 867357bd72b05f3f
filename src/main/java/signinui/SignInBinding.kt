/*
 * Wraps an inflated fragment_sign_in, whose root is itself the ComposeView, so the root and
 * composeView are the same view.
 */
package signinui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import org.quasania.android.R

/** View binding of fragment_sign_in: the Compose view the sign-in screen draws in. */
class SignInBinding(private val rootView: ComposeView, @JvmField val composeView: ComposeView) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SignInBinding {
            // Always inflated unattached, so the view is added to parent only below, when asked.
            val root = inflater.inflate(R.layout.fragment_sign_in, parent, false)
            if (attachToParent) {
                // Attaching needs a non-null parent; a null one throws here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): SignInBinding = SignInBinding(view as ComposeView, view)
    }
}
