/*
 * Butter Knife binding that fills SourceFragment's recyclerView and tv_source_title from the
 * layout, throwing IllegalStateException when either id is missing. unbind nulls both fields and
 * throws if called twice.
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

public class SourceFragment_ViewBinding implements Unbinder {
  public SourceFragment target;

  @UiThread
  public SourceFragment_ViewBinding(SourceFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_story_main, "field 'recyclerView'", RecyclerView.class);
    target.tv_source_title = Utils.findRequiredViewAsType(source, R.id.tv_source_title, "field 'tv_source_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.tv_source_title = null;
  }
}
