/*
 * A MigrationCallback with only a no-argument constructor; it overrides nothing.
 */
package app.db.migration;

import db.migration.MigrationCallback;

public final class AlternateEventListener implements MigrationCallback {
    public AlternateEventListener() {
    }
}
