/*
 * Loads one stored quote when shown and draws it as a padded column: the quote text as a headline,
 * then each non-blank one of author name, course title and pack name below it. Nothing is drawn
 * until the quote arrives.
 */
package app.quote.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quote4.DeleteQuoteUseCase
import app.quotes.QuoteModel
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.util.optional.Optional2
import kotlinx.coroutines.rx3.await
import org.koin.compose.koinInject

/**
 * The quote sheet: the stored quote of [QuoteDialogArgs.hash] (a blank hash: one of the stored
 * quotes), its text, its author, and the course and pack it comes from.
 */
@Composable
fun QuoteDialogScreen(args: QuoteDialogArgs) {
    val getQuoteById = koinInject<DeleteQuoteUseCase>()
    // Starts at null and reloads whenever the hash changes. Any failure leaves null, including a
    // result that is not an Optional2 or one that holds something other than a QuoteModel.
    val quote by produceState<QuoteModel?>(null, args.hash) {
        value = runCatching { (getQuoteById.buildMaybe(args.hash).await() as Optional2<*>).getOrNull() as QuoteModel? }.getOrNull()
    }
    AppTheme {
        val item = quote ?: return@AppTheme
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Text(item.text, style = typography.headline, color = colors.textPrimary)
            // Nulls drop first, then blanks: author "Ann", course null and pack "" give a single
            // line, "Ann".
            listOfNotNull(item.authorName, item.courseTitle, item.packName).filter { it.isNotBlank() }.forEach {
                Text(it, modifier = Modifier.padding(top = 8.dp), style = typography.body, color = colors.textSecondary)
            }
        }
    }
}
