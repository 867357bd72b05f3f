/*
 * Builds a SupportOpenHelper from the BoxAlignment value it is given.
 */
package app.db.sqlite;

import layout.BoxAlignment;

public interface SupportOpenHelperFactory {
    SupportOpenHelper create(BoxAlignment boxAlignment);
}
