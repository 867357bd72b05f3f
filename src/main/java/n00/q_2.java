package n00;

/**
 * Subclass of p_2 whose constructors both call super(0), ignoring any int given.
 */
public class q_2 extends p_2 {
    public q_2() {
        super(0);
    }

    public q_2(int i) {
        super(0);
    }
}
