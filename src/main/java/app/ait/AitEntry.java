/*
 * Immutable value pairing a control code with a URL, one per application entry that AitParser
 * builds, printed as Ait(controlCode=...,url=...).
 */
package app.ait;

import app.text.StringFormatter;

import media.common.EmptyResult;

public final class AitEntry implements EmptyResult {
    public final int controlCode;
    public final String url;

    public AitEntry(int i, String str) {
        this.controlCode = i;
        this.url = str;
    }

    @Override
    public final String toString() {
        return StringFormatter.build(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }
}
