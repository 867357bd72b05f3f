/*
 * Another MigrationCallback that has just a no-argument constructor and no overrides.
 */
package app.db.migration;

import db.migration.MigrationCallback;

public final class DefaultEventListener implements MigrationCallback {
    public DefaultEventListener() {
    }
}
