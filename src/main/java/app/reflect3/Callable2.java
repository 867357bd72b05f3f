/*
 * Contract for reflective callables: parameter types, the underlying Member and return type, and
 * call, which takes an argument array and may throw reflective exceptions.
 */
package app.reflect3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface Callable2 {
    List getParameterTypes();

    Member getMember();

    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    Type getReturnType();
}
