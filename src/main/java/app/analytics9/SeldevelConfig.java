/*
 * Holds attributes, session flags and a log level, but equals, hashCode and toString never read
 * these fields.
 */
package app.analytics9;

import java.util.ArrayList;

import kotlin.collections.l0_2;

public final class SeldevelConfig {

  public l0_2 attributes;
  public ArrayList sessionFlags;
  public LogLevel client;

  @Override
  public final boolean equals(Object obj_2) {
    boolean z;
    // Any two SeldevelConfig objects compare equal, whatever their fields hold.
    if (this == obj_2) {
      z = true;
    } else {
      // A null argument fails instanceof, so equals(null) returns false.
      z = obj_2 instanceof SeldevelConfig;
    }
    return z;
  }

  @Override
  public final int hashCode() {
    // A single constant keeps hashCode consistent with equals, since every instance is equal to
    // every other.
    return 510723945;
  }

  @Override
  public final String toString() {
    return "SeldevelConfig(accountId=<ACCOUNT_ID>, applicationId=<APPLICATION_ID>)";
  }
}
