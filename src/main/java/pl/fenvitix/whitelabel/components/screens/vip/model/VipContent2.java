/*
 * Mutable holder for VIP screen text that keeps styled (Spanned) and plain String versions of the
 * title and description, plus a plain footer. Every field is null until its setter runs, and each
 * getter returns the stored reference.
 */
package pl.fenvitix.whitelabel.components.screens.vip.model;

import android.text.Spanned;

public class VipContent2 {

    /**
     * The rich and plain variants are stored separately, so setting one never updates the other.
     */
    private Spanned richTitle;
    private Spanned richDescription;
    private String title;
    private String description;
    private String footer;

    public Spanned getRichTitle() {
        return richTitle;
    }

    public void setRichTitle(Spanned richTitle) {
        this.richTitle = richTitle;
    }

    public Spanned getRichDescription() {
        return richDescription;
    }

    public void setRichDescription(Spanned richDescription) {
        this.richDescription = richDescription;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getFooter() {
        return footer;
    }
}
