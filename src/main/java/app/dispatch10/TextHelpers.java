/*
 * Groups stateless static helpers. Some build strings with StringBuilder, and some combine hash
 * codes with an offset and factor. Others map or validate small integer codes, and some push a
 * text-and-flag pair into an EnumTable followed by a numbered annotation. The class declares no
 * fields, so each helper works only on its arguments and on the objects it is given.
 */
package app.dispatch10;

import java.util.ArrayList;
import java.util.List;

import colors.BackgroundColorMapper;
import metrics.RequestMetrics;
import player.PlayerContext;
import app.cache.proto.ProtoNumberAnnotation2;
import app.practice.settings.TextRowItem;
import serialization.EnumTable;
import timing.TimeRange;

public abstract class TextHelpers {
    /**
     * Output order is prefix, first list, separator, second list, suffix. The lists are appended
     * through toString, so with ArrayLists buildWithLists("[", "|", "]", [1], [2]) gives
     * "[[1]|[2]]".
     */
    public static StringBuilder buildWithLists(String prefix, String separator, String suffix, List first, List second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    /**
     * Calls table.j with the text and flag first, then table.k with a ProtoNumberAnnotation built
     * from n and 12. Three similar methods below follow the same two steps and differ only in the
     * annotation class and its second constructor value (28, 1 or 9).
     */
    public static void submitFlagged(EnumTable table, String text, boolean flag, int n) {
        table.j(text, flag);
        table.k(new app.cache.proto.ProtoNumberAnnotation(n, 12));
    }

    /**
     * Adds the item's hash code to offset before multiplying. For example, offset 1, hash 5 and
     * factor 31 give (1 + 5) * 31 = 186. int arithmetic wraps on overflow instead of failing.
     */
    public static int hashCombine(TextRowItem item, int offset, int factor) {
        return (offset + item.hashCode()) * factor;
    }

    /**
     * Booleans append as "true" or "false", so (sb, "a=", true, ",b=", false) adds
     * "a=true,b=false". Nothing is returned; the caller keeps using the same builder.
     */
    public static void appendStringBoolBool(StringBuilder builder, String text, boolean first, String separator, boolean second) {
        builder.append(text);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    /**
     * metrics receives range.b() first, and only then is otherMetrics passed to PlayerContext.c.
     * The two metrics arguments are separate parameters and may be different objects.
     */
    public static void transferAndCommit(TimeRange range, RequestMetrics metrics, RequestMetrics otherMetrics) {
        metrics.i(range.b());
        PlayerContext.c(otherMetrics);
    }

    public static void submitFlaggedTwentyEight(EnumTable table, String text, boolean flag, int n) {
        table.j(text, flag);
        table.k(new app.cache.proto.ProtoNumberAnnotation(n, 28));
    }

    public static void appendIntStringBool(StringBuilder builder, int n, String text, boolean flag, String suffix) {
        builder.append(n);
        builder.append(text);
        builder.append(flag);
        builder.append(suffix);
    }

    /**
     * Uses the same formula as hashCombine but over an ArrayList. Its hashCode depends on every
     * element in order, so lists with equal contents give equal results.
     */
    public static int hashListCombine(ArrayList list, int offset, int factor) {
        return (offset + list.hashCode()) * factor;
    }

    /**
     * Appends n and then c, and returns the builder's whole content, including anything it held
     * before the call.
     */
    public static String appendIntChar(StringBuilder builder, int n, char c) {
        builder.append(n);
        builder.append(c);
        return builder.toString();
    }

    /**
     * first and second are appended before flag, and suffix comes last, so ("x", "a", "b", ")",
     * true) yields "xabtrue)".
     */
    public static StringBuilder buildWithBool(String prefix, String first, String second, String suffix, boolean flag) {
        return new StringBuilder(prefix).append(first).append(second).append(flag).append(suffix);
    }

    public static void appendStringLong(StringBuilder builder, String prefix, long l, String suffix) {
        builder.append(prefix);
        builder.append(l);
        builder.append(suffix);
    }

    public static StringBuilder buildWithBools(String prefix, boolean first, String separator, boolean second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    /**
     * suffix is the first parameter but is appended last, after the list's toString.
     */
    public static String appendListAndString(String suffix, StringBuilder builder, List list) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The ints come first in the parameter list but are placed after prefix and around separator,
     * so (3, 4, "(", ",", ")") gives "(3,4)".
     */
    public static StringBuilder buildMixed(int first, int second, String prefix, String separator, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static void submitFlaggedOne(EnumTable table, String text, boolean flag, int n) {
        table.j(text, flag);
        table.k(new ProtoNumberAnnotation2(n, 1));
    }

    /**
     * Passes each of the five values to BackgroundColorMapper.a in argument order. If one call
     * throws, the later values are not passed.
     */
    public static void checkAll(int first, int second, int third, int fourth, int fifth) {
        BackgroundColorMapper.a(first);
        BackgroundColorMapper.a(second);
        BackgroundColorMapper.a(third);
        BackgroundColorMapper.a(fourth);
        BackgroundColorMapper.a(fifth);
    }

    /**
     * Maps 1 to "V1" and 2 to "V2". Every other value, including 0, maps to the four-letter string
     * "null", not a null reference.
     */
    public static String versionName(int n) {
        if (n != 1) {
            if (n != 2) return "null";
            return "V2";
        }
        return "V1";
    }

    public static String formatIntPair(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static void submitFlaggedNine(EnumTable table, String text, boolean flag, int n) {
        table.j(text, flag);
        table.k(new ProtoNumberAnnotation2(n, 9));
    }

    public static void appendBoolStringBool(StringBuilder builder, boolean first, String separator, boolean second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    /**
     * The char goes last, so ('!', "ab", "cd") gives "abcd!".
     */
    public static String concatWithChar(char c, String first, String second) {
        return new StringBuilder(first).append(second).append(c).toString();
    }

    /**
     * The builder is appended through its toString, so its current content is copied in. Later
     * edits to the builder do not change the returned string.
     */
    public static String appendBuilder(String prefix, StringBuilder builder) {
        return new StringBuilder(prefix).append((Object)builder).toString();
    }

    // Only 1 to 4 are accepted; any other value throws.
    public static int validateCode(int n) {
        // throw null raises a NullPointerException, so callers see that exception type for a
        // rejected value. An accepted value is returned unchanged.
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) throw null;
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    public static String appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * The long sits between the two strings, so (5L, "t=", "x") gives "t=5x".
     */
    public static String concatLong(long l, String prefix, String suffix) {
        return new StringBuilder(prefix).append(l).append(suffix).toString();
    }

    /**
     * A null argument appears as the text "null" in the result.
     */
    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * suffix is listed before flag, but flag is appended between prefix and suffix.
     */
    public static String concatBool(String prefix, String suffix, boolean flag) {
        return new StringBuilder(prefix).append(flag).append(suffix).toString();
    }

    /**
     * Returns the builder itself so that callers can keep appending.
     */
    public static StringBuilder buildIntString(int n, String prefix, String suffix) {
        return new StringBuilder(prefix).append(n).append(suffix);
    }
}
