/*
 * Butter Knife binding that fills four TypeFragment view fields from their ids: the sticky section
 * layout, the right-hand RecyclerView, the title text and the refresh layout. A missing id raises
 * IllegalStateException. No click listeners are installed, so unbind only nulls the fields, and a
 * second unbind throws.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jowr.u9me.fdz.R;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class TypeFragment_ViewBinding implements Unbinder {
  public TypeFragment target;

  @UiThread
  public TypeFragment_ViewBinding(TypeFragment target, View source) {
    this.target = target;

    target.mSectionLayout = Utils.findRequiredViewAsType(source, R.id.ql_left, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.rlv_right, "field 'mRecyclerViewRight'", RecyclerView.class);
    target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
    // The view with id refreshLayout must be a RefreshLayout, or the cast fails.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'",RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.mSectionLayout = null;
    target.mRecyclerViewRight = null;
    target.tv_type_title = null;
    target.mRefreshLayout = null;
  }
}
