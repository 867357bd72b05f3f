/*
 * Singleton member scope that reports no function, variable or classifier names, returning
 * Kotlin's shared EmptySet for each; other lookups come from MemberScopeBase.
 */
package descriptors.scope;

import java.util.Set;

import kotlin.collections.EmptySet;

public final class EmptyDescriptorScope extends MemberScopeBase {
    public static final EmptyDescriptorScope INSTANCE = new EmptyDescriptorScope();

    @Override
    public final Set getFunctionNames() {
        Set names = EmptySet.INSTANCE;
        return names;
    }

    @Override
    public final Set getVariableNames() {
        Set names = EmptySet.INSTANCE;
        return names;
    }

    @Override
    public final Set getClassifierNames() {
        Set names = EmptySet.INSTANCE;
        return names;
    }
}
