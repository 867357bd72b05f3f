/*
 * Supplies the composable body for the search fragment, with kind selecting one of two roles. Kind
 * 0 wraps the content in TypographyProvider and passes a new kind-1 instance as that content. Kind
 * 1 looks up a resolver scope and the current ViewModelStoreOwner, and obtains a SearchViewModel
 * from that owner's store. It then renders SearchUi.SearchScreen with a NavigationHandler built on
 * the fragment's NavController. Each branch either runs or calls skipToGroupEnd, depending on the
 * change bits it receives.
 */
package app.search3

import androidx.compose.runtime.Composer
import app.viewmodel.LocalViewModelStoreOwner
import app.android.context.ComposeHelpers
import app.android.context.ContentType
import app.content7.SearchUi
import app.navigation.NavigationHandler
import app.qualifier.TypeQualifier
import app.ui.composition.ComposableLambdas
import app.ui.typography.TypographyProvider
import app.fragments.NavigationHelpers
import app.resolve.ResolveHelper
import kotlin.jvm.functions.Function2
import org.quasania.android.main.search.SearchFragment

class SearchFragmentLambda(val fragment: SearchFragment, val kind: Int) :
    Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            when (kind) {
                0 -> {
                    val composerImpl = composer as Composer
                    // Skips the content when nothing it depends on has changed
                    if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                        TypographyProvider.Provide(
                            null,
                            null,
                            false,
                            ComposableLambdas.composableLambda(-779476240, SearchFragmentLambda(fragment, 1), composer),
                            composer,
                            3072,
                            7
                        )
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                }

                else -> {
                    val composerImpl = composer as Composer
                    // With changed = 2 the first argument is false and the content can be skipped;
                    // with changed = 0 or 1 it is true.
                    if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                        // The scope is looked up with the SearchViewModel qualifier and is handed
                        // to createViewModel below.
                        val scope = ResolveHelper.currentScope(TypeQualifier(SearchViewModel::class), composer)
                        val current = LocalViewModelStoreOwner.current(composer)
                        // The view model store comes from this owner, so composing without one
                        // fails here with this message.
                        checkNotNull(
                            current
                        ) {
                            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        }
                        val viewModelStoreOwner = current
                        val extras = ContentType.extrasOf(viewModelStoreOwner)
                        SearchUi.SearchScreen(
                            ComposeHelpers.createViewModel(
                                SearchViewModel::class,
                                viewModelStoreOwner.viewModelStore,
                                null,
                                extras,
                                scope,
                                null
                            ) as SearchViewModel,
                            NavigationHandler(NavigationHelpers.navController(fragment)),
                            composer,
                            0
                        )
                    } else {
                        composerImpl.skipToGroupEnd()
                    }
                }
            }
        }
    }
