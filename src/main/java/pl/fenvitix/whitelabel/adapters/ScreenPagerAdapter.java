/*
 * PagerAdapter that shows a list of screen objects as pages. Each page gets its own Mortar scope
 * from ScreenFactory, and its layout comes from the screen class's ScreenLayout annotation. The
 * view is inflated with the scoped context and also serves as the page key. destroyItem recovers
 * that scope from the view's context and destroys it. setContext and setScreens must be called
 * before the pager asks for pages; titles, positions and widths are all read from the same screens
 * list.
 */
package pl.fenvitix.whitelabel.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;

import mortar.MortarScope;
import pl.fenvitix.czater.R;
import pl.fenvitix.whitelabel.components.ScreenLayout;
import pl.fenvitix.whitelabel.components.panes.listitems.profileform.ProfileFormPane;
import pl.fenvitix.whitelabel.components.screens.ScreenTitle;

public class ScreenPagerAdapter extends PagerAdapter{
    private static final String TAG = "pl.fenvitix.whitelabel.g.g";

    ScreenFactory screenFactory;

    List<Object> screens;
    /**
     * The context is held only weakly; instantiateItem and getPageTitle read it through get().
     */
    private WeakReference<Context> contextRef;
    /**
     * Any negative value means "use the default width"; see getPageWidth.
     */
    private float pageWidth = -1;

    public ScreenPagerAdapter(ScreenFactory screenFactory) {
        this.screenFactory = screenFactory;
    }


    public void setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public void setScreens(List<Object> screens) {
        this.screens = screens;
    }

    /**
     * Same as notifyDataSetChanged; the name SignInPresenter uses.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list set, the pager sees zero pages instead of failing.
        return screens == null ? 0 : screens.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object screen = screens.get(position);

        // The name combines class and hashCode, so two instances of one class with different hash
        // codes get separate scopes, while equal hash codes share one. An example name is
        // com.x.Foo_12345.
        String name = String.format("%s_%d", screen.getClass()
                .getName(), screen.hashCode());

        MortarScope
                screenComponent = screenFactory.createComponent(
                contextRef.get(),
                name,
                screen);

        // The page's scope travels in this context, so destroyItem can find it again from the
        // inflated view.
        Context scopedContext = screenComponent.createContext(contextRef.get());

        ScreenLayout screenLayout = screen.getClass()
                .getAnnotation(ScreenLayout.class);
        if (screenLayout == null) {
            throw new IllegalStateException("@Layout annotation is missing on screen: " + screen.getClass()
                    .getName());
        }
        View rootView = LayoutInflater.from(scopedContext)
                .inflate(screenLayout.value(), container, false);

        // The view itself is returned as the page key, which isViewFromObject compares against.
        container.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        View pageRoot = (View) item;

        // The scope is looked up before the view is detached; it is destroyed once the view is out
        // of the container.
        MortarScope scope = MortarScope.getScope(pageRoot.getContext());
        container.removeView(pageRoot);
        scope.destroy();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object screen = screens.get(position);
        // A screen that supplies its own title wins over any annotation.
        if(screen instanceof TitleProvider){
            TitleProvider provider = (TitleProvider) screen;
            return provider.getTitle();
        }
        ScreenTitle layoutAnnotation = screen.getClass()
                .getAnnotation(ScreenTitle.class);
        // An annotation whose titleId is R.string.empty counts as no title, and the call falls
        // through to the default from PagerAdapter.
        if (layoutAnnotation != null && layoutAnnotation.titleId() != R.string.empty) {
            return contextRef.get()
                    .getString(layoutAnnotation.titleId());
        }
        return super.getPageTitle(position);
    }

    /**
     * A wrapper is matched by the item it wraps. A screen no longer in the list returns
     * POSITION_NONE, so the pager drops its page; any other screen reports its current index.
     */
    @Override public int getItemPosition(Object object) {
        int index;
        if(object instanceof ItemWrapper){
            index = screens.indexOf(((ItemWrapper) object).getItem());
        }else{
            index = screens.indexOf(object);
        }
        if (index == -1) {
            return POSITION_NONE;
        }
        return index;
    }

    public void setPageWidth(float x){
        pageWidth = x;
    }

    @Override
    public float getPageWidth(int position) {
        // ProfileFormPane pages always take the default width. With setPageWidth(0.8f), every
        // other page takes 0.8 of the pager's width.
        boolean skipWidth = pageWidth<0 || screens.get(position) instanceof ProfileFormPane;
        return skipWidth ? super.getPageWidth(position) : pageWidth;
    }

    public interface TitleProvider{
        String getTitle();
    }

    public interface ItemWrapper{
        Object getItem();
    }
}
