/*
 * Renders the contact-support screen from the state of ContactSupportViewModel. A Loaded state
 * shows the form, TicketCreated navigates to the confirmation with the ticket's email, and any
 * other state draws nothing. The form keeps its own field values, seeded from the view item, and
 * passes every edit and the send tap to two FeedbackSender callbacks built over the view model.
 * Each field takes its label, limit and error text from the view item's field and shows how many
 * characters are used.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.contactsupport.ContactSupportEvent
import app.feedback.FeedbackSender
import app.flow3.Navigator
import app.support4.ContactSupportViewItem
import app.support4.ContactSupportViewModel
import app.support4.Loaded
import app.support4.TicketCreated
import loading.LoadingIndicator
import org.quasania.android.R
import textfield.AppTextField
import textinput.ListFactory

/**
 * The contact-support form: its subject and message, sent once both are filled in. A created
 * ticket opens its confirmation.
 */
@Composable
fun ContactSupportScreen(viewModel: ContactSupportViewModel, navigator: Navigator) {
    // Remembered per view model, so the navigator is attached once rather than on every
    // recomposition.
    val state by remember(viewModel) { viewModel.attachNavigator(navigator) }.observeAsState()
    when (val current = state) {
        is Loaded -> ContactSupportForm(
            viewItem = current.viewItem,
            onBack = { navigator.navigate(ContactSupportEvent.NavigateBack) },
            onTextChange = remember(viewModel) { FeedbackSender(viewModel, 0) },
            onSend = remember(viewModel) { FeedbackSender(viewModel, 1) },
        )
        is TicketCreated -> LaunchedEffect(current) {
            // Keyed on the state, so the navigation runs once for each TicketCreated state and not
            // again when the screen recomposes.
            navigator.navigate(ContactSupportEvent.NavigateToTicketCreated(current.email))
        }
        else -> Unit
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ContactSupportForm(
    viewItem: ContactSupportViewItem,
    onBack: () -> Unit,
    onTextChange: (String, String) -> Unit,
    onSend: (String, String) -> Unit,
) {
    // Remembered without keys, so the view item seeds the fields only on the first composition;
    // later view items leave what the user typed untouched.
    var subject by remember { mutableStateOf(TextFieldValue(viewItem.subject.text)) }
    var message by remember { mutableStateOf(TextFieldValue(viewItem.message.text)) }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.menu_contact_support)) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.contact_support_back))
                }
            },
        )
        Column(Modifier.padding(16.dp)) {
            // A one-line subject, while the message below grows to at least 130 dp.
            ContactSupportField(viewItem.subject, subject, maxLines = 1) {
                subject = it
                // Every edit passes both texts, the changed one and the other field's current
                // value, so the callback always sees the whole form.
                onTextChange(it.text, message.text)
            }
            Spacer(Modifier.height(8.dp))
            ContactSupportField(viewItem.message, message, minHeight = 130) {
                message = it
                onTextChange(subject.text, it.text)
            }
            Spacer(Modifier.height(16.dp))
            // While a send is running, the spinner takes the button's place, so no second send can
            // start.
            if (viewItem.isLoading) {
                LoadingIndicator()
            } else {
                // The view item decides whether the button is enabled; the form itself does not
                // check the texts.
                Button(
                    onClick = { onSend(subject.text, message.text) },
                    enabled = viewItem.isActionButtonEnabled,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.contact_support_send))
                }
            }
        }
    }
}

@Composable
private fun ContactSupportField(
    field: ListFactory,
    value: TextFieldValue,
    maxLines: Int = Int.MAX_VALUE,
    minHeight: Int = 0,
    onValueChange: (TextFieldValue) -> Unit,
) {
    // For example, 12 characters against a limit of 100 give "12 of 100 characters used"; the same
    // text, with the placeholder added, also describes the whole field.
    val used = "${value.text.length} of ${field.maxLength} characters used"
    // The counter shows maxLengthError only for a TextFieldNotBlank field; for any other field it
    // is empty.
    AppTextField(
        modifier = Modifier.fillMaxWidth(),
        value = value,
        onValueChange = onValueChange,
        counterText = (field as? ui.textfield.TextFieldNotBlank)?.maxLengthError.orEmpty(),
        counterContentDescription = used,
        label = field.placeholder,
        contentDescription = "$used on ${field.placeholder}",
        maxLines = maxLines,
        minHeight = minHeight.dp,
        maxLength = field.maxLength,
    )
}
