package pl.fenvitix.facebook.rx;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the names for the "fields" parameter of a Graph API request.
 */
public final class FieldsBuilder {

    private final List<String> fields = new ArrayList<>();

    private FieldsBuilder() {
    }

    public static FieldsBuilder create() {
        return new FieldsBuilder();
    }

    public FieldsBuilder addField(String field) {
        fields.add(field);
        return this;
    }

    /**
     * The names joined with commas, e.g. "name,cover_photo".
     */
    String build() {
        return TextUtils.join(",", fields);
    }
}
