/*
 * Shows the detail page of one fine course and handles sharing and buying it. A static entry point
 * first fetches the user's membership record, stores the agency id, and decides whether the course
 * already counts as bought before it launches the activity with the course id and that flag. The
 * activity then loads the course detail from the plain or the agency endpoint, chosen by the
 * stored agency id, fills the header, and builds three tabs whose fragments all get the same
 * argument bundle. Each resume re-checks purchase status while the flag is 0. Clicking the buy bar
 * or receiving a pay event opens order submission or login.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.UserMessage;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_CourseDetailBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.SubMitOrderActivity;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Ui.Fragment.Excellent.ExcellentCourse.ExcellentCourseAssessFragment;
import com.tz.tiziread.Ui.Fragment.Excellent.ExcellentCourse.ExcellentCourseIntroduceFragment;
import com.tz.tiziread.Ui.Fragment.Excellent.ExcellentCourse.ExcellentCourseListFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.View.SharePopDialog_excellentcourse;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExcellentDetailActivity extends BaseActivity {
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.AppBarLayout)
    AppBarLayout AppBarLayout;
    @BindView(R.id.img_topbanner)
    ImageView imgTopbanner;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.text_actor)
    TextView textActor;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.text_newone)
    TextView textNewone;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.text_openpay)
    TextView textOpenpay;
    @BindView(R.id.linear_buy)
    LinearLayout linearBuy;
    /**
     * Tab labels, rebuilt alongside the tabs on every setTabLayout call.
     */
    private List<String> titles = new ArrayList<>();
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.text_vipprice)
    TextView textVipprice;
    /**
     * Read from the intent in initData. isBuy 1 means the course is treated as owned and 0 means
     * it is not; setTabLayout passes this value to every tab fragment.
     */
    private String courseId;
    private int isBuy;
    /**
     * Filled by setView from the detail response and read by setTabLayout, the share dialog and
     * order submission. They stay null until the first detail response arrives.
     */
    private String courselisturl, posturl, title;
    private int format;
    private String price;
    private String vipprice;
    /**
     * Kept so each rebuild can unregister the previous callback before it registers a new one.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * This two-step launch finishes only if both network calls succeed. On any error the failure
     * is only logged and no screen opens.
     */
    public static void startExcellentDetail(Context context, String id) {
        ApiService apiService = RetrofitUtils.newIntance("https://api.example:8080");
        RetrofitUtils.execute(apiService.getVipMsg(SPUtils.getData(context, Constants.USERID)), new Callback<UserMessage>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(UserMessage bean) {
                LogUtils.d(new Gson().toJson(bean));
                // A missing agency id is stored as "0", which getData later treats the same as an
                // empty value and uses the plain endpoint.
                if (bean.getData().getReadingUser().getAgencyinfoId() != null) {
                    SPUtils.setData(context, Constants.AgencyinfoId, bean.getData().getReadingUser().getAgencyinfoId() + "");

                } else {
                    SPUtils.setData(context, Constants.AgencyinfoId, "0");

                }
                // The VIP flag is true only when the active field equals 1. The raw agency id,
                // possibly null, is passed on, and a null value takes the empty branch in isVip.
                isVip(bean.getData().getReadingUser().getIsAcitve() == 1, context, id,bean.getData().getReadingUser().getAgencyinfoId());

            }
        });
    }
    /**
     * Computes the initial isBuy extra from the course prices before the activity starts. With no
     * agency id, only a zero price counts as bought. With an agency id, getIsFree() equal to 0
     * also counts.
     */
    public static void isVip(boolean isvip, Context context, String id, String atid) {
        if (TextUtils.isEmpty(atid)) {
            ApiService apiService1 = RetrofitUtils.newIntance("https://api.example:8080");
            RetrofitUtils.execute(apiService1.getFineCourseDeteilById(id), new Callback<Excellent_CourseDetailBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(Excellent_CourseDetailBean bean) {
                    LogUtils.d(new Gson().toJson(bean));
                    Intent intent = new Intent(context, ExcellentDetailActivity.class);
                    intent.putExtra("excellentid", id);
                    if (isvip) {
                        // VIP users are judged by the VIP price and others by the normal price.
                        // For example, a parsed VIP price of 0 gives isBuy 1, and 19.9 gives isBuy
                        // 0.
                        if (Double.parseDouble(AppUtils.DeleteRMBZero(bean.getData().getCourseResult().getPriceVip())) == 0) {
                            intent.putExtra("isBuy", 1);
                        } else {
                            intent.putExtra("isBuy", 0);
                        }

                    } else {
                        if (Double.parseDouble(AppUtils.DeleteRMBZero(bean.getData().getCourseResult().getPrice())) == 0) {
                            intent.putExtra("isBuy", 1);
                        } else {
                            intent.putExtra("isBuy", 0);
                        }

                    }
                    context.startActivity(intent);

                }
            });
        } else {
            ApiService apiService1 = RetrofitUtils.newIntance("https://api.example:8080");
            RetrofitUtils.execute(apiService1.getNFineCourseDeteilById(id, atid), new Callback<Excellent_CourseDetailBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(Excellent_CourseDetailBean bean) {
                    LogUtils.d(new Gson().toJson(bean));
                    Intent intent = new Intent(context, ExcellentDetailActivity.class);
                    intent.putExtra("excellentid", id);
                    if (isvip) {
                        // Example: a non-VIP user, price 99 and isFree 0 gives isBuy 1 here, where
                        // the branch without an agency id would give 0.
                        if (Double.parseDouble(AppUtils.DeleteRMBZero(bean.getData().getCourseResult().getPriceVip())) == 0 || bean.getData().getCourseResult().getIsFree() == 0) {
                            intent.putExtra("isBuy", 1);
                        } else {
                            intent.putExtra("isBuy", 0);
                        }

                    } else {
                        if (Double.parseDouble(AppUtils.DeleteRMBZero(bean.getData().getCourseResult().getPrice())) == 0 || bean.getData().getCourseResult().getIsFree() == 0) {
                            intent.putExtra("isBuy", 1);
                        } else {
                            intent.putExtra("isBuy", 0);
                        }

                    }
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_excellentdetail;
    }

    @Override
    protected void initView() {
        super.initView();
        // Offsets the toolbar so it sits below the status bar.
        ImmersionBar.setTitleBar(this, toolbar);
        rightShare.setImageResource(R.mipmap.icon_share);
        rightShare.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        courseId = intent.getStringExtra("excellentid");
        // A missing extra defaults to 0, so the page starts as not bought and onResume asks the
        // server.
        isBuy = intent.getIntExtra("isBuy", 0);
        getData();
    }

    /**
     * Runs only while isBuy is 0. A server answer of "1" hides the buy bar, flips isBuy and
     * rebuilds the tabs so the fragments see the new flag. Any other answer, a non-200 code or an
     * error leaves the bar shown or only logs.
     */
    private void getCourseStutes() {
        if (isBuy == 0) {
            ApiService apiService1 = RetrofitUtils.newIntance("https://api.example:8080");
            RetrofitUtils.execute(apiService1.queryMyCourseStatus(courseId, SPUtils.getData(this, Constants.USERID)), new Callback<DataBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(DataBean bean) {
                    if (bean.getCode() == 200) {
                        if (bean.getData().equals("1")) {
                            linearBuy.setVisibility(View.GONE);
                            isBuy = 1;
                            setTabLayout();
                        } else {
                            linearBuy.setVisibility(View.VISIBLE);
                            isBuy = 0;
                        }
                    } else {
                        linearBuy.setVisibility(View.VISIBLE);
                        isBuy = 0;
                    }
                }
            });

        }

    }



    /**
     * Uses the agency endpoint only when a non-empty agency id other than "0" is stored. setView
     * must run before setTabLayout because the tab bundle reads the fields setView fills.
     */
    private void getData() {
        if (TextUtils.isEmpty(SPUtils.getData(this, Constants.AgencyinfoId)) || SPUtils.getData(this, Constants.AgencyinfoId).equals("0")) {
            ApiService apiService1 = RetrofitUtils.newIntance("https://api.example:8080");
            RetrofitUtils.execute(apiService1.getFineCourseDeteilById(courseId), new Callback<Excellent_CourseDetailBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(Excellent_CourseDetailBean bean) {
                    LogUtils.d(new Gson().toJson(bean));
                    setView(bean);
                    setTabLayout();
                }
            });
        } else {
            ApiService apiService1 = RetrofitUtils.newIntance("https://api.example:8080");
            RetrofitUtils.execute(apiService1.getNFineCourseDeteilById(courseId, SPUtils.getData(this, Constants.AgencyinfoId)), new Callback<Excellent_CourseDetailBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(Excellent_CourseDetailBean bean) {
                    LogUtils.d(new Gson().toJson(bean));
                    setView(bean);
                    setTabLayout();
                }
            });

        }


    }

    private void setView(Excellent_CourseDetailBean bean) {
        posturl = bean.getData().getCourseResult().getPosterImageUrl();
        format = bean.getData().getCourseResult().getFormat();
        courselisturl = bean.getData().getCourseResult().getCoverImageUrl();
        title = AppUtils.StrIsEmpty(bean.getData().getCourseResult().getName());
        toolbarTitle.setText(AppUtils.StrIsEmpty(bean.getData().getCourseResult().getName()));
        textTitle.setText(AppUtils.StrIsEmpty(bean.getData().getCourseResult().getName()));
        textContent.setText(AppUtils.StrIsEmpty(bean.getData().getCourseResult().getContent()));
        GlideUtils.load(this, bean.getData().getCourseResult().getDetailsImageUrl(), imgTopbanner);
        textActor.setText("主讲人：" + AppUtils.StrIsEmpty(bean.getData().getCourseResult().getAuthor()));
        // A play count of 0 leaves the field blank. Otherwise the text is formatted from the play
        // count together with the defined count.
        textNum.setText(bean.getData().getCourseResult().getPlayCount() == 0 ? "" : "播放量  " + AppUtils.intChange2Str2(bean.getData().getCourseResult().getPlayCount(), bean.getData().getCourseResult().getDefinedCount()));
        textNewone.setText("更新至" + bean.getData().getCourseResult().getChapterInfo());
        // The raw price strings are kept for order submission, while the views show them after
        // DeleteRMBZero.
        price = bean.getData().getCourseResult().getPrice();
        vipprice = bean.getData().getCourseResult().getPriceVip();
        textPrice.setText(AppUtils.DeleteRMBZero(bean.getData().getCourseResult().getPrice()));
        textVipprice.setText("¥" + AppUtils.DeleteRMBZero(bean.getData().getCourseResult().getPriceVip()) + " | VIP专属");

    }

    /**
     * May run several times, after each detail load and after a purchase is confirmed. It
     * therefore rebuilds the adapter and tabs from scratch, and the tab order here fixes the tab
     * index to page index mapping used by both listeners.
     */
    private void setTabLayout() {
        ViewStateAdapter adapter = new ViewStateAdapter(this);
        ExcellentCourseIntroduceFragment course_desFragment = new ExcellentCourseIntroduceFragment();
        ExcellentCourseListFragment course_outline = new ExcellentCourseListFragment();
        ExcellentCourseAssessFragment course_assess = new ExcellentCourseAssessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("excellentid", courseId);
        bundle.putInt("isBuy", isBuy);
        bundle.putString("courselisturl", courselisturl);
        bundle.putString("posturl", posturl);
        bundle.putInt("format", format);
        // The three fragments share one Bundle instance, so each gets the same course id, isBuy,
        // image URLs and format.
        course_desFragment.setArguments(bundle);
        course_outline.setArguments(bundle);
        course_assess.setArguments(bundle);

        // Clearing first keeps repeated rebuilds from appending duplicate tabs.
        tabLayout.removeAllTabs();
        titles.clear();
        adapter.addFragment(course_desFragment);
        tabLayout.addTab(tabLayout.newTab().setText("简介"));
        titles.add("简介");
        adapter.addFragment(course_outline);
        tabLayout.addTab(tabLayout.newTab().setText("目录"));
        titles.add("目录");
        adapter.addFragment(course_assess);
        tabLayout.addTab(tabLayout.newTab().setText("评价"));
        titles.add("评价");
        viewpager.setAdapter(adapter);

        // Drops listeners from earlier rebuilds so a tab selection moves the pager only once.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        if (pageChangeCallback != null) {
            viewpager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                // Keeps the selected tab in step with swipes. requireNonNull throws if a page has
                // no tab at that position, which relies on the adapter and the tabs both holding
                // three entries.
                Objects.requireNonNull(tab).select();
            }
        };
        viewpager.registerOnPageChangeCallback(pageChangeCallback);

    }

    @OnClick({R.id.left_back, R.id.right_share, R.id.linear_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.right_share:
                // On API 23 and above without storage permission, the app requests it with code
                // 101 and returns without showing the dialog, so the user must tap share again
                // after granting it.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    for (int i = 0; i < permissions.length; i++) {
                        if (checkSelfPermission(permissions[i]) !=
                                PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(permissions, 101);
                            return;
                        }
                    }
                }
                // The share link carries the course id, and the description is the currently
                // displayed content text, trimmed.
                SharePopDialog_excellentcourse sharePopDialog_degree = new SharePopDialog_excellentcourse(title,
                        "https://www.share.example/excellentShare/index.html?tiziexcellent=" + courseId, textContent.getText().toString().trim(), courselisturl, posturl);
                sharePopDialog_degree.showDialog(this);


                break;
            case R.id.linear_buy:
                // When UseridIsEmpty() returns true, the order screen opens with the VIP price if
                // the stored active flag is "1" and with the normal price otherwise. A false
                // result opens login instead.
                if (UseridIsEmpty()) {
                    if (SPUtils.getData(this, Constants.isAcitve).equals("1")) {
                        SubMitOrderActivity.StartActivity(this, courseId, title, courselisturl, vipprice, format);
                    } else {
                        SubMitOrderActivity.StartActivity(this, courseId, title, courselisturl, price, format);
                    }

                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Reloads the course detail after any returned activity, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println(requestCode);
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler for the back, share and buy
        // views.
        ButterKnife.bind(this);

    }

    /**
     * Holds template fragments only for their class and arguments. createFragment builds a fresh
     * instance from each one.
     */
    private static class ViewStateAdapter extends FragmentStateAdapter {
        private List<Fragment> fragments;

        public ViewStateAdapter(FragmentActivity activity) {
            super(activity);
            // The list is always null at this point, so every adapter starts with an empty list.
            if (fragments == null) {
                fragments = new ArrayList<>();
            }
        }

        //添加Fragment
        public void addFragment(Fragment fragment) {
            if (fragments != null) {
                fragments.add(fragment);
            }
        }

        //删除Fragment
        public void deleteFragment(Fragment fragment) {
            if (fragments != null) {
                fragments.remove(fragment);
            }
        }

        //清空所有Fragment
        public void clearAllFragment() {
            if (fragments != null) {
                fragments.clear();
                // Only clearing notifies the adapter. Additions are made before setAdapter, so the
                // pager reads the full count when it attaches.
                notifyDataSetChanged();
            }
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment source = fragments.get(position);
            try {
                Fragment fragment = source.getClass().newInstance();
                fragment.setArguments(source.getArguments());
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        if (message.getType().equals(Constants.EVENT_Share)) {
            ToastUtil.show(this, "分享成功！");
        } else if (message.getType().equals(Constants.EXCELLENT_COURSE_PAY)) {
            if (UseridIsEmpty()) {
                if (SPUtils.getData(this, Constants.isAcitve).equals("1")) {
                    SubMitOrderActivity.StartActivity(this, courseId, title, courselisturl, vipprice, format);
                } else {
                    SubMitOrderActivity.StartActivity(this, courseId, title, courselisturl, price, format);
                }
            } else {
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on start and removal only on destroy, so events still arrive while
        // the activity is stopped. The isRegistered check prevents a second registration on each
        // restart.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking on every resume picks up a purchase completed on another screen. When isBuy
        // is already 1, nothing is requested.
        getCourseStutes();
    }
}
