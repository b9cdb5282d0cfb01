/*
 * Shows a searchable, paged list of sport book courses and starts audio playback when one is
 * tapped. The query is kept in name as it is typed. Submitting it, or pressing the search label,
 * loads results through getData. The refresh layout's refresh and load-more listeners reset or
 * advance pager before calling getData again. A tap checks login, the course's is_audition flag
 * and the stored isAcitve value, sometimes through a login-days request, before PlayClick builds
 * an AudioMessage, stores it on the Application and posts a play or resume EventMessage on
 * EventBus.
 */
package com.tz.tiziread.Ui.Fragment.SportBookList;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_SportAllBookList_Adapter;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.FindUserLoginDaysBean;
import com.tz.tiziread.Bean.SportBooksListBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseActivity3;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.OpenVipDialog_DialogFragment;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SportSearchBookListActivity extends BaseActivity3 {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.searchview)
    SearchView mSearchView;
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    SmartRefreshLayout smartrefresh;


    /**
     * One-based page index sent to queryBookLists with a fixed page size of 10; refresh resets it
     * to 1, load-more adds one, and onSuccess treats 1 as replacing the list rather than appending
     * to it.
     */
    private int pager = 1;
    /**
     * Updated on every keystroke by onQueryTextChange; it starts empty, so pressing the search
     * label before typing only clears the list and shows the toast.
     */
    private String name = "";
    /**
     * Handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<SportBooksListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    Recycler_SportAllBookList_Adapter adapter;
    Application application;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sportsearchboolist;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, linearTop);
        openVipDialog_dialogFragment = new OpenVipDialog_DialogFragment();
        application = (Application) getApplication();
        // The refresh layout must be found before getData can run, and the adapter built in
        // setRecycler must exist before the search listeners clear it on empty input.
        setSmartRefush();
        setRecycler();
        initSearch();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // SportSearchBookListActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.img_back, R.id.text_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_search:
                if (!TextUtils.isEmpty(name)){
                    // autoRefresh fires the refresh listener, which resets pager to 1 before
                    // getData, so this path always starts from the first page.
                    smartrefresh.autoRefresh();
                }else {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                    ToastUtil.show(getApplicationContext(),"搜索内容不能为空");
                }

                break;
        }
    }


    OpenVipDialog_DialogFragment openVipDialog_dialogFragment;

    private void setRecycler() {
        // Hidden until getData first runs, so the empty view set below is not shown before any
        // search.
        recycler.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        adapter = new Recycler_SportAllBookList_Adapter(R.layout.item_sportallbooklist, listBeans);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        recycler.setAdapter(adapter);
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // When isFastClick() returns true the tap is ignored.
            if (AppUtils.isFastClick()) {
                return;
            }

            // When UseridIsEmpty() returns false the login screen opens and nothing plays.
            if (!UseridIsEmpty()) {
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
            } else {

                //基础课程
                if (listBeans.get(position).getIs_audition() != null && !TextUtils.isEmpty(listBeans.get(position).getIs_audition())) {
                    // Items whose is_audition is null or empty fall through both branches and do
                    // nothing.
                    if (listBeans.get(position).getIs_audition().equals("1")) {//付费课程

                        // A stored isAcitve of "1" plays at once; any other value defers to
                        // getLoginDays, which may show the VIP dialog instead.
                        if (SPUtils.getData(this, Constants.isAcitve).equals("1")) {
                            PlayClick(listBeans.get(position));
                        } else {
                            getLoginDays(listBeans.get(position));
                        }

                    } else {
                        PlayClick(listBeans.get(position));
                    }
                }

            }


        });
    }


    /**
     * Builds a fresh AudioMessage from the tapped item, then picks one of three cases: the same
     * course the Application already holds, a different course, or none held yet. In each case the
     * new message replaces the Application's and a resume or play event is posted; play events are
     * sent only when the voice URL is non-empty.
     */
    private void PlayClick(SportBooksListBean.DataBean.ListBean datalist_beanX) {
        int playstatus = application.getPlayStatus();
        AudioMessage audioMessage = new AudioMessage();
        AudioMessage.AudioInfo audio_info = new AudioMessage.AudioInfo();
        audio_info.setAudiourl(datalist_beanX.getVoice_url());
        audio_info.setAudioname(datalist_beanX.getCourse_name());
        audio_info.setImgurl(datalist_beanX.getImage_rul());
        audio_info.setUUID(datalist_beanX.getCourse_uuid());
        audioMessage.setAudioInfo(audio_info);

        //判断是否在播放
        if (application.getAudioMessage() != null) {//播放内容不为空

            if (application.getAudioMessage().getAudioInfo() != null) { //播放的课程不为空
                if (application.getAudioMessage().getAudioInfo().getUUID().equals(datalist_beanX.getCourse_uuid())) {//点击列表的会程与原有播放的课程一致

                    application.setAudioMessage(audioMessage);
                    // With a playstatus of 4 the track is resumed without setting progress; any
                    // other status plays it from the item's saved time.
                    if (playstatus == PlayClassMediaService.paused) {//在播放或暂停中

                        //恢复播放
                        EventMessage eventMessage = new EventMessage("com.tiziread.resume.music", audioMessage);
                        EventBus.getDefault().post(eventMessage);
                    } else {

                        if (!TextUtils.isEmpty(audio_info.getAudiourl())) {
                            if (!TextUtils.isEmpty(datalist_beanX.getTime())) {
                                // time is parsed as an integer and multiplied by 1000, e.g. "90"
                                // becomes 90000; Long.parseLong throws NumberFormatException for a
                                // non-numeric value.
                                audioMessage.setPlayProgress(Long.parseLong(datalist_beanX.getTime()) * 1000);
                            }
                            application.setAudioMessage(audioMessage);
                            //播放音频
                            EventMessage eventMessage = new EventMessage("com.tiziread.play.music", audioMessage);
                            EventBus.getDefault().post(eventMessage);
                        }
                    }

                } else {//点击列表的会程与原有播放的课程不一致
                    if (!TextUtils.isEmpty(audio_info.getAudiourl())) {
                        // Before switching courses a relation request is sent: addRelation when
                        // application.isISEC() is false, otherwise addExcellentCourseRelation with
                        // a lesson number.
                        if (!application.isISEC()) {
                            addRelation(application.getAudioMessage().getAudioInfo().getUUID(), application.getAudioMessage().getPlayProgress() / 1000 + "", application.getAudioMessage().getAudioInfo().getAudiostate());
                        } else {
                            int waitt = (int) application.getAudioMessage().getPlayBufferProgress();
                            // Integer division truncates, e.g. a buffer progress of 350 gives
                            // lesson number 3.
                            int wait = waitt / 100;
                            int LessionNum1 = wait;
                            addExcellentCourseRelation(application.getAudioMessage().getAudioInfo().getUUID(), application.getAudioMessage().getAudioInfo().getCourseid(), LessionNum1 + "");
                        }

                        if (!TextUtils.isEmpty(datalist_beanX.getTime())) {
                            audioMessage.setPlayProgress(Long.parseLong(datalist_beanX.getTime()) * 1000);
                        }
                        application.setAudioMessage(audioMessage);
                        //播放音频
                        EventMessage eventMessage = new EventMessage("com.tiziread.play.music", audioMessage);
                        EventBus.getDefault().post(eventMessage);
                    }
                }
            }
        } else {//如果当前未播放任何课程
            // addnum runs only in this branch, when the Application holds no AudioMessage.
            addnum(datalist_beanX.getCourse_uuid());
            if (playstatus == PlayClassMediaService.paused) {
                application.setAudioMessage(audioMessage);
                //恢复播放
                EventMessage eventMessage = new EventMessage("com.tiziread.resume.music", audioMessage);
                EventBus.getDefault().post(eventMessage);
            } else {

                if (!TextUtils.isEmpty(audio_info.getAudiourl())) {
                    if (!TextUtils.isEmpty(datalist_beanX.getTime())) {
                        audioMessage.setPlayProgress(Long.parseLong(datalist_beanX.getTime()) * 1000);
                    }
                    application.setAudioMessage(audioMessage);
                    //播放音频
                    EventMessage eventMessage = new EventMessage("com.tiziread.play.music", audioMessage);
                    EventBus.getDefault().post(eventMessage);
                }
            }
        }

    }


    /**
     * 设置刷新样式
     */
    private void setSmartRefush() {
        smartrefresh = findViewById(R.id.smartrefresh);
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        // Load-more moves to the next page and appends; the refresh listener below goes back to
        // page 1 and replaces the list.
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getData();
        });
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getData();
        });
    }


    /**
     * ----------------------------------- 搜索控件 --------------------------------------
     */

    private void initSearch() {
        // search_src_text is the id of the AppCompat SearchView's own text field, so its size can
        // be set directly.
        int searchImgId = R.id.search_src_text; // SearchView 内部输入框的 ID
        TextView textView = mSearchView.findViewById(searchImgId);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);


        //设置具体背景和颜色(这样的方式不唯一，也可以直接在layout中设置。)
        View plateView = mSearchView.findViewById(R.id.search_plate);
        View planeView1 = mSearchView.findViewById(R.id.submit_area);
        // Clearing both backgrounds removes the default backgrounds of the query plate and the
        // submit area.
        plateView.setBackgroundColor(Color.TRANSPARENT);
        planeView1.setBackgroundColor(Color.TRANSPARENT);

        mSearchView.setIconifiedByDefault(false);//设置surchview的图标是否是放到输入框中的(true默认，false到输入框外侧)
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);  //-这都就是设置右下角的文本是搜索，默认是搜索，还可是其他的什么"设置"
        mSearchView.setQueryHint("搜索你感兴趣的书");
        // The built-in submit button is off; searches run through the keyboard action or the
        // separate text_search label.
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            //点击搜索按钮时出发的事件
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!TextUtils.isEmpty(query)) {
                    name = query;
                    pager = 1;
                    getData();
                } else {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                    ToastUtil.show(getApplicationContext(), "搜索内容不能为空");
                }

                LogUtils.d(query);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Storing every change lets the search label search the latest text without a
                // submit.
                name = newText;
                return false;
            }
        });
    }


    private void getData() {
        recycler.setVisibility(View.VISIBLE);
        String audition = "";
        // audition is "0" when the stored isAcitve is "1" and "1" for any other value.
        if (SPUtils.getData(this, Constants.isAcitve).equals("1")) {
            audition = "0";
        } else {
            audition = "1";
        }
        // Requests page pager with 10 items for the current query and the stored user id.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryBookLists(name, pager, 10, SPUtils.getData(this, Constants.USERID), audition), new Callback<SportBooksListBean>() {

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // Both finish calls stop whichever indicator is running, since the failed request
                // may have been a refresh or a load-more.
                if (pager > 1) {
                    pager--;
                }
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(SportBooksListBean o) {
                LogUtils.d(new Gson().toJson(o));

                if (o.getCode() == 200) {

                    // Page 1 replaces the list and ends the refresh animation; later pages append
                    // and end the load-more animation.
                    if (pager == 1) {
                        listBeans.clear();
                        smartrefresh.finishRefresh();
                    } else {
                        smartrefresh.finishLoadMore();
                    }
                    listBeans.addAll(o.getData().getList());
                    adapter.notifyDataSetChanged();

                } else {
                    // A code other than 200 leaves the list untouched and shows the server's
                    // message.
                    if (pager > 1) {
                        pager--;
                    }
                    smartrefresh.finishRefresh();
                    smartrefresh.finishLoadMore();
                    ToastUtil.show(SportSearchBookListActivity.this, o.getMsg());
                }

            }
        });


    }


    private void addnum(String course_uuid) {
        // The count request is sent only when isInteger_32 returns false for the uuid; its reply
        // is only logged.
        if (!AppUtils.isInteger_32(course_uuid)) {
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").addNum(course_uuid), new Callback<TextBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(TextBean o) {
                    LogUtils.d(new Gson().toJson(o));
                }
            });
        }
    }


    /**
     * 用户登录天数发送改变
     */
    private void getLoginDays(SportBooksListBean.DataBean.ListBean listBean) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").findUserLoginDay(SPUtils.getData(this, Constants.USERID)), new Callback<FindUserLoginDaysBean>() {

            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(FindUserLoginDaysBean o) {
                LogUtils.d(new Gson().toJson(o));
                // More than 7 login days shows the VIP dialog instead of playing, e.g. 8 shows it
                // and 7 plays; on error it is only logged and nothing plays.
                if (o.getData() > 7) {
                    openVipDialog_dialogFragment.show(getSupportFragmentManager(), "dismiss");
                } else {
                    PlayClick(listBean);
                }

            }
        });
    }

}
