/*
 * Gives screen code typed access to the photo list layout's floating action button, recycler and
 * progress bar. A subclass finds the views and passes them to the constructor, which stores each
 * one in a final field; the layout has no view model, so there is no setter.
 */
package pl.fenvitix.whitelabel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

public abstract class PhotoListBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  public final RecyclerView photoRecycler;

  public final ProgressBar progressBar;

  protected PhotoListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, RecyclerView photoRecycler, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.photoRecycler = photoRecycler;
    this.progressBar = progressBar;
  }
}
