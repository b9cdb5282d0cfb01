/*
 * Connects MineFragment's views. For each id it finds the view in the fragment's root and stores
 * it in the fragment's field, and for most it also attaches a click listener that passes the
 * tapped view to the single onViewClicked handler. govip and jihuo get only a listener, while
 * several labels get only a field. unbind nulls every field, detaches every listener and marks the
 * binding as spent.
 */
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
  /**
   * Set in the constructor and cleared in unbind; null afterwards means the binding is spent.
   */
  private MineFragment target;

  /**
   * Each *View field holds a clickable view only so unbind can detach its listener. These
   * references are separate from the fragment's own fields.
   */
  private View linearTellView;

  private View linearAdviceView;

  private View imgSigninView;

  private View imgHeadView;

  private View textUsernameView;

  private View linearHistoryView;

  private View linearXindeView;

  private View linearPointView;

  private View linearShoucangView;

  private View linearDownloadView;

  private View linearInviteView;

  private View linearInvite2View;

  private View linearInviterecordView;

  private View linearAccountView;

  private View linearHelpView;

  private View imgSettingView;

  private View linearECardView;

  private View linearVipDataView;

  private View linearStardyAchievementView;

  private View linearSportView;

  private View linearExcellentCourseView;

  /**
   * govip and jihuo have no field in the fragment, so these references are the only handles the
   * binding keeps on them.
   */
  private View govipView;

  private View jihuoView;

  /**
   * Only a root-view constructor exists, because a fragment has no window of its own; BaseFragment
   * passes its inflated view through ButterKnife.bind(this, view). Must run on the main thread.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each value is copied into its *View field before the next
    // lookup overwrites it.
    View view;
    // Display-only views are found and cast in one step, and binding fails if the id is absent or
    // has another type.
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    // Clickable views with a field are found uncast, then cast, so the same view can also be kept
    // for unbind. The description names both the field and the method in failure messages.
    view = Utils.findRequiredView(source, R.id.linear_tell, "field 'linearTell' and method 'onViewClicked'");
    target.linearTell = Utils.castView(view, R.id.linear_tell, "field 'linearTell'", LinearLayout.class);
    linearTellView = view;
    // Every listener forwards the tapped view itself, which is all onViewClicked gets to tell the
    // items apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_advice, "field 'linearAdvice' and method 'onViewClicked'");
    target.linearAdvice = Utils.castView(view, R.id.linear_advice, "field 'linearAdvice'", LinearLayout.class);
    linearAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field keeps the name img_signin as the fragment declares it, while the release reference
    // is imgSigninView.
    view = Utils.findRequiredView(source, R.id.img_signin, "field 'img_signin' and method 'onViewClicked'");
    target.img_signin = Utils.castView(view, R.id.img_signin, "field 'img_signin'", ImageView.class);
    imgSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgHead and textUsername both call the same handler; any difference in outcome rests on the
    // view the handler receives.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_username, "field 'textUsername' and method 'onViewClicked'");
    target.textUsername = Utils.castView(view, R.id.text_username, "field 'textUsername'", TextView.class);
    textUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgIconVip, like linearTop, is bound without a listener, so taps on it are not routed
    // anywhere.
    target.imgIconVip = Utils.findRequiredViewAsType(source, R.id.img_icon_vip, "field 'imgIconVip'", ImageView.class);
    // From linear_history through linear_account the same find, cast, keep, listen order repeats.
    // A layout missing any of these ids stops binding there with an exception, leaving later
    // fields unset.
    view = Utils.findRequiredView(source, R.id.linear_history, "field 'linearHistory' and method 'onViewClicked'");
    target.linearHistory = Utils.castView(view, R.id.linear_history, "field 'linearHistory'", LinearLayout.class);
    linearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_xinde, "field 'linearXinde' and method 'onViewClicked'");
    target.linearXinde = Utils.castView(view, R.id.linear_xinde, "field 'linearXinde'", LinearLayout.class);
    linearXindeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_point, "field 'linearPoint' and method 'onViewClicked'");
    target.linearPoint = Utils.castView(view, R.id.linear_point, "field 'linearPoint'", LinearLayout.class);
    linearPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_shoucang, "field 'linearShoucang' and method 'onViewClicked'");
    target.linearShoucang = Utils.castView(view, R.id.linear_shoucang, "field 'linearShoucang'", LinearLayout.class);
    linearShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_download, "field 'linearDownload' and method 'onViewClicked'");
    target.linearDownload = Utils.castView(view, R.id.linear_download, "field 'linearDownload'", LinearLayout.class);
    linearDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_invite, "field 'linearInvite' and method 'onViewClicked'");
    target.linearInvite = Utils.castView(view, R.id.linear_invite, "field 'linearInvite'", LinearLayout.class);
    linearInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linear_invite2 is separate from linear_invite, with its own field and release reference,
    // though both reach the same handler.
    view = Utils.findRequiredView(source, R.id.linear_invite2, "field 'linearInvite2' and method 'onViewClicked'");
    target.linearInvite2 = Utils.castView(view, R.id.linear_invite2, "field 'linearInvite2'", LinearLayout.class);
    linearInvite2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_inviterecord, "field 'linearInviterecord' and method 'onViewClicked'");
    target.linearInviterecord = Utils.castView(view, R.id.linear_inviterecord, "field 'linearInviterecord'", LinearLayout.class);
    linearInviterecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_account, "field 'linearAccount' and method 'onViewClicked'");
    target.linearAccount = Utils.castView(view, R.id.linear_account, "field 'linearAccount'", LinearLayout.class);
    linearAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three VIP labels are display only and get no listener.
    target.text_vip = Utils.findRequiredViewAsType(source, R.id.text_vip, "field 'text_vip'", TextView.class);
    target.text_vip2 = Utils.findRequiredViewAsType(source, R.id.text_vip2, "field 'text_vip2'", TextView.class);
    target.text_vip3 = Utils.findRequiredViewAsType(source, R.id.text_vip3, "field 'text_vip3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_help, "field 'linearHelp' and method 'onViewClicked'");
    target.linearHelp = Utils.castView(view, R.id.linear_help, "field 'linearHelp'", LinearLayout.class);
    linearHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id linear_e_card maps to the field linearecard but to the reference linearECardView. Any
    // rename has to keep all three in step.
    view = Utils.findRequiredView(source, R.id.linear_e_card, "field 'linearecard' and method 'onViewClicked'");
    target.linearecard = Utils.castView(view, R.id.linear_e_card, "field 'linearecard'", LinearLayout.class);
    linearECardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card-number label is display only.
    target.textECardnum = Utils.findRequiredViewAsType(source, R.id.text_e_cardnum, "field 'textECardnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_vip_data, "field 'linearVipData' and method 'onViewClicked'");
    target.linearVipData = Utils.castView(view, R.id.linear_vip_data, "field 'linearVipData'", LinearLayout.class);
    linearVipDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textVipservice is display only, unlike the linearVipData row above it.
    target.textVipservice = Utils.findRequiredViewAsType(source, R.id.text_vipservice, "field 'textVipservice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_stardy_achievement, "field 'linearStardyAchievement' and method 'onViewClicked'");
    target.linearStardyAchievement = Utils.castView(view, R.id.linear_stardy_achievement, "field 'linearStardyAchievement'", LinearLayout.class);
    linearStardyAchievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_sport, "field 'linearSport' and method 'onViewClicked'");
    target.linearSport = Utils.castView(view, R.id.linear_sport, "field 'linearSport'", LinearLayout.class);
    linearSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field keeps the id's underscores as linear_excellent_course.
    view = Utils.findRequiredView(source, R.id.linear_excellent_course, "field 'linear_excellent_course' and method 'onViewClicked'");
    target.linear_excellent_course = Utils.castView(view, R.id.linear_excellent_course, "field 'linear_excellent_course'", LinearLayout.class);
    linearExcellentCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, so a missing govip id is reported against
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.govip, "method 'onViewClicked'");
    govipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jihuo is the last lookup and, like govip, only gets a listener.
    view = Utils.findRequiredView(source, R.id.jihuo, "method 'onViewClicked'");
    jihuoView = view;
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
    // A second unbind throws instead of acting on a spent binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the release steps below work through the local copy.
    this.target = null;

    // Nulls all 28 fragment fields set in the constructor, so fragment code touching them after
    // onDestroyView sees null.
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

    // Each of the 23 clickable views loses its listener, so the view no longer keeps the fragment
    // reachable, and then the reference itself is dropped.
    linearTellView.setOnClickListener(null);
    linearTellView = null;
    linearAdviceView.setOnClickListener(null);
    linearAdviceView = null;
    imgSigninView.setOnClickListener(null);
    imgSigninView = null;
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    textUsernameView.setOnClickListener(null);
    textUsernameView = null;
    linearHistoryView.setOnClickListener(null);
    linearHistoryView = null;
    linearXindeView.setOnClickListener(null);
    linearXindeView = null;
    linearPointView.setOnClickListener(null);
    linearPointView = null;
    linearShoucangView.setOnClickListener(null);
    linearShoucangView = null;
    linearDownloadView.setOnClickListener(null);
    linearDownloadView = null;
    linearInviteView.setOnClickListener(null);
    linearInviteView = null;
    linearInvite2View.setOnClickListener(null);
    linearInvite2View = null;
    linearInviterecordView.setOnClickListener(null);
    linearInviterecordView = null;
    linearAccountView.setOnClickListener(null);
    linearAccountView = null;
    linearHelpView.setOnClickListener(null);
    linearHelpView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    linearECardView.setOnClickListener(null);
    linearECardView = null;
    linearVipDataView.setOnClickListener(null);
    linearVipDataView = null;
    linearStardyAchievementView.setOnClickListener(null);
    linearStardyAchievementView = null;
    linearSportView.setOnClickListener(null);
    linearSportView = null;
    linearExcellentCourseView.setOnClickListener(null);
    linearExcellentCourseView = null;
    // govip and jihuo are released only here, since they have no fragment field to null above.
    govipView.setOnClickListener(null);
    govipView = null;
    jihuoView.setOnClickListener(null);
    jihuoView = null;
  }
}
