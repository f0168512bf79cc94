/*
 * ArrayAdapter whose first entry is a placeholder. It stays in the data but shows as a
 * zero-height, gone view in the drop-down and reports itself disabled, so only positions from 1
 * upward can be picked.
 */
package pl.fenvitix.whitelabel.components.screens.signin.register.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SpinnerAdapter extends ArrayAdapter {

    public SpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // The first entry is hidden in the drop-down and cannot be selected
            TextView tv = new TextView(getContext());
            tv.setHeight(0);
            tv.setVisibility(View.GONE);
            return tv;
        } else {
            // Passes null rather than convertView, so a recycled placeholder view of zero height
            // is never reused for a real row.
            return super.getDropDownView(position, null, parent);
        }
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }
}
