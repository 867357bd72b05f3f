/*
 * Draws a card that shows teachers as packed bubbles, followed by either a row of teacher chips or
 * an empty-state message. TeacherChart stacks ChartHeader, TeacherBubbleLayout and one of the two
 * lower sections, choosing chips only when some teacher has hours above zero. TeacherBubbleLayout
 * computes bubble positions once for each distinct teacher list, using a seeded force simulation
 * in a 310 by 220 coordinate space, and passes the result to BubbleCanvas. The only saved UI state
 * is the header's menu-open flag.
 */
package app.teachers.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppPalette
import app.theme.LocalColors
import org.quasania.android.R
import app.async.ChartOptionsMenu
import app.theme.AppTheme
import app.ui.actions2.ButtonSize
import app.ui.actions2.ButtonStyle
import app.ui.actions2.ButtonVariant
import app.ui.actions2.IconButton
import app.theme.LocalDimensions
import app.theme.LocalTypography
import xr.clickableWithTestId
import xr.testId
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.random.Random

@Composable
fun TeacherChart(
    viewItem: ChartTeachersViewItem,
    onHeaderAction: () -> Unit,
    onHeaderLinkClick: () -> Unit,
    onEmptyStateAction: () -> Unit,
    onTeacherClick: (Teacher) -> Unit,
    onTeacherInfo: (Teacher) -> Unit,
) {
    val teachers = viewItem.teachers
    val isDark = isSystemInDarkTheme()
    // Chooses between chips and empty-state labels; an empty list gives false, so it shows the
    // empty state.
    val hasSessions = teachers.any { it.hours > 0 }
    val dimensions = LocalDimensions.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testId("chartTeachers")
            .clip(RoundedCornerShape(dimensions.cornerRadius))
            .background(LocalColors.current.cardBackground, RoundedCornerShape(dimensions.cornerRadius))
            .border(dimensions.borderWidth, LocalColors.current.cardBorder, RoundedCornerShape(dimensions.cornerRadius)),
    ) {
        ChartHeader(
            title = viewItem.title,
            subtitle = viewItem.subtitle,
            onHeaderAction = onHeaderAction,
            onHeaderLinkClick = onHeaderLinkClick,
        )

        // The bubble layout is composed in both branches; an empty teacher list gives it no
        // bubbles to draw.
        TeacherBubbleLayout(
            modifier = Modifier
                .testId("teacherCirclePack")
                .padding(vertical = dimensions.sectionSpacing)
                .align(Alignment.CenterHorizontally),
            teachers = teachers,
            onTeacherClick = onTeacherClick,
        )

        if (hasSessions) {
            // The dark-theme flag is passed as the highlighted argument, so chip rows are centred
            // in dark theme and start-aligned in light theme.
            TeacherCircles(teachers, isDark, onTeacherInfo)
        } else {
            // The empty-state message becomes the plain title, and the action label becomes the
            // clickable link.
            ChartLabels(viewItem.emptyStateMessage, viewItem.emptyStateActionLabel, onEmptyStateAction)
        }
    }
}

/**
 * Shows each text only when it is non-null; if both are null, only the padded empty column
 * remains.
 */
@Composable
fun ChartLabels(
    title: String?,
    subtitle: String?,
    onExploreClick: () -> Unit,
) {
    val dimensions = LocalDimensions.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimensions.contentPadding, end = dimensions.contentPadding, bottom = dimensions.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (title != null) {
            Text(
                title,
                color = LocalColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.body,
            )
        }
        if (subtitle != null) {
            // Only the subtitle is tappable; it calls onExploreClick.
            Text(
                subtitle,
                modifier = Modifier.clickableWithTestId("exploreLink", onClick = onExploreClick),
                color = LocalColors.current.textLink,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.link,
            )
        }
    }
}

