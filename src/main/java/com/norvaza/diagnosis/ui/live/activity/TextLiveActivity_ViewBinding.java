/*
 * Assigns TextLiveActivity's four view fields and connects three clickable views to its methods:
 * tv_weixin and iv_weChat both call weChat, and iv_back calls back. The clicked views are kept in
 * private fields, so unbind can remove their listeners as well as clearing the activity's fields.
 * unbind may run only once.
 */
package com.norvaza.diagnosis.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvaza.diagnosis.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TextLiveActivity_ViewBinding<T extends TextLiveActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listeners; iv_back and iv_weChat have no field of their own
   * in the activity.
   */
  private View tvWeixinView;

  private View ivBackView;

  private View ivWeChatView;

  public TextLiveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvLiveName = finder.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.ivTeacherHead = finder.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", CircleImageView.class);
    target.ivTeacherStatus = finder.findRequiredViewAsType(source, R.id.iv_teacher_status, "field 'ivTeacherStatus'", ImageView.class);
    // tv_weixin is both a field and a click target, so it is found once and then cast, instead of
    // using a single typed lookup.
    view = finder.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'weChat'");
    target.tvWeixin = finder.castView(view, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    tvWeixinView = view;
    // Each debounced listener forwards the click to the activity through the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weChat();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weChat, "method 'weChat'");
    ivWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weChat();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLiveName = null;
    target.ivTeacherHead = null;
    target.ivTeacherStatus = null;
    target.tvWeixin = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // activity and the views would otherwise keep holding it after unbind.
    tvWeixinView.setOnClickListener(null);
    tvWeixinView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivWeChatView.setOnClickListener(null);
    ivWeChatView = null;

    this.target = null;
  }
}
