/*
 * ConstraintState with no fields, exposed through a shared INSTANCE.
 */
package app.work5;

public final class ConstraintsMet extends ConstraintState {
    public static final ConstraintsMet INSTANCE = new ConstraintsMet();
}
