/*
 * Singleton body content that declares a length of zero. Any EmptyContent instance counts as
 * equal, and the hash is a fixed constant, so equal instances always hash alike.
 */
package app.coroutines2;

import http.content.BodyContent;

public final class EmptyContent extends BodyContent {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override // http.content.BodyContent
    public final Long getContentLength() {
        return 0L;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyContent)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1450860306;
    }

    public final String toString() {
        return "EmptyContent";
    }
}
