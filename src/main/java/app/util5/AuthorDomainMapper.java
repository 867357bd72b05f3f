/*
 * Describes a callable: it can be invoked by position or by a parameter map, and reports its name,
 * parameters, return type, visibility and modifier flags.
 */
package app.util5;

import java.util.List;
import java.util.Map;

public interface AuthorDomainMapper extends DomainMapper {
    Object call(Object... objArr);

    Object callBy(Map map);

    String getName();

    List getParameters();

    KTypeBase getReturnType();

    List getTypeParameters();

    ContentScale getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
