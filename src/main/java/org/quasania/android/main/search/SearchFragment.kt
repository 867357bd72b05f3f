package org.quasania.android.main.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.search3.SearchFragmentLambda
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import org.quasania.presentation.features.base.InputTextFragment
import app.util3.composeViewFor

/**
 * The one fragment is passed for results, menu and playlist navigation, so all three roles must be
 * implemented by it or by InputTextFragment.
 */
class SearchFragment : InputTextFragment() {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeViewFor {
        SearchFragmentLambda(
            resultsNavigation = this@SearchFragment,
            menuNavigation = this@SearchFragment,
            playlistNavigation = this@SearchFragment
        )
    }

}
