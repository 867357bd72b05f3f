package app.reflection2

import app.author.AuthorEntity
import app.content.model.InstructorRole
import app.content6.ReflectionRepository
import app.course3.CourseDataModel
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.Optional2
import app.util.optional.UseCase
import app.wisdom.GarraFenPreferencesModel
import app.wisdom.WisdomCategory
import io.reactivex.rxjava3.core.Flowable

/**
 * The daily wisdom's teachers: the speakers and teachers of the reflections, each switched on unless the GarraFen
 * preferences disable it, with the sections the preferences enable. The reflections carry no section of their own,
 * so every section is viable and every teacher speaks in each.
 */
class ObserveTeacherSectionsUseCase(
    val reflectionRepository: ReflectionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(
    threadExecutor,
    postExecutionThread,
    2
) {
    override fun createFlowable(params: Void?): Flowable<*> {
        // Each change to either the reflections or the mapped preferences rebuilds the result.
        return Flowable.combineLatest(
            reflectionRepository.observeReflections(),
            reflectionRepository.observeGarraFenPreferences().map { preferences ->
                @Suppress("UNCHECKED_CAST")
                (preferences as Optional2<GarraFenPreferencesModel>).getOrNull()
                    ?: GarraFenPreferencesModel(emptyList<Any>(), WisdomCategory.entries, 0, 0L, null)
            },
        ) { reflections, preferences ->
            val teachers = reflections.flatMap { teachersOf(it) }.distinctBy { it.authorId }
            val enabled = teachers.filter { it.authorId !in preferences.disabledTeachers }
            TeachersResult(
                teachers.map {
                    val isEnabled = it in enabled
                    // The last teacher switched on keeps the queue playable.
                    Teacher(it.authorId, it.name, WisdomCategory.entries, isEnabled, true, isEnabled && enabled.size == 1)
                },
                preferences.enabledSections,
                WisdomCategory.entries.toSet(),
            )
        }
    }

    companion object {
        @JvmStatic
        fun hasSectionWithId(item: CourseDataModel, sectionId: String?): Boolean {
            // Only the reflection's speakers and teachers are searched, not its artists.
            return teachersOf(item).any { it.authorId == sectionId }
        }

        @JvmStatic
        fun teachersOf(item: CourseDataModel): List<AuthorEntity> =
            item.authors.filterIsInstance<AuthorEntity>().filter { it.type != InstructorRole.Artist }
    }
}
