package talmerex

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.entity.CollectionEntity
import app.functions4.CourseDataStore
import app.navigation5.CoursePlayback
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx3.await
import org.koin.compose.koinInject
import org.quasania.android.R
import org.quasania.android.cache.db.AppDatabase

/**
 * The collection lander: the collection of [TalmeRexFragmentArgs.collectionId] as the content store
 * holds it, its title and description, then its items in position order, each with the title of
 * its stored content (a moment's under the moment's label) and its caption; a session plays when
 * tapped. The compiled form of this screen (TalmeRexContentLambda over
 * app.collection.ui.CollectionScreen and TalmeRexViewModel) is another version's and is not built.
 */
@Composable
fun TalmeRexContent(args: TalmeRexFragmentArgs) {
    val collectionDao = koinInject<AppDatabase>().collectionDao()
    val courseStore = koinInject<CourseDataStore>()
    val playback = koinInject<CoursePlayback>()
    val moment = stringResource(R.string.moment)
    val collection by produceState<Pair<CollectionEntity, Map<String, String?>>?>(null, args.collectionId) {
        combine(collectionDao.observeCollections(), collectionDao.observeCollectionItems()) { collections, items ->
            collections.firstOrNull { it.id == args.collectionId }?.copy(items = items.filter { it.collectionId == args.collectionId })
        }.collect { found ->
            val titles = found?.let { courseStore.getCoursesByIds(it.items.map { item -> item.id }).await() }
            value = found?.let { it to titles.orEmpty().associate { course -> course.id to (course.title ?: moment.takeIf { course.isMoment }) } }
        }
    }
    AppTheme {
        val (item, titles) = collection ?: return@AppTheme
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(item.title, style = typography.headline, color = colors.textPrimary)
            if (item.description.isNotBlank()) {
                Text(item.description, style = typography.body, color = colors.textSecondary)
            }
            item.items.forEach { entry ->
                Text(titles[entry.id] ?: entry.id, modifier = Modifier.padding(top = 12.dp).clickable { playback.play(entry.id, null, args.source) }, style = typography.subtitle, color = colors.textPrimary)
                Text(entry.caption, style = typography.body, color = colors.textSecondary)
            }
        }
    }
}
