/*
 * Menu entry for viewing an item in its playlist, with fixed resources: the view-in-playlist
 * string and the stack icon, no alternate selected resources, and never selected.
 */
package app.bottomsheet;

import app.image.HashUtils;

import org.quasania.android.R;

public final class ViewPlaylistItem extends BottomSheetMenuItem {

    @Override
    public final int getDescription() {
        return R.string.bottom_sheet_action_view_in_playlist;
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
     * Type alone decides equality, so instances built with different ids still compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ViewPlaylistItem;
    }

    @Override
    public final String getId() {
        // Fixed string; it ignores whatever id was given to the constructor.
        return "ViewPlaylist";
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed from constants only, so it stays equal across instances, as equals requires.
        return HashUtils.combineHash(R.drawable.ic_stack,
                HashUtils.combineHash(R.string.bottom_sheet_action_view_in_playlist, HashUtils.combineBooleanHash(-1669662935, 31, false), 961), 31);
    }

    @Override
    public final String toString() {
        return "ViewPlaylist(id=ViewPlaylist, isSelected=false, description=" + R.string.bottom_sheet_action_view_in_playlist +
                ", descriptionIsSelected=null, icon=" + R.drawable.ic_stack + ", iconIsSelected=null)";
    }

    public ViewPlaylistItem(String id) {
        super(id);
    }
}
