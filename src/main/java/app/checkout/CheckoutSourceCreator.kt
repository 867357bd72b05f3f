/*
 * Rebuilds checkout source values from a Parcel, and the kind fixed at construction chooses which
 * type createFromParcel builds and which element type newArray allocates. Both methods switch on
 * the same kind numbers. A number added to one must therefore be added to the other with the same
 * type. Each kind must read its fields in the order its type writes them.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import org.quasania.presentation.analytics.*

class CheckoutSourceCreator(private val kind: Int) : Parcelable.Creator<Any> {

    // Object kinds read one int, discard it and return the shared instance, while kinds with
    // fields read those fields in place. Any kind outside 0 to 28, such as 29 or -1, builds a
    // SearchResult from one string.
    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
            0 -> parcel.readInt().let { Onboarding }
            // The flag is an int in which any nonzero value means true, so 1 and 5 both give true
            // and 0 gives false.
            1 -> ConversationDetails(parcel.readInt() != 0)
            2 -> parcel.readInt().let { Settings }
            3 -> parcel.readInt().let { Profile }
            4 -> parcel.readInt().let { DeepLink }
            5 -> parcel.readInt().let { Banner }
            6 -> parcel.readInt().let { PushNotification }
            7 -> FeaturedContent(parcel.readString())
            8 -> parcel.readInt().let { IxriDor }
            9 -> Home(parcel.readString())
            10 -> Menu2(parcel.readString())
            11 -> parcel.readInt().let { Paywall }
            12 -> parcel.readInt().let { Intro }
            13 -> parcel.readInt().let { Explore }
            14 -> parcel.readInt().let { MyLibrary }
            15 -> parcel.readInt().let { OtherNavigationSource }
            16 -> parcel.readInt().let { Timer }
            17 -> parcel.readInt().let { Stats }
            // Reads a string and then an int flag; the writer must use this same order, or the
            // fields are misread.
            18 -> Pack(parcel.readString(), parcel.readInt() != 0)
            19 -> parcel.readInt().let { Progress }
            20 -> parcel.readInt().let { Theory }
            21 -> Playlist(parcel.readString(), parcel.readInt() != 0)
            22 -> parcel.readInt().let { Upgrade }
            23 -> parcel.readInt().let { Share }
            24 -> parcel.readInt().let { UnknownNavigationSource }
            25 -> parcel.readInt().let { DefaultNavigationSource }
            26 -> parcel.readInt().let { Referral }
            27 -> parcel.readInt().let { Widget }
            28 -> parcel.readInt().let { Splash }
            else ->
                SearchResult(parcel.readString())
        }

    // Allocates a null-filled array typed for the same kind, and kinds outside 0 to 28 get a
    // SearchResult array, matching createFromParcel.
    override fun newArray(size: Int): Array<out Any?> =
        when (kind) {
            0 -> arrayOfNulls<Onboarding>(size)
            1 -> arrayOfNulls<ConversationDetails>(size)
            2 -> arrayOfNulls<Settings>(size)
            3 -> arrayOfNulls<Profile>(size)
            4 -> arrayOfNulls<DeepLink>(size)
            5 -> arrayOfNulls<Banner>(size)
            6 -> arrayOfNulls<PushNotification>(size)
            7 -> arrayOfNulls<FeaturedContent>(size)
            8 -> arrayOfNulls<IxriDor>(size)
            9 -> arrayOfNulls<Home>(size)
            10 -> arrayOfNulls<Menu2>(size)
            11 -> arrayOfNulls<Paywall>(size)
            12 -> arrayOfNulls<Intro>(size)
            13 -> arrayOfNulls<Explore>(size)
            14 -> arrayOfNulls<MyLibrary>(size)
            15 -> arrayOfNulls<OtherNavigationSource>(size)
            16 -> arrayOfNulls<Timer>(size)
            17 -> arrayOfNulls<Stats>(size)
            18 -> arrayOfNulls<Pack>(size)
            19 -> arrayOfNulls<Progress>(size)
            20 -> arrayOfNulls<Theory>(size)
            21 -> arrayOfNulls<Playlist>(size)
            22 -> arrayOfNulls<Upgrade>(size)
            23 -> arrayOfNulls<Share>(size)
            24 -> arrayOfNulls<UnknownNavigationSource>(size)
            25 -> arrayOfNulls<DefaultNavigationSource>(size)
            26 -> arrayOfNulls<Referral>(size)
            27 -> arrayOfNulls<Widget>(size)
            28 -> arrayOfNulls<Splash>(size)
            else -> arrayOfNulls<SearchResult>(size)
        }
}
