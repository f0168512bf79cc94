/*
 * Holds the empty-state list item: margin, title, message, animation and static image. Its view
 * type comes from EmptyPane's ScreenLayout annotation. createPane builds an EmptyPane component
 * keyed by class name plus suffix, and bindView passes this model to the EmptyView presenter.
 */
package pl.fenvitix.whitelabel.components.panes.empty.model

import android.content.Context
import android.view.View
import mortar.MortarScope
import pl.fenvitix.whitelabel.adapters.ScreenFactory
import pl.fenvitix.whitelabel.adapters.ScreenItem
import pl.fenvitix.whitelabel.components.ScreenLayout
import pl.fenvitix.whitelabel.components.panes.empty.EmptyPane
import pl.fenvitix.whitelabel.components.panes.empty.EmptyView

data class EmptyRecyclerItemModel(
        val topMargin: Int,
        var title: Int,
        var message: Int,
        val animation: Int,
        val staticImage: Int) : ScreenItem {

    override fun getViewType(): Int {
        return (EmptyPane::class.java.getAnnotation(ScreenLayout::class.java)).value
    }

    override fun createPane(scoper: ScreenFactory, context: Context?, suffix: String?): MortarScope {
        // A null suffix adds the text "null" to the key.
        return scoper.createComponent(context, EmptyPane::class.java.name + suffix, EmptyPane())
    }

    override fun bindView(view: View?) {
        (view as EmptyView).presenter.setModel(this)
    }
}
