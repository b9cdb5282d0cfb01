/*
 * Runs a bargain-campaign screen in which a user either bargains down their own membership price
 * or helps a friend bargain down theirs. A one-second Timer checks the campaign window and posts
 * to mHandler; on the first tick inside the window the handler picks `page` ("0" own page, "1" a
 * friend's page) and loads the helper list and the page status. The status response is stored in
 * `State`, and that value decides which panels are shown and what the main image button does when
 * tapped. Server calls go through RetrofitUtils callbacks, and the success dialog reports back
 * through onComplete, which reloads both the list and the status.
 */
package com.tz.tiziread.Ui.Activity.MActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_818activity_Adapter;
import com.tz.tiziread.Bean.PageState818Bean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.UserMessage;
import com.tz.tiziread.Bean.mActivity818ListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.PublicStatics;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.CutSuccess818Dialog_DialogFragment;
import com.tz.tiziread.View.SharePopDialog;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the dialog's listener so that closing the bargain-success dialog refreshes the screen
 * through onComplete.
 */
public class mActivity_818 extends BaseActivity implements CutSuccess818Dialog_DialogFragment.DialogListener {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.text_nickname)
    TextView textNickname;
    @BindView(R.id.prgressbar)
    ProgressBar prgressbar;
    @BindView(R.id.text_cuttedmoney)
    TextView textCuttedmoney;
    @BindView(R.id.text_discuss)
    TextView textDiscuss;
    @BindView(R.id.linear_discuss)
    LinearLayout linearDiscuss;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.imgbtn)
    ImageView imgbtn;
    @BindView(R.id.text_nickname2)
    TextView textNickname2;
    @BindView(R.id.text_cuttedmoney2)
    TextView textCuttedmoney2;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.linear_do)
    LinearLayout linearDo;
    @BindView(R.id.img_check1)
    ImageView imgCheck1;
    @BindView(R.id.img_check2)
    ImageView imgCheck2;
    @BindView(R.id.linear_usermesage2)
    LinearLayout linearUsermesage2;
    @BindView(R.id.linear_1)
    LinearLayout linear1;
    @BindView(R.id.img_head2)
    ImageView imgHead2;
    @BindView(R.id.linear_usermesage)
    LinearLayout linearUsermesage;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * This is the same list instance the adapter was built with, so queryList fills it in place
     * and then notifies the adapter instead of replacing the reference.
     */
    private List<mActivity818ListBean.DataBean> list = new ArrayList<>();
    private Recycler_818activity_Adapter adapter;
    /**
     * The current user's id is appended to this base when the share dialog is opened in state 3.
     */
    private String mactivityUrl = "https://m.reading.example/bargain/index.html?userId=";
    private String mactivitytitle = "梯子约读818大砍价！！388元会员限时免费拿！！";
    private String mactivitycontent = "500位世界顶级金融专家，专业金融教育及咨询，认准梯子约读！！！";
    @BindView(R.id.linear_success)
    LinearLayout linearSuccess;
    @BindView(R.id.linear_end)
    LinearLayout linearEnd;
    @BindView(R.id.linear_money)
    LinearLayout linearMoney;
    CutSuccess818Dialog_DialogFragment cutSuccess818DialogDialogFragment;
    /**
     * Holds the "id" intent extra, which is the owner of the bargain being viewed; it can be empty
     * or null when the screen is opened without one.
     */
    private String bargain_userId = "";
    /**
     * "-1" until the first in-window timer tick; the handler sets "0" when the viewed id is the
     * logged-in user and "1" otherwise, and button taps in states 4 and 6 switch it to "0".
     */
    private String page = "-1";
    /**
     * Last status code from getPageState; onViewClicked switches on it, so a tap before any
     * response arrives matches no case.
     */
    private int State=-1;
    /**
     * Set to 0 by every successful addBargain response so that the next state-6 result skips the
     * "already cut" toast once, then is reset to -1.
     */
    private int cutState=-1;
    /**
     * Keeps message 0 from being posted more than once, so the list and status load only on the
     * first in-window tick and not every second.
     */
    private int isShow = -1;
    Timer timer;
    private Date date;
    private Calendar c;
    private long startTime;
    private long endTime;
    /**
     * Remaining seconds until endTime; the timer task decrements it once per tick instead of
     * reading the clock again.
     */
    private long midTime;

    /**
     * Passes the bargain owner's user id under the "id" extra, which initData reads back.
     */
    public static void StartActivity(Activity activity, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(activity, mActivity_818.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_818;
    }

    @Override
    protected void initData() {
        super.initData();
        // The countdown starts here, and the first network loads are triggered later by the
        // timer's handler message, not directly by this method.
        bargain_userId = getIntent().getStringExtra("id");
        time();
    }

    /**
     * 查询好友助力列表
     */
    private void queryList() {
        // On the user's own page, or when no owner id was given, the list is for the stored login
        // id; otherwise, including the initial "-1" with an owner id, it uses the id from the intent.
        String userId;
        if (page.equals("0") || TextUtils.isEmpty(bargain_userId)) {
            userId = SPUtils.getData(this, Constants.USERID);
        } else {
            userId = bargain_userId;
        }
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080").queryList(userId), new Callback<mActivity818ListBean>() {
            @Override
            public void onError(Throwable ex) {
                LogUtils.d(ex.getMessage());
            }

            @Override
            public void onSuccess(mActivity818ListBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // Only a 200 response replaces the list; on any other code or on error the
                // previously shown helpers stay.
                if (bean.getCode() == 200) {
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 查询助力页面状态
     */
    private void getPageState() {
        showProgressDialog();
        // Friend's page: the request carries both the viewer's id and the owner's id, and only
        // statuses 4, 5 and 6 are handled here.
        if (page.equals("1")) {
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080").pageStatus(SPUtils.getData(this, Constants.USERID), page, bargain_userId), new Callback<PageState818Bean>() {
                @Override
                public void onError(Throwable ex) {
                    dissmissProgressDialog();
                    LogUtils.d(ex.getMessage());
                }

                @Override
                public void onSuccess(PageState818Bean bean) {
                    dissmissProgressDialog();
                    LogUtils.d(new Gson().toJson(bean));
                    // Assumes getData() is present in every successful response; a status outside
                    // 4 to 6 only updates State and leaves the views as they were.
                    State=bean.getData().getStatus();
                    // Status 4: the owner's bargain is complete, so the progress bar is filled to
                    // 100 and the button leads to the viewer's own bargain.
                    if (State==4){
                        linearSuccess.setVisibility(View.GONE);
                        linearDo.setVisibility(View.VISIBLE);
                        prgressbar.setVisibility(View.VISIBLE);
                        linearMoney.setVisibility(View.GONE);
                        linearUsermesage2.setVisibility(View.VISIBLE);
                        // Mode 2 fills the second header (imgHead2, textNickname2) with the
                        // owner's profile.
                        getUserMessage(2,bargain_userId);
                        linearUsermesage.setVisibility(View.GONE);
                        textDiscuss.setVisibility(View.VISIBLE);
                        linearDiscuss.setVisibility(View.VISIBLE);
                        prgressbar.setProgress(100);
                        prgressbar.setMax(100);
                        imgbtn.setImageResource(R.mipmap.btn_818jinruwodekanjia);
                    }else if (State==5){
                        getUserMessage(1,bargain_userId);
                        linearUsermesage2.setVisibility(View.GONE);
                        linearUsermesage.setVisibility(View.VISIBLE);
                        textDiscuss.setVisibility(View.GONE);
                        linearDiscuss.setVisibility(View.GONE);
                        linearMoney.setVisibility(View.VISIBLE);
                        textCuttedmoney.setText(bean.getData().getPrice() + "元");
                        // The remaining price is 388 minus the amount already cut; for example, a
                        // cut of 100.5 shows 287.5 after formatting by PublicStatics.isDot.
                        textCuttedmoney2.setText(PublicStatics.isDot(388 - Double.parseDouble(bean.getData().getPrice())) + "元");
                        linearSuccess.setVisibility(View.GONE);
                        linearDo.setVisibility(View.VISIBLE);
                        imgbtn.setImageResource(R.mipmap.btn_818kanyidao);
                        prgressbar.setVisibility(View.VISIBLE);
                        // Dividing by 3.88 turns the cut amount into a percentage of 388; for
                        // example, 194 / 3.88 = 50, so the bar shows half.
                        prgressbar.setProgress(new Double(Double.parseDouble(bean.getData().getPrice()) / 3.88).intValue());
                        prgressbar.setMax(100);
                        if (cutState==-1){
                            addBargain();
                        }else {
                            cutState=-1;
                        }
                    }else if (State==6){
                        // The toast shows only when this status was not reached through this
                        // screen's own addBargain call, which sets cutState to 0 first.
                        if (cutState==-1){
                            ToastUtil.show(mActivity_818.this,"您已经砍过啦！！");
                        }else {
                            cutState=-1;
                        }
                        getUserMessage(1,bargain_userId);
                        linearUsermesage2.setVisibility(View.GONE);
                        linearUsermesage.setVisibility(View.VISIBLE);
                        textDiscuss.setVisibility(View.GONE);
                        linearDiscuss.setVisibility(View.GONE);
                        linearMoney.setVisibility(View.VISIBLE);
                        textCuttedmoney.setText(bean.getData().getPrice() + "元");
                        textCuttedmoney2.setText(PublicStatics.isDot(388 - Double.parseDouble(bean.getData().getPrice())) + "元");
                        linearSuccess.setVisibility(View.GONE);
                        linearDo.setVisibility(View.VISIBLE);
                        imgbtn.setImageResource(R.mipmap.btn_818jinruwodekanjia);
                        prgressbar.setVisibility(View.VISIBLE);
                        prgressbar.setProgress(new Double(Double.parseDouble(bean.getData().getPrice()) / 3.88).intValue());
                        prgressbar.setMax(100);
                    }
                }
            });
        } else {
            // Own page, or still "-1" when no owner id was given: the request sends the page value
            // and the logged-in id, and statuses 1, 2 and 3 are handled.
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080").pageStatus2(page, SPUtils.getData(this, Constants.USERID)), new Callback<PageState818Bean>() {
                @Override
                public void onError(Throwable ex) {
                    dissmissProgressDialog();
                    LogUtils.d(ex.getMessage());
                }

                @Override
                public void onSuccess(PageState818Bean bean) {
                    dissmissProgressDialog();
                    LogUtils.d(new Gson().toJson(bean));
                    State=bean.getData().getStatus();
                    // Status 1: no bargain exists yet, so the button starts one through addFree.
                    if (State==1){
                        linearUsermesage.setVisibility(View.GONE);
                        linearUsermesage2.setVisibility(View.GONE);
                        textDiscuss.setVisibility(View.VISIBLE);
                        linearDiscuss.setVisibility(View.VISIBLE);
                        linearSuccess.setVisibility(View.GONE);
                        linearMoney.setVisibility(View.GONE);
                        prgressbar.setVisibility(View.GONE);
                        linearDo.setVisibility(View.VISIBLE);
                        imgbtn.setImageResource(R.mipmap.btn_818free);
                    }else if (State==2){
                        linearSuccess.setVisibility(View.VISIBLE);
                        linearDo.setVisibility(View.GONE);
                    }else if (State==3){
                        linearUsermesage.setVisibility(View.GONE);
                        linearUsermesage2.setVisibility(View.GONE);
                        textDiscuss.setVisibility(View.VISIBLE);
                        linearDiscuss.setVisibility(View.VISIBLE);
                        linearMoney.setVisibility(View.VISIBLE);
                        textCuttedmoney.setText(bean.getData().getPrice() + "元");
                        textCuttedmoney2.setText(PublicStatics.isDot(388 - Double.parseDouble(bean.getData().getPrice())) + "元");
                        linearSuccess.setVisibility(View.GONE);
                        linearDo.setVisibility(View.VISIBLE);
                        imgbtn.setImageResource(R.mipmap.btn_818yaoqinghaoyou);
                        prgressbar.setVisibility(View.VISIBLE);
                        prgressbar.setProgress(new Double(Double.parseDouble(bean.getData().getPrice()) / 3.88).intValue());
                        prgressbar.setMax(100);
                    }

                }
            });
        }

    }

    /**
     * 参加助力
     */
    private void addBargain() {
        showProgressDialog();
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080").addBargain(SPUtils.getData(this, Constants.USERID), bargain_userId), new Callback<TextBean>() {
            @Override
            public void onError(Throwable ex) {
                dissmissProgressDialog();
                LogUtils.d(ex.getMessage());
            }

            @Override
            public void onSuccess(TextBean bean) {
                dissmissProgressDialog();
                LogUtils.d(new Gson().toJson(bean));
                // Set before the code is checked, so every response branch, including 300 and 400,
                // suppresses the next "already cut" toast.
                cutState=0;
                if (bean.getCode() == 200) {
                    // The returned text has its first four characters dropped before the unit is
                    // added, so it must be at least four characters long; mode 1 marks the dialog
                    // as a help cut.
                    cutSuccess818DialogDialogFragment=new CutSuccess818Dialog_DialogFragment().newInstance(bean.getData().substring(4)+"元",1);
                    cutSuccess818DialogDialogFragment.show(getSupportFragmentManager(),"dismiss");
                } else if (bean.getCode() == 300) {
                    // Codes 300 and 400 show no dialog, so the list and status are reloaded here
                    // instead of through onComplete.
                    queryList();
                    getPageState();
                    ToastUtil.show(mActivity_818.this, "砍价已完成");
                } else if (bean.getCode() == 400) {
                    queryList();
                    getPageState();
                    ToastUtil.show(mActivity_818.this, bean.getData());
                }
            }
        });
    }

    /**
     * 领取免费砍价
     */
    private void addFree(){
        showProgressDialog();
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080").addFree(SPUtils.getData(this, Constants.USERID)), new Callback<TextBean>() {
            @Override
            public void onError(Throwable ex) {
                dissmissProgressDialog();
                LogUtils.d(ex.getMessage());
            }

            @Override
            public void onSuccess(TextBean bean) {
                dissmissProgressDialog();
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    // Mode 0 marks the dialog as the start of the user's own bargain; closing it
                    // reloads the screen through onComplete.
                    cutSuccess818DialogDialogFragment=new CutSuccess818Dialog_DialogFragment().newInstance("砍价成功300元",0);
                    cutSuccess818DialogDialogFragment.show(getSupportFragmentManager(),"dismiss");
                }
            }
        });
    }
    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, linearTop);
        linearSuccess.setVisibility(View.GONE);
        linearDo.setVisibility(View.VISIBLE);
        setRecycler();
        // The first tab is checked before the listener is attached, so this initial selection does
        // not call queryList.
        radioGroup.check(R.id.radio1);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio1:
                    linear1.setVisibility(View.VISIBLE);
                    recycler.setVisibility(View.GONE);
                    imgCheck1.setVisibility(View.VISIBLE);
                    imgCheck2.setVisibility(View.INVISIBLE);
                    break;
                case R.id.radio2:
                    // The helper list is fetched again every time the second tab is selected.
                    queryList();
                    linear1.setVisibility(View.GONE);
                    recycler.setVisibility(View.VISIBLE);
                    imgCheck1.setVisibility(View.INVISIBLE);
                    imgCheck2.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        // The adapter shows the empty view from UIUtils while the shared list has no items.
        adapter = new Recycler_818activity_Adapter(R.layout.item_818list, list);
        adapter.setEmptyView(UIUtils.emptyView2(this));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    @OnClick({R.id.img_back, R.id.imgbtn})
    public void onViewClicked(View view) {
        // Taps that arrive too soon after the previous one, as judged by AppUtils.isFastClick, are
        // ignored.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.imgbtn:
                // When UseridIsEmpty() returns true the tap acts on the current State; otherwise
                // the login screen is opened.
                if (UseridIsEmpty()) {
                    switch (State){
                        case 6:
                            // States 6 and 4 move the viewer to their own page by setting page to
                            // "0" and reloading, which then routes getPageState through its
                            // own-page branch.
                            page = "0";
                            queryList();
                            getPageState();
                            break;
                        case 5:

                            break;
                        case 4:
                            page = "0";
                            queryList();
                            getPageState();
                            break;
                        case 3:
                            // Shares the campaign link with the logged-in user's id appended, so
                            // friends who open it reach this user's bargain.
                            new SharePopDialog(mactivitytitle,mactivityUrl + SPUtils.getData(this, Constants.USERID),mactivitycontent).showDialog(this);
                            break;
                        case 2:

                            break;
                        case 1:
                            addFree();
                            break;
                    }

                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onComplete() {
        // Called when the success dialog finishes, so a new cut or a newly started bargain is
        // reflected in both the list and the status panels.
        queryList();
        getPageState();
    }

    /**
     * id 1 fills the main header (imgHead, textNickname) and any other value fills the second
     * header; the profile is always fetched for the given UserId.
     */
    private void getUserMessage(int id,String UserId) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080").getVipMsg(UserId), new Callback<UserMessage>() {
            @Override
            public void onError(Throwable ex) {
                LogUtils.d(ex.getMessage());
            }

            @Override
            public void onSuccess(UserMessage data) {
                LogUtils.d(new Gson().toJson(data));
                if (data.getCode() == 200) {
                    if (id==1){
                        if (!TextUtils.isEmpty(data.getData().getReadingUser().getUserImg())) {
                            GlideUtils.loadRound(mActivity_818.this, data.getData().getReadingUser().getUserImg(), imgHead);
                        } else {
                            GlideUtils.loadRound(mActivity_818.this, R.mipmap.img_head, imgHead);
                        }
                        if (!TextUtils.isEmpty(data.getData().getReadingUser().getNickName())) {
                            textNickname.setText(data.getData().getReadingUser().getNickName());
                        } else {
                            // Without a nickname, a phone number longer than 10 characters is
                            // masked: the first three characters are kept, the next four are
                            // replaced by asterisks, and the rest from index 7 onward is kept;
                            // shorter numbers leave the text unchanged.
                            if (data.getData().getReadingUser().getPhone().length() > 10) {
                                textNickname.setText(data.getData().getReadingUser().getPhone().substring(0, 3) + "****" + data.getData().getReadingUser().getPhone().substring(7));
                            }
                        }
                    }else {
                        if (!TextUtils.isEmpty(data.getData().getReadingUser().getUserImg())) {
                            GlideUtils.loadRound(mActivity_818.this, data.getData().getReadingUser().getUserImg(), imgHead2);
                        } else {
                            GlideUtils.loadRound(mActivity_818.this, R.mipmap.img_head, imgHead2);
                        }
                        if (!TextUtils.isEmpty(data.getData().getReadingUser().getNickName())) {
                            textNickname2.setText(data.getData().getReadingUser().getNickName());
                        } else {
                            if (data.getData().getReadingUser().getPhone().length() > 10) {
                                textNickname2.setText(data.getData().getReadingUser().getPhone().substring(0, 3) + "****" + data.getData().getReadingUser().getPhone().substring(7));
                            }
                        }
                    }

                } else {
                    // Any non-200 code shows the server message and leaves the header views
                    // unchanged.
                    ToastUtil.show(mActivity_818.this, data.getMsg());
                }
            }
        });
    }

    //倒计时
    private void time() {
        //判断时间为零和活动结束时候自动执行
        c = Calendar.getInstance();
        // Only the date and time fields are set, so the milliseconds of the current moment are
        // kept in the end instant.
        c.set(Calendar.YEAR, 2020);
        c.set(Calendar.MONTH, Calendar.SEPTEMBER);
        c.set(Calendar.DATE, 18);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        date = new Date();

        startTime = date.getTime();
        endTime = c.getTimeInMillis();

        // Whole seconds between now and the end instant; it is negative if the end has already
        // passed.
        midTime = (endTime - startTime) / 1000;
        timer = new Timer();
        // Starts at once and then runs every 1000 ms on the Timer's background thread, which is
        // why view updates go through runOnUiThread or mHandler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The total is decremented first and then split; the names do not match the units,
                // because hour holds whole days, minute the hours within the day, second the
                // minutes and minisecond the seconds, in the same order as the label text.
                midTime--;
                // Worked example: midTime 90061 becomes 90060 after the decrement, giving 90060/60
                // = 1501, 1501/60 = 25, 25/24 = 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and
                // 90060 % 60 = 0 seconds.
                long hour = midTime / 60 / 60/24;
                long minute = midTime / 60/60 % 24;
                long second = midTime / 60%60;
                long minisecond = midTime % 60;

                // The window checks use the current clock through DateUtils, not midTime; before
                // the start, message 1 is sent on every tick and the timer keeps running.
                if (DateUtils.beforeCalendar(DateUtils.getNow(), DateUtils.strToDate3("2020-08-18 00:00:00"))) {
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                } else if (DateUtils.afterCalendar(DateUtils.getNow(), DateUtils.strToDate3("2020-09-18 00:00:00"))) {
                    Message message = new Message();
                    message.what = 2;
                    mHandler.sendMessage(message);
                } else {
                    // Inside the window, the countdown text is refreshed every tick, and the data
                    // load is requested at most once.
                    runOnUiThread(() -> textTime.setText("活动倒计时：" + hour + "天" + minute + "小时" + second + "分钟" + minisecond + "秒"));
                    // At exactly zero the countdown text is replaced by the deadline text, and no
                    // load is triggered on that tick.
                    if (hour == 0 && minute == 0 && second == 0 && minisecond == 0) {
                        runOnUiThread(() -> textTime.setText("活动截止时间：2020年9月18日 00:00"));
                    } else {
                        if (isShow == -1) {
                            isShow = 0;
                            Message message = new Message();
                            message.what = 0;
                            mHandler.sendMessage(message);
                        }
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Handles the timer's signals on the main thread: 0 chooses the page and starts the first
     * load, 1 shows the start-time text, and 2 switches to the ended panel.
     */
    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Both panels stay hidden until getPageState decides which one fits the
                    // returned status.
                    linearSuccess.setVisibility(View.GONE);
                    linearDo.setVisibility(View.GONE);
                    // With no owner id, page is left at "-1", so the first load uses the own-page
                    // status request and the login id for the list.
                    if (!TextUtils.isEmpty(bargain_userId)){
                        if (bargain_userId.equals(SPUtils.getData(mActivity_818.this,Constants.USERID))){
                            page = "0";
                        }else {
                            page = "1";
                        }
                    }
                    queryList();
                    getPageState();
                    break;
                case 1:
                    textTime.setText("活动开始时间：2020年8月18日 00:00");
                    break;
                case 2:
                    // Stops further ticks so the ended panel is not redrawn every second.
                    if (timer != null) {
                        timer.cancel();
                    }
                    textTime.setText("活动截止时间：2020年9月18日 00:00");
                    linearEnd.setVisibility(View.VISIBLE);
                    linearSuccess.setVisibility(View.GONE);
                    linearDo.setVisibility(View.GONE);
                    break;
            }
        }
    };
    @Override
    protected void onDestroy() {
        // Cancels the timer so its task stops posting to mHandler and calling runOnUiThread after
        // the activity is gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
