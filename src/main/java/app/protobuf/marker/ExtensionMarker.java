package app.protobuf.marker;

/**
 * Empty marker interface with no methods to implement.
 */
public interface ExtensionMarker {
}
