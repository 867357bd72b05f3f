/*
 * Runs one of nineteen suspendable jobs, chosen by caseIndex, as a single resumable coroutine
 * body: anchored or swipe state changes, a tooltip shown under a timeout, repository and push
 * calls, a Glance session run, a PNG upload, and a wrapped request execution. The three
 * constructor slots hold each job's inputs, and the cases read them through different casts.
 * Callers start a job through invoke, which calls create to make a fresh instance bound to the
 * caller's continuation and then runs invokeSuspend on it. invokeSuspend uses label to record how
 * far it got, returns COROUTINE_SUSPENDED when a callee suspends, and resumes at the stored step
 * when the continuation calls back.
 */
package app.functions2

import android.graphics.Bitmap
import android.util.Log
import androidx.glance.session.SessionWorker
import body.RequestBodies
import callbacks.ResultCallback
import com.seldevel.data.remote.seldevel.request.PushRequest
import core.Session
import coroutines.CoroutineHelpers
import coroutines.UncancellableContext
import foundation.InputPriority
import foundation.TargetLambda
import foundation.TimeoutLambda
import functions.SuspendBlock
import media.ContentTypes
import network.RequestExecutor
import options.RequestOptions
import overlay.OverlayTarget
import push.PushClient
import repository.ChannelRepository
import repository.ContactRepository
import repository.LocalOptionsRepository
import repository.NameRepository
import repository.OptionsRepository
import repository.PairStore
import repository.QueryRepository
import repository.RemoteOptionsRepository
import repository.RepositorySync
import request.ApiRequest
import runner.SessionRunner
import session.SessionLambda
import session.SessionManagerImpl
import session.SessionScope
import swipe.SwipeFlows
import swipe.SwipeLambda
import swipe.SwipeState
import sync.SyncBuffer
import tasks.TaskLambda
import tooltip.TooltipState
import ui.UploadRepository
import work.WorkResults
import worker.WorkerLambda
import java.io.ByteArrayOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * target, payload and extra are untyped, and their meaning depends on caseIndex. For example, case
 * 3 reads them as QueryRepository, String and ResultCallback, while case 16 reads them as
 * SessionWorker and SessionScope. A value of the wrong type fails with ClassCastException only
 * when invokeSuspend reaches that case.
 */
