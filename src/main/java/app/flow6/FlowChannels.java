/*
 * Builds a static providers array once, when the class loads, and offers a factory that wraps a
 * Flowable in a BufferedFlow with an empty coroutine context and the SUSPEND overflow policy.
 */
package app.flow6;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.sequence.ContentKindMapping;
import app.sequence.SequenceBuilders;

import flow.BufferedFlow;

import flowsource.Flowable;

import kotlin.coroutines.EmptyCoroutineContext;

import channels.BufferOverflow;

public abstract class FlowChannels {
    public static final ServiceProvider[] providers;

    static {
        // Service lookup over a fixed, empty provider list
        Iterator iterator;
        // Any Throwable raised while creating the iterator is rethrown as
        // ServiceConfigurationError, so it surfaces during class initialization.
        try {
            iterator = Arrays.asList(new ServiceProvider[0]).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        providers = (ServiceProvider[]) ContentKindMapping.asSequence(SequenceBuilders.fromIterator(iterator)).toArray(new ServiceProvider[0]);
    }

    public static final BufferedFlow createFlow(Flowable flowable) {
        return new BufferedFlow(flowable, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND, 2);
    }
}
