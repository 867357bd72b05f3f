/*
 * Routes a two-argument call to one of several receivers and returns that receiver's result. The
 * receiver, the argument casts and the behaviour are all chosen by dispatchIndex. Indices 0 and 1
 * react to focus changes on UI nodes. Indices 2 to 14 and 18 to 19 forward to suspend data or
 * use-case calls. Indices 15 to 17 and 20 compute boolean checks, and any other index builds a
 * birthday share result.
 */
package app.functions

import app.invite5.BirthdayShareModel
import app.invite5.BirthdayShareUseCase
import app.invite5.ValnoNixModel
import app.cache.query.AuthorCourseDao
import app.cache.query.BookmarkDao
import app.cache.query.CourseRepository
import app.cache.query.CourseSyncRepository2
import app.cache.query.CourseTagDao
import app.cache.query.CustomNameDao
import app.cache.query.FileEntityStore
import app.cache.query.PlaybackDetailsDao
import app.capture.HandleCapture
import app.clock.Clocks
import app.coroutines.CoroutineLaunch
import app.dateutil.DateConversions
import app.decoding.ElementMarker
import app.descriptors.ExcludedKinds
import app.descriptors.SerialDescriptor
import app.encoding.OptionalElementMarker
import app.focus.FocusStatusImpl
import app.insets.InsetTarget
import app.interaction.FocusGained
import app.interaction.FocusLost
import app.lambdas.Handle
import app.node.NodeOps
import app.serialization.UserModel
import kotlinx.datetime.Instant as Timestamp
import app.util.optional.UseCase
import app.usecase.UseCaseCalls
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.di9.WidgetRepository
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.l0_2
import kotlin.jvm.internal.FunctionReferenceImpl as o_2
import kotlin.Unit

/**
 * Function reference that forwards its two arguments to one of several receivers,
 * selected by [dispatchIndex].
 */
