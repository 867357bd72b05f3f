package app.support4

import androidx.lifecycle.ViewModelStoreOwner
import app.lambdas.SwitchLambda
import app.screens.ContactSupportScreen
import app.theme.AppTheme
import app.store.i0_2
import app.store.n_2
import kotlin.jvm.functions.Function2
import org.quasania.android.main.menu.contactsupport.ContactSupportFragment

/**
 * Index 0 wraps the screen in AppTheme; any other index builds the screen itself.
 */
class ContactSupportContentLambda(
    val fragment: ContactSupportFragment,
    val index: Int
) : Function2<n_2, Int, Unit> {

    override fun invoke(p1: n_2, p2: Int) {
        when(index) {
            0 -> {
                val composer = p1
                val value = p2
                // Bits 0 and 1 of the value are read as a flag pair; the value 2 in those bits
                // counts as unchanged, so the body is skipped.
                val changed = (value and 3) != 2
                val composerImpl = composer as i0_2

                // When O declines, R is called instead of emitting content for this pass.
                if (composerImpl.O(value and 1, changed)) {
                    AppTheme(
                        null,
                        null,
                        false,
                        r1.d_2.e(-395186083, ContactSupportContentLambda(fragment, 1), composer),
                        composer,
                        3072,
                        7
                    )
                } else {
                    composerImpl.R()
                }
            }

            else -> {
                val composer = p1
                val value = p2
                val changed = (value and 3) != 2
                val composerImpl = composer as i0_2

                if (composerImpl.O(value and 1, changed)) {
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
                    composerImpl.R()
                }
            }
        }
    }
}
