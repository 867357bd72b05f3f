package app.practice.settings

import org.quasania.android.R

/**
 * Equality covers only the content description, since the icon is the same for every instance.
 */
data class ActionItem(
    val contentDescription: String
) {

    // The refresh icon is fixed but still counts towards hash and string form.
    override fun hashCode(): Int =
        R.drawable.ic_arrows_refresh.hashCode() * 31 + contentDescription.hashCode()

    /**
     * The icon resource id is printed although it is not a constructor property.
     */
    override fun toString(): String =
        "Action(iconRes=${R.drawable.ic_arrows_refresh}, contentDescription=$contentDescription)"
}
