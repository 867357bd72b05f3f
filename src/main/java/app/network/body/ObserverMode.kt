/*
 * One SuspendLambda class carries twelve different coroutine bodies, and the immutable type field
 * picks one: request and response body conversion, plugin hook calls, a holder-driven block, a
 * flow selection, a session handover, channel sends, gzip request compression, and a proceed
 * guarded by failure reporting. invoke never runs the receiver itself; it builds a new instance of
 * the same type, copies any captured value, places its arguments into scope and extra, and starts
 * that instance's invokeSuspend. invokeSuspend switches first on type and then on label, which is
 * 0 on entry and 1 or 2 after a suspension. scope and extra are the only shared state and are
 * reassigned before each suspension so that a resumed step finds its inputs.
 */
package app.network.body

import android.os.Bundle
import builders.RequestBuilders
import call.HttpClientCall
import client.Client
import com.bumptech.glide.e_2
import com.bumptech.glide.g_2
import com.google.android.gms.internal.measurement.gc_2
import http.content.ByteArrayContent
import http.content.OutgoingContent
import http.content.TextContent
import coroutines.JobKey
import coroutines.JobSupport
import dispatch.EventDispatcher
import events.ResponseEvents
import flow.FlowCollector
import holders.ValueHolder
import hooks.OnRequestContext
import hooks.Sender
import hooks.TransformBodyContext
import http.ContentTypes
import io.ktor.utils.io.ByteReadChannel
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStreamWriter
import java.util.zip.GZIPOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import messages.BundleMessage
import messages.MessageChannel
import messages.TextMessage
import pipeline.PipelineContext
import request.BodyTypeAttribute
import request.HttpRequestBuilder
import app.http.response.HttpResponseContainer
import results.Results
import selection.Selection
import selection.Selections
import sessions.Session
import typeinfo.TypeInfo

