// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x), written from the app's caller
// (activity/ActivityGalleryViewPager, which builds one per gallery page) because no registry here serves
// PhotoView. An ImageView that shows the whole picture centred (FIT_CENTER, PhotoView's starting scale);
// there is no pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
