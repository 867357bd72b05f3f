/*
 * Exception that passes its two strings unchanged to CredentialException.
 */
package app.model2;

import app.credentials.CredentialException;

public final class StringPair extends CredentialException {
    public StringPair(String string, String string2) {
        super(string, string2);
    }
}
