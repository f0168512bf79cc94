/*
 * Bindable profile model that turns server keys into display labels. The constructor builds lookup
 * maps from parallel key and value arrays. The setters look up a key and write the label into an
 * observable field for the layout. Marital status takes its label set from woman, so that flag
 * must be set first. updateVisibilityExpandIndicator reads the fields the setters fill and the
 * expectedRelation text, so it belongs after them.
 */
package pl.fenvitix.whitelabel.models.mint;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.Map;

import pl.fenvitix.whitelabel.models.rest.ExpectedRelation;

public class ProfileViewModel extends BaseObservable {

    public ObservableBoolean showExpandIndicator = new ObservableBoolean(false);
    public ObservableField<String> nick = new ObservableField<String>("");
    public ObservableField<String> city = new ObservableField<String>("");
    public ObservableInt age = new ObservableInt(11);
    public ObservableBoolean woman = new ObservableBoolean(false);
    public ObservableField<String> availability = new ObservableField<String>("");
    public ObservableBoolean blocked = new ObservableBoolean(false);
    public ObservableBoolean favourite = new ObservableBoolean(false);
    public ObservableField<String> description = new ObservableField<String>("");

    public ObservableField<String> eye = new ObservableField<String>("");
    public ObservableField<String> hair = new ObservableField<String>("");
    public ObservableField<String> zodiacSign = new ObservableField<String>("");
    public ObservableField<String> maritalStatus = new ObservableField<String>("");
    public String expectedRelation = "";

    private final Map<String, String> eyesMap = new HashMap<>();
    private final Map<String, String> hairMap = new HashMap<>();
    private final Map<String, String> zodiacMap = new HashMap<>();
    private final Map<String, String> maritalStatusMaleMap = new HashMap<>();
    private final Map<String, String> maritalStatusFemaleMap = new HashMap<>();
    private final Map<String, String> expectedRelationsMap = new HashMap<>();

    public ProfileViewModel(String[] eyesKeys, String[] eyesValues,
                            String[] hairKeys, String[] hairValues,
                            String[] zodiacKeys, String[] zodiacValues,
                            String[] maritalStatusKeys, String[] maritalStatusMaleValues, String[] maritalStatusFemaleValues,
                            String[] expectedRelationKeys, String[] expectedRelationValues
    ) {
        // Each map pairs the arrays by index and stops at the shorter one. For example, 5 keys
        // with 4 values map only the first 4 keys. A repeated key keeps its last value.
        int eyesKeysCurrent = Math.min(eyesKeys.length, eyesValues.length);
        for (int i = 0; i < eyesKeysCurrent; i++) {
            eyesMap.put(eyesKeys[i], eyesValues[i]);
        }

        int hairKeysCurrent = Math.min(hairKeys.length, hairValues.length);
        for (int i = 0; i < hairKeysCurrent; i++) {
            hairMap.put(hairKeys[i], hairValues[i]);
        }

        int zodiacKeysCurrent = Math.min(zodiacKeys.length, zodiacValues.length);
        for (int i = 0; i < zodiacKeysCurrent; i++) {
            zodiacMap.put(zodiacKeys[i], zodiacValues[i]);
        }

        // Male and female marital labels share one key array, and each is cut to its own value
        // array's length.
        int maritalmaleKeysCurrent = Math.min(maritalStatusKeys.length, maritalStatusMaleValues.length);
        for (int i = 0; i < maritalmaleKeysCurrent; i++) {
            maritalStatusMaleMap.put(maritalStatusKeys[i], maritalStatusMaleValues[i]);
        }

        int maritalfemaleKeysCurrent = Math.min(maritalStatusKeys.length, maritalStatusFemaleValues.length);
        for (int i = 0; i < maritalfemaleKeysCurrent; i++) {
            maritalStatusFemaleMap.put(maritalStatusKeys[i], maritalStatusFemaleValues[i]);
        }

        int relationKeysCurrent = Math.min(expectedRelationKeys.length, expectedRelationValues.length);
        for (int i = 0; i < relationKeysCurrent; i++) {
            expectedRelationsMap.put(expectedRelationKeys[i], expectedRelationValues[i]);
        }
    }

    /**
     * Flips the flag and returns its new value, so the caller can react without reading the field
     * again.
     */
    public boolean toggleBlocked() {
        blocked.set(!blocked.get());
        return blocked.get();
    }

    public boolean toggleFavourite() {
        favourite.set(!favourite.get());
        return favourite.get();
    }

    /**
     * Joins the mapped labels in list order with a comma and space. For example, two keys mapped
     * to X and Y give "X, Y", and an empty list gives an empty string. A key missing from the map
     * appends the text null.
     */
    public void setExpectedRelations(RealmList<ExpectedRelation> expectedRelations) {
        StringBuilder sb = new StringBuilder();

        for (ExpectedRelation desc : expectedRelations) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(expectedRelationsMap.get(desc.getRelation()));
        }

        expectedRelation = sb.toString();
    }

    /**
     * A null or empty key leaves the field unchanged. A key absent from the map sets the field to
     * null.
     */
    public void setEyes(String eyesKey) {
        if (!TextUtils.isEmpty(eyesKey))
            eye.set(eyesMap.get(eyesKey));
    }

    public void setHair(String hairKey) {
        if (!TextUtils.isEmpty(hairKey))
            hair.set(hairMap.get(hairKey));
    }

    public void setZodiac(String zodiadKey) {
        if (!TextUtils.isEmpty(zodiadKey))
            zodiacSign.set(zodiacMap.get(zodiadKey));
    }

    /**
     * The label set is chosen from the current woman value, so the same key can yield a different
     * label for each gender.
     */
    public void setMaritalStatus(String maritalKey) {
        if (!TextUtils.isEmpty(maritalKey)) {
            if (woman.get()) {
                maritalStatus.set(maritalStatusFemaleMap.get(maritalKey));
            } else {
                maritalStatus.set(maritalStatusMaleMap.get(maritalKey));
            }
        }
    }

    /**
     * Without forceVisible, the indicator shows when at least one detail text is non-empty. For
     * example, only a hair label set gives true.
     */
    public void updateVisibilityExpandIndicator(boolean forceVisible) {
        if (forceVisible) {
            showExpandIndicator.set(true);
        } else {
            showExpandIndicator.set(
                    !TextUtils.isEmpty(eye.get()) || !TextUtils.isEmpty(hair.get())
                            || !TextUtils.isEmpty(zodiacSign.get()) || !TextUtils.isEmpty(maritalStatus.get())
                            || !TextUtils.isEmpty(expectedRelation));
        }
    }
}
