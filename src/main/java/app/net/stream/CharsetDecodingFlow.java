/*
 * Wraps an upstream flow. Collecting it passes the upstream a new PlaybackHistoryFlow collector,
 * built from the downstream collector, the stored parser, charset, request and value, and the
 * constant 1.
 */
package app.net.stream;

import api.ApiRequest;
import app.batch.UpstreamFlow;
import app.navigation3.PlaybackHistoryFlow;
import kotlin.coroutines.Continuation;
import flow.Flow2;
import flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import parsing.StreamParser;

import java.nio.charset.Charset;

import kotlin.Unit;

public final class CharsetDecodingFlow implements Flow2 {
    public final UpstreamFlow upstream;
    public final StreamParser parser;
    public final Charset charset;
    public final ApiRequest request;
    public final Object value;

    public CharsetDecodingFlow(UpstreamFlow upstream, StreamParser parser, Charset charset, ApiRequest request, Object value) {
        this.upstream = upstream;
        this.parser = parser;
        this.charset = charset;
        this.request = request;
        this.value = value;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        PlaybackHistoryFlow historyFlow = new PlaybackHistoryFlow(collector, this.parser, this.charset, this.request, this.value, 1);
        Object result = this.upstream.collect(historyFlow, continuation);
        // The COROUTINE_SUSPENDED marker is passed up unchanged so the caller suspends too; any
        // other result means collection completed and becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
