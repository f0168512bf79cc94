/*
 * Holds the registration form state for data binding. This covers the chosen language and country,
 * the email text, an optional photo with its file and path, a picked location, and the validation,
 * submit, loading and privacy flags. Setters for validation, button and submit state call
 * notifyPropertyChanged so bound views re-read the getters that depend on them. submit marks the
 * form as submitted and returns whether the current fields allow sending. setLocation and
 * clearLocation switch whether a location is still pending.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;

import pl.fenvitix.whitelabel.models.mint.SpinnerItem;

public class RegisterViewModel extends BaseObservable {
    private SpinnerItem language;
    private SpinnerItem country;
    /**
     * Starts as an empty string, so TextUtils.isEmpty and bound fields read "" rather than null
     * before any input.
     */
    private ObservableField<String> email = new ObservableField<>("");
    private String address;
    private double latitude;
    private double longitude;

    private Bitmap photo;
    private File photoFile;
    private String photoPath;

    /**
     * Fixed length bounds, each returned by two getters: getMaxLength and getNicknameMaxLen return
     * the same value, as do getMinLength and getNicknameMinLen.
     */
    private final int maxLength = 10;
    private final int minLength = 3;

    private boolean validationPassed;
    private boolean submitted;
    /**
     * True until setLocation stores coordinates; clearLocation sets it back to true.
     */
    private boolean needsLocation = true;
    /**
     * Starts true, so anything bound to it sees the loading state until a caller sets it to false.
     */
    private ObservableBoolean loading = new ObservableBoolean(true);
    private boolean buttonEnabled = false;
    private boolean privacyAccepted = true;

    public RegisterViewModel(SpinnerItem language, SpinnerItem country) {
        this.country = country;
        this.language = language;
    }

    public ObservableField<String> getEmail() {
        return email;
    }

    /**
     * Needs both flags, so before the first submit or setSubmitted(true) this is false whatever
     * validationPassed holds.
     */
    public boolean isValid() {
        return submitted && validationPassed;
    }

    public void setValidationPassed(boolean validationPassed) {
        this.validationPassed = validationPassed;
        notifyPropertyChanged(21);
    }


    public boolean isSubmitEnabled() {
        return !buttonEnabled && submitted;
    }

    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    public void setButtonEnabled(boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
        notifyPropertyChanged(7);
    }

    public SpinnerItem getLanguage() {
        return language;
    }

    public SpinnerItem getCountry() {
        return country;
    }

    public void setCountry(SpinnerItem country) {
        this.country = country;
    }

    public void setLanguage(SpinnerItem language) {
        this.language = language;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    /**
     * Sets submitted before building the result, so isValid reads the post-submit state, and both
     * notifications fire even when the result is false. Example: with buttonEnabled true, a
     * non-empty email, isValid false, no location set and privacyAccepted false, the privacy term
     * is false || false, so submit returns false. language and country must be non-null here,
     * because getCode is called on both.
     */
    public boolean submit() {
        submitted = true;
        notifyPropertyChanged(21);
        notifyPropertyChanged(7);

        return buttonEnabled && !TextUtils.isEmpty(email.get()) && !isValid()
                && (privacyAccepted || !needsLocation) && language.getCode() != null && country.getCode() != null;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
        notifyPropertyChanged(21);
        notifyPropertyChanged(7);
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        // Recycles the bitmap being replaced before storing the new one, so callers must stop
        // drawing the old bitmap once a new photo is set.
        if (this.photo != null) { this.photo.recycle(); }
        this.photo = photo;
    }

    public void setLocation(String address, LatLng latlng) {
        // Copies the coordinates out of latlng instead of keeping the object. A null latlng throws
        // here, before any field has changed.
        latitude = latlng.latitude;
        longitude = latlng.longitude;
        this.address = address;
        needsLocation = false;
    }

    public void clearLocation() {
        // Leaves latitude and longitude at their last values, so only a null address and
        // needsLocation show that no location is set.
        address = null;
        needsLocation = true;
    }

    public boolean isLocationPending() {
        return needsLocation;
    }

    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    public void setPrivacyAccepted(boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMinLength() {
        return minLength;
    }

    /*
     * The names the register binding reads: the nickname field, the submit button state, the
     * nickname and terms errors and the nickname length limits.
     */

    public ObservableField<String> getNickname() {
        return email;
    }

    public ObservableBoolean getSubmitEnabled() {
        return loading;
    }

    public boolean isNicknameError() {
        return isValid();
    }

    public boolean isTermsError() {
        return isSubmitEnabled();
    }

    public int getNicknameMinLen() {
        return minLength;
    }

    public int getNicknameMaxLen() {
        return maxLength;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public File getPhotoFile() {
        return photoFile;
    }

    public void setPhotoFile(File photoFile) {
        this.photoFile = photoFile;
    }
}
