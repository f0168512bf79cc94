/*
 * Emits the set of strings chosen in a MultiChoiceDialogPresenter. The constructor packs labels,
 * values, selected and flag into a ChoiceState and passes the four ints after it. The
 * PokeMatchingItem is kept separately in a field.
 */
package pl.fenvitix.whitelabel.observables;

import android.content.Context;

import java.util.Set;

import callbacks.ResultCallback;
import pl.fenvitix.whitelabel.components.dialogs.MultiChoiceDialogPresenter;
import rx.Observable;
import rx.Subscriber;

public class SetLoadOnSubscribe implements Observable.OnSubscribe<Set<String>> {
    /**
     * Held in a field rather than given to the dialog at construction, because it is only passed
     * to show on each subscription.
     */
    PokeMatchingItem item;
    MultiChoiceDialogPresenter dialog;

    @Override
    public void call(Subscriber<? super Set<String>> subscriber) {
        subscribe(subscriber);
    }

    /**
     * Package-private, so it is reachable only from this package, for example through
     * ObservableFactory.observeSetResult.
     */
    SetLoadOnSubscribe(
            Context context,
            PokeMatchingItem pokeMatchingItem,
            String[] labels,
            String[] values,
            Set<String> selected,
            boolean flag,
            int first,
            int second,
            int third,
            int fourth) {
        this.item = pokeMatchingItem;
        this.dialog = new MultiChoiceDialogPresenter(
                context,
                new MultiChoiceDialogPresenter.ChoiceState(
                        labels, values, selected, flag),
                first, second, third, fourth);
    }



    public void subscribe(final Subscriber<? super Set<String>> subscriber) {
        if (!subscriber.isUnsubscribed()) {
            // Unlike the other classes here, this passes its item instead of null as show's first
            // argument. The selected set arrives through the callback and is emitted once,
            // followed by onCompleted.
            dialog.show(item, true, new ResultCallback<Set<String>>() {
                @Override
                protected void onResult(Set<String> result) {
                    emit(result);
                }

                protected void emit(Set<String> result) {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }
            });

        }
    }
}
