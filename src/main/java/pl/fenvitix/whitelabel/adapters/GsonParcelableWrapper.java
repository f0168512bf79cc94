/*
 * Flow KeyParceler that stores a navigation key in a Parcelable as JSON text. serialize writes a
 * one-entry object whose name is the key's fully qualified class name and whose value is the Gson
 * form of the key. For a key of class a.b.Foo with one field x=1, this gives {"a.b.Foo":{"x":1}}.
 * deserialize reads that name back, loads the class with Class.forName and lets Gson parse the
 * value as that type. Renaming or moving a key class therefore makes saved state fail to restore,
 * with a RuntimeException.
 */
package pl.fenvitix.whitelabel.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import flow.KeyParceler;

public class GsonParcelableWrapper implements KeyParceler {
    private final Gson gson;

    public GsonParcelableWrapper(Gson gson) {
        this.gson = gson;
    }

    @Override public Parcelable toParcelable(Object value) {
        try {
            // The value must be non-null, because serialize calls getClass() on it.
            String json = serialize(value);
            return new JsonParcel(json);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override public Object toKey(Parcelable parcelable) {
        // Only JsonParcel objects made by toParcelable can be read back; any other Parcelable
        // fails this cast.
        JsonParcel jsonParcel = (JsonParcel) parcelable;
        try {
            return deserialize(jsonParcel.json);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private String serialize(Object object) throws IOException {
        StringWriter stringWriter = new StringWriter();
        try (JsonWriter jsonWriter = new JsonWriter(stringWriter)) {
            Class<?> type = object.getClass();
            // The wrapper object carries the concrete type, so keys of any class round-trip
            // without a registered type adapter.
            jsonWriter.beginObject();
            jsonWriter.name(type.getName());
            gson.toJson(object, type, jsonWriter);
            jsonWriter.endObject();
            return stringWriter.toString();
        }
    }

    private Object deserialize(String json) throws IOException {
        try (JsonReader jsonReader = new JsonReader(new StringReader(json))) {
            jsonReader.beginObject();
            // The first name in the object is the class to instantiate; Gson then reads the value
            // that follows it.
            Class<?> type = Class.forName(jsonReader.nextName());
            return gson.fromJson(jsonReader, type);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The parcel holds nothing but the JSON string: writeToParcel writes it, and CREATOR reads it
     * back in the same order.
     */
    private static class JsonParcel implements Parcelable {
        public static final Creator<JsonParcel> CREATOR = new Creator<JsonParcel>() {
            @Override public JsonParcel createFromParcel(Parcel source) {
                String json = source.readString();
                return new JsonParcel(json);
            }

            @Override public JsonParcel[] newArray(int size) {
                return new JsonParcel[size];
            }
        };

        final String json;

        JsonParcel(String json) {
            this.json = json;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(json);
        }
    }
}
