/*
 * Callback that reports a container using two string values.
 */
package tracking;

public interface NavigationEvents {
    void trackContainer(String str, String str2);
}
