/*
 * Adapts one Function1 to many callbacks: the kind given at construction decides how the stored
 * receiver and the incoming argument are cast and used. Some kinds map lists through mappers or
 * repositories, and kinds 6 and 8 build combined course or playlist flows from the meditation
 * store. Kind 9 chains a save, and the other consumer kinds log errors, forward events or record a
 * number, returning Unit. A receiver or argument of the wrong type fails its cast with
 * ClassCastException when invoked.
 */
package app.cache2

import app.bookmark3.BookmarkItem
import app.cache.prilera.RecommendationPresenter
import app.channel.ChannelPayload
import app.continuations.EventStore
import app.zenmetro.AuthorsForCoursesKey
import app.zenmetro.MeditationStore
import app.zenmetro.Tagged
import app.events.EventProcessor
import app.listmapping.ListMapper
import app.log.ForestTree
import app.mapper.EntityMapper2
import app.mapping.CourseIdsMapper
import app.navargs.ZenleLorSettingsEvent
import app.navargs.ZenleLorSettingsViewModel
import app.quote.BackgroundTaskCallable
import app.rx.completable.ConsumerCallback
import app.screen.ScreenEvent
import app.screen.ScreenViewModel
import app.util.optional.Optional2
import io.ktor.utils.io.f0_2
import app.device.RxFlowable

/**
 * Of the constructor arguments, only o, kept as the receiver, and kind are kept.
 */
class FunctionAdapter6(i: Int, o: Any?, c: Class<*>, s: String, s1: String, i1: Int, val kind: Int) : Function1<Any?, Any?> {

    private val receiver = o

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 2 make the same call, expanding the argument list on the content store.
            0 -> (receiver as ExpiringContentStore).expandShortcutsAsync(o as List<*>)
            1 -> {
                // Observes the Tagged key and maps each emission with the argument list through
                // CourseAuthorMapper.
                val self = receiver as ExpiringContentStore
                (self.dbCache as MeditationStore).observeKey(Tagged)
                    .map(StoreMapFunction(CourseAuthorMapper(self, o as List<*>), 27))
            }

            2 -> (receiver as ExpiringContentStore).expandShortcutsAsync(o as List<*>)
            // Kinds 3, 5 and 7 all pass the list to the receiver's mapList.
            3 -> (receiver as EntityMapper2).mapList(o as List<*>)
            4 -> (receiver as PackRepository).mapTree(PackMapper(19), o as List<*>)
            5 -> (receiver as EntityMapper2).mapList(o as List<*>)
            6 -> {
                val self = receiver as CourseRepository
                // Bookmarks without a course are dropped and repeats are removed by equals.
                // Bookmarks A, B, A and one with no course give courses A and B, and the ids of A
                // and B.
                val courses = (o as List<BookmarkItem>).mapNotNull { it.toCourse() }.distinct()
                val ids = courses.map { it.id }
                val cRes = self.dbCache as MeditationStore

                val authorsFlow = cRes.observeKey(AuthorsForCoursesKey)
                    .map(CourseMapFunction(CourseIdsMapper(7, ids), 25))

                val taggedFlow = cRes.observeKey(Tagged)
                    .map(CourseMapFunction(ListMapper(courses, 8), 24))

                // Combines the latest author and tagged results into one value per update, then
                // maps it with the original bookmark list o, not the filtered courses.
                val combined = RxFlowable.combineLatest(authorsFlow, taggedFlow, CourseMapFunction(CourseCombiner(courses, 1), 23))
                    .map(CourseMapFunction(ListMapper(o, 9), 20))

                combined

            }

            7 -> (receiver as EntityMapper2).mapList(o as List<*>)
            8 -> {
                // Same pipeline as kind 6, applied to playlists, with PlaylistMapFunction in place
                // of CourseMapFunction.
                val self = receiver as PlaylistRepository2
                val courses = (o as List<BookmarkItem>)
                    .mapNotNull { it.toCourse() }
                    .distinct()
                val ids = courses.map { it.id }

                val cRes = self.dbCache as MeditationStore

                val authorsFlow = cRes.observeKey(AuthorsForCoursesKey)
                    .map(PlaylistMapFunction(CourseIdsMapper(8, ids), 17))

                val taggedFlow = cRes.observeKey(Tagged)
                    .map(PlaylistMapFunction(ListMapper(courses, 12), 23))

                val combined = RxFlowable.combineLatest(authorsFlow, taggedFlow, PlaylistMapFunction(CourseCombiner(courses, 2), 16))
                    .map(PlaylistMapFunction(ListMapper(o, 10), 14))

                combined
            }

            9 -> {
                val self = receiver as RecommendationPresenter
                // The list is saved first; the publisher built from the background task is chained
                // after the save with andThen.
                val authResult = self.repository.save(o as List<*>)
                val task = BackgroundTaskCallable(10, self)
                val publisher = ConsumerCallback(3, task)
                authResult.andThen(publisher)
            }

            10 -> {
                (receiver as ForestTree).errorThrowable(o as Throwable)
                Unit
            }

            11 -> {
                (receiver as ForestTree).errorThrowable(o as Throwable)
                Unit
            }

            12 -> {
                (receiver as ForestTree).errorThrowable(o as Throwable)
                Unit
            }

            13 -> {
                (receiver as ForestTree).errorThrowable(o as Throwable)
                Unit
            }

            14 -> (receiver as f0_2).g(o as ChannelPayload)
            15 -> {
                (receiver as ForestTree).errorThrowable(o as Throwable)
                Unit
            }

            // UI events go straight to the view model, and Unit is returned as for the other
            // consumer kinds.
            16 -> {
                (receiver as ZenleLorSettingsViewModel).onEvent(o as ZenleLorSettingsEvent)
                Unit
            }

            17 -> {
                (receiver as ScreenViewModel).onEvent(o as ScreenEvent)
                Unit
            }

            18 -> {
                (receiver as ForestTree).errorThrowable(o as Throwable)
                Unit
            }

            19 -> {
                (receiver as ForestTree).errorThrowable(o as Throwable)
                Unit
            }

            20 -> {
                (receiver as EventProcessor<Any>).onNext(o as Optional2)
                Unit
            }

            21 -> {
                (receiver as ForestTree).errorThrowable(o as Throwable)
                Unit
            }

            22 -> {
                (receiver as EventProcessor<Any>).onNext(o as List<*>)
                Unit
            }

            23 -> {
                (receiver as ForestTree).errorThrowable(o as Throwable)
                Unit
            }

            24 -> {
                (receiver as EventProcessor<Any>).onNext(o as Map<*, *>)
                Unit
            }

            25 -> {
                (receiver as ForestTree).errorThrowable(o as Throwable)
                Unit
            }

            26 -> {
                (receiver as EventProcessor<Any>).onNext(o as Map<*, *>)
                Unit
            }

            27 -> {
                (receiver as ForestTree).errorThrowable(o as Throwable)
                Unit
            }

            28 -> {
                (receiver as ForestTree).errorThrowable(o as Throwable)
                Unit
            }

            else -> {
                // Any kind not listed above ends up here. The number is truncated to Long, so 3.9
                // is recorded as 3.
                val l = (o as Number).toLong()
                val store = receiver as EventStore
                // Locking on the store orders this record with any other code that synchronizes on
                // the same object.
                synchronized(store) {
                    store.record(l, "events")
                }
                Unit
            }
        }

    }
}
