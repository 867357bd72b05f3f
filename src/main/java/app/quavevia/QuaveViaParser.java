package app.quavevia;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlinx.serialization.json.Json;

/**
 * Reads pinned widget data stored as JSON under the pinned_widget_data key.
 */
public abstract class QuaveViaParser {
   public static final Preferences.Key<String> WIDGET_DATA_KEY = PreferencesKeys.stringKey("pinned_widget_data");

   // Falls back to empty widget data when the stored JSON is missing or cannot be decoded.
   public static QuaveViaData parseWidgetData(String jsonData) {
      if (jsonData != null && jsonData.length() != 0) {
         try {
            return Json.Default.decodeFromString(QuaveViaData.Companion.serializer(), jsonData);
         } catch (Exception e) {
            // Any decode failure, including bad JSON or a schema mismatch, yields the same default
            // as an absent value.
            return new QuaveViaData();
         }
      }

      return new QuaveViaData();
   }
}
