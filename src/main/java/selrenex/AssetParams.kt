/*
 * Holds the untyped asset list that LoadAssetsUseCase hands to the track builder, printed as
 * Params.
 */
package selrenex

import java.util.ArrayList

data class AssetParams(val assetList: ArrayList<*>) {

    override fun toString(): String = "Params(assetList=$assetList)"
}