@Suppress("UNCHECKED_CAST")
class ObserverMode : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Step of the state machine: 0 on first entry, 1 after the first suspension point, and 2 only
     * in branch 4 after proceedWith; any other value throws IllegalStateException.
     */
    var label: Int = 0
    /**
     * Set once by a constructor and never changed, so the copy that invoke builds always behaves
     * the same way as the instance it came from.
     */
    val type: Int
    /**
     * Second input. For types 2, 3, 4, 8, 9 and 11 it is the value captured at construction (a
     * handler, Bundle, String or Client); for the other types it is filled from p2 in invoke.
     */
    var extra: Any? = null
    /**
     * First input, usually the pipeline context taken from p1; types 8 and 9 put the channel from
     * p2 here, and type 5 puts the ValueHolder here.
     */
    var scope: Any? = null

    /**
     * Used for the branches whose inputs come only from invoke's arguments (types 0, 1, 6, 7 and
     * 10), and also by invoke to make their fresh copies.
     */
    constructor(arity: Int, type: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.type = type
    }

    /**
     * Used for branches that capture a value when the lambda is built; arity is always 3 to match
     * Function3.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, type: Int) : super(3, completion) {
        this.type = type
        this.extra = captured
    }

    /**
     * Builds the type 5 form, which keeps the holder and the block. invoke ignores p1 and p2 for
     * this type and passes both stored values to the copy.
     */
    constructor(holder: ValueHolder, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(3, completion) {
        this.type = 5
        this.scope = holder
        this.extra = block as SuspendLambda
    }

    /**
     * p3 is always the completion continuation. Where p1 and p2 go depends on type, and because
     * each call gets a new instance, repeated calls never see another call's label.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (type) {
            0 -> {
                val lambda = ObserverMode(3, 0, p3 as Continuation<Any?>)
                lambda.scope = p1 as PipelineContext
                lambda.extra = p2
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                val lambda = ObserverMode(3, 1, p3 as Continuation<Any?>)
                lambda.scope = p1 as PipelineContext
                lambda.extra = p2 as HttpResponseContainer
                return lambda.invokeSuspend(Unit)
            }
            2 -> {
                val lambda = ObserverMode(extra as Function4<Any?, Any?, Any?, Any?, Any?>, p3 as Continuation<Any?>, 2)
                lambda.scope = p1 as PipelineContext
                return lambda.invokeSuspend(Unit)
            }
            3 -> {
                val lambda = ObserverMode(extra as Function2<Any?, Any?, Any?>, p3 as Continuation<Any?>, 3)
                lambda.scope = p1 as PipelineContext
                return lambda.invokeSuspend(Unit)
            }
            4 -> {
                val lambda = ObserverMode(extra as Function5<Any?, Any?, Any?, Any?, Any?, Any?>, p3 as Continuation<Any?>, 4)
                lambda.scope = p1 as PipelineContext
                return lambda.invokeSuspend(Unit)
            }
            5 -> {
                return ObserverMode(
                    scope as ValueHolder,
                    (extra as SuspendLambda) as Function2<Any?, Any?, Any?>,
                    p3 as Continuation<Any?>
                ).invokeSuspend(Unit)
            }
            6 -> {
                val lambda = ObserverMode(3, 6, p3 as Continuation<Any?>)
                lambda.scope = p1 as FlowCollector
                lambda.extra = p2 as Array<Any?>
                return lambda.invokeSuspend(Unit)
            }
            7 -> {
                val lambda = ObserverMode(3, 7, p3 as Continuation<Any?>)
                lambda.scope = p1 as Session
                lambda.extra = p2 as Session
                return lambda.invokeSuspend(Unit)
            }
            8 -> {
                // Types 8 and 9 take the channel from p2 and ignore p1.
                val lambda = ObserverMode(extra as Bundle, p3 as Continuation<Any?>, 8)
                lambda.scope = p2 as MessageChannel
                return lambda.invokeSuspend(Unit)
            }
            9 -> {
                val lambda = ObserverMode(extra as String, p3 as Continuation<Any?>, 9)
                lambda.scope = p2 as MessageChannel
                return lambda.invokeSuspend(Unit)
            }
            10 -> {
                val lambda = ObserverMode(3, 10, p3 as Continuation<Any?>)
                lambda.scope = p1 as Sender
                lambda.extra = p2 as HttpRequestBuilder
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                // Every type other than 0 to 10 reaches this branch, and the copy is built with
                // type 11.
                val lambda = ObserverMode(extra as Client, p3 as Continuation<Any?>, 11)
                lambda.scope = p1 as PipelineContext
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (type) {
            0 -> {
                val context = scope as PipelineContext
                val body = extra
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        e_2.O(result)
                        val request = context.context
                        // The Accept header is added only when it is missing, so a value set by
                        // the caller is kept.
                        if ((request as HttpRequestBuilder).headers.get("Accept") == null) {
                            request.headers.append("Accept", "*/*")
                        }
                        val contentType = g_2.r(request)
                        // The body is chosen by its runtime type. A String becomes TextContent
                        // using the request's content type, or plain text when that is null. A
                        // ByteArray or ByteReadChannel is wrapped, and an OutgoingContent is
                        // passed through unchanged. Any other value leaves content as null.
                        val content: OutgoingContent? = if (body is String) {
                            TextContent(body, contentType ?: ContentTypes.plainText)
                        } else if (body is ByteArray) {
                            ByteArrayBodyContent(contentType, body)
                        } else if (body is ByteReadChannel) {
                            ChannelBodyContent(context, contentType, body)
                        } else if (body is OutgoingContent) {
                            body
                        } else {
                            // fallback: only input streams are wrapped
                            if (body is InputStream) ChannelBodyContent(request, contentType, body) else null
                        }
                        // The pipeline proceeds only when the new content reports a content type.
                        // Otherwise the branch returns Unit and the subject stays as it was. The
                        // Content-Type header is removed only on this path.
                        if (content?.contentType() != null) {
                            request.headers.remove("Content-Type")
                            TransformLog.logger.trace(
                                "Transformed with default transformers request body for " + request.url + " from " + body!!::class
                            )
                            // Clearing the body before suspending keeps it from being held while
                            // waiting.
                            scope = context
                            extra = null
                            label = 1
                            // label 1 means a resumption only checks result and returns Unit,
                            // because the rest of the pipeline has already run with the new
                            // content.
                            if (context.proceedWith(content, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val context = scope as PipelineContext
                val container = extra as HttpResponseContainer
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        e_2.O(result)
                        val info = container.typeInfo
                        val body = container.body
                        // Only response bodies that are still channels are converted; any other
                        // body leaves the container unchanged and returns Unit.
                        if (body !is ByteReadChannel) {
                            return Unit
                        }
                        // Conversion happens only when the caller asked for an InputStream; for
                        // any other requested type a channel body is also left unchanged.
                        if (info.type == InputStream::class) {
                            // the call's job is looked up but not used further
                            (context.context as HttpClientCall).coroutineContext.get(JobKey.instance)
                            val inner = gc_2(3, body)
                            val stream = gc_2(2, inner)
                            // The new container keeps the original typeInfo, so later stages still
                            // see InputStream as the requested type.
                            val transformed = HttpResponseContainer(info, stream)
                            scope = context
                            extra = container
                            label = 1
                            if (context.proceedWith(transformed, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                val context = scope as PipelineContext
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        e_2.O(result)
                        val handler = extra as Function4<Any?, Any?, Any?, Any?, Any?>
                        val hookContext = OnRequestContext()
                        val request = context.context
                        val subject = context.subject()
                        scope = context
                        label = 1
                        // The handler gets a new OnRequestContext, the request and the current
                        // subject. Its return value is ignored, and the branch always completes
                        // with Unit.
                        if (handler.invoke(hookContext, request, subject, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val context = scope as PipelineContext
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        e_2.O(result)
                        val handler = extra as Function2<Any?, Any?, Any?>
                        val request = context.context
                        scope = context
                        label = 1
                        // This hook receives only the request, not the subject.
                        if (handler.invoke(request, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                val context = scope as PipelineContext
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any? = result
                when (label) {
                    0 -> {
                        e_2.O(result)
                        val transformer = extra as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                        val hookContext = TransformBodyContext()
                        val request = context.context
                        val subject = context.subject()
                        // When the body type attribute is not set on the request, getOrNull yields
                        // null and the transformer receives null.
                        val bodyType = (context.context as HttpRequestBuilder).attributes.getOrNull(BodyTypeAttribute.key) as TypeInfo?
                        scope = context
                        label = 1
                        // outcome starts as result, so when the transformer suspends and this
                        // lambda later resumes at label 1, the transformer's eventual value
                        // reaches the same check below.
                        outcome = transformer.invoke(hookContext, request, subject, bodyType, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> e_2.O(result)
                    // Reached only after a suspended proceedWith resumes; the pipeline already
                    // continued with the transformed content.
                    2 -> {
                        e_2.O(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val content = outcome as OutgoingContent?
                if (content != null) {
                    // A null result means the transformer did not produce content, and the subject
                    // passes on unchanged.
                    scope = context
                    label = 2
                    if (context.proceedWith(content, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        e_2.O(result)
                        // The holder's value is read when the body runs, not when the lambda was
                        // built, so a change made before invoke is seen.
                        val value = (scope as ValueHolder).value
                        val block = extra as SuspendLambda
                        label = 1
                        if ((block as Function2<Any?, Any?, Any?>).invoke(value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        e_2.O(result)
                        val collector = scope as FlowCollector
                        val values = extra as Array<Selection>
                        // emit the first value that differs from the default, else the default
                        var found: Selection? = null
                        // Example: with values [none, A, B] the result is A; with an empty array
                        // or only none values the result is Selections.none.
                        for (value in values) {
                            if (value != Selections.none) {
                                found = value
                                break
                            }
                        }
                        val selected = found ?: Selections.none
                        label = 1
                        // Exactly one value is emitted for each invocation.
                        if (collector.emit(selected, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                // This branch never suspends, so outcome, which starts as the suspension marker,
                // is always replaced by the current session before it is returned.
                var outcome: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        e_2.O(result)
                        val previous = scope as Session
                        val current = extra as Session
                        scope = current
                        label = 1
                        // stop the previous session's job and hand on the new one
                        (previous.coroutineScope.job as JobSupport).cancel(null)
                        if (Unit !== outcome) {
                            outcome = current
                        }
                    }
                    1 -> {
                        outcome = scope as Session
                        e_2.O(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        e_2.O(result)
                        val channel = scope as MessageChannel
                        val bundle = extra as Bundle
                        label = 1
                        val sent = channel.send(BundleMessage(bundle), this)
                        // A completed send is treated as Unit, and only the suspension marker
                        // leaves early; the message value itself is never returned.
                        if ((if (sent !== suspended) Unit else sent) === suspended) {
                            return suspended
                        }
                    }
                    1 -> e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        e_2.O(result)
                        val channel = scope as MessageChannel
                        val text = extra as String
                        label = 1
                        val sent = channel.send(TextMessage(text), this)
                        if ((if (sent !== suspended) Unit else sent) === suspended) {
                            return suspended
                        }
                    }
                    1 -> e_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                val sender = scope as Sender
                val request = extra as HttpRequestBuilder
                when (label) {
                    0 -> {
                        e_2.O(result)
                        val body = request.body
                        // text bodies are sent gzip-compressed
                        if (body is TextContent) {
                            // The writer's use block closes the writer and the GZIPOutputStream
                            // before toByteArray runs, so the gzip trailer is already in the
                            // buffer; reading the bytes inside the inner block would give an
                            // incomplete stream.
                            val bytes = ByteArrayOutputStream().use { stream ->
                                BufferedWriter(OutputStreamWriter(GZIPOutputStream(stream), Charsets.UTF_8), 8192).use { writer ->
                                    writer.write(body.text)
                                }
                                stream.toByteArray()
                            }
                            // The compressed body keeps the text body's content type, and only
                            // Content-Encoding is added. A request whose body is not TextContent
                            // is sent unchanged.
                            val compressed = ByteArrayContent(bytes, body.contentType)
                            RequestBuilders.header(request, "Content-Encoding", "gzip")
                            request.body = compressed
                            // The recorded body type is cleared because the body is now raw bytes
                            // instead of the original text content.
                            request.setBodyType(null)
                        }
                        scope = sender
                        extra = request
                        label = 1
                        // The value from next.execute is returned directly, either the call result
                        // or the suspension marker; when resumed at label 1, the result is
                        // returned as it is.
                        return sender.next.execute(request, this)
                    }
                    1 -> {
                        e_2.O(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val context = scope as PipelineContext
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    e_2.O(result)
                }
                // The try covers the first run and the resumed run, so a failure thrown by proceed
                // and a failure delivered on resumption both reach the catch.
                try {
                    if (state == 0) {
                        scope = context
                        label = 1
                        if (context.proceed(this) === suspended) {
                            return suspended
                        }
                    } else {
                        e_2.O(result)
                    }
                    return Unit
                } catch (e: Throwable) {
                    // report the failed response to the client's monitor, then rethrow
                    val monitor = (extra as Client).monitor
                    (context.context as HttpClientCall).response()
                    // The failed-response event is raised through the client's monitor dispatcher
                    // and the value it returns goes to Results.consume; the original throwable is
                    // then rethrown unchanged.
                    val definition = ResponseEvents.failed
                    Results.consume((monitor.dispatcher as EventDispatcher).raise(definition))
                    throw e
                }
            }
        }
    }
}
