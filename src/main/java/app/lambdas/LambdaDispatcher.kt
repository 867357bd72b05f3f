/*
 * Implements one Function1 whose behaviour is chosen by the integer kind. Each branch casts the
 * two captured values and the call argument to the types it expects, then runs one small body. The
 * bodies cover category navigation, saving playlist pointers, settings updates, progress and
 * bookmark syncing as Rx completables, raw inserts and updates on work-scheduling tables,
 * experiment enrollment, pinning and unpinning, Compose keyboard and accessibility hooks, and
 * profile loading. The dispatcher keeps no state beyond its three constructor values. Any kind
 * outside 0 to 28 falls into the profile branch.
 */
package app.lambdas

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.credentials.playservices.controllers.ResponseUtils
import app.actions.ContentLambda
import app.analytics.UserAnalyticsTracker
import app.compose.DisposableAction
import app.bookmark2.BookmarkedItem
import app.bookmark3.BookmarkDataModel
import app.bookmark3.BookmarkRepository
import app.cache.koin.StringSerializer
import app.cache.pointer.PointerSaveCallable
import app.cache.pointer.PointerSavedAction
import app.cache.prilera.RecommendationPresenter
import app.cache.prilera.PrileRaModel
import app.cache2.ActionSuspendLambda
import app.cache2.CountUpdateCallable
import app.cache2.ProcessorCallback
import app.cache2.ProgressSyncBlock
import app.category.CategoryType
import app.category.ContentCategory
import app.common.LazyValue
import app.common.ValueTriple
import app.completion.CompletionAction
import app.compose.lambda.CourseAdapter
import app.content.kind.ItemKind
import app.content.kind.PinnedItem
import app.content.kind.ProgramKind
import app.content3.PlaylistUpdateParams
import app.content3.SavePrileRaUseCase
import app.content5.ContentType
import course2.CourseModel
import app.course.details.PlayerMode
import app.credentials.CredentialCallback
import app.credentials.GetCredentialBaseException
import app.dispatch5.DispatchCallable
import app.errors.ErrorReporter
import app.experiment.ExperimentParams
import app.experiment.GetExperimentVariantUseCase
import app.experiment.service.EnrollmentCallback
import app.experiment3.ExperimentRepository
import app.flow.FlatMapSingle
import app.flow3.EventProcessor
import app.graph.GraphClient
import app.graphql.EnrollExperimentMutation
import app.history.ActionTask
import app.bookmark2.BookmarkModel
import app.home.ListenerAdapter
import app.library2.MultiFeatureEffectHandler
import app.meditation.usecase.LoadAllCoursesUseCase
import app.navigation.NavigationEvent
import app.network.ApiCallWrapper
import app.network2.LambdaAdapter
import app.onboarding.screens.ExperimentModel
import app.onboarding.screens.ExperimentVariantModel
import app.onboarding.screens.OnboardingPhase
import app.pinned.CountFactory
import app.pinned.GetPinnedItems
import app.pinned.IntFactory
import app.pinned.ItemIdType
import app.pinned.NotPinned
import app.pinned.Params
import app.pinned.PinnedItemUseCase
import app.pinned.UnpinItemUseCase
import app.pinned.mapping.ResultMapper
import editprofile.EditProfileViewModel
import editprofile.ProfileUiEffect
import app.progress.kind.ProgressKind
import app.rx.RxCompletable
import app.rx.RxSingle
import app.rx.completable.CompletableFunction
import app.rx.completable.CompletableWrapper
import app.rx.completable.EmptyCompletable
import app.rx.single.EmptySource
import app.rxcalls.RxCalls
import app.rxcoroutines.RxCoroutines
import app.schedulers.AppSchedulers
import app.scope.BuildScope
import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope
import app.serialization.PlaybackRecord
import app.serialization.UserProgressModel
import app.settings.SettingToggle
import app.sorting.SortComparator
import app.sqlite.SqlConnection
import app.lambdas.Holder
import app.state.HolderConfig
import app.store.AnimatedFloat
import app.store.IntStateValue
import app.store.MutableStateValue
import app.store.StateValue
import app.timer.view.TalvoVioData
import app.ui.compose6.KeyboardLayoutListener
import app.ui.renew.RenewSubscriptionViewItem
import app.ui.renew.ViewLoaded
import app.util.optional.Optional2
import app.work.WorkData
import app.work.WorkState
import app.work.converters.WorkStateConverter
import app.work.data.WorkDataSerializer
import app.work.model.DependencyEntry
import app.work.model.DependencyStore
import app.work.model.PreferenceEntry
import app.work.model.PreferenceStore
import app.work.model.SystemIdEntry
import app.work.model.SystemIdStore
import app.work.model.WorkNameEntry
import app.work.model.WorkNameStore
import app.work.model.WorkSpecEntry
import app.work.model.WorkSpecStore
import app.work.model.WorkTagEntry
import app.work.model.WorkTagStore
import learning.usecases.UserProgressSyncUseCase
import org.quasania.android.R
import org.quasania.android.cache.workmanager.experiment.EnrollExperimentWorker
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.analytics.UnknownNavigationSource
import org.quasania.presentation.common.models.user.UserViewItem
import org.quasania.presentation.features.editprofile.EditProfileViewItem
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

