/*
 * Builds the home recommendation screen: a banner, new-book, hot-recommend, custom-pick,
 * audio-book and category lists, a tab grid, a live block and a promotional try-listening image,
 * each filled by its own network request. initView creates the layout managers and adapters over
 * the fragment's list fields, and the request callbacks refill those lists in place and then call
 * notifyDataSetChanged, so the adapters must exist before any response arrives. initData loads the
 * content sections once. Pull-to-refresh runs showData2, which reloads everything, while an
 * EventBus MESSAGE event runs showData, which reloads only the live block, the tab grid and the
 * promotional status. Clicks open detail or list activities, broadcast play commands, or post
 * EventBus messages for other subscribers.
 */
package com.tz.tiziread.Ui.Fragment.Home;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.ImageNetRecommendAdapter;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Base_Adapter;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Category_Adapter;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Coustom_Adapter;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Tab_Adapter;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_VoiceList_Adapter;
import com.tz.tiziread.Bean.BannerResultBean;
import com.tz.tiziread.Bean.CourseBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.FindUserLoginDaysBean;
import com.tz.tiziread.Bean.HomeRecommendBean;
import com.tz.tiziread.Bean.QueryUserLikeListBean;
import com.tz.tiziread.Bean.RecommendTypeListBean;
import com.tz.tiziread.Bean.TabBean;
import com.tz.tiziread.Bean.VoiceBookListBean;
import com.tz.tiziread.Bean.live.HomeLiveBean;
import com.tz.tiziread.Bean.live.LiveListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayMediaService;
import com.tz.tiziread.Ui.Activity.E_Book.E_BookRecommendActivity;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.ExcellentListActivity;
import com.tz.tiziread.Ui.Activity.Home.AllBooksActivity;
import com.tz.tiziread.Ui.Activity.Home.BankReadMeetingActivity;
import com.tz.tiziread.Ui.Activity.Home.NewsDetailActivity;
import com.tz.tiziread.Ui.Activity.Home.PerfectTeacherListActivity;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Activity.Home.RecommendActivity;
import com.tz.tiziread.Ui.Activity.Home.TryListeningActivity;
import com.tz.tiziread.Ui.Activity.Home.VipActivity;
import com.tz.tiziread.Ui.Activity.Live.LiveDetailActivity;
import com.tz.tiziread.Ui.Activity.Live.LiveListActivity;
import com.tz.tiziread.Ui.Activity.MActivity.mActivity_818;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Activity.User.SigninActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mRootView and mActivity come from BaseFragment; this class overrides its initView, initData and
 * setLayoutId hooks and inflates its own layout in onCreateView.
 */
public class RecommendFragment extends BaseFragment {


    /**
     * Carousel started in onStart and stopped in onStop; its adapter is replaced on every banner
     * response rather than updated.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Shows the ground time of the first course returned by the new-book query.
     */
    @BindView(R.id.text_newsbook)
    TextView textNewsbook;
    @BindView(R.id.recycler_newbook)
    RecyclerView recyclerNewbook;
    @BindView(R.id.recycler_hotrecommend)
    RecyclerView recyclerHotrecommend;
    @BindView(R.id.recycler_costom)
    RecyclerView recyclerCostom;
    @BindView(R.id.recycler_category)
    RecyclerView recyclerCategory;
    /**
     * Not annotated like the other views: it is assigned by findViewById in onCreateView, which is
     * why showData and showData2 check it for null before finishing the refresh.
     */
    SmartRefreshLayout smartrefresh;
    /**
     * Tab grid whose adapter is built only when getListData answers, so it stays empty until
     * showData or showData2 runs.
     */
    @BindView(R.id.recycler_tab)
    RecyclerView recyclerTab;
    @BindView(R.id.linear_playlistening_all)
    LinearLayout linearPlaylisteningAll;
    @BindView(R.id.linear_order_changed)
    LinearLayout linearOrderChanged;
    @BindView(R.id.recycler_voicelist)
    RecyclerView recyclerVoicelist;
    @BindView(R.id.text_hotread_more)
    TextView textHotreadMore;
    /**
     * Live block, hidden when the live response carries code 300 and shown for any other code.
     */
    @BindView(R.id.linear_live)
    LinearLayout linearLive;
    /**
     * Promotional image whose picture and visibility are decided by getqueryStatus818 and
     * getLoginDays; its click target is decided in onViewClicked from str and
     * TRYLISTENING_VISIABLE.
     */
    @BindView(R.id.img_trylistening)
    ImageView imgTrylistening;
    @BindView(R.id.img_live)
    ImageView imgLive;
    @BindView(R.id.text_liveactor)
    TextView textLiveactor;
    @BindView(R.id.text_livetitle)
    TextView textLivetitle;
    /**
     * Wired in setLiveView to open the same LiveDetailActivity as the live image, not the live
     * list.
     */
    @BindView(R.id.btn_live_list)
    ImageButton btnLiveList;
    @BindView(R.id.text_live_more)
    TextView textLiveMore;
    /**
     * Spun once each time the custom picks are reloaded from linear_order_changed.
     */
    @BindView(R.id.img_turnd)
    ImageView imgturnd;

