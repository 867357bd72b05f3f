/*
 * ResultBase subtype holding one int, with equality and hashing based on that value.
 */
package ui.wrappers2;


public final class ValueResult extends ResultBase {
    public final int value;

    public ValueResult(int n) {
        this.value = n;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ValueResult)) {
            return false;
        }
        ValueResult valueResult = (ValueResult)object;
        // Two objects are equal exactly when both are ValueResult with the same value. hashCode is
        // the int itself, which keeps it consistent with equals.
        return this.value == valueResult.value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Res(value=" + this.value + ")";
    }
}
