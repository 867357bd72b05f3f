package n00;

/**
 * Subclass of m whose constructors both call super(0), ignoring any int given.
 */
public class n_2 extends m {
    public n_2() {
        super(0);
    }

    public n_2(int i) {
        super(0);
    }
}
