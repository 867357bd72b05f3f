/*
 * Renders a type parameter as text: its name, prefixed by a variance keyword when the variance has
 * one.
 */
package kotlin.jvm.internal;

import core.ExhaustiveError;

import app.util5.KTypeParameter;

public final class TypeParameterReferenceCompanion {
    public TypeParameterReferenceCompanion(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static String renderTypeParameter(KTypeParameter typeParameter) {
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        StringBuilder sb = new StringBuilder();
        // Ordinal 1 adds "in ", 2 adds "out " and 0 adds nothing, so a parameter T with ordinal 2
        // renders as "out T". Any other ordinal throws ExhaustiveError.
        int ordinal = typeParameter.getVariance().ordinal();
        if (ordinal == 1) {
            sb.append("in ");
        } else if (ordinal == 2) {
            sb.append("out ");
        } else if (ordinal != 0) {
            throw new ExhaustiveError(0);
        }
        sb.append(typeParameter.getName());
        return sb.toString();
    }
}
