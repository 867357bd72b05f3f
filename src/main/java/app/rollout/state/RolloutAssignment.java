/*
 * Holds one rollout assignment as a value: rollout and variant ids, a parameter key and value, and
 * a template version. It has field-based equals, hashCode and toString.
 */
package app.rollout.state;

import app.functions.CommonUtils;

public final class RolloutAssignment extends AssignmentBase {
    public final String parameterKey;
    public final String parameterValue;
    public final String rolloutId;
    public final long templateVersion;
    public final String variantId;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof AssignmentBase) {
            RolloutAssignment rolloutAssignment = (RolloutAssignment) ((AssignmentBase) other);
            // All five fields must match. This object's string fields are dereferenced, so a null
            // one throws NullPointerException.
            if (this.rolloutId.equals(rolloutAssignment.rolloutId) && this.variantId.equals(rolloutAssignment.variantId) && this.parameterKey.equals(rolloutAssignment.parameterKey) && this.parameterValue.equals(rolloutAssignment.parameterValue) && this.templateVersion == rolloutAssignment.templateVersion) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long version = this.templateVersion;
        // Each string hash is xored into a running value that is multiplied by 1000003, and then
        // the long is folded to an int by xoring its halves. For example, templateVersion (1L <<
        // 32) + 5 folds to 1 ^ 5 = 4.
        return ((((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003) ^ ((int) (version ^ (version >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder p = new StringBuilder("RolloutAssignment{rolloutId=");
        p.append(this.rolloutId);
        p.append(", variantId=");
        p.append(this.variantId);
        p.append(", parameterKey=");
        p.append(this.parameterKey);
        p.append(", parameterValue=");
        p.append(this.parameterValue);
        p.append(", templateVersion=");
        // CommonUtils.buildLongString receives the version, the closing brace and the builder, and
        // yields the final text.
        return CommonUtils.buildLongString(this.templateVersion, "}", p);
    }
}
