/*
 * Runs the login screen by feeding four sign-in paths (nickname and password, Google, Facebook,
 * Instagram) into one shared profileSubject. A profile from any path is saved and followed by a
 * StopSignal, then its session token drives a fetch and save of connections. Subscriptions added
 * in onEnterScope last for the whole scope and carry the profile, Instagram, permission,
 * activity-result and Google-connection pipelines. Subscriptions added in onLoad are tied to the
 * current view and turn button clicks and text changes into those pipelines. Permission requests,
 * activity launches and their results travel as events through eventPublisher and eventBus, not
 * through direct calls.
 */
package pl.fenvitix.whitelabel.components.screens.signin.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.button.MaterialButton;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import pl.fenvitix.czater.R;
import pl.fenvitix.facebook.rx.FacebookRx;
import pl.fenvitix.rx.gms.ConnectionEvent;
import pl.fenvitix.rx.gms.ConnectionObservables;
import pl.fenvitix.whitelabel.activity.ActivityHolder;
import pl.fenvitix.whitelabel.activity.results.ActivityResult;
import pl.fenvitix.whitelabel.activity.results.ActivityResultEvent;
import pl.fenvitix.whitelabel.activity.splash.SplashActivity;
import pl.fenvitix.whitelabel.bus.EventBus;
import pl.fenvitix.whitelabel.observables.ObservableFactory;
import pl.fenvitix.whitelabel.chat.ApiService;
import pl.fenvitix.whitelabel.components.LifecycleComponent;
import pl.fenvitix.whitelabel.data.ButtonItem;
import pl.fenvitix.whitelabel.data.CancelSignal;
import pl.fenvitix.whitelabel.data.CountedText;
import pl.fenvitix.whitelabel.data.EnabledHolder;
import pl.fenvitix.whitelabel.data.MutableFlag;
import pl.fenvitix.whitelabel.data.PermissionResultEvent;
import pl.fenvitix.whitelabel.data.SelectionState;
import pl.fenvitix.whitelabel.data.StartSignal;
import pl.fenvitix.whitelabel.data.StopSignal;
import pl.fenvitix.whitelabel.data.StringList;
import pl.fenvitix.whitelabel.data.ToggleEvent;
import pl.fenvitix.whitelabel.models.data.MintSettings;
import pl.fenvitix.whitelabel.models.data.UserProfile;
import pl.fenvitix.whitelabel.models.mint.RestoreAccountData;
import pl.fenvitix.whitelabel.models.rest.Connections;
import pl.fenvitix.whitelabel.models.rest.MobileLoginAndPasswordRequest;
import pl.fenvitix.whitelabel.models.rest.MyProfile;
import pl.fenvitix.whitelabel.models.rest.RequestFacebookProfile;
import pl.fenvitix.whitelabel.models.rest.RequestGoogleProfile;
import pl.fenvitix.whitelabel.models.rest.RequestInstagramProfile;
import pl.fenvitix.whitelabel.network.RetrofitService;
import pl.fenvitix.whitelabel.services.CloudMessagingTokenUpdateService;
import pl.fenvitix.whitelabel.services.LocationService;
import pl.fenvitix.whitelabel.utils.AnalyticsTracker;
import pl.fenvitix.whitelabel.utils.ErrorHandler;
import pl.fenvitix.whitelabel.utils.Logger;

