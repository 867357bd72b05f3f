package ui.wrappers2;

/**
 * An image given by one URL; ValueResult is one given by a drawable resource, and the list form
 * several URLs drawn as a collage.
 */
public final class ImageTypeSpec extends ResultBase {
    public final String url;

    public ImageTypeSpec(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImageTypeSpec)) {
            return false;
        }
        return this.url.equals(((ImageTypeSpec) object).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return "Url(url=" + this.url + ")";
    }
}
