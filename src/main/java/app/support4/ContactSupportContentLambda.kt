package app.support4

import androidx.compose.runtime.internal.rememberComposableLambda


import androidx.lifecycle.ViewModelStoreOwner
import app.lambdas.SwitchLambda
import app.screens.ContactSupportScreen
import app.theme.AppTheme
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import org.quasania.android.main.menu.contactsupport.ContactSupportFragment

/**
 * Index 0 wraps the screen in AppTheme; any other index builds the screen itself.
 */
class ContactSupportContentLambda(
    val fragment: ContactSupportFragment,
    val index: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        when(index) {
            0 -> {
                val composer = p1
                val value = p2
                // Bits 0 and 1 of the value are read as a flag pair; the value 2 in those bits
                // counts as unchanged, so the body is skipped.
                val changed = (value and 3) != 2
                val composerImpl = composer as Composer

                // When O declines, R is called instead of emitting content for this pass.
                if (composerImpl.shouldExecute(changed, value and 1)) {
                    AppTheme(
                        null,
                        null,
                        false,
                        rememberComposableLambda(-395186083, true, ContactSupportContentLambda(fragment, 1), composer, 0),
                        composer,
                        3072,
                        7
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                val composer = p1
                val value = p2
                val changed = (value and 3) != 2
                val composerImpl = composer as Composer

                if (composerImpl.shouldExecute(changed, value and 1)) {
                    // The view model is looked up through the nearest ViewModelStoreOwner, so the
                    // same instance survives recomposition.
                    val scope = u20.a.y(q30.c_2(ContactSupportViewModel::class), composer)
                    // Composing without a ViewModelStoreOwner throws instead of creating an
                    // unowned view model.
                    val owner: ViewModelStoreOwner = d8.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = pc.n_2.l(owner)
                    val viewModel = pc.b0_2.z(
                        ContactSupportViewModel::class,
                        owner.viewModelStore,
                        null,
                        extras,
                        scope,
                        null
                    ) as ContactSupportViewModel

                    ContactSupportScreen(viewModel, SwitchLambda(rc.a.o0(fragment), 18, false), composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