public class LoginPresenter extends LifecycleComponent<LoginView> {
    /**
     * One request code is shared by three things: the GET_ACCOUNTS permission request, the launch
     * of the Google sign-in intent and the activity result that returns from it. All three routing
     * checks compare against this constant.
     */
    private static final int RC_SIGN_IN_GOOGLE = 10;
    /**
     * -1 marks a counter not yet restored. onLoad reads the bundle value only while it is still
     * -1, then pre-increments it. A first load with no saved state logs #0; a saved value of 3 is
     * restored and then logged as #4.
     */
    private int updateCount = -1;
    private final int initialValue = 1;
    private final int secondValue = 2;
    /**
     * Receives strings from the Instagram button chain. The scope pipeline turns each non-empty
     * one into an Instagram registration.
     */
    private final rx.subjects.PublishSubject<String> tokenSubject = rx.subjects.PublishSubject.create();
    /**
     * Merge point for every successful login, from nickname, Google, Facebook and Instagram alike.
     * Its single scope subscription handles storing the profile, leaving the screen and the
     * follow-up steps.
     */
    private final rx.subjects.PublishSubject<MyProfile> profileSubject = rx.subjects.PublishSubject.create();
    /**
     * Pushed by the clickable span in the forgot-password text. Its load subscription reacts on
     * the main thread.
     */
    private final rx.subjects.PublishSubject<Boolean> forgotPasswordSubject = rx.subjects.PublishSubject.create();
    /**
     * Fed by publishSessionToken once a profile has been handled; starts the connections fetch.
     */
    private final rx.subjects.PublishSubject<String> sessionTokenSubject = rx.subjects.PublishSubject.create();
    /**
     * Gets true once connections arrive. Gets false when no user id is set or when the fetch
     * fails.
     */
    private final rx.subjects.PublishSubject<Boolean> connectionsSubject = rx.subjects.PublishSubject.create();
    ActivityHolder activityProvider;
    EventBus eventBus;
    EventBus eventPublisher;
    org.joda.time.format.DateTimeFormatter timeFormatter;
    AnalyticsTracker analytics;
    Context appContext;
    ErrorHandler errorReporter;
    RetrofitService retrofitService;
    com.facebook.AccessTokenTracker facebookLoginManager;
    com.google.android.gms.common.api.GoogleApiClient googleApiClient;
    /**
     * Every activity result is forwarded here in onActivityResult, which lets
     * FacebookRx.getMyAlbums receive the Facebook login callback.
     */
    com.facebook.CallbackManager facebookCallbackManager;
    javax.inject.Provider<io.realm.Realm> realmProvider;
    ApiService profileStore;
    /**
     * Bound to the view as its data. Holds the nickname and password length limits and the error
     * flags that the text watchers set and the login button reads.
     */
    RestoreAccountData restoreAccountData;

    /**
     * The constructor sets nothing. Every field must be assigned before onEnterScope runs, because
     * it dereferences eventPublisher, retrofitService, googleApiClient and others right away.
     */
    LoginPresenter() {
    }

    @Override
    protected void onEnterScope(mortar.MortarScope scope) {
        super.onEnterScope(scope);
        eventPublisher.emit(new ToggleEvent(false));
        // Instagram pipeline. Empty tokens are dropped and EnabledHolder(true) is emitted before
        // registering. On failure it emits EnabledHolder(false), reports the error and resumes
        // with never(), so the error never reaches the outer subscriber. If it did, the whole
        // subscription would end and later Instagram logins would do nothing.
        addScopeSubscription(tokenSubject.subscribeOn(rx.schedulers.Schedulers.io())
                .filter(LoginPresenter::isNotEmpty)
                .doOnNext((String token) -> {
                    eventPublisher.emit(new EnabledHolder(true));
        })
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap((String token) -> {
                    return retrofitService.registerByInstagram(MintSettings.INSTANCE.getSesionToken(), new RequestInstagramProfile(token, "m1", MintSettings.INSTANCE.getGcmToken(), "0", true))
                            .onErrorResumeNext((Throwable ex) -> {
                       eventPublisher.emit(new EnabledHolder(false));
                        errorReporter.handleError(ex, true);
                        Logger.logError(LoginPresenter.this, "instagram register error", ex);
                        return rx.Observable.never();
                    })
                    .doOnNext((MyProfile profile) -> {
                        // The Instagram token is stored only after registration succeeds, so a
                        // failed attempt leaves the saved token unchanged.
                        MintSettings.INSTANCE.setInstagramAccessToken(token);
                    });
                })
                .doOnNext((MyProfile profile) -> analytics.trackEvent("Klik Logowanie Instagram", "button:click", profile.getUserId()))
                .subscribe(profileSubject::onNext));

        // Runtime permissions exist only from API 23. The permission-result subscriptions are
        // registered only there, which matches the API 23 branch in requestGoogleAccountPicker.
        if (Build.VERSION.SDK_INT >= 23) {
            // A granted result carrying RC_SIGN_IN_GOOGLE launches the Google sign-in intent; any
            // other result is ignored.
            addScopeSubscription(eventPublisher.ofType(PermissionResultEvent.class)
                    .subscribe(this::startGoogleSignInIntent));

            addScopeSubscription(eventPublisher.ofType(SelectionState.class)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onPermissionsResult));
        }
        // Activity results are handled on the main thread. Facebook and Google sign-in both finish
        // through this path.
        addScopeSubscription(eventPublisher.ofType(ActivityResultEvent.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onActivityResult));
        // This closes the loop on the Google button. When the button finds the client disconnected
        // it only calls connect(), and the account picker opens here once a connection event with
        // cause 0 arrives.
        addScopeSubscription(ConnectionObservables.observeConnection(googleApiClient)
                .subscribe(this::onGoogleConnectionChanged));

