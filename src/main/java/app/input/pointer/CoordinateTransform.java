/*
 * Converts packed positions between local and screen coordinates, in both directions.
 */
package app.input.pointer;

public interface CoordinateTransform {
   long localToScreen_MK_Hz9U(long position);

   long screenToLocal_MK_Hz9U(long position);
}
