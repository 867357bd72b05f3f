/*
 * Empty class with a no-argument constructor and an int constructor that ignores its argument.
 */
package app.datastore.files;

public class Placeholder {
    public Placeholder() {
    }

    public Placeholder(int value) {
    }
}
