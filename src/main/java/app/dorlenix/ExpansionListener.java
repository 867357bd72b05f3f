/*
 * Empty interface with no methods, usable only as a type.
 */
package app.dorlenix;

public interface ExpansionListener {
}
