package org.quasania.android.host

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.author.AuthorDetailsEntity
import app.author.AuthorRelationEntity
import app.content.model.InstructorRole
import app.content2.ContentDataModel
import app.content2.ItemRepository
import app.functions4.CourseDataStore
import org.koin.core.context.GlobalContext

/** Stores the teachers Maya Linden (au1) and Tom Reyes (au2), and the courses c1 spoken by au1 and c2 by au2. */
fun storeCoursesOfTwoTeachers() {
    val koin = GlobalContext.get()
    koin.get<ItemRepository>().addItems(
        ContentDataModel(
            emptyList(), listOf(AuthorDetailsEntity("au1", "Maya Linden", null, null, null), AuthorDetailsEntity("au2", "Tom Reyes", null, null, null)),
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
        ),
        emptyList()
    ).blockingAwait()
    koin.get<CourseDataStore>().observeCourseList(listOf("c1" to "au1", "c2" to "au2").map { (id, author) ->
        testCourse(id).copy(authorRelations = listOf(AuthorRelationEntity(author, id, InstructorRole.Speaker, 0)))
    }).blockingFirst()
}

/** The switchable rows (a teacher's checkbox row) under [view], measured as [texts] does: each row's text and whether it is on. */
fun toggles(view: View?): Map<String, Boolean> = when (view) {
    is ViewRootForTest -> view.run { measureAndLayoutForTest(); toggles(semanticsOwner.rootSemanticsNode) }
    is ViewGroup -> (0 until view.childCount).map { toggles(view.getChildAt(it)) }.fold(emptyMap()) { a, b -> a + b }
    else -> emptyMap()
}

private fun toggles(node: SemanticsNode): Map<String, Boolean> =
    node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { state ->
        mapOf(node.config[SemanticsProperties.Text].joinToString { it.text } to (state == ToggleableState.On))
    } ?: node.children.map(::toggles).fold(emptyMap()) { a, b -> a + b }
