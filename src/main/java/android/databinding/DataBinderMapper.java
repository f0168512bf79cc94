package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mapper that data-binding library 1.3.1 builds with {@code new DataBinderMapper()} and whose
 * TARGET_MIN_SDK it reads; the data-binding compiler normally generates it. Built that way, it hands
 * each call to the app's mapper, pl.fenvitix.whitelabel.DataBinderMapperImpl, and to the mappers
 * that one lists in {@link #a()}, in that order. The mappers extend it and answer for themselves. The
 * app's mapper is loaded by name, as the library's own merged mappers load theirs, so this class does
 * not depend on the app's binding classes.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    private List<DataBinderMapper> mappers;

    private List<DataBinderMapper> mappers() {
        if (mappers == null) {
            DataBinderMapper app;
            try {
                app = (DataBinderMapper) Class.forName("pl.fenvitix.whitelabel.DataBinderMapperImpl").newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app's DataBinderMapperImpl cannot be loaded", e);
            }
            mappers = new ArrayList<>();
            mappers.add(app);
            mappers.addAll(app.a());
        }
        return mappers;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    /** The app declares no bindable properties, so only id 0 (all properties) has a name. */
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }

    /** The mappers this one depends on. */
    public List<DataBinderMapper> a() {
        return Collections.emptyList();
    }
}
