/*
 * Drives the VIP screen by binding a view model, loading VIP content, building a swipeable pager
 * with marker dots and sending a subscription SMS. BehaviorSubjects carry data between the steps.
 * loadTrigger starts each load, setupPager fills the pager and emits on contentsSubject and
 * contentSubject, and page selections push the chosen entry into the view model. A second chain
 * fed by telephonySubject checks the SIM and sends an SMS, using the view model's title as
 * recipient and its description as body. It then reports the subscription, calls setFavourite2 and
 * fires loadTrigger again. Failures show a ButtonItem dialog through tracker or end quietly as
 * empty observables, so both chains stay subscribed.
 */
package pl.fenvitix.whitelabel.components.screens.vip;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v4.view.PagerAdapter;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.ArrayList;
import java.util.List;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.bus.ViewPagerObservables;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.components.panes.progress.ProgressPaneFactory;
import pl.fenvitix.whitelabel.components.screens.vip.model.VipContent2;
import pl.fenvitix.whitelabel.components.screens.vip.model.VipInfo;
import pl.fenvitix.whitelabel.databinding.HeaderBaseBinding;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.rest.ErrorMessage;
import pl.fenvitix.whitelabel.models.rest.ResponseStatus;
import pl.fenvitix.whitelabel.models.rest.VipContent;
import pl.fenvitix.whitelabel.models.rest.VipContents;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.adapters.PaneInflater;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.SmsSender;

public class VipPresenter extends LifecycleComponent<VipView> {

    /**
     * Receives ButtonItem events, which show error dialogs for a failed load, SIM check, SMS send
     * or store call.
     */
    EventBus tracker;

    /**
     * Serves both the VIP content request and the subscription report, each sent with the session
     * token from MintSettings.
     */
    RetrofitService retrofitService;

    /**
     * Turns a Throwable into an ErrorMessage; its message text is also matched in
     * handleReportError.
     */
    ErrorHandler sessionManager;

    /**
     * Supplies the activity that the toolbar back button and the load-error dialog finish.
     */
    ActivityHolder navigator;

    /**
     * The injected context used for the telephony service and SMS sending; the pager and markers
     * use the view's context instead.
     */
    Context context;

    ApiService userRepository;

    AnalyticsTracker resourceManager;

    /**
     * Shared between display and SMS. bindContent fills it, and the SMS chain reads its title,
     * description and footer, so content must be bound before an SMS is sent.
     */
    VipContent2 vipContentState;

    /**
     * Seeded with true, so the load subscription in initialize fetches content right away; each
     * later true reloads.
     */
    private final rx.subjects.BehaviorSubject<Boolean> loadTrigger = rx.subjects.BehaviorSubject.create(true);
    /**
     * Starts the SMS chain; its Boolean value is ignored by getTelephonyManager.
     */
    private final rx.subjects.BehaviorSubject<Boolean> telephonySubject = rx.subjects.BehaviorSubject.create();
    /**
     * Carries the one entry whose texts and SMS data are currently bound.
     */
    private final rx.subjects.BehaviorSubject<VipContent> contentSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Carries the whole content list; each emission rebuilds the page-selection listener in
     * bindPaginator.
     */
    private final rx.subjects.BehaviorSubject<VipContents> contentsSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Read through distinctUntilChanged, so a repeated true or false leaves the views untouched.
     */
    private final rx.subjects.BehaviorSubject<Boolean> progressSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Held so a reload can drop the previous page listener before adding a new one.
     */
    private rx.Subscription paginatorSubscription;


    /**
     * Package-private and empty; VipPresenterFactory fills every dependency field right after
     * construction.
     */
    VipPresenter() {
    }

    @Override
    protected void onScope(mortar.MortarScope scope) {
        super.onScope(scope);
    }

