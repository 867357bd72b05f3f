/*
 * Exposes one shared CourseAdapter built with 2, and its static block creates profile and email
 * Scope objects without keeping them.
 */
package app.auth5;

import app.core.CourseAdapter;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final CourseAdapter defaultOptions = new CourseAdapter(2);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
