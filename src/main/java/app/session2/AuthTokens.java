/*
 * Access and refresh tokens, and volatile makes each write visible across threads.
 */
package app.session2;

public final class AuthTokens {
    public volatile String accessToken;
    public volatile String refreshToken;
}
