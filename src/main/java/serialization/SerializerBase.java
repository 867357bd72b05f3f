/*
 * Abstract class with no members, usable only as a base type.
 */
package serialization;

public abstract class SerializerBase {
}
