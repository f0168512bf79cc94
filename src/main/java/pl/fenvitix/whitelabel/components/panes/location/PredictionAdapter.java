/*
 * Drop-down adapter for place predictions whose filter does no matching. Whatever the shared
 * predictions list holds is shown, whatever text was typed.
 */
package pl.fenvitix.whitelabel.components.panes.location;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;

import pl.fenvitix.whitelabel.models.rest.Prediction;

public class PredictionAdapter extends ArrayAdapter<Prediction> {
    /**
     * The same list passed to the superclass, so whoever fills it changes what the adapter shows.
     */
    final List<Prediction> predictions;

    /**
     * Returns a filter that passes the current predictions through unchanged.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The constraint is ignored, and the live list is returned without a copy. With
                // three predictions in the list, any typed text gives a count of 3.
                results.values = predictions;
                results.count = predictions.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only refreshes the views; the results are not applied, because the list already
                // backs the adapter.
                notifyDataSetChanged();
            }
        };
    }

    public PredictionAdapter(Context context, int resource, List<Prediction> objects) {
        super(context, resource, objects);
        this.predictions = objects;
    }
}