    /**
     * Scrolled back to the top when a REFRUSH event arrives.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Adapter over newbookListBean; created in setNewBookRecycler.
     */
    Recycler_Base_Adapter newbook_adapter;
    /**
     * Adapter over recommendListBean; created in setRecommendRecycler.
     */
    Recycler_Base_Adapter recommend_adapter;
    /**
     * Adapter over queryUserLikeListBean, laid out in a three-column grid.
     */
    Recycler_Coustom_Adapter coustom_adapter;
    /**
     * Adapter over recommendTypeListBeans; clicks are dispatched by child view id.
     */
    Recycler_Category_Adapter category_adapter;
    /**
     * Adapter over voicebookListbean; its click handler also sends play broadcasts.
     */
    Recycler_VoiceList_Adapter voiceList_adapter;
    /**
     * Holds at most six hot-recommend courses; cleared and refilled by getRecommendData on each
     * response.
     */
    List<CourseBean> recommendListBean = new ArrayList<>();
    /**
     * Holds at most one course, the first one returned by the new-book query.
     */
    List<CourseBean> newbookListBean = new ArrayList<>();
    //听书列表
    List<VoiceBookListBean.DataBean> voicebookListbean = new ArrayList<>();
    /**
     * Holds at most three custom picks, matching the three-column grid they are shown in.
     */
    List<QueryUserLikeListBean.DataBean> queryUserLikeListBean = new ArrayList<>();
    /**
     * Category entries; the click handler reads up to four courses from each entry's course list
     * by fixed index 0 to 3.
     */
    List<RecommendTypeListBean.DataBean> recommendTypeListBeans = new ArrayList<>();
    /**
     * Replaced with a new adapter on every getListData response.
     */
    Recycler_Tab_Adapter recycler_tab_adapter;
    //定义动画
    ObjectAnimator objectAnimator;

    /**
     * Inflates the layout named by setLayoutId without attaching it, looks up the refresh layout,
     * and registers for EventBus events. Registering here as well as in onCreate matters because
     * onDestroyView unregisters, and a recreated view passes through onCreateView again but not
     * through onCreate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        smartrefresh = mRootView.findViewById(R.id.smartrefresh);
        // The isRegistered check keeps onCreate and onCreateView from registering the same
        // subscriber twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return mRootView;
    }

    /**
     * Requests the six content sections. The live block, tab grid and promotional status are not
     * requested here; in this class they load only through showData or showData2.
     */
    @Override
    protected void initData() {
        super.initData();
        getBannerData();
        getNewBookData();
        getRecommendData();
        getVoicebookList();
        getQueryUserLike();
        getRecommendTypelist();

    }

    /**
     * Partial reload run on a MESSAGE event: live block, tab grid and promotional image.
     * finishRefresh is called before the requests start, so a running refresh animation stops at
     * once instead of waiting for the responses.
     */
    public void showData() {
        if (smartrefresh != null) {
            smartrefresh.finishRefresh();
        }
        getHomeLiveData();
        getListData();
        getqueryStatus818();
    }

    /**
     * Full reload run by pull-to-refresh: everything showData loads plus all six sections initData
     * loads. As in showData, the refresh header is closed right away and the sections update
     * whenever their responses arrive.
     */
    public void showData2() {
        if (smartrefresh != null) {
            smartrefresh.finishRefresh();
        }
        getHomeLiveData();
        getListData();
        getBannerData();
        getNewBookData();
        getRecommendData();
        getVoicebookList();
        getQueryUserLike();
        getRecommendTypelist();
        getqueryStatus818();
    }

