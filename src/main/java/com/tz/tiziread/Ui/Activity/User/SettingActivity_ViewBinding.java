/*
 * ButterKnife binding for SettingActivity. The constructor looks up each view by id under the
 * source view and assigns it to the activity's fields. For the eight clickable ids it also
 * attaches a listener that forwards to onViewClicked. Each clickable view is kept in a private
 * field so unbind can detach its listener. unbind undoes the constructor and may run only once.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

/**
 * Unbinder that ButterKnife.bind(SettingActivity) creates for this activity.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as released.
   */
  private SettingActivity target;

  /**
   * Held only so unbind can remove its listener; the seven similar fields below serve the same
   * purpose.
   */
  private View linearGerenxinxiView;

  private View linearZhanghuanquanView;

  private View linearAbouttizireadView;

  private View linearClearCatchView;

  private View textLoginoutView;

  private View linearCallusView;

  private View textZhuxiaozhanghaoView;

  private View linearPrivacyView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Activity form of the constructor: views are looked up under the window's decor view, which
    // holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The lookup is split into findRequiredView and castView because the same view object also
    // receives a listener. The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.linear_gerenxinxi, "field 'linearGerenxinxi' and method 'onViewClicked'");
    target.linearGerenxinxi = Utils.castView(view, R.id.linear_gerenxinxi, "field 'linearGerenxinxi'", LinearLayout.class);
    linearGerenxinxiView = view;
    // DebouncingOnClickListener calls doClick and drops near-simultaneous repeat clicks.
    // onViewClicked adds its own isFastClick check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_zhanghuanquan, "field 'linearZhanghuanquan' and method 'onViewClicked'");
    target.linearZhanghuanquan = Utils.castView(view, R.id.linear_zhanghuanquan, "field 'linearZhanghuanquan'", LinearLayout.class);
    linearZhanghuanquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_abouttiziread, "field 'linearAbouttiziread' and method 'onViewClicked'");
    target.linearAbouttiziread = Utils.castView(view, R.id.linear_abouttiziread, "field 'linearAbouttiziread'", LinearLayout.class);
    linearAbouttizireadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_clear_catch, "field 'linearClearcatch' and method 'onViewClicked'");
    target.linearClearcatch = Utils.castView(view, R.id.linear_clear_catch, "field 'linearClearcatch'", LinearLayout.class);
    linearClearCatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_loginout, "field 'textLoginout' and method 'onViewClicked'");
    target.textLoginout = Utils.castView(view, R.id.text_loginout, "field 'textLoginout'", TextView.class);
    textLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text_version and textCatchNumber get no listener; they are display-only.
    target.text_version = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'text_version'", TextView.class);
    target.textCatchNumber = Utils.findRequiredViewAsType(source, R.id.text_catch_number, "field 'textCatchNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_callus, "field 'linearCallus' and method 'onViewClicked'");
    target.linearCallus = Utils.castView(view, R.id.linear_callus, "field 'linearCallus'", LinearLayout.class);
    linearCallusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_zhuxiaozhanghao, "field 'textZhuxiaozhanghao' and method 'onViewClicked'");
    target.textZhuxiaozhanghao = Utils.castView(view, R.id.text_zhuxiaozhanghao, "field 'textZhuxiaozhanghao'", TextView.class);
    textZhuxiaozhanghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linear_privacy has no matching field in SettingActivity, so only its listener is attached
    // and the view kept.
    view = Utils.findRequiredView(source, R.id.linear_privacy, "method 'onViewClicked'");
    linearPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references means the activity no longer holds these views after unbind.
    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.linearGerenxinxi = null;
    target.linearZhanghuanquan = null;
    target.linearAbouttiziread = null;
    target.linearClearcatch = null;
    target.textLoginout = null;
    target.text_version = null;
    target.textCatchNumber = null;
    target.linearCallus = null;
    target.textZhuxiaozhanghao = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the activity.
    linearGerenxinxiView.setOnClickListener(null);
    linearGerenxinxiView = null;
    linearZhanghuanquanView.setOnClickListener(null);
    linearZhanghuanquanView = null;
    linearAbouttizireadView.setOnClickListener(null);
    linearAbouttizireadView = null;
    linearClearCatchView.setOnClickListener(null);
    linearClearCatchView = null;
    textLoginoutView.setOnClickListener(null);
    textLoginoutView = null;
    linearCallusView.setOnClickListener(null);
    linearCallusView = null;
    textZhuxiaozhanghaoView.setOnClickListener(null);
    textZhuxiaozhanghaoView = null;
    linearPrivacyView.setOnClickListener(null);
    linearPrivacyView = null;
  }
}