    @Override
    protected void initialize(Bundle savedState) {
        super.initialize(savedState);

        // VipView creates its binding before attaching the presenter, so view.binding is set here.
        VipView view = getView();
        Context context = view.getContext();

        // A fresh model per initialize, bound at once so the layout starts from empty texts.
        vipContentState = new VipContent2();
        view.binding.setViewModel(vipContentState);

        view.binding.toolbar.setNavigationIcon(R.drawable.ic_navigate_back_24dp);
        view.binding.toolbar.setTitle(R.string.screen_title_vip);

        final View progressPane = PaneInflater.inflatePane(new ProgressPaneFactory(), view);

        // Shows the progress pane while a load runs and hides it once setupPager emits false.
        addLoadSubscription(progressSubject
                .distinctUntilChanged()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Boolean visibilityVisible) -> updateProgress(progressPane, view, visibilityVisible)));
        addLoadSubscription(RxToolbar.navigationClicks(view.binding.toolbar)
                .subscribe(v -> closeScreen(v)));
        // Fires once per loaded list, after setupPager has set the adapter.
        addLoadSubscription(contentsSubject
                .subscribe((VipContents vipContents) -> bindPaginator(view, context, vipContents)));
        addLoadSubscription(contentSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((VipContent vipContents) -> bindContent(view, vipContents)));
        // showProgress runs before the request, and loadVipContent subscribes on the io scheduler.
        // A failed load emits nothing, so setupPager is skipped and handleVipError's dialog is the
        // only outcome.
        addLoadSubscription(loadTrigger
                .doOnNext((Boolean aBoolean) -> showProgress(aBoolean))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap((Boolean aBoolean) -> (rx.Observable<VipContents>) loadVipContent(aBoolean))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((VipContents vipContents) -> setupPager(context, view, vipContents)));

        // Checks the SIM, sends the subscription SMS, reports it and reloads the content
        addLoadSubscription(telephonySubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .map((Boolean aBoolean) -> getTelephonyManager(aBoolean))
                .filter((TelephonyManager telephonyManager) -> checkSimPresent(telephonyManager))
                .doOnNext((TelephonyManager telephonyManager) -> logPhoneType(telephonyManager))
                .filter((TelephonyManager telephonyManager) -> isPhoneTypeSupported(telephonyManager))
                .filter((TelephonyManager telephonyManager) -> checkSimActive(telephonyManager))
                .map((TelephonyManager telephonyManager) -> getSmsCredentials(telephonyManager))
                .flatMap((Pair<String,String> stringStringPair) -> (rx.Observable<Boolean>) sendSms(stringStringPair))
                .filter((Boolean aBoolean) -> checkSmsSent(aBoolean))
                .filter((Boolean aBoolean) -> checkStopKeyword(aBoolean))
                .flatMap((Boolean aBoolean) -> (rx.Observable<ResponseStatus>) reportSubscription(aBoolean))
                .flatMap((ResponseStatus responseStatus) -> (rx.Observable<Boolean>) loadProfile(responseStatus))
                .subscribe((Boolean aBoolean) -> restartLoad(aBoolean))
        );
    }

    /**
     * The pager and action button become INVISIBLE rather than GONE, so they keep their layout
     * space while the pane covers them.
     */
    private void updateProgress(View view, VipView vipView, Boolean visibilityVisible) {
        logger.info(this, "progress subscription" + visibilityVisible);
        view.setVisibility(visibilityVisible ? View.VISIBLE : View.GONE);
        vipView.binding.viewPager.setVisibility(visibilityVisible ? View.INVISIBLE : View.VISIBLE);
        vipView.binding.actionButton.setVisibility(visibilityVisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Finishes the whole activity, not just this screen.
     */
    private void closeScreen(Void v) {
        navigator.getActivityRef().finish();
    }

    /**
     * Unsubscribing first keeps reloads from stacking listeners that would each redraw the
     * markers. Markers are drawn only when a page-selected event arrives.
     */
    private void bindPaginator(VipView view, Context context, VipContents vipContents) {
        if (paginatorSubscription != null) {
            paginatorSubscription.unsubscribe();
        }
        paginatorSubscription = ViewPagerObservables.selectedPages(view.binding.viewPager)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter((Integer page) -> hasPaginator(view, page))
                .doOnNext((Integer page) -> clearPaginator(view, page))
                .subscribe((Integer page) -> updatePaginatorMarkers(context, view, vipContents, page));
    }

    /**
     * Drops every page event when the binding has no paginatorLayout, which keeps clearPaginator
     * and the marker code away from a null layout.
     */
    private static Boolean hasPaginator(VipView view, Integer page) {
        return view.binding.paginatorLayout != null;
    }

    /**
     * Clearing first makes each selection redraw the full row instead of appending to it.
     */
    private static void clearPaginator(VipView view, Integer page) {
        view.binding.paginatorLayout.removeAllViews();
    }

    /**
     * Adds one marker per adapter page, with the selected one filled. With 3 pages and page 1
     * selected, the markers are empty, complete, empty. Each marker is spacing_s square with a
     * spacing_xs margin on the left and right. It also pushes the selected page's content, so the
     * texts and the SMS data follow the pager. A page beyond vipContents pushes no content.
     */
    private void updatePaginatorMarkers(Context context, VipView view, VipContents vipContents, Integer page) {
        ImageView imageView;
        // One LayoutParams instance is shared by every marker in the row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.spacing_s), context.getResources().getDimensionPixelOffset(R.dimen.spacing_s));
        lp.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.spacing_xs), 0, context.getResources().getDimensionPixelOffset(R.dimen.spacing_xs), 0);
        // With no adapter set yet, no markers are drawn and no content is pushed.
        if (view.binding.viewPager.getAdapter() != null) {
            for (int i = 0; i < view.binding.viewPager.getAdapter().getCount(); i++) {
                imageView = new ImageView(context);
                if (i == page) {
                    imageView.setBackgroundResource(R.drawable.paginator_vip_complete_marker);
                } else {
                    imageView.setBackgroundResource(R.drawable.paginator_vip_empty_marker);
                }
                imageView.setLayoutParams(lp);
                view.binding.paginatorLayout.addView(imageView, i);
            }
            // For example, 3 entries and page 3 fails this check, so the previous content stays
            // bound.
            if (vipContents != null && page < vipContents.getVipContent().size()) {
                contentSubject.onNext(vipContents.getVipContent().get(page));
            }
        }
    }

    /**
     * The mapping decides the SMS data. getLa becomes the title and SMS recipient, getSmsContent
     * becomes the description and SMS body, and getVipContentType becomes the footer that
     * checkStopKeyword compares with "STOP". Button content and footer HTML become the rich title
     * and rich description.
     */
    private void bindContent(VipView view, VipContent vipContent) {
        vipContentState.setRichTitle(Html.fromHtml(vipContent.getButtonContent()));
        vipContentState.setRichDescription(Html.fromHtml(vipContent.getFooter()));
        vipContentState.setDescription(vipContent.getSmsContent());
        vipContentState.setTitle(vipContent.getLa());
        vipContentState.setFooter(vipContent.getVipContentType());

        view.binding.setViewModel(vipContentState);
    }

    /**
     * Ignores its argument and always requests the progress pane.
     */
    private void showProgress(Boolean aBoolean) {
        progressSubject.onNext(true);
    }

    /**
     * Returns a raw Observable; the load chain casts it to Observable<VipContents>.
     */
    private rx.Observable loadVipContent(Boolean aBoolean) {
        return this.retrofitService
                .getVipContent(MintSettings.INSTANCE.getSesionToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e -> handleVipError(e));
    }

    /**
     * Shows the mapped error with an OK button that finishes the activity. Returning empty ends
     * only this request, not the loadTrigger subscription.
     */
    private rx.Observable handleVipError(Throwable e) {
        logger.error(this, "vip error", e);
        ErrorMessage message = this.sessionManager.getErrorMessage(e, true);
        tracker.emit(new ButtonItem(message.getMessageResId(), android.R.string.ok, view -> onCloseButtonClicked(view)));
        return rx.Observable.empty();
    }

    private void onCloseButtonClicked(View view) {
        this.navigator.getActivityRef().finish();
    }

    /**
     * Builds one page per content entry from its head and picture link. The adapter is set before
     * contentsSubject fires so the paginator sees the new page count, and the first entry is bound
     * before progress hides, when the content list has one.
     */
    private void setupPager(Context context, VipView view, VipContents vipContents) {
        // Each page shows the entry's head as HTML and its picture link; the index matches the
        // index in getVipContent.
        List<VipInfo> descriptions = new ArrayList<>();
        for (int i = 0; i < vipContents.getVipContent().size(); i++) {
            descriptions.add(new VipInfo(vipContents.getVipContent().get(i).getHead(), vipContents.getVipContent().get(i).getLinkPicture()));
        }
        VipPagerAdapter pagerAdapter = new VipPagerAdapter(context, descriptions);
        view.binding.viewPager.setAdapter(pagerAdapter);
        contentsSubject.onNext(vipContents);
        if (!vipContents.getVipContent().isEmpty()) {
            contentSubject.onNext(vipContents.getVipContent().get(0));
        }
        progressSubject.onNext(false);
    }

    /**
     * Uses the injected context and ignores the incoming value; the cast result may be null, which
     * checkSimPresent handles.
     */
    private TelephonyManager getTelephonyManager(Boolean aBoolean) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * A null manager shows the invalid-SIM dialog and stops this emission.
     */
    private Boolean checkSimPresent(TelephonyManager telephonyManager) {
        if (telephonyManager == null) {
            logger.verbose(this, "TelephonyManager is null");
            tracker.emit(new ButtonItem(R.string.error_invalid_sim_card));
            return false;
        } else {
            return true;
        }
    }

    private void logPhoneType(TelephonyManager telephonyManager) {
        logger.info(this, "getPhoneType is " + telephonyManager.getPhoneType());
    }

    /**
     * Only GSM and CDMA phones pass; any other type stops the chain without a dialog.
     */
    private static Boolean isPhoneTypeSupported(TelephonyManager telephonyManager) {
        return telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM
                || telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA;
    }

    /**
     * Any state other than SIM_STATE_READY, such as absent or locked, shows the invalid-SIM dialog
     * and stops the chain.
     */
    private Boolean checkSimActive(TelephonyManager telephonyManager) {
        boolean simActive = (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY);
        logger.info(this, "Telephony is active: " + simActive);
        if (!simActive) {
            tracker.emit(new ButtonItem(R.string.error_invalid_sim_card));
        }
        return simActive;
    }

    /**
     * Reads the currently bound entry. If no content has been bound, both values are whatever
     * VipContent2 starts with.
     */
    private Pair<String, String> getSmsCredentials(TelephonyManager telephonyManager) {
        String recipient = vipContentState.getTitle();
        String content = vipContentState.getDescription();

        return new Pair<>(recipient, content);
    }

    /**
     * Emits a Boolean that says whether the SMS was sent.
     */
    private rx.Observable sendSms(Pair<String, String> stringStringPair) {
        return SmsSender.sendSms(context, stringStringPair.first, stringStringPair.second, logger);
    }

    /**
     * A false result shows the not-sent dialog and stops the chain.
     */
    private Boolean checkSmsSent(Boolean aBoolean) {
        if (!aBoolean) {
            tracker.emit(new ButtonItem(R.string.error_sms_not_sent));
        }
        return aBoolean;
    }

    /**
     * An exact, case-sensitive match on "STOP" reloads content at once and skips the report step.
     * A null or different footer lets the chain continue.
     */
    private Boolean checkStopKeyword(Boolean aBoolean) {
        if ("STOP".equals(vipContentState.getFooter())) {
            loadTrigger.onNext(true);
            return false;
        }
        return true;
    }

    /**
     * Subscribed on io; errors go to handleReportError.
     */
    private rx.Observable reportSubscription(Boolean aBoolean) {
        return this.retrofitService.
                reportSubscription(MintSettings.INSTANCE.getSesionToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e -> handleReportError(e));
    }

    /**
     * An "already initialized" error counts as success and yields an OK status so the chain goes
     * on to loadProfile. Any other error ends the chain with no dialog.
     */
    private rx.Observable handleReportError(Throwable e) {
        if ("SUBSCRIPTION_ALREADY_INITIALIZED".equals(sessionManager.getErrorMessage(e, true).getMessage())) {
            return rx.Observable.just(new ResponseStatus("OK"));
        }
        return rx.Observable.empty();
    }

    /**
     * Calls setFavourite2 with the current user id and false. Its result reaches restartLoad,
     * which ignores the value.
     */
    private rx.Observable loadProfile(ResponseStatus responseStatus) {
        return userRepository
                .setFavourite2(UserProfile.INSTANCE.getUserId(), false)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorResumeNext(e -> handleStoreError(e));
    }

    /**
     * Shows the global database-error dialog and ends this chain run.
     */
    private rx.Observable handleStoreError(Throwable e) {
        logger.error(this, "store error", e);
        tracker.emit(new ButtonItem(R.string.db_error_gloabl));
        return rx.Observable.empty();
    }

    /**
     * Reloads the content after the whole subscription flow succeeds; the argument is ignored.
     */
    private void restartLoad(Boolean aBoolean) {
        loadTrigger.onNext(true);
    }

    /**
     * Builds each page from a VipInfo, whose key is HTML text and whose value is an image source
     * loaded by Glide.
     */
    static class VipPagerAdapter extends PagerAdapter {

        private Context context;
        private List<VipInfo> items;

        public VipPagerAdapter(Context context, List<VipInfo> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            VipInfo item = items.get(position);

            HeaderBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.pane_vip_item, null, false);

            binding.titleView.setText(Html.fromHtml(item.getKey()));
            Glide.with(context)
                    .load(item.getValue())
                    .into(binding.imageView);

            container.addView(binding.getRoot());
            return binding.getRoot();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same root view that instantiateItem returned as the key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
