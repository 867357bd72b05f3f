package org.quasania.android.main.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.content7.SearchScreen
import app.activity.rememberQualifiedScope
import app.search3.SearchNavigator
import app.search3.SearchViewModel
import app.ui.typography.TypographyProvider
import org.koin.android.ext.android.get
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import org.quasania.presentation.features.base.InputTextFragment
import app.util3.composeViewFor

/**
 * The search screen (what app.search3.SearchFragmentLambda, kinds 0 and 1, draws): the search screen
 * in the app's typography, over the view model of the SearchViewModel scope and a navigator of its nav
 * controller and the app's global navigator.
 */
class SearchFragment : InputTextFragment() {
    override val scope: Scope by fragmentScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeViewFor {
        TypographyProvider.Provide {
            SearchScreen(
                koinViewModel(scope = rememberQualifiedScope(TypeQualifier(SearchViewModel::class))),
                SearchNavigator(findNavController(), get()),
            )
        }
    }

}
