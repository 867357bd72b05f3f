/*
 * Event asking for the battery optimization dialog, used through the shared instance with a null
 * course hash.
 */
package app.navigation7;

public final class DisplayBatteryOptimizationDialog extends CourseEvent {
    public static final DisplayBatteryOptimizationDialog instance = new DisplayBatteryOptimizationDialog(null);

    public DisplayBatteryOptimizationDialog(Integer courseHash) {
        super(courseHash);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayBatteryOptimizationDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 970469181;
    }

    @Override
    public final String toString() {
        return "DisplayBatteryOptimizationDialog";
    }
}
