package library.mapping

import android.graphics.Color
import app.log.Logger
import app.mapper.Mapper

class ColorStringMapper : Mapper<String, Int?> {
    fun parseColor(model: String): Int? = try {
        // An empty string yields null without logging; a missing leading '#' is added, so "FF0000"
        // parses like "#FF0000".
        if (model.isEmpty()) null
        else Color.parseColor(if (model.startsWith("#")) model else "#$model")
    } catch (e: Exception) {
        Logger.logError(e)
        null
    }

    override fun map(model: String): Int? {
        return parseColor(model)
    }

    override fun reverseMap(viewModel: Int?): String {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
