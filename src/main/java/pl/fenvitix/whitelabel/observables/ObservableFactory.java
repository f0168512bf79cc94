/*
 * Provides static entry points that wrap each dialog-backed OnSubscribe class in this package with
 * Observable.create, so callers get an Observable instead of a callback. Each OnSubscribe builds
 * its dialog in its constructor. The dialog object therefore exists once a method here returns,
 * but it is shown only on subscription, and resubscribing shows that same object again. The last
 * four methods only delegate to other methods here.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import pl.fenvitix.whitelabel.components.panes.menu.MenuAdapter;
import rx.Observable;

public final class ObservableFactory {

    public static Observable<Boolean> observeBoolean(
            Context context, int first, int second, int third, int fourth) {
        // The four ints reach PhotoVipDialog unchanged and in the same order through
        // IntRangeBooleanOnSubscribe.
        return Observable.create(
                new IntRangeBooleanOnSubscribe(context, first, second, third, fourth));
    }

    public static Observable<Boolean> observeBooleanByIndex(Context context, int value) {
        return Observable.create(new IntBooleanOnSubscribe(context, value));
    }

    /**
     * Backed by ContextStringOnSubscribe, while observeContextString uses
     * ContextStringOnSubscribe2. Both take only a Context but show different dialogs.
     */
    public static Observable<String> observeCachedString(Context context) {
        return Observable.create(new ContextStringOnSubscribe(context));
    }

    public static Observable<String> observeContextString(Context context) {
        return Observable.create(new ContextStringOnSubscribe2(context));
    }

    public static Observable<Boolean> observeBooleanRange(
            Context context, int first, int second, int third, int fourth, int fifth) {
        return Observable.create(
                new ExtendedRangeBooleanOnSubscribe(
                        context, first, second, third, fourth, fifth));
    }

    public static Observable<Boolean> observeFlagDefault(Context context) {
        return Observable.create(new BooleanOnSubscribe(context));
    }

    public static Observable<Boolean> observeFlag(Context context, String text, boolean flag, int first, int second, int third, int fourth) {
        // The flag moves from third position to last. For example, observeFlag(context, "t", true,
        // 1, 2, 3, 4) builds ParamBooleanOnSubscribe(context, "t", 1, 2, 3, 4, true), so keep both
        // signatures in step.
        return Observable.create(
                new ParamBooleanOnSubscribe(context, text, first, second, third, fourth, flag));
    }

    public static Observable<Boolean> observeNamedFlag(Context context, String text, boolean flag) {
        return Observable.create(new FlagBooleanOnSubscribe(context, text, flag));
    }

    public static Observable<String> observeSearchResults(Context context, pl.fenvitix.whitelabel.components.screens.search.viewmodel.SearchCriteriaViewModel searchCriteriaViewModel, List<String> list) {
        return Observable.create(new SearchStringOnSubscribe(context, searchCriteriaViewModel, list));
    }

    public static Observable<Set<String>> observeSetResult(
            Context context,
            String firstText,
            String secondText,
            String thirdText,
            String[] labels,
            String[] values,
            Set<String> selected,
            boolean flag,
            int first,
            int second,
            int third,
            int fourth) {
        // The three texts are packed into a PokeMatchingItem with null as its second value, and
        // that item is passed to the dialog's show call. Labels, values, selected and flag go into
        // the dialog's choice state instead.
        return Observable.create(
                new SetLoadOnSubscribe(
                        context,
                        new PokeMatchingItem(firstText, null, secondText, thirdText),
                        labels,
                        values,
                        selected,
                        flag,
                        first,
                        second,
                        third,
                        fourth));
    }

    public static Observable<String> observeString(Context context) {
        // This overload takes only a Context and emits a String. The overload that also takes a
        // String emits a Boolean, so the argument count alone selects the result type.
        return Observable.create(new StringOnSubscribe(context));
    }

    public static Observable<String> observeMenuString(Context context, Provider<MenuAdapter> menuAdapterProvider) {
        return Observable.create(new MenuStringOnSubscribe(context, menuAdapterProvider));
    }

    public static Observable<Boolean> observePair(Context context, String firstText, String secondText) {
        return Observable.create(new PairBooleanOnSubscribe(context, firstText, secondText));
    }

    public static Observable<Boolean> observeStringCheck(Context context, String text) {
        return Observable.create(new StringBooleanOnSubscribe(context, text));
    }

    /**
     * Same as observeStringCheck; the name MainActivityPresenter uses.
     */
    public static Observable<Boolean> observeString(Context context, String text) {
        return observeStringCheck(context, text);
    }

    /**
     * Same as observeString: the web login dialog, which yields the Instagram access token.
     */
    public static Observable<String> instagramToken(Context context) {
        return observeString(context);
    }

    /**
     * Same as observePair: a yes/no question with an optional title.
     */
    public static Observable<Boolean> confirm(Context context, String firstText, String secondText) {
        return observePair(context, firstText, secondText);
    }
}
