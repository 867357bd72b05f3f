/*
 * Acts as a single-argument function whose behaviour is chosen once, at construction, by
 * progressType. Most branches cast the input to a List or Optional2 and map it through one of the
 * repository's mappers. Others build reactive streams from repository lookups, and branches 9 and
 * 10 produce work that resets or records play progress for a bookmark. Branches 1, 8, 15 and 20
 * chain further ProgressFunctionWrapper or ProgressFunctionAdapter instances built with their own
 * codes, so those codes must match the branches in those classes. Each branch casts its input
 * without checking it first, so the caller must supply the type that branch expects.
 */
package app.functions4

import app.action2.SwitchFunction
import app.actions.ContentLambda
import adapters.FunctionAdapter
import api.ApiCalls
import app.bookmark3.BookmarkItem
import app.bookmark3.CourseBookmark
import app.bookmark2.BookmarkedItem
import app.bookmark2.ClipWithCourse
import content.ContentType
import course2.CourseModel
import course2.DailyDetails
import errors.ErrorHandler
import io.reactivex.rxjava3.core.Flowable as g_2
import io.reactivex.rxjava3.core.Single as v_2
import app.graphql.MarkAsPlayedMutation
import app.graphql.ResetContentMutation
import helpers.RxHelpers
import app.lambdas2.SwitchLambda
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import partial.PartialCourse
import played.ProgressResultHandler
import played.UpdateProgressTask
import schema.PlayedContentType
import schema.ResetContentType
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs one of several repository lookups and mappings, selected by [progressType].
 */
