/*
 * Class initialization sets schemaVersion to 0 and registers both assignment classes with a
 * TypeRegistry held only in a local variable.
 */
package app.rollout.state;

import encoding.TypeRegistry;

public abstract class AssignmentBase {
    public static final int schemaVersion;

    static {
        schemaVersion = 0;
        TypeRegistry registry = new TypeRegistry();
        registry.register(AssignmentBase.class, SortRenderer.defaultRenderer);
        registry.register(RolloutAssignment.class, SortRenderer.defaultRenderer);
    }
}
