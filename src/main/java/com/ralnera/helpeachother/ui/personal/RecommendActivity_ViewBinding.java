/*
 * Wires the recommend screen's toolbar, title text, a second text view and the list into a
 * RecommendActivity's fields, then clears them again. The constructor must run on the inflated
 * layout before those fields are used, and unbind ends the binding.
 */
package com.ralnera.helpeachother.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnera.helpeachother.R;

/**
 * Binds the four views of the recommend layout. All are required, so a missing id or wrong type
 * throws during binding.
 */
public class RecommendActivity_ViewBinding<T extends RecommendActivity> implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to tell a live binding from a spent one.
   */
  protected T target;

  @UiThread
  public RecommendActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both the id and the view class, and the quoted field name shows up in the
    // error message when either fails.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.recommend_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecommendNo = Utils.findRequiredViewAsType(source, R.id.recommend_no, "field 'mRecommendNo'", TextView.class);
    target.mRecommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'mRecommendRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so the owner must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRecommendNo = null;
    target.mRecommendRv = null;

    // Clearing the target marks this binding as spent, which is the state the check above tests
    // for.
    this.target = null;
  }
}
