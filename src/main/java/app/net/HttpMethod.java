/*
 * Two request verbs, Get and Post; no other verb exists here.
 */
package app.net;

public enum HttpMethod {
    Get,
    Post
}
