/*
 * Builds the privacy and legal list from the FAQ entries that the injected use case returns. A
 * state that starts empty is filled when that result arrives, so only the top bar shows until
 * then. Each row sends its entry's title and content to the web view through the navigation
 * controller of the hosting view. The back arrow only calls the caller's callback.
 */
package app.legal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.faq.FetchFaqsUseCase
import app.faq.ui2.ActionPrivacyAndLegalFragmentToWebViewFragment
import app.help.FaqModel
import app.help.HelpPage
import app.util3.navigateSafely
import kotlinx.coroutines.reactive.asFlow
import org.koin.compose.koinInject
import org.quasania.android.R

/** The legal pages among the help entries. */
private val LEGAL_PAGES = listOf(HelpPage.Privacy, HelpPage.Terms, HelpPage.CaPrivacy)

/**
 * The privacy and legal screen: the legal pages among the help entries the FAQ use case gives,
 * each opening in the web view; [onBack] leaves it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivacyAndLegalScreen(onBack: () -> Unit) {
    // Resolved from Koin on each recomposition and used as the produceState key, so a different
    // instance cancels the old collection and starts a new one.
    val fetchFaqs = koinInject<FetchFaqsUseCase>()
    // The coroutine is tied to the composition and is cancelled when the screen leaves it. Each
    // emission replaces the whole list: the cast to List<*> and filterIsInstance drop any element
    // that is not a FaqModel, then only Privacy, Terms and CaPrivacy entries are kept, in the
    // order the use case gave them.
    val entries by produceState(emptyList<FaqModel>(), fetchFaqs) {
        fetchFaqs.buildSingle(null).asFlow().collect { faqs ->
            value = (faqs as List<*>).filterIsInstance<FaqModel>().filter { it.faqType in LEGAL_PAGES }
        }
    }
    // Captured once here because findNavController looks up the view tree for a navigation host
    // and throws if this screen is not inside one.
    val view = LocalView.current
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.faq_privacy_and_legal)) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.contact_support_back))
                }
            },
        )
        // Duplicate entries of the same page type each get their own row.
        entries.forEach { entry ->
            Text(
                entry.title,
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Runs at click time, so the nav controller is looked up only when a row
                        // is tapped.
                        view.findNavController().navigateSafely(ActionPrivacyAndLegalFragmentToWebViewFragment(entry.title, entry.content))
                    }
                    .padding(16.dp),
            )
        }
    }
}
