/*
 * Holds the editable state of the user's own profile for a data-bound edit form. loadProfile
 * copies a MyProfile into working fields, snapshots each editable value into a saved counterpart,
 * and records a fingerprint of all of them. Setters then change the working fields, and some
 * notify the binding by property id. The per-field checks compare working values with the
 * snapshots, while hasChanged compares fingerprints. Two more groups of getters expose the same
 * state under the names the binding and the presenter call.
 */
package pl.fenvitix.whitelabel.components.screens.userprofile.edit.form;

import android.databinding.BaseObservable;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import pl.fenvitix.whitelabel.models.rest.ExpectedRelation;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.utils.SnackbarStyler;

public class ProfileEditViewModel extends BaseObservable {

    /**
     * Only reported, as getMaxDescriptionLength, getMaxTextLength and getMaxNickLength; no text is
     * cut to this length here.
     */
    private final int maxDescriptionLength = 20;
    /**
     * Reported as getMaxExpectedRelations, getMaxCount and getMinNickLength; the number of
     * selected flags is not limited in this class.
     */
    private final int maxExpectedRelations = 3;
    /**
     * Keys matched against the relation values of a loaded profile; index i here pairs with
     * relationSelected[i] and, for display, relationLabels[i].
     */
    private String[] relationKeys;
    private String[] relationLabels;
    /**
     * Sized from relationKeys in the constructor and handed out by reference through
     * getRelationSelected and getSettingSwitch, so writes made by the caller change what
     * getSelectedRelations reports.
     */
    private boolean[] relationSelected;
    private String userId;
    private String nick;
    /**
     * Defaults used until loadProfile replaces them; age is held as text, so the number 18 is
     * stored as "18".
     */
    private String sex = "FEMALE";
    private String age = String.valueOf(18);
    private boolean localizationAccepted;
    private Double latitude;
    private Double longitude;
    private String city;
    private boolean locationVisible;
    private String description;
    private String zodiacSign;
    private String maritalStatus = "";
    private String eyeColor;
    private String hairColor;
    /**
     * Snapshots filled by loadProfile for the per-field checks; before that they hold "" or 0.0,
     * so a working value is compared with those.
     */
    private String savedNick = "";
    private String savedDescription = "";
    private String savedSex = "";
    private String savedAge = "";
    private Double savedLatitude = 0.0;
    private Double savedLongitude = 0.0;
    private String savedZodiacSign = "";
    private String savedMaritalStatus = "";
    private String savedEyeColor = "";
    private String savedHairColor = "";
    /**
     * Snapshot of the selection as the toString of the selected set; isRelationsChanged compares
     * it with a fresh toString.
     */
    private String savedRelations = "";
    /**
     * Set by loadProfile from computeHash and 0 before that, which keeps hasChanged false until a
     * profile is loaded.
     */
    private long initialHash;

    public ProfileEditViewModel(String[] relationKeys,
                                String[] relationLabels) {
        this.relationKeys = relationKeys;
        this.relationLabels = relationLabels;
        // Every relation starts unselected; relationKeys must be non-null because its length is
        // read here.
        relationSelected = new boolean[relationKeys.length];
    }

    /**
     * Order matters: working fields and flags are filled first, then copied to the saved fields,
     * and the fingerprint is taken last, so right after loading every check sees equal values and
     * hasChanged is false. The profile, its getAdditionalInfo() and the expected relations list
     * are dereferenced and must not be null. No property change is sent, so bound views are not
     * told by this call.
     */
    public void loadProfile(MyProfile profile) {
        userId = profile.getUserId();
        nick = profile.getNick();
        sex = profile.getSex();
        age = String.valueOf(profile.getAge());
        localizationAccepted = profile.getLocalizationAccept();
        // City and coordinates are loaded, but only the coordinates are snapshotted and
        // fingerprinted, so a change of city alone is seen by no check here.
        city = profile.getCity();
        latitude = profile.getRealLatitude();
        longitude = profile.getRealLongitude();

        description = profile.getAdditionalInfo().getDescription();
        zodiacSign = profile.getAdditionalInfo().getZodiacSign();
        // Duplicates collapse in the set, and values that match no key are dropped. Example: keys
        // [A, B, C] and profile relations {B, X} give flags [false, true, false].
        Set<String> relations = new HashSet<>();
        for (ExpectedRelation relation : profile.getAdditionalInfo().getExpectedRelations()) {
            relations.add(relation.getRelation());
        }
        for (int i = 0, ilen = relationKeys.length; i < ilen; i++) {
            relationSelected[i] = relations.contains(relationKeys[i]);
        }

        maritalStatus = profile.getAdditionalInfo().getMaritalStatus();
        eyeColor = profile.getAdditionalInfo().getEyeColor();
        hairColor = profile.getAdditionalInfo().getHairColor();

        savedNick = nick;
        savedDescription = description;
        savedSex = sex;
        savedAge = age;
        savedLatitude = latitude;
        savedLongitude = longitude;
        savedZodiacSign = zodiacSign;
        savedMaritalStatus = maritalStatus;
        savedEyeColor = eyeColor;
        savedHairColor = hairColor;
        // Kept as text so the later check is a plain string comparison.
        savedRelations = getSelectedRelations().toString();

        // Taken only after every field it covers has been set.
        initialHash = computeHash();
    }

