/*
 * Shows the live-broadcast list screen: a card for the newest broadcast above a tabbed ViewPager
 * holding one LiveListFragment for all broadcasts plus one per broadcast type. initData() starts
 * two independent requests; the type list builds the tabs through setTabLayout, and the
 * newest-broadcast reply fills the card through setLiveView or hides it. Each action that needs an
 * account checks UseridIsEmpty(); when it returns true the action proceeds, otherwise a login
 * toast appears and LoginActivity opens. Joining a running broadcast first asks the server about
 * this device and user in queryMechineState2, which either clears stored data and sends the user
 * to login or opens the player.
 */
package com.tz.tiziread.Ui.Activity.Live;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.tz.tiziread.Bean.live.HomeLiveBean;
import com.tz.tiziread.Bean.live.LiveTypeBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Ui.Fragment.Live.LiveListFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.newest)
    LinearLayout newest;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.img_livebg)
    ImageView img_livebg;
    @BindView(R.id.text_livetype)
    TextView text_livetype;
    @BindView(R.id.text_num)
    TextView text_num;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_actor)
    TextView text_actor;
    @BindView(R.id.text_yuyue)
    TextView text_yuyue;
    /**
     * Created only when the type list arrives; the tab callbacks read fragments back from it by
     * position, so they depend on setTabLayout having run.
     */
    private FragmentAdapter generalAdapter;

    /**
     * Filled by setTabLayout in the same order as its fragments list, with index 0 being the
     * unfiltered page.
     */
    List<String> titles = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("直播");
        // The toolbar's right icon acts as the entry to LiveAppointmentActivity (see
        // onViewClicked), so it is made visible and given the live icon.
        rightShare.setVisibility(View.VISIBLE);
        rightShare.setImageDrawable(getResources().getDrawable(R.mipmap.icon_lived));
    }


    @Override
    protected void initData() {
        super.initData();
        // The two requests run independently, so the tabs and the newest card can appear in either
        // order.
        getTypeData();
        getNewestData();
    }

    private void getTypeData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://live-api.example:8080").ReadingLiveTypequeryList("0"), new Callback<LiveTypeBean>() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
            }

            @Override
            public void onSuccess(LiveTypeBean t) {
                // Only code 200 builds tabs; any other code or a network error leaves the tab bar
                // and pager empty, and errors are only logged.
                if (t.getCode() == 200) {
                    setTabLayout(t);

                }
            }
        });
    }

    private void getNewestData() {
        // When UseridIsEmpty() returns true the stored user id is sent as an int; it must parse as
        // an integer, or parseInt throws NumberFormatException before the request starts.
        if (UseridIsEmpty()) {
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://live-api.example:8080").getLiveByIsShow(Integer.parseInt(SPUtils.getData(this, Constants.USERID))), new Callback<HomeLiveBean>() {
                @Override
                public void onError(Throwable throwable) {
                    LogUtils.d(throwable.getMessage());
                    throwable.printStackTrace();
                    // On failure the card is hidden so no partly filled card stays on screen.
                    newest.setVisibility(View.GONE);

                }

                @Override
                public void onSuccess(HomeLiveBean t) {
                    // Both branches treat the reply the same way: code 200 shows and fills the
                    // card, and any other code hides it.
                    if (t.getCode() == 200) {
                        newest.setVisibility(View.VISIBLE);
                        setLiveView(t);
                        LogUtils.d(new Gson().toJson(t));
                    } else {
                        newest.setVisibility(View.GONE);

                    }
                }
            });

        } else {
            // Without a usable user the request goes through the overload that takes no id.
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://live-api.example:8080").getLiveByIsShow(), new Callback<HomeLiveBean>() {
                @Override
                public void onError(Throwable throwable) {
                    LogUtils.d(throwable.getMessage());
                    throwable.printStackTrace();
                    newest.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(HomeLiveBean t) {
                    if (t.getCode() == 200) {
                        newest.setVisibility(View.VISIBLE);
                        setLiveView(t);
                        LogUtils.d(new Gson().toJson(t));
                    } else {
                        newest.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void setLiveView(HomeLiveBean s) {
        // Status drives the card: "1" is upcoming, "2" is live, and any other value is treated as
        // ended; equals is called on the literal, so a null status also lands in the ended branch.
        if ("1".equals(s.getData().getStatus())) {
            // Every hyphen in the begin time becomes a dot, so "a-b-c" shows as "a.b.c", followed
            // by two spaces and the status label.
            time.setText(s.getData().getBeginTime().replace("-", ".") + "  " + "即将开播");

            //预约状态
            if ((s.getData().getIsAppoint())) {
                // Already appointed shows grey text (opaque 0xff666666) on the white-background
                // drawable; not yet appointed shows opaque white text on the other drawable.
                text_yuyue.setText("已预约");
                text_yuyue.setTextColor(0xff666666);
                text_yuyue.setBackgroundResource(R.drawable.bg_text_ffffff_bg);
            } else {
                text_yuyue.setText("去预约");
                text_yuyue.setTextColor(0xffffffff);
                text_yuyue.setBackgroundResource(R.drawable.bg_text_fdb300_bg);
            }
            // Whether appointed or not, the tap only opens the detail page for this broadcast; no
            // appointment request is made from here.
            text_yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) return;
                    if (UseridIsEmpty()) {
                        Intent intent = new Intent(LiveListActivity.this, LiveDetailActivity.class);
                        // The id is handed over as a string under the key "ID", the same key used
                        // by the card and the ended button.
                        intent.putExtra("ID", "" + s.getData().getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        ToastUtil.show(LiveListActivity.this, "请先登录");
                        intent.setClass(LiveListActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            });
        } else if ("2".equals(s.getData().getStatus())) {
            time.setText(s.getData().getBeginTime().replace("-", ".") + "  " + "直播中");
            text_yuyue.setText("前往观看");
            text_yuyue.setTextColor(0xffffffff);
            text_yuyue.setBackgroundResource(R.drawable.bg_text_fd7d00_bg);
            // A running broadcast goes through queryMechineState2 instead of the detail page, so
            // the device check happens before the player opens.
            text_yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) return;

                    if (UseridIsEmpty()) {
                        queryMechineState2(s);
                    } else {
                        Intent intent = new Intent();
                        ToastUtil.show(LiveListActivity.this, "请先登录");
                        intent.setClass(LiveListActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            });
        } else {
            time.setText(s.getData().getBeginTime().replace("-", ".") + "  " + "已结束");
            text_yuyue.setText("已结束");
            text_yuyue.setTextColor(0xff666666);
            text_yuyue.setBackgroundResource(R.drawable.bg_text_ffffff_bg);
            // Ended broadcasts still open the detail page on tap, behind the same fast-click and
            // user checks.
            text_yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) return;
                    if (UseridIsEmpty()) {
                        Intent intent = new Intent(LiveListActivity.this, LiveDetailActivity.class);
                        intent.putExtra("ID", "" + s.getData().getId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        ToastUtil.show(LiveListActivity.this, "请先登录");
                        intent.setClass(LiveListActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
        // These fields are filled for every status once the status-specific button has been set
        // up.
        GlideUtils.load(this, s.getData().getImageUrl(), img_livebg, 5);
        text_livetype.setText(s.getData().getTypeName());
        text_num.setText(String.valueOf(s.getData().getPeopleNum()));
        text_title.setText(s.getData().getTitle());
        // Expert name and position are joined by the str_live_dot string resource.
        text_actor.setText((s.getData().getExpertName()) + getString(R.string.str_live_dot) + (s.getData().getExpertPosition()));
        // The whole card opens the detail page regardless of status; each setLiveView call
        // replaces these listeners, so they capture the latest reply s.
        newest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) return;
                if (UseridIsEmpty()) {
                    Intent intent = new Intent(LiveListActivity.this, LiveDetailActivity.class);
                    intent.putExtra("ID", "" + s.getData().getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    ToastUtil.show(LiveListActivity.this, "请先登录");
                    intent.setClass(LiveListActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });


    }

    private void queryMechineState2(HomeLiveBean s) {
        // The device's ANDROID_ID is sent together with the stored user id so the server can judge
        // this device and user pair.
        String mechineId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        RetrofitUtils.execute(RetrofitUtils.newIntance("https://live-api.example:8080").queryStatus(mechineId, SPUtils.getData(this, Constants.USERID)), new Callback<Object>() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
            }

            @Override
            public void onSuccess(Object t) {
                LogUtils.d(new Gson().toJson(t));
                // The reply is untyped, so it is compared through its Gson form: a numeric zero
                // held as a Double serializes as "0.0" and takes the logout path, while any other
                // reply opens the player.
                if (new Gson().toJson(t).equals("0.0")) {
                    ToastUtil.show(LiveListActivity.this, getString(R.string.str_haslanded));
                    Intent intent = new Intent();
                    // Stored preferences are wiped before the broadcast and the EventBus post
                    // announce the same action string to receivers and subscribers.
                    SPUtils.clear(LiveListActivity.this);
                    Intent in = new Intent("com.tiziread.null.music");
                    // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast also reach apps that are in
                    // the stopped state.
                    in.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                    sendBroadcast(in);
                    EventMessage messageEvent = new EventMessage("com.tiziread.null.music");
                    EventBus.getDefault().post(messageEvent);
                    // Written after clear() so this flag remains set once the wipe is done.
                    SPUtils.setData(LiveListActivity.this, "isfirst", "yes");
                    intent.setClass(LiveListActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(LiveListActivity.this, Live2Activity.class);
                    // The begin URL travels under the key "channId", together with the secret key,
                    // to Live2Activity.
                    intent.putExtra("secretkey", s.getData().getSecretKey());
                    intent.putExtra("channId", s.getData().getBeginUrl());
                    startActivity(intent);
                }


            }
        });
    }

    /**
     * Type id of the selected tab as a string, or "" for the unfiltered tab; rewritten on every
     * tab selection.
     */
    private String courseType = "";

    /**
     * Page 0 is the unfiltered list and page i (i ≥ 1) belongs to getData().get(i - 1), so
     * fragments, tabs and titles stay index-aligned. Example: types with ids 7 and 9 give three
     * pages, and selecting tab 2 sets courseType to "9" and calls showData("9") on page 2.
     */
    private void setTabLayout(LiveTypeBean resultBean) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new LiveListFragment());
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        titles.add("全部");
        for (int i = 0; i < resultBean.getData().size(); i++) {
            fragments.add(new LiveListFragment());

            tabLayout.addTab(tabLayout.newTab().setText(resultBean.getData().get(i).getTypeName()));
            titles.add(resultBean.getData().get(i).getTypeName());
        }
        generalAdapter = new FragmentAdapter(getSupportFragmentManager(), titles, fragments);
        viewpager.setAdapter(generalAdapter);
        // A limit equal to the page count keeps every created page's fragment attached when the
        // user swipes away from it.
        viewpager.setOffscreenPageLimit(fragments.size());

        viewpager.setCurrentItem(0);
        // Posted so showData("") runs after the pager has laid out the first page; the selection
        // listener is attached later, so page 0 would otherwise get no initial load.
        viewpager.post(() -> ((LiveListFragment) generalAdapter.getItem(0)).showData(""));

        tabLayout.setTabIndicatorFullWidth(false);

        // setupWithViewPager rebuilds the tabs from the adapter's pages, replacing the ones added
        // in the loop, and keeps tab and page selection in step.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    courseType = "";
                    ((LiveListFragment) generalAdapter.getItem(0)).showData(courseType);
                } else {
                    // Subtracting one skips the leading unfiltered tab when indexing the type
                    // list.
                    courseType = "" + resultBean.getData().get(tab.getPosition() - 1).getId();
                    ((LiveListFragment) generalAdapter.getItem(tab.getPosition())).showData(courseType);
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


    @Override
    protected int setLayoutId() {
        return R.layout.activity_livelist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through LiveListActivity_ViewBinding
        // once super.onCreate has run.
        ButterKnife.bind(this);

    }


    /**
     * Opens LiveAppointmentActivity when UseridIsEmpty() returns true, otherwise prompts for
     * login; unlike the card buttons it has no isFastClick check and relies on the binding's
     * debouncing.
     */
    @OnClick(R.id.right_share)
    public void onViewClicked() {
        Intent i = new Intent();
        if (UseridIsEmpty()) {
            i.setClass(this, LiveAppointmentActivity.class);
            startActivity(i);
        } else {
            ToastUtil.show(this, "请先登录");
            i.setClass(this, LoginActivity.class);
            startActivity(i);
        }

    }
}
