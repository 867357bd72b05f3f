/*
 * Runs one of three side effects for the completed-part screen, chosen by an integer fixed at
 * construction, on an untyped input that each branch casts to the type it needs, so a wrong input
 * type fails with a cast exception. The loaded-view branch creates a variant-0 instance of this
 * same class to log the display event, feeding it the last content id from a use case. The content
 * branch passes the post-part content, the intro pack and the loaded data on to ContentFunctions.
 */
package app.intro4

import app.analytics.tracking.AnalyticsTracker
import app.category.PackModel
import app.content.ContentFunctions
import app.errors.ErrorHandlers
import app.intro2.CaldeLixPostContentModel
import app.playback4.DelegatingFunctionAdapter
import app.storage2.ComposeHelpers
import app.util.optional.Optional2
import app.util3.subscribeSingle
import org.quasania.android.analytics.events.Prompt

/**
 * Variant 0 logs the display prompt, variant 1 loads the content data of a completed part,
 * any other variant publishes a loaded view and logs the display prompt the first time.
 */
class CaldeLixPartEffectHandler(
    private val viewModel: CaldeLixViewModel,
    private val variant: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                val contentIdResult = input as Optional2<String>
                val analyticsLogger = viewModel.analyticsLogger
                val contentId = contentIdResult.getOrNull()
                (analyticsLogger as AnalyticsTracker).analyticsManager.logEvent(
                    Prompt(
                        type = Prompt.Type.IC_PART_COMPLETE,
                        action = Prompt.Action.DISPLAY,
                        contentId = contentId
                    )
                )
                return Unit
            }
            1 -> {
                val (postPartContentResult, introPack) =
                    input as Pair<Optional2<CaldeLixPostContentModel>, PackModel>
                // getOrThrow makes an empty post-part result fail here, before any loading starts.
                val postPartContent = postPartContentResult.getOrThrow()
                val contentSource = viewModel.contentDataUseCase.load(postPartContent.id).m()
                val toContentData = ContentFunctions(viewModel, postPartContent, introPack, 3)
                return contentSource.J(DelegatingFunctionAdapter(toContentData, 28))
            }
            else -> {
                val viewState = viewModel.viewState
                val viewLoaded = input as ViewLoaded
                // The display event is logged only when the current state is not already a
                // ViewLoaded, so repeated loads log it once. This check must come before
                // viewState.j(viewLoaded) below, or it would test the new value.
                if (viewState.d() !is ViewLoaded) {
                    val disposables = viewModel.disposables
                    // firstOrError takes the first emitted id as a Single, or fails if the stream
                    // completes empty; failures go to ErrorHandlers(9) through ConsumerAdapter
                    // instead of the logger.
                    val lastContentId = viewModel.lastCaldeLixIdUseCase.execute(null).firstOrError()
                    val logDisplay = CaldeLixPartEffectHandler(viewModel, 0)
                    val onSuccess = DelegatingFunctionAdapter(logDisplay, 29)
                    val onError = ErrorHandlers(9)
                    // Adding the subscription to the view model's disposables ties its lifetime to
                    // that container.
                    ComposeHelpers.addDisposable(
                        disposables,
                        subscribeSingle(lastContentId, onSuccess, ConsumerAdapter(0, onError))
                    )
                }
                viewState.j(viewLoaded)
                return Unit
            }
        }
    }
}
