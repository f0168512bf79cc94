/*
 * Builds the search activity's Mortar child scope, holding a component made from the parent
 * activity component and an empty SearchActivityModule, then injects the presenter, inflates the
 * search layout and returns the presenter as the delegate. The cast in initialize holds only if
 * the lookup on this activity resolves to that child scope, so the scope must exist before
 * initialize runs.
 */
package pl.fenvitix.whitelabel.activity.search;

import android.os.Bundle;

import flow.KeyChanger;

import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.activity.BaseActivity;
import pl.fenvitix.whitelabel.activity.ScopedActivity;
import pl.fenvitix.whitelabel.adapters.FadeTransition;
import pl.fenvitix.whitelabel.components.screens.search.SearchModule;
import pl.fenvitix.whitelabel.app.ServiceLocator;

public class SearchActivity extends ScopedActivity {

    /**
     * Used both to look up and to name the child scope, so a later call finds the scope built
     * earlier instead of building a second one.
     */
    private static final String TAG = "SearchActivity";

    public interface SearchActivityComponent extends ActivityComponent {

        void inject(SearchActivity target);

        void inject(SearchActivityView target);
    }

    SearchActivityPresenter presenter;

    @Override
    protected Object createModule() {
        return new SearchModule();
    }

    @Override
    protected KeyChanger createModules() {
        return new FadeTransition();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        ((SearchActivityComponent) ServiceLocator.getService(this)).inject(this);
        setContentView(R.layout.activity_search);
    }

    @Override
    protected mortar.MortarScope createScope(mortar.MortarScope scope) {
        final mortar.MortarScope searchScope = scope.findChild(TAG);
        if (searchScope != null) {
            return searchScope;
        }
        final SearchActivityComponent component = SearchComponent.builder()
                .activityComponent((ActivityComponent) ServiceLocator.getService(this))
                .searchActivityModule(new SearchActivityModule())
                .build();

        return scope.buildChild()
                .withService(ServiceLocator.serviceName, component)
                .build(TAG);
    }

    @Override
    public BaseActivity createDelegate() {
        // The field stays null until initialize's injection sets it.
        return presenter;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition once the activity finishes.
        overridePendingTransition(0, 0);
    }
}
