/*
 * Descriptor contract that exposes a collection of annotations and resolves a class from a
 * qualified name.
 */
package app.descriptors;

import java.util.Collection;

import naming.QualifiedName;

import resolution.ResolvedClass;

public interface Declaration extends Descriptor {

    Collection getAnnotations();

    ResolvedClass resolveClass(QualifiedName name);

}
