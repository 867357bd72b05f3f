/*
 * Builds a bottom sheet from a BottomSheetDialogViewItem. BottomSheetLayout creates one sheet
 * state and fills the scaffold's header, footer and body slots with ActionBlock, CloseAction and
 * MenuContent, each reading the same view item. The header type picks the header and also decides
 * whether the scaffold scrolls the body. The body type picks the body layout. User events leave
 * through the callback parameters, and closing from the footer hides the sheet before reporting.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import bottomsheetbody.BottomSheetOptions
import bottomsheetbody.ChartText
import bottomsheetbody.ContentWithActions
import components.BottomSpacer
import components.FooterButton
import components.keyboardAsState
import app.theme.LocalDimensions
import app.ui.compose6.KeyboardState
import kotlinx.coroutines.launch
import org.quasania.android.R
import sheetheader.ActionPanel
import sheetheader.BottomSheetHeader
import sheetscaffold.BottomSheetScaffold
import sheetstate.rememberSheetState
import toast.BottomSheetToast

/**
 * Empty composable passed as the accent slot of a header that has no action icon.
 */
val placeholderContent: @Composable () -> Unit = {}

/**
 * Renders the body slot by branching on the body type; it holds its own measured height and
 * text-field state and sends each user change out through the matching callback.
 */
@Composable
fun MenuContent(
  onOptionClick: (String) -> Unit,
  onLinkClicked: (String) -> Unit,
  onTitleChange: (String) -> Unit,
  onDescriptionChange: (String) -> Unit,
  onToastActionClick: (String) -> Unit,
  viewItem: BottomSheetDialogViewItem,
  keyboardState: KeyboardState
) {
  val density = LocalDensity.current
  // Measured height of the options list, reused by the description shown in its place
  val optionsHeight = remember { mutableStateOf(0.dp) }
  val contentDescription = viewItem.contentDescription

  when (viewItem.bodyType) {
    BottomSheetBodyType.TextBody -> {
      Box {
        // The description replaces the options only when the flag is set and there is text; if
        // either is missing, the options stay visible.
        val showDescription = viewItem.isContentDescriptionVisible && contentDescription != null
        // Hidden options stay laid out at alpha 0, so their measured size, converted from pixels
        // to dp with the current density, still sets the area the description fills. The height
        // starts at 0.dp, so the description has no height until a layout pass reports the
        // options' size.
        BottomSheetOptions(
          Modifier
            .onGloballyPositioned { optionsHeight.value = with(density) { it.size.height.toDp() } }
            .alpha(if (showDescription) 0f else 1f),
          onOptionClick,
          viewItem.options
        )
        if (showDescription) {
          ChartText(
            Modifier.height(optionsHeight.value),
            content = contentDescription,
            contentLinkCallback = onLinkClicked
          )
        }
        // Drawn last in the Box, so the toast sits above both the options and the description.
        BottomSheetToast(viewItem.toastViewItem, onActionClick = onToastActionClick)
      }
    }
    BottomSheetBodyType.IconLinkBody -> {
      // A missing description renders as empty text.
      ChartText(
        content = contentDescription ?: "",
        contentLinkCallback = onLinkClicked
      )
    }
    BottomSheetBodyType.ActionBody -> {
      // Without a content header there is nothing to edit, so this body renders nothing.
      val relatedActionsListing = viewItem.contentHeaderViewItem ?: return
      val descriptionField = relatedActionsListing.description
      val titleField = relatedActionsListing.title

      // remember has no key, so both fields take their text from the view item once, and later
      // changes to that text do not overwrite what the user has typed.
      val titleValue = remember { mutableStateOf(TextFieldValue(titleField.text)) }
      val descriptionValue = remember { mutableStateOf(TextFieldValue(descriptionField.text)) }

      ContentWithActions(
        titleValue.value,
        titleField.hint,
        {
          // Local state is updated first so the field shows the edit; only the plain text goes to
          // the caller, without selection or composition.
          titleValue.value = it
          onTitleChange(it.text)
        },
        titleField.maxLength,
        descriptionValue.value,
        descriptionField.hint,
        {
          descriptionValue.value = it
          onDescriptionChange(it.text)
        },
        descriptionField.maxLength,
        keyboardState
      )
    }
  }
}