class SuspendTaskLambda(
    val target: Any?,
    var payload: Any?,
    val extra: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {
    /**
     * Holds the resume step. It is 0 on a fresh instance, set just before each suspending call,
     * and checked on re-entry. Any value that a case does not expect throws IllegalStateException.
     */
    var label: Int = 0

    /**
     * Builds case 16. payload starts as null because that case later uses it to carry the session,
     * and then any failure, across suspensions.
     */
    constructor(worker: SessionWorker, scope: SessionScope, completion: Continuation<Any?>?) :
        this(worker, null, scope, completion, 16)

    /**
     * Builds case 18, the request-execution case. The block is cast to SuspendLambda at
     * construction, so a Function2 of any other kind fails here rather than in invokeSuspend.
     */
    constructor(api: RequestExecutor, request: ApiRequest, block: Function2<*, *, *>, completion: Continuation<Any?>?) :
        this(api, request, block as SuspendLambda, completion, 18)

    /**
     * Copies this job onto a new continuation so each start gets its own label and payload. Case
     * 16 is tested before the range. For example, caseIndex 16 rebuilds through the session
     * constructor and 5 copies all fields, while 18 or any index outside 0..17 goes through the
     * request constructor.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            // Uses the two-argument session constructor, so payload is reset to null rather than
            // copied.
            16 -> SuspendTaskLambda(target as SessionWorker, extra as SessionScope, continuation)
            in 0..17 -> SuspendTaskLambda(target, payload, extra, continuation, caseIndex)
            else -> SuspendTaskLambda(target as RequestExecutor, payload as ApiRequest, extra as Function2<*, *, *>, continuation)
        }
    }

    /**
     * Each call runs a fresh copy made by create, never this instance, so one SuspendTaskLambda
     * can be started many times without the runs sharing label state.
     */
    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as SuspendTaskLambda).invokeSuspend(Unit)
    }

    /**
     * Returns COROUTINE_SUSPENDED when a callee suspends, and otherwise the case's result. That
     * result is Unit for most cases, the callee's value for cases 14 and 18, and a WorkResults
     * value for case 16.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            // Sets the drag target first, then runs the flow, then commits the value only if
            // confirmValueChange accepts it.
            0 -> {
                val value = payload
                val engine = target as AnchoredState
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        // The drag target is set before runWithLatest starts, so the flow built on
                        // the next lines sees it.
                        engine.dragTarget.setValue(value)
                        val s = AnchoredLambda(engine, 3)
                        val flow = TargetLambda(12, extra as SuspendBlock, engine, null)
                        label = 1
                        // On resume, label 1 skips the setup and falls through to the confirmation
                        // check below.
                        if (AnchoredFlows.runWithLatest(s, flow, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // If confirmValueChange returns false, the flow has still run, but currentValue,
                // the animation and settle are all left untouched.
                if (engine.confirmValueChange.invoke(value) as Boolean) {
                    // Looks up the anchor position for the value and animates there, starting from
                    // the last recorded velocity, before updating currentValue and calling settle.
                    val init2 = engine.anchors().positionOf(value)
                    engine.animator.animateTo(init2, engine.lastVelocity.floatValue())
                    engine.currentValue.setValue(value)
                    engine.settle(value)
                }
                return Unit
            }
            1 -> {
                // Runs the overlay work under a 1500 ms timeout. The tooltip is dismissed on
                // normal completion and on any exception, including a timeout, unless the priority
                // is PreventUserInput.
                val op2 = extra as InputPriority
                val engine2 = payload as OverlayTarget
                val host2 = target as TooltipState
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        try {
                            val flow2 = TimeoutLambda(engine2, null, 21)
                            label = 2
                            // label is set to 2, so the resume branch below accepts both 1 and 2.
                            if (CoroutineHelpers.runWithTimeout(1500L, flow2, this) === suspended) return suspended
                        } catch (e: Throwable) {
                            // The exception is rethrown after the dismissal, so callers still see
                            // the failure.
                            if (op2 != InputPriority.PreventUserInput) {
                                host2.dismiss()
                            }
                            throw e
                        }
                    }
                    // Any exception raised while handling the resumed result gets the same
                    // conditional dismissal as a synchronous failure.
                    1, 2 -> try {
                        com.bumptech.glide.e_2.O(result)
                    } catch (e: Throwable) {
                        if (op2 != InputPriority.PreventUserInput) {
                            host2.dismiss()
                        }
                        throw e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This is the success path. Reaching it means neither a timeout nor an error
                // occurred.
                if (op2 != InputPriority.PreventUserInput) {
                    host2.dismiss()
                }
                return Unit
            }
            2 -> {
                // Same pattern as case 0, but here runWithLatest is the whole job and there is no
                // confirmation or settle step afterwards.
                val host3 = target as SwipeState
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        host3.setTarget(payload)
                        val s2 = SwipeLambda(host3, 4)
                        val flow3 = TargetLambda(28, extra as SuspendBlock, host3, null)
                        label = 1
                        if (SwipeFlows.runWithLatest(s2, flow3, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                // Cases 3 to 13 each forward their three inputs to one repository call. They
                // suspend once at label 1 and return Unit, dropping whatever the call produced.
                val sink = target as QueryRepository
                val q = payload as String
                val logger = extra as ResultCallback
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        if (QueryRepository.runQuery(sink, q, logger, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                // Both lists are passed on unchanged. Any check on their lengths or pairing is
                // left to PairStore.savePairs.
                val ds = target as PairStore
                val pairs = payload as ArrayList<*>
                val args2 = extra as ArrayList<*>
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        if (PairStore.savePairs(ds, pairs, args2, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                val s3 = target as ContactRepository
                val phone = payload as String
                val sb = extra as ResultCallback
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        if (ContactRepository.verifyPhone(s3, phone, sb, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Cases 6 and 9 share RepositorySync.syncBatch with different repositories. Case 6
            // accepts any List, while case 9 needs an ArrayList.
            6 -> {
                val s4 = target as ContactRepository
                val batch = payload as List<*>
                val buf2 = extra as SyncBuffer
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        if (RepositorySync.syncBatch(s4, batch, buf2, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Cases 7 and 10 both go through RepositorySync.syncEntry, with contact and channel
            // repositories respectively.
            7 -> {
                val s5 = target as ContactRepository
                val alg2 = payload as String
                val body = extra as String
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        if (RepositorySync.syncEntry(s5, alg2, body, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                val s6 = target as ChannelRepository
                val phone2 = payload as String
                val sb2 = extra as ResultCallback
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        if (ChannelRepository.requestPhoneCode(s6, phone2, sb2, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                val s7 = target as ChannelRepository
                val batch2 = payload as ArrayList<*>
                val buf3 = extra as SyncBuffer
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        if (RepositorySync.syncBatch(s7, batch2, buf3, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                val s8 = target as ChannelRepository
                val chId = payload as String
                val chName = extra as String
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        if (RepositorySync.syncEntry(s8, chId, chName, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            11 -> {
                val s9 = target as NameRepository
                val ids = payload as String
                val names = extra as String
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        if (NameRepository.updateNames(s9, ids, names, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Cases 12 and 13 call the same OptionsRepository.applyOptions, with a local
            // repository in one and a remote repository in the other.
            12 -> {
                val s10 = target as LocalOptionsRepository
                val id = payload as String
                val opts = extra as RequestOptions
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        if (OptionsRepository.applyOptions(s10, id, opts, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                val s11 = target as RemoteOptionsRepository
                val id2 = payload as String
                val opts2 = extra as RequestOptions
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        if (OptionsRepository.applyOptions(s11, id2, opts2, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Unlike most cases, this one returns the service's result instead of Unit, both when
            // the call finishes without suspending and after a resume.
            14 -> {
                val clientEndpoint = target as PushClient
                val event = payload as String
                val attrs = extra as Map<*, *>
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        val sent = clientEndpoint.service.trackEvent("YOUR_ACCOUNT_ID", event, attrs, this)
                        return if (sent === suspended) suspended else sent
                    }
                    // On resume, the value delivered to the continuation is the tracking call's
                    // result.
                    1 -> {
                        com.bumptech.glide.e_2.O(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            15 -> {
                val eps = target as PushClient
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val evt2 = payload as String
                        // The request carries the device id read from storage at the moment of the
                        // call, so a later change to the stored id does not affect a request that
                        // has already been built.
                        val body2 = PushRequest(eps.storage.deviceId(), null, 2, null)
                        val bag = extra as LinkedHashMap<*, *>
                        label = 1
                        if (eps.service.sendPush("YOUR_ACCOUNT_ID", evt2, body2, bag, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // First gets the session under the manager's lock, then runs it, then always closes it
            // in a non-cancellable context. Example with suspensions at each step: label goes 0→1
            // for the lookup, 1→2 for the run, 2→3 for the close, and then success is returned.
            16 -> {
                val worker = target as SessionWorker
                val key = worker.k
                val session: Session?
                var failure: Throwable? = null
                when (label) {
                    // Labels 0 and 1 share this block. Label 0 starts the lookup, and label 1
                    // takes the session from the resumed result.
                    0, 1 -> {
                        val resOp: Any?
                        if (label == 0) {
                            com.bumptech.glide.e_2.O(result)
                            val load = TaskLambda(worker, null, 18)
                            label = 1
                            resOp = (worker.h as SessionManagerImpl).runWithLock(load, this)
                            if (resOp === suspended) return suspended
                        } else {
                            com.bumptech.glide.e_2.O(result)
                            resOp = result
                        }
                        // A null session is not always an error. The code throws only when
                        // worker.g.c is 0, and otherwise logs a warning and reports success
                        // without running anything.
                        session = resOp as Session?
                        if (session == null) {
                            if (worker.g.c == 0) {
                                throw IllegalStateException(("No session available for key $key").toString())
                            }
                            Log.w("GlanceSessionWorker", "SessionWorker attempted restart but Session is not available for $key")
                            return WorkResults.success()
                        }
                        try {
                            val state = extra as SessionScope
                            val onRun = SessionLambda(0)
                            // The session is stored in payload before suspending, because local
                            // variables do not survive a resume. Label 2 reads it back from there.
                            payload = session
                            label = 2
                            // If runSession throws, either directly or on resume at label 2, the
                            // error is held in failure so the session is still closed before the
                            // error propagates.
                            if (SessionRunner.runSession(state, worker.a_2, session, worker.i, onRun, this) === suspended) return suspended
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        session = payload as Session?
                        try {
                            com.bumptech.glide.e_2.O(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // The close finished after a clean run, so the work reports success.
                    3 -> {
                        com.bumptech.glide.e_2.O(result)
                        return WorkResults.success()
                    }
                    // The close finished after a failed run. The failure was kept in payload
                    // across the suspension and is rethrown now.
                    4 -> {
                        val error = payload as Throwable
                        com.bumptech.glide.e_2.O(result)
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The session is closed in a non-cancellable context whether the run succeeded or failed.
                if (failure != null) {
                    // failure is saved in payload and label is set to 4, so the error can still be
                    // rethrown after the close resumes. If the close completes without suspending,
                    // the error is thrown straight away.
                    val close = WorkerLambda(6, worker, session, null)
                    payload = failure
                    label = 4
                    if (CoroutineHelpers.runInContext(UncancellableContext.INSTANCE, close, this) !== suspended) {
                        throw failure
                    }
                    return suspended
                }
                // payload is cleared so a finished job does not keep a reference to the session.
                val close = WorkerLambda(6, worker, session, null)
                payload = null
                label = 3
                if (CoroutineHelpers.runInContext(UncancellableContext.INSTANCE, close, this) === suspended) return suspended
                return WorkResults.success()
            }
            17 -> {
                // Encodes the bitmap as PNG in memory and uploads the bytes under the given tag.
                // Bitmap.compress ignores the quality value for PNG, because PNG is lossless.
                val svc = target as UploadRepository
                val tag = payload as String
                val img = extra as Bitmap
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        val baos = ByteArrayOutputStream()
                        img.compress(Bitmap.CompressFormat.PNG, 100, baos)
                        val pngBytes = baos.toByteArray()
                        val media = ContentTypes.parse("image/png")
                        // The body length is the exact size of the encoded array. For example,
                        // 2048 encoded bytes give a part declared as 2048 bytes of image/png.
                        val filePart = RequestBodies.fromBytes(pngBytes.size, media, pngBytes)
                        label = 1
                        if (svc.api.uploadImage(tag, filePart, this) === suspended) return suspended
                    }
                    1 -> com.bumptech.glide.e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // This branch serves caseIndex 18 and any index that no earlier case matches. Such
                // an index is also built through the request constructor in create.
                val api = target as RequestExecutor
                val envelope = payload as ApiRequest
                val block = extra as SuspendLambda
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.O(result)
                        label = 1
                        @Suppress("UNCHECKED_CAST")
                        val res = api.execute(envelope, block as Function2<Any?, Continuation<Any?>, Any?>, this)
                        // Hands the block to the executor and returns its value directly, or
                        // COROUTINE_SUSPENDED if the executor suspends.
                        return if (res === suspended) suspended else res
                    }
                    // On resume, the executor's result arrives as result and is returned
                    // unchanged.
                    1 -> {
                        com.bumptech.glide.e_2.O(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
