/*
 * Renders the signed-in user's profile page and routes taps from it to other screens. On every
 * resume it reads the stored user id. With an id, it sends two independent requests:
 * getUserMessage fills the header, VIP icon and service-card rows, and getVipMessage fills the VIP
 * banner texts. Without an id, it resets the page to a logged-out look. The tap handler either
 * opens a feature page or LoginActivity, depending on UseridIsEmpty(). Codes entered in the
 * activation dialog go to JoinVip, which refreshes the banner on success, and ServiceId carries
 * the service id from getUserMessage into the e-card and VIP-data pages.
 */
package com.tz.tiziread.Ui.Fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.UserMessage;
import com.tz.tiziread.Bean.UserMessageBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentCourseMyCourseActivity;
import com.tz.tiziread.Ui.Activity.Home.VipActivity;
import com.tz.tiziread.Ui.Activity.Sport.SportActivity;
import com.tz.tiziread.Ui.Activity.User.CallUsActivity;
import com.tz.tiziread.Ui.Activity.User.DownLoadActivity;
import com.tz.tiziread.Ui.Activity.User.E_Card_Activity;
import com.tz.tiziread.Ui.Activity.User.HelpActivity;
import com.tz.tiziread.Ui.Activity.User.HistoryListActivity;
import com.tz.tiziread.Ui.Activity.User.InviteFriendActivity;
import com.tz.tiziread.Ui.Activity.User.InviteRecordActivity;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Activity.User.MineXindeActivity;
import com.tz.tiziread.Ui.Activity.User.MyAccountActivity;
import com.tz.tiziread.Ui.Activity.User.PointActivity2;
import com.tz.tiziread.Ui.Activity.User.SettingActivity;
import com.tz.tiziread.Ui.Activity.User.ShouCangActivity;
import com.tz.tiziread.Ui.Activity.User.SigninActivity;
import com.tz.tiziread.Ui.Activity.User.StudyAchievementActivity;
import com.tz.tiziread.Ui.Activity.User.SuggestTionActivity;
import com.tz.tiziread.Ui.Activity.User.UserSeetingActivity;
import com.tz.tiziread.Ui.Activity.User.VipDataActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.View.JiHuoDialog_DialogFragment;
import com.tz.tiziread.app.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * 我的页面
 */
