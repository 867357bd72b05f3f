/*
 * Holds a fixed table of migration objects as static constants. Each is built from two numbers
 * that differ by exactly one, plus a third index. The VersionedMigration entries carry indexes 1
 * to 29, matching their names. ROLE_30 is a SchemaUpgrade that continues the chain from 36 to 37
 * with index 0, and SpacingTokens carries on from 37.
 */
package app.db.migration;

import app.database.migration.VersionedMigration;

public abstract class ColorRoles {
    public static final VersionedMigration ROLE_1 = new VersionedMigration(11, 12, 1);
    /**
     * ROLE_2 steps from 51 to 52, well apart from the other entries here, which lie between 1 and
     * 37.
     */
    public static final VersionedMigration ROLE_2 = new VersionedMigration(51, 52, 2);
    public static final VersionedMigration ROLE_3 = new VersionedMigration(10, 11, 3);
    public static final VersionedMigration ROLE_4 = new VersionedMigration(12, 13, 4);
    public static final VersionedMigration ROLE_5 = new VersionedMigration(13, 14, 5);
    public static final VersionedMigration ROLE_6 = new VersionedMigration(14, 15, 6);
    public static final VersionedMigration ROLE_7 = new VersionedMigration(15, 16, 7);
    public static final VersionedMigration ROLE_8 = new VersionedMigration(16, 17, 8);
    public static final VersionedMigration ROLE_9 = new VersionedMigration(17, 18, 9);
    public static final VersionedMigration ROLE_10 = new VersionedMigration(18, 19, 10);
    public static final VersionedMigration ROLE_11 = new VersionedMigration(19, 20, 11);
    /**
     * Declaration order does not follow the first number. ROLE_12 (1 to 2) follows ROLE_11 (19 to
     * 20), and ROLE_23 (2 to 3) follows ROLE_22 (29 to 30).
     */
    public static final VersionedMigration ROLE_12 = new VersionedMigration(1, 2, 12);
    public static final VersionedMigration ROLE_13 = new VersionedMigration(20, 21, 13);
    public static final VersionedMigration ROLE_14 = new VersionedMigration(21, 22, 14);
    public static final VersionedMigration ROLE_15 = new VersionedMigration(22, 23, 15);
    public static final VersionedMigration ROLE_16 = new VersionedMigration(23, 24, 16);
    public static final VersionedMigration ROLE_17 = new VersionedMigration(24, 25, 17);
    public static final VersionedMigration ROLE_18 = new VersionedMigration(25, 26, 18);
    public static final VersionedMigration ROLE_19 = new VersionedMigration(26, 27, 19);
    public static final VersionedMigration ROLE_20 = new VersionedMigration(27, 28, 20);
    public static final VersionedMigration ROLE_21 = new VersionedMigration(28, 29, 21);
    public static final VersionedMigration ROLE_22 = new VersionedMigration(29, 30, 22);
    public static final VersionedMigration ROLE_23 = new VersionedMigration(2, 3, 23);
    public static final VersionedMigration ROLE_24 = new VersionedMigration(30, 31, 24);
    public static final VersionedMigration ROLE_25 = new VersionedMigration(31, 32, 25);
    public static final VersionedMigration ROLE_26 = new VersionedMigration(32, 33, 26);
    public static final VersionedMigration ROLE_27 = new VersionedMigration(33, 34, 27);
    public static final VersionedMigration ROLE_28 = new VersionedMigration(34, 35, 28);
    public static final VersionedMigration ROLE_29 = new VersionedMigration(35, 36, 29);
    /**
     * This entry is a SchemaUpgrade rather than a VersionedMigration. Its index 0 starts the
     * SchemaUpgrade numbering that SpacingTokens continues from 1.
     */
    public static final SchemaUpgrade ROLE_30 = new SchemaUpgrade(36, 37, 0);
}
