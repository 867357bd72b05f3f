/*
 * Decodes an object into a y_2 using two ints and options, and reports through handles whether it
 * accepts an input.
 */
package app.imaging;

import fl.y_2;

import java.io.IOException;

public interface ResourceDecoder {
    y_2 decode(Object obj, int i, int i2, Options options) throws Exception;

    boolean handles(Object obj, Options options) throws IOException;
}
