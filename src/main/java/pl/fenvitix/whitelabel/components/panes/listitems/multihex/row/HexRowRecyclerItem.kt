/*
 * Describes one row of hexagon tiles: its parity, tile width and height, size and the users it
 * shows. The view type and pane come from HexRowModule. bindView passes the whole item to the
 * HexRowView presenter's setRowData.
 */
package pl.fenvitix.whitelabel.components.panes.listitems.multihex.row

import android.content.Context
import android.view.View
import mortar.MortarScope
import pl.fenvitix.whitelabel.adapters.ScreenFactory
import pl.fenvitix.whitelabel.adapters.ScreenItem
import pl.fenvitix.whitelabel.components.ScreenLayout
import pl.fenvitix.whitelabel.components.panes.listitems.multihex.HexRowModule
import pl.fenvitix.whitelabel.components.panes.listitems.multihex.HexRowView

/**
 * Java callers read even through isEven(), and two rows with equal fields compare equal.
 */
data class HexRowRecyclerItem(@get:JvmName("isEven") val even: Boolean, val hexW: Int, val hexH: Int, val size: Int, val items: List<HexRowUser>) : ScreenItem  {

    override fun getViewType(): Int {
        return (HexRowModule::class.java.getAnnotation(ScreenLayout::class.java)).value
    }
    override fun createPane(scoper: ScreenFactory, context: Context?, suffix: String?): MortarScope {
        return scoper.createComponent(context, HexRowModule::class.java.name + suffix, HexRowModule())
    }
    override fun bindView(view: View?) {
        (view as HexRowView).presenter.setRowData(this)
    }
}
