/*
 * Base class for reflective callables. It stores a Member, its return type and an optional owner
 * class, and builds the parameter type list once in the constructor. When an owner class is given,
 * that list starts with it, ahead of the declared types. Subclasses supply call. callUnchecked
 * only checks the argument count, and checkInstance rejects receivers that do not fit the member.
 */
package app.reflect3;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.collect.TypeListBuilder;
import app.support5.AppHelpers;

import kotlin.collections.b0_2;
import kotlin.collections.y_2;

public abstract class AbstractCallable implements Callable2 {
   public final Member member;
   public final Type returnType;
   public final Class ownerClass;
   public final List parameterTypes;

   public AbstractCallable(Member member, Type returnType, Class ownerClass, Type[] declaredParameterTypes) {
      super();
      this.member = member;
      this.returnType = returnType;
      this.ownerClass = ownerClass;
      List ownerClassList;
      // For example, owner Foo with declared types [int, String] gives [Foo, int, String]. A null
      // owner gives [int, String].
      if (ownerClass != null) {
         // the owner class goes first, followed by the declared parameter types
         TypeListBuilder builder = new TypeListBuilder(2);
         ArrayList buffer = builder.items;
         builder.add(ownerClass);
         builder.addAll(declaredParameterTypes);
         Type[] typeArray = new Type[buffer.size()];
         Type[] parameterArray = (Type[])buffer.toArray(typeArray);
         ownerClassList = b0_2.k(parameterArray);
         // If b0_2.k yields null, the list falls back to the declared types alone, without the
         // owner class.
         if (ownerClassList == null) {
            ownerClassList = y_2.V(declaredParameterTypes);
         }
      } else {
         ownerClassList = y_2.V(declaredParameterTypes);
      }

      this.parameterTypes = ownerClassList;
   }

   @Override
   public final List getParameterTypes() {
      return this.parameterTypes;
   }

   @Override
   public final Member getMember() {
      return this.member;
   }

   /**
    * Only validates the number of args against this callable through AppHelpers. It invokes
    * nothing, and subclasses may extend it.
    */
   public void callUnchecked(Object[] args) {
      AppHelpers.checkArgumentCount(this, args);
   }

   public final void checkInstance(Object instance) {
      // isInstance accepts instances of the declaring class and its subclasses. A null or
      // unrelated object throws.
      if (instance == null || !this.member.getDeclaringClass().isInstance(instance)) {
         throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
      }
   }

   @Override
   public final Type getReturnType() {
      return this.returnType;
   }
}
