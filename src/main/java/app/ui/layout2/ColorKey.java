/*
 * A key type whose equality and hash use no instance state. Equality hinges only on the class
 * check and ContentAlignment.DEFAULT, and every instance hashes to DEFAULT's hash code.
 */
package app.ui.layout2;

import graphics.ContentAlignment;

public final class ColorKey {
    @Override
    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj != null && this.getClass() == obj.getClass()) {
                ColorKey key = (ColorKey)obj;
                return ContentAlignment.DEFAULT.equals(ContentAlignment.DEFAULT) ? true : false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ContentAlignment.DEFAULT.hashCode();
    }
}
