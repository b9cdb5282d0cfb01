package com.tz.tiziread.Ui.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view7f090171;

  private View view7f090134;

  private View view7f090115;

  private View view7f0900fe;

  private View view7f090250;

  private View view7f090151;

  private View view7f09017d;

  private View view7f090161;

  private View view7f09016d;

  private View view7f090146;

  private View view7f090152;

  private View view7f090153;

  private View view7f090154;

  private View view7f090133;

  private View view7f090150;

  private View view7f090111;

  private View view7f090147;

  private View view7f090176;

  private View view7f09016f;

  private View view7f09016e;

  private View view7f09014b;

  private View view7f0900e1;

  private View view7f090128;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_tell, "field 'linearTell' and method 'onViewClicked'");
    target.linearTell = Utils.castView(view, R.id.linear_tell, "field 'linearTell'", LinearLayout.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_advice, "field 'linearAdvice' and method 'onViewClicked'");
    target.linearAdvice = Utils.castView(view, R.id.linear_advice, "field 'linearAdvice'", LinearLayout.class);
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_signin, "field 'img_signin' and method 'onViewClicked'");
    target.img_signin = Utils.castView(view, R.id.img_signin, "field 'img_signin'", ImageView.class);
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_username, "field 'textUsername' and method 'onViewClicked'");
    target.textUsername = Utils.castView(view, R.id.text_username, "field 'textUsername'", TextView.class);
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIconVip = Utils.findRequiredViewAsType(source, R.id.img_icon_vip, "field 'imgIconVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_history, "field 'linearHistory' and method 'onViewClicked'");
    target.linearHistory = Utils.castView(view, R.id.linear_history, "field 'linearHistory'", LinearLayout.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_xinde, "field 'linearXinde' and method 'onViewClicked'");
    target.linearXinde = Utils.castView(view, R.id.linear_xinde, "field 'linearXinde'", LinearLayout.class);
    view7f09017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_point, "field 'linearPoint' and method 'onViewClicked'");
    target.linearPoint = Utils.castView(view, R.id.linear_point, "field 'linearPoint'", LinearLayout.class);
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_shoucang, "field 'linearShoucang' and method 'onViewClicked'");
    target.linearShoucang = Utils.castView(view, R.id.linear_shoucang, "field 'linearShoucang'", LinearLayout.class);
    view7f09016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_download, "field 'linearDownload' and method 'onViewClicked'");
    target.linearDownload = Utils.castView(view, R.id.linear_download, "field 'linearDownload'", LinearLayout.class);
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_invite, "field 'linearInvite' and method 'onViewClicked'");
    target.linearInvite = Utils.castView(view, R.id.linear_invite, "field 'linearInvite'", LinearLayout.class);
    view7f090152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_invite2, "field 'linearInvite2' and method 'onViewClicked'");
    target.linearInvite2 = Utils.castView(view, R.id.linear_invite2, "field 'linearInvite2'", LinearLayout.class);
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_inviterecord, "field 'linearInviterecord' and method 'onViewClicked'");
    target.linearInviterecord = Utils.castView(view, R.id.linear_inviterecord, "field 'linearInviterecord'", LinearLayout.class);
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_account, "field 'linearAccount' and method 'onViewClicked'");
    target.linearAccount = Utils.castView(view, R.id.linear_account, "field 'linearAccount'", LinearLayout.class);
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_vip = Utils.findRequiredViewAsType(source, R.id.text_vip, "field 'text_vip'", TextView.class);
    target.text_vip2 = Utils.findRequiredViewAsType(source, R.id.text_vip2, "field 'text_vip2'", TextView.class);
    target.text_vip3 = Utils.findRequiredViewAsType(source, R.id.text_vip3, "field 'text_vip3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_help, "field 'linearHelp' and method 'onViewClicked'");
    target.linearHelp = Utils.castView(view, R.id.linear_help, "field 'linearHelp'", LinearLayout.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_e_card, "field 'linearecard' and method 'onViewClicked'");
    target.linearecard = Utils.castView(view, R.id.linear_e_card, "field 'linearecard'", LinearLayout.class);
    view7f090147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textECardnum = Utils.findRequiredViewAsType(source, R.id.text_e_cardnum, "field 'textECardnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_vip_data, "field 'linearVipData' and method 'onViewClicked'");
    target.linearVipData = Utils.castView(view, R.id.linear_vip_data, "field 'linearVipData'", LinearLayout.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textVipservice = Utils.findRequiredViewAsType(source, R.id.text_vipservice, "field 'textVipservice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_stardy_achievement, "field 'linearStardyAchievement' and method 'onViewClicked'");
    target.linearStardyAchievement = Utils.castView(view, R.id.linear_stardy_achievement, "field 'linearStardyAchievement'", LinearLayout.class);
    view7f09016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_sport, "field 'linearSport' and method 'onViewClicked'");
    target.linearSport = Utils.castView(view, R.id.linear_sport, "field 'linearSport'", LinearLayout.class);
    view7f09016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_excellent_course, "field 'linear_excellent_course' and method 'onViewClicked'");
    target.linear_excellent_course = Utils.castView(view, R.id.linear_excellent_course, "field 'linear_excellent_course'", LinearLayout.class);
    view7f09014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.govip, "method 'onViewClicked'");
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jihuo, "method 'onViewClicked'");
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearTop = null;
    target.linearTell = null;
    target.linearAdvice = null;
    target.img_signin = null;
    target.imgHead = null;
    target.textUsername = null;
    target.imgIconVip = null;
    target.linearHistory = null;
    target.linearXinde = null;
    target.linearPoint = null;
    target.linearShoucang = null;
    target.linearDownload = null;
    target.linearInvite = null;
    target.linearInvite2 = null;
    target.linearInviterecord = null;
    target.linearAccount = null;
    target.text_vip = null;
    target.text_vip2 = null;
    target.text_vip3 = null;
    target.linearHelp = null;
    target.imgSetting = null;
    target.linearecard = null;
    target.textECardnum = null;
    target.linearVipData = null;
    target.textVipservice = null;
    target.linearStardyAchievement = null;
    target.linearSport = null;
    target.linear_excellent_course = null;

    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f09017d.setOnClickListener(null);
    view7f09017d = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f09016d.setOnClickListener(null);
    view7f09016d = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f09016f.setOnClickListener(null);
    view7f09016f = null;
    view7f09016e.setOnClickListener(null);
    view7f09016e = null;
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
  }
}
