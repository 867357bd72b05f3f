/*
 * Shows the quote from QuoteDateChangeUseCase in a padded column, followed by a close button that
 * only calls the given callback. The quote's text and author appear once the use case has emitted
 * a quote; the button is there from the start.
 */
package app.quotemodal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.quote4.QuoteDateChangeUseCase
import app.quotes.QuoteModel
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.util.optional.Optional2
import kotlinx.coroutines.reactive.asFlow
import org.koin.compose.koinInject
import org.quasania.android.R

/**
 * The quote modal: today's quote (QuoteDateChangeUseCase: the day's quote, else one of the stored
 * quotes), its text and author, and a button that closes the sheet.
 */
@Composable
fun QuoteModalContent(onClose: () -> Unit) {
    val getTodaysQuoteUseCase = koinInject<QuoteDateChangeUseCase>()
    // With no key, the collection starts once and lasts as long as this composable stays in the
    // composition; a failure ends it and keeps the last value.
    val quote by produceState<QuoteModel?>(null) {
        runCatching {
            getTodaysQuoteUseCase.buildSingle(null).asFlow().collect {
                // Each emission replaces the shown quote, so one that is not an Optional2 of a
                // QuoteModel clears it again.
                value = (it as? Optional2<*>)?.getOrNull() as? QuoteModel
            }
        }
    }
    AppTheme {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            quote?.let { item ->
                Text(item.text, style = typography.headline, color = colors.textPrimary)
                // A null or blank author adds no line.
                item.authorName?.takeIf { it.isNotBlank() }?.let {
                    Text(it, modifier = Modifier.padding(top = 8.dp), style = typography.body, color = colors.textSecondary)
                }
            }
            TextButton(onClick = onClose, modifier = Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.close)) }
        }
    }
}
