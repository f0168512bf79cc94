/*
 * Shows a web login page in a full-width dialog and reports the code from the login redirect, or
 * null, through the popup callback. show clears all cookies, enables JavaScript and loads the
 * authorization URL built from string resources. LoginWebViewClient watches each navigation, hides
 * the progress bar when a page finishes, and hands a redirect to the callback object created in
 * show. The redirectReceived flag links the two exit paths, so a run that got a redirect does not
 * also report null.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import mortar.PopupPresenter;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.observables.PokeMatchingItem;

public class WebLoginDialogPresenter extends BaseDialogPresenter< PokeMatchingItem, String, Dialog> {

    boolean redirectReceived;

    public WebLoginDialogPresenter(Context context) {
        super(context);
    }

    @Override
    public void show(PokeMatchingItem data, boolean isTablet, final PopupPresenter< PokeMatchingItem, String> callback) {
        super.show(data, isTablet, callback);
        // Reset on each run; otherwise the flag from an earlier redirect would suppress the null
        // report when this run closes without one.
        redirectReceived = false;
        int styleResId = R.style.WL_Dialog;
        WebLoginDialogPresenter this_ = this;
        dialog = new android.support.v7.app.AppCompatDialog(context, styleResId);
        dialog.setContentView(R.layout.popup_instagram);
        dialog.show();
        WindowManager.LayoutParams barams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        barams.copyFrom(window.getAttributes());
        barams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(barams);
        dialog.setOnDismissListener((di) -> this_.onDismiss(callback, di));
        WebView webview = dialog.findViewById(R.id.webview);
        ProgressBar progress = dialog.findViewById(R.id.progress);
        // The page then loads with none of the WebView's stored cookies.
        CookieManager.getInstance().removeAllCookie();
        assert webview != null;
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setWebViewClient(new LoginWebViewClient(new WebLoginCallback() {
            @Override
            public void onRedirect(String instagramCode) {
                // The flag is set before dismiss(true) because dismissing leads to the dismiss
                // listener, which must already see the flag to skip its null report.
                redirectReceived = true;
                dismiss(true);
                callback.onDismissed(instagramCode);
            }

            @Override
            public void onPageLoaded() {
                progress.setVisibility(View.GONE);
            }
        }));
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(String.format(context.getString(R.string.auth_url), context.getString(R.string.insta_id), context.getString(R.string.insta_redirect)));
    }

    /**
     * Reports null only when the dialog closed without a redirect.
     */
    private void onDismiss(PopupPresenter callback, DialogInterface di) {
        if (!redirectReceived) {
            callback.onDismissed((Object) null);
        }
    }

    interface WebLoginCallback {

        void onRedirect(String instagramCode);

        void onPageLoaded();
    }

    class LoginWebViewClient extends WebViewClient {

        /**
         * Read from the outer presenter's context when the client is created; any navigation whose
         * URL starts with this value is treated as the login redirect.
         */
        String redirectPrefix = context.getString(R.string.insta_redirect);

        private final WebLoginCallback callback;

        public LoginWebViewClient(WebLoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL starting with the redirect is intercepted and never loaded. The code is the
            // text after the last '=', so a URL ending in ?code=abc yields abc, and a URL with no
            // '=' yields the whole URL. A redirect carrying an error parameter yields null.
            if (url.startsWith(redirectPrefix)) {
                String[] segments = url.split("=");
                String instagramCode = segments[segments.length - 1];
                if (Uri.parse(url).getQueryParameter("error") != null) {
                    instagramCode = null;
                }
                callback.onRedirect(instagramCode);
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // This runs for every finished page, so the progress bar is hidden after the first
            // page and stays hidden.
            callback.onPageLoaded();
            super.onPageFinished(view, url);
        }
    }
}
