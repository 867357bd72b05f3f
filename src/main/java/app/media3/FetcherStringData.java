/*
 * Wraps a single String as an f_2 value in a final field.
 */
package app.media3;

public final class FetcherStringData extends com.bumptech.glide.f_2 {
    public final String value;

    public FetcherStringData(String value) {
        this.value = value;
    }
}
