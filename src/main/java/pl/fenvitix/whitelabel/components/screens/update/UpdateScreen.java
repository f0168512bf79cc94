/*
 * Shows the update screen. onCreate picks one random title, subtitle and image from parallel
 * resource arrays, binds them to the UpdateView, and then opens the store URL whenever the
 * open-store button is clicked. getView() must return the view before onCreate runs, because every
 * step reads it or its binding.
 */
package pl.fenvitix.whitelabel.components.screens.update;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;

import java.util.Random;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.LifecycleComponent;

public class UpdateScreen extends LifecycleComponent<UpdateView> {

    UpdateScreen() {
    }


    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        super.onEnterScope(scope);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdateView view = getView();
        Context context = view.getContext();
        String[] titles = context.getResources().getStringArray(R.array.update_titles);
        String[] subtitles = context.getResources().getStringArray(R.array.update_subtitles);
        TypedArray images = context.getResources().obtainTypedArray(R.array.update_images);
        // picks one random title/subtitle/image set; arrays of different lengths make nextInt(0) throw
        int randomVal = titles.length == subtitles.length ? titles.length : 0;
        // nextInt(n) returns 0 to n-1. With 3 titles and 3 subtitles the index is 0, 1 or 2, and
        // that same index also picks the image.
        int values =  new Random().nextInt(randomVal);
        view.binding.title.setText(titles[values]);
        view.binding.subtitle.setText(subtitles[values]);
        view.binding.mainImage.setImageResource(images.getResourceId(values,0));
        // Recycled only after getResourceId has read the chosen entry; the TypedArray must not be
        // read after this call.
        images.recycle();
        // Each click reaches openStore on the main thread, and the subscription is handed to
        // addLoadSubscription.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(view.binding.openStoreButton).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((rx.functions.Action1<Void>) aVoid -> openStore(context, aVoid)));
    }

    private static void openStore(Context context, Void aVoid) {

        context.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.store_url))));
    }


}