    // Fingerprint of all editable values; compared with the one taken when the profile was loaded.
    private long computeHash() {
        // Appends the values in fixed order, with null appended as "null", and hashes the result.
        // localizationAccepted is included, but city and locationVisible are not.
        StringBuilder sb = new StringBuilder();
        sb
                .append(nick)
                .append(description)
                .append(sex)
                .append(age)
                .append(localizationAccepted)
                .append(latitude)
                .append(longitude)
                .append(zodiacSign)
                .append(maritalStatus)
                .append(eyeColor)
                .append(hairColor)
                .append(getSelectedRelations());
        // String.hashCode gives an int, which the return widens to long.
        return sb.toString().hashCode();
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
        // BaseObservable.notifyPropertyChanged takes the binding's field id; each notifying setter
        // sends its own id, and a mismatched id leaves the bound view showing the old value.
        notifyPropertyChanged(31);
    }

    /**
     * Returns the same value as getDescription.
     */
    public String getDescription2() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(29);
    }

    public int getMaxDescriptionLength() {
        return maxDescriptionLength;
    }

    public int getMaxExpectedRelations() {
        return maxExpectedRelations;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyPropertyChanged(44);
    }

    public boolean isLocalizationAccepted() {
        return localizationAccepted;
    }

    public void setLocalizationAccepted(boolean localizationAccepted) {
        this.localizationAccepted = localizationAccepted;
        notifyPropertyChanged(39);
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    /**
     * Also reported as isShowLocationInvalidState and hasNickError; it is not part of the
     * fingerprint.
     */
    public boolean isLocationVisible() {
        return locationVisible;
    }

    public void setLocationVisible(boolean locationVisible) {
        this.locationVisible = locationVisible;
        notifyPropertyChanged(21);
    }

    public String getAge() {
        return age;
    }

    /**
     * Stored as given, with no parsing or range check.
     */
    public void setAge(String age) {
        this.age = age;
        notifyPropertyChanged(50);
    }

    /**
     * A null location clears both coordinates but still sets city, so city can be non-null while
     * latitude and longitude are null. clearLocation sends the same property id.
     */
    public void setLocation(String city, LatLng location) {
        this.city = city;
        if (location == null) {
            this.latitude = null;
            this.longitude = null;
        } else {
            this.latitude = location.latitude;
            this.longitude = location.longitude;
        }

        notifyPropertyChanged(26);
    }

    /**
     * Same effect as setLocation(null, null).
     */
    public void clearLocation() {
        this.city = null;
        this.longitude = null;
        this.latitude = null;
        notifyPropertyChanged(26);
    }

    public String getZodiacSign2() {
        return zodiacSign;
    }

    /**
     * Sends no property change, and neither do the eye colour, hair colour and marital status
     * setters; a bound view sees the new value only when it reads it again.
     */
    public void setZodiacSign(String zodiacSign) {
        this.zodiacSign = zodiacSign;
    }

    /**
     * Builds a new set from the flags on each call. Example: flags [true, false, true] with keys
     * [a, b, c] give {a, c}. Changing the returned set leaves the flags untouched.
     */
    public Collection<String> getSelectedRelations() {
        HashSet<String> selection = new HashSet<>();
        for (int i = 0, ilen = relationSelected.length; i < ilen; i++) {
            if (relationSelected[i]) {
                selection.add(relationKeys[i]);
            }
        }

        return selection;
    }

    public String getEyeColor2() {
        return eyeColor;
    }

    public void setEyeColor(String eyeColor) {
        this.eyeColor = eyeColor;
    }

    public String getHairColor2() {
        return hairColor;
    }

    public void setHairColor(String hairColor) {
        this.hairColor = hairColor;
    }

    public String getMaritalStatus2() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String[] getRelationLabels() {
        return relationLabels;
    }

    /**
     * Returns the live array, not a copy.
     */
    public boolean[] getRelationSelected() {
        return relationSelected;
    }

    /*
     * The names the edit profile binding reads. Its nickname field takes getMaxTextLength as its
     * length limit, and its error text shows getMaxCount to getMaxTextLength characters.
     */

    public boolean[] getSettingSwitch() {
        return relationSelected;
    }

    public String[] getAttributeLabels() {
        return relationLabels;
    }

    public String getDescription() {
        return description;
    }

    public int getMaxTextLength() {
        return maxDescriptionLength;
    }

    public int getMaxCount() {
        return maxExpectedRelations;
    }

    public boolean isShowLocationInvalidState() {
        return locationVisible;
    }

    /*
     * The names the edit profile presenter calls. Each isXxxUnchanged is the matching isXxxChanged
     * below, which is true while the field still equals the value loaded by loadProfile. The
     * nickname limits and the nickname error flag are the values the binding reads as getMaxCount,
     * getMaxTextLength and isShowLocationInvalidState.
     */

    public String getProfileId() {
        return getUserId();
    }

    public void setProfile(MyProfile profile) {
        loadProfile(profile);
    }

    public boolean isLocalizationAccept() {
        return isLocalizationAccepted();
    }

    public void setLocalizationAccept(boolean localizationAccept) {
        setLocalizationAccepted(localizationAccept);
    }

    public String getZodiacSign() {
        return getZodiacSign2();
    }

    public String getEyeColor() {
        return getEyeColor2();
    }

    public String getHairColor() {
        return getHairColor2();
    }

    public String getMaritalStatus() {
        return getMaritalStatus2();
    }

    public Collection<String> getLookingFor() {
        return getSelectedRelations();
    }

    public int getMinNickLength() {
        return getMaxCount();
    }

    public int getMaxNickLength() {
        return getMaxTextLength();
    }

    public boolean hasNickError() {
        return isShowLocationInvalidState();
    }

    /**
     * The binding re-reads isShowLocationInvalidState on field id 9, not on the 21 that
     * setLocationVisible sends, so 9 is sent as well.
     */
    public void setNickError(boolean nickError) {
        setLocationVisible(nickError);
        notifyPropertyChanged(9);
    }

    public boolean isSexUnchanged() {
        return isSexChanged();
    }

    public boolean isAgeUnchanged() {
        return isAgeChanged();
    }

    public boolean isLocationUnchanged() {
        return isLocationChanged();
    }

    public boolean isNickUnchanged() {
        return isNickChanged();
    }

    public boolean isDescriptionUnchanged() {
        return isDescriptionChanged();
    }

    public boolean isHairColorUnchanged() {
        return isHairColorChanged();
    }

    public boolean isEyeColorUnchanged() {
        return isEyeColorChanged();
    }

    public boolean isMaritalStatusUnchanged() {
        return isMaritalStatusChanged();
    }

    public boolean isZodiacSignUnchanged() {
        return isZodiacSignChanged();
    }

    /**
     * The one pair whose names differ: it returns isRelationsChanged.
     */
    public boolean isLookingForUnchanged() {
        return isRelationsChanged();
    }

    public boolean hasChanges() {
        return hasChanged();
    }

    public boolean isSexChanged() {
        // Compares snapshot with working value through SnackbarStyler.equalsSafe; the per-field
        // checks below follow this same pattern.
        return SnackbarStyler.equalsSafe(savedSex, sex);
    }

    public boolean isAgeChanged() {
        return SnackbarStyler.equalsSafe(savedAge, age);
    }

    public boolean isLocationChanged() {
        // True only when both coordinates pass; city is not compared.
        return SnackbarStyler.equalsSafe(savedLatitude, latitude) && SnackbarStyler.equalsSafe(savedLongitude, longitude);
    }

    public boolean isNickChanged() {
        return SnackbarStyler.equalsSafe(savedNick, nick);
    }

    public boolean isDescriptionChanged() {
        return SnackbarStyler.equalsSafe(savedDescription, description);
    }

    public boolean isHairColorChanged() {
        return SnackbarStyler.equalsSafe(savedHairColor, hairColor);
    }

    public boolean isEyeColorChanged() {
        return SnackbarStyler.equalsSafe(savedEyeColor, eyeColor);
    }

    public boolean isMaritalStatusChanged() {
        return SnackbarStyler.equalsSafe(savedMaritalStatus, maritalStatus);
    }

    public boolean isZodiacSignChanged() {
        return SnackbarStyler.equalsSafe(savedZodiacSign, zodiacSign);
    }

    public boolean isRelationsChanged() {
        // Rebuilds the selection text on each call and compares it with the text saved at load.
        return SnackbarStyler.equalsSafe(savedRelations, getSelectedRelations().toString());
    }

    public boolean hasChanged() {
        // With initialHash still 0, no profile has been loaded and the result is false; otherwise
        // it is true when the current fingerprint differs from the one taken at load.
        return initialHash != 0 && computeHash() != initialHash;
    }
}
