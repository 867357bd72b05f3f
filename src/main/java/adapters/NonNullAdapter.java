/*
 * Wraps another JSON adapter and rejects null in both directions. Reading a JSON null or writing a
 * Java null throws JsonDataException naming the current path. Every other value goes to the
 * delegate unchanged.
 */
package adapters;

import app.json.JsonAdapter;
import app.json.JsonDataException;
import app.json.JsonReader;
import app.json.JsonToken;
import app.json.JsonWriter;

public final class NonNullAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public NonNullAdapter(JsonAdapter jsonAdapter) {
        this.delegate = jsonAdapter;
    }

    @Override // app.json.JsonAdapter
    public final Object fromJson(JsonReader jsonReader) {
        // Peeks without consuming, so the delegate still reads the whole value.
        if (jsonReader.peek() != JsonToken.NULL) {
            return this.delegate.fromJson(jsonReader);
        }
        throw new JsonDataException("Unexpected null at " + jsonReader.getPath());
    }

    @Override // app.json.JsonAdapter
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        if (obj != null) {
            this.delegate.toJson(jsonWriter, obj);
            return;
        }
        throw new JsonDataException("Unexpected null at " + jsonWriter.getPath());
    }

    /**
     * Appends a suffix to the delegate's description to show the wrapping.
     */
    public final String toString() {
        return this.delegate + ".nonNull()";
    }
}
