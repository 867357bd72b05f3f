/*
 * Marker that ImageRequestBuilder.build uses in place of null request data, with one shared
 * instance and a fixed toString.
 */
package app.imagerequest;

public final class NullRequestData {
    public static final NullRequestData instance = new NullRequestData();

    @Override
    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
