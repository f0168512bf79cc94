/*
 * Holds the observable state of the search filter form: plain fields for age, distance, location
 * and flags, a bindable query text, and seven SearchOption entries. The constructor takes the
 * stored values and keeps the age bounds only when they fall inside 11..99. It builds two simple
 * toggles plus five single-choice list options whose titles, keys and labels come from Android
 * resources. Apart from the query field, only setAgeGroup, setOnline and setVisible notify
 * bindings of a change.
 */
package pl.fenvitix.whitelabel.components.screens.search.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import pl.fenvitix.czater.R;

public class SearchCriteriaViewModel extends BaseObservable {

    /**
     * Default upper bound, kept when the constructor receives a value outside 11..99; for example,
     * 120 leaves it at 99.
     */
    private int maxAge = 99;

    /**
     * Default lower bound, kept for out-of-range input; for example, minAge 5 leaves it at 11. The
     * constructor does not compare minAge with maxAge, so a minAge of 40 and a maxAge of 20 are
     * both taken as given.
     */
    private int minAge = 11;

    private boolean withPhoto = false;

    private boolean online = true;

    /**
     * Because this is an ObservableField, text bindings follow it without notifyPropertyChanged;
     * the constructor sets its value rather than replacing the field.
     */
    private ObservableField<String> query = new ObservableField<>("");

    private boolean expanded = false;

    /**
     * newCriteria and photoCriteria are simple on/off options; the five fields below them are list
     * options.
     */
    private SearchOption newCriteria;

    private SearchOption photoCriteria;

    private SearchOption hairCriteria;

    private SearchOption eyesCriteria;

    private SearchOption relationsCriteria;

    private SearchOption zodiacCriteria;

    private SearchOption statusCriteria;

    private String location;

    /**
     * Nullable boxed distances, stored exactly as they are passed in.
     */
    private Double maxDistance;

    private Double minDistance;

    private Set<String> tags = new HashSet<>();

    /**
     * Changes to this flag are not reported to bindings.
     */
    private boolean busy = false;

    private boolean visible;

    private int ageGroup;

