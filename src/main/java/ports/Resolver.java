/*
 * Single-method port that maps an Index and a Query, plus a global flag, to a Query;
 * Navigator.process receives one.
 */
package ports;

import model.Index;
import model.Query;

public interface Resolver {

	Query resolve(Index index, Query query, boolean globally);
}
