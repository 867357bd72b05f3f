/*
 * Implements the kotlinx.serialization.protobuf ProtoNumber annotation interface as an ordinary
 * object, so a protobuf field number can be handed around as an annotation value built at runtime.
 * Each instance carries the field number and a kind selector. Every method switches on kind, yet
 * in every branch the result depends only on number, so two instances with the same number and
 * different kinds behave identically. Equality accepts any ProtoNumber implementation and compares
 * numbers alone, and the hash is built from the number too, so the two stay consistent.
 */
package app.cache.proto;

import helpers.Helpers;
import kotlinx.serialization.protobuf.ProtoNumber;

/**
 * Both fields are final, so an instance's number, equality and hash cannot change after
 * construction, and it can serve as a key in hash-based collections.
 */
public final class ProtoNumberAnnotation implements ProtoNumber {
    /**
     * Selects the branch in each switch below. Any int is accepted, and values outside 0 to 28,
     * negatives included, reach each switch's default, which behaves the same as the numbered
     * cases.
     */
    public final int kind;
    /**
     * Protobuf field number reported by number(); it alone drives equals, hashCode and toString.
     */
    public final int number;

    /**
     * Arguments arrive as (number, kind). Swapping them still compiles because both are int, but
     * number() would then report the kind value. Neither argument is range-checked.
     */
    public ProtoNumberAnnotation(int number, int kind) {
        this.kind = kind;
        this.number = number;
    }

    /**
     * Reports ProtoNumber.class for every kind, so code that checks annotationType() treats this
     * object as a ProtoNumber annotation rather than as ProtoNumberAnnotation.
     */
    @Override
    public final Class annotationType() {
        // The 29 listed cases and the default give the same result, so a new kind value needs no
        // change here.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                // This returns the interface class, not getClass(), which would give
                // ProtoNumberAnnotation and break comparisons against real ProtoNumber
                // annotations.
                return ProtoNumber.class;
            default:
                return ProtoNumber.class;
        }
    }

    /**
     * True only when obj is a ProtoNumber, whether this class or another implementation, whose
     * number() equals this.number; kind is never compared. Example: new ProtoNumberAnnotation(3,
     * 0) equals new ProtoNumberAnnotation(3, 7), but not an instance with number 4.
     */
    @Override
    public final boolean equals(Object obj) {
        // Every case repeats the same test, so the result is identical whichever branch runs.
        switch (this.kind) {
            case 0: {
                boolean matches = false;
                // The instanceof check runs before the cast, so null or a non-ProtoNumber argument
                // gives false instead of throwing ClassCastException.
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 1: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 2: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 3: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 4: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 5: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 6: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 7: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 8: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 9: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 10: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 11: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 12: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 13: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 14: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 15: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 16: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 17: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 18: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 19: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 20: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 21: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 22: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 23: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 24: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 25: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 26: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 27: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            case 28: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
            // Kinds outside 0 to 28 land here and still compare by number alone.
            default: {
                boolean matches = false;
                if (obj instanceof ProtoNumber && this.number == ((ProtoNumber) obj).number()) {
                    matches = true;
                }
                return matches;
            }
        }
    }

    /**
     * The hash must depend on number alone, because equals ignores kind and equal objects need
     * equal hashes. Integer.hashCode returns the int itself, and the result is that value XOR the
     * fixed constant 1779747127. Example: number 3 gives 3 ^ 1779747127 = 1779747124, and number 0
     * returns the constant unchanged.
     */
    @Override
    public final int hashCode() {
        // Holds the per-branch hash. The listed cases and the default assign the same value before
        // the final XOR.
        int i;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                i = Integer.hashCode(this.number);
                break;
            default:
                i = Integer.hashCode(this.number);
                break;
        }
        // The XOR is applied once after the switch, so every kind goes through the same mixing
        // step.
        return i ^ 1779747127;
    }

    /**
     * Returns the stored field number for every kind; other ProtoNumber implementations are
     * compared against this value in equals.
     */
    @Override
    public final int number() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                // The numbered cases and the default both return the field, so number() cannot
                // fail on an unexpected kind.
                return this.number;
            default:
                return this.number;
        }
    }

    /**
     * Builds the text with Helpers.concatWithInt from number, the fixed prefix naming
     * kotlinx.serialization.protobuf.ProtoNumber(number=, and a closing parenthesis. Kind never
     * appears in the output.
     */
    @Override
    public final String toString() {
        // All branches pass identical arguments, so instances with equal numbers print the same
        // text whatever their kind.
        switch (this.kind) {
            case 0:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 1:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 2:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 3:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 4:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 5:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 6:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 7:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 8:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 9:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 10:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 11:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 12:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 13:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 14:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 15:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 16:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 17:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 18:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 19:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 20:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 21:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 22:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 23:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 24:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 25:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 26:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 27:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            case 28:
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
            default:
                // Kinds outside 0 to 28 format exactly like the numbered ones.
                return Helpers.concatWithInt(this.number, "@kotlinx.serialization.protobuf.ProtoNumber(number=", ")");
        }
    }
}
