/*
 * Shows the user's points screen: a header with avatar, nickname and point total, above a tabbed
 * pager of shop categories. initData requests the category list. On success it builds one
 * ShopMenuListFragment and one tab per category, loads the first category at once, and loads any
 * other category when its tab is chosen. The point total is fetched again on every onResume. The
 * points-detail and exchange entries first check the account status using this device's id. A
 * reply that serializes to "0.0" logs the user out and opens LoginActivity, and any other reply
 * opens the requested list.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.FindUserLoginDaysBean;
import com.tz.tiziread.Bean.JifenListBean;
import com.tz.tiziread.Bean.shop.FirstLevelBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Ui.Fragment.Shop.ShopMenuListFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.StatusBarUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PointActivity2 extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.linear_pointdetail)
    LinearLayout linearPointdetail;
    @BindView(R.id.text_excharge)
    TextView textExcharge;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.linear_top)
    RelativeLayout linearTop;
    List<JifenListBean.DataBean> listbeans = new ArrayList<>();
    @BindView(R.id.text_jifen)
    TextView textJifen;

    /**
     * Holds the latest category response. It starts as an empty bean and is replaced only after
     * the tabs have been built from the new response.
     */
    FirstLevelBean firstLevelBean = new FirstLevelBean();
    private FragmentAdapter generalAdapter;
    /**
     * setTabLayout appends one title per category, in response order, which is the same order as
     * the fragments.
     */
    List<String> titles = new ArrayList<>();


    @Override
    protected void initData() {
        super.initData();

        getMenu();
        getData();
    }

    private void getMenu() {
        // On failure only the message is logged, and no tabs or pages are created.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").listParentType(),
                new Callback<FirstLevelBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(FirstLevelBean resultBean) {

                        LogUtils.d(new Gson().toJson(resultBean));
                        setTabLayout(resultBean);
                        firstLevelBean = resultBean;


                    }
                });
    }


    /**
     * Precondition: getData() holds at least one category, because index 0 is read to load the
     * first page. The category at position i yields the fragment, tab and title at that same
     * position, so tab.getPosition() indexes the category list directly. For example, choosing the
     * third tab calls showData with the id of getData().get(2) on page 2.
     */
    private void setTabLayout(FirstLevelBean resultBean) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < resultBean.getData().size(); i++) {
            ShopMenuListFragment shopMenuListFragment = new ShopMenuListFragment(resultBean.getData().get(i).getTypeName());
            fragmentList.add(shopMenuListFragment);
            tabLayout.addTab(tabLayout.newTab().setText(resultBean.getData().get(i).getTypeName()));
            titles.add(resultBean.getData().get(i).getTypeName());
        }

        generalAdapter = new FragmentAdapter(getSupportFragmentManager(), titles, fragmentList);
        viewpager.setAdapter(generalAdapter);
        // A limit equal to the page count keeps every category fragment alive, so data that
        // showData has loaded stays when the user swipes away. With 4 categories, all 4 pages
        // remain created.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.setCurrentItem(0);
        // Page 0 is already selected before the listener below is attached, so its data is
        // requested here directly.
        ShopMenuListFragment shopMenuListFragment = (ShopMenuListFragment) generalAdapter.getItem(0);
        shopMenuListFragment.showData(resultBean.getData().get(0).getId());
        tabLayout.setTabIndicatorFullWidth(false);
        // Linking to the pager makes the TabLayout take its tabs from the adapter, which replaces
        // the tabs added in the loop.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ShopMenuListFragment shopMenuListFragment = (ShopMenuListFragment) generalAdapter.getItem(tab.getPosition());

                shopMenuListFragment.showData(resultBean.getData().get(tab.getPosition()).getId());
                // A tab tap both loads that category's data and moves the pager to its page.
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


    @Override
    protected void onResume() {
        super.onResume();
        // The total is refetched on each return to the foreground, so points spent in another
        // screen are shown when the user comes back.
        getJifen();
    }

    private void getJifen() {
        // Queries the total for the user id saved in SPUtils. The number is shown only when the
        // code is 200; otherwise the previous text stays.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryTotalNum(SPUtils.getData(PointActivity2.this, Constants.USERID)), new Callback<FindUserLoginDaysBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(FindUserLoginDaysBean resultBeans) {

                LogUtils.d(new Gson().toJson(resultBeans));

                if (resultBeans.getCode() == 200) {
                    textJifen.setText(resultBeans.getData() + "");


                }

            }
        });
    }

    private void getData() {
    }

    @Override
    protected void initView() {
        super.initView();
        // ImmersionBar pads linearTop by the status-bar height so the header starts below it.
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
        ImmersionBar.setTitleBar(this, linearTop);
        textName.setText(SPUtils.getData(this, Constants.NICKNAME));
        if (!TextUtils.isEmpty(SPUtils.getData(this, Constants.HEADIOCN))) {
            String headimg = SPUtils.getData(this, Constants.HEADIOCN);
            if (headimg.startsWith("http://")) {
                headimg = headimg.replace("http://", "https://");
            }
            GlideUtils.loadRound(this, headimg, imgHead);
        } else {
            GlideUtils.loadRound(this, R.mipmap.img_head, imgHead);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jifen_new;
    }

    @OnClick({R.id.img_back, R.id.linear_pointdetail, R.id.text_excharge})
    public void onViewClicked(View view) {

        // Taps that come too close together are dropped before any branch runs.
        if (AppUtils.isFastClick()) return;

        // The device's ANDROID_ID and the saved user id form the status query that both list
        // entries use.
        String androidID = Settings.System.getString(getContentResolver(), Settings.System.ANDROID_ID);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.linear_pointdetail:
                // If the reply's JSON form equals "0.0", the session ends: a toast appears,
                // preferences are cleared, the same action is sent as a broadcast and as an
                // EventBus message, and LoginActivity opens. Any other reply opens the points
                // detail list. On failure only the message is logged and nothing opens.
                RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryStatus(androidID, SPUtils.getData(PointActivity2.this, Constants.USERID)),
                        new Callback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());

                    }

                    @Override
                    public void onSuccess(Object resultBeans) {

                        if (new Gson().toJson(resultBeans).equals("0.0")) {

                            ToastUtil.show(PointActivity2.this, "已有设备登录该账号请重新登录");
                            SPUtils.clear(PointActivity2.this);

                            Intent intent = new Intent("com.tiziread.null.music");
                            // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast also reach
                            // receivers in apps that are in the stopped state.
                            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            sendBroadcast(intent);

                            EventMessage eventMessage = new EventMessage("com.tiziread.null.music");
                            EventBus.getDefault().post(eventMessage);

                            // This is written after SPUtils.clear, because the clear would wipe it
                            // if it were written earlier.
                            SPUtils.setData(PointActivity2.this, "isfirst", "yes");
                            Intent intent1 = new Intent();
                            intent1.setClass(PointActivity2.this, LoginActivity.class);
                            startActivity(intent1);


                        } else {

                            // Any reply other than "0.0", including a non-numeric one, lands here.
                            Intent intent = new Intent();
                            intent.setClass(PointActivity2.this, PointDetailListActivity.class);
                            startActivity(intent);

                        }
                    }
                });


                break;
            case R.id.text_excharge:

                // This is the same status check and logout path as the detail entry. Only the
                // screen opened on success differs: here it is ExchangeListActivity.
                RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryStatus(androidID, SPUtils.getData(PointActivity2.this, Constants.USERID)),
                        new Callback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object resultBeans) {

                        if (new Gson().toJson(resultBeans).equals("0.0")) {

                            ToastUtil.show(PointActivity2.this, "已有设备登录该账号请重新登录");
                            SPUtils.clear(PointActivity2.this);

                            Intent intent = new Intent("com.tiziread.null.music");
                            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            sendBroadcast(intent);

                            EventMessage eventMessage = new EventMessage("com.tiziread.null.music");
                            EventBus.getDefault().post(eventMessage);

                            SPUtils.setData(PointActivity2.this, "isfirst", "yes");
                            Intent intent1 = new Intent();
                            intent1.setClass(PointActivity2.this, LoginActivity.class);
                            startActivity(intent1);


                        } else {
                            Intent intent = new Intent();
                            intent.setClass(PointActivity2.this, ExchangeListActivity.class);
                            startActivity(intent);
                        }

                    }
                });

                break;
        }
    }
}
