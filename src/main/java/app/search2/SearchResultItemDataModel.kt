/*
 * Serializable search hit pairing a hash with its index, which defaults to zero when absent.
 */
package app.search2

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.quasania.android.data.search.SearchResultItemDataModel")
data class SearchResultItemDataModel(@Keep val index: Int = 0, @Keep val hash: String)