@Suppress("UNCHECKED_CAST")
class ProgressMapper(
    val repository: CourseRepository,
    val progressType: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (progressType) {
            // Only a Success is unwrapped and its value treated as a course id String; any other
            // Optional2 goes to g_2.A(Empty) without touching the repository.
            0 -> {
                val optional = p1 as Optional2<*>
                if (optional is Success<*>) {
                    repository.observeCourse(optional.getOrThrow() as String)
                } else {
                    g_2.A(Empty)
                }
            }
            // A clip is looked up by its course's id as a one-element list, so the stream tracks
            // just that course. Each emission then passes through two wrappers: code 6 casts the
            // SwitchLambda result to ClipWithCourse, and code 8 casts the SwitchFunction result to
            // Optional2. Because of `as?`, a present value that is not a ClipWithCourse takes the
            // same Empty path as a missing one.
            1 -> {
                val clipOp = p1 as Optional2<*>
                val clip = clipOp.orNull() as? ClipWithCourse
                if (clip == null) {
                    g_2.A(Empty)
                } else {
                    val course = clip.courseModel
                    val courses = repository.observeCourses(listOf(course.id))
                    val updated = courses.map(ProgressFunctionWrapper(SwitchLambda(8, clip, course), 6))
                    updated.map(ProgressFunctionWrapper(SwitchFunction(5), 8))
                }
            }
            2 -> {
                val courseIds = p1 as List<String>
                repository.observeCourses(courseIds).t()
            }
            // Branches 3 and 4 run the same code.
            3 -> {
                val items = p1 as List<Any>
                repository.listMapper.mapList(items)
            }
            4 -> {
                val items = p1 as List<Any>
                repository.listMapper.mapList(items)
            }
            // Branches 5, 12, 13 and 21 are identical. Empty gives Empty. A present value is
            // mapped, and a null mapping also gives Empty, so Success is returned only for a
            // non-null course.
            5 -> {
                val optional = p1 as Optional2<*>
                if (optional !is Empty) {
                    val course = repository.courseMapper.map(optional.getOrThrow())
                    if (course != null) {
                        // The return exits invoke at once with the Success, so the Empty after
                        // this block is reached only on the two failing paths.
                        return Success(course)
                    }
                }
                Empty
            }
            6 -> {
                val items = p1 as List<Any>
                repository.courseMapper.mapList(items)
            }
            7 -> {
                val items = p1 as List<Any>
                repository.bookmarkMapper.mapList(items)
            }
            // Non-clip items are dropped before the lookup. Ids are collected in clip order, so
            // two clips from one course put the same id in the list twice. The resulting stream is
            // mapped with code 11, which casts the ContentLambda result to List.
            8 -> {
                val content = p1 as List<BookmarkedItem>
                val clips = content.mapNotNull { it as? ClipWithCourse }
                val courseIds = clips.map { it.courseModel.id }
                val courses = repository.observeCourses(courseIds).t()
                courses.map(ProgressFunctionWrapper(ContentLambda(13, clips), 11))
            }
            // The content type is chosen in a fixed order. A CourseBookmark whose course is daily
            // counts as Daily even when it is also a moment. Other CourseBookmarks are Moment or
            // Course, and every other bookmark is Clip.
            9 -> {
                val bookmark = (p1 as Optional2<*>).orNull() as BookmarkItem?
                if (bookmark == null) {
                    io.reactivex.rxjava3.core.Completable.complete()
                } else {
                    val contentType = if (bookmark is CourseBookmark) {
                        val course = bookmark.course
                        when {
                            course.dailyDetails.isDaily -> ContentType.Daily
                            course.isMoment -> ContentType.Moment
                            else -> ContentType.Course
                        }
                    } else {
                        ContentType.Clip
                    }
                    val progressRepository = repository.progressRepository
                    val hash = bookmark.hash
                    // With variant 0 the reset runs as an UpdateProgressTask whose last argument
                    // is 1. Any other variant sends a ResetContentMutation through the client,
                    // wrapped in error handling labelled "markAsUnplayed".
                    when (progressRepository.variant) {
                        0 -> eh.a.b0(EmptyCoroutineContext, UpdateProgressTask(progressRepository, hash, contentType, null, 1))
                        else -> {
                            // The when covers all four ContentType cases, mapping each one to the
                            // ResetContentType of the same name.
                            val type = when (contentType) {
                                ContentType.Course -> ResetContentType.course
                                ContentType.Clip -> ResetContentType.clip
                                ContentType.Daily -> ResetContentType.daily
                                ContentType.Moment -> ResetContentType.moment
                            }
                            val request = ApiCalls.applyErrorHandling(
                                p5.a.H((progressRepository.client as gh.a).a(ResetContentMutation(hash, type))),
                                progressRepository.errorHandler as ErrorHandler,
                                "markAsUnplayed"
                            )
                            val io = io.reactivex.rxjava3.schedulers.Schedulers.io()
                            val scheduled = request.f(io).j(io)
                            // The response is mapped by ProgressResultHandler with flag 0 and then
                            // handed to RxHelpers.ignoreElement, so callers see only the stream's
                            // completion or error.
                            val handler = FunctionAdapter(9, ProgressResultHandler(progressRepository, 0))
                            RxHelpers.ignoreElement(scheduled.map(handler), "ignoreElement(...)")
                        }
                    }
                }
            }
            // Mirrors branch 9 but records content as played. The differences are task flag 0,
            // PlayedContentType, MarkAsPlayedMutation, the "markAsPlayed" label, adapter code 10
            // and handler flag 1.
            10 -> {
                // A missing bookmark yields io.reactivex.rxjava3.core.Completable.complete() without touching the repository.
                val bookmark = (p1 as Optional2<*>).orNull() as BookmarkItem?
                if (bookmark == null) {
                    io.reactivex.rxjava3.core.Completable.complete()
                } else {
                    val contentType = if (bookmark is CourseBookmark) {
                        val course = bookmark.course
                        when {
                            course.dailyDetails.isDaily -> ContentType.Daily
                            course.isMoment -> ContentType.Moment
                            else -> ContentType.Course
                        }
                    } else {
                        ContentType.Clip
                    }
                    val progressRepository = repository.progressRepository
                    val hash = bookmark.hash
                    when (progressRepository.variant) {
                        0 -> eh.a.b0(EmptyCoroutineContext, UpdateProgressTask(progressRepository, hash, contentType, null, 0))
                        else -> {
                            val type = when (contentType) {
                                ContentType.Course -> PlayedContentType.course
                                ContentType.Clip -> PlayedContentType.clip
                                ContentType.Daily -> PlayedContentType.daily
                                ContentType.Moment -> PlayedContentType.moment
                            }
                            val request = ApiCalls.applyErrorHandling(
                                p5.a.H((progressRepository.client as gh.a).a(MarkAsPlayedMutation(hash, type))),
                                progressRepository.errorHandler as ErrorHandler,
                                "markAsPlayed"
                            )
                            val io = io.reactivex.rxjava3.schedulers.Schedulers.io()
                            val scheduled = request.f(io).j(io)
                            val handler = FunctionAdapter(10, ProgressResultHandler(progressRepository, 1))
                            RxHelpers.ignoreElement(scheduled.map(handler), "ignoreElement(...)")
                        }
                    }
                }
            }
            // Branches 11, 14 and 22 repeat the list mapping of branch 6.
            11 -> {
                val items = p1 as List<Any>
                repository.courseMapper.mapList(items)
            }
            12 -> {
                val optional = p1 as Optional2<*>
                if (optional !is Empty) {
                    val course = repository.courseMapper.map(optional.getOrThrow())
                    if (course != null) {
                        return Success(course)
                    }
                }
                Empty
            }
            13 -> {
                val optional = p1 as Optional2<*>
                if (optional !is Empty) {
                    val course = repository.courseMapper.map(optional.getOrThrow())
                    if (course != null) {
                        return Success(course)
                    }
                }
                Empty
            }
            14 -> {
                val items = p1 as List<Any>
                repository.courseMapper.mapList(items)
            }
            // Empty input yields v_2.e(Empty) at once. Otherwise the PartialCourse id is looked up
            // alone, `.s` is given an empty list, and results pass through ProgressFunctionAdapter
            // code 3 with SwitchFunction(8).
            15 -> {
                val partialCourseOpt = p1 as Optional2<*>
                if (partialCourseOpt is Empty) {
                    v_2.e(Empty)
                } else {
                    val courseIds = listOf((partialCourseOpt.getOrThrow() as PartialCourse).id)
                    val courses = repository.observeCourses(courseIds).s(emptyList<Any>())
                    courses.map(ProgressFunctionAdapter(SwitchFunction(8), 3))
                }
            }
            // The value inside the Optional2 is used directly as the only id, with no Empty check
            // first.
            16 -> {
                val optional = p1 as Optional2<*>
                repository.courseDao.observeByIds(listOf(optional.getOrThrow()))
            }
            // Empty falls back to repository.observeDefault(). Otherwise the mapped value must be
            // a CourseModel, or the cast throws. Every other daily-details field and every other
            // course field is copied over unchanged.
            17 -> {
                val optional = p1 as Optional2<*>
                if (optional is Empty) {
                    repository.observeDefault()
                } else {
                    val course = repository.courseMapper.map(optional.getOrThrow()) as CourseModel
                    val details = course.dailyDetails
                    // Same daily details, flagged as downloaded
                    val downloadedCourse = course.copy(
                        dailyDetails = DailyDetails(
                            details.isDaily,
                            details.remoteUri,
                            details.trackUri,
                            details.durationMillis,
                            true,
                            details.extensionPositionInMillis
                        )
                    )
                    g_2.A(Success(downloadedCourse))
                }
            }
            18 -> {
                val items = p1 as List<Any>
                repository.collectionMapper.mapList(items)
            }
            19 -> {
                val items = p1 as List<Any>
                repository.itemMapper.mapList(items)
            }
            // The same id is looked up in both the course store and the clip store, and the two
            // streams are merged by g_2.i with ProgressCombiner(0) through adapter code 2.
            20 -> {
                val resolvedId = p1 as String
                val courses = repository.courseStore.findById(resolvedId).m()
                val clips = repository.clipStore.findById(resolvedId).m()
                g_2.i(courses, clips, ProgressFunctionAdapter(ProgressCombiner(0), 2))
            }
            21 -> {
                val optional = p1 as Optional2<*>
                if (optional !is Empty) {
                    val course = repository.courseMapper.map(optional.getOrThrow())
                    if (course != null) {
                        return Success(course)
                    }
                }
                Empty
            }
            22 -> {
                val items = p1 as List<Any>
                repository.courseMapper.mapList(items)
            }
            else -> {
                // Covers codes 23 and up and any negative code. The input must hold a BookmarkItem
                // or nothing; a missing bookmark or a null mapping both give Empty.
                val bookmark = (p1 as Optional2<*>).orNull() as BookmarkItem?
                if (bookmark != null) {
                    val result = repository.bookmarkMapper.map(bookmark)
                    if (result != null) {
                        return Success(result)
                    }
                }
                Empty
            }
        }
    }
}
