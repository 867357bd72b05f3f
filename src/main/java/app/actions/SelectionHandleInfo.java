/*
 * Value object describing one selection handle: its cursor type, packed position, anchor and
 * visibility, with equality, hashing and text output built from all four.
 */
package app.actions;

import app.image.HashUtils;
import app.lambdas2.CursorType;
import geometry.Offset;
import strings.StringFormatter;

public final class SelectionHandleInfo {
    public final CursorType handle;
    public final long position;
    public final CourseRepository anchor;
    public final boolean visible;

    public SelectionHandleInfo(CursorType cursorType, long j, CourseRepository courseRepository, boolean z) {
        this.handle = cursorType;
        this.position = j;
        this.anchor = courseRepository;
        this.visible = z;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // anchor is compared by reference rather than equals, and position through
        // Offset.packedEquals rather than raw long equality.
        return (other instanceof SelectionHandleInfo) && this.handle == ((SelectionHandleInfo) other).handle && Offset.packedEquals(this.position, ((SelectionHandleInfo) other).position) && this.anchor == ((SelectionHandleInfo) other).anchor && this.visible == ((SelectionHandleInfo) other).visible;
    }

    public final int hashCode() {
        // Folds handle, position, anchor and visible in that order, multiplying by 31 between
        // steps. Equal instances share the same anchor object, so hashing anchor with hashCode
        // stays consistent with the reference test in equals.
        return Boolean.hashCode(this.visible) + (((this.anchor.hashCode() + HashUtils.mixHash(this.handle.hashCode() * 31, 31, this.position)) * 31));
    }

    public final String toString() {
        // Produces text of the form SelectionHandleInfo(handle=..., position=..., anchor=...,
        // visible=...), with the position formatted by Offset.packedToString.
        StringBuilder sb = new StringBuilder("SelectionHandleInfo(handle=");
        sb.append(this.handle);
        sb.append(", position=");
        sb.append((Object) Offset.packedToString(this.position));
        sb.append(", anchor=");
        sb.append(this.anchor);
        sb.append(", visible=");
        return StringFormatter.finish(sb, this.visible, ')');
    }
}