/**
 * Wires the scaffold so that header, footer and body share one view item and the close button
 * hides the same sheet state created here.
 */
@Composable
fun BottomSheetLayout(
  modifier: Modifier,
  onNavigationClick: () -> Unit,
  onActionClick: () -> Unit,
  onOptionClick: (String) -> Unit,
  onLinkClicked: (String) -> Unit,
  onCloseClick: () -> Unit,
  onDismiss: (() -> Unit)?,
  onTitleChange: ((String) -> Unit)?,
  onDescriptionChange: ((String) -> Unit)?,
  onToastActionClick: ((String) -> Unit)?,
  viewItem: BottomSheetDialogViewItem,
) {
  val resolvedModifier = modifier

  val keyboardState = keyboardAsState()

  // The scaffold does not scroll the body under the two description header types; under any other
  // header type it does.
  val isContentScrollable = !listOf(
    BottomSheetHeaderType.DescriptionWithNavigation,
    BottomSheetHeaderType.DescriptionWithActions
  ).contains(viewItem.headerType)

  val sheetState = rememberSheetState()
  val coroutineScope = rememberCoroutineScope()

  BottomSheetScaffold(
    modifier = resolvedModifier,
    sheetState = sheetState,
    onDismissRequest = { onDismiss?.invoke() },
    isContentScrollable = isContentScrollable,
    headerContent = {
      ActionBlock(
        onNavigationClick = onNavigationClick,
        onActionClick = onActionClick,
        viewItem = viewItem,
      )
    },
    footerContent = {
      CloseAction(
        onClick = {
          coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onCloseClick() }
        },
        viewItem = viewItem,
      )
    },
    bodyContent = {
      MenuContent(
        onOptionClick = onOptionClick,
        onLinkClicked = onLinkClicked,
        viewItem = viewItem,
        onTitleChange = onTitleChange ?: {},
        onDescriptionChange = onDescriptionChange ?: {},
        onToastActionClick = onToastActionClick ?: {},
        keyboardState = keyboardState.value
      )
    }
  )
}

/**
 * Shows a bare spacer when both the description and the footer are visible, the close button when
 * only the footer is, and nothing when the footer is hidden.
 */
@Composable
fun CloseAction(
  onClick: () -> Unit,
  viewItem: BottomSheetDialogViewItem
) {
  if (viewItem.isContentDescriptionVisible && viewItem.isFooterVisible) {
    BottomSpacer()
  } else if (viewItem.isFooterVisible) {
    FooterButton(
      Modifier.padding(
        top = LocalDimensions.current.spaceLarge,
        bottom = LocalDimensions.current.spaceMedium
      ),
      onClick = { onClick() },
      title = stringResource(R.string.bottom_sheet_action_close)
    )
  }
}

@Composable
fun ActionBlock(
  onNavigationClick: () -> Unit,
  onActionClick: () -> Unit,
  viewItem: BottomSheetDialogViewItem
) {
  // Without header data no header is drawn, whatever the header type.
  val headerViewItem = viewItem.headerViewItem ?: return

  when (viewItem.headerType) {
    BottomSheetHeaderType.Share -> {
      BottomSheetHeader(
        title = headerViewItem.title,
        contentTitle = headerViewItem.subtitle,
        backgroundImage = headerViewItem.headerImage
      )

    }

    // Both description headers use the navigation icon; this one fills the accent slot with the
    // empty placeholder, while DescriptionWithActions puts an action icon there.
    BottomSheetHeaderType.DescriptionWithNavigation -> {
      ActionPanel(
        navigationIcon = { HeaderNavigationIcon(viewItem = viewItem, onClick = onNavigationClick) },
        accent = placeholderContent,
        text = headerViewItem.title
      )
    }

    BottomSheetHeaderType.DescriptionWithActions -> {
      ActionPanel(
        navigationIcon = { HeaderNavigationIcon(viewItem = viewItem, onClick = onNavigationClick) },
        accent = { HeaderActionIcon(viewItem = viewItem, onClick = onActionClick) },
        text = headerViewItem.title
      )
    }

    BottomSheetHeaderType.Empty -> { }
  }

}
