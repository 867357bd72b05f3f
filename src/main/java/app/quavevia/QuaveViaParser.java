package app.quavevia;

import app.datastore2.DataStoreName;
import datastore.PreferencesKey;
import json.JsonFormat;

/**
 * Reads pinned widget data stored as JSON under the pinned_widget_data key.
 */
public abstract class QuaveViaParser {
   public static final PreferencesKey WIDGET_DATA_KEY = DataStoreName.stringKey("pinned_widget_data");

   // Falls back to empty widget data when the stored JSON is missing or cannot be decoded.
   public static QuaveViaData parseWidgetData(String jsonData) {
      if (jsonData != null && jsonData.length() != 0) {
         try {
            return (QuaveViaData) JsonFormat.DEFAULT.decode(jsonData, QuaveViaData.Companion.serializer());
         } catch (Exception e) {
            // Any decode failure, including bad JSON or a schema mismatch, yields the same default
            // as an absent value.
            return new QuaveViaData(null, 3);
         }
      }

      return new QuaveViaData(null, 3);
   }
}
