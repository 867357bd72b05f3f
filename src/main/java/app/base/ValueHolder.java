/*
 * Abstract subtype of Holder that passes its constructor argument straight through.
 */
package app.base;

public abstract class ValueHolder extends Holder {

    public ValueHolder(Object obj) {
        super(obj);
    }
}
