/*
 * Immutable pair of user flags, one for smart download and one for the home screen, with value
 * equality on both flags, a matching hash and a readable toString.
 */
package app.wisdom;

public final class GarraFenUserPropertiesModel {
    public final boolean isGarraFenHomeScreenEnabled;
    public final boolean isSmartDownloadEnabled;

    /**
     * The first argument sets isSmartDownloadEnabled and the second sets the home-screen flag, the
     * reverse of the field declaration order.
     */
    public GarraFenUserPropertiesModel(boolean z, boolean z2) {
        this.isSmartDownloadEnabled = z;
        this.isGarraFenHomeScreenEnabled = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GarraFenUserPropertiesModel)) {
            return false;
        }
        GarraFenUserPropertiesModel other = (GarraFenUserPropertiesModel) obj;
        if (this.isSmartDownloadEnabled != other.isSmartDownloadEnabled) {
            return false;
        }
        if (this.isGarraFenHomeScreenEnabled != other.isGarraFenHomeScreenEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. So true, false hashes to
        // 1231*31+1237 = 39398, while false, true gives 1237*31+1231 = 39578, which keeps swapped
        // flags apart.
        int hashCode = Boolean.hashCode(this.isSmartDownloadEnabled) * 31;
        return Boolean.hashCode(this.isGarraFenHomeScreenEnabled) + hashCode;
    }

    @Override
    public final String toString() {
        return "GarraFenUserPropertiesModel(isSmartDownloadEnabled=" + this.isSmartDownloadEnabled + ", isGarraFenHomeScreenEnabled=" + this.isGarraFenHomeScreenEnabled + ")";
    }
}
