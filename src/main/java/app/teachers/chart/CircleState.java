/*
 * Mutable state of one circle: position and velocity change in place, while index, radius and the
 * active flag are fixed at construction. Velocity starts at zero.
 */
package app.teachers.chart;

public final class CircleState {
    public float posX;
    public float posY;
    public float velocityX;
    public float velocityY;
    public final float radius;
    public final boolean active;
    public final int index;

    public CircleState(int index, float posX, float posY, float radius, boolean active) {
        this.index = index;
        this.posX = posX;
        this.posY = posY;
        this.velocityX = 0.0f;
        this.velocityY = 0.0f;
        this.radius = radius;
        this.active = active;
    }
}
