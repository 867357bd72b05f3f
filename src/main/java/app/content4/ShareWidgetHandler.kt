/*
 * Routes each stage of the birthday-share stream to one handler chosen by kind. It picks a link
 * and builds the widget stream, publishes results into the view model's state, or publishes a
 * fallback and logs errors.
 */
package app.content4

import app.invite5.BirthdayShareModel
import kotlin.Pair
import kotlin.jvm.functions.Function1
import app.util.optional.Optional2

// kind 0 builds the share widget stream, 1 publishes a loaded state, anything else handles an error.
class ShareWidgetHandler(
    private val viewModel: BirthdayShareViewModel,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Both halves arrive wrapped in Optional2, so an empty half becomes null here.
            val (optWidgetModel, optInviteLink) = value as Pair<*, *>
            val model = (optWidgetModel as Optional2<*>).getOrNull() as BirthdayShareModel?
            val inviteLink = (optInviteLink as Optional2<*>).getOrNull() as String?
            when {
                // A present model takes priority. Its birthdayCode becomes the link and the
                // separately fetched invite link is ignored.
                model != null -> {
                    viewModel.buildShareWidget(
                        inviteLink = model.birthdayCode,
                        widget = model.widget,
                    )
                }

                // With no model, a non-empty link builds the widget with no model. A null or empty
                // link falls through to a single ComposerHolder.
                !inviteLink.isNullOrEmpty() -> viewModel.buildShareWidget(
                    inviteLink,
                    null
                )

                else -> io.reactivex.rxjava3.core.Flowable.just(ComposerHolder)
            }
        }
        1 -> {
            // Throws if the emitted value is not a BoxAlignment.
            viewModel.state.j(value as BoxAlignment)
        }
        else -> {
            // The fallback is published before logging, so the state still changes on failure.
            viewModel.state.j(ComposerHolder)
            timber.log.Timber.e(value as Throwable)
        }
    }
}
