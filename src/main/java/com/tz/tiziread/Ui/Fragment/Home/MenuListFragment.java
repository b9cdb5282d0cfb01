/*
 * Shows a paged list of courses for a string type from the getQueryMoreList request. A
 * SmartRefreshLayout handles refresh and load-more, and an EventBus subscription scrolls the list
 * back to the top. showData stores the type and starts the refresh animation, whose listener
 * resets pager to 1 and calls getData; load-more increments pager first. The callback in getData
 * replaces the rows on page 1, appends them otherwise, and rolls pager back on a failed later
 * page. Tapping a row opens PlayActivity for the course UUID.
 */
package com.tz.tiziread.Ui.Fragment.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Base_Adapter;
import com.tz.tiziread.Bean.CourseBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.MenuListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuListFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Found by id in onCreateView, so it is null before the view exists; showData checks for that.
     */
    SmartRefreshLayout smartrefresh;
    Recycler_Base_Adapter adapter;
    /**
     * Null until showData runs, so a pull before then passes null to getQueryMoreList.
     */
    private String type;
    private int pager = 1;

    List<CourseBean> courseBeans = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        smartrefresh = mRootView.findViewById(R.id.smartrefresh);
        // Registered here as well as in onCreate because onDestroyView unregisters; this
        // subscribes again when a new view is made for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public void showData(String type) {
        this.type = type;
        if (smartrefresh != null) {
            smartrefresh.autoRefresh();
        }
    }

    private void getData(String type) {

        // Requests page pager with 20 rows, twice the page size used by the book lists.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading-app.example:8080").getQueryMoreList(type, pager, 20),
                new Callback<MenuListBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                        // Only a later page is rolled back, so pager 2 returns to 1. Both spinners
                        // are finished because the callback does not track which one started.
                        if (pager > 1) {
                            pager--;
                        }
                        smartrefresh.finishRefresh();
                        smartrefresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(MenuListBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        // Page 1 clears the rows so a refresh replaces them; later pages are
                        // appended.
                        if (pager == 1) {
                            courseBeans.clear();
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                        // Without data, the rows and the adapter are both left untouched.
                        if (data.getData()!=null){
                            courseBeans.addAll(data.getData().getCourse());
                            adapter.notifyDataSetChanged();
                        }

                    }
                });

    }

    @Override
    protected void initView() {
        super.initView();
        setRecycler();
        setSmartRefush();
    }

    private void setRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recycler.setLayoutManager(layoutManager);
        adapter = new Recycler_Base_Adapter(R.layout.item_recommend_recycler, courseBeans);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setEmptyView(UIUtils.emptyView(mActivity));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(mActivity, PlayActivity.class);
            // Reads from courseBeans, the same list the adapter shows, so position matches the
            // tapped row.
            intent.putExtra(Constants.UUID, courseBeans.get(position).getCourse_uuid());
            startActivity(intent);
        });
    }

    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity));
        // Refresh resets pager and load-more increments it before fetching, so getData always
        // requests the page being shown or added.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getData(type);
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getData(type);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isSubscribed = EventBus.getDefault().isRegistered(this);
        if (!isSubscribed) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes along with the view, so no scroll request reaches the recycler after its
        // view is gone.
        boolean isSubscribed = EventBus.getDefault().isRegistered(this);
        if (isSubscribed) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, which allows touching the RecyclerView. Only REFRUSH messages
     * act, and they jump to the first row without animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        if (message.getType().equals(Constants.REFRUSH)) {
            recycler.scrollToPosition(0);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_menu;
    }
}
