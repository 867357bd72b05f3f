/*
 * Builds the navigation request from search to the SolteRex screen. It carries the action id and a
 * new Bundle with packId and source on each read. masterPackId and courseId are never taken from
 * the caller; they are written as constants.
 */
package app.search3

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import app.navigation9.BundleProvider
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource

data class SolteRexNavAction(val packId: String, val source: NavigationSource) :
    BundleProvider {
        override fun getPosition() = R.id.action_searchFragment_to_solteRexFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("packId", this.packId)
                result.putString("masterPackId", "")
                // Putting an explicit null keeps the "courseId" key in the bundle with no value.
                result.putString("courseId", null as String?)
                // Parcelable is tried before Serializable. If the NavigationSource class is
                // neither, the getter throws rather than return a bundle without "source".
                if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                } else {
                    throw UnsupportedOperationException("${NavigationSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        // 29791 = 31^3; the fixed empty masterPackId and null courseId both hash to 0
        override fun hashCode(): Int {
            // A packId hashing to 1 and a source hashing to 5 give 29791 + 5 = 29796.
            return packId.hashCode() * 29791 + source.hashCode()
        }

        override fun toString(): String {
            // The text shows masterPackId with nothing after "=" and courseId=null, matching the
            // constants written to the bundle.
            return "ActionSearchFragmentToSolteRexFragment(packId=$packId, masterPackId=, courseId=null, source=$source)"
        }
    }
