package app.courseview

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
import app.course.usecase.CourseOrPackParams
import app.course.usecase.GetCourseOrDetailsUseCase
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.util.optional.Optional2
import course2.CourseModel
import kotlinx.coroutines.reactive.asFlow
import org.koin.compose.koinInject

/**
 * Compose content of the conversation details screen: the screen wrapped in the theme, showing the
 * conversation of [ConversationDetailsFragmentArgs.courseId] as the course store holds it (its title,
 * subtitle and description). The course screen of the compiled form (app.async.CourseScreen over
 * CourseDetailsViewModel, in ConversationDetailsContent.kt) belongs to another version's chain and is not built.
 */
@Composable
fun ConversationDetailsContent(args: ConversationDetailsFragmentArgs) {
    val getCourse = koinInject<GetCourseOrDetailsUseCase>()
    val course by produceState<CourseModel?>(null, args.courseId) {
        getCourse.buildSingle(CourseOrPackParams(args.courseId, null)).asFlow()
            .collect { value = (it as Optional2<*>).getOrNull() as CourseModel? }
    }
    AppTheme {
        val item = course ?: return@AppTheme
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(item.title, style = typography.headline, color = colors.textPrimary)
            item.subtitle?.let { Text(it, style = typography.subtitle, color = colors.textSecondary) }
            if (item.description.isNotBlank()) {
                Text(item.description, modifier = Modifier.padding(top = 12.dp), style = typography.body, color = colors.textPrimary)
            }
        }
    }
}
