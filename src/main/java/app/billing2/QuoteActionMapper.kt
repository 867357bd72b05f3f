/*
 * Builds the reactive pipeline that turns two flags into the quote widget's next state, run in two
 * stages by two instances with different ids. Stage 0 emits a triple of the quote result and both
 * flags. The other stage reads such a triple and emits HiddenQuote or EmptyQuote, or loads the
 * quote image and combines it with the quote.
 */
package app.billing2

import android.net.Uri
import common.Triple
import flowables.MappedFlowable
import images.ImageType
import lambdas.BoundLambda
import lambdas.LambdaFunction
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import app.quotes.QuoteModel
import io.reactivex.rxjava3.core.Flowable
import singles.FlatMapSingle

/**
 * [id] 0 turns the (update, reset) flags into a stream of quote triples;
 * any other [id] turns such a triple into the widget's next state.
 */
class QuoteActionMapper(
  val owner: BelriRixUpdater,
  val id: Int,
) : Function1<Any?, Any> {
  override fun invoke(input: Any?): Any {
    when (id) {
      0 -> {
        val (update, reset) = input as Pair<Boolean, Boolean>

        val noOp = Empty
        // The quote is fetched only when both flags are true. For example, (true, false) emits
        // Triple(Empty, true, false) at once.
        if (!update || !reset) return Flowable.just(Triple(noOp, update, reset))

        // Attaches the original flags to the fetched result, so the next stage sees (quote, true,
        // true).
        return MappedFlowable(
          owner.getTodaysQuote
            .buildSingle(null)
            .orDefault(noOp)
            .toFlowable(),
          LambdaFunction(QuoteOpFlagMapper(update, reset), 28),
          0,
        )
      }
      else -> {
        val triple = input as Triple<Optional<QuoteModel>, Boolean, Boolean>
        val quoteOp = triple.first
        val update = triple.second
        // This check comes before the presence check, so a hidden state wins even when a quote was
        // found.
        if (triple.third && !update) return Flowable.just(HiddenQuote)
        if (quoteOp !is Success) return Flowable.just(EmptyQuote)

        val quoteId = quoteOp.get().quoteId
        val imageUrl = quoteOp.get().imageUrl
        // A null image URL becomes Uri.EMPTY, so the loader is still called.
        val uri = imageUrl?.let { Uri.parse(it) } ?: Uri.EMPTY
        val imageLoad = owner.quoteImageLoader.load(
          quoteId,
          uri,
          ImageType.fromName(quoteOp.get().imageType.name),
        )
        return FlatMapSingle(
          imageLoad,
          LambdaFunction(BoundLambda(5, owner, quoteOp), 29),
          1,
        ).toFlowable()
      }
    }
  }
}
