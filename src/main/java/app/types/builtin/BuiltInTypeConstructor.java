/*
 * A type constructor backed by a c_2 declaration. It returns the declaration as its classifier and
 * the declaration's k list as its parameters, and it builds supertypes when they are requested.
 * b() picks class ids from the declaration's kind ordinal and arity, resolves each one in the
 * module of the declaration's container, and applies type parameters from the declaration to each
 * one as arguments.
 */
package app.types.builtin;

import c00.i0_2;
import c00.l0_2;
import ix.p_2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import app.builtins.n_2;
import kotlin.collections.CollectionsKt;
import kotlin.collections.a0_2;
import kotlin.collections.b0_2;
import kotlin.collections.c0_2;
import app.types.builtin.c_2;
import app.types.builtin.e_2;
import my.i_2;
import my.p0_2;
import my.r0_2;

public final class BuiltInTypeConstructor extends c00.b_2 {
  public final c_2 declaration;

  public BuiltInTypeConstructor(c_2 declaration) {
    super(declaration.e);
    this.declaration = declaration;
  }

  @Override
  public final i_2 Y() {
    return declaration;
  }

  @Override
  public final List getParameters() {
    return declaration.k;
  }

  @Override
  public final Collection b() {
    c_2 declaration = this.declaration;
    int arity = declaration.h;
    Iterable supertypeIds;
    // Ordinals 0 and 1 yield only c_2.l. Ordinals 2 and 3 yield c_2.m_2 plus an id whose name
    // comes from e_2.Function or e_2.SuspendFunction applied to the arity. Any other ordinal
    // throws p_2.
    switch (declaration.g.ordinal()) {
      case 0:
        supertypeIds = a0_2.c(c_2.l);
        break;
      case 1:
        supertypeIds = a0_2.c(c_2.l);
        break;
      case 2:
        supertypeIds =
            b0_2.k(
                new lz.b_2[] {
                  c_2.m_2,
                  new lz.b_2(n_2.j, e_2.Function.a(arity))
                });
        break;
      case 3:
        supertypeIds =
            b0_2.k(
                new lz.b_2[] {
                  c_2.m_2,
                  new lz.b_2(n_2.e, e_2.SuspendFunction.a(arity))
                });
        break;
      default:
        throw new p_2(0);
    }

    my.a0_2 module = ((py.b0_2) declaration.f).d0_3();
    ArrayList collection = new ArrayList<>(c0_2.r(supertypeIds, 10));
    for (lz.b_2 classId : (Iterable<lz.b_2>) supertypeIds) {
      my.f_2 classifier = com.bumptech.glide.g_2.u(module, classId);
      // A class id that cannot be resolved in the module stops the whole computation with an
      // IllegalStateException naming that id; it is not skipped.
      if (classifier == null) {
        throw new IllegalStateException(("Built-in class " + classId + " not found").toString());
      }

      int paramCount = classifier.g1().getParameters().size();
      // The argument list comes from declaration.k with the supertype's own parameter count passed
      // to CollectionsKt.w0. Each resulting parameter is wrapped as an i0_2 built from its D0()
      // value.
      Iterable arguments = CollectionsKt.w0(declaration.k, paramCount);
      ArrayList argCollection = new ArrayList<>(c0_2.r(arguments, 10));
      Iterator argIter = arguments.iterator();

      while (argIter.hasNext()) {
        i_2 typeParameter = (r0_2) argIter.next();
        argCollection.add(new i0_2(typeParameter.D0()));
      }

      collection.add(c00.e_2.n(l0_2.c, classifier, argCollection));
    }

    return CollectionsKt.B0(collection);
  }

  @Override
  public final p0_2 e() {
    return p0_2.c;
  }

  @Override
  public final boolean a0() {
    return true;
  }

  @Override
  public final String toString() {
    return declaration.toString();
  }

  @Override
  public final my.f_2 k_4() {
    return declaration;
  }
}
