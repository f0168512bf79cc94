/*
 * Delegate of GalleryActivity. It tints the toolbar with the profile's colours and turns
 * navigation clicks and photo selections into finishing the activity.
 */
package pl.fenvitix.whitelabel.activity.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.components.screens.albums.photolist.selection.SelectedPhotos;
import pl.fenvitix.whitelabel.models.data.GallerySettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;

public class GalleryPresenter extends BaseActivity<GalleryActivityView> {
	GalleryPresenter() {}

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		super.onLoad(savedInstanceState);
		GalleryActivityView view = getView();
		final Context context = view.getContext();

		view.setBackgroundColor(UserProfile.INSTANCE.getDarkBackgroundColor());

		// Wrapping and mutating gives a separate drawable state, so tinting it does not tint other
		// users of the same resource.
		Drawable toolbarButton = android.support.v4.graphics.drawable.DrawableCompat.wrap(
				android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.ic_navigate_back_24dp)).mutate();
		view.binding.toolbar.setNavigationIcon(toolbarButton);
		view.binding.toolbar.setTitleTextColor(UserProfile.INSTANCE.getAccentColor());
		android.support.v4.graphics.drawable.DrawableCompat.setTint(toolbarButton, UserProfile.INSTANCE.getAccentColor());

		addSubscription(RxToolbar.navigationClicks(view.binding.toolbar)
				.subscribe(navigateBack -> {
					// goBack returns false when Flow has no earlier screen, and then the activity
					// finishes instead.
					if (!flow.Flow.get(context).goBack()) {
						activityProvider.getActivity().finish();
					}
				}));

		// A SelectedPhotos event ends the gallery. The IDs go under "result" and the gallery type
		// under "type", which are the keys GalleryActivity.readResult and readType read.
		addSubscription(eventBus.observe(SelectedPhotos.class)
				.subscribe(selection -> {
					Intent intent = new Intent();
					intent.putStringArrayListExtra("result", selection.getPhotoIds());
					intent.putExtra("type", GallerySettings.INSTANCE.getType());
					activityProvider.getActivity().setResult(Activity.RESULT_OK, intent);
					activityProvider.getActivity().finish();
				}));
	}
}