class ReceiverDispatcher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val dispatchIndex: Int):
    o_2(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?>
{
    /**
     * Every branch casts receiver, p1 and p2 to fixed types, so a dispatchIndex paired with the
     * wrong receiver or arguments fails with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any index outside 0 to 20, including negative values, falls through to the else branch.
        when (dispatchIndex) {
            0 -> {
                val oldState = p1 as FocusStatusImpl
                val newState = p2 as FocusStatusImpl
                val render = (this.receiver as Tag)
                // A detached node ignores the change entirely: no callback, pinning, traversal
                // notice or interaction is produced.
                if (render.isAttached) {
                    val newValue = newState.isFocused()
                    val oldValue = oldState.isFocused()

                    // Only a flip of isFocused continues, so focused to focused or unfocused to
                    // unfocused does nothing.
                    if (newValue != oldValue){
                        render.onFocusChange?.invoke(newValue)

                        val traverseKey = FocusBoundsNode.traverseKey
                        if (newValue) {
                            // The launch does not wait for FocusGainedBlock, so the steps below
                            // run before that block finishes.
                            CoroutineLaunch.launch(render.coroutineScope(), null, null, FocusGainedBlock(render, null, 1), 3)
                            val disposable = l0_2(0)
                            // The holder is filled by PinnedHandleCapture while observeReads runs,
                            // so it must be read only after this call returns.
                            NodeOps.observeReads(render, PinnedHandleCapture(1, disposable, render))
                            val handle = disposable.a as Handle?
                            handle?.pin()
                            render.pinnedHandle = handle
                            // Traversal is notified only when the layout coordinates and the node
                            // are both still attached.
                            if (render.layoutCoordinates?.isAttached() == true && render.isAttached) {
                                NodeOps.notifyTraversal(render, traverseKey)
                            }
                        } else {
                            // The handle pinned on the last gain is released before the field is
                            // cleared, so a second loss finds null and releases nothing.
                            render.pinnedHandle?.release()
                            render.pinnedHandle = null

                            if (render.isAttached) {
                                NodeOps.notifyTraversal(render, traverseKey)
                            }
                        }

                        // Semantics are invalidated on every flip, whether focus was gained or
                        // lost.
                        NodeOps.invalidateSemantics(render)

                        // Interactions are emitted only when an interaction source is set.
                        render.interactionSource?.also { onboarding ->
                            if (newValue) {
                                // Any interaction still open is closed with FocusLost before the
                                // new FocusGained is emitted, so at most one focus interaction is
                                // tracked.
                                render.focusInteraction?.also { disposable ->
                                    render.emitInteraction(onboarding, FocusLost(disposable))
                                    render.focusInteraction = null
                                }
                                FocusGained().also { disposable ->
                                    render.emitInteraction(onboarding, disposable)
                                    render.focusInteraction = disposable
                                }
                            } else {
                                // Losing focus with no recorded interaction emits nothing.
                                render.focusInteraction?.also { disposable ->
                                    render.emitInteraction(onboarding, FocusLost(disposable))
                                    render.focusInteraction = null
                                }
                            }
                        }
                    }
                }
                return Unit
            }

            // Repeats the pin and release logic of index 0 for an InsetTarget, using HandleCapture
            // with 6. It has no callback, coroutine launch, traversal, semantics or interaction
            // steps.
            1 -> {
                val oldState = p1 as FocusStatusImpl
                val newState = p2 as FocusStatusImpl
                val render = (this.receiver as InsetTarget)
                if (render.isAttached) {
                    val newValue = newState.isFocused()
                    val oldValue = oldState.isFocused()

                    if (newValue != oldValue) {
                        if (newValue) {
                            val disposable = l0_2(0)
                            NodeOps.observeReads(render, HandleCapture(6, disposable, render))
                            val handle = disposable.a as Handle?
                            handle?.pin()
                            render.pinnedHandle = handle
                        } else {
                            render.pinnedHandle?.release()
                            render.pinnedHandle = null
                        }
                    }
                }
                return Unit
            }

            // Indices 2 to 14 pass p1 as a list and p2 as a continuation and return the suspend
            // call's result unchanged. Index 9 makes the same call as index 7.
            2 -> return (this.receiver as AuthorCourseDao).loadAuthorCourses(p1 as List<Nothing>, p2 as Continuation<Any?>)
            3 -> return (this.receiver as AuthorCourseDao).insertAuthorCourses(p1 as List<Nothing>, p2 as Continuation<Any?>)
            4 -> return (this.receiver as BookmarkDao).loadBookmarks(p1 as List<Nothing>, p2 as Continuation<Any?>)
            5 -> return (this.receiver as CourseSyncRepository2).loadPlaybackDetails(p1 as List<Nothing>, p2 as Continuation<Any?>)
            6 -> return (this.receiver as CustomNameDao).deleteCustomNamesSuspend(p1 as List<Nothing>, p2 as Continuation<Any?>)
            7 -> return (this.receiver as FileEntityStore).deleteFileEntities(p1 as List<Nothing>, p2 as Continuation<Any?>)
            8 -> return (this.receiver as FileEntityStore).upsertFiles(p1 as List<Nothing>, p2 as Continuation<Any?>)
            9 -> return (this.receiver as FileEntityStore).deleteFileEntities(p1 as List<Nothing>, p2 as Continuation<Any?>)
            10 -> return (this.receiver as CourseRepository).fetchCoursesByIds(p1 as List<Nothing>, p2 as Continuation<Any?>)
            11 -> return (this.receiver as CourseRepository).fetchCoursesEntities(p1 as List<Nothing>, p2 as Continuation<Any?>)
            12 -> return (this.receiver as PlaybackDetailsDao).queryPlaybackDetails(p1 as List<Nothing>, p2 as Continuation<Any?>)
            13 -> return (this.receiver as PlaybackDetailsDao).insertPlaybackDetails(p1 as List<Nothing>, p2 as Continuation<Any?>)
            14 -> return (this.receiver as CourseTagDao).loadCourseTags(p1 as List<Nothing>, p2 as Continuation<Any?>)

            15 -> {
                val first = p1 as Optional2<*>
                val second = p2 as Optional2<*>

                this.receiver as WidgetRepository
                // The value from orNull is cast to Timestamp?, so any other stored type throws.
                // For example, equal timestamps, or a first of 09:00 against a second of 08:00,
                // give false.
                val firstValue = first.orNull() as Timestamp?
                // True unless both timestamps exist and the first is not earlier than the second
                return firstValue == null ||
                    (second.orNull() as Timestamp?).let { it == null || firstValue.compareWith(it) < 0 }
            }

            16 -> {
                val first = p1 as Optional2<*>
                val second = p2 as Optional2<*>

                this.receiver as WidgetRepository
                // Applies the same rule as index 15. A null first value returns true without
                // reading the second optional.
                val firstValue = first.orNull() as Timestamp?
                return firstValue == null ||
                    (second.orNull() as Timestamp?).let { it == null || firstValue.compareWith(it) < 0 }
            }

            17 -> {
                val serialDesc = p1 as SerialDescriptor
                // The element index arrives boxed as a Number and is narrowed with toInt.
                val index = (p2 as Number).toInt()

                // The result is true only for a required element whose descriptor is nullable. It
                // is also written to markedNullable, so a false result clears an earlier true.
                return (this.receiver as OptionalElementMarker)
                    .run {
                        (!serialDesc.isElementOptional(index) && serialDesc.getElementDescriptor(index).isNullable())
                            .also { markedNullable = it }
                    }
            }

            // Indices 18 and 19 both hand the block, continuation and UseCase receiver to
            // UseCaseCalls.execute.
            18 -> return UseCaseCalls.execute(p1 as Function1<Any?, Any?>, p2 as Continuation<Any?>, this.receiver as UseCase)

            19 -> return UseCaseCalls.execute(p1 as Function1<Any?, Any?>, p2 as Continuation<Any?>, this.receiver as UseCase)

            20 -> {
                val serialDesc = p1 as SerialDescriptor
                val index = (p2 as Number).toInt()
                val marker = (this.receiver as ElementMarker)

                // Unlike index 17, markedNullable changes only when a case is handled. An optional
                // element returns false and leaves it untouched. A required LIST or MAP sets it to
                // false and returns true. A required nullable element of another kind sets it to
                // true and returns true. A required non-nullable one returns false untouched.
                var handled = false
                if (!serialDesc.isElementOptional(index)) {
                    val element = serialDesc.getElementDescriptor(index)
                    val kind = element.getKind()
                    if (kind != ExcludedKinds.LIST && kind != ExcludedKinds.MAP) {
                        if (element.isNullable()) {
                            marker.markedNullable = true
                            handled = true
                        }
                    } else {
                        marker.markedNullable = false
                        handled = true
                    }
                }
                return handled
            }

            else -> {
                val first = p1 as Optional2<*>
                val second = p2 as Optional2<*>
                this.receiver as BirthdayShareUseCase

                // A missing user, a null first name or a blank name (for example, only spaces)
                // yields Empty.
                val user = first.orNull() as UserModel?
                val firstName = user
                    ?.firstName
                    ?.takeIf { !it.isBlank() }
                    ?: return Empty
                // Without a ValnoNixModel there is nothing to share, so Empty is returned.
                val valnoNix = second.orNull() as ValnoNixModel? ?: return Empty

                val expiresAt = valnoNix.expiresAt
                // Expiry counts only when today's local date is strictly after expiresAt, so the
                // share still succeeds on the expiry day itself. A null expiresAt never expires.
                if (expiresAt != null && DateConversions.toLocalDate(Clocks.now()).compareTo(expiresAt) > 0) {
                    return Empty
                }

                // Reached only with a non-blank first name and an unexpired model, and both are
                // carried in the result.
                return Success(BirthdayShareModel(firstName, valnoNix))
            }
        }
    }
}
