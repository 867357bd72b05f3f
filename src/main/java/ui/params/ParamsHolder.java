/*
 * Empty interface; ParamsLambda's kind-0 path casts its holder field to this type.
 */
package ui.params;

public interface ParamsHolder {
}
