/*
 * Shows a list dialog for picking labels and reports the pick as a set of strings through the
 * popup callback. ChoiceState holds the checked flags and the last touched index, and the list
 * listeners update it. The button and cancel handlers dismiss the dialog and report either the
 * selected labels or an empty set. The list shows the values array, while selections are matched
 * against and reported as labels, so both arrays must line up index for index.
 */
package pl.fenvitix.whitelabel.components.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import mortar.PopupPresenter;

import pl.fenvitix.whitelabel.observables.PokeMatchingItem;

public class MultiChoiceDialogPresenter extends BaseDialogPresenter< PokeMatchingItem, Set< String>, AlertDialog> {

    private final Context context;
    private final int titleResId;
    private final int messageResId;
    private final int positiveButtonResId;
    private final int negativeButtonResId;
    private final ChoiceState choiceState;

    public MultiChoiceDialogPresenter(Context context, ChoiceState choiceState,
                                      int titleResId, int messageResId,
                                      int positiveButtonResId, int negativeButtonResId) {
        super(context);
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.positiveButtonResId = positiveButtonResId;
        this.negativeButtonResId = negativeButtonResId;
        this.context = context;
        this.choiceState = choiceState;
    }

    @Override
    public void show(PokeMatchingItem data, boolean isTablet, final PopupPresenter< PokeMatchingItem, Set< String>> callback) {
        super.show(data, isTablet, callback);
        MultiChoiceDialogPresenter _this = this;
        // The positive button reports the selected labels through onNegativeClick; the negative
        // button reports an empty set through onPositiveClick.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
            .setTitle(data.title)
            .setMessage(data.message)
            .setPositiveButton(data.positiveButtonResId, (dialog, which) -> _this.onNegativeClick(callback, dialog, which))
            .setNegativeButton(data.negativeButtonResId, (dialog, which) -> _this.onPositiveClick(callback, dialog, which))
            .setCancelable(true)
            .setOnCancelListener( dialog -> _this.onCancel(callback, dialog))
            .setOnDismissListener( dialog -> this.onDismiss(callback, dialog));
        // With multiChoice set, the list is single-choice and each tap records only that index.
        // Otherwise it is a checkbox list that starts from the checked array and updates it on
        // each toggle.
        if (choiceState.multiChoice) {
            builder.setSingleChoiceItems(choiceState.values, choiceState.getSelectedIndex(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    choiceState.select(which, true);
                }
            });
        } else {
            builder.setMultiChoiceItems(choiceState.values, choiceState.checked, (dialog, which, isChecked) -> _this.onItemChecked(dialog, which, isChecked));
        }
        dialog = builder.create();
        // Touching outside the dialog does nothing, but the back key still cancels it, because the
        // builder marked the dialog cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void onNegativeClick(PopupPresenter callback, DialogInterface dialog, int which) {
        dismiss(true);
        callback.onDismissed(choiceState.selectedLabels());
    }

    private void onPositiveClick(PopupPresenter callback, DialogInterface dialog, int which) {
        dismiss(true);
        callback.onDismissed(Collections.emptySet());
    }

    private void onCancel(PopupPresenter callback, DialogInterface dialog) {
        dismiss(true);
        callback.onDismissed(Collections.emptySet());
    }

    private static void onDismiss(PopupPresenter callback, DialogInterface dialog) {
        callback.onDismissed(Collections.emptySet());
    }

    private void onItemChecked(DialogInterface dialog, int which, boolean isChecked) {
        choiceState.select(which, isChecked);
    }

    public static class ChoiceState {

        private final String[] labels;
        private final String[] values;
        private final boolean[] checked;
        private final boolean multiChoice;
        /**
         * Index of the last selected row, or -1 when there is none; single-choice mode reports
         * only this row.
         */
        int selectedIndex = -1;

        public ChoiceState(String[] labels, String[] values, Set< String> selectedSet, boolean multiChoice) {
            this.values = values;
            this.labels = labels;
            this.multiChoice = multiChoice;
            checked = new boolean[this.labels.length];
            // The loop runs from the last row down, so selectedIndex ends at the lowest checked
            // row. For example, labels a, b, c with selectedSet {b, c} give checked false, true,
            // true and selectedIndex 1.
            for (int i = checked.length - 1; i >= 0; i--) {
                checked[i] = selectedSet.contains(this.labels[i]);
                if (checked[i]) {
                    selectedIndex = i;
                }
            }
        }

        /**
         * In single-choice mode this returns at most one label. Otherwise it returns a new set of
         * every checked label, which is empty when nothing is checked.
         */
        Set< String> selectedLabels() {
            if (multiChoice) {
                return selectedIndex >= 0 ? Collections.singleton(this.labels[this.selectedIndex]) : Collections.emptySet();
            } else {
                Set< String> selected = new HashSet<>();
                for (int i = 0; i < checked.length; i++) {
                    if (checked[i]) {
                        selected.add(this.labels[i]);
                    }
                }
                return selected;
            }
        }

        /**
         * Records the row as last touched even when it is being unchecked, so selectedIndex can
         * point at an unchecked row.
         */
        public void select(int which, boolean isChecked) {
            checked[which] = isChecked;
            selectedIndex = which;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }
    }
}
