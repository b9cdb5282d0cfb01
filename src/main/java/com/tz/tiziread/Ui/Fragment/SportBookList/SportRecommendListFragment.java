/*
 * Shows up to six courses fetched from the server in a three-column grid and starts audio playback
 * when one is tapped. Loading fills listBeans and refreshes the adapter. A tap passes through a
 * fast-click guard, then a UseridIsEmpty check that otherwise opens LoginActivity, then the item's
 * Is_audition flag, which may route through a login-days request before DoPlay. DoPlay compares
 * the tapped course with the AudioMessage held on the Application. When switching courses it
 * records progress for the previous one, and it posts play or resume events on EventBus.
 */
package com.tz.tiziread.Ui.Fragment.SportBookList;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Coustom_Adapter;
import com.tz.tiziread.Bean.AudioMessage;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.FindUserLoginDaysBean;
import com.tz.tiziread.Bean.QueryUserLikeListBean;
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
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.OpenVipDialog_DialogFragment;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SportRecommendListFragment extends BaseFragment {

    /**
     * Bound by SportRecommendListFragment_ViewBinding, and it must be bound before
     * setCoustomRecycler uses it.
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerCostom;

    /**
     * Not bound through ButterKnife; onCreateView looks it up by id on the inflated root.
     */
    SmartRefreshLayout smartrefresh;



    Recycler_Coustom_Adapter coustom_adapter;

    /**
     * Set in initData; holds the play status and current AudioMessage that DoPlay reads and
     * replaces.
     */
    Application application;


    /**
     * Passed to the adapter as its data. getQueryUserLike clears and refills it in place, then
     * calls notifyDataSetChanged, and the click handler indexes it by adapter position.
     */
    List<QueryUserLikeListBean.DataBean> listBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        smartrefresh = mRootView.findViewById(R.id.smartrefresh);
        return mRootView;
    }

    @Override
    protected void initData() {
        super.initData();
        // The cast is needed because DoPlay uses app-specific getters such as getPlayStatus and
        // getAudioMessage.
        application = (com.tz.tiziread.app.Application) getActivity().getApplication();
        getQueryUserLike();
    }

    @Override
    protected void initView() {
        super.initView();
        // Created once and reused by getLoginDays each time it shows the dialog.
        openVipDialog_dialogFragment = new OpenVipDialog_DialogFragment();
        setCoustomRecycler();
    }

    private void setCoustomRecycler() {

        // GridLayoutManager extends LinearLayoutManager, so this gives a vertical three-column
        // grid; six items fill two rows.
        LinearLayoutManager linearLayoutManager_vertical = new GridLayoutManager(mActivity,3);
        linearLayoutManager_vertical.setOrientation(RecyclerView.VERTICAL);
        recyclerCostom.setLayoutManager(linearLayoutManager_vertical);
        coustom_adapter = new Recycler_Coustom_Adapter(R.layout.item_sportrecommend, listBeans);
        coustom_adapter.setOnItemClickListener((adapter, view, position) -> {

            // Rapid repeat taps are dropped before any request or playback event starts.
            if (AppUtils.isFastClick()) {
                return;
            }

            if (UseridIsEmpty()) {

                // Items with a null or empty Is_audition flag are ignored: no playback and no
                // request.
                if (listBeans.get(position).getIs_audition() == null || TextUtils.isEmpty(listBeans.get(position).getIs_audition())) {

                } else {

                    // Flag "1" takes the gated path; any other non-empty value plays immediately.
                    if (listBeans.get(position).getIs_audition().equals("1")) {

                        if (SPUtils.getData(mActivity, Constants.isAcitve).equals("1")) {//已经激活不用判断听书天数

                            DoPlay(listBeans.get(position));
                        } else {//获取听书天数
                            getLoginDays(listBeans.get(position));
                        }

                    } else {


                        DoPlay(listBeans.get(position));
                    }
                }

            } else {
                // Reached when UseridIsEmpty() returns false; the tap opens LoginActivity instead
                // of playing.
                Intent intent = new Intent();
                intent.setClass(mActivity, LoginActivity.class);
                startActivity(intent);
            }

        });
        // This placeholder shows while listBeans is empty, for example before the request returns
        // or when it yields no items.
        coustom_adapter.setEmptyView(UIUtils.emptyView(mActivity));
        coustom_adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCostom.setAdapter(coustom_adapter);

    }

    private void getQueryUserLike() {

        // Falls back to an empty id when none is stored, so the request is still sent.
        String userid = "";

        if (SPUtils.getData(mActivity, Constants.USERID) != null) {
            userid = SPUtils.getData(mActivity, Constants.USERID);
        }

        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080").queryUserLike(userid), new Callback<QueryUserLikeListBean>() {
            @Override
            public void onError(Throwable e) {
                // Failures are only logged, and the list keeps its previous contents.
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(QueryUserLikeListBean baseResult) {

                // Clearing first keeps repeated loads from appending duplicates. For example, 10
                // returned items keep indices 0 to 5, while 4 returned items are all kept.
                listBeans.clear();

                // show at most six recommendations
                if (baseResult.getData().size() >= 6) {

                    for (int i = 0; i < 6; i++) {

                        listBeans.add(baseResult.getData().get(i));
                    }

                } else {

                    listBeans.addAll(baseResult.getData());
                }

                coustom_adapter.notifyDataSetChanged();
            }
        });
    }


    private void addnum(String uu_id) {

        // The count request is sent only when AppUtils.isInteger_32 rejects the id; an id it
        // accepts skips the request.
        if (!AppUtils.isInteger_32(uu_id)) {
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080").addNum(uu_id), new Callback<TextBean>() {
                @Override
                public void onError(Throwable e) {
                    LogUtils.d(e.getMessage());
                }

                @Override
                public void onSuccess(TextBean baseResult) {
                    LogUtils.d(new Gson().toJson(baseResult));
                }
            });
        }
    }

    private void DoPlay(QueryUserLikeListBean.DataBean  map) {

        // Read once before the branches; it decides between resuming and a fresh play.
        int state = application.getPlayStatus();

        // Built from the tapped item before it is compared with the Application's current message.
        AudioMessage audioMessage = new AudioMessage();
        AudioMessage.AudioInfo info = new AudioMessage.AudioInfo();
        info.setAudiourl(map.getVoice_url());
        info.setAudioname(map.getCourse_name());
        info.setImgurl(map.getImage_rul());
        info.setUUID(map.getCourse_uuid());
        audioMessage.setAudioInfo(info);

        if (application.getAudioMessage() != null) {
            // If a message exists but has no AudioInfo, nothing happens for this tap.
            if (application.getAudioMessage().getAudioInfo() != null) {
                if (application.getAudioMessage().getAudioInfo().getUUID().equals(map.getCourse_uuid())) {
                    // Same course: the new message replaces the old one before the pause check, so
                    // the resume event and the Application hold the same object.
                    application.setAudioMessage(audioMessage);
                    //当前播放专辑和点击专辑相同
                    if (state == PlayClassMediaService.paused) {
                        //是否为暂停
                        EventMessage eventMessage = new EventMessage("com.tiziread.resume.music", audioMessage);
                        EventBus.getDefault().post(eventMessage);
                    } else {
                        // Without a URL no event is posted, though the Application already holds
                        // the new message.
                        if (!TextUtils.isEmpty(info.getAudiourl())) {

                            if (!TextUtils.isEmpty(map.getTime())) {
                                // Stored start position converted to milliseconds, e.g. "90" gives
                                // 90000.
                                long time = Long.parseLong(map.getTime());//秒
                                long temp = time * 1000L;
                                audioMessage.setPlayProgress(temp);
                            }
                            application.setAudioMessage(audioMessage);
                            EventMessage eventMessage = new EventMessage("com.tiziread.play.music", audioMessage);
                            EventBus.getDefault().post(eventMessage);
                        }
                    }

                } else {
                    //当前播放专辑和点击专辑不同
                    if (!TextUtils.isEmpty(info.getAudiourl())) {


                        // The outgoing course's progress is read before setAudioMessage replaces
                        // it; reading it afterwards would report the new course. For example,
                        // 125000 ms of progress is sent as "125".
                        if (!application.isISEC()) {
                            addRelation(application.getAudioMessage().getAudioInfo().getUUID(), application.getAudioMessage().getPlayProgress() / 1000 + "");
                        } else {

                            // When isISEC() is true, the buffer progress and course id go through
                            // addExcellentCourseRelation instead.
                            addExcellentCourseRelation(application.getAudioMessage().getAudioInfo().getUUID(), application.getAudioMessage()
                                    .getAudioInfo().getCourseid(), (int) application.getAudioMessage().getPlayBufferProgress() / 1000 + "");
                        }

                        if (!TextUtils.isEmpty(map.getTime())) {
                            long time = Long.parseLong(map.getTime());//秒
                            long temp = time * 1000L;
                            audioMessage.setPlayProgress(temp);
                        }
                        application.setAudioMessage(audioMessage);
                        EventMessage eventMessage = new EventMessage("com.tiziread.play.music", audioMessage);
                        EventBus.getDefault().post(eventMessage);

                    }
                }

            }
        } else {

            // With no current message, addnum runs for the tapped course before the play or resume
            // event, whatever the URL.
            addnum(map.getCourse_uuid());

            //是否为暂停
            if (state == PlayClassMediaService.paused) {
                // When paused with no current message, resume is posted without checking the URL.
                application.setAudioMessage(audioMessage);
                EventMessage eventMessage = new EventMessage("com.tiziread.resume.music", audioMessage);
                EventBus.getDefault().post(eventMessage);
            } else {
                if (!TextUtils.isEmpty(info.getAudiourl())) {
                    if (!TextUtils.isEmpty(map.getTime())) {
                        long time = Long.parseLong(map.getTime());//秒
                        long temp = time * 1000L;
                        audioMessage.setPlayProgress(temp);
                    }
                    application.setAudioMessage(audioMessage);
                    EventMessage eventMessage = new EventMessage("com.tiziread.play.music", audioMessage);
                    EventBus.getDefault().post(eventMessage);
                }

            }

        }


    }

    OpenVipDialog_DialogFragment openVipDialog_dialogFragment;

    private void getLoginDays(QueryUserLikeListBean.DataBean  map) {

        // Unlike getQueryUserLike, there is no empty fallback; the stored value is sent as
        // returned.
        String userid = SPUtils.getData(mActivity, Constants.USERID);

        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading.example:8080").findUserLoginDay(userid), new Callback<FindUserLoginDaysBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(FindUserLoginDaysBean loginDaysBean) {
                LogUtils.d(new Gson().toJson(loginDaysBean));

                // More than 7 days shows the dialog instead of playing; e.g. 8 opens the dialog
                // and 7 plays.
                if (loginDaysBean.getData() > 7) {

                    openVipDialog_dialogFragment.show(getChildFragmentManager(), "dismiss");

                } else {

                    DoPlay(map);
                }


            }
        });

    }


    @Override
    protected int setLayoutId() {
        // onCreateView inflates this layout, so it must contain the ids recycler and smartrefresh.
        return R.layout.fragment_sportallbooklist;
    }
}
