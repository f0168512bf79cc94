/*
 * Carries a hex height and an age for the profile form row. Its view type comes from
 * ProfileFormPane's ScreenLayout annotation. createPane scopes a ProfileFormPane component under
 * the class name plus suffix, and bindView gives this item to the presenter's setSelectedProfile.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.profileform.bindings

import android.content.Context
import android.view.View
import mortar.MortarScope
import pl.fenvitix.whitelabel.adapters.ScreenFactory
import pl.fenvitix.whitelabel.adapters.ScreenItem
import pl.fenvitix.whitelabel.components.ScreenLayout
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.ProfileFormPane
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.ProfileFormView

data class ProfileFormRecyclerItem(val hexH: Int, val age: Int) : ScreenItem {

    override fun getViewType(): Int {
        return (ProfileFormPane::class.java.getAnnotation(ScreenLayout::class.java)).value
    }
    override fun createPane(scoper: ScreenFactory, context: Context?, suffix: String?): MortarScope {
        return scoper.createComponent(context, ProfileFormPane::class.java.name + suffix, ProfileFormPane())
    }
    /**
     * The cast throws if the view is not a ProfileFormView.
     */
    override fun bindView(view: View?) {
        (view as ProfileFormView).presenter.setSelectedProfile(this)
    }
}
