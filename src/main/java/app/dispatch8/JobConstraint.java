/*
 * Three constants with no fields or behavior beyond the enum defaults.
 */
package app.dispatch8;

public enum JobConstraint {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING;

    JobConstraint() {
    }
}
