/*
 * Shows the home screen as a tabbed ViewPager. initData fetches the menu type list and an
 * event-show record. The menu response builds one recommendation page plus one menu list page per
 * type; the event record pops up a dialog. Tab taps and EventBus messages of type EVENT_Typechange
 * both load a menu page by its type id and move the pager to it. The latest menu response is kept
 * in a static field so the event handler can map a title back to a type id. The fragment registers
 * with EventBus once its view exists, unregisters when destroyed, and posts a message on each
 * resume.
 */
package com.tz.tiziread.Ui.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.EventShowBean;
import com.tz.tiziread.Bean.QueryMenuListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.SearchActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Ui.Fragment.Home.MenuListFragment;
import com.tz.tiziread.Ui.Fragment.Home.RecommendFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.View.EventShowDialog_DialogFragment;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    /**
     * Labels in page order. Index 0 is the recommendation page, so title index i maps to data
     * index i minus 1.
     */
    List<String> titles = new ArrayList<>();
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    EventShowDialog_DialogFragment eventShowDialog_dialogFragment;
    private FragmentAdapter generalAdapter;
    /**
     * Static, so all instances share it and it outlives this fragment. It stays an empty bean
     * until a menu request succeeds.
     */
    static QueryMenuListBean queryMenuListBean = new QueryMenuListBean();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(requireActivity(), linearTop);
        // The guard keeps a recreated view from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        eventShowDialog_dialogFragment = new EventShowDialog_DialogFragment();
        getMenu();
        getEventShowData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts on every resume to all EventMessage subscribers, this fragment included, since it
        // registered in onViewCreated.
        EventMessage eventMessage = new EventMessage(Constants.MESSAGE, Constants.EVENT_SUCCESS);
        EventBus.getDefault().post(eventMessage);
    }

    private void getMenu() {
        ApiService apiService = RetrofitUtils.newIntance("https://edu-api.example:8080");
        RetrofitUtils.execute(apiService.getQueryList(), new Callback<QueryMenuListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(QueryMenuListBean resultBean) {
                LogUtils.d(new Gson().toJson(resultBean));
                // Tabs are built before the static bean is replaced, and the bean changes only on
                // a successful response.
                setTabLayout(resultBean);
                queryMenuListBean = resultBean;
            }
        });
    }

    private void getEventShowData() {
        ApiService apiService = RetrofitUtils.newIntance("https://edu-api.example:8080");
        RetrofitUtils.execute(apiService.eventShow(), new Callback<EventShowBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(EventShowBean eventShowBean) {
                LogUtils.d(new Gson().toJson(eventShowBean));
                // The dialog is shown only for a 200 code, and only the first item of the data
                // list feeds it.
                if (eventShowBean.getCode() == 200) {
                    EventShowDialog_DialogFragment.newInstance(eventShowBean.getData().get(0).getEventRelation() + "", eventShowBean.getData().get(0).getImageUrl(), eventShowBean.getData().get(0).getEventType(), eventShowBean.getData().get(0).getName()).show(requireActivity().getSupportFragmentManager(), "dismiss");
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
    }

    private void setTabLayout(QueryMenuListBean resultBean) {
        // Fragments, tabs and titles are added in lockstep, so one position indexes all three.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new RecommendFragment());
        tabLayout.addTab(tabLayout.newTab().setText("推荐"));
        titles.add("推荐");
        for (int i = 0; i < resultBean.getData().size(); i++) {
            fragments.add(new MenuListFragment());
            tabLayout.addTab(tabLayout.newTab().setText(resultBean.getData().get(i).getTypeName()));
            titles.add(resultBean.getData().get(i).getTypeName());
        }
        generalAdapter = new FragmentAdapter(getChildFragmentManager(), titles, fragments);
        viewpager.setAdapter(generalAdapter);
        // Keeps every page alive offscreen, so switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setCurrentItem(0);
        ((RecommendFragment) generalAdapter.getItem(0)).showData();
        tabLayout.setTabIndicatorFullWidth(false);
        // Links the tabs to the pager so swipes and taps stay in step.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position p loads category p minus 1. For example, tab 3 loads the id at data
                // index 2.
                if (tab.getPosition() == 0) {
                    ((RecommendFragment) generalAdapter.getItem(0)).showData();
                } else {
                    ((MenuListFragment) generalAdapter.getItem(tab.getPosition())).showData(resultBean.getData().get(tab.getPosition() - 1).getId());
                }
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {
        LogUtils.d(new Gson().toJson(eventMessage));
        // Uses the first title equal to the message text and returns. If no title matches, nothing
        // changes.
        if (eventMessage.getType().equals(Constants.EVENT_Typechange)) {
            for (int i = 0; i < titles.size(); i++) {
                if (titles.get(i).equals(eventMessage.getMessage())) {
                    ((MenuListFragment) generalAdapter.getItem(i)).showData(queryMenuListBean.getData().get(i - 1).getId());
                    viewpager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }


    @OnClick({R.id.linear_search})
    public void onViewClicked(View view) {
        // Ignores the tap when AppUtils.isFastClick() reports a quick repeat.
        if (AppUtils.isFastClick()) {
            return;
        }
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.linear_search:
                it.setClass(mActivity, SearchActivity.class);
                startActivity(it);
                break;
        }
    }
}
