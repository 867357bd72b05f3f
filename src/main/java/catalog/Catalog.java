/*
 * Read-only lookup contract keyed by ElementKey, exposing name, key and value sets plus per-key
 * route, target and children.
 */
package catalog;

import app.contentkind.ContentKindInfo;
import app.contentkind.ContentKindMapping;
import app.naming.ElementKey;
import java.util.Collection;
import java.util.Set;

public interface Catalog {
    Set getNames();

    ContentKindMapping getRoute(ElementKey key);

    ContentKindInfo getTarget(ElementKey key);

    Set getKeys();

    Set getValues();

    Collection getChildren(ElementKey key);
}
