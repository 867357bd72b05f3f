/*
 * Shows MyLibraryRootContent in a Compose view and empties the fragment's arguments before
 * composing it.
 */
package org.quasania.android.main.home.mylibrary.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.library2.MyLibraryRootContent
import app.util3.composeViewFor
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent

class MyLibraryRootFragment : Fragment(), AndroidScopeComponent {
    private val koinScope = fragmentScope()
    override val scope: Scope
        get() = koinScope.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, before any composition. A fragment with no arguments skips
        // it, and any later read of arguments finds an empty bundle.
        arguments?.clear()
        return composeViewFor {
            MyLibraryRootContent()
        }
    }
}
