/*
 * Shows TeacherSelectionScreen in a bottom sheet dialog under TypographyProvider, with
 * fontScaleEnabled set from the dark theme flag in the arguments or from the system dark setting.
 * Going back from the screen dismisses the sheet.
 */
package org.quasania.presentation.features.bottomsheet.sleeptalkseditteachers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import androidx.navigation.NavArgsLazy
import org.koin.core.scope.Scope
import androidx.compose.foundation.isSystemInDarkTheme
import app.compose.lambda2.TeacherSelectionScreen
import app.ui.typography.TypographyProvider
import app.zenlelor.edit.EditTeachersFragmentArgs
import app.util3.composeViewFor as composeView

class ZenleLorEditTeachersFragment : BottomSheetDialogFragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    private val args: EditTeachersFragmentArgs by NavArgsLazy(EditTeachersFragmentArgs::class) { requireArguments() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            // This is true when either args.isDarkTheme is set or the system is in dark mode. For
            // example, a false flag on a dark system still gives true, and it is false only when
            // both are false.
            TypographyProvider.Provide(fontScaleEnabled = args.isDarkTheme || isSystemInDarkTheme()) {
                TeacherSelectionScreen(onBack = { dismiss() })
            }
        }
    }
}
