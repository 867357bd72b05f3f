package org.quasania.presentation.features.bottomsheet.countdownsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import app.paywall.CountdownSettingsComposable
import app.paywall.CountdownSettingsFragmentArgs
import org.koin.androidx.scope.fragmentScope
import androidx.navigation.NavArgsLazy as ArgumentsLazy
import androidx.navigation.fragment.findNavController as getNavigationController
import org.koin.core.scope.Scope
import app.util3.composeViewFor as composeView

class CountdownSettingsFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    /**
     * Arguments are read lazily, on first access, so requireArguments() throws if the fragment was
     * created without a Bundle rather than failing at construction.
     */
    private val args: CountdownSettingsFragmentArgs by ArgumentsLazy(CountdownSettingsFragmentArgs::class) { requireArguments() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            // The navigation controller is looked up inside the composable, so it is resolved
            // whenever this content composes, not once per fragment.
            CountdownSettingsComposable(args = args, navigationController = getNavigationController())
        }
    }
}
