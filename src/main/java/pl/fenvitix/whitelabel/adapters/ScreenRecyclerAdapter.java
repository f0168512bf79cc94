/*
 * RecyclerView adapter whose rows are ScreenItems. Each new view holder gets its own pane scope,
 * named by a running counter, and is inflated from the item's view type, which is used as a layout
 * id. Binding hands the holder's view to the item at that position.
 */
package pl.fenvitix.whitelabel.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mortar.MortarScope;

public class ScreenRecyclerAdapter extends RecyclerView.Adapter {


    /**
     * The next scope name: "0", "1", and so on, one per created holder; it restarts at 0 whenever
     * the adapter is attached to a RecyclerView.
     */
    private int paneCounter;
    /**
     * The position last passed to getItemViewType, used by inflateView to pick which item creates
     * the pane.
     */
    private int currentViewType;


    ScreenFactory screenFactory;
    Context context;

    private List<ScreenItem> screenItems;

    public ScreenRecyclerAdapter(ScreenFactory screenFactory) {
        this.screenFactory = screenFactory;
    }


    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScreenViewHolder viewHolder = (ScreenViewHolder) holder;
        bindHolder(viewHolder, position);
    };


    public ScreenViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflateView(viewType, parent);
        return new ScreenViewHolder(view);
    }

    public void bindHolder(ScreenViewHolder holder, int position) {
        ScreenItem readyForBind = screenItems.get(position);
        readyForBind.bindView(holder.itemView);
    }

    private View inflateView(int viewType, ViewGroup parent) {
        // Relies on getItemViewType having been called for this holder's position just before
        // onCreateViewHolder, so currentViewType points at the item being created.
        ScreenItem screenItem = screenItems.get(currentViewType);
        String scopeName = "" + paneCounter;
        MortarScope scope = screenItem.createPane(screenFactory, context, scopeName);
        paneCounter++;
        // viewType is passed straight to inflate, so getViewType must return a layout resource id.
        return LayoutInflater.from(scope.createContext(context)).inflate(viewType, parent, false);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        paneCounter = 0;
    }

    @Override
    public int getItemCount() {
        return screenItems == null ? 0 : screenItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Recorded as a side effect for the next inflateView call.
        currentViewType = position;
        return screenItems.get(position).getViewType();
    }



    public void setItems(List<ScreenItem> items) {
        this.screenItems = items;
    }

    public static class ScreenViewHolder extends RecyclerView.ViewHolder {

        public ScreenViewHolder(View itemView) {
            super(itemView);
        }

    }
}
