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
}
