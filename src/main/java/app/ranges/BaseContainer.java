/*
 * Base class with two constructors that both do nothing; the int argument is ignored.
 */
package app.ranges;

public class BaseContainer {
    public BaseContainer() {
    }

    public BaseContainer(int i) {
    }
}
