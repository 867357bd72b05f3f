/*
 * Menu entry for viewing a course, with fixed resources: the view-course string and the stack
 * icon, no alternate selected resources, and never selected.
 */
package app.bottomsheet;

import app.image.HashUtils;

import org.quasania.android.R;

public final class PlaylistActionItem extends BottomSheetMenuItem {

    @Override
    public final int getDescription() {
        return R.string.bottom_sheet_action_view_course;
    }

    @Override
    public final Integer getDescriptionIsSelected() {
        return null;
    }

    @Override
    public final int getIcon() {
        return R.drawable.ic_stack;
    }

    @Override
    public final Integer getIconIsSelected() {
        return null;
    }

    /**
     * Any PlaylistActionItem equals any other, because equality checks the type and never the
     * stored id.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof PlaylistActionItem;
    }

    @Override
    public final String getId() {
        // A constant; the constructor's id argument plays no part here.
        return "ViewCourse";
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses only constants, so all instances share one hash, consistent with equals.
        return HashUtils.combineHash(R.drawable.ic_stack,
                HashUtils.combineHash(R.string.bottom_sheet_action_view_course, HashUtils.combineBooleanHash(-1678715712, 31, false), 961), 31);
    }

    @Override
    public final String toString() {
        return "ViewCourse(id=ViewCourse, isSelected=false, description=" + R.string.bottom_sheet_action_view_course +
                ", descriptionIsSelected=null, icon=" + R.drawable.ic_stack + ", iconIsSelected=null)";
    }

    public PlaylistActionItem(String id) {
        super(id);
    }
}
