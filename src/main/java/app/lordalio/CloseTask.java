/*
 * Runnable that captures a session, a code, an id and a timestamp, and dispatches them through the
 * session's pipeline when run. run reads the pipeline's stored items and resolves a step from the
 * first item, or from null when there are none. It then dispatches that step with the value 1006
 * and a DeferredCallback built from the step and the three captured values.
 */
package app.lordalio;

import app.sync3.DeferredCallback;

import app.commands.CommandTarget;

import media.player.Pipeline;
import media.player.PipelineStep;

import app.intro.CompletionScreenEntityMapper;
import app.intro.GetIntroPackUseCase;

public final class CloseTask implements Runnable {
    public final HandlerSession session;
    public final int code;
    public final long id;
    public final long timestamp;

    public CloseTask(HandlerSession handlerSession, int i, long j, long j2) {
        this.session = handlerSession;
        this.code = i;
        this.id = j;
        this.timestamp = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Pipeline pipeline = this.session.transport;
        CompletionScreenEntityMapper completionScreenEntityMapper = (CompletionScreenEntityMapper) pipeline.store.items;
        PipelineStep step = pipeline.resolveStep(completionScreenEntityMapper.isEmpty() ? null : (CommandTarget) GetIntroPackUseCase.first(completionScreenEntityMapper));
        pipeline.dispatch(step, 1006,
                new DeferredCallback(step, this.code, this.id, this.timestamp));
    }
}
