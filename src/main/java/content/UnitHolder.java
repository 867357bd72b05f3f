/*
 * Shared kind-0 item wrapping Unit, which ComponentFactory uses as the key it stores in the
 * request extras.
 */
package content;

import kotlin.Unit;

public abstract class UnitHolder {
    public static final CollectionItem unitValue = new CollectionItem(0, Unit.INSTANCE);
}
