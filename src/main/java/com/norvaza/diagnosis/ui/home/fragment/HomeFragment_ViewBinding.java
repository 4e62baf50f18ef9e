/*
 * Connects HomeFragment's annotated fields and click methods to views in the inflated layout, and
 * undoes that in unbind. The constructor looks up each view by id and assigns it into the
 * fragment. It then puts debounced listeners on the two clickable views, which call diagnosisFree
 * and ai. Those two views are kept here so unbind can detach their listeners. unbind clears every
 * field and may run only once.
 */
package com.norvaza.diagnosis.ui.home.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.CustomRefreshLayout;
import com.norvaza.banner.Banner;
import com.norvaza.diagnosis.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the diagnosisFree listener.
   */
  private View view2131231115;

  /**
   * Held only so unbind can remove the ai listener.
   */
  private View view2131230992;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.coordinatorLayout = finder.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llTitle = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvChoiceStockYesterday = finder.findRequiredViewAsType(source, R.id.rv_choice_stock_yesterday, "field 'rvChoiceStockYesterday'", RecyclerView.class);
    target.rvVideoInterpretation = finder.findRequiredViewAsType(source, R.id.rv_video_interpretation, "field 'rvVideoInterpretation'", RecyclerView.class);
    target.rvPeopleLive = finder.findRequiredViewAsType(source, R.id.rv_people_live, "field 'rvPeopleLive'", RecyclerView.class);
    target.tbNews = finder.findRequiredViewAsType(source, R.id.tb_news, "field 'tbNews'", TabLayout.class);
    target.vpNews = finder.findRequiredViewAsType(source, R.id.vp_news, "field 'vpNews'", ViewPager.class);
    target.customRefreshLayout = finder.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
    target.ivAiAnim = finder.findRequiredViewAsType(source, R.id.iv_ai_anim, "field 'ivAiAnim'", ImageView.class);
    target.rvAutoPull = finder.findRequiredViewAsType(source, R.id.rv_auto_pull, "field 'rvAutoPull'", RecyclerView.class);
    target.tvDiagnosisCount = finder.findRequiredViewAsType(source, R.id.tv_diagnosis_count, "field 'tvDiagnosisCount'", TextView.class);
    target.tvDiagnosisCountToday = finder.findRequiredViewAsType(source, R.id.tv_diagnosis_count_today, "field 'tvDiagnosisCountToday'", TextView.class);
    target.tvMoreLesson = finder.findRequiredViewAsType(source, R.id.tv_more_lesson, "field 'tvMoreLesson'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_diagnosis_free, "method 'diagnosisFree'");
    view2131231115 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after the
    // first one, so a fast double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.diagnosisFree();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ai, "method 'ai'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ai();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here until the next bind, the fragment's view fields are null.
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.llTitle = null;
    target.tvTitle = null;
    target.banner = null;
    target.rvChoiceStockYesterday = null;
    target.rvVideoInterpretation = null;
    target.rvPeopleLive = null;
    target.tbNews = null;
    target.vpNews = null;
    target.customRefreshLayout = null;
    target.ivAiAnim = null;
    target.rvAutoPull = null;
    target.tvDiagnosisCount = null;
    target.tvDiagnosisCountToday = null;
    target.tvMoreLesson = null;

    // Detaches the click listeners so these views no longer call into the fragment.
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;

    this.target = null;
  }
}
