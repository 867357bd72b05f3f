/*
 * Joins SinkBase and SinkChannel into one type, declaring nothing new.
 */
package flow;

public interface MutableSink
extends SinkBase,
SinkChannel {
}
