/*
 * Finds MainActivity's views by id in the source, stores them in its fields and attaches debounced
 * click listeners to the four tab rows and the gold button, all of which forward to onViewClicked.
 * It keeps references to those five clickable views so that unbind can remove their listeners.
 * unbind nulls every field it set and clears target, which marks the binding as cleared; a second
 * call throws IllegalStateException.
 */
package com.norvaza.diagnosis.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvaza.diagnosis.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null value is how a second unbind is detected.
   */
  protected T target;

  /**
   * These five fields hold only the views that got click listeners, so that unbind can detach
   * them.
   */
  private View view2131230922;

  private View view2131230923;

  private View view2131230927;

  private View view2131230924;

  private View view2131230883;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Clickable views are found untyped, cast, then stored here. Their description strings name
    // both the field and the method, so a lookup error mentions both.
    View view;
    // A required lookup fails when the id is missing or has the wrong type, and the description
    // string names the field in that error.
    target.ivHome = finder.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = finder.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = finder.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    view2131230922 = view;
    // The debouncing listener drops rapid repeat clicks and passes the view to onViewClicked,
    // which decides the action from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLesson = finder.findRequiredViewAsType(source, R.id.iv_lesson, "field 'ivLesson'", ImageView.class);
    target.tvLesson = finder.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_lesson, "field 'llLesson' and method 'onViewClicked'");
    target.llLesson = finder.castView(view, R.id.ll_lesson, "field 'llLesson'", LinearLayout.class);
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectStock = finder.findRequiredViewAsType(source, R.id.iv_select_stock, "field 'ivSelectStock'", ImageView.class);
    target.tvSelectStock = finder.findRequiredViewAsType(source, R.id.tv_select_stock, "field 'tvSelectStock'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_select_stock, "field 'llSelectStock' and method 'onViewClicked'");
    target.llSelectStock = finder.castView(view, R.id.ll_select_stock, "field 'llSelectStock'", LinearLayout.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMine = finder.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = finder.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = finder.castView(view, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.iv_gold_stock, "field 'ivGoldStock' and method 'onViewClicked'");
    target.ivGoldStock = finder.castView(view, R.id.iv_gold_stock, "field 'ivGoldStock'", ImageView.class);
    view2131230883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer refers to the views.
    target.ivHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.ivLesson = null;
    target.tvLesson = null;
    target.llLesson = null;
    target.ivSelectStock = null;
    target.tvSelectStock = null;
    target.llSelectStock = null;
    target.ivMine = null;
    target.tvMine = null;
    target.llMine = null;
    target.llBottom = null;
    target.container = null;
    target.ivGoldStock = null;

    // Removes each listener, since each one holds a reference to target, then drops the view
    // reference.
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;

    this.target = null;
  }
}
