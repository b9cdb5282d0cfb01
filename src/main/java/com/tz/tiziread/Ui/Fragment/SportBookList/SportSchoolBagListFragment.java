/*
 * Shows the user's course bag as two lists filled from one paged request, starts audio playback
 * for a tapped course, and deletes a course when a row's child view is tapped. getListData splits
 * each response three ways: ongoing courses drive the first RecyclerView, finished ones the
 * second, and the full list only decides between showing the lists and the empty panel. A row tap
 * may pass through the audition check and the login-days request before PlayClick runs. PlayClick
 * compares the tapped course with the AudioMessage stored on the application and posts a play or
 * resume EventBus message. The pager field is shared by refresh, load-more, both list requests and
 * their error handling.
 */
package com.tz.tiziread.Ui.Fragment.SportBookList;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_schoolbagmine_Adapter;
import com.tz.tiziread.Bean.ActorBean;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.FindUserLoginDaysBean;
import com.tz.tiziread.Bean.SchoolBagUserReadBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Activity.Home.SchoolBagListActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.OpenVipDialog_DialogFragment;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SportSchoolBagListFragment extends BaseFragment {


    /**
     * Page number sent by getListData and getListData2. It is reset to 1 on refresh, in onResume
     * and in showData, goes up by one on load-more, and goes back down when a load-more request
     * fails.
     */
    private int pager = 1;
    /**
     * Every course returned so far. It is kept only so getListData can choose between the lists
     * and the empty panel by its size.
     */
    private List<SchoolBagUserReadBean.DataBean.CoursesBean> listBeans = new ArrayList<>();
    /**
     * Backing list for adapter2 and recycler2, filled from getEndCourses. Item clicks index into
     * it by adapter position.
     */
    private List<SchoolBagUserReadBean.DataBean.CoursesBean> listBeansend = new ArrayList<>();
    /**
     * Backing list for adapter and recycler, filled from getIngCourses.
     */
    private List<SchoolBagUserReadBean.DataBean.CoursesBean> listBeansing = new ArrayList<>();
    Recycler_schoolbagmine_Adapter adapter;
    Recycler_schoolbagmine_Adapter adapter2;
    Application application;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.text_book_content)
    TextView textBookContent;

    @BindView(R.id.linear_btn_openschoolbg)
    LinearLayout linearBtnOpenschoolbg;
    @BindView(R.id.linear_empty_schoolbag)
    LinearLayout linearEmptySchoolbag;
    /**
     * Created once in initView and reused each time getLoginDays shows it.
     */
    OpenVipDialog_DialogFragment openVipDialog_dialogFragment;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sportbaglist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout itself and stores it in mRootView, then fetches the refresh layout,
        // which the view binding does not set.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        smartrefresh = mRootView.findViewById(R.id.smartrefresh);
        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
        // Holds the shared playback state that PlayClick reads and writes.
        application = (Application) getActivity().getApplication();
        getActorData();
        showData();

    }

    @Override
    protected void initView() {
        super.initView();
        openVipDialog_dialogFragment = new OpenVipDialog_DialogFragment();
        setRecycler();
        setRecycler2();
        setSmartRefush();
    }


    /**
     * Loads page 1 when UseridIsEmpty() returns true. Otherwise it shows only the empty panel,
     * hides the refresh layout and sends no request.
     */
    public void showData() {
        if (UseridIsEmpty()) {
            pager = 1;
            getListData();
        } else {
            linearEmptySchoolbag.setVisibility(View.VISIBLE);
            smartrefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UseridIsEmpty()) {
            pager = 1;
            getListData();
        } else {
            linearEmptySchoolbag.setVisibility(View.VISIBLE);
            smartrefresh.setVisibility(View.GONE);
        }
    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recycler.setLayoutManager(manager);
        // The adapter is built on listBeansing itself, so its rows change by editing that list and
        // then calling notifyDataSetChanged.
        adapter = new Recycler_schoolbagmine_Adapter(R.layout.item_schoolbag_isread, listBeansing);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Type 1 marks the ongoing list. delSchoolBag receives the same number to pick which
        // adapter to remove the row from.
        adapter.type(1);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Drops taps that arrive too soon after the previous one, as decided by
            // AppUtils.isFastClick.
            if (AppUtils.isFastClick()) {
                return;
            }
            // A null or empty isAudition does nothing. For "1", the course plays directly only
            // when the stored isAcitve value is "1"; otherwise the login days are fetched first.
            // Any other value plays at once.
            if (listBeansing.get(i).getIsAudition() == null || TextUtils.isEmpty(listBeansing.get(i).getIsAudition())) {

            } else if (listBeansing.get(i).getIsAudition().equals("1")) {
                if (SPUtils.getData(mActivity, Constants.isAcitve).equals("1")) {
                    PlayClick(listBeansing.get(i));
                } else {
                    getLoginDays(listBeansing.get(i));
                }
            } else {
                PlayClick(listBeansing.get(i));
            }
        });
        // Tapping a row's child view deletes that course, and index i is used again to remove the
        // row once the server confirms.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            delSchoolBag(listBeansing.get(i).getCourseUuid(), i, 1);
        });
    }

    private void setRecycler2() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recycler2.setLayoutManager(manager);
        adapter2 = new Recycler_schoolbagmine_Adapter(R.layout.item_schoolbag_isread, listBeansend);
        recycler2.setAdapter(adapter2);
        adapter2.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Type 2 marks the finished list. Apart from the backing list and this number, this method
        // mirrors setRecycler.
        adapter2.type(2);
        adapter2.setOnItemClickListener((adapter, view, i) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (listBeansend.get(i).getIsAudition() == null || TextUtils.isEmpty(listBeansend.get(i).getIsAudition())) {

            } else if (listBeansend.get(i).getIsAudition().equals("1")) {
                if (SPUtils.getData(mActivity, Constants.isAcitve).equals("1")) {
                    PlayClick(listBeansend.get(i));
                } else {
                    getLoginDays(listBeansend.get(i));
                }
            } else {
                PlayClick(listBeansend.get(i));
            }
        });
        adapter2.setOnItemChildClickListener((adapter, view, i) -> {
            delSchoolBag(listBeansend.get(i).getCourseUuid(), i, 2);
        });
    }

    /**
     * Builds an AudioMessage from the course, then takes one of three paths depending on the
     * AudioMessage stored on the application: same course, different course, or none stored.
     */
    private void PlayClick(SchoolBagUserReadBean.DataBean.CoursesBean bean) {
        int playStatus = application.getPlayStatus();
        final AudioMessage message = new AudioMessage();
        AudioMessage.AudioInfo info = new AudioMessage.AudioInfo();
        info.setAudiourl(bean.getVoiceUrl());
        info.setAudioname(bean.getCourseName());
        info.setImgurl(bean.getImageRul());
        info.setUUID(bean.getCourseUuid());
        message.setAudioInfo(info);
        if (application.getAudioMessage() != null) {
            if (application.getAudioMessage().getAudioInfo() != null) {
                // Same course as the stored one: it resumes if the service reports paused.
                // Otherwise it restarts from the course's saved time, but only when the course has
                // an audio URL.
                if (application.getAudioMessage().getAudioInfo().getUUID().equals(bean.getCourseUuid())) {
                    application.setAudioMessage(message);
                    if (playStatus == PlayClassMediaService.paused) {
                        EventMessage eventMessage = new EventMessage("com.tiziread.resume.music", message);
                        EventBus.getDefault().post(eventMessage);
                    } else if (!TextUtils.isEmpty(info.getAudiourl())) {
                        if (!TextUtils.isEmpty(bean.getTime())) {
                            // The saved time string is multiplied by 1000 to give the play
                            // progress, so "90" becomes 90000.
                            long time = Long.parseLong(bean.getTime()) * 1000;
                            message.setPlayProgress(time);
                        }
                        application.setAudioMessage(message);
                        EventMessage eventMessage = new EventMessage("com.tiziread.play.music", message);
                        EventBus.getDefault().post(eventMessage);
                    }

                } else if (!TextUtils.isEmpty(info.getAudiourl())) {
                    AudioMessage current = application.getAudioMessage();
                    // isISEC picks which report call is made. The second call sends the buffer
                    // progress and the course id instead of the play progress.
                    if (!application.isISEC()) {
                        addRelation(current.getAudioInfo().getUUID(), current.getPlayProgress() / 1000 + "");
                    } else {
                        addExcellentCourseRelation(current.getAudioInfo().getUUID(), current.getAudioInfo().getCourseid(), (int) current.getPlayBufferProgress() / 1000 + "");
                    }


                    if (!TextUtils.isEmpty(bean.getTime())) {
                        long time = Long.parseLong(bean.getTime()) * 1000;
                        message.setPlayProgress(time);
                    }
                    application.setAudioMessage(message);
                    EventMessage eventMessage = new EventMessage("com.tiziread.play.music", message);
                    EventBus.getDefault().post(eventMessage);
                }

            }

        } else {
            // No stored message yet: addnum is called for the course before playback, then the
            // paused and play cases work as in the same-course branch.
            addnum(bean.getCourseUuid());

            if (playStatus == PlayClassMediaService.paused) {
                application.setAudioMessage(message);
                EventMessage eventMessage = new EventMessage("com.tiziread.resume.music", message);
                EventBus.getDefault().post(eventMessage);
            } else if (!TextUtils.isEmpty(info.getAudiourl())) {

                if (!TextUtils.isEmpty(bean.getTime())) {
                    long time = Long.parseLong(bean.getTime()) * 1000;
                    message.setPlayProgress(time);
                }
                application.setAudioMessage(message);
                EventMessage eventMessage = new EventMessage("com.tiziread.play.music", message);
                EventBus.getDefault().post(eventMessage);
            }
        }

    }

    /**
     * Removes a course from the user's bag, but only after the server reports success. Type 1
     * removes row pos from adapter; any other type removes it from adapter2.
     */
    private void delSchoolBag(String uuid, int pos, int type) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.school.example:8080")
                .delUserBags(uuid, SPUtils.getData(mActivity, Constants.USERID)),
                new Callback<BaseBean>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        LogUtils.d(new Gson().toJson(bean));
                        // Sends a second request only to switch to the empty panel if the server
                        // now reports a count of 0. It does not refill the lists.
                        getListData2();
                        if (type == 1) {
                            // pos is the index captured when the row was tapped, so the removed
                            // row matches the tapped one only if the list did not change in
                            // between.
                            adapter.remove(pos);
                        } else {
                            adapter2.remove(pos);
                        }

                    }
                });
    }

    /**
     * Pull-to-refresh reloads page 1 and load-more requests the next page. All of this is skipped
     * if the refresh layout was not found.
     */
    private void setSmartRefush() {
        SmartRefreshLayout smartRefreshLayout = smartrefresh;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
            smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
                pager = 1;
                getListData();
            });
            smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                pager++;
                getListData();
            });
        }
    }

    /**
     * Requests page pager with 20 items per page. A page 1 result replaces all three lists, and
     * later pages append to them.
     */
    private void getListData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.school.example:8080")
                .getschoolbagUserCourses(pager, 20, SPUtils.getData(mActivity, Constants.USERID)),
                new Callback<SchoolBagUserReadBean>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                        if (pager == 1) {
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                            // A failed load-more steps pager back, so if page 3 fails pager
                            // returns to 2 and the next pull asks for page 3 again.
                            pager--;
                        }
                    }

                    @Override
                    public void onSuccess(SchoolBagUserReadBean bean) {
                        // The lists are cleared only when the response arrives, so the old rows
                        // stay on screen while page 1 loads.
                        if (pager == 1) {
                            listBeans.clear();
                            listBeansing.clear();
                            listBeansend.clear();
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }

                        // A count of 0 hides the lists and shows the empty panel without touching
                        // the adapters.
                        if (bean.getData().getCount() == 0) {
                            linearEmptySchoolbag.setVisibility(View.VISIBLE);
                            smartrefresh.setVisibility(View.GONE);
                        } else {
                            if (bean.getData().getCourses() != null) {
                                // The finished and ongoing courses are added only when getCourses
                                // is non-null, so all three lists grow from the same response.
                                listBeans.addAll(bean.getData().getCourses());
                                listBeansend.addAll(bean.getData().getEndCourses());
                                listBeansing.addAll(bean.getData().getIngCourses());
                            }

                            adapter.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                            // Visibility follows the combined list, so the empty panel appears
                            // only when no course has been loaded at all.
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


    /**
     * Uses the current pager with 10 items per page. The result only decides whether to show the
     * empty panel.
     */
    private void getListData2() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.school.example:8080")
                .getschoolbagUserCourses(pager, 10, SPUtils.getData(mActivity, Constants.USERID)),
                new Callback<SchoolBagUserReadBean>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                    }

                    @Override
                    public void onSuccess(SchoolBagUserReadBean bean) {
                        LogUtils.d(new Gson().toJson(bean));
                        if (bean.getData().getCount() == 0) {
                            linearEmptySchoolbag.setVisibility(View.VISIBLE);
                            smartrefresh.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void addnum(String uuid) {
        // Returns without sending a request when AppUtils.isInteger_32 accepts the uuid.
        if (AppUtils.isInteger_32(uuid)) return;
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.school.example:8080")
                .addNum(uuid),
                new Callback<TextBean>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                    }

                    @Override
                    public void onSuccess(TextBean bean) {
                        LogUtils.d(new Gson().toJson(bean));
                    }
                });
    }

    /**
     * Fetches a number for the current user. Above 7 the VIP dialog opens; at 7 or below the
     * course plays, so 8 shows the dialog and 7 plays.
     */
    private void getLoginDays(SchoolBagUserReadBean.DataBean.CoursesBean listBean) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.school.example:8080")
                .findUserLoginDay(SPUtils.getData(mActivity, Constants.USERID)),
                new Callback<FindUserLoginDaysBean>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                    }

                    @Override
                    public void onSuccess(FindUserLoginDaysBean bean) {
                        LogUtils.d(new Gson().toJson(bean));
                        if (bean.getData() > 7) {
                            openVipDialog_dialogFragment.show(getChildFragmentManager(), "dismiss");
                        } else {
                            PlayClick(listBean);
                        }
                    }
                });
    }

    /**
     * Fetches the first page of 10 quotes and shows the first entry's saying, passed through
     * UIUtils.getHtmlSplit, followed by "---" and its author.
     */
    private void getActorData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.school.example:8080")
                .queryQuotesList(1, 10),
                new Callback<ActorBean>() {
                    @Override
                    public void onError(Throwable t) {
                        LogUtils.d(t.getMessage());
                    }

                    @Override
                    public void onSuccess(ActorBean bean) {
                        if (bean != null) {
                            textBookContent.setText(UIUtils.getHtmlSplit(bean.getData().getList().get(0).getSaying()) + "---" + bean.getData().getList().get(0).getAuthor());
                        }
                    }
                });
    }

    /**
     * Reached through the view binding's debounced listener and also guarded by isFastClick. It
     * opens SchoolBagListActivity.
     */
    @OnClick(R.id.linear_btn_openschoolbg)
    public void onViewClicked(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.linear_btn_openschoolbg:
                intent.setClass(mActivity, SchoolBagListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
