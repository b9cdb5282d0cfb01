/*
 * Shows a recommendation page with a banner, a card for the newest course and a hot-course list,
 * all filled from one request. initView builds the hot-list adapter and the refresh layout before
 * getData runs, and pull-to-refresh simply repeats getData. On success the two lists are cleared
 * and refilled in place, the newest-course card is written into its text and image views, and the
 * banner gets a new adapter over the banner list. Taps on the banner, the card and the list items
 * open the course detail screen when UseridIsEmpty() returns true and the login screen otherwise;
 * the two "more" links open the full course list.
 */
package com.tz.tiziread.Ui.Fragment.Excellent;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.ImageCourseRecommendAdapter;
import com.tz.tiziread.Adapter.RecyclerAdapter.excellent.Recycler_ExcellentFragmentList_Adapter;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_RecommendBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentCourseListActivity;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentDetailActivity;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class ExcellentRecommendFragment extends BaseFragment {

    /**
     * Id of the course in the newest-course card, kept as a string for the card's click handler
     * and set in setNewCourse.
     */
    private String excellent_id;

    @BindView(R.id.img_right_small)
    ImageView imgRightSmall;
    @BindView(R.id.item_courselist)
    LinearLayout itemCourselist;
    @BindView(R.id.recycler_hotrecommend)
    RecyclerView recyclerHotrecommend;
    @BindView(R.id.text_hotread_more2)
    TextView textHotreadMore2;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.text_playnum)
    TextView textPlaynum;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_vipprice)
    TextView textVipprice;
    @BindView(R.id.text_hotread_more)
    TextView textHotreadMore;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.text_actor)
    TextView textActor;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.img_book)
    ImageView imgBook;
    @BindView(R.id.text_newread_time)
    TextView textNewreadTime;
    @BindView(R.id.banner)
    Banner banner;

    private Recycler_ExcellentFragmentList_Adapter adapter;
    /**
     * Both lists are handed by reference to the banner and list adapters, so they are cleared and
     * refilled rather than replaced.
     */
    private List<Excellent_RecommendBean.DataBean.BannerCoursesBean> bannerCoursesBeans = new ArrayList<>();
    private List<Excellent_RecommendBean.DataBean.HotFineCourseBean> hotFineCourseBeans = new ArrayList<>();
    /**
     * Replaced by the server's object on each successful load.
     */
    private Excellent_RecommendBean.DataBean.NewCourseBean newCourseBeans = new Excellent_RecommendBean.DataBean.NewCourseBean();


    @Override
    protected void initData() {
        super.initData();

    }

    private void getData() {
        ApiService mApiService = RetrofitUtils.newIntance("https://courses.example:8080");
        RetrofitUtils.execute(mApiService.getFineCourseMap(), new Callback<Excellent_RecommendBean>() {
            @Override
            public void onError(Throwable ex) {
                LogUtils.d(ex.getMessage());
                // The view fields are nulled when the bindings are released, so a response that
                // arrives after that must not touch the refresh layout.
                if (smartrefresh != null) {
                    smartrefresh.finishRefresh();
                    smartrefresh.finishLoadMore();
                }

            }

            @Override
            public void onSuccess(Excellent_RecommendBean t) {
                LogUtils.d(new Gson().toJson(t));
                // With no data nothing is cleared, so the previous content stays on screen.
                if (t.getData() == null) {
                    return;
                }
                // Cleared before refilling so a refresh does not duplicate entries.
                bannerCoursesBeans.clear();
                hotFineCourseBeans.clear();
                if (smartrefresh != null)
                    smartrefresh.finishRefresh();
                newCourseBeans = t.getData().getNewCourse();
                setNewCourse(newCourseBeans);
                // The lists are filled before setBanner and the notify below, so both read the new
                // items.
                bannerCoursesBeans.addAll(t.getData().getBannerCourses());
                hotFineCourseBeans.addAll(t.getData().getHotFineCourse());
                setBanner(bannerCoursesBeans);
                // The hot-list adapter was built once in setRecycler over hotFineCourseBeans, so a
                // notify is enough to show the refilled list.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        // The adapter is created before getData so onSuccess can notify it.
        setRecycler();
        setSmartRefush();
        getData();
    }


    private void setBanner(List<Excellent_RecommendBean.DataBean.BannerCoursesBean> list) {
        // A new banner adapter is built on every load, with rectangular indicators 4 dp apart and
        // a corner radius of 0.
        banner.setAdapter(new ImageCourseRecommendAdapter(list))
                .setIndicator(new RectangleIndicator(mActivity))
                .setIndicatorSpace((int) BannerUtils.dp2px(4))
                .setIndicatorRadius(0);
        banner.setOnBannerListener((object, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (UseridIsEmpty()) {
                // position indexes the same list that was handed to the banner adapter.
                ExcellentDetailActivity.startExcellentDetail(requireActivity(),list.get(position).getId()+"");
            } else {
                startActivity(new Intent(requireActivity(), LoginActivity.class));
            }

        });
    }


    private void setNewCourse(Excellent_RecommendBean.DataBean.NewCourseBean newCourseBeans) {
        // Kept for onViewClicked, which opens this course when the card is tapped.
        excellent_id = newCourseBeans.getId() + "";
        textTitle.setText(AppUtils.StrIsEmpty(newCourseBeans.getName()));
        textContent.setText(AppUtils.StrIsEmpty(newCourseBeans.getContent()));
        textActor.setText(AppUtils.StrIsEmpty(newCourseBeans.getAuthor()));
        // Both prices go through StrIsEmpty and DeleteRMBZero before the "¥" prefix is added.
        textPrice.setText("¥" + AppUtils.DeleteRMBZero(AppUtils.StrIsEmpty(newCourseBeans.getPrice())));
        textVipprice.setText("¥" + AppUtils.DeleteRMBZero(AppUtils.StrIsEmpty(newCourseBeans.getPriceVip())));
        // A play count of 0 leaves the label empty; otherwise intChange2Str2 formats it together
        // with getDefinedCount.
        textPlaynum.setText(newCourseBeans.getPlayCount() != 0 ? "播放量  " + AppUtils.intChange2Str2(newCourseBeans.getPlayCount(), newCourseBeans.getDefinedCount()) : "");
        textNewreadTime.setText(DateUtils.strToDate(AppUtils.StrIsEmpty(newCourseBeans.getStatusTime())));
        GlideUtils.load(requireActivity(), newCourseBeans.getCoverImageUrl(), imgBook, 20);
        // Format 1 shows the media icon; any other format value shows the video icon.
        if (newCourseBeans.getFormat() == 1) {
            GlideUtils.load(requireActivity(), R.mipmap.icon_right_small_media, imgRightSmall);
        } else {
            GlideUtils.load(requireActivity(), R.mipmap.icon_right_small_video, imgRightSmall);
        }
    }


    /*设置HotRead*/
    private void setRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerHotrecommend.setLayoutManager(layoutManager);
        // The list takes no part in nested scrolling, so drags are left to the page's scrolling
        // container rather than scrolling the list on its own.
        recyclerHotrecommend.setNestedScrollingEnabled(false);
        adapter = new Recycler_ExcellentFragmentList_Adapter(R.layout.item_new_excellent, hotFineCourseBeans);
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (UseridIsEmpty()) {
                // i indexes hotFineCourseBeans, the list the adapter was built over.
                ExcellentDetailActivity.startExcellentDetail(requireActivity(), hotFineCourseBeans.get(i).getId() + "");
            } else {
                startActivity(new Intent(requireActivity(), LoginActivity.class));
            }

        });
        adapter.setEmptyView(UIUtils.emptyView(mActivity));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerHotrecommend.setAdapter(adapter);


    }


    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity));
        // Load-more is turned off because the page comes from a single unpaged request.
        smartrefresh.setEnableLoadMore(false);
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            getData();
        });
    }


    @OnClick({R.id.text_hotread_more, R.id.text_hotread_more2, R.id.item_courselist})
    public void onViewClicked(View view) {
        // Rapid repeat taps are ignored.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // There is no break here, so this case falls through and both "more" links open the
            // course list screen.
            case R.id.text_hotread_more:

            case R.id.text_hotread_more2:
                Intent intent = new Intent();
                intent.setClass(requireActivity(), ExcellentCourseListActivity.class);
                startActivity(intent);
                break;
            case R.id.item_courselist:
                // A tap on the card opens the newest course by excellent_id, or the login screen
                // when UseridIsEmpty() returns false.
                if (UseridIsEmpty()) {
                    ExcellentDetailActivity.startExcellentDetail(requireActivity(), "" + excellent_id);
                } else {
                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_excellentrecommend;
    }
}