    public SearchCriteriaViewModel(Context context,
                                   String nick,
                                   boolean online,
                                   boolean visible,
                                   int minAge,
                                   int maxAge,
                                   boolean withPhoto,
                                   String location,
                                   Double maxDistance,
                                   Double minDistance,
                                   int ageGroup,
                                   boolean newCriteria,
                                   boolean photoCriteria,
                                   String zodiac,
                                   String eye,
                                   String hair,
                                   String relations,
                                   String status,
                                   boolean eyesEnabled,
                                   boolean hairEnabled,
                                   boolean relationsEnabled,
                                   boolean zodiacEnabled,
                                   boolean statusEnabled) {

        // each age bound is only taken over when it lies within 11..99
        if (maxAge >= 11 && maxAge <= 99) {
            this.maxAge = maxAge;
        }

        if (minAge >= 11 && minAge <= 99) {
            this.minAge = minAge;
        }

        // Updates the existing field, so anything already bound to getQuery keeps the same object;
        // a null nick is stored as null.
        this.query.set(nick);

        this.withPhoto = withPhoto;
        this.location = location;
        this.maxDistance = maxDistance;
        this.minDistance = minDistance;
        this.online = online;
        this.visible = visible;
        this.ageGroup = ageGroup;

        // All five list options share these accept and cancel labels.
        final String acceptLabel = context.getString(R.string.search_criteria_action_accept);
        final String cancelLabel = context.getString(R.string.search_criteria_action_cancel);

        this.newCriteria = new SearchOption(context.getString(R.string.search_criteria_new), newCriteria);
        this.photoCriteria = new SearchOption(context.getString(R.string.search_criteria_photo), photoCriteria);

        // Each list option is single-choice. A null input gives an empty selection, and any other
        // value gives a one-element set. Both kinds of set are immutable, so a new choice must go
        // through setSelected rather than being added to getSelected().
        this.eyesCriteria = new SearchOption(
                context.getString(R.string.search_criteria_eyes),
                acceptLabel,
                cancelLabel,
                context.getResources().getStringArray(R.array.eye_keys),
                context.getResources().getStringArray(R.array.eye_values),
                false,
                eye == null ? Collections.emptySet() : Collections.singleton(eye),
                eyesEnabled);

        this.hairCriteria = new SearchOption(
                context.getString(R.string.search_criteria_hair),
                acceptLabel,
                cancelLabel,
                context.getResources().getStringArray(R.array.hair_keys),
                context.getResources().getStringArray(R.array.hair_values),
                false,
                hair == null ? Collections.emptySet() : Collections.singleton(hair),
                hairEnabled);

        this.relationsCriteria = new SearchOption(
                context.getString(R.string.search_criteria_relations),
                acceptLabel,
                cancelLabel,
                context.getResources().getStringArray(R.array.relations_keys),
                context.getResources().getStringArray(R.array.relations_values),
                false,
                relations == null ? Collections.emptySet() : Collections.singleton(relations),
                relationsEnabled);

        this.zodiacCriteria = new SearchOption(
                context.getString(R.string.search_criteria_zodiac),
                acceptLabel,
                cancelLabel,
                context.getResources().getStringArray(R.array.zodiac_keys),
                context.getResources().getStringArray(R.array.zodiac_values),
                false,
                zodiac == null ? Collections.emptySet() : Collections.singleton(zodiac),
                zodiacEnabled);

        // Keys come from marital_keys and labels from marital_value_male.
        this.statusCriteria = new SearchOption(
                context.getString(R.string.search_criteria_status),
                acceptLabel,
                cancelLabel,
                context.getResources().getStringArray(R.array.marital_keys),
                context.getResources().getStringArray(R.array.marital_value_male),
                false,
                status == null ? Collections.emptySet() : Collections.singleton(status),
                statusEnabled);

    }

    public int getMaxAge() {
        return maxAge;
    }

    /**
     * Unlike the constructor, this setter does no range check, and it does not notify bindings.
     */
    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getAgeGroup() {
        return ageGroup;
    }

    /**
     * Unlike the age and distance setters, this one notifies bindings of the change.
     */
    public void setAgeGroup(int ageGroup) {
        this.ageGroup = ageGroup;
        // binding property id of ageGroup
        notifyPropertyChanged(16);
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
        // binding property id of online
        notifyPropertyChanged(24);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // binding property id of visible
        notifyPropertyChanged(38);
    }

    public String getLocation() {
        return location;
    }

    public boolean isWithPhoto() {
        return withPhoto;
    }

    /**
     * Does not call notifyPropertyChanged, unlike setOnline.
     */
    public void setWithPhoto(boolean withPhoto) {
        this.withPhoto = withPhoto;
    }

    /**
     * Returns the live field rather than its text; callers read the current query with get().
     */
    public ObservableField<String> getQuery() {
        return query;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Double getMinDistance() {
        return minDistance;
    }

    public void setMinDistance(Double minDistance) {
        this.minDistance = minDistance;
    }

    public Double getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(Double maxDistance) {
        this.maxDistance = maxDistance;
    }

    /**
     * The option objects are returned by reference, so changing their selection or enabled flag
     * changes this model's state.
     */
    public SearchOption getNewCriteria() {
        return newCriteria;
    }

    public SearchOption getPhotoCriteria() {
        return photoCriteria;
    }

    public SearchOption getHairCriteria() {
        return hairCriteria;
    }

    public SearchOption getEyesCriteria() {
        return eyesCriteria;
    }

    public SearchOption getRelationsCriteria() {
        return relationsCriteria;
    }

    public SearchOption getZodiacCriteria() {
        return zodiacCriteria;
    }

    public SearchOption getStatusCriteria() {
        return statusCriteria;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Does not call notifyPropertyChanged, so bindings are not told of the change.
     */
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

}
