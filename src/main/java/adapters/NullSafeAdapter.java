/*
 * Wraps another JSON adapter so that nulls pass through it. A JSON null reads as Java null, and a
 * Java null writes as JSON null. All other values are handled by the delegate.
 */
package adapters;

import app.json.JsonAdapter;
import app.json.JsonReader;
import app.json.JsonToken;
import app.json.JsonWriter;

public final class NullSafeAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public NullSafeAdapter(JsonAdapter jsonAdapter) {
        this.delegate = jsonAdapter;
    }

    @Override // app.json.JsonAdapter
    public final Object fromJson(JsonReader jsonReader) {
        if (jsonReader.peek() != JsonToken.NULL) {
            return this.delegate.fromJson(jsonReader);
        }
        // The null token must be consumed here because the delegate is bypassed. Without this, the
        // reader would stay positioned on the token.
        jsonReader.nextNull();
        return null;
    }

    @Override // app.json.JsonAdapter
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        // On the write side, the delegate never receives null.
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.toJson(jsonWriter, obj);
        }
    }

    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
