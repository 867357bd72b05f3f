/*
 * Builds a live stream of one author's content joined with that author's courses, keyed by an
 * author id string. Content from the content DAO goes through two ContentSyncStep stages, and
 * courses from the course DAO go through the course mapper. Each branch drops consecutive repeats
 * before the two are combined.
 */
package course3

import app.cache2.FunctionAdapter4
import app.maintenance.CtaComposeLambda
import app.content2.ContentSyncStep
import app.content2.PackContentRepository
import app.functions4.CourseRepository
import app.functions4.ProgressFunctionWrapper
import app.threading.ThreadExecutor
import app.fitness2.LambdaAdapter
import reactive.DataStream
import app.scheduling.SchedulerProvider
import streamops.MappedStream
import app.util.optional.UseCase

class GetAuthorContentUseCase(
    @JvmField val courseRepository: CourseRepository,
    @JvmField val contentRepository: PackContentRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 3) {

    // Combines the author's synced content with the author's courses
    override fun buildStream(params: Any): DataStream {
        // params must be a String; anything else throws ClassCastException here, before any stream
        // is built.
        val id = params as String
        val contentRepository = this.contentRepository
        val authorContent = contentRepository.contentDao.observeAuthorContent(id)
        val firstStep = ContentSyncStep(contentRepository, 4)
        val syncedContent = authorContent.mapWith(FunctionAdapter4(25, firstStep))
        val secondStep = ContentSyncStep(contentRepository, 5)
        val secondAdapter = FunctionAdapter4(26, secondStep)
        val content = MappedStream(syncedContent, secondAdapter, 0).distinctUntilChanged()
        val courseRepository = this.courseRepository
        val authorCourses = courseRepository.courseDao.observeAuthorCourses(id)
        val toModels = ProgressFunctionWrapper(courseRepository.mapper::mapToModels, 10)
        val courses = MappedStream(authorCourses, toModels, 0).distinctUntilChanged()
        val combiner = CtaComposeLambda(5, 0.toByte())
        // combineLatest emits only after both branches have produced a value, then again whenever
        // either changes; the trailing distinctUntilChanged suppresses combined results equal to
        // the previous one.
        return DataStream.combineLatest(content, courses, LambdaAdapter(8, combiner)).distinctUntilChanged()
    }
}