        // Order matters here: start location if accepted, save the profile, emit StopSignal,
        // publish the session token, then request a token update only when needsGcmTokenUpdate
        // says so. The session token must be published after the save, so the connections step
        // runs with the profile already stored.
        addScopeSubscription(profileSubject
                .doOnNext(this::startLocationIfAccepted)
                .flatMap((MyProfile profile) -> {
            return profileStore.saveProfile(profile)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .onErrorResumeNext((Throwable ex) -> {
                Logger.logError(LoginPresenter.this, "store profile error", ex);
                eventPublisher.emit(new ButtonItem(R.string.error_store_profile));
                // A failed save shows an error but passes the same profile on, so login still
                // completes.
                return rx.Observable.just(profile);
            });
        })
                .doOnNext(this::openMainScreen)
                .doOnNext(this::publishSessionToken)
                .filter(LoginPresenter::needsGcmTokenUpdate)
                .subscribe(this::startGcmTokenUpdate));

        // Connections pipeline. It is skipped when no user id is set. A failed fetch emits false
        // and completes empty. Success emits true and then saves the connections, and save errors
        // are logged and dropped so the subject keeps working for later logins.
        addScopeSubscription(sessionTokenSubject
                .filter(this::checkUserLoggedIn)
                .flatMap((String token) -> {
                    return retrofitService.getAllConnections(token)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .onErrorResumeNext((Throwable ex) -> {
                        Logger.logError(LoginPresenter.this, "get conversations error", ex);
                        connectionsSubject.onNext(false);
                        return rx.Observable.empty();
                    });
                })
                .doOnNext((Connections conversations) -> connectionsSubject.onNext(true))
                .flatMap((Connections conversations) -> {
                    return profileStore.saveConnections(conversations)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .onErrorResumeNext((Throwable ex) -> {
                                Logger.logError(LoginPresenter.this, "store conversations error", ex);
                                return rx.Observable.empty();
                            });
                })
                .subscribe(LoginPresenter::noOp));
    }

    @Override
    protected void onExitScope() {
        super.onExitScope();
    }

    @Override
    protected void onSave(Bundle outState){
        super.onSave(outState);
        // Written under "serial" so onLoad can continue the update counter after a restore.
        outState.putInt("serial", updateCount);
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // The bundle is used only when the counter is still -1. A presenter that survived keeps
        // its in-memory count instead of an older saved one.
        if (savedInstanceState != null) {
            if (updateCount == -1) {
                updateCount = savedInstanceState.getInt("serial");
            }
        }
        Logger.logWithTag(getClass().getSimpleName(), "Update #" + (++updateCount) + " at "
                + timeFormatter.print(new Date().getTime()));

        eventPublisher.emit(new ToggleEvent(false));
        LoginView view = getView();
        Context context = view.getContext();
        // The data must be bound before the text watchers and the login filter read
        // restoreAccountData through the view.
        view.binding.setData(restoreAccountData);
        MaterialButton googleButton = view.binding.googleSignInButton;
        Button facebookButton = view.binding.facebookSignInButton;
        MaterialButton instagramButton = view.binding.instagramSignInButton;
        MaterialButton loginButton = view.binding.loginButton;

        String forgotPattern = context.getString(R.string.sign_in_remember_password);
        String forgotPhrase = context.getString(R.string.sign_in_remember_password_substring);

        Spannable spannable = Spannable.Factory.getInstance().newSpannable(forgotPattern);
        // The substring resource must occur inside the full text; otherwise start is -1 and
        // setSpan throws. For example, a phrase of length 6 found at index 10 is styled over
        // 10..16.
        final int start = forgotPattern.indexOf(forgotPhrase);
        spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
                start, start + forgotPhrase.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The bold and clickable spans share one range, so only the highlighted phrase reacts to
        // taps. A tap is tracked and then pushed into forgotPasswordSubject.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                analytics.trackAction("Klik Nie pamiętam hasła", "button:click");
                forgotPasswordSubject.onNext(true);

            }
        },  start, start + forgotPhrase.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.binding.forgotPasswordText.setText(spannable);
        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
        view.binding.forgotPasswordText.setMovementMethod(LinkMovementMethod.getInstance());

        // Returning false keeps the default editor action, such as moving to the next field; the
        // listener only records analytics.
        view.binding.nicknameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_NEXT) {
                    analytics.trackAction("Podaj nick", "edit:done");
                }
                return false;
            }
        });
        // For the password field, the same three actions also hide the soft keyboard, using the
        // field's window token.
        view.binding.passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_NEXT) {
                    analytics.trackAction("Podaj hasło", "edit:done");
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });

        // Each forgot-password tap subscribes to observeContextString, and the emitted value is
        // ignored.
        addLoadSubscription(forgotPasswordSubject
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(enabled -> {
                    ObservableFactory.observeContextString(context)
                            .subscribe();
        }));
        // An active MutableFlag maps to index 1 and an inactive one to index 2 for
        // observeBooleanByIndex, and the result is ignored.
        addLoadSubscription(eventBus.ofType(MutableFlag.class)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(flag -> {
                            ObservableFactory.observeBooleanByIndex(
                                    context, flag.isActive() ? 1 : 2)
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe();
                        }));
        // Google button: throttleFirst keeps only the first tap in each 500 ms window.
        // observeFlagDefault must emit true for the flow to continue. If the client is not
        // connected, it connects and drops the tap, and onGoogleConnectionChanged opens the picker
        // later. Otherwise the picker opens right away.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(googleButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .flatMap((v) -> {
                    return ObservableFactory.observeFlagDefault(context)
                            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .distinct();
                })
                .filter(LoginPresenter::passThroughSecond)
                .doOnNext((Boolean enabled) -> {
                    analytics.setScreenName("Ekran Logowania Googlem");
                    Logger.log(LoginPresenter.this, "signInByGoogle");
                })
                .filter((Boolean enabled) -> {
                    if (!googleApiClient.isConnected()) {
                        googleApiClient.connect();
                        return false;
                    }
                    return true;
                })
                .subscribe((Boolean enabled) -> {
                    requestGoogleAccountPicker();
                })
        );

        // Facebook button: it uses the same throttle and flag gate as Google, then emits the
        // requested permission list and starts the login through the callback manager. Every error
        // is mapped to a null token that the following filter removes, so the click stream stays
        // alive after failures.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(facebookButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .flatMap((v) -> {
                    return ObservableFactory.observeFlagDefault(context)
                            .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .distinct();
                })
                .filter(LoginPresenter::passThroughFirst)
                .doOnNext((Boolean ofType) -> {
                    analytics.setScreenName("Ekran Logowania Facebookiem");
                })
                .flatMap((Boolean ofType) -> {
                    eventPublisher.emit(new StringList(Arrays.asList(
                            "user_photos",
                            "user_birthday",
                            "public_profile")));
                    return FacebookRx.getMyAlbums(facebookCallbackManager)
                            .onErrorResumeNext((Throwable ex) -> {
                        Logger.logError(LoginPresenter.this, "fb login error", ex);
                        // After an authorization failure it logs out, clears the current profile
                        // and shows a message. The message's OK action clicks the button again,
                        // which re-runs this whole chain.
                        if (ex instanceof com.facebook.FacebookAuthorizationException) {
                            LoginManager.getInstance().logOut();
                            com.facebook.Profile.setCurrentProfile(null);
                            eventPublisher.emit(new ButtonItem(R.string.facebook_error, android.R.string.ok,
                                    (View v) -> {
                                facebookButton.performClick();
                            }));
                        }
                        return rx.Observable.just((com.facebook.AccessToken) null);
                    });
                })
                .filter((com.facebook.AccessToken token) -> {
                    Logger.log(LoginPresenter.this, "facebook token " + token);
                    if (token != null) {
                        return true;
                    }
                    return false;
                })
                .subscribe((com.facebook.AccessToken token) -> {
                    loginWithFacebook(token.getToken(), "m1");
                })
        );

        // Login button: the filter emits CancelSignal and turns error display on. If either field
        // is invalid it focuses the field, shows a fill-data message and drops the tap. The
        // nickname focus request comes last, so the nickname field wins when both fields are
        // invalid.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(loginButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter((v) -> {
                    eventPublisher.emit(new CancelSignal());
                    restoreAccountData.setShowErrors(true);
                    // The error flags come from the debounced text watchers, so they reflect the
                    // text as of the last 300 ms pause in typing.
                    if (restoreAccountData.isNickNameError() || restoreAccountData.isPasswordError()) {
                        if (restoreAccountData.isPasswordError()) {
                            view.binding.passwordInput.requestFocus();
                        }
                        if (restoreAccountData.isNickNameError()) {
                            view.binding.nicknameInput.requestFocus();
                        }
                        eventPublisher.emit(new ButtonItem(context.getString(R.string.error_register_profile_fill_data)));
                        return false;
                    }
                    return true;
                })
                .doOnNext((v) -> {
                    analytics.trackAction("Klik Logowanie Nick i hasło", "button:click");
                })
                .doOnNext((Void ofType) -> {
                    eventPublisher.emit(new EnabledHolder(true));
                })
                .map((Void ofType) -> {
                    // The nickname is upper-cased with the default locale before sending; the
                    // password is sent exactly as typed.
                    return new MobileLoginAndPasswordRequest(
                            view.binding.nicknameInput.getText().toString().toUpperCase(),
                            view.binding.passwordInput.getText().toString(),
                            MintSettings.INSTANCE.getGcmToken());
                })
                .flatMap((MobileLoginAndPasswordRequest request) -> {
                    // On failure it emits EnabledHolder(false) and reports the error, and a
                    // returned ACCOUNT_NOT_FOUND code additionally shows the invalid-login
                    // message. empty() ends this attempt without ending the click stream.
                    return retrofitService.loginWithNickAndPassword(
                            MintSettings.INSTANCE.getSesionToken(), request)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .onErrorResumeNext((Throwable ex) -> {
                        eventPublisher.emit(new EnabledHolder(false));
                        Logger.logError(LoginPresenter.this, "retrofit error", ex);
                        if ("ACCOUNT_NOT_FOUND".equals(errorReporter.handleError(ex, true))) {
                            eventPublisher.emit(new ButtonItem(R.string.server_error_invalid_login));
                        }
                        return rx.Observable.empty();
                    });
                })
                .doOnNext((MyProfile profile) -> {
                    // The profile enters the shared profile pipeline before EnabledHolder(false)
                    // is emitted in subscribe.
                    profileSubject.onNext(profile);
                })
                .subscribe((MyProfile profile) -> {
                    eventPublisher.emit(new EnabledHolder(false));
                }));

        // Instagram button: taps are buffered and throttled. concatMap makes each tap's
        // observeString wait for the previous one to complete, so tokens reach tokenSubject in tap
        // order.
        addLoadSubscription(com.jakewharton.rxbinding.view.RxView.clicks(instagramButton)
                .onBackpressureBuffer()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext((Void ofType) -> {
                    analytics.setScreenName("Ekran Logowania Instagramem");
                })
                .concatMap((Void ofType) -> {
                    return ObservableFactory.observeString(context);
                })
                .subscribe(tokenSubject::onNext));

        // A StartSignal from either bus opens SplashActivity and finishes this activity after its
        // transition. The Activity comes from activityProvider at the time the signal arrives.
        addLoadSubscription(rx.Observable.merge(
                eventPublisher.ofType(StartSignal.class),
                eventBus.ofType(StartSignal.class))
                .doOnNext((StartSignal ofType) -> {
                    analytics.trackAction("Klik Logowanie Nick i hasło", "button:click");
                }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((StartSignal ofType) -> {
                    Activity activity = activityProvider.getActivityRef();
                    activity.startActivity(new Intent(activity, SplashActivity.class));
                    android.support.v4.app.ActivityCompat.finishAfterTransition(activity);
                }));

        // Nickname check, run after a 300 ms pause in typing. The nickname is valid when its
        // length lies within the inclusive min..max range and it holds none of the listed
        // punctuation characters. With limits 3 and 16, "ab" is invalid, "abc" is valid and "ab@c"
        // is invalid because of the @.
        addLoadSubscription(com.jakewharton.rxbinding.widget.RxTextView.textChanges(view.binding.nicknameInput)
                .debounce(300, TimeUnit.MILLISECONDS)
                .map((CharSequence characterSequence) -> {
                    int length = characterSequence.length();
                    // The hyphen sits last in the character class, so it is matched literally and
                    // does not form a range. The pattern is compiled again on every check.
                    Pattern p = Pattern.compile("[$&+,:;=\\\\?@#|/'\"_<>^*()%!-]");
                    return length >= restoreAccountData.getNicknameMinLen()
                            && length <= restoreAccountData.getNicknameMaxLen()
                            && !p.matcher(characterSequence).find();
                }).subscribe((Boolean valid) -> {
                    restoreAccountData.setNickNameError(!valid);
                })
        );

        // The password is checked by length only, inclusive of both limits.
        addLoadSubscription(com.jakewharton.rxbinding.widget.RxTextView.textChanges(view.binding.passwordInput)
                .debounce(300, TimeUnit.MILLISECONDS)
                .map((CharSequence characterSequence) -> {
                    int length = characterSequence.length();
                    return length >= restoreAccountData.getPasswordMinLen()
                            && length <= restoreAccountData.getPasswordMaxLen();
                }).subscribe((Boolean valid) -> {
                    restoreAccountData.setPasswordError(!valid);
                })
        );
    }

    /**
     * Both null and "" count as empty and are filtered out.
     */
    private static Boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * This is an identity filter: only true values pass, and false stops the Google click flow.
     */
    private static Boolean passThroughSecond(Boolean ignore) {
        return ignore;
    }

    /**
     * This is the identity filter for the Facebook click flow; only true values pass.
     */
    private static Boolean passThroughFirst(Boolean ignore) {
        return ignore;
    }

    private static void noOp(Boolean ignore) {

    }

    /**
     * Acts only on this screen's request code with a granted result.
     */
    private void startGoogleSignInIntent(PermissionResultEvent status) {
        if (status.requestCode == RC_SIGN_IN_GOOGLE && status.grantResult == PackageManager.PERMISSION_GRANTED) {
            Intent signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            eventPublisher.emit(new ActivityResult(signInIntent, RC_SIGN_IN_GOOGLE));
        }
    }

    /**
     * SelectionState fields are read as permission data: selectedIndex as the request code,
     * selectedIndices as grant results and options as permission names. Only the first grant
     * result counts, and an empty array counts as denied. A denial disconnects the client, so the
     * next Google tap reconnects and asks again.
     */
    private void onPermissionsResult(SelectionState result) {
        int requestCode = result.selectedIndex;
        int[] grantResults = result.selectedIndices;
        boolean accountsPermission;
        Logger.log(this, "RequestPermissionsResultEvent");
        accountsPermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        Logger.log(this, (result.options.length != 0 ? result.options[0] : "") + " PERMISSION " + (accountsPermission ? "$$GRANTED$$" : "!!DENIED!!.") );

        switch (requestCode) {
            case RC_SIGN_IN_GOOGLE:
                if (accountsPermission) {
                    Intent signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                    eventPublisher.emit(new ActivityResult(signInIntent, RC_SIGN_IN_GOOGLE));
                } else {
                    googleApiClient.disconnect();
                }
                break;
        }
    }

    /**
     * Every result goes to the Facebook callback manager first, whatever its code. Only
     * RC_SIGN_IN_GOOGLE results are then parsed as a Google sign-in.
     */
    private void onActivityResult(ActivityResultEvent event) {
        int resultCode = event.getResultCode();
        int requestCode = event.getRequestCode();
        facebookCallbackManager.onActivityResult(requestCode, resultCode, event.getData());
        if (requestCode == RC_SIGN_IN_GOOGLE) {
            onGoogleSignInResult(event.getData());
        }
    }

    /**
     * Only cause 0 opens the picker; other connection events are ignored.
     */
    private void onGoogleConnectionChanged(ConnectionEvent event) {
        if (event.cause == 0) {
            requestGoogleAccountPicker();
        }
    }

    private void startLocationIfAccepted(MyProfile profile) {
        if (profile.getLocalizationAccept()) {
            LocationService.start(appContext, true);
        }
    }

    /**
     * Takes the profile only to fit doOnNext; it just emits StopSignal.
     */
    private void openMainScreen(MyProfile profile) {
        eventPublisher.emit(new StopSignal());
    }

    /**
     * Publishes the token currently stored in MintSettings, not a value taken from the profile.
     */
    private void publishSessionToken(MyProfile profile) {
        sessionTokenSubject.onNext(MintSettings.INSTANCE.getSesionToken());
    }

    /**
     * An update is needed when the profile has no registration id or one that differs from the
     * local token. An empty id gives true, and an id equal to the local token gives false.
     */
    private static Boolean needsGcmTokenUpdate(MyProfile profile) {
        return TextUtils.isEmpty(profile.getMobileRegistrationId())
                || !profile.getMobileRegistrationId().equals(MintSettings.INSTANCE.getGcmToken());
    }

    private void startGcmTokenUpdate(MyProfile profile) {
        CloudMessagingTokenUpdateService.start(appContext, true);
    }

    /**
     * Besides filtering, this pushes false into connectionsSubject when no user id is set, so
     * listeners learn that the fetch was skipped.
     */
    private Boolean checkUserLoggedIn(String ignore) {
        boolean userNotLoggedIn = TextUtils.isEmpty(UserProfile.INSTANCE.getUserId());
        if (userNotLoggedIn) {
            connectionsSubject.onNext(false);
        }
        return !userNotLoggedIn;
    }

    /**
     * On API 23 and later it asks for GET_ACCOUNTS through a CountedText event, and the answer
     * returns through the permission subscriptions. On older APIs it launches the sign-in intent
     * at once.
     */
    private void requestGoogleAccountPicker() {
        if (Build.VERSION.SDK_INT >= 23) {
            Logger.log(this, "RequestCheckPermissionEvent send");
            eventPublisher.emit(new CountedText(Manifest.permission.GET_ACCOUNTS, RC_SIGN_IN_GOOGLE));
        } else {
            Intent signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            eventPublisher.emit(new ActivityResult(signInIntent, RC_SIGN_IN_GOOGLE));
        }
    }

    /**
     * On success it sends the server auth code to loginWithGoogle. A failed result is only logged,
     * and a null result is ignored.
     */
    private void onGoogleSignInResult(Intent data) {
        com.google.android.gms.auth.api.signin.GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result != null && result.isSuccess()) {
            eventPublisher.emit(new EnabledHolder(true));
            String code = result.getSignInAccount().getServerAuthCode();
            Logger.log(this, "serverAuthCode received");
            loginWithGoogle(code, "m1");
        } else if (result != null) {
            Logger.log(this, "RC_NEW_SIGN_IN not success: " + result.getStatus());
            Logger.log(this, "RC_NEW_SIGN_IN getStatusMessage: " + result.getStatus().getStatusMessage());
        }
    }

    /**
     * A null session token is filtered out, so no request is made. A failed request resumes with
     * never() after reporting, so the scope subscription it adds never emits.
     */
    private void loginWithGoogle(String serverAuthCode, String googleSignInMethod) {
        addScopeSubscription(rx.Observable.just(MintSettings.INSTANCE.getSesionToken())
                .filter(LoginPresenter::isNotNull)
                .flatMap((String token) -> {
                    return retrofitService.registerByGoogle(MintSettings.INSTANCE.getSesionToken(), new RequestGoogleProfile(serverAuthCode, googleSignInMethod, MintSettings.INSTANCE.getGcmToken(), "0", true))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .onErrorResumeNext((Throwable ex) -> {
                        eventPublisher.emit(new EnabledHolder(false));
                        errorReporter.handleError(ex, true);
                        Logger.logError(LoginPresenter.this, "google register error", ex);
                        return rx.Observable.never();
                    });
                })
                .doOnNext((MyProfile profile) -> {
                    analytics.trackEvent("Klik Logowanie Google", "button:click", profile.getUserId());
                })
                .subscribe((MyProfile profile) -> {
                    profileSubject.onNext(profile);
                }));
    }

    /**
     * Unlike isNotEmpty, this lets an empty string through and rejects only null.
     */
    private static Boolean isNotNull(String object) {
        return object != null;
    }

    /**
     * EnabledHolder(true) is emitted before the session token is checked. The token is passed to
     * registerByFacebook as its first argument, and a successful profile joins profileSubject.
     */
    private void loginWithFacebook(String token, String tokenType) {
        Logger.log(LoginPresenter.this, "facebook token received");
        eventPublisher.emit(new EnabledHolder(true));
        addScopeSubscription(rx.Observable.just(MintSettings.INSTANCE.getSesionToken())
                .filter(LoginPresenter::isNonNullString)
                .flatMap((String profileId) -> {
                    return retrofitService.registerByFacebook(profileId, new RequestFacebookProfile(token, tokenType, MintSettings.INSTANCE.getGcmToken(), "0", true))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .onErrorResumeNext((Throwable ex) -> {
                        eventPublisher.emit(new EnabledHolder(false));
                        errorReporter.handleError(ex, true);
                        Logger.logError(LoginPresenter.this, "facebook register error", ex);
                        return rx.Observable.never();
                    });
                })
                .doOnNext((MyProfile profile) -> {
                    analytics.trackEvent("Klik Logowanie Facebook", "button:click", profile.getUserId());
                })
                .subscribe(profileSubject::onNext));
    }

    /**
     * This is the same null-only check as isNotNull, used by the Facebook path.
     */
    private static Boolean isNonNullString(String profileId) {
        return profileId != null;
    }
}
