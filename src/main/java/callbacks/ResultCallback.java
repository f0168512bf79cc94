package callbacks;

import mortar.PopupPresenter;

import pl.fenvitix.whitelabel.observables.PokeMatchingItem;

/**
 * Receives the result a dialog reports when it closes. The dialogs (BaseDialogPresenter) take a
 * PopupPresenter as their callback and are all shown with PokeMatchingItem data, so only the result
 * type varies.
 */
public abstract class ResultCallback<T> extends PopupPresenter<PokeMatchingItem, T> {

    protected abstract void onResult(T result);

    @Override
    protected void onPopupResult(T result) {
        onResult(result);
    }
}
