/*
 * A callback whose onResult receives a FragmentHost together with a Response.
 */
package app.navigation9;

public interface Listener {
    void onResult(FragmentHost host, Response response);
}
