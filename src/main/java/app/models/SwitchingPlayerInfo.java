/*
 * Immutable value holding whether a player switch is under way, the current item index and an
 * external flag, with equals, hashCode and toString covering all three.
 */
package app.models;

import app.image.HashUtils;

public final class SwitchingPlayerInfo {
    /**
     * Baseline value with index 0, not switching and not external.
     */
    public static final SwitchingPlayerInfo DEFAULT = new SwitchingPlayerInfo(
            0, false, false
    );

    public final boolean isSwitchingPlayer;
    public final int currentItemIndex;
    public final boolean isExternal;

    /**
     * Argument order (index, switching, external) differs from field order, so check positions
     * when adding calls.
     */
    public SwitchingPlayerInfo(int currentIndex, boolean isSwitchingPlayer, boolean isExternal) {
        this.isSwitchingPlayer = isSwitchingPlayer;
        this.currentItemIndex = currentIndex;
        this.isExternal = isExternal;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SwitchingPlayerInfo)) {
            return false;
        }
        SwitchingPlayerInfo switchingPlayerInfo = (SwitchingPlayerInfo) object;
        // Fields are compared one at a time and the first mismatch returns false, so all three
        // must match for equality.
        if (this.isSwitchingPlayer != switchingPlayerInfo.isSwitchingPlayer) {
            return false;
        }
        if (this.currentItemIndex != switchingPlayerInfo.currentItemIndex) {
            return false;
        }
        return this.isExternal == switchingPlayerInfo.isExternal;
    }

    @Override
    public final int hashCode() {
        // Starts from the switching flag's Boolean hash times 31, passes the index, that value and
        // 31 to HashUtils.combineHash, then adds the isExternal hash.
        int result = Boolean.hashCode(this.isSwitchingPlayer) * 31;
        result = HashUtils.combineHash(this.currentItemIndex, result, 31);
        return Boolean.hashCode(this.isExternal) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder =
                new StringBuilder("SwitchingPlayerInfo(isSwitchingPlayer=").append(
                        this.isSwitchingPlayer)
                        .append(", currentItemIndex=").append(this.currentItemIndex)
                        .append(", isExternal=");
        return builder.append(this.isExternal).append(")").toString();
    }
}
