/*
 * Immutable pair of flags with value semantics: equals, hashCode and toString all depend on both
 * isChanged and isExternal.
 */
package app.models;

public final class SelectedOutput {
    public final boolean isChanged;
    public final boolean isExternal;

    public SelectedOutput(boolean isChanged, boolean isExternal) {
        this.isChanged = isChanged;
        this.isExternal = isExternal;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another SelectedOutput whose two flags both match; null or any other type
        // falls through to false.
        if (this != obj) {
            if (obj instanceof SelectedOutput) {
                SelectedOutput selectedOutput = (SelectedOutput) obj;
                if (this.isChanged == selectedOutput.isChanged) {
                    if (this.isExternal == selectedOutput.isExternal) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so isChanged=true and
        // isExternal=false hash to 1231*31+1237 = 39398.
        int i = Boolean.hashCode(this.isChanged) * 31;
        return Boolean.hashCode(this.isExternal) + i;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append("SelectedOutput(isChanged=").append(this.isChanged);
        append.append(", isExternal=").append(this.isExternal);
        return append.append(')').toString();
    }
}
