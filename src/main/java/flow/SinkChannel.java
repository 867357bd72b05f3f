/*
 * Flow collector that can also accept a value through offer, which reports a boolean, and can be
 * reset.
 */
package flow;

public interface SinkChannel
extends UnlockNextDayCompletionThreshold,
FlowCollector {
    public boolean offer(Object value);

    public void reset();
}