@Composable
fun ChartHeader(
    title: String,
    subtitle: String,
    onHeaderAction: () -> Unit,
    onHeaderLinkClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme.spacing.xl, top = AppTheme.spacing.sm, end = AppTheme.spacing.sm),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column the width the menu button does not use, so long titles
        // are cut with an ellipsis instead of pushing the button out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = AppTheme.spacing.md, bottom = AppTheme.spacing.lg),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xs),
        ) {
            Text(
                text = title,
                modifier = Modifier.testId("chartTitle"),
                color = AppTheme.colors.textHeading,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.title1,
            )
            Spacer(Modifier.height(AppTheme.spacing.xs))
            Text(
                text = subtitle,
                modifier = Modifier.testId("chartDescription"),
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption,
            )
        }
        Box(contentAlignment = Alignment.TopEnd) {
            // rememberSaveable keeps the open state of the menu across configuration changes.
            val menuExpanded = rememberSaveable { mutableStateOf(false) }
            IconButton(
                Modifier.padding(end = AppTheme.spacing.sm).testId("chartMoreOption"),
                painterResource(R.drawable.ic_three_dots_horizontal),
                {
                    // The link callback runs on every tap before the menu opens; onHeaderAction
                    // runs only from the menu's action.
                    onHeaderLinkClick()
                    menuExpanded.value = true
                },
                ButtonStyle.XL,
                ButtonSize.Medium,
                ButtonVariant.Ghost,
            )
            ChartOptionsMenu(
                expanded = menuExpanded.value,
                onDismiss = { menuExpanded.value = false },
                onAction = onHeaderAction,
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TeacherCircles(
    teachers: ArrayList<Teacher>,
    highlighted: Boolean,
    onTeacherClick: (Teacher) -> Unit,
) {
    val dimensions = LocalDimensions.current
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimensions.contentPadding, end = dimensions.contentPadding, bottom = dimensions.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(
            dimensions.cornerRadius,
            if (highlighted) Alignment.CenterHorizontally else Alignment.Start,
        ),
        verticalArrangement = Arrangement.spacedBy(dimensions.cornerRadius),
    ) {
        // Each chip's click passes its own teacher to the shared callback.
        teachers.forEach { teacher ->
            TeacherChip(teacher = teacher, onClick = { onTeacherClick(teacher) })
        }
    }
}

/**
 * Fallback radii for teachers with no hours, picked by list position; indices above 4 are clamped,
 * so the sixth teacher and every later one get 48.
 */
val bubbleSizes = floatArrayOf(56f, 40f, 68f, 34f, 48f)

@Composable
fun TeacherBubbleLayout(
    modifier: Modifier,
    teachers: ArrayList<Teacher>,
    onTeacherClick: (Teacher) -> Unit,
) {
    // remember compares keys with equals, so the packing is recomputed only when the list contents
    // change.
    val bubbles = remember(teachers) {
        if (teachers.isEmpty()) return@remember emptyList<PackedCircle>()

        // Map hours to radius: 28–72
        val activeTeachers = teachers.filter { it.hours > 0 }
        // Stays 0 when no teacher is active, which sends every teacher to the fallback sizes.
        val maxHours = activeTeachers.maxOfOrNull { it.hours } ?: 0
        val radii = teachers.mapIndexed { i, t ->
            if (t.hours > 0 && maxHours > 0) {
                // Radius grows linearly with hours: 5 of a maximum of 10 gives frac 0.5 and radius
                // 28 + 22 = 50, and the busiest teacher gets 72.
                val frac = t.hours.toFloat() / maxHours
                28f + frac * 44f
            } else {
                bubbleSizes[i.coerceIn(0, 4)]
            }
        }

        // Seeded by the list so the layout is stable for the same teachers
        val rng = Random(teachers.hashCode())
        // Every circle starts near the centre (155, 110) with up to ±5 of jitter on each axis;
        // without the jitter, coincident circles would have dx and dy of 0 and the repulsion could
        // never separate them.
        val circles = radii.mapIndexed { i, r ->
            CircleState(i, 155f + (rng.nextFloat() - 0.5f) * 10f, 110f + (rng.nextFloat() - 0.5f) * 10f, r, teachers[i].hours > 0)
        }

        // Simple force simulation: attract to center + repel from neighbors
        repeat(300) {
            // Damping factor applied to velocity after each step, so motion settles over the 300
            // iterations.
            val decay = 0.65f

            // The vertical pull (0.028) is stronger than the horizontal pull (0.008), so the
            // cluster spreads wider than it is tall, like the 310 by 220 box.
            circles.forEach { n ->
                n.velocityX += (155f - n.posX) * 0.008f
                n.velocityY += (110f - n.posY) * 0.028f
            }

            for (i in circles.indices) {
                for (j in i + 1 until circles.size) {
                    val a = circles[i]
                    val b = circles[j]
                    val dx = b.posX - a.posX
                    val dy = b.posY - a.posY
                    // The floor keeps the push division finite when two centres coincide.
                    val dist = sqrt(dx * dx + dy * dy).coerceAtLeast(0.001f)
                    // Circles are kept 8 units apart edge to edge.
                    val minDist = a.radius + b.radius + 8f
                    if (dist < minDist) {
                        // Each circle takes half the overlap: radii 30 and 40 give minDist 78; at
                        // dist 60 along x, push is 18 / 60 × 0.5 = 0.15, so each velocity changes
                        // by 9 and the gap closes by 18.
                        val push = (minDist - dist) / dist * 0.5f
                        a.velocityX -= dx * push; a.velocityY -= dy * push
                        b.velocityX += dx * push; b.velocityY += dy * push
                    }
                }
            }

            // Velocities are damped before positions move, so each step moves a circle by 0.65 of
            // its accumulated velocity.
            circles.forEach { n ->
                n.velocityX *= decay; n.velocityY *= decay
                n.posX += n.velocityX; n.posY += n.velocityY
            }
        }

        if (circles.isEmpty()) return@remember emptyList<PackedCircle>()
        val padding = 6f
        // Computes the bounding box of all circle edges, not just their centres.
        var minX = Float.MAX_VALUE; var minY = Float.MAX_VALUE
        var maxX = Float.NEGATIVE_INFINITY; var maxY = Float.NEGATIVE_INFINITY
        circles.forEach { n ->
            minX = min(minX, n.posX - n.radius); minY = min(minY, n.posY - n.radius)
            maxX = max(maxX, n.posX + n.radius); maxY = max(maxY, n.posY + n.radius)
        }
        // Usable area after 6 units of padding on each side: 298 by 208.
        val bw = 310f - padding * 2; val bh = 220f - padding * 2
        // Capped at 1, so the layout only ever shrinks: a cluster 400 wide and 150 tall gives
        // min(298 / 400, 208 / 150) = 0.745.
        val scale = min(1f, min(bw / (maxX - minX), bh / (maxY - minY)))
        // Centre of the bounding box; each circle is shifted so this point lands on the box centre
        // (155, 110), and its position and radius are scaled by the same factor.
        val cx1 = (minX + maxX) / 2; val cy1 = (minY + maxY) / 2
        circles.map { n ->
            PackedCircle(n.index, 155f + (n.posX - cx1) * scale, 110f + (n.posY - cy1) * scale, n.radius * scale, n.active)
        }
    }

    val density = LocalDensity.current
    val tint = LocalColors.current.accent
    val background = AppPalette.chartBackground
    val fill = Color(0xFFE1DCEC)
    // The fixed 310 by 220 size matches the coordinate space the packing above uses.
    BoxWithConstraints(modifier = modifier.width(310.dp).height(220.dp)) {
        BubbleCanvas(
            bubbles = bubbles,
            teachers = teachers,
            tint = tint,
            density = density,
            onTeacherClick = onTeacherClick,
            fill = fill,
            background = background,
        )
    }
}
