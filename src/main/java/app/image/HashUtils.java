/*
 * Folds one field at a time into a running hash code, and builds the strings and paths that
 * toString and file code need. The hash steps are overloads spread over several names in two
 * groups: value first (int, long, float, double, Object) and value last (boolean, long, float,
 * double, Object). Java picks the overload from the argument types, and the arithmetic for a given
 * value type is the same under every name. A caller starts from a seed, passes each result back in
 * as hash for the next field, and returns the last result. The string helpers keep no state and
 * work on the caller's StringBuilder or on new strings.
 */
package app.image;

import java.util.Objects;

/**
 * The small helpers that data classes' hashCode and toString call. Each hash step adds the value's hash to the
 * running hash and multiplies by the prime: step(value, hash, 31) = (hash + value.hashCode()) * 31. The
 * value comes first for numbers and objects, last (after hash and prime) for booleans and some others, as
 * callers write them. Overflow wraps silently.
 */
public final class HashUtils {
    /**
     * Private and empty so no instance can be made; every member is static.
     */
    private HashUtils() {
    }
    /**
     * An int adds in unchanged, so field order matters: from hash 0 with prime 31, a=1 then b=2
     * gives (0+1)*31 = 31, then (31+2)*31 = 1023, while b then a gives 62, then 1953. Equal
     * objects hash alike only if every call site uses the same field order.
     */
    public static int combine(int value, int hash, int prime) { return (hash + value) * prime; }
    /**
     * Long.hashCode folds the high half onto the low one, (int)(value ^ (value >>> 32)), so 1L <<
     * 32 and 1L both add 1: combine(1L << 32, 0, 31) and combine(1L, 0, 31) are both 31.
     */
    public static int combine(long value, int hash, int prime) { return (hash + Long.hashCode(value)) * prime; }
    /**
     * Float.hashCode is the floatToIntBits pattern: 1.0f adds 1065353216 and 0.0f adds 0, but
     * -0.0f adds Integer.MIN_VALUE, so the two zeros hash apart, while every NaN maps to one
     * canonical pattern and hashes alike.
     */
    public static int combine(float value, int hash, int prime) { return (hash + Float.hashCode(value)) * prime; }
    /**
     * Double.hashCode folds doubleToLongBits like a long, so here too 0.0 and -0.0 differ and all
     * NaNs agree; 1.0 adds 1072693248, its high word, because its low word is zero.
     */
    public static int combine(double value, int hash, int prime) { return (hash + Double.hashCode(value)) * prime; }
    /**
     * Objects.hashCode gives 0 for null, so a null field only multiplies: combine(null, 7, 31) is
     * 217. A boolean passed first has no primitive overload in this group, so it is boxed and
     * lands here, where true adds 1231 and false adds 1237.
     */
    public static int combine(Object value, int hash, int prime) { return (hash + Objects.hashCode(value)) * prime; }
    /**
     * Same step under another name. If the step changed under one name but not the others, call
     * sites that use different names would hash the same fields differently.
     */
    public static int combineHash(int value, int hash, int prime) { return (hash + value) * prime; }
    public static int combineHash(long value, int hash, int prime) { return (hash + Long.hashCode(value)) * prime; }
    public static int combineHash(float value, int hash, int prime) { return (hash + Float.hashCode(value)) * prime; }
    public static int combineHash(double value, int hash, int prime) { return (hash + Double.hashCode(value)) * prime; }
    public static int combineHash(Object value, int hash, int prime) { return (hash + Objects.hashCode(value)) * prime; }
    public static int combineInt(int value, int hash, int prime) { return (hash + value) * prime; }
    public static int combineInt(long value, int hash, int prime) { return (hash + Long.hashCode(value)) * prime; }
    public static int combineInt(float value, int hash, int prime) { return (hash + Float.hashCode(value)) * prime; }
    public static int combineInt(double value, int hash, int prime) { return (hash + Double.hashCode(value)) * prime; }
    public static int combineInt(Object value, int hash, int prime) { return (hash + Objects.hashCode(value)) * prime; }
    /**
     * With three ints, a value-last call such as f(hash, prime, value) also binds here, because
     * the value-last group has no int overload. The last int is then read as the prime: f(7, 31,
     * 2) computes (31 + 7) * 2 = 76, not (7 + 2) * 31 = 279.
     */
    public static int f(int value, int hash, int prime) { return (hash + value) * prime; }
    public static int f(long value, int hash, int prime) { return (hash + Long.hashCode(value)) * prime; }
    public static int f(float value, int hash, int prime) { return (hash + Float.hashCode(value)) * prime; }
    public static int f(double value, int hash, int prime) { return (hash + Double.hashCode(value)) * prime; }
    public static int f(Object value, int hash, int prime) { return (hash + Objects.hashCode(value)) * prime; }
    /**
     * An int adds in unchanged here, not as float bits: hashFloat(1, 0, 31) is 31. By contrast,
     * hashFloat(1f, 0, 31) is 1065353216 * 31, which wraps to -1333788672.
     */
    public static int hashFloat(int value, int hash, int prime) { return (hash + value) * prime; }
    public static int hashFloat(long value, int hash, int prime) { return (hash + Long.hashCode(value)) * prime; }
    public static int hashFloat(float value, int hash, int prime) { return (hash + Float.hashCode(value)) * prime; }
    public static int hashFloat(double value, int hash, int prime) { return (hash + Double.hashCode(value)) * prime; }
    public static int hashFloat(Object value, int hash, int prime) { return (hash + Objects.hashCode(value)) * prime; }
    public static int mix(int value, int hash, int prime) { return (hash + value) * prime; }
    public static int mix(long value, int hash, int prime) { return (hash + Long.hashCode(value)) * prime; }
    public static int mix(float value, int hash, int prime) { return (hash + Float.hashCode(value)) * prime; }
    public static int mix(double value, int hash, int prime) { return (hash + Double.hashCode(value)) * prime; }
    public static int mix(Object value, int hash, int prime) { return (hash + Objects.hashCode(value)) * prime; }
    public static int mixFloat(int value, int hash, int prime) { return (hash + value) * prime; }
    public static int mixFloat(long value, int hash, int prime) { return (hash + Long.hashCode(value)) * prime; }
    public static int mixFloat(float value, int hash, int prime) { return (hash + Float.hashCode(value)) * prime; }
    public static int mixFloat(double value, int hash, int prime) { return (hash + Double.hashCode(value)) * prime; }
    public static int mixFloat(Object value, int hash, int prime) { return (hash + Objects.hashCode(value)) * prime; }
    public static int mixHash(int value, int hash, int prime) { return (hash + value) * prime; }
    public static int mixHash(long value, int hash, int prime) { return (hash + Long.hashCode(value)) * prime; }
    public static int mixHash(float value, int hash, int prime) { return (hash + Float.hashCode(value)) * prime; }
    public static int mixHash(double value, int hash, int prime) { return (hash + Double.hashCode(value)) * prime; }
    public static int mixHash(Object value, int hash, int prime) { return (hash + Objects.hashCode(value)) * prime; }
    public static int mixInt(int value, int hash, int prime) { return (hash + value) * prime; }
    public static int mixInt(long value, int hash, int prime) { return (hash + Long.hashCode(value)) * prime; }
    public static int mixInt(float value, int hash, int prime) { return (hash + Float.hashCode(value)) * prime; }
    public static int mixInt(double value, int hash, int prime) { return (hash + Double.hashCode(value)) * prime; }
    public static int mixInt(Object value, int hash, int prime) { return (hash + Objects.hashCode(value)) * prime; }
    public static int updateHash(int value, int hash, int prime) { return (hash + value) * prime; }
    public static int updateHash(long value, int hash, int prime) { return (hash + Long.hashCode(value)) * prime; }
    public static int updateHash(float value, int hash, int prime) { return (hash + Float.hashCode(value)) * prime; }
    public static int updateHash(double value, int hash, int prime) { return (hash + Double.hashCode(value)) * prime; }
    public static int updateHash(Object value, int hash, int prime) { return (hash + Objects.hashCode(value)) * prime; }
    /**
     * The hash and prime lead and the field follows; here a boolean has its own overload, so
     * addBooleanHash(0, 31, true) is 1231 * 31 = 38161.
     */
    public static int addBooleanHash(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    /**
     * addBooleanHash has no int overload, so an int field widens to long and lands here. Thus 5
     * adds 5, but -1 becomes -1L, whose two halves cancel in Long.hashCode, so it adds 0.
     */
    public static int addBooleanHash(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int addBooleanHash(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int addBooleanHash(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int addBooleanHash(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    /**
     * Shares its name with the value-first overloads, and Java chooses by argument types.
     * combine(hash, prime, true) lands here, while combine(1L, hash, prime) lands on the
     * value-first long overload. Both forms give the same sum because the addition commutes.
     */
    public static int combine(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int combine(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int combine(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int combine(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int combine(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    public static int combineBoolean(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int combineBoolean(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int combineBoolean(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int combineBoolean(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int combineBoolean(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    public static int combineBooleanHash(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int combineBooleanHash(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int combineBooleanHash(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int combineBooleanHash(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int combineBooleanHash(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    public static int combineHash(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int combineHash(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int combineHash(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int combineHash(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int combineHash(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    public static int combineInt(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int combineInt(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int combineInt(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int combineInt(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int combineInt(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    public static int f(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int f(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int f(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int f(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int f(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    /**
     * g has only this value-last form, as do addBooleanHash, combineBoolean, combineBooleanHash,
     * hashBoolean and mixBoolean. So an int field passed to any of them widens to the long
     * overload, where negative ints hash differently from their value.
     */
    public static int g(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int g(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int g(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int g(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int g(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    public static int hashBoolean(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int hashBoolean(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int hashBoolean(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int hashBoolean(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int hashBoolean(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    public static int hashFloat(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int hashFloat(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int hashFloat(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int hashFloat(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int hashFloat(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    public static int mix(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int mix(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int mix(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int mix(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int mix(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    public static int mixBoolean(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int mixBoolean(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int mixBoolean(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int mixBoolean(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int mixBoolean(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    public static int mixFloat(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int mixFloat(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int mixFloat(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int mixFloat(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int mixFloat(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    public static int mixHash(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int mixHash(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int mixHash(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int mixHash(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int mixHash(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    public static int mixInt(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int mixInt(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int mixInt(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int mixInt(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int mixInt(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }
    public static int updateHash(int hash, int prime, boolean value) { return (hash + Boolean.hashCode(value)) * prime; }
    public static int updateHash(int hash, int prime, long value) { return (hash + Long.hashCode(value)) * prime; }
    public static int updateHash(int hash, int prime, float value) { return (hash + Float.hashCode(value)) * prime; }
    public static int updateHash(int hash, int prime, double value) { return (hash + Double.hashCode(value)) * prime; }
    public static int updateHash(int hash, int prime, Object value) { return (hash + Objects.hashCode(value)) * prime; }

    /** capacity-sized builder holding text; message names the result for null checks (never null here). */
    public static String buildString(int capacity, String text, String message) { return new StringBuilder(capacity).append(text).toString(); }

    /** The directory joined with the path as written, e.g. "/data/app" and "/Downloads" give "/data/app/Downloads". */
    public static String appendPath(String directory, String path) { return directory + path; }

    /**
     * Appends the four parts in order with no spacing added. StringBuilder writes a null object or
     * label as "null", so appendFields(sb, "w", "=", null, ",") adds "w=null,". Nothing is
     * returned: the caller reads the builder it passed in.
     */
    public static void appendFields(StringBuilder builder, Object first, String separator, Object second, String label) {
        builder.append(first).append(separator).append(second).append(label);
    }

    /**
     * append(float) uses Float.toString, so 2f becomes "2.0": a builder holding "scale(" with 2f
     * and ')' returns "scale(2.0)". The string covers everything in the builder, and the builder
     * still holds the appended text afterwards.
     */
    public static String appendAndClose(StringBuilder builder, float value, char close) { return builder.append(value).append(close).toString(); }

    /** Linear step from startValue: startValue + (position - start) * slope. */
    public static float interpolate(float position, float start, float slope, float startValue) { return startValue + (position - start) * slope; }
}
