/*
 * Binds the six views of one rule-and-question item into a RuleAndQuestionLinearLayout.ViewHolder
 * and nulls them on unbind. Each instance serves one target, and unbind works only once.
 */
package com.ralnera.helpeachother.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnera.helpeachother.R;

public class RuleAndQuestionLinearLayout$ViewHolder_ViewBinding<T extends RuleAndQuestionLinearLayout.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RuleAndQuestionLinearLayout$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the stated class. The quoted
    // field name only appears in that message.
    target.mRqItemTitle = Utils.findRequiredViewAsType(source, R.id.rq_item_title, "field 'mRqItemTitle'", TextView.class);
    target.mRqItemTitleSketch = Utils.findRequiredViewAsType(source, R.id.rq_item_title_sketch, "field 'mRqItemTitleSketch'", TextView.class);
    target.mRqItemDetailTitle1 = Utils.findRequiredViewAsType(source, R.id.rq_item_detail_title_1, "field 'mRqItemDetailTitle1'", TextView.class);
    target.mRqItemDetailTable = Utils.findRequiredViewAsType(source, R.id.rq_item_detail_table, "field 'mRqItemDetailTable'", ImageView.class);
    target.mRqItemDetailTitle2 = Utils.findRequiredViewAsType(source, R.id.rq_item_detail_title_2, "field 'mRqItemDetailTitle2'", TextView.class);
    // This is the container whose visibility the item's click listener toggles.
    target.mRqItemDetailLayout = Utils.findRequiredViewAsType(source, R.id.rq_item_detail_layout, "field 'mRqItemDetailLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first unbind clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRqItemTitle = null;
    target.mRqItemTitleSketch = null;
    target.mRqItemDetailTitle1 = null;
    target.mRqItemDetailTable = null;
    target.mRqItemDetailTitle2 = null;
    target.mRqItemDetailLayout = null;

    this.target = null;
  }
}
