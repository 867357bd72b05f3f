package app.auth3

import androidx.compose.runtime.Composer
import app.confirmationcode.NavigationEffectHandler
import app.navigation.NavigationHelpers
import app.signin2.SignInComposables
import app.theme.AppTheme
import org.koin.core.qualifier.TypeQualifier
import org.quasania.presentation.features.login.signin.SignInFragment

internal class SignInContentLambda(private val fragment: SignInFragment, private val contentType: Int) :
    Function2<Composer, Int, Unit> {

    /**
     * contentType 0 wraps the screen in AppTheme with itself as content using type 1; any other
     * value builds the screen.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (contentType) {
            0 -> {
                // Skips recomposition when the changed bits say inputs are unchanged and nothing
                // needs to run.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    AppTheme(
                        null,
                        null,
                        true,
                        r1.d_2.e(-210645509, SignInContentLambda(fragment, 1), composer),
                        composer,
                        3456,
                        3
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val scope = u20.a.y(TypeQualifier(DailyAudioAdapter::class), composer)
                    val owner = d8.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = pc.n_2.l(owner)
                    val signInViewModel = pc.b0_2.z(
                        DailyAudioAdapter::class,
                        owner.viewModelStore,
                        null,
                        extras,
                        scope,
                        null
                    ) as DailyAudioAdapter
                    val navigationCallback =
                        NavigationEffectHandler(NavigationHelpers.findNavController(fragment), 6)
                    val autoSignIn = fragment.args.autoSignIn
                    // Resolves the injected flag.
                    fragment.isTokenLoginEnabled
                    SignInComposables.signInScreen(
                        signInViewModel,
                        navigationCallback,
                        autoSignIn,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