    /**
     * Asks for the live item to feature; the response code alone decides whether the live block is
     * shown.
     */
    private void getHomeLiveData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.bookapp.example:8080").getLiveByIsShow(), new Callback<HomeLiveBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(HomeLiveBean s) {
                List<HomeLiveBean.DataBean> hot_recomm = new ArrayList<>();
                // Only code 300 means nothing to show; any other code shows the block and fills it
                // from s.getData() in setLiveView.
                if (s.getCode() == 300) {
                    linearLive.setVisibility(View.GONE);
                } else {
                    linearLive.setVisibility(View.VISIBLE);
                    setLiveView(s);
                }


            }
        });
    }

    /**
     * Fetches the live list only to decide whether the tab grid gets a live entry and whether the
     * "more" link for live shows. Example: a 200 response with three live items gives eight tabs
     * with the live entry sixth and the link visible; an empty list, a non-200 code or a network
     * error gives the same tabs without live, seven in all.
     */
    private void getListData() {
        // Sent as the last request argument; read from SPUtils on each call so a login or logout
        // is picked up on the next reload.
        String userId = SPUtils.getData(requireActivity(), Constants.USERID);
        ApiService apiService = RetrofitUtils.newIntance("https://api.bookapp.example:8080");
        Objects.requireNonNull(apiService);
        // Of the response, only the code and whether getData().getList() is non-empty are used
        // here.
        RetrofitUtils.execute(apiService.getLiveByParams(1, 20, "", userId), new Callback<LiveListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());

                // The view is null-checked before it is hidden; the tab grid is still built
                // afterwards, so a failed request leaves seven tabs rather than none.
                if (textLiveMore != null) {
                    textLiveMore.setVisibility(View.GONE);
                }
                List<TabBean> titleBeans = new ArrayList<>();
                titleBeans.add(new TabBean(R.mipmap.icon_trylisten, "限免专区"));
                titleBeans.add(new TabBean(R.mipmap.icon_books, "全部书籍"));
                titleBeans.add(new TabBean(R.mipmap.icon_viper, "约读会员"));
                titleBeans.add(new TabBean(R.mipmap.icon_teacher, "全部作者"));
                titleBeans.add(new TabBean(R.mipmap.icon_ebook, "电子书"));
                titleBeans.add(new TabBean(R.mipmap.icon_readmeeting, "读书会"));
                titleBeans.add(new TabBean(R.mipmap.icon_singnin, "签到有礼"));

                // Builds the tab grid even on failure, without the live entry.
                setTabRecycler(titleBeans);
            }

            @Override
            public void onSuccess(LiveListBean s) {
                LogUtils.d(new Gson().toJson(s));
                List<TabBean> tabBeanList = new ArrayList<>();
                // A 200 response with null data builds no tab grid at all, so the grid keeps
                // whatever it showed before.
                if (s.getCode() == 200) {
                    if (s.getData() != null) {
                        // Non-empty live list: eight entries, the live one sixth, which fills the
                        // four-column grid with two full rows.
                        if (s.getData().getList().size() > 0) {
                            textLiveMore.setVisibility(View.VISIBLE);

                            tabBeanList.add(new TabBean(R.mipmap.icon_trylisten, "限免专区"));
                            tabBeanList.add(new TabBean(R.mipmap.icon_books, "全部书籍"));
                            tabBeanList.add(new TabBean(R.mipmap.icon_viper, "约读会员"));
                            tabBeanList.add(new TabBean(R.mipmap.icon_teacher, "全部作者"));
                            tabBeanList.add(new TabBean(R.mipmap.icon_ebook, "电子书"));
                            tabBeanList.add(new TabBean(R.mipmap.icon_live, "直播"));
                            tabBeanList.add(new TabBean(R.mipmap.icon_readmeeting, "读书会"));
                            tabBeanList.add(new TabBean(R.mipmap.icon_singnin, "签到有礼"));

                            setTabRecycler(tabBeanList);
                        } else {
                            // Empty live list: the same entries minus live, seven in all, so the
                            // second row has three.
                            textLiveMore.setVisibility(View.GONE);

                            tabBeanList.add(new TabBean(R.mipmap.icon_trylisten, "限免专区"));
                            tabBeanList.add(new TabBean(R.mipmap.icon_books, "全部书籍"));
                            tabBeanList.add(new TabBean(R.mipmap.icon_viper, "约读会员"));
                            tabBeanList.add(new TabBean(R.mipmap.icon_teacher, "全部作者"));
                            tabBeanList.add(new TabBean(R.mipmap.icon_ebook, "电子书"));
                            tabBeanList.add(new TabBean(R.mipmap.icon_readmeeting, "读书会"));
                            tabBeanList.add(new TabBean(R.mipmap.icon_singnin, "签到有礼"));

                            setTabRecycler(tabBeanList);
                        }
                    }
                } else {
                    // Any code other than 200 is treated like an empty live list.
                    textLiveMore.setVisibility(View.GONE);

                    tabBeanList.add(new TabBean(R.mipmap.icon_trylisten, "限免专区"));
                    tabBeanList.add(new TabBean(R.mipmap.icon_books, "全部书籍"));
                    tabBeanList.add(new TabBean(R.mipmap.icon_viper, "约读会员"));
                    tabBeanList.add(new TabBean(R.mipmap.icon_teacher, "全部作者"));
                    tabBeanList.add(new TabBean(R.mipmap.icon_ebook, "电子书"));
                    tabBeanList.add(new TabBean(R.mipmap.icon_readmeeting, "读书会"));
                    tabBeanList.add(new TabBean(R.mipmap.icon_singnin, "签到有礼"));

                    setTabRecycler(tabBeanList);

                }


            }
        });
    }

    /**
     * Fills the live block from the featured item and wires both live controls to its detail page.
     */
    private void setLiveView(HomeLiveBean s) {
        linearLive.setVisibility(View.VISIBLE);
        // The presenter line joins the expert name, a separator string resource and the expert
        // position into one text.
        textLiveactor.setText(s.getData().getExpertName() + getString(R.string.str_live_dot) + s.getData().getExpertPosition());
        textLivetitle.setText(s.getData().getTitle());
        GlideUtils.load(requireActivity(), s.getData().getImageUrl(), imgLive, 5);


        // Both click handlers capture this response, so they keep pointing at this item until the
        // next live response calls setLiveView again.
        imgLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(requireActivity(), LiveDetailActivity.class);
                // Appending "" turns the id into a String extra under key "ID", so the detail
                // activity receives it as a string, not a number.
                intent.putExtra("ID", s.getData().getId() + "");
                startActivity(intent);
            }
        });

        // Same target and extra as the live image, so either control opens the featured item's
        // detail page.
        btnLiveList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(requireActivity(), LiveDetailActivity.class);
                intent.putExtra("ID", s.getData().getId() + "");
                startActivity(intent);
            }
        });
    }


    /**
     * Decides the promotional image. Example: a response of "0" shows the btn_818 picture; any
     * other non-empty response hides the image if the stored isAcitve flag is "1", and otherwise
     * asks getLoginDays to choose the picture.
     */
    private void getqueryStatus818() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.bookapp.example:8080").queryStatus818("1"), new Callback<String>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // Stored before the empty check, so an empty response still replaces str and later
                // makes onViewClicked take the branch for values other than "0".
                str = s;
                if (!TextUtils.isEmpty(str)) {
                    if (str.equals("0")) {
                        imgTrylistening.setVisibility(View.VISIBLE);
                        imgTrylistening.setImageResource(R.mipmap.btn_818);
                    } else {
                        // The isAcitve flag is compared as the string "1"; any other stored value
                        // leads to the login-days request.
                        if (SPUtils.getData(mActivity, Constants.isAcitve).equals("1")) {
                            //已领取试听资格
                            imgTrylistening.setVisibility(View.GONE);
                        } else {
                            getLoginDays();
                        }

                    }

                }

            }
        });
    }

    /**
     * Defaults to "1", so before the first status response the promotional click follows the
     * branch for values other than "0".
     */
    private String str = "1"; //0 显示818活动按钮

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Set to 1 by getLoginDays whenever it shows the promotional image; nothing in this class sets
     * it back to 0. A non-zero value lets onViewClicked send a logged-in user to VipActivity.
     */
    private int TRYLISTENING_VISIABLE = 0;//0表示 隐藏，1表示显示（判断用户是否登录跳转到不同页面）

    /**
     * Picks between two promotional pictures by the user's login-day count, called only from
     * getqueryStatus818 when str is not "0" and the isAcitve flag is not "1".
     */
    private void getLoginDays() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.bookapp.example:8080").findUserLoginDay(SPUtils.getData(mActivity, Constants.USERID)), new Callback<FindUserLoginDaysBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(FindUserLoginDaysBean s) {
                LogUtils.d(new Gson().toJson(s));
                // Strictly greater than 7: a count of 8 selects hot_botton_isachieve, while 7 or
                // less selects hot_botton; in both branches a stored isAcitve of "1" hides the
                // image instead.
                if (s.getData() > 7) {
                    //没领取
                    if (SPUtils.getData(mActivity, Constants.isAcitve).equals("1")) {
                        imgTrylistening.setVisibility(View.GONE);
                    } else {
                        // Records that the image is visible so its click can lead to VipActivity.
                        TRYLISTENING_VISIABLE = 1;
                        imgTrylistening.setVisibility(View.VISIBLE);
                        imgTrylistening.setImageResource(R.mipmap.hot_botton_isachieve);
                    }
                } else {
                    //未做满7天
                    if (SPUtils.getData(mActivity, Constants.isAcitve).equals("1")) {
                        //已领取试听资格
                        imgTrylistening.setVisibility(View.GONE);
                    } else {
                        // Same marker as the other branch; only the picture differs.
                        TRYLISTENING_VISIABLE = 1;
                        imgTrylistening.setVisibility(View.VISIBLE);
                        imgTrylistening.setImageResource(R.mipmap.hot_botton);
                    }
                }

            }
        });
    }

    /**
     * First registration point for EventBus; onCreateView repeats the guarded registration for
     * recreated views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters when the view goes, so no event reaches the handler while the bound views are
     * gone; the next onCreateView registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread because both branches touch views. A MESSAGE event triggers the
     * partial reload in showData; a REFRUSH event only scrolls to the top and loads nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {
        if (eventMessage.getType().equals(Constants.MESSAGE)) {
            showData();
        } else if (eventMessage.getType().equals(Constants.REFRUSH)) {
            //将ScrollView置顶
            scrollView.fullScroll(NestedScrollView.FOCUS_UP);
        }
    }

    //获取推荐分类列表
    private void getRecommendTypelist() {
        // Loads the category entries. The list is emptied before the code is checked, so a non-200
        // code or an empty data list leaves it empty and hides the category list.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.bookapp.example:8080").recommendTypeList(), new Callback<RecommendTypeListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // A network failure hides the categories but leaves the list contents untouched.
                recyclerCategory.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(RecommendTypeListBean s) {
                LogUtils.d(new Gson().toJson(s));
                recommendTypeListBeans.clear();
                if (s.getCode() == 200) {
                    // Visibility is switched on only when at least one category arrives.
                    if (s.getData().size() > 0) {
                        recyclerCategory.setVisibility(View.VISIBLE);
                        recommendTypeListBeans.addAll(s.getData());
                        category_adapter.notifyDataSetChanged();
                    } else {
                        recyclerCategory.setVisibility(View.GONE);
                    }
                } else {
                    recyclerCategory.setVisibility(View.GONE);

                }

            }
        });
    }

    /**
     * 获取用户定制数据
     */
    private void getQueryUserLike() {
        // Falls back to an empty user id when none is stored, so the request is still sent for a
        // user who is not logged in.
        String userId = "";
        if (SPUtils.getData(mActivity, Constants.USERID) != null) {
            userId = SPUtils.getData(mActivity, Constants.USERID);
        }
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.bookapp.example:8080").queryUserLike(userId), new Callback<QueryUserLikeListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(QueryUserLikeListBean s) {
                queryUserLikeListBean.clear();
                // Keeps at most three picks: five returned items keep the first three, two keep
                // both, and zero leaves the list empty.
                if (s.getData().size() >= 3) {
                    for (int i = 0; i < 3; i++) {
                        queryUserLikeListBean.add(s.getData().get(i));
                    }
                } else {
                    queryUserLikeListBean.addAll(s.getData());
                }
                // Notified in every success case, so an empty response also clears the grid on
                // screen.
                coustom_adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 听书列表
     */
    private void getVoicebookList() {
        // Loads the audio-book list; the first entry it keeps is the one played by
        // linear_playlistening_all.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.bookapp.example:8080").VoicebookList(), new Callback<VoiceBookListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(VoiceBookListBean s) {
                voicebookListbean.clear();
                if (s.getData() != null) {
                    // Keeps at most two entries: five returned items keep the first two, while two
                    // or fewer are kept whole.
                    if (s.getData().size() > 2) {
                        for (int i = 0; i < 2; i++) {
                            voicebookListbean.add(s.getData().get(i));
                        }
                    } else {
                        voicebookListbean.addAll(s.getData());
                    }
                    voiceList_adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 获取新书数据
     */
    private void getNewBookData() {
        // Queries the index list with a fixed label and shows only its first course.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.bookapp.example:8080").getQueryIndexList("本周上新"), new Callback<HomeRecommendBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(HomeRecommendBean s) {
                LogUtils.d(new Gson().toJson(s));
                newbookListBean.clear();
                if (s.getData() != null) {
                    if (s.getData().size() > 0) {
                        // The header text takes the first course's ground time; when the data list
                        // is empty the header keeps its previous text while the list is emptied.
                        textNewsbook.setText(s.getData().get(0).getGround_time());
                        // Only the first course is kept, however many the response contains.
                        newbookListBean.add(s.getData().get(0));
                    }
                    newbook_adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 获取首页轮播数据
     */
    private void getBannerData() {
        // Loads the banner items; each success rebuilds the banner through setBanner.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.bookapp.example:8080").getBannerList(), new Callback<BannerResultBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(BannerResultBean s) {
                setBanner(s);
            }

        });
    }

    /**
     * Replaces the banner adapter and indicator with ones built from this response.
     */
    private void setBanner(BannerResultBean s) {
        banner.setAdapter(new ImageNetRecommendAdapter(s.getData(), mActivity));
        banner.setIndicator(new RectangleIndicator(mActivity));
        // Indicator spacing of 4 dp converted to pixels.
        banner.setIndicatorSpace((int) BannerUtils.dp2px(4));
        banner.setIndicatorRadius(0);
        // The click position indexes the s.getData() list captured from this response, the same
        // list the adapter was built from.
        banner.setOnBannerListener((data, position) -> {

            // Fast repeated taps are ignored so the play page is not opened twice.
            if (AppUtils.isFastClick()) return;
            Intent intent = new Intent(mActivity, PlayActivity.class);
            intent.putExtra(Constants.UUID, s.getData().get(position).getCourse_uuid());
            startActivity(intent);
        });
    }

    /**
     * 获取热门推荐数据
     */
    private void getRecommendData() {
        // Loads hot recommendations and keeps at most six: ten returned items keep the first six,
        // four keep all four.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.bookapp.example:8080").getQueryIndexList("热门推荐"), new Callback<HomeRecommendBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(HomeRecommendBean s) {
                recommendListBean.clear();
                if (s.getData() != null) {
                    if (s.getData().size() > 6) {
                        for (int i = 0; i < 6; i++) {
                            recommendListBean.add(s.getData().get(i));
                        }
                    } else {
                        recommendListBean.addAll(s.getData());
                    }
                    recommend_adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the refresh layout and five of the six lists; the tab grid is built later by
     * setTabRecycler once getListData answers. The section callbacks call notifyDataSetChanged on
     * these adapters, so this must run before those responses arrive.
     */
    @Override
    protected void initView() {
        super.initView();
        setSmartRefush();
        setRecommendRecycler(); //热门推荐
        setCoustomRecycler();//定制推荐
        setNewBookRecycler(); //新书
        setVoiceListRecycler();//听书
        setCategoryRecycler();//分类

    }

    /**
     * Load-more is turned off, so the refresh layout only supports pulling down, which runs the
     * full reload in showData2.
     */
    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity));
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            showData2();
        });
    }

    /**
     * Rebuilds the tab grid in four columns: eight entries fill two rows, seven leave the second
     * row with three. Clicks are routed by the entry's label rather than its position, so the
     * labels here must match those built in getListData exactly; the live label is present only in
     * the eight-entry list.
     */
    private void setTabRecycler(List<TabBean> titlebeanList) {
        // GridLayoutManager extends LinearLayoutManager, so it can be held in this variable and
        // still lay out four columns.
        LinearLayoutManager manager = new GridLayoutManager(mActivity, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerTab.setLayoutManager(manager);
        recycler_tab_adapter = new Recycler_Tab_Adapter(R.layout.item_recommendtab, titlebeanList);

        recycler_tab_adapter.setOnItemClickListener((adapter, view, position) -> {
            // Same fast-click guard as the other lists, applied before any target is chosen.
            if (AppUtils.isFastClick()) return;
            Intent intent = new Intent();
            switch (titlebeanList.get(position).getName()) {
                case "限免专区":
                    intent.setClass(mActivity, TryListeningActivity.class);
                    break;
                case "全部书籍":
                    intent.setClass(mActivity, AllBooksActivity.class);
                    break;
                case "签到有礼":
                    // When UseridIsEmpty() returns true this opens SigninActivity; otherwise it
                    // opens LoginActivity.
                    if (UseridIsEmpty()) {
                        intent.setClass(mActivity, SigninActivity.class);
                    } else {
                        intent.setClass(mActivity, LoginActivity.class);
                    }

                    break;
                case "全部作者":
                    intent.setClass(mActivity, PerfectTeacherListActivity.class);
                    break;
                case "读书会":
                    intent.setClass(mActivity, BankReadMeetingActivity.class); //银行读书会列表
                    break;
                case "约读会员":
                    // Same rule as above: VipActivity when UseridIsEmpty() returns true,
                    // LoginActivity otherwise.
                    if (UseridIsEmpty()) {
                        intent.setClass(mActivity, VipActivity.class);
                    } else {
                        intent.setClass(mActivity, LoginActivity.class);
                    }
                    break;
                case "电子书":
                    intent.setClass(mActivity, E_BookRecommendActivity.class);
                    break;
                case "直播":
                    intent.setClass(mActivity, LiveListActivity.class);
                    break;
                // An unmatched label sets no target class before startActivity is called.
                default:
                    break;
            }
            startActivity(intent);
        });
        // Shown while the entry list is empty.
        recycler_tab_adapter.setEmptyView(UIUtils.emptyView(mActivity));
        recycler_tab_adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerTab.setAdapter(recycler_tab_adapter);
    }

    /**
     * Builds the vertical category list; each category row has a "more" link and four book slots,
     * and clicks are told apart by child view id.
     */
    private void setCategoryRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerCategory.setLayoutManager(manager);
        category_adapter = new Recycler_Category_Adapter(R.layout.item_category_recycler, recommendTypeListBeans);
        category_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AppUtils.isFastClick()) return;
                // Created before the switch; only the four book branches use it.
                Intent intent = new Intent(mActivity, PlayActivity.class);
                switch (view.getId()) {
                    case R.id.text_more:
                        // The "more" link opens nothing here; it posts an EVENT_Typechange message
                        // carrying the category's type name for other subscribers to act on.
                        EventMessage eventMessage = new EventMessage(Constants.EVENT_Typechange,recommendTypeListBeans.get(position).getTypeName());
                        EventBus.getDefault().post(eventMessage);

                        break;
                    case R.id.linear_book1:
                        // Book slots 1 to 4 read course indexes 0 to 3 of the clicked category's
                        // course list and open PlayActivity with that course's uuid.
                        intent.putExtra(Constants.UUID, recommendTypeListBeans.get(position).getCourseList().get(0).getCourseUuid());
                        startActivity(intent);
                        break;
                    case R.id.linear_book2:
                        intent.putExtra(Constants.UUID, recommendTypeListBeans.get(position).getCourseList().get(1).getCourseUuid());
                        startActivity(intent);
                        break;
                    case R.id.linear_book3:
                        intent.putExtra(Constants.UUID, recommendTypeListBeans.get(position).getCourseList().get(2).getCourseUuid());
                        startActivity(intent);
                        break;
                    case R.id.linear_book4:
                        intent.putExtra(Constants.UUID, recommendTypeListBeans.get(position).getCourseList().get(3).getCourseUuid());
                        startActivity(intent);
                        break;
                }
            }
        });
        category_adapter.setEmptyView(UIUtils.emptyView(mActivity));
        category_adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCategory.setAdapter(category_adapter);
    }

    /**
     * Starts PlayMediaService each time the list is set up, then builds the vertical audio-book
     * list whose clicks start playback.
     */
    private void setVoiceListRecycler() {
        mActivity.startService(new Intent(mActivity, PlayMediaService.class));
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerVoicelist.setLayoutManager(manager);

        voiceList_adapter = new Recycler_VoiceList_Adapter(R.layout.item_voice_recycler, voicebookListbean);

        voiceList_adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) return;
            // Marks the clicked row in the adapter and redraws all rows so the mark shows.
            voiceList_adapter.select(position);
            voiceList_adapter.notifyDataSetChanged();
            Intent intent = new Intent();
            // Playback is requested by broadcast with COMMAND set to 1 and the entry's voice URL
            // as path; an EventBus SINGNAME message then carries the title and id to other
            // subscribers.
            intent.setAction("com.nl.musicService");
            intent.putExtra("COMMAND", 1);
            intent.putExtra("path", voicebookListbean.get(position).getVoice_url());
            mActivity.sendBroadcast(intent);
            EventMessage eventMessage = new EventMessage(Constants.SINGNAME, voicebookListbean.get(position).getVoice_title(), voicebookListbean.get(position).getVoice_id());
            EventBus.getDefault().post(eventMessage);
        });

        voiceList_adapter.setEmptyView(UIUtils.emptyView(mActivity));
        voiceList_adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerVoicelist.setAdapter(voiceList_adapter);


    }

    /**
     * Horizontal list for the single new-book course.
     */
    private void setNewBookRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerNewbook.setLayoutManager(manager);
        // Nested scrolling is turned off so the list does not take part in the outer
        // NestedScrollView's scroll.
        recyclerNewbook.setNestedScrollingEnabled(false);
        newbook_adapter = new Recycler_Base_Adapter(R.layout.item_newbook_recycler, newbookListBean);
        newbook_adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) return;
            Intent intent = new Intent(mActivity, PlayActivity.class);
            intent.putExtra(Constants.UUID, newbookListBean.get(position).getCourse_uuid());
            startActivity(intent);
        });
        newbook_adapter.setEmptyView(UIUtils.emptyView(mActivity));
        newbook_adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerNewbook.setAdapter(newbook_adapter);
    }

    /**
     * Vertical hot-recommend list, opened to PlayActivity by course uuid on click.
     */
    private void setRecommendRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerHotrecommend.setLayoutManager(manager);
        // Marks the list's own size as fixed so item changes don't re-measure the RecyclerView.
        recyclerHotrecommend.setHasFixedSize(true);
        recyclerHotrecommend.setNestedScrollingEnabled(false);
        recommend_adapter = new Recycler_Base_Adapter(R.layout.item_recommend_recycler, recommendListBean);
        recommend_adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) return;
            Intent intent = new Intent(mActivity, PlayActivity.class);
            intent.putExtra(Constants.UUID, recommendListBean.get(position).getCourse_uuid());
            startActivity(intent);
        });
        recommend_adapter.setEmptyView(UIUtils.emptyView(mActivity));
        recommend_adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerHotrecommend.setAdapter(recommend_adapter);
    }

    /**
     * Three-column grid sized to the three-pick cap applied in getQueryUserLike.
     */
    private void setCoustomRecycler() {
        LinearLayoutManager manager = new GridLayoutManager(mActivity, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerCostom.setLayoutManager(manager);
        recyclerCostom.setNestedScrollingEnabled(false);
        coustom_adapter = new Recycler_Coustom_Adapter(R.layout.item_costom_recycler, queryUserLikeListBean);
        coustom_adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) return;
            Intent intent = new Intent(mActivity, PlayActivity.class);
            intent.putExtra(Constants.UUID, queryUserLikeListBean.get(position).getCourse_uuid());
            startActivity(intent);
        });
        coustom_adapter.setEmptyView(UIUtils.emptyView(mActivity));
        coustom_adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCostom.setAdapter(coustom_adapter);
    }

    /**
     * One handler for the fixed buttons; the fast-click guard applies to every one of them.
     */
    @OnClick({R.id.img_jinpinke, R.id.img_trylistening, R.id.linear_playlistening_all, R.id.text_hotread_more, R.id.linear_order_changed, R.id.text_live_more})
    public void onViewClicked(View view) {
        if (AppUtils.isFastClick()) return;
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_jinpinke:
                intent.setClass(mActivity, ExcellentListActivity.class);
                startActivity(intent);

                break;
            case R.id.img_trylistening:
                // Routing of the promotional image. When str is "0", a true UseridIsEmpty() opens
                // mActivity_818 with the stored user id as "id", and false opens LoginActivity.
                // For any other str, a true UseridIsEmpty() with TRYLISTENING_VISIABLE non-zero
                // opens VipActivity; every other combination opens LoginActivity.
                if (str.equals("0")) {
                    if (UseridIsEmpty()) {
                        intent.putExtra("id", SPUtils.getData(mActivity, Constants.USERID));
                        intent.setClass(mActivity, mActivity_818.class);
                    } else {
                        intent.setClass(mActivity, LoginActivity.class);
                    }
                } else {
                    if (UseridIsEmpty()) {
                        if (TRYLISTENING_VISIABLE != 0) {
                            intent.setClass(mActivity, VipActivity.class);
                        } else {
                            intent.setClass(mActivity, LoginActivity.class);
                        }
                    } else {
                        intent.setClass(mActivity, LoginActivity.class);
                    }
                }
                startActivity(intent);
                break;
            case R.id.linear_order_changed:
                // A new animator is created per click and turns the icon one full turn, 0 to 360
                // degrees, in 500 ms while the picks reload.
                objectAnimator = ObjectAnimator.ofFloat(imgturnd, "rotation", 0f, 360f);
                objectAnimator.setDuration(500);
                objectAnimator.start();
                // Re-requests the custom picks; the grid changes only if the response differs.
                getQueryUserLike();
                break;
            case R.id.linear_playlistening_all:
                // With no audio books loaded the click does nothing, since the steps below read
                // entry 0.
                if (voicebookListbean.isEmpty()) {
                    break;
                }
                // Opens the detail page for the first audio book with state 1, then starts its
                // playback the same way a list click does.
                intent.setClass(mActivity, NewsDetailActivity.class);
                intent.putExtra("bookname", voicebookListbean.get(0).getVoice_title());
                intent.putExtra("bookid", voicebookListbean.get(0).getVoice_id());
                intent.putExtra("state", 1);
                startActivity(intent);
                //播放主页面听书列表的第一条
                intent = new Intent();
                intent.setAction("com.nl.musicService");
                intent.putExtra("COMMAND", 1);
                intent.putExtra("path", voicebookListbean.get(0).getVoice_url());
                mActivity.sendBroadcast(intent);
                EventMessage eventMessage = new EventMessage(Constants.SINGNAME, voicebookListbean.get(0).getVoice_title(), voicebookListbean.get(0).getVoice_id());
                EventBus.getDefault().post(eventMessage);
                break;
            case R.id.text_hotread_more:
                intent.setClass(mActivity, RecommendActivity.class);
                startActivity(intent);
                break;
            case R.id.text_live_more:
                intent.setClass(mActivity, LiveListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes banner auto-play whenever the fragment becomes visible.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops banner auto-play while the fragment is not visible.
        banner.stop();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recommend;
    }
}
