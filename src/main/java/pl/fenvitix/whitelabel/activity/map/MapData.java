/*
 * Mutable holder for the details MapActivity reads from its launching Intent: latitude and
 * longitude, the user's nick, city and id, a favourite flag, and three int colour fields. It has
 * plain getters and setters with no validation. Unset fields stay 0, null or false, the same
 * values MapActivity stores for a missing extra, so an absent coordinate cannot be told apart from
 * 0.0. MapActivity writes into an injected instance, so any holder of that same object sees the
 * copied values.
 */
package pl.fenvitix.whitelabel.activity.map;

public class MapData {
    private double latitude;
    private double longitude;
    private String userNick;
    private String userCity;
    private int textColor;
    private int textSecondColor;
    private int backgroundColor;
    private String userId;
    private boolean favourite;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserCity() {
        return userCity;
    }

    public void setUserCity(String userCity) {
        this.userCity = userCity;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSecondColor() {
        return textSecondColor;
    }

    public void setTextSecondColor(int textSecondColor) {
        this.textSecondColor = textSecondColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
