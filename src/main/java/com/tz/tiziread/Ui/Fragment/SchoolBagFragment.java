/*
 * Shows the signed-in user's school bag of courses: counts read against total, a progress bar and
 * a sliding marker, and two lists of courses that open a player on tap and can be deleted.
 * onResume, showData, pull-to-refresh and load-more all reset or advance the shared pager and call
 * getListData. Its callback clears or extends three shared course lists and refreshes both
 * adapters. When UseridIsEmpty() returns false, an empty-state layout replaces the refresh layout
 * instead of loading anything. initData separately loads one quote into the header text.
 */
package com.tz.tiziread.Ui.Fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_schoolbagmine_Adapter;
import com.tz.tiziread.Bean.ActorBean;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.SchoolBagUserReadBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Activity.Home.SchoolBagListActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.LineView;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class SchoolBagFragment extends BaseFragment {
    @BindView(R.id.relative_bg)
    RelativeLayout relativeBg;
    @BindView(R.id.text_book_content)
    TextView textBookContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.linear_btn_openschoolbg)
    LinearLayout linearBtnOpenschoolbg;
    @BindView(R.id.linear_empty_schoolbag)
    LinearLayout linearEmptySchoolbag;
    @BindView(R.id.linear_isreading)
    LinearLayout linearIsreading;
    @BindView(R.id.linear_waitreading)
    LinearLayout linearWaitreading;
    @BindView(R.id.text_persent)
    TextView textPersent;
    @BindView(R.id.ll_prgressbar)
    LinearLayout llPrgressbar;
    @BindView(R.id.img_img)
    ImageView imgImg;
    /**
     * Not bound by annotation like the other views; onCreateView looks it up from the inflated
     * root instead.
     */
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.text_bookcount)
    TextView textBookcount;
    @BindView(R.id.linear_top)
    RelativeLayout linearTop;
    @BindView(R.id.text_right)
    TextView textRight;
    Recycler_schoolbagmine_Adapter adapter;
    Recycler_schoolbagmine_Adapter adapter2;
    /**
     * One-based page index shared by refresh, load-more and both course requests; getListData asks
     * for 20 items per page.
     */
    private int pager=1;
    /**
     * Filled from getCourses and read only through its size, which decides whether the list or the
     * empty-state layout is visible.
     */
    private List<SchoolBagUserReadBean.DataBean.CoursesBean> listBeans=new ArrayList<>();
    /**
     * Backs adapter2 and recycler2; filled from getEndCourses.
     */
    private List<SchoolBagUserReadBean.DataBean.CoursesBean> listBeansend=new ArrayList<>();
    /**
     * Backs adapter and recycler; filled from getIngCourses.
     */
    private List<SchoolBagUserReadBean.DataBean.CoursesBean> listBeansing=new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_schoolbag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // smartrefresh is found here because it has no @BindView annotation and is needed as soon
        // as the view exists.
        mRootView= inflater.inflate(setLayoutId(), container, false);
        smartrefresh=mRootView.findViewById(R.id.smartrefresh);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the top bar so it sits below the status bar.
        ImmersionBar.setTitleBar(requireActivity(),linearTop);

    }

    @Override
    protected void initView() {
        super.initView();

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).navigationBarColor(R.color.black).init();
        // Both adapters take the shared lists by reference, so later clear and addAll calls on
        // those lists followed by notifyDataSetChanged update the screens.
        setRecycler();
        setRecycler2();
        setSmartRefush();

    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so data is reloaded from page 1 each time rather
        // than kept from before.
        if (UseridIsEmpty()){
            pager=1;
            getListData();
        }else {
            linearEmptySchoolbag.setVisibility(View.VISIBLE);
            smartrefresh.setVisibility(View.GONE);

        }
    }

    /**
     * Does the same as onResume for outside callers, but checks both views for null before
     * touching them.
     */
    public void showData() {
        if (UseridIsEmpty()){
            pager=1;
            getListData();
        }else {
            if (linearEmptySchoolbag!=null&&smartrefresh!=null){
                linearEmptySchoolbag.setVisibility(View.VISIBLE);
                smartrefresh.setVisibility(View.GONE);
            }

        }
    }
    private void setRecycler() {
        LinearLayoutManager manager=new LinearLayoutManager(mActivity);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter=new Recycler_schoolbagmine_Adapter(R.layout.item_schoolbag_isread,listBeansing));
        // type(1) and type(2) are the only difference between the two list adapters besides their
        // data list.
        adapter.openLoadAnimation(1);
        adapter.type(1);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // A second tap inside the AppUtils.isFastClick window is ignored, so only one
            // PlayActivity is started.
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent=new Intent(mActivity, PlayActivity.class);
            intent.putExtra(Constants.UUID,listBeansing.get(position).getCourseUuid());
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The trailing 1 tells delSchoolBag to remove the row from adapter rather than
            // adapter2.
            delSchoolBag(listBeansing.get(position).getCourseUuid(),position,1);
        });
    }

    /**
     * Asks the server to delete the course for the stored user id; only on success does it
     * re-check the total count and drop the row at position from the list chosen by i (1 for
     * adapter, any other value for adapter2). On error it only logs, so the row stays.
     */
    private void delSchoolBag(String courseUuid, int position, int i) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://schoolbag.example:8080")
                        .delUserBags(courseUuid,SPUtils.getData(mActivity, Constants.USERID)),
                new Callback<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {

                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseBean listBaseBean) {
                        LogUtils.d(new Gson().toJson(listBaseBean));
                        // getListData2 reuses the current pager; its only visible effect is
                        // switching to the empty-state layout once the server count reaches 0.
                        getListData2();
                        if (i==1){
                            adapter.remove(position);
                        }else {
                            adapter2.remove(position);
                        }

                    }
                });
    }

    private void setRecycler2() {
        LinearLayoutManager manager=new LinearLayoutManager(mActivity);
        recycler2.setLayoutManager(manager);
        recycler2.setAdapter(adapter2=new Recycler_schoolbagmine_Adapter(R.layout.item_schoolbag_isread,listBeansend));
        adapter2.openLoadAnimation(1);
        adapter2.type(2);
        adapter2.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent=new Intent(mActivity, PlayActivity.class);
            intent.putExtra(Constants.UUID,listBeansend.get(position).getCourseUuid());
            startActivity(intent);
        });
        adapter2.setOnItemChildClickListener((adapter, view, position) -> {
            delSchoolBag(listBeansend.get(position).getCourseUuid(),position,2);
        });
    }

    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity));
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            // A refresh always starts over at page 1, which makes getListData clear the lists
            // before filling them.
            pager=1;
            getListData();
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; getListData's error path steps it back.
            pager++;
           getListData();
        });
    }

    private void getListData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://schoolbag.example:8080")
                        .getschoolbagUserCourses(pager,20,SPUtils.getData(mActivity, Constants.USERID)),
                new Callback<SchoolBagUserReadBean>() {
                    @Override
                    public void onError(Throwable e) {

                        LogUtils.d(e.getMessage());
                        // On a failed load-more, pager is decremented so the next load-more asks
                        // for the same page again.
                        if (pager == 1) {
                            smartrefresh.finishRefresh();
                        } else {
                            pager--;
                            smartrefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(SchoolBagUserReadBean listBaseBean) {
                        if (pager == 1) {
                            // Page 1 replaces all three lists, while later pages append to them.
                            listBeans.clear();
                            listBeansing.clear();
                            listBeansend.clear();
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                        // A zero count shows the empty layout and returns early, so the divisions
                        // below never divide by zero.
                        if (listBaseBean.getData().getCount()==0){
                            linearEmptySchoolbag.setVisibility(View.VISIBLE);
                            smartrefresh.setVisibility(View.GONE);
                        }else {
                            if (listBaseBean.getData().getCount()<1){
                                textPersent.setText("0%");
                            }else {
                                // Integer percentage, truncated: 3 read of 8 gives 300/8 = 37,
                                // shown as "37%".
                                textPersent.setText(listBaseBean.getData().getEdNumber()*100/listBaseBean.getData().getCount()+"%");
                            }

                            textBookcount.setText("已读" +listBaseBean.getData().getEdNumber()+"本"+"/共"+listBaseBean.getData().getCount()+"本");
                            // The old progress line is removed before a new one is added, so
                            // repeated loads keep a single LineView.
                            if (llPrgressbar.getChildCount()!=0){
                                llPrgressbar.removeAllViews();
                            }
                            llPrgressbar.addView(new LineView(getContext(),listBaseBean.getData().getEdNumber(),listBaseBean.getData().getCount(),getScreenWidth(),1));
                            // Marker offset scales read/total across the free width: 3 of 8 with a
                            // 1000px background and a 100px image gives 3*900/8 = 337px. Widths
                            // are read at response time, so the views must already be laid out.
                            ValueAnimatorView(listBaseBean.getData().getEdNumber()*(relativeBg.getWidth()-imgImg.getWidth())/listBaseBean.getData().getCount(),imgImg,1000);
                            // Only getCourses is checked for null; getEndCourses and getIngCourses
                            // are added when it is non-null.
                            if (listBaseBean.getData().getCourses()!=null){
                                listBeans.addAll(listBaseBean.getData().getCourses());
                                listBeansend.addAll(listBaseBean.getData().getEndCourses());
                                listBeansing.addAll(listBaseBean.getData().getIngCourses());
                            }
                            adapter.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                            // Visibility follows the accumulated list, not the server count alone.
                            if (listBeans.size() > 0) {
                                smartrefresh.setVisibility(View.VISIBLE);
                                linearEmptySchoolbag.setVisibility(View.GONE);
                            } else {
                                smartrefresh.setVisibility(View.GONE);
                                linearEmptySchoolbag.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        // Passed to LineView as the full width it draws across.
        return wm.getDefaultDisplay().getWidth();
    }
    private void getListData2() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://schoolbag.example:8080")
                        .getschoolbagUserCourses(pager,10,SPUtils.getData(mActivity, Constants.USERID)),
                new Callback<SchoolBagUserReadBean>() {
                    @Override
                    public void onError(Throwable e) {

                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(SchoolBagUserReadBean listBaseBean) {
                        LogUtils.d(new Gson().toJson(listBaseBean));
                        // Unlike getListData, a non-zero count changes nothing here.
                        if (listBaseBean.getData().getCount()==0){
                            linearEmptySchoolbag.setVisibility(View.VISIBLE);
                            smartrefresh.setVisibility(View.GONE);
                        }

                    }
                });
    }

    // Slides the marker image horizontally from 0 to the given offset.
    private void ValueAnimatorView(int postion, ImageView imageView, long duration) {
        // Animates a float from 0 to postion pixels; each frame sets the image's translationX to
        // the current value, so the marker always starts from the left edge.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, postion);
        valueAnimator.setTarget(imageView);
        valueAnimator.setDuration(duration).start();
        valueAnimator.addUpdateListener(animation -> {
            float translationX = (float) animation.getAnimatedValue();
            imageView.setTranslationX(translationX);
        });

    }

    @Override
    protected void initData() {
        super.initData();

        // The quote is loaded once with the fragment's data rather than on each resume.
        getActorData();
    }

    private void getActorData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://schoolbag.example:8080")
                        .queryQuotesList(1, 10),
                new Callback<ActorBean>() {
                    @Override
                    public void onError(Throwable e) {

                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ActorBean actorBean) {
                        // Only the first quote of the page of 10 is shown, as its HTML-split
                        // saying, "---", then its author.
                        if (actorBean != null && !actorBean.getData().getList().isEmpty()) {
                            textBookContent.setText(UIUtils.getHtmlSplit(actorBean.getData().getList().get(0).getSaying()) + "---" + actorBean.getData().getList().get(0).getAuthor());
                        }

                    }
                });
    }

    @OnClick({R.id.linear_btn_openschoolbg, R.id.text_right})
    public void onViewClicked(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        Intent intent=new Intent();
        // Both ids fall through to the same case, so either view opens SchoolBagListActivity.
        switch (view.getId()) {
            case R.id.linear_btn_openschoolbg:
            case R.id.text_right:
                intent.setClass(mActivity, SchoolBagListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
