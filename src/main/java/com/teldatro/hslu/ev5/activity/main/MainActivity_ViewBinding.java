/*
 * Connects MainActivity's ten view fields to views found by id under the source view, and clears
 * them again on unbind.
 */
package com.teldatro.hslu.ev5.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jowr.u9me.fdz.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.item_home = Utils.findRequiredViewAsType(source, R.id.item_home, "field 'item_home'", ImageView.class);
    target.item_type = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'item_type'", ImageView.class);
    target.item_source = Utils.findRequiredViewAsType(source, R.id.item_source, "field 'item_source'", ImageView.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.cl_rote = Utils.findRequiredViewAsType(source, R.id.cl_rote, "field 'cl_rote'", ConstraintLayout.class);
    target.iv_rote = Utils.findRequiredViewAsType(source, R.id.iv_rote, "field 'iv_rote'", ImageView.class);
    target.tv_getCount = Utils.findRequiredViewAsType(source, R.id.tv_getCount, "field 'tv_getCount'", TextView.class);
    target.tv_Rote = Utils.findRequiredViewAsType(source, R.id.tv_rote, "field 'tv_Rote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_home = null;
    target.item_type = null;
    target.item_source = null;
    target.ll_tips = null;
    target.cl_show_ad_over_tips = null;
    target.iv_tips = null;
    target.cl_rote = null;
    target.iv_rote = null;
    target.tv_getCount = null;
    target.tv_Rote = null;
  }
}