/** Runs one of several lambda bodies, chosen by [kind], with the two captured values. */
class LambdaDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) :
    Function1<Any?, Any?> {
    /**
     * The result type depends on kind: a model object, a completable, a single, a row count, a
     * disposable or Unit. A caller must know which kind it built before it can use the value. A
     * `return` inside a branch leaves invoke directly with that value.
     */
    override fun invoke(p1: Any?): Any? {
        // The casts are the only check that first, second and p1 fit the chosen kind. A mismatched
        // pairing fails with ClassCastException when invoke runs, not when the dispatcher is
        // built.
        return when (kind) {
            0 -> run {
                val f: Holder = first as Holder
                val c: HolderConfig = second as HolderConfig
                val map = p1 as Map<*, *>
                // The map argument goes into the combined value as it is, next to the captured
                // holder and config.
                Combined(f, map, c)
            }

            // Picks a navigation target from the optional course, the optional category and the
            // player mode. For example, take an intro-pack category with parentId "x" and a
            // non-meditation course whose packId is "p1": v2 becomes "p1", b4 is blanked, and
            // Default("p1", "", source) is dispatched. For a category that is not an intro pack,
            // v2 keeps the pack id from the playback state and b4 keeps the parentId.
            1 -> run {
                val b: EventProcessor = first as MultiFeatureEffectHandler
                val s2 = second as String
                val y = p1 as ValueTriple<*, *, *>
                val a21 = y.first as Optional2<*>
                val b3 = y.second as Optional2<*>
                val c2 = y.third as PlayerMode
                val c = b3.getOrNull() as ContentCategory?
                if (c == null) {
                    // With no category nothing is dispatched, but finish is still called before
                    // the empty source is returned.
                    EventProcessor.finish()
                } else {
                    var b4 = c.parentId
                    val j1 = c.isIntroPack
                    val bModel = a21.getOrNull() as CourseModel?
                    val a3 = c2.playbackState
                    // Starts from the pack id of the current playback state. The intro-pack rules
                    // below may replace it.
                    var v2: String? = a3?.packDetails?.packId
                    val q = bModel?.type
                    // An intro-pack meditation course takes the category's parent id as the pack
                    // id, when there is one.
                    if (j1 && bModel != null && q != null && q.isMeditation()) {
                        if (b4 != null) {
                            v2 = b4
                        }
                    } else if (j1 && bModel != null) {
                        val q1 = bModel.type
                        if (q1 != null && !q1.isMeditation()) {
                            val v1 = bModel.packId
                            if (v1 != null) {
                                v2 = v1
                            } else if (b4 != null) {
                                v2 = b4
                            }
                        }
                    }
                    // The parent id is cleared for intro packs only after it may have served as
                    // the pack-id fallback above.
                    if (j1) {
                        b4 = ""
                    }
                    // Without a pack id no event is dispatched at all. This holds even for
                    // conversations, which do not use v2 in the event itself.
                    if (v2 != null) {
                        val k: NavigationEvent
                        if (c.category == CategoryType.CONVERSATIONS) {
                            // The analytics source falls back to UnknownNavigationSource when the
                            // playback state or its variant is missing.
                            val a4: NavigationSource = a3?.variant?.analyticsSource ?: UnknownNavigationSource
                            k = NavigationEvent.Conversations(s2, a4)
                        } else {
                            val a4: NavigationSource = a3?.variant?.analyticsSource ?: UnknownNavigationSource
                            k = NavigationEvent.Default(v2, b4, a4)
                        }
                        // The callback is installed on the processor before the event is
                        // dispatched.
                        b.setCallback(ProcessorCallback(14, b))
                        b.dispatch(k)
                    }
                    // This finish call runs whether or not an event was dispatched.
                    EventProcessor.finish()
                }
                EmptySource.INSTANCE
            }

            2 -> run {
                // Only the captured view item is used; first and p1 are ignored.
                val h = second as RenewSubscriptionViewItem
                ViewLoaded(h)
            }

            3 -> run {
                // Forwards the captured executor, the captured callback and the incoming exception
                // to the ResponseUtils companion helper, and returns its result.
                ResponseUtils.Companion.`$r8$lambda$Y1y08ow1t71qyW_X_seA_tVzVBA`(
                    first as Executor,
                    second as CredentialCallback,
                    p1 as GetCredentialBaseException
                )
            }

            // Relocates a saved recommendation pointer after a playlist edit. For example, the
            // original items are [A, B, C], the model points at B, and the updated tracks are [A,
            // D, C]. B is no longer present and was at index 1, so the copy is saved against the
            // updated playlist id and track D.
            4 -> run {
                val z = first as PlaylistUpdateParams
                val d1 = (second as SavePrileRaUseCase).prileRaRepository
                val list = p1 as List<*>
                // An empty list saves nothing. Otherwise only the first model in the list is
                // considered.
                if (!list.isNotEmpty()) EmptyCompletable.INSTANCE else {
                    val c = list.first() as PrileRaModel
                    val b2 = z.updatedPlaylist
                    val f = b2.tracks
                    // Already part of the updated playlist: nothing to save
                    if (f.any { it.id == c.contentId }) {
                        return EmptyCompletable.INSTANCE
                    }
                    // Linear search for the model's content id in the original playlist, which
                    // gives its old position.
                    val iterator = z.originalPlaylist.items.iterator()
                    var i2 = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            // A -1 index makes getOrNull return null, so an unknown content id
                            // goes to the fallback at the end of the branch.
                            i2 = -1
                            break
                        }
                        if (iterator.next().id() == c.contentId) {
                            break
                        }
                        i2++
                    }
                    // The track now at the old position is taken as the replacement. If the
                    // updated list is shorter, there is no such track and the fallback applies.
                    val g = b2.tracks.getOrNull(i2)
                    if (g != null) {
                        val a3 = g.id
                        if (a3 != null) {
                            // The copy keeps the model but points it at the updated playlist id
                            // and the replacement track id.
                            val c1 = PrileRaModel.copy(c, b2.id, a3, null, 12)
                            val k = d1 as RecommendationPresenter
                            val i = PointerSaveCallable(k, c1, 1)
                            val b3 = CompletableFunction(i, 0)
                            // The save runs inside the callable. Once it completes,
                            // PointerSavedAction runs with the same presenter and the same copy.
                            return b3.doOnComplete(
                                PointerSavedAction(
                                    k,
                                    c1,
                                    0
                                )
                            )
                        }
                    }
                    // Reached when no replacement track with an id exists; the completable is then
                    // built from the model's own id.
                    val aId = c.id
                    (d1 as RecommendationPresenter).buildCompletable(aId)
                }

            }

            // Writes a copy of the incoming data into the adapter's settings store. The boolean
            // argument is true exactly when a content type was captured, and the type is passed
            // next to it.
            5 -> run {
                val j = first as CourseAdapter
                val g = second as ContentType?
                val b = p1 as TalvoVioData
                // The call's own return value becomes the result of invoke.
                j.settingsStore.update(
                    TalvoVioData.copy(
                        b,
                        0,
                        g != null,
                        g,
                        false,
                        0,
                        null,
                        null,
                        null,
                        4089
                    )
                )
            }

            // Calls the captured two-argument function with the host's id and a value reached from
            // the captured object. The function's result is discarded and Unit is returned.
            6 -> run {
                val function = first as (Any?, Any?) -> Any?
                val y = second as android.support.v4.media.session.y_2
                function((p1 as ViewHost).id, y.z().b)
                Unit
            }

            // Runs the content lambda over the captured list against the build scope. The scope's
            // active flag is set only around that call.
            7 -> run {
                val q2: StateValue = first as MutableStateValue
                val list = second as ArrayList<*>
                val h = p1 as BuildScope
                val y0 = ContentLambda(10, list)
                h.active = true
                y0.invoke(h)
                h.active = false
                q2.value
                Unit
            }

            // Syncs one progress entry. When the optional holds an id, the existing record is
            // updated; when it is empty, a new bookmark model is created under a temporary id.
            8 -> run {
                val a21 = (first as ActionTask).repository
                val c = second as UserProgressModel
                val e = p1 as Optional2<*>
                val s2 = e.getOrNull() as String?
                var a3: RxCompletable
                if (s2 != null) {
                    val d1 = c.finishedAt
                    val c2 = c.progressValue
                    val g1 = c.playerType
                    // Mode 0 wraps a suspend block in a coroutine-backed completable. Any other
                    // mode runs a callable subscribed on the io scheduler.
                    when (a21.mode) {
                        0 -> {
                            // The existing id is passed together with the player type, finish time
                            // and progress value of the captured model.
                            val n6 = ProgressSyncBlock(a21, s2, g1, d1, c2, null)
                            a3 = RxCoroutines.completable(EmptyCoroutineContext, n6)
                        }

                        else -> {
                            val r6 = CountUpdateCallable(a21, s2, g1, d1, c2)
                            val b2 = CompletableFunction(r6, 0)
                            a3 = b2.subscribeOn(AppSchedulers.io)
                        }
                    }
                } else {
                    // A new entry gets an id made of "temp_" followed by a random UUID, so two
                    // calls never share an id.
                    val s3 = "temp_" + UUID.randomUUID()
                    val d1 = c.finishedAt
                    val aId = c.contentId
                    // The progress kind is resolved from the captured progress type.
                    val f = ProgressKind.fromType(c.progressType.type)
                    val c3 = c.progressValue
                    val g1 = c.playerType
                    val d = BookmarkModel(s3, d1, aId, f, c3, g1, null)
                    when (a21.mode) {
                        0 -> {
                            a3 = RxCoroutines.completable(EmptyCoroutineContext, ActionSuspendLambda(1, a21, d, null))
                        }

                        else -> {
                            val q = DispatchCallable(16, a21, d)
                            val b2 = CompletableFunction(q, 0)
                            a3 = b2.subscribeOn(AppSchedulers.io)
                        }
                    }
                }
                a3
            }

            // Inserts the captured entry through the store's insert adapter, using the connection
            // passed in. Kinds 10, 11, 12, 14 and 16 follow the same pattern for their own store
            // and entry types.
            9 -> run {
                val b = first as DependencyStore
                val a3 = second as DependencyEntry
                val a4 = p1 as SqlConnection
                b.insertAdapter.insert(a4, a3)
                Unit
            }

            10 -> run {
                val d = first as PreferenceStore
                val c = second as PreferenceEntry
                val a3 = p1 as SqlConnection
                d.insertAdapter.insert(a3, c)
                Unit
            }

            11 -> run {
                val h = first as SystemIdStore
                val f = second as SystemIdEntry
                val a3 = p1 as SqlConnection
                h.insertAdapter.insert(a3, f)
                Unit
            }

            12 -> run {
                val k = first as WorkNameStore
                val j = second as WorkNameEntry
                val a3 = p1 as SqlConnection
                k.insertAdapter.insert(a3, j)
                Unit
            }

            13 -> run {
                val i0 = first as WorkState
                val s2 = second as String
                val a3 = p1 as SqlConnection
                // Bind indices follow the placeholder order: the new state goes first, the work id
                // second.
                val c = a3.prepare("UPDATE workspec SET state=? WHERE id=?")
                var i2: Int
                try {
                    // The state is stored as the integer given by WorkStateConverter, widened to
                    // long for binding.
                    c.bindLong(1, WorkStateConverter.toInt(i0).toLong())
                    c.bindText(2, s2)
                    c.step()
                    // The branch returns this value, read from the connection after the update has
                    // run.
                    i2 = com.bumptech.glide.g_2.D(a3)
                } finally {
                    // The statement is closed in finally, so it is released even when binding or
                    // stepping throws.
                    c.close()
                }
                i2
            }

            14 -> run {
                val t = first as WorkSpecStore
                val o = second as WorkSpecEntry
                val a3 = p1 as SqlConnection

                t.insertAdapter.insert(a3, o)
                Unit
            }

            15 -> run {
                val i = first as WorkData
                val s2 = second as String
                val a3 = p1 as SqlConnection
                // Stores the serialized output for the work id. Unlike kind 13, this branch
                // returns Unit rather than a count.
                val c = a3.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    // The work data is turned into bytes before binding, because the column
                    // receives a blob.
                    val byteArray = WorkDataSerializer.toBytes(i)
                    c.bindBlob(1, byteArray)
                    c.bindText(2, s2)
                    c.step()

                } finally {
                    c.close()
                }
                Unit
            }

            16 -> run {
                val v = first as WorkTagStore
                val u = second as WorkTagEntry
                val a3 = p1 as SqlConnection
                v.insertAdapter.insert(a3, u)
                Unit
            }

            // Decides whether the experiment applies. When the incoming flag is true, the answer
            // is true at once. For example, a login-enrollment experiment that is not
            // installation-persistent, checked in the Prelogin phase, fails all three phase
            // conditions and yields false.
            17 -> run {
                val c = first as GetExperimentVariantUseCase
                val b = second as ExperimentParams
                val b2 = p1 as Boolean
                val v: RxSingle<*>
                if (b2) {
                    val v1 = RxSingle.just(true)
                    v = v1
                } else {
                    val a3 = b.experimentId
                    val b3 = b.source
                    // Login-enrollment experiments count only in the Login phase and
                    // installation-persistent ones only in Prelogin. Experiments that are neither
                    // count in any phase.
                    if (a3.isLoginEnrollment() && b3 == OnboardingPhase.Login
                        || a3.isInstallationPersistent() && b3 == OnboardingPhase.Prelogin
                        || !a3.isLoginEnrollment() && !a3.isInstallationPersistent()
                    ) {
                        // Only new-user enrollment experiments need the repository call. The
                        // result of that call is flat-mapped through the adapter and replaces the
                        // plain true answer.
                        if (b.experimentId.isNewUserEnrollment()) {
                            val v1 = c.experimentRepository.createSingle(null).toSingle()
                            val b1 = kotlinx.datetime.internal.format.parser.b_2(28)
                            val f = LambdaAdapter(19, b1)
                            val e = FlatMapSingle(v1, f, 1)
                            v = e
                        } else {
                            val v1 = RxSingle.just(true)
                            v = v1
                        }
                    } else {
                        val v1 = RxSingle.just(false)
                        v = v1
                    }
                }
                v
            }

            // Pins an item and returns a single. Three or more existing pins give the IntFactory
            // instance without any update. An item that is already pinned gives the CountFactory
            // instance.
            18 -> run {
                val h = first as PinnedItemUseCase
                val b = second as ItemIdType
                val list = p1 as List<*>
                val size = list.size
                val v: RxSingle<*>
                if (size >= 3) {
                    val v1 = RxSingle.just(IntFactory.instance)
                    v = v1
                } else {
                    if (list.isNotEmpty()) {
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            val o2 = iterator.next() as PinnedItem
                            // The id comparison uses the captured item id. The first match returns
                            // from invoke, so no update is sent.
                            if (o2.id == b.itemId) {
                                val c = CountFactory.instance
                                return RxSingle.just(c)
                            }
                        }
                    }
                    // The existing pins keep their order, and the new item is appended last. For
                    // example, [A, B] plus C is sent as [A, B, C].
                    val list1 = ArrayList<Params>(list.size)
                    for (f in list as List<PinnedItem>) {
                        val a3 = f.id
                        val b2 = f.type
                        list1.add(Params(a3, b2))
                    }
                    val a3 = b.itemId
                    val b2 = b.itemType
                    val p3 = Params(a3, b2)
                    val list2 = list1 + p3
                    // The update's result is flat-mapped through the result mapper before it is
                    // returned.
                    val v1 = h.updatePinnedItemsUseCase.invoke(list2)
                    val c = ResultMapper(25)
                    val e = FlatMapSingle(v1, c, 1)
                    v = e
                }
                v
            }

            // Unpins by id. An empty list, or a list without the id, gives NotPinned and sends no
            // update.
            19 -> run {
                val t = first as UnpinItemUseCase
                val s2 = second as String
                val list = p1 as List<*>
                if (!list.isNotEmpty()) RxSingle.just(NotPinned.instance) else {
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as PinnedItem).id == s2) {
                            val e1 = t.updatePinnedItemsUseCase
                            val list1 = ArrayList<Any?>()
                            val iterator1 = list.iterator()
                            while (iterator1.hasNext()) {
                                val o2 = iterator1.next()
                                // All entries with the id are dropped, not just the first one. The
                                // rest keep their order.
                                if ((o2 as PinnedItem).id != s2) {
                                    list1.add(o2)
                                }
                            }
                            val list2 = ArrayList<Params>(list1.size)
                            for (f in list1 as List<PinnedItem>) {
                                val a3 = f.id
                                val b2 = f.type
                                list2.add(Params(a3, b2))
                            }
                            val v = e1.invoke(list2)
                            val c = ResultMapper(27)
                            val e = FlatMapSingle(v, c, 1)
                            return e
                        }
                    }
                    val v1 = RxSingle.just(NotPinned.instance)
                    v1
                }

            }

            // Merges the captured ordered Params with pins loaded from p1. It then renumbers
            // everything and saves it, and returns the count together with the save.
            20 -> run {
                val list = first as List<*>
                val v = second as GetPinnedItems
                val list1 = p1 as List<*>
                val list2 = ArrayList<PinnedItem>()
                val iterator = list1.iterator()
                while (iterator.hasNext()) {
                    val o2 = iterator.next()
                    val f = o2 as PinnedItem
                    val b2 = f.type
                    // Only items of ItemKind or ProgramKind survive. Other kinds are dropped
                    // before the duplicate check.
                    if (b2 !is ItemKind && b2 !is ProgramKind) {
                        continue
                    }
                    // Skip items that are already in the given list
                    if (list.any { (it as Params).id == f.id }) {
                        continue
                    }
                    list2.add(f)
                }
                // The remaining pins are sorted by the comparator and appended after the captured
                // list. Captured entries therefore always come first.
                val iterable = list2.sortedWith(SortComparator(29))
                val list3 = ArrayList<Params>(iterable.size)
                for (f in iterable) {
                    val a3 = f.id
                    val b2 = f.type
                    list3.add(Params(a3, b2))
                }
                val list4 = list + list3
                var i1 = 0
                val list5 = ArrayList<PinnedItem>(list4.size)
                for (o3 in list4) {
                    // Positions run from 0 in list order. For example, captured [x] plus a kept
                    // pin y gives x at 0 and y at 1, and a count of 2. The check guards against
                    // the counter wrapping negative.
                    val i2 = i1++
                    if (i2 < 0) {
                        throw ArithmeticException()
                    }
                    val u = o3 as Params
                    val a3 = u.id
                    val b2 = u.type
                    list5.add(PinnedItem(a3, b2, i2))
                }
                val d1 = v.dataModel
                val d2 = d1.dataMapper
                val list6 = ArrayList<Any?>()
                // Pins that the mapper turns into null are left out of the save but still counted
                // in the returned size.
                for (f in list5) {
                    val i = d2.map(f)
                    if (i != null) {
                        list6.add(i)
                    }
                }
                // The completion action runs only after saveAll completes. The wrapper pairs the
                // size single with that completable.
                val r = d1.dataStore.saveAll(list6).doOnComplete(CompletionAction(10, d1))
                val n1 = RxSingle.just(list5.size)
                CompletableWrapper(n1, r)
            }

            21 -> run {
                val j = first as CourseAdapter
                val g = second as ContentType?
                val b = p1 as TalvoVioData
                j.settingsStore.update(
                    TalvoVioData.copy(
                        b,
                        0,
                        false,
                        null,
                        false,
                        0,
                        g,
                        null,
                        null,
                        4063
                    )
                )
            }

            // Passes the toggle id and the new boolean state to the captured function, discards
            // its result and returns Unit.
            22 -> run {
                val function = first as (Any?, Any?) -> Any?
                val a3 = second as SettingToggle
                val b2 = p1 as Boolean
                function(a3.id, b2)
                Unit
            }

            // Enrolls in the variant whose name matches the captured string. It does so only when
            // the experiment has neither a winning variant name nor an assigned variant id; in
            // every other case an empty completable is returned.
            23 -> run {
                val worker = first as EnrollExperimentWorker
                val s2 = second as String
                val e = p1 as Optional2<*>
                val e1 = e.getOrNull() as ExperimentModel?
                if (e1 != null) {
                    val aId = e1.experimentId
                    val d1 = e1.winningVariantName
                    if (d1 == null || d1.isBlank()) {
                        val e1s = e1.assignedVariantId
                        if (e1s == null || e1s.isBlank()) {
                            // The first variant whose name equals the captured string is chosen. A
                            // blank experiment id, no match, or a blank variant id all end in an
                            // empty completable.
                            val f = e1.variantModels.firstOrNull {
                                (it as ExperimentVariantModel).variantName == s2
                            } as ExperimentVariantModel?
                            if (!aId.isBlank() && f != null) {
                                val aVariant = f.variantId
                                if (aVariant.isBlank()) {
                                    return EmptyCompletable.INSTANCE
                                }
                                // The repository sits behind a lazy value and is resolved only
                                // here, once enrollment is certain.
                                val value = (worker.experimentRepository as LazyValue<*>).value as ExperimentRepository
                                val aState = value.experimentService
                                val e2 = aState.mode
                                return when (e2) {
                                    0 -> {
                                        // Mode 0 enrolls through a coroutine-backed completable
                                        // built from the service, the experiment id and the
                                        // variant id.
                                        val t2 = StringSerializer(aState, aId, aVariant, null, 12)
                                        RxCoroutines.completable(EmptyCoroutineContext, t2)
                                    }

                                    else -> {
                                        // Other modes send the enrollment mutation through the
                                        // GraphQL client. The call is wrapped so that failures go
                                        // to the error reporter under the label
                                        // "enrollExperiment".
                                        val z0 = EnrollExperimentMutation(aId, aVariant)
                                        val v = ApiCallWrapper.wrap(
                                            RxCalls.single((aState.apiClient as GraphClient).mutate(z0)),
                                            aState.errorReporter as ErrorReporter,
                                            "enrollExperiment"
                                        )
                                        val c3 = AppSchedulers.io
                                        // Both subscription and observation use the io scheduler.
                                        // The result passes through two flat-map stages, and the
                                        // final value is dropped with ignoreElement.
                                        val i = v.subscribeOn(c3).observeOn(c3)
                                        val d = EnrollmentCallback(aState, 0)
                                        val m1 = ListenerAdapter(d, 1)
                                        val e3 = FlatMapSingle(i, m1, 1)
                                        val c = com.braze.ui.c_2(21, aId, aVariant)
                                        val m2 = ListenerAdapter(c, 2)
                                        FlatMapSingle(e3, m2, 1).ignoreElement()
                                    }
                                }
                            }
                            return EmptyCompletable.INSTANCE
                        }
                    }
                }
                EmptyCompletable.INSTANCE
            }

            // Adds the captured bookmarks to the stored list. A missing stored list counts as
            // empty.
            24 -> run {
                val iterable = first as List<*>
                val e = second as BookmarkRepository
                val e1 = p1 as Optional2<*>
                val list = e1.getOrNull() as List<*>? ?: emptyList<Any>()
                val j1 = e.bookmarkDataMapper
                val list1 = ArrayList<BookmarkDataModel>()
                for (b in iterable as Iterable<BookmarkedItem>) {
                    // Items that the mapper maps to null are skipped.
                    val c = j1.map(b) as BookmarkDataModel?
                    if (c != null) {
                        list1.add(c)
                    }
                }
                // The stored items come first and the new ones follow. Duplicates are not filtered
                // out.
                e.bookmarkService.add(list + list1)
            }

            25 -> run {
                val b = first as LoadAllCoursesUseCase
                val s2 = second as String
                // The refresh result for the captured id is returned unchanged.
                b.contentRepository.refresh(s2)
            }

            26 -> run {
                val x = first as PlaybackRecord
                val p = second as UserProgressSyncUseCase
                val e = p1 as Optional2<*>
                // An empty optional never matches, so the branch returns the empty completable.
                val x1 = e.getOrNull() as PlaybackRecord?
                if (x1?.contentId == x.contentId && (x1!!.finishedAt == x.finishedAt || x1.playerSessionId == x.playerSessionId)) {
                    // Reached when the stored record has the same content id as the captured one,
                    // and matches it on finish time or on player session id. The progress queue's
                    // remove is then called.
                    val aState = p.userRepository.progressQueue.items
                    aState.remove()
                } else EmptyCompletable.INSTANCE


            }

            27 -> run {
                val view = first as View
                val b1 = second as MutableStateValue
                // The listener writes into the captured state value.
                val h = KeyboardLayoutListener(view, b1)
                view.viewTreeObserver.addOnGlobalLayoutListener(h)
                // The returned disposable is built from the view and the same listener instance
                // that was registered.
                DisposableAction(7, view, h)
            }

            28 -> {
                val context = first as Context
                val os = arrayOfNulls<Any>(1)
                val a1 = second as IntStateValue
                val a0 = p1 as SemanticsScope
                // The format argument is the animated value's current value, wrapped in a
                // one-element array for the vararg string formatter.
                os[0] = (a1 as AnimatedFloat).currentValue()
                val string = context.getString(R.string.content_description_position_var, *os)
                // The formatted string becomes the content description of the incoming semantics
                // scope.
                SemanticsHelper.setContentDescription(a0, string)
                Unit
            }

            else -> {
                // Loads the profile screen. The tracked analytics user is set to the incoming
                // user, and then an edited copy is built.
                val t = first as EditProfileViewModel
                val item = second as EditProfileViewItem?
                val item1 = p1 as UserViewItem

                val i2 = t.analyticsManager
                (i2 as UserAnalyticsTracker).analytics.setUser(item1)
                val c2 = t.eventProcessor
                // Each field prefers the pending edit and falls back to the user's own value. With
                // no edit item, the copy carries the user's values.
                val a2 = item?.firstName ?: item1.firstName
                val b2 = item?.lastName ?: item1.lastName
                val c3 = item?.city ?: item1.city
                val d1 = item?.avatarId ?: item1.avatarId
                // An edited avatar URL string is parsed into a Uri. Otherwise the user's existing
                // avatar Uri is kept.
                val uri = item?.avatarUrl?.let { Uri.parse(it) } ?: item1.avatarUrl
                val item2 = UserViewItem.copy(item1, a2, b2, c3, uri, d1, 8388371)
                // Both the original user and the merged copy are sent in ViewLoaded through the
                // view model's event processor.
                c2.j(ProfileUiEffect.ViewLoaded(item1, item2))
                Unit
            }

        }
    }
}
