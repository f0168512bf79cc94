package pl.fenvitix.whitelabel.observables;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The data a dialog is shown with: a title, a message and the texts of the positive and negative
 * buttons. Any of them may be null. Most dialogs are shown with a null item and use their own
 * texts.
 */
public class PokeMatchingItem implements Parcelable {

    public final String title;
    public final String message;
    public final String positiveButtonResId;
    public final String negativeButtonResId;

    public PokeMatchingItem(String title, String message, String positiveButtonResId, String negativeButtonResId) {
        this.title = title;
        this.message = message;
        this.positiveButtonResId = positiveButtonResId;
        this.negativeButtonResId = negativeButtonResId;
    }

    protected PokeMatchingItem(Parcel in) {
        title = in.readString();
        message = in.readString();
        positiveButtonResId = in.readString();
        negativeButtonResId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(positiveButtonResId);
        dest.writeString(negativeButtonResId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PokeMatchingItem> CREATOR = new Creator<PokeMatchingItem>() {
        @Override
        public PokeMatchingItem createFromParcel(Parcel in) {
            return new PokeMatchingItem(in);
        }

        @Override
        public PokeMatchingItem[] newArray(int size) {
            return new PokeMatchingItem[size];
        }
    };
}