public class MineFragment extends BaseFragment {
    /**
     * Views bound by ButterKnife to ids in fragment_mine; linearTop is also used by initView to
     * place the title bar under the status bar.
     */
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.linear_tell)
    LinearLayout linearTell;
    @BindView(R.id.linear_advice)
    LinearLayout linearAdvice;
    @BindView(R.id.img_signin)
    ImageView img_signin;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.text_username)
    TextView textUsername;
    @BindView(R.id.img_icon_vip)
    ImageView imgIconVip;
    @BindView(R.id.linear_history)
    LinearLayout linearHistory;
    @BindView(R.id.linear_xinde)
    LinearLayout linearXinde;
    @BindView(R.id.linear_point)
    LinearLayout linearPoint;
    @BindView(R.id.linear_shoucang)
    LinearLayout linearShoucang;
    @BindView(R.id.linear_download)
    LinearLayout linearDownload;
    @BindView(R.id.linear_invite)
    LinearLayout linearInvite;
    @BindView(R.id.linear_invite2)
    LinearLayout linearInvite2;
    @BindView(R.id.linear_inviterecord)
    LinearLayout linearInviterecord;
    @BindView(R.id.linear_account)
    LinearLayout linearAccount;
    @BindView(R.id.text_vip)
    TextView text_vip;
    @BindView(R.id.text_vip2)
    TextView text_vip2;
    @BindView(R.id.text_vip3)
    TextView text_vip3;
    @BindView(R.id.linear_help)
    LinearLayout linearHelp;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.linear_e_card)
    LinearLayout linearecard;
    @BindView(R.id.text_e_cardnum)
    TextView textECardnum;
    @BindView(R.id.linear_vip_data)
    LinearLayout linearVipData;
    @BindView(R.id.text_vipservice)
    TextView textVipservice;
    @BindView(R.id.linear_stardy_achievement)
    LinearLayout linearStardyAchievement;
    @BindView(R.id.linear_sport)
    LinearLayout linearSport;
    @BindView(R.id.linear_excellent_course)
    LinearLayout linear_excellent_course;
    /**
     * Stays -1 until getUserMessage sees a service record whose status is not "1"; it is then sent
     * as the SERVICEID extra to E_Card_Activity and VipDataActivity.
     */
    private int ServiceId = -1;
    /**
     * Created once in initView and reused for every activation tap; JoinVip dismisses it only
     * after a 200 response.
     */
    JiHuoDialog_DialogFragment jiHuoDialog_dialogFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected void initView() {
        super.initView();
        // Pads linearTop for the status bar, then sets dark status-bar text and a black navigation
        // bar.
        ImmersionBar.setTitleBar(mActivity, linearTop);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.black)  //导航栏颜色
                .init();
        //激活弹框
        jiHuoDialog_dialogFragment = new JiHuoDialog_DialogFragment();
        // The dialog hands back the activation code string, which is forwarded unchanged to
        // JoinVip.
        jiHuoDialog_dialogFragment.setListener(new JiHuoDialog_DialogFragment.DialogListener() {
            @Override
            public void onComplete(String shijianBean) {
                JoinVip(shijianBean);//激活会员
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means coming back from login, settings or VIP pages shows the current
        // account state.
        showData();
    }

    public void showData() {
        // Both requests run in parallel with no fixed reply order. They only both write the banner
        // texts in disjoint cases: findUserLoginDay when isAcitve is not 1, setView when it is 1.
        try {
            if (!TextUtils.isEmpty(SPUtils.getData(mActivity, Constants.USERID))) {
                getUserMessage();//获取用户信息
                getVipMessage();//获取vip信息
            } else {
                // The logged-out reset runs only with a network connection; offline, a toast is
                // shown and the views keep whatever they showed before.
                if (AppUtils.isNetworkConnected(requireActivity())) {//网络可用
                    textUsername.setText("登录/注册");
                    textVipservice.setVisibility(View.GONE);
                    imgIconVip.setVisibility(View.GONE);
                    linearecard.setVisibility(View.GONE);
                    linearVipData.setVisibility(View.GONE);
                    GlideUtils.loadRound(mActivity, R.mipmap.img_head, imgHead);
                    imgIconVip.setVisibility(View.GONE);
                    //账户vip
                    text_vip.setText("开通梯子约读");
                    text_vip2.setText("听原创作者讲好书");
                    text_vip3.setText("立即开通");
                } else {
                    ToastUtil.show(requireActivity(), "网络异常，请检查网络");
                }
            }
        } catch (Exception e) {
            // Any exception raised while choosing or applying the state is logged and dropped, so
            // the page stays as it was.
            LogUtils.d(e.getMessage().toString());
        }
    }

    private void getUserMessage() {
        // Requests the profile for the stored USERID; the fields below are read only when the
        // reply code is 200, and errors are just logged.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.service.example:8080").getUserMsg(SPUtils.getData(mActivity, Constants.USERID)), new Callback<UserMessageBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(UserMessageBean t) {
                LogUtils.d(new Gson().toJson(t));
                if (t.getCode() == 200) {
                    //判断有没有老会员，如果有老会员判断老会员有没过期
                    if (t.getData().getReadingUser().getIsAcitve() == 1) {
                        // Total months of membership, with a quarter counted as 3 months; for
                        // example months=2 and quarters=1 give 5.
                        int All_Month = t.getData().getReadingUser().getMonths() + (t.getData().getReadingUser().getQuarters() * 3);
                        //对比时间，判断VIP是否有效
                        if (DateUtils.beforeCalendar(DateUtils.getNow(), DateUtils.getAfterMonth(DateUtils.rollYear(DateUtils.strToDate2(t.getData().getReadingUser().getAcitveTime()), t.getData().getReadingUser().getYears()), All_Month))) {
                            SPUtils.setData(mActivity, Constants.isAcitve, t.getData().getReadingUser().getIsAcitve() + "");
                            imgIconVip.setVisibility(View.VISIBLE);

                        } else {//会员过期
                            InvalidMember(t.getData().getReadingUser().getPhone());
                        }
                    } else {
                        // Accounts whose isAcitve is not 1 get the seven-day trial check based on
                        // their creation time.
                        findUserLoginDay(t.getData().getReadingUser().getCreateTime());
                    }

                    // A missing agency id is stored as "0", so readers of AgencyinfoId always find
                    // a value.
                    if (t.getData().getReadingUser().getAgencyinfoId() != null) {
                        SPUtils.setData(mActivity, Constants.AgencyinfoId, t.getData().getReadingUser().getAgencyinfoId() + "");
                    } else {
                        SPUtils.setData(mActivity, Constants.AgencyinfoId, "0");
                    }

                    String phone = "";
                    if (t.getData().getServiceBaseinfo() != null) {//有服务
                        // Status "1" hides the three service rows; any other status shows them and
                        // records the service id for the tap handler.
                        if (t.getData().getServiceBaseinfo().getStatus().equals("1")) {//过期
                            linearecard.setVisibility(View.GONE);
                            linearVipData.setVisibility(View.GONE);
                            textVipservice.setVisibility(View.GONE);
                        } else {//没过期
                            linearecard.setVisibility(View.VISIBLE);
                            linearVipData.setVisibility(View.VISIBLE);
                            textVipservice.setVisibility(View.VISIBLE);
                            ServiceId = t.getData().getServiceBaseinfo().getId();//服务ID
                            if (t.getData().getServiceStock() != null) {//库存不为空
                                // A positive stock shows its count, zero or negative shows "0";
                                // with no stock record the previous text is kept.
                                if (t.getData().getServiceStock().getEcardStock() > 0) {
                                    textECardnum.setText(t.getData().getServiceStock().getEcardStock() + "");
                                } else {
                                    textECardnum.setText("0");
                                }
                            }
                        }
                    } else {//没有服务
                        linearecard.setVisibility(View.GONE);
                        linearVipData.setVisibility(View.GONE);
                        textVipservice.setVisibility(View.GONE);
                    }
                    phone = t.getData().getReadingUser().getPhone();
                    // Stores the excellent-course flag under JINPINKE as a boolean.
                    SPUtils.setBooleanData(mActivity, Constants.JINPINKE, t.getData().getReadingUser().isExcellen());//金品课
                    if (!TextUtils.isEmpty(t.getData().getReadingUser().getNickName())) {
                        textUsername.setText(t.getData().getReadingUser().getNickName());
                    } else {
                        // Masks the middle of the phone number, e.g. "12345678901" becomes
                        // "123****8901"; needs at least 7 characters.
                        textUsername.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
                    }
                    if (!TextUtils.isEmpty(t.getData().getReadingUser().getUserImg())) {
                        String headImgUrl = t.getData().getReadingUser().getUserImg();
                        if (headImgUrl.startsWith("http://")) {
                            headImgUrl = headImgUrl.replace("http://", "https://");
                        }
                        GlideUtils.loadRound(mActivity, headImgUrl, imgHead);
                    } else {
                        GlideUtils.loadRound(mActivity, R.mipmap.img_head, imgHead);
                    }

                    // Copies sex, nickname and avatar URL into SPUtils under the SEX, NICKNAME and
                    // HEADIOCN keys.
                    SPUtils.setData(requireActivity(), Constants.SEX, t.getData().getReadingUser().getSex());
                    SPUtils.setData(requireActivity(), Constants.NICKNAME, t.getData().getReadingUser().getNickName());
                    SPUtils.setData(requireActivity(), Constants.HEADIOCN, t.getData().getReadingUser().getUserImg());
                }
            }
        });
    }

    //将过期会员设为失效
    private void InvalidMember(String phone) {
        // Reports the phone's membership as expired; only a 200 reply clears the stored isAcitve
        // flag to "0" and hides the VIP icon, while errors are only logged.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.service.example:8080").InvalidMember(phone), new Callback<DataBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(DataBean t) {
                LogUtils.d(new Gson().toJson(t));
                if (t.getCode() == 200) {
                    //会员过期
                    SPUtils.setData(mActivity, Constants.isAcitve, 0 + "");
                    imgIconVip.setVisibility(View.GONE);
                }
            }
        });
    }

    private void findUserLoginDay(String createTime) {
        // createTime must match "yyyy-MM-dd HH:mm:ss"; on a parse failure the stack trace is
        // printed and the banner keeps its previous texts.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        try {
            d1 = sdf.parse(createTime);
            LogUtils.d(String.valueOf(d1.getTime()));
            long longtime = System.currentTimeMillis() - d1.getTime();
            // Dividing as doubles keeps fractions: 36 hours since creation gives 1.5 days.
            double day = longtime / 24d / 3600d / 1000d;
            // Strictly more than 7 days shows the purchase prompt; 7.0 days or less, including
            // exactly 7, shows the trial texts and VIP icon.
            if (day > 7) {//非会员
                imgIconVip.setVisibility(View.GONE);
                text_vip.setText("开通梯子约读");
                text_vip2.setText("听原创作者讲好书");
                text_vip3.setText("立即开通");
            } else {
                imgIconVip.setVisibility(View.VISIBLE);
                text_vip.setText("梯子约读");
                //注册后7天到期
                text_vip2.setText(DateUtils.dateStr11(new Date(d1.getTime() + 604800000L)) + "到期");
                text_vip3.setText("查看权益");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_signin, R.id.img_head, R.id.linear_advice, R.id.linear_tell, R.id.linear_history, R.id.linear_xinde, R.id.linear_point, R.id.linear_shoucang,
            R.id.linear_download, R.id.linear_invite, R.id.linear_inviterecord, R.id.linear_account, R.id.govip, R.id.linear_help,
            R.id.text_username, R.id.img_setting, R.id.jihuo, R.id.linear_e_card, R.id.linear_vip_data, R.id.linear_stardy_achievement,
            R.id.linear_sport, R.id.linear_excellent_course, R.id.linear_invite2})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Taps rejected by AppUtils.isFastClick end here, before queryMechineState or any
        // navigation.
        if (AppUtils.isFastClick()) {
            return;
        }
        // Runs for every tap that passes the fast-click check, before the target is chosen.
        queryMechineState();
        switch (view.getId()) {
            case R.id.govip://开通会员
                // Same rule as most cases below: a true UseridIsEmpty() opens the feature page,
                // otherwise LoginActivity opens instead. Contact, advice, help, settings, e-card
                // and VIP-data open without this check.
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, VipActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.img_signin://签到
                if (UseridIsEmpty()) {//签到页面
                    intent.setClass(mActivity, SigninActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_tell://联系我们
                // Contact page opens regardless of login state.
                intent.setClass(mActivity, CallUsActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_advice://投诉建议
                intent.setClass(mActivity, SuggestTionActivity.class);
                startActivity(intent);
                break;
            case R.id.img_head://个人信息
            case R.id.text_username:
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, UserSeetingActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_history://历史记录
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, HistoryListActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_xinde://我的心得
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, MineXindeActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_point://积分
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, PointActivity2.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_shoucang://我的收藏
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, ShouCangActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_download://离线下载
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, DownLoadActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_account://我的账户
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, MyAccountActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_invite://邀请好友
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, InviteFriendActivity.class);
                    // The "from" extra tells InviteFriendActivity which entry was tapped: 1 here,
                    // 2 for linear_invite2.
                    intent.putExtra("from", 1);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_invite2://邀请好友（入口2）
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, InviteFriendActivity.class);
                    intent.putExtra("from", 2);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_inviterecord://邀请记录
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, InviteRecordActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_help://帮助
                intent.setClass(mActivity, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.img_setting://设置
                intent.setClass(mActivity, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.jihuo://激活会员
                if (UseridIsEmpty()) {
                    // The activation dialog is shown with the tag "dismiss"; only the
                    // LoginActivity branch below needs startActivity.
                    jiHuoDialog_dialogFragment.show(requireActivity().getSupportFragmentManager(), "dismiss");
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.linear_e_card://电子服务卡
                // Sends ServiceId and the shown e-card count as text. These rows are only visible
                // after getUserMessage has set ServiceId from an unexpired service.
                intent.putExtra("SERVICEID", ServiceId);
                intent.putExtra("e_card_num", textECardnum.getText().toString());
                intent.setClass(mActivity, E_Card_Activity.class);
                startActivity(intent);
                break;
            case R.id.linear_vip_data://会员权益
                intent.putExtra("SERVICEID", ServiceId);
                // VIP-data page receives the same ServiceId, or -1 if none was loaded.
                intent.setClass(mActivity, VipDataActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_stardy_achievement://学习成就
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, StudyAchievementActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_sport://运动
                if (UseridIsEmpty()) {
                    intent.setClass(mActivity, SportActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_excellent_course://精品课程
                if (UseridIsEmpty()) {
                    // Excellent-course page follows the same UseridIsEmpty() rule as the other
                    // gated entries.
                    intent.setClass(mActivity, ExcellentCourseMyCourseActivity.class);
                } else {
                    intent.setClass(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                break;

        }
    }

    //激活会员
    private void JoinVip(String huoma) {
        // Sends the stored Phone with the code. A 200 reply marks isAcitve "1", closes the
        // keyboard and dialog, and reloads the banner through getVipMessage. A 400 or 500 reply
        // shows a toast and leaves the dialog open; other codes do nothing and errors are only
        // logged.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.service.example:8080").joinVip2(SPUtils.getData(mActivity, Constants.Phone), huoma), new Callback<TextBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(TextBean t) {
                LogUtils.d(new Gson().toJson(t));
                if (t.getCode() == 200) {
                    //隐藏输入法
                    hideSoftKeyBoard();
                    SPUtils.setData(mActivity, Constants.isAcitve, "1");
                    ToastUtil.show(mActivity, "开通会员成功");

                    jiHuoDialog_dialogFragment.dismiss();
                    getVipMessage();
                } else if (t.getCode() == 400) {
                    //激活码失效
                    ToastUtil.show(mActivity, "激活码失效");
                } else if (t.getCode() == 500) {
                    //激活码错误
                    ToastUtil.show(mActivity, "激活码错误");
                }

            }
        });


    }

    public void hideSoftKeyBoard() {
        // Uses the focused view's window token; when nothing has focus or the service is missing,
        // the keyboard is left alone.
        View localView = mActivity.getCurrentFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localView != null && inputMethodManager != null) {

            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    private void getVipMessage() {
        // Loads membership data for the stored USERID and hands every successful reply to setView,
        // without checking its code first.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.service.example:8080").getVipMsg(SPUtils.getData(mActivity, Constants.USERID)), new Callback<UserMessage>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(UserMessage t) {
                LogUtils.d(new Gson().toJson(t));
                setView(t);
            }
        });
    }

    /**
     * Changes the banner only when isAcitve is 1; otherwise it leaves the texts set by showData or
     * findUserLoginDay.
     */
    private void setView(UserMessage t) {
        //判断有没有老会员，如果有老会员判断老会员有没过期
        if (t.getData().getReadingUser().getIsAcitve() == 1) {
            int All_Month = t.getData().getReadingUser().getMonths() + (t.getData().getReadingUser().getQuarters() * 3);
            //对比时间，判断VIP是否有效
            if (DateUtils.beforeCalendar(DateUtils.getNow(), DateUtils.getAfterMonth(DateUtils.rollYear(DateUtils.strToDate2(t.getData().getReadingUser().getAcitveTime()), t.getData().getReadingUser().getYears()), All_Month))) {
                //账户vip
                text_vip.setText("梯子约读");
                // Recomputes the same end point as the validity check above and shows it through
                // dateStr11 followed by "到期".
                text_vip2.setText(DateUtils.dateStr11(DateUtils.getAfterMonth(DateUtils.rollYear(DateUtils.strToDate2(t.getData().getReadingUser().getAcitveTime()), t.getData().getReadingUser().getYears()), All_Month)) + "到期");
                text_vip3.setText("查看权益");
            } else {
                //账户vip
                text_vip.setText("开通梯子约读");
                // An active flag with a past end point falls back to the purchase prompt, matching
                // the logged-out and post-trial texts.
                text_vip2.setText("听原创作者讲好书");
                text_vip3.setText("立即开通");
            }
        }
    }

}
