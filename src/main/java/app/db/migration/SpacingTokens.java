/*
 * Continues the migration table with SchemaUpgrade constants, each stepping from one number to the
 * next, with indexes 1 to 16 following the 0 used by ColorRoles.ROLE_30. The entries cover 37 to
 * 44, 3 to 10, 57 to 58 and 59 to 60.
 */
package app.db.migration;

public abstract class SpacingTokens {
    public static final SchemaUpgrade SPACE_1 = new SchemaUpgrade(37, 38, 1);
    public static final SchemaUpgrade SPACE_2 = new SchemaUpgrade(38, 39, 2);
    public static final SchemaUpgrade SPACE_3 = new SchemaUpgrade(39, 40, 3);
    /**
     * SPACE_4 (3 to 4) is declared among the 37-to-44 entries, so declaration order is not numeric
     * order.
     */
    public static final SchemaUpgrade SPACE_4 = new SchemaUpgrade(3, 4, 4);
    public static final SchemaUpgrade SPACE_5 = new SchemaUpgrade(40, 41, 5);
    public static final SchemaUpgrade SPACE_6 = new SchemaUpgrade(41, 42, 6);
    public static final SchemaUpgrade SPACE_7 = new SchemaUpgrade(42, 43, 7);
    public static final SchemaUpgrade SPACE_8 = new SchemaUpgrade(43, 44, 8);
    public static final SchemaUpgrade SPACE_9 = new SchemaUpgrade(4, 5, 9);
    public static final SchemaUpgrade SPACE_10 = new SchemaUpgrade(57, 58, 10);
    public static final SchemaUpgrade SPACE_11 = new SchemaUpgrade(59, 60, 11);
    public static final SchemaUpgrade SPACE_12 = new SchemaUpgrade(5, 6, 12);
    public static final SchemaUpgrade SPACE_13 = new SchemaUpgrade(6, 7, 13);
    public static final SchemaUpgrade SPACE_14 = new SchemaUpgrade(7, 8, 14);
    public static final SchemaUpgrade SPACE_15 = new SchemaUpgrade(8, 9, 15);
    public static final SchemaUpgrade SPACE_16 = new SchemaUpgrade(9, 10, 16);
}
