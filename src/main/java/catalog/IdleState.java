/*
 * Stateless ContentType subclass that callers reach through its shared INSTANCE field.
 */
package catalog;

import app.android.context.ContentType;

public final class IdleState extends ContentType {
    public static final IdleState INSTANCE = new IdleState();
}
