package pl.fenvitix.whitelabel.components.panes.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;

import pl.fenvitix.whitelabel.adapters.ScreenFactory;
import pl.fenvitix.whitelabel.components.panes.menu.item.MenuItemHandler;

/**
 * Item views are inflated in the scope that each handler creates, rather than directly from the
 * parent context.
 */
public class MenuAdapter extends RecyclerView.Adapter {

	private List<MenuItemHandler> items;
	ScreenFactory callback;
	/**
	 * Held weakly so the adapter does not keep the context alive; contextRef.get() returns null
	 * once the context has been collected.
	 */
	WeakReference<Context> contextRef;
	/**
	 * Counts views created so far, which is separate from the bind position. Each created holder
	 * takes the next item, wrapping round the list, because RecyclerView may create more holders
	 * than there are items (e.g. after holders were dropped from a full recycled pool); the item
	 * itself is set on the view in bindHolder.
	 */
	private int position;

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((ViewHolder) holder, position);
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public MenuAdapter(ScreenFactory callback) {
		this.callback = callback;
	}

	public void setContext(Context context) {
		contextRef = new WeakReference<>(context);
	}

	public ViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = inflateItemView(viewType, parent);
		return new ViewHolder(view);
	}

	public void bindHolder(ViewHolder h, int position) {
		// Binding uses the real adapter position, while inflation above uses the creation counter.
		items.get(position).bindView(h.itemView);
	}

	// Items are inflated in creation order, each in the context of its own scope
	private View inflateItemView(int viewType, ViewGroup parent) {
		MenuItemHandler menuItemHandler = items.get(position % items.size());
		// The scope is named by the unwrapped counter, so no two holders share a scope.
		mortar.MortarScope scope = menuItemHandler.createView(callback, contextRef.get(), "" + position);
		// The counter advances once per inflated view and is reset only in
		// onAttachedToRecyclerView.
		position++;
		return LayoutInflater.from(scope.createContext(contextRef.get())).inflate(viewType, parent, false);
	}

	@Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// Restarts inflation from the first item whenever the adapter is attached to a
		// RecyclerView.
		position = 0;
	}

	@Override public int getItemCount() {
		return items.size();
	}

	@Override public int getItemViewType(int position) {
		// The item's view type is passed straight to inflate as a layout resource.
		return items.get(position).getViewType();
	}

	public void setItems(List<MenuItemHandler> items) {
		this.items = items;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

}
