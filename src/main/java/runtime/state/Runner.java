/*
 * Contract for a suspendable job run against a host context.
 */
package runtime.state;

import nx.i_2;

public interface Runner {
   Object run(HostContext host, i_2 continuation);
}
