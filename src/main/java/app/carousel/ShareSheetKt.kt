/*
 * Builds a share bottom sheet. ShareSheet supplies the sheet frame, a more-options icon action and
 * dismissal, and hands the body to ShareSheetContent, which stacks a centered title, a
 * description, a QR code of the link and a copy-link button. Copy state is local: a click runs the
 * caller's callback, then flips a remembered flag that swaps the button's label and icon. A
 * launched effect keyed on that flag runs DelayedFlagCoroutine with a setter for it. The button
 * also records its measured width as its own minimum width.
 */
package app.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorConstants
import app.theme.appColors
import app.theme.appSpacing
import app.theme.appTypography
import app.ui.actions2.IconButton
import app.ui.actions2.IconComposable
import app.ui.actions2.IconTextButton
import app.ui.compose2.DelayedFlagCoroutine
import bottomsheet.Sheet
import org.quasania.android.R
import sheetstate.rememberSheetState
import testtag.withTestTag

/**
 * Passed to ShareQrCode as the QR code size.
 */
val SheetWidth = 200.dp

@Composable
fun ShareSheet(
    shareLink: String,
    title: String,
    description: String,
    onCopyLinkClick: () -> Unit,
    onMoreSharingOptionsClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The more-sharing icon goes into the sheet's action2 slot and calls onMoreSharingOptionsClick
    // directly; the copy callback is only forwarded to the content.
    Sheet(
        sheetState = rememberSheetState(),
        onDismiss = onDismiss,
        testTag = "shareSheet.dragHandle",
        action2 = {
        IconButton(
            icon = { iconSecondaryColor ->
                IconComposable(
                    R.drawable.ic_share_other_draw,
                    iconSecondaryColor,
                )
            },
            action = onMoreSharingOptionsClick,
        )
    },
        content = {
        ShareSheetContent(
            shareLink = shareLink,
            title = title,
            description = description,
            onCopyLinkClick = onCopyLinkClick,
        )
    },
    )
}

@Composable
fun ShareSheetContent(
    shareLink: String,
    title: String,
    description: String,
    onCopyLinkClick: () -> Unit,
) {
    val density = LocalDensity.current
    // Remembered across recompositions; true switches the button to the copied text and the check
    // icon.
    var isShowInfoCopiedLink by remember { mutableStateOf(false) }
    // Starts at 0.dp, so the first layout has no minimum. Once a width is recorded it becomes the
    // floor, so the button does not narrow when its label or icon changes.
    var copyLinkButtonWidth by remember { mutableStateOf(0.dp) }

    // Keyed on the flag, so each change cancels the running effect and starts a new one with the
    // new value.
    LaunchedEffect(isShowInfoCopiedLink) {
        DelayedFlagCoroutine(
            isDisplayed = isShowInfoCopiedLink,
            resetDisplay = { isShowInfoCopiedLink = it },
        )
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title spans the full width so that centered text alignment applies across the whole
        // sheet.
        Text(
            text = title,
            style = appTypography().heading,
            color = appColors().textPrimary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = appSpacing().titleSpacing)
                .withTestTag("shareSheet.title"),
            textAlign = TextAlign.Center,
        )

        Text(
            text = description,
            style = appTypography().body,
            color = appColors().textSecondary,
            modifier = Modifier
                .padding(top = appSpacing().itemSpacing)
                .padding(horizontal = appSpacing().horizontalSpacing)
                .withTestTag("shareSheet.description"),
            textAlign = TextAlign.Center,
        )

        // A white rounded background with inner padding frames the code; the remaining color
        // arguments are passed by position.
        ShareQrCode(
            shareLink = shareLink,
            Modifier
                .padding(top = appSpacing().sectionSpacing)
                .background(Color.White, RoundedCornerShape(appSpacing().itemSpacing))
                .padding(appSpacing().innerSpacing)
                .withTestTag("shareSheet.qrCode"),
            qrCodeSize = SheetWidth,
            ColorConstants.qrCodeColor,
            Color.White,
            ColorConstants.qrCodeColor,
        )

        // Copy link button; its last measured width is used as its minimum width
        IconTextButton(
            text = stringResource(
                if (isShowInfoCopiedLink) R.string.share_sheet_copied else R.string.share_sheet_copy_link
            ),
            icon = painterResource(
                if (isShowInfoCopiedLink) R.drawable.ic_base_check else R.drawable.ic_link
            ),
            {
                // The caller's callback runs first, then the flag flips and recomposes the button.
                onCopyLinkClick()
                isShowInfoCopiedLink = true
            },
            false,
            Modifier
                .padding(top = appSpacing().sectionSpacing, bottom = appSpacing().sectionSpacing)
                .onGloballyPositioned { coordinates ->
                    copyLinkButtonWidth = with(density) { coordinates.size.width.toDp() }
                }
                .sizeIn(minWidth = copyLinkButtonWidth)
                .withTestTag("shareSheet.copyLink"),
            null,
        )
    }
}
