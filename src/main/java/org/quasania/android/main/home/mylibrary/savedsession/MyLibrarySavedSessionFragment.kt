/*
 * Shows the saved-sessions list in a Compose view, opened on a tab taken from the navigation
 * arguments. onCreateView maps the filter name to a MySavedSessionTabs value, clears the bundle,
 * then composes SavedSessionsList with that tab, which may be null.
 */
package org.quasania.android.main.home.mylibrary.savedsession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.contentlist.action.SavedSessionsList
import app.mylibrary.MySavedSessionTabs
import app.util3.composeViewFor
import org.koin.androidx.scope.fragmentScope
import app.contentlist.action.MyLibrarySavedSessionFragmentArgs
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent

class MyLibrarySavedSessionFragment : Fragment(), AndroidScopeComponent {

    private val koinScope = fragmentScope()
    override val scope: Scope
        get() = koinScope.value

    /**
     * Lazy navArgs delegate; after value has been read once, isInitialized returns true.
     */
    private val viewModelLazy = navArgs<MyLibrarySavedSessionFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The tab is derived only while the delegate is still unread. The first view creation
        // parses the arguments and maps selectedFilter through fromName, and any later view
        // creation gets null. A null selectedFilter also gives a null tab.
        val tab = if (viewModelLazy.isInitialized()) null
        else viewModelLazy.value.selectedFilter?.let { MySavedSessionTabs.fromName(it) }

        // The selected tab has been read, so the arguments are dropped
        arguments?.clear()
        return composeViewFor {
            SavedSessionsList(tab).Content()
        }
    }
}
