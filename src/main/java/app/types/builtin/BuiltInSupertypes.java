/*
 * Builds the supertype list for the c_2 declaration held in the inherited field b. Ordinals 0 and
 * 1 of its g field give a single se.g_2.v result, with the flag false or true; any other ordinal
 * gives k0_2.a.
 */
package app.types.builtin;

import app.errors.l;
import java.util.List;
import kotlin.collections.a0_2;
import kotlin.collections.k0_2;
import app.types.builtin.c_2;
import descriptors.scope.h_2;

public final class BuiltInSupertypes extends h_2 {
  @Override
  public final List h() {
    c_2 declaration = (c_2) b;
    switch (declaration.g.ordinal()) {
      case 0:
        return a0_2.c(se.g_2.v(declaration, false));
      case 1:
        return a0_2.c(se.g_2.v(declaration, true));
      default:
        return k0_2.a;
    }
  }

  public BuiltInSupertypes(l storage, py.b_2 container) {
    super(storage, container);
  }
}
