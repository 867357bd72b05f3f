/*
 * Adds to CoordinateTransform a method that works on a float matrix.
 */
package app.input.pointer;

public interface MatrixCoordinateTransform extends CoordinateTransform {
   void localToScreen_58bKbWc(float[] matrix);
}
