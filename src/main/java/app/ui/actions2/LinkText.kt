/*
 * Shows a short call-to-action link in one of two forms chosen by linkType: an AppButton for
 * EXPLORE or a StatText made clickable through linkClickable for VIEW_MORE. Both branches share
 * the title, onClick, contentDescription and testTag, whose default prefixes the title with
 * "MiniCta ", e.g. title Help gives "MiniCta Help".
 */
package app.ui.actions2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.LocalAppColors
import app.notification.internal.ByteStrings
import components.StatText
import modifiers.linkClickable
import org.quasania.android.R
import app.ui.checkbox.VectorPathBuilder
import support.InstantConverter
import app.theme.LocalAppTypography

/**
 * Link curto: [LinkType.EXPLORE] mostra um botão com ícone de link externo,
 * [LinkType.VIEW_MORE] mostra texto clicável com seta.
 */
@Composable
fun LinkText(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit,
    linkType: LinkType,
    contentDescription: String? = title,
    testTag: String? = "MiniCta $title"
) {
    when (linkType) {
        LinkType.EXPLORE -> {
            val shape = CircleShape
            // The external-link icon is passed as trailingIcon rather than leadingIcon, unlike the
            // other wrappers in this package, and maxLines = 1 keeps the title to one line.
            val icon = painterResource(R.drawable.ic_external_link)
            val textStyle = LocalAppTypography.current.button
            AppButton(
                modifier = modifier,
                title = title,
                onClick = onClick,
                trailingIcon = icon,
                contentDescription = contentDescription,
                colors = LinkIconSlot,
                style = LinkStyle,
                shape = shape,
                textStyle = textStyle,
                maxLines = 1,
                wrapContent = true,
                testTag = testTag
            )
        }

        LinkType.VIEW_MORE -> {
            // Text and icon colors come from the theme's linkText and linkIcon, read from
            // CompositionLocals, so a theme change recomposes this branch with the new colors.
            val textColor = LocalAppColors.current.linkText
            val textStyle = LocalAppTypography.current.button
            val iconColor = LocalAppColors.current.linkIcon
            StatText(
                modifier.linkClickable(testTag, contentDescription, onClick, 4),
                R.drawable.ic_caret_right,
                title,
                0L,
                textColor,
                textStyle,
                iconColor,
                0.0f,
                1,
                true
            )
        }
    }
}

// Styles
val LinkIconSlot = ByteStrings(12)
val LinkTextSlot = InstantConverter(11)
val LinkStyle = VectorPathBuilder(4)
