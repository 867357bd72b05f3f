/*
 * Reads and replaces a ChainedRecord, and offers a three-record merge hook that returns null
 * unless an implementation overrides it.
 */
package app.lambda3;

public interface StateAccessor {
    ChainedRecord getState();

    default ChainedRecord merge(ChainedRecord firstRecord, ChainedRecord secondRecord, ChainedRecord thirdRecord) {
        return null;
    }

    void setState(ChainedRecord chainedRecord);
}
