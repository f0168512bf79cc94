/*
 * Shows a full-screen, swipeable gallery of images whose URLs or file paths arrive in the
 * launching Intent, with a row of page markers under the pager. onCreate reads the extras, picks
 * the start page and builds a GalleryPagerAdapter that loads each page with Glide. Page changes
 * flow from the ViewPager into pageSubject, which redraws the markers. On Lollipop and later the
 * shared-element enter transition is postponed until the start page's view exists, the pager has
 * drawn and the start page is selected. A click on the image view or on any page calls
 * onBackPressed, and every Rx subscription lives in one CompositeSubscription that is cleared in
 * onDestroy.
 */
package pl.fenvitix.whitelabel.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.App;
import pl.fenvitix.whitelabel.app.ServiceLocator;
import pl.fenvitix.whitelabel.bus.ViewPagerObservables;
import pl.fenvitix.whitelabel.databinding.GalleryBaseBinding;

public class ActivityGalleryViewPager extends android.support.v7.app.AppCompatActivity {
    /**
     * These three package-private fields are filled by ActivityInjector during the inject(this)
     * call in onCreate; authHeaders is read later in onCreate, and resumedSubject in onResume and
     * onPause.
     */
    Context context;
    com.bumptech.glide.load.model.Headers authHeaders;
    rx.subjects.BehaviorSubject<Boolean> resumedSubject;

