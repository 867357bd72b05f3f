/*
 * Idle state with one shared instance and no fields of its own.
 */
package app.state;

public final class IdleState extends BaseState {
    public static final IdleState INSTANCE = new IdleState();
}
