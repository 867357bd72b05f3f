/*
 * Displays NorvoNexComposable as a bottom sheet dialog and passes it the navigation arguments and
 * the NavController. All behaviour beyond hosting the content lives in that composable.
 */
package org.quasania.presentation.features.bottomsheet.norvonex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import interlude.NorvoNexFragmentArgs
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import org.koin.core.scope.Scope
import app.util3.composeViewFor as composeView

class NorvoNexFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    /**
     * Read from requireArguments() only on first access, which throws IllegalStateException if the
     * fragment was created without an arguments bundle.
     */
    private val args: NorvoNexFragmentArgs by NavArgsLazy(NorvoNexFragmentArgs::class) { requireArguments() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            // The NavController is looked up while this content is being composed.
            NorvoNexComposable(args = args, navigationController = findNavController())
        }
    }
}
