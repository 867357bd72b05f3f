/*
 * An interface for reading a structured value one element at a time. Each typed read takes a
 * descriptor and an int element index. The remaining methods, decodeElementIndex and endStructure,
 * take only the descriptor.
 */
package app.codec2;

import app.analytics.AnalyticsListener;
import app.serial.IndexedKey;
import app.serial.SerialDescriptor;
import app.serial.SerializationStrategy;

/**
 * Interface for decoding structured data from an underlying source.
 */
public interface CompositeDecoder {
    /**
     * This helper delegates to decodeSerializableElement with the same three arguments and null as
     * the final Object, so callers never need to supply that value.
     */
    static Object decodeSerializableWithoutPrevious(CompositeDecoder compositeDecoder, SerialDescriptor serialDescriptor, int i, SerializationStrategy deserializationStrategy) {
        return compositeDecoder.decodeSerializableElement(serialDescriptor, i, deserializationStrategy, null);
    }

    Decoder decodeInlineElement(IndexedKey serialDescriptor, int i);

    byte decodeByte(IndexedKey serialDescriptor, int i);

    boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int i);

    char decodeCharElement(IndexedKey serialDescriptor, int i);

    short decodeShort(IndexedKey serialDescriptor, int i);

    double decodeDouble(SerialDescriptor serialDescriptor, int i);

    int decodeInt(SerialDescriptor serialDescriptor, int i);

    float decodeFloat(SerialDescriptor serialDescriptor, int i);

    String decodeString(SerialDescriptor serialDescriptor, int i);

    long decodeLong(SerialDescriptor serialDescriptor, int i);

    Object decodeSerializableElement(SerialDescriptor serialDescriptor, int i, SerializationStrategy deserializationStrategy, Object obj);

    /**
     * This method takes the same arguments as decodeSerializableElement, including the trailing
     * Object.
     */
    Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int i, SerializationStrategy deserializationStrategy, Object obj);

    int decodeElementIndex(SerialDescriptor serialDescriptor);

    void endStructure(SerialDescriptor serialDescriptor);

    AnalyticsListener getSerializersModule();
}
