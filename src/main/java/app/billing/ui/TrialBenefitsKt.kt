/*
 * Draws a vertical timeline of three trial benefits. TrialBenefitsSection builds the BenefitItem
 * list from string resources plus the caller's charge text, then draws each item with
 * TimelineStep, marking only the final index as last. Each step is a row. Its left rail holds a
 * connector line behind a circular accent icon, and its right column holds the title and
 * description. The row takes its height from the text column, so the connector spans the text plus
 * its bottom padding and reaches the next step's circle.
 */
package app.billing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.quasania.android.R
import presentation.PresentationUtils
import ui.TestTags

/**
 * These values serve as sizes rather than padding: LargePadding is the rail width and icon circle
 * diameter, MediumPadding is the icon size, and SmallPadding is the connector width.
 */
val LargePadding = 34.dp
val MediumPadding = 16.dp
val SmallPadding = 14.dp

@Composable
fun TimelineStep(
    item: BenefitItem,
    isLast: Boolean
) {
    // Accent at 42% alpha, shared by the solid connector and the fading one.
    val lineColor = PresentationUtils.colors().accent.copy(alpha = 0.42f)
    // IntrinsicSize.Min bounds the row to its children's minimum intrinsic height, which the text
    // column sets. Without it, fillMaxHeight in the rail would have no finite height to fill.
    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
        Box(
            modifier = Modifier.width(LargePadding).fillMaxHeight(1f),
            contentAlignment = Alignment.TopCenter
        ) {
            // Drawn before the circle so the circle paints over it. Both are top-centred, so the
            // line starts at the circle's top and runs down behind it to the row's bottom.
            Box(
                modifier = Modifier
                    .width(SmallPadding)
                    .fillMaxHeight(1f)
                    .background(
                        // the line of the last step fades out
                        if (isLast) {
                            // The gradient spans the full box height, going from lineColor at the
                            // top to fully transparent at the row's bottom edge.
                            Brush.verticalGradient(listOf(lineColor, Color.Transparent))
                        } else {
                            SolidColor(lineColor)
                        }
                    )
            )
            Box(
                modifier = Modifier
                    .size(LargePadding)
                    .background(PresentationUtils.colors().accent, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier.size(MediumPadding),
                    tint = PresentationUtils.colors().textPrimary
                )
            }
        }
        Spacer(Modifier.width(PresentationUtils.dimensions().stepGap))
        // The row height follows this column, so this padding also sets how far the connector
        // extends below the text.
        val bottomPadding = if (isLast) {
            PresentationUtils.dimensions().lastStepBottomPadding
        } else {
            PresentationUtils.dimensions().stepBottomPadding
        }
        Column(
            modifier = Modifier.padding(bottom = bottomPadding),
            verticalArrangement = Arrangement.spacedBy(PresentationUtils.dimensions().textSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                modifier = TestTags.tag(Modifier, "timelineStepTitle"),
                color = PresentationUtils.colors().textPrimary,
                style = PresentationUtils.typography().title
            )
            Text(
                text = item.description,
                color = PresentationUtils.colors().textSecondary,
                style = PresentationUtils.typography().body
            )
        }
    }
}

@Composable
fun TrialBenefitsSection(
    chargeDescription: String,
    modifier: Modifier
) {
    // Only the third item's text comes from the caller; the first two items are fixed resources.
    val items = listOf(
        BenefitItem(R.drawable.ic_lock_open, stringResource(R.string.cc_up_front_benefits_1_title_free_trial), stringResource(R.string.cc_up_front_benefits_1_text_free_trial)),
        BenefitItem(R.drawable.ic_bell_outline, stringResource(R.string.cc_up_front_benefits_2_title_free_trial), stringResource(R.string.cc_up_front_benefits_2_text_free_trial)),
        BenefitItem(R.drawable.ic_crown, stringResource(R.string.cc_up_front_benefits_3_title_free_trial), chargeDescription)
    )
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        // With three items lastIndex is 2, so only the third step gets the fading line and the
        // last-step padding.
        items.forEachIndexed { index, it ->
            TimelineStep(item = it, isLast = index == items.lastIndex)
        }
    }
}
