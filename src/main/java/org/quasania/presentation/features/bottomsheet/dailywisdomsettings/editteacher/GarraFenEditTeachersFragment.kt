/*
 * Presents GarraFenEditTeachersComposable inside a bottom sheet dialog and gives it the navigation
 * arguments and the NavController. Beyond its Koin scope and its lazily parsed arguments, the
 * fragment keeps no state of its own.
 */
package org.quasania.presentation.features.bottomsheet.dailywisdomsettings.editteacher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import org.koin.core.scope.Scope
import app.util3.composeViewFor as composeView
import wisdomteachers.GarraFenEditTeachersFragmentArgs

class GarraFenEditTeachersFragment : BottomSheetDialogFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    /**
     * The fromBundle parse happens on first access rather than at construction, so the arguments
     * bundle only has to exist by the time composition reads it.
     */
    private val args: GarraFenEditTeachersFragmentArgs by NavArgsLazy(GarraFenEditTeachersFragmentArgs::class) { requireArguments() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            GarraFenEditTeachersComposable(args = args, navigationController = findNavController())
        }
    }
}
