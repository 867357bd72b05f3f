/*
 * Shows one collection. Whenever it composes while viewModel.state.d() returns null, it subscribes
 * the view model to the collection and player-mode streams. It then renders content only after the
 * view model's state flow emits ViewLoaded. CollectionScreen turns the view model into remembered
 * callbacks, and CollectionContent is a stateless layout that hands the loaded view item and those
 * callbacks to ContentScreen. Clicks go back to the view model through ViewModelEventHandler,
 * whose integer code picks the event.
 */
package app.collection.ui

import app.addtime.FunctionAdapter
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import talmerex.TalmeRexViewItem
import talmerex.TalmeRexViewModel
import talmerex.ViewLoaded
import app.collection.view.ViewEvent
import app.functions5.SwitchFunction2
import app.content8.ContentScreen
import app.braze.DispatchingFunction0
import io.reactivex.rxjava3.core.Flowable
import ui.wrappers2.ImageTypeSpec
import app.lambdas3.BranchFunction1
import app.confirmationcode.NavigationEffectHandler
import org.quasania.presentation.analytics.NavigationSource
import app.course.details.PlayerModeManager2
import app.ui5.Transformer
import subscriptions.subscribeFlowable
import app.navigation7.TabBarLambda
import text.TextAlignment

@Composable
fun CollectionScreen(
    collectionId: String,
    source: NavigationSource,
    viewModel: TalmeRexViewModel,
    navigator: NavigationEffectHandler,
) {
    // Subscribes to the collection only while no state is present yet
    if (viewModel.state.d() == null) {
        viewModel.disposables.d()
        // Combines the collection stream for collectionId with the player-mode stream through
        // g_2.i and the SwitchFunction2 adapter. Each result goes to BranchFunction1 along with
        // the navigation source, and failures go to the handler that wraps method e, which takes a
        // Throwable. The cast throws ClassCastException if playerModeManager is not a
        // PlayerModeManager2.
        viewModel.disposables.a(
            g_2.i(
                viewModel.collectionRepository.observeCollection(collectionId),
                (viewModel.playerModeManager as PlayerModeManager2).observePlayerMode(),
                FunctionAdapter(
                    16, SwitchFunction2(4, viewModel)
                )
            ).subscribeFlowable(
                FunctionAdapter(
                    17, BranchFunction1(12, viewModel, source)
                ),
                FunctionAdapter(18, Transformer(1, l71.c_2.a, l71.a::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 22))
            )
        )
    }

    val viewState by viewModel.viewState(
        navigator,
    ).collectAsStateWithLifecycle()

    // Copied into a local val because a property delegated with by cannot be smart cast; the is
    // check below is what lets viewLoaded.viewItem compile.
    val viewLoaded = viewState

    // Any other state, including the time before the first load, composes nothing.
    if (viewLoaded is ViewLoaded) {
        // Each callback is remembered per viewModel, so the same instance survives recomposition
        // and the remember keys inside CollectionContent do not change each time.
        CollectionContent(
            onBackClick = remember(viewModel) { DispatchingFunction0(16, viewModel) },
            onCollectionClicked = remember(viewModel) {
                ViewModelEventHandler(
                    viewModel = viewModel,
                    0,
                )
            },
            onThreeDotMenuClick = remember(viewModel) {
                // Code 2 has no branch of its own in ViewModelEventHandler, so it falls to else,
                // which sends the three-dot menu event.
                ViewModelEventHandler(
                    viewModel = viewModel,
                    2,
                )
            },
            onDescriptionLinkClicked = remember(viewModel) {
                // Code 1 casts its argument to String, which matches this callback's (String) ->
                // Unit type.
                ViewModelEventHandler(
                    viewModel = viewModel,
                    1,
                )
            },
            viewItem = viewLoaded.viewItem
        )
    }


}

@Composable
fun CollectionContent(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onCollectionClicked: (ViewEvent) -> Unit,
    onThreeDotMenuClick: (ViewEvent) -> Unit,
    onDescriptionLinkClicked: (String) -> Unit,
    viewItem: TalmeRexViewItem,
) {
    // A null imageUrl gives a null backgroundBanner; otherwise the URL is wrapped in
    // ImageTypeSpec.
    ContentScreen(
        modifier = modifier.fillMaxSize(),
        backgroundBanner = viewItem.collection.imageUrl?.let(::ImageTypeSpec),
        textAlignment = TextAlignment.Centered,
        title = viewItem.information,
        details = remember(viewItem, onCollectionClicked, onThreeDotMenuClick) {
            // Rebuilt only when the view item or either click handler changes.
            TabBarLambda(
                viewItem,
                onCollectionClicked,
                onThreeDotMenuClick,
                4
            )
        },
        onBackPressed = onBackClick,
        onDescriptionLinkClicked = onDescriptionLinkClicked,
    )
}
