/*
 * Two distribution modes, center and equal, with no extra data.
 */
package app.style;

public enum DistributionMode {
    CENTER,
    EQUAL;

    DistributionMode() {
    }
}
