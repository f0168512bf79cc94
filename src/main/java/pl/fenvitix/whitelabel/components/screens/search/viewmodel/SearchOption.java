/*
 * Represents one search criterion, which is either a simple option with only a title and an
 * enabled flag, or a list option with dialog labels, parallel key and value arrays, a selection
 * set and a multiple-choice flag. The constructor used fixes which kind it is, and isSimple
 * reports it.
 */
package pl.fenvitix.whitelabel.components.screens.search.viewmodel;

import java.util.Set;

public class SearchOption {

    String title;

    String acceptLabel;

    String cancelLabel;

    String[] keys;

    String[] values;

    boolean multiple;

    Set<String> selected;

    boolean enabled;

    private final boolean simple;

    /**
     * In this simple form, the labels, keys, values and selected set stay null, and multiple stays
     * false.
     */
    public SearchOption(String title, boolean enabled) {
        this.title = title;
        this.enabled = enabled;
        this.simple = true;
    }

    public SearchOption(String title,
                        String acceptLabel,
                        String cancelLabel,
                        String[] keys,
                        String[] values,
                        boolean multiple,
                        Set<String> selected,
                        boolean enabled) {

        this.title = title;
        this.acceptLabel = acceptLabel;
        this.cancelLabel = cancelLabel;
        this.keys = keys;
        this.values = values;
        this.multiple = multiple;
        this.selected = selected;
        this.enabled = enabled;

        this.simple = false;
    }

    public String getTitle() {
        return title;
    }

    public String getAcceptLabel() {
        return acceptLabel;
    }

    public String getCancelLabel() {
        return cancelLabel;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public String[] getKeys() {
        return keys;
    }

    public String[] getValues() {
        return values;
    }

    public Set<String> getSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Replaces the set reference rather than copying the set.
     */
    public void setSelected(Set<String> selected) {
        this.selected = selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSimple() {
        return simple;
    }

    /**
     * Needs a non-null selected set, so it works only for list options. When the set has several
     * entries, the result follows the set's iteration order.
     */
    public String getFirstSelected() {
        if (selected.isEmpty()) {
            return null;
        } else {
            return selected.iterator().next();
        }
    }

}
