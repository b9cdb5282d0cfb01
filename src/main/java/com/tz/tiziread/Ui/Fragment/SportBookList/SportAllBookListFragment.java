/*
 * Lists sports book audio courses ten per page with pull-to-refresh and load-more, and starts
 * playback when a row is tapped. initView sets up the refresh layout, which starts an automatic
 * refresh, and then the recycler, whose adapter shares listBeans with the request callbacks.
 * getData requests the page held in pager and either replaces or extends the list; a failed page
 * moves pager back. A tap passes a login check and, for audition items of an inactive account, a
 * login-days check before DoPlay. DoPlay compares the item with the audio stored on the
 * Application and posts a play or resume event on the event bus.
 */
package com.tz.tiziread.Ui.Fragment.SportBookList;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import com.tz.tiziread.Ui.Base.BaseFragment;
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

public class SportAllBookListFragment extends BaseFragment {

    /**
     * Current page, counted from 1; load-more increments it before requesting and failures step it
     * back.
     */
    private int pager = 1;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    SmartRefreshLayout smartrefresh;
    Recycler_SportAllBookList_Adapter adapter;
    List<SportBooksListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Holds the play status and current audio message that DoPlay reads and replaces.
     */
    Application application;
    OpenVipDialog_DialogFragment openVipDialog_dialogFragment;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sportallbooklist;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        smartrefresh = mRootView.findViewById(R.id.smartrefresh);
        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        super.initView();
        application = (Application) (getActivity().getApplication());
        openVipDialog_dialogFragment = new OpenVipDialog_DialogFragment();
        setSmartRefush();
        setRecycler();
    }

    private void setRecycler() {
        // Kept hidden until a successful load returns at least one row.
        recycler.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_SportAllBookList_Adapter(R.layout.item_sportallbooklist, listBeans);
        adapter.setEmptyView(UIUtils.emptyView(mActivity));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that the guard treats as too quick are dropped.
            if (AppUtils.isFastClick()) {
                return;
            } else {
                if (UseridIsEmpty()) {
                    // Rows whose is_audition is null or empty do nothing on tap.
                    if (listBeans.get(position).getIs_audition() != null && !TextUtils.isEmpty(listBeans.get(position).getIs_audition())) {
                        // Audition rows play at once when the stored active flag is "1", otherwise
                        // they need the login-days check; any value other than "1" plays directly.
                        if (listBeans.get(position).getIs_audition().equals("1")) {

                            if (SPUtils.getData(mActivity, Constants.isAcitve).equals("1")) {
                                DoPlay(listBeans.get(position));
                            } else {
                                //音频试听，判断登录天数
                                getLoginDays(listBeans.get(position));
                            }
                        } else {
                            DoPlay(listBeans.get(position));
                        }
                    }

                } else {
                    // When UseridIsEmpty() returns false, the tap opens the login screen instead
                    // of playing.
                    Intent intent = new Intent();
                    intent.setClass(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }


        });
        LogUtils.d("1");

    }

    private void setSmartRefush() {
        if (smartrefresh != null) {
            smartrefresh.setRefreshHeader(new MaterialHeader(mActivity));
            // Example: on page 2, load-more sets pager to 3 and requests page 3.
            smartrefresh.setOnLoadMoreListener(refreshlayout -> {
                pager++;
                getData();
            });
            // A pull resets to the first page, so onSuccess clears the list before adding.
            smartrefresh.setOnRefreshListener(refreshLayout -> {
                pager = 1;
                getData();
            });
            smartrefresh.autoRefresh();
        }
    }

    private void getData() {
        // 激活状态为 "1" 时请求 "0"，否则请求 "1"
        String iscode = "1";
        if (SPUtils.getData(mActivity, Constants.isAcitve).equals("1")) {
            iscode = "0";
        } else {
            iscode = "1";
        }


        // Requests pager's page with a size of 10 for the stored user id and the code chosen
        // above.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://app-server.example:8080").queryBookLists2(pager, 10, SPUtils.getData(mActivity, Constants.USERID), iscode), new Callback<SportBooksListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; a failed page 3 leaves pager at 2, and page 1 stays at 1.
                if (pager > 1) {
                    pager--;
                }
                // Both are finished because the failed request may have been either a refresh or a
                // load-more.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(SportBooksListBean bookListBean) {
                LogUtils.d(new Gson().toJson(bookListBean));
                if (bookListBean.getCode() == 200) {
                    // Page 1 replaces the list and later pages append, so rows stay in page order.
                    if (pager == 1) {
                        listBeans.clear();
                        smartrefresh.finishRefresh();
                    } else {
                        smartrefresh.finishLoadMore();
                    }
                    listBeans.addAll(bookListBean.getData().getList());
                    // An empty first page hides the recycler.
                    if (listBeans.size() > 0) {
                        recycler.setVisibility(View.VISIBLE);
                    } else {
                        recycler.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-200 code is handled like an error, and the server's message is shown
                    // as a toast.
                    if (pager > 1) {
                        pager--;
                    }
                    smartrefresh.finishRefresh();
                    smartrefresh.finishLoadMore();
                    ToastUtil.show(mActivity, bookListBean.getMsg());
                }
            }
        });
    }

    /**
     * Sends the course UUID to addNum only when AppUtils.isInteger_32 returns false for it; the
     * reply is only logged.
     */
    private void addnum(String uuid) {
        if (!AppUtils.isInteger_32(uuid)) {

            RetrofitUtils.execute(RetrofitUtils.newIntance("https://app-server.example:8080").addNum(uuid), new Callback<TextBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(TextBean textBean) {
                    LogUtils.d(new Gson().toJson(textBean));
                }
            });
        }
    }

    /**
     * Chooses how to play a row from the audio already stored on the Application. With the same
     * UUID it resumes if paused, else replays from the row's time. With a different UUID it first
     * reports the previous audio's position, then plays the new one. With no stored audio it calls
     * addnum, then resumes or plays. Every branch that posts an event first replaces the stored
     * audio message.
     */
    private void DoPlay(SportBooksListBean.DataBean.ListBean shiHistoryBeans) {

        // Read before any change, so the pause check reflects the state at tap time.
        int status = application.getPlayStatus();

        AudioMessage audioMessage = new AudioMessage();
        AudioMessage.AudioInfo audioInfo = new AudioMessage.AudioInfo();
        audioInfo.setAudiourl(shiHistoryBeans.getVoice_url());
        audioInfo.setAudioname(shiHistoryBeans.getCourse_name());
        audioInfo.setImgurl(shiHistoryBeans.getImage_rul());
        audioInfo.setUUID(shiHistoryBeans.getCourse_uuid());
        audioMessage.setAudioInfo(audioInfo);


        // If the stored message has no audio info, the tap does nothing.
        if (application.getAudioMessage() != null) {
            if (application.getAudioMessage().getAudioInfo() != null) {
                //如果是当前播放的音频
                if (application.getAudioMessage().getAudioInfo().getUUID().equals(shiHistoryBeans.getCourse_uuid())) {
                    application.setAudioMessage(audioMessage);
                    //如果是暂停，继续播放
                    if (status == PlayClassMediaService.paused) {
                        EventMessage message = new EventMessage("com.tiziread.resume.music", audioMessage);
                        EventBus.getDefault().post(message);
                    } else {
                        // Without a URL nothing is posted, though the stored message was already
                        // replaced above.
                        if (!TextUtils.isEmpty(audioInfo.getAudiourl())) {
                            //设置播放的进度
                            if (!TextUtils.isEmpty(shiHistoryBeans.getTime())) {
                                // getTime is in seconds and the progress in milliseconds, so "90"
                                // gives 90000; a non-numeric time makes Long.parseLong throw.
                                audioMessage.setPlayProgress(Long.parseLong(shiHistoryBeans.getTime()) * 1000);
                            }
                            application.setAudioMessage(audioMessage);
                            EventMessage message = new EventMessage("com.tiziread.play.music", audioMessage);
                            EventBus.getDefault().post(message);
                        }
                    }

                } else {  //如果是新的音频
                    if (!TextUtils.isEmpty(audioInfo.getAudiourl())) {

                        // Reports the outgoing audio's UUID and position in seconds before it is
                        // replaced; when isISEC() is true, its course id and buffered position are
                        // sent instead. Example: a play progress of 125500 ms is sent as "125".
                        if (!application.isISEC()) {
                            addRelation(application.getAudioMessage().getAudioInfo().getUUID(), application.getAudioMessage().getPlayProgress() / 1000 + "");
                        } else {
                            addExcellentCourseRelation(application.getAudioMessage().getAudioInfo().getUUID(), application.getAudioMessage().getAudioInfo().getCourseid(), (int) application.getAudioMessage().getPlayBufferProgress() / 1000 + "");
                        }
                        //设置播放的进度
                        if (!TextUtils.isEmpty(shiHistoryBeans.getTime())) {
                            audioMessage.setPlayProgress(Long.parseLong(shiHistoryBeans.getTime()) * 1000);
                        }
                        application.setAudioMessage(audioMessage);
                        EventMessage message = new EventMessage("com.tiziread.play.music", audioMessage);
                        EventBus.getDefault().post(message);
                    }

                }
            }


        } else {
            // Only the path with no stored audio calls addnum.
            addnum(shiHistoryBeans.getCourse_uuid());
            //直接播放
            if (status == PlayClassMediaService.paused) {
                application.setAudioMessage(audioMessage);
                EventMessage message = new EventMessage("com.tiziread.resume.music", audioMessage);
                EventBus.getDefault().post(message);
            } else {
                if (!TextUtils.isEmpty(audioInfo.getAudiourl())) {
                    //设置播放的进度
                    if (!TextUtils.isEmpty(shiHistoryBeans.getTime())) {
                        audioMessage.setPlayProgress(Long.parseLong(shiHistoryBeans.getTime()) * 1000);
                    }
                    application.setAudioMessage(audioMessage);
                    EventMessage message = new EventMessage("com.tiziread.play.music", audioMessage);
                    EventBus.getDefault().post(message);
                }
            }
        }
    }


    /**
     * Asks the server how many days the stored user has logged in. More than 7 opens the VIP
     * dialog, and 7 or fewer plays the item, so 8 shows the dialog and 7 plays. On error only a
     * log line is written and nothing plays.
     */
    private void getLoginDays(SportBooksListBean.DataBean.ListBean shiHistoryBeans) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://app-server.example:8080").findUserLoginDay(SPUtils.getData(mActivity, Constants.USERID)), new Callback<FindUserLoginDaysBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(FindUserLoginDaysBean loginDaysBean) {
                LogUtils.d(new Gson().toJson(loginDaysBean));
                if (loginDaysBean.getData() > 7) {
                    openVipDialog_dialogFragment.show(getChildFragmentManager(), "dismiss");
                } else {
                    DoPlay(shiHistoryBeans);
                }
            }
        });
    }
}