    private GalleryBaseBinding binding;
    /**
     * Holds the selected page index; setupPaginator subscribes to it, and onCreate pushes the
     * start index into it last.
     */
    private final rx.subjects.BehaviorSubject<Integer> pageSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Any emission means "close the gallery". GalleryPagerAdapter.onImageClicked pushes into it
     * when a page is tapped.
     */
    private final rx.subjects.BehaviorSubject<Boolean> clickSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Handed to the adapter, which emits true when it creates the start page's view. It is the
     * first of the three signals that release the postponed transition.
     */
    private final rx.subjects.PublishSubject<Boolean> transitionSubject = rx.subjects.PublishSubject.create();
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition is held back until the image is in place, so the shared element
        // does not animate into an empty pager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
        }
        ((App.AppComponent) ServiceLocator.getService(getApplicationContext())).inject(this);

        // Page list from the "ursl" extra. When "current" names one of its entries, that entry's
        // position becomes the default start. For example, with [a, b, c] and current "c" the
        // start is 2. If current is "x", indexOf returns -1 and the start falls back to 0.
        binding = (GalleryBaseBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_gallery_view_pager);
        List<String> items = getIntent().getStringArrayListExtra("ursl");
        int initialIndex = 0;
        String current = getIntent().getStringExtra("current");
        if (!TextUtils.isEmpty(current)) {
            initialIndex = items.indexOf(current);
            if (initialIndex < 0) {
                initialIndex = 0;
            }
        }
        // An explicit "index" extra wins over the position found from "current", which is used
        // only when "index" is absent.
        int startIndex = getIntent().getIntExtra("index", initialIndex);
        final String thumbnailUrl = getIntent().getStringExtra("thumbnail");
        // Headers are passed only when the "auth" extra is true. Otherwise the adapter gets null
        // and loads plain URLs.
        final GalleryPagerAdapter pagerAdapter =
                new GalleryPagerAdapter(
                        items,
                        startIndex,
                        getIntent().getBooleanExtra("auth", false) ? authHeaders : null,
                        transitionSubject,
                        thumbnailUrl
                );

        binding.galleryPager.setAdapter(pagerAdapter);
        binding.galleryPager.setCurrentItem(startIndex);
        // Draws the markers once with the first one filled. The pageSubject emission at the end of
        // onCreate redraws them for the real start page.
        setupPaginator(0);

        // Drops any subscriptions still held before new ones are added.
        subscriptions.clear();

        // combineLatest emits only after all three sources have emitted at least once. distinct
        // then passes only the first true, because transitionSubject never emits anything else, so
        // startPostponedEnterTransition runs once even if the start page is created again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The postponed enter transition starts once the shared image, a pre-draw pass
            // and the start page are all ready
            subscriptions.add(
                    rx.Observable.combineLatest(
                            transitionSubject.doOnNext((rx.functions.Action1<Boolean>) ActivityGalleryViewPager::logTransition),
                            com.jakewharton.rxbinding.view.RxView.preDraws(binding.galleryPager, ActivityGalleryViewPager::alwaysTrue).distinct()
                                    .doOnNext((rx.functions.Action1<Void>) ActivityGalleryViewPager::logPredraw),
                            ViewPagerObservables.selectedPages(binding.galleryPager)
                                    .filter(integer -> isSamePage(startIndex, integer))
                                    .doOnNext((rx.functions.Action1<Integer>) ActivityGalleryViewPager::logPage),
                            ActivityGalleryViewPager::combineSignals
                    )
                            .distinct()
                            .subscribe(this::startPostponedTransition)
            );
        }

        // Each page index rebuilds the whole marker row.
        subscriptions.add(pageSubject.subscribe(this::setupPaginator));
        // Forwards every page the user settles on into pageSubject.
        subscriptions.add(ViewPagerObservables.selectedPages(binding.galleryPager).subscribe(pageSubject::onNext));
        // A click on the binding's imageView closes the screen the same way as the back key.
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(binding.imageView).subscribe(this::finishOnVoid));
        subscriptions.add(clickSubject.subscribe(this::finishOnFlag));
        // Emitted after the subscription above, so the markers show startIndex right away.
        pageSubject.onNext(startIndex);
    }

    private static void logTransition(Boolean value) {
        Log.d("test", "transition " + value);
    }

    private static Boolean alwaysTrue() {
        return true;
    }

    private static void logPredraw(Void value) {
        Log.d("test", "viewpager predraws " + value);
    }

    /**
     * The Integer is unboxed and compared by value with the start index.
     */
    private static Boolean isSamePage(int startIndex, Integer page) {
        return page == startIndex;
    }

    private static void logPage(Integer value) {
        Log.d("test", "pager page  " + value);
    }

    /**
     * Called through the combined signal. The Boolean argument is ignored.
     */
    private void startPostponedTransition(Boolean ignore) {
        startPostponedEnterTransition();
    }

    private void finishOnVoid(Void ignore) {
        onBackPressed();
    }

    private void finishOnFlag(Boolean ignore) {
        onBackPressed();
    }

    /**
     * Only the transition flag matters. The pre-draw and page values are there just to make
     * combineLatest wait for them.
     */
    private static Boolean combineSignals(Boolean condition1, Void condition2, Integer condition3) {
        return condition1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() unsubscribes every held subscription and leaves the composite usable.
        subscriptions.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes the resumed state to whoever shares the injected subject. onPause publishes
        // false.
        resumedSubject.onNext(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumedSubject.onNext(false);
    }

    /**
     * Rebuilds one marker per adapter item, filling only the one at page. For example, 3 URLs and
     * page 1 give empty, filled, empty. A page outside 0..count-1 leaves every marker empty.
     */
    private void setupPaginator(int page) {
        if (binding.container != null) {
            binding.container.removeAllViews();
        }

        // Each marker is a spacing_s square with spacing_xs margins on its left and right. The
        // same params object is shared by all markers.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.spacing_s),
                getResources().getDimensionPixelOffset(R.dimen.spacing_s));
        params.setMargins(
                getResources().getDimensionPixelOffset(R.dimen.spacing_xs),
                0,
                getResources().getDimensionPixelOffset(R.dimen.spacing_xs),
                0);

        for (int i = 0; i < binding.galleryPager.getAdapter().getCount(); i++) {
            ImageView paginator = new ImageView(this);
            if (i == page) {
                paginator.setBackgroundResource(R.drawable.paginator_complete_marker);
            } else {
                paginator.setBackgroundResource(R.drawable.paginator_empty_marker);
            }
            paginator.setLayoutParams(params);
            binding.container.addView(paginator, i);
        }
    }

    /**
     * Creates one zoomable PhotoView per entry in urls, and the view itself is the page key.
     */
    static class GalleryPagerAdapter extends PagerAdapter {
        private final List<String> urls;
        private final int startIndex;
        private final com.bumptech.glide.load.model.Headers authHeaders;
        /**
         * Receives the activity's transitionSubject, not its click subject.
         */
        private final rx.subjects.PublishSubject<Boolean> clickSubject;
        private final String thumbnailUrl;


        GalleryPagerAdapter(List<String> urls, int startIndex, com.bumptech.glide.load.model.Headers authHeaders, rx.subjects.PublishSubject<Boolean> clickSubject, String thumbnailUrl) {
            this.urls = urls;
            this.startIndex = startIndex;
            this.authHeaders = authHeaders;
            this.clickSubject = clickSubject;
            this.thumbnailUrl = thumbnailUrl;
        }

        @Override
        public int getCount() {
            return a();
        }

        public int a() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Works because instantiateItem returns the page view itself as the key object.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createImageView(container, position);
        }

        public View createImageView(final ViewGroup container, int position) {
            com.github.chrisbanes.photoview.PhotoView imageView = new com.github.chrisbanes.photoview.PhotoView(container.getContext());
            // The listener reaches the activity through the view's Context, so every page tap
            // closes the gallery.
            imageView.setOnClickListener(GalleryPagerAdapter::onImageClicked);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final Context context = container.getContext();
                // Only the start page carries the shared transition name and signals that it
                // exists. Other pages have the name set to null, so only one view can match the
                // shared element.
                if (position == startIndex) {
                    imageView.setTransitionName(context.getString(R.string.transition_event_image));
                    clickSubject.onNext(true);
                } else {
                    imageView.setTransitionName(null);
                }
            }

            String imageURL = this.urls.get(position);
            com.bumptech.glide.DrawableTypeRequest builder;
            // A leading "/" marks a local file path, such as "/storage/img.jpg", which is loaded
            // from a File. Anything else is treated as a URL.
            if (imageURL.startsWith("/")) {
                builder = com.bumptech.glide.Glide.with(container.getContext()).load(new File(imageURL));
            } else {
                // With headers, the URL is wrapped in a GlideUrl so the request carries them.
                if (authHeaders != null) {
                    builder = com.bumptech.glide.Glide.with(container.getContext()).load(new com.bumptech.glide.load.model.GlideUrl(imageURL, authHeaders));
                } else {
                    builder = com.bumptech.glide.Glide.with(container.getContext()).load(imageURL);
                }
            }

            // The start page first shows the thumbnail image, cached with DiskCacheStrategy.ALL,
            // while the full image loads.
            if (thumbnailUrl != null && position == startIndex) {
                builder.thumbnail(com.bumptech.glide.Glide.with(container.getContext()).load(thumbnailUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL));
            }

            // dontAnimate avoids a crossfade on the shared element. SOURCE caches the full image's
            // original data.
            builder.dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        /**
         * The cast requires the view's Context to be this activity. It pushes into the activity's
         * clickSubject, which finishes it.
         */
        private static void onImageClicked(View v) {
            final ActivityGalleryViewPager activity = (ActivityGalleryViewPager) v.getContext();
            activity.clickSubject.onNext(true);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added and returned for this position.
            container.removeView((View) object);
        }
    }
}
