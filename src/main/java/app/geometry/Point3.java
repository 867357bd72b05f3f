/*
 * Holds three mutable integer coordinates, x, y and z, which are set together at construction.
 */
package app.geometry;

public final class Point3 {
    public int x;
    public int y;
    public int z;

    public Point3(int i, int i2, int i3) {
        this.x = i;
        this.y = i2;
        this.z = i3;
    }
}
