/*
 * Describes a class: its simple and qualified names, type parameters and object instance, its
 * data, sealed, companion and abstract flags, and an instance check.
 */
package app.util5;

import java.util.List;

public interface KClass extends ContentProgressDomainMapper, DomainMapper, ContentProgress {
    boolean isCompanion();

    boolean isData();

    String getQualifiedName();

    String getSimpleName();

    Object getObjectInstance();

    boolean isSealed();

    boolean isInstance(Object obj);

    List getTypeParameters();

    int hashCode();

    boolean isAbstract();
}
