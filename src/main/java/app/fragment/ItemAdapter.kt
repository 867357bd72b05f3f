package app.fragment

import app.api.input.PinnedItemType
import app.cache.query.CommonUtils
import app.identity.IdentityStorageProvider
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

public abstract class ItemAdapter : a<PinnedItem> {
  public companion object {
    public val RESPONSE_NAMES: List<String> = listOf("id", "type")

    @JvmStatic
    public fun fromJson(reader: d_2, customScalarAdapters: i_2): PinnedItem {
      var id: String? = null
      var type: PinnedItemType? = null

      while (true) {
        // Each field is read once per pass; the loop exits only when the reader returns an index
        // outside RESPONSE_NAMES.
        when (reader.I0(RESPONSE_NAMES)) {
          0 -> id = c_2.a.e(reader, customScalarAdapters) as String?
          1 -> {
            val rawValue = CommonUtils.requireNonNullText(reader, "reader", customScalarAdapters, "customScalarAdapters")
            type = IdentityStorageProvider.toPinnedItemType(rawValue)
          }
          else -> {
            // Both fields are required here, so a response missing "id" or "type" fails with a
            // NullPointerException instead of building a partial item.
            return PinnedItem(
                id = id!!,
                type = type!!
            )
          }
        }
      }
    }

    @JvmStatic
    public fun toJson(
      writer: e_2,
      customScalarAdapters: i_2,
      `value`: PinnedItem,
    ) {
      writer.S0("id")
      c_2.a.b(writer, customScalarAdapters, value.id)
      writer.S0("type")
      // The enum is written by its raw value, the same text fromJson maps back through
      // toPinnedItemType.
      writer.Q(value.type.rawValue)
    }
  }
}
