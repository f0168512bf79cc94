// Stand-in for Realm Java (io.realm, 4.x API): not Realm's code; a small in-memory replacement written from the app's calls.
package io.realm;

/**
 * The accessor interface Realm's annotation processor generates for the MyProfile model
 * (pre-5.0 naming: &lt;Class&gt;RealmProxyInterface). MyProfile implements it; its properties read and
 * write through these methods. Realm generates it next to the app's models; the stand-in is built
 * apart from them, so the three linked model classes are type parameters:
 * I = AdditionalInfo, A = Avatar, G = GalleryPicture.
 */
public interface MyProfileRealmProxyInterface<I extends RealmModel, A extends RealmModel, G extends RealmModel> {
    String realmGet$activity();
    I realmGet$additionalInfo();
    int realmGet$age();
    String realmGet$availability();
    A realmGet$avatar();
    String realmGet$channel();
    String realmGet$city();
    boolean realmGet$defaultValues();
    String realmGet$description();
    String realmGet$email();
    String realmGet$emailToConfirm();
    RealmList<G> realmGet$gallery();
    boolean realmGet$hasPassword();
    boolean realmGet$hasSubscription();
    int realmGet$id();
    String realmGet$lastActivity();
    boolean realmGet$localizationAccept();
    String realmGet$mobileRegistrationId();
    String realmGet$msisdn();
    String realmGet$msisdnToConfirm();
    String realmGet$nick();
    String realmGet$operatorCode();
    Double realmGet$positionLatitude();
    Double realmGet$positionLongitude();
    Double realmGet$realLatitude();
    Double realmGet$realLongitude();
    String realmGet$registrationDate();
    String realmGet$registrationParameter();
    String realmGet$sex();
    String realmGet$subscriptionStatus();
    String realmGet$userId();
    boolean realmGet$vipEmoticon();
    boolean realmGet$vipGallery();
    boolean realmGet$vipMap();
    boolean realmGet$vipPhoto();
    String realmGet$waitingCustomAvatar();

    void realmSet$activity(String value);
    void realmSet$additionalInfo(I value);
    void realmSet$age(int value);
    void realmSet$availability(String value);
    void realmSet$avatar(A value);
    void realmSet$channel(String value);
    void realmSet$city(String value);
    void realmSet$defaultValues(boolean value);
    void realmSet$description(String value);
    void realmSet$email(String value);
    void realmSet$emailToConfirm(String value);
    void realmSet$gallery(RealmList<G> value);
    void realmSet$hasPassword(boolean value);
    void realmSet$hasSubscription(boolean value);
    void realmSet$id(int value);
    void realmSet$lastActivity(String value);
    void realmSet$localizationAccept(boolean value);
    void realmSet$mobileRegistrationId(String value);
    void realmSet$msisdn(String value);
    void realmSet$msisdnToConfirm(String value);
    void realmSet$nick(String value);
    void realmSet$operatorCode(String value);
    void realmSet$positionLatitude(Double value);
    void realmSet$positionLongitude(Double value);
    void realmSet$realLatitude(Double value);
    void realmSet$realLongitude(Double value);
    void realmSet$registrationDate(String value);
    void realmSet$registrationParameter(String value);
    void realmSet$sex(String value);
    void realmSet$subscriptionStatus(String value);
    void realmSet$userId(String value);
    void realmSet$vipEmoticon(boolean value);
    void realmSet$vipGallery(boolean value);
    void realmSet$vipMap(boolean value);
    void realmSet$vipPhoto(boolean value);
    void realmSet$waitingCustomAvatar(String value);
}
