/*
 * Butter Knife binding for HomeFragment. The constructor looks up each required view, stores four
 * of them in the fragment's fields, and attaches a DebouncingOnClickListener to seven clickable
 * views that forwards to the matching fragment method. The seven clickable views are kept in
 * fields here so unbind can detach their listeners and drop every reference. unbind may run once;
 * a second call throws IllegalStateException.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jowr.u9me.fdz.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View homeProView;

  public View searchView;

  public View payView;

  public View switchView;

  public View likeView;

  public View mainView;

  public View setView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException mentioning the quoted description when
    // the id is absent or the view is not of the given class.
    target.gv_title = Utils.findRequiredViewAsType(source, R.id.gv_title, "field 'gv_title'", GridView.class);
    target.tv_home_main = Utils.findRequiredViewAsType(source, R.id.tv_home_main, "field 'tv_home_main'", TextView.class);
    // home_pro is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.home_pro, "field 'home_pro' and method 'goToVip'");
    target.home_pro = Utils.castView(view, R.id.home_pro, "field 'home_pro'", ConstraintLayout.class);
    homeProView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable step it posts to the
    // main thread has run, so a double tap reaches goToVip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToVip(p0);
      }
    });
    target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'goToSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSearch(p0);
      }
    });
    // tv_home_pay and tv_home_switch both forward to onClickBottom, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_home_pay, "method 'onClickBottom'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_switch, "method 'onClickBottom'");
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_like, "method 'goToLikePage'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLikePage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_main, "method 'goToDetailPage'");
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDetailPage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_set, "method 'goToSetPage'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSetPage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before touching anything else makes a repeat call fail at the check
    // above instead of reaching the already-cleared views.
    this.target = null;

    target.gv_title = null;
    target.tv_home_main = null;
    target.home_pro = null;
    target.iv_red = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the fragment through the anonymous listeners.
    homeProView.setOnClickListener(null);
    homeProView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    payView.setOnClickListener(null);
    payView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    mainView.setOnClickListener(null);
    mainView = null;
    setView.setOnClickListener(null);
    setView = null;
  }
}
