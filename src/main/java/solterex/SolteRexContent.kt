package solterex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content2.ContentItem
import app.meditation.usecase.LoadAllCoursesUseCase
import app.solterex.SolteRexFragmentArgs
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.util.optional.Optional2
import kotlinx.coroutines.reactive.asFlow
import org.koin.compose.koinInject

/**
 * The pack screen (the pack container): the pack of [SolteRexFragmentArgs.packId] as the pack store
 * holds it once the content is loaded, its title and description, then its courses in pack order.
 */
@Composable
fun SolteRexContent(args: SolteRexFragmentArgs) {
    val getPackById = koinInject<LoadAllCoursesUseCase>()
    val pack by produceState<ContentItem?>(null, args.packId) {
        getPackById.buildSingle(args.packId).asFlow().collect { value = (it as Optional2<*>).getOrNull() as ContentItem? }
    }
    AppTheme {
        val item = pack ?: return@AppTheme
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(item.title.orEmpty(), style = typography.headline, color = colors.textPrimary)
            if (item.description.isNotBlank()) {
                Text(item.description, style = typography.body, color = colors.textSecondary)
            }
            item.courses.forEach { course ->
                Text(
                    course.title.orEmpty(),
                    modifier = Modifier.padding(top = 12.dp),
                    style = typography.subtitle,
                    color = if (course.isFinished) colors.textTertiary else colors.textPrimary,
                )
            }
        }
    }
}
