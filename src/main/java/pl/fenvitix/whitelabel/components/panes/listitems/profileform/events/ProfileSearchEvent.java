package pl.fenvitix.whitelabel.components.panes.listitems.profileform.events;

import pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings.ProfileFormRecyclerItem;

/**
 * Immutable search request. gender is "FEMALE" or "MALE" as produced by the presenter. profile may
 * be null when no profile was selected. maxAge is the range bar's upper value.
 */
public class ProfileSearchEvent {
    private final ProfileFormRecyclerItem profile;
    private final String gender;
    private final int maxAge;

    public ProfileSearchEvent(ProfileFormRecyclerItem profile, String gender, int maxAge) {
        this.profile = profile;
        this.gender = gender;
        this.maxAge = maxAge;
    }

    public ProfileFormRecyclerItem getProfile() {
        return profile;
    }

    public String getGender() {
        return gender;
    }

    public int getMaxAge() {
        return maxAge;
    }

    /**
     * Same as getMaxAge; the horizontal list presenter sends it as the profile age.
     */
    public int getAge() {
        return maxAge;
    }

    /**
     * Same as getGender; the horizontal list presenter sends it as the profile sex.
     */
    public String getSex() {
        return gender;
    }
}
