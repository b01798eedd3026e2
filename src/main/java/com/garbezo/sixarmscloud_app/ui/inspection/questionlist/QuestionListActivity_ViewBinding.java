/*
 * Butter Knife binding for QuestionListActivity: it looks up the recycler view and the content
 * text in the source view and routes clicks on the continue and back views to target.onClick. It
 * keeps the two clicked views so that unbind can detach their listeners and clear the target's
 * fields.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.questionlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  private View viewTvContinue;

  private View viewIvBack;

  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or has another type; the
    // quoted string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContinue, "method 'onClick'");
    viewTvContinue = view;
    // DebouncingOnClickListener drops a click that arrives before the previous bound click has
    // been released, so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionListActivity target = this.target;
    // Nulling target here makes unbind single-use: a second call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvContent = null;

    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
