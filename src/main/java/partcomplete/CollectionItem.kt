package partcomplete

import android.os.Bundle
import androidx.navigation.NavArgs

/** The intro course part complete sheet's arguments (CaldeLixPartCompleteFragment): the completed part. */
data class CollectionItem(val partIndex: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CollectionItem(bundle.getInt("partIndex"))
    }
}
