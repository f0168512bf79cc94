/*
 * Calls a listener once a view has a size: at once if width and height are both positive,
 * otherwise on the next pre-draw pass.
 */
package pl.fenvitix.whitelabel.adapters;

import android.view.View;
import android.view.ViewTreeObserver;

final class ViewSizeWaiter {
    public static void waitForMeasure(final View view, final ViewSizeWaiter.OnMeasuredListener listener) {
        int width = view.getWidth();
        int height = view.getHeight();

        if (width > 0 && height > 0) {
            listener.onMeasured(view, width, height);
            return;
        }

        view.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override public boolean onPreDraw() {
                        ViewTreeObserver observer = view.getViewTreeObserver();
                        // The listener removes itself so it fires only once; removing from an
                        // observer that is no longer alive would throw, hence the check.
                        if (observer.isAlive()) {
                            observer.removeOnPreDrawListener(this);
                        }

                        listener.onMeasured(view, view.getWidth(), view.getHeight());
                        // Returning true lets the pending draw go ahead.
                        return true;
                    }
                });
    }

    public interface OnMeasuredListener {
        void onMeasured(View view, int width, int height);
    }
}
