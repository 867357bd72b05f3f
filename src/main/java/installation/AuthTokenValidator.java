/*
 * Decides whether a registration token must be refreshed, treating it as stale when it is empty or
 * when it expires within the next hour.
 */
package installation;

import android.text.TextUtils;

import app.media.MediaUtils;

import registration.RegistrationResult;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class AuthTokenValidator {

  public static AuthTokenValidator instance;
  /**
   * Matches an A followed by exactly 38 word characters or hyphens, 39 characters in all.
   */
  public static final Pattern fidPattern = Pattern.compile("\\AA[\\w-]{38}\\z");
  public static final long expirySeconds = TimeUnit.HOURS.toSeconds(1);
  public final MediaUtils store;

  public AuthTokenValidator(MediaUtils store) {
    this.store = store;
  }

  public final boolean needsRefresh(RegistrationResult result) {
    if (TextUtils.isEmpty(result.token)) return true;
    long timeInSeconds = result.expiresInSeconds + result.issuedAtSeconds;
    long nowInSecond = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    // Example: issued at 1000 with expiresIn 3600 gives 4600; at now 1100 the threshold is 4700,
    // so refresh is true.
    boolean refresh = timeInSeconds < nowInSecond + expirySeconds;
    return refresh;
  }
}
