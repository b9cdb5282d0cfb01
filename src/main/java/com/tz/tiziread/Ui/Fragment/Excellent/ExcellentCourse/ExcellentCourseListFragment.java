/*
 * Shows one course's chapter list and sends taps to an audio or video player based on the course
 * format and whether the course is bought. initView reads the fragment arguments and builds the
 * adapter over listBeans. Each onResume then calls getData, which refills listBeans with every
 * chapter and PaylistBeans with the chapters from getIsPayChapters. It also shows a "resume"
 * banner for the user's last chapter. Item taps and banner taps both read the shared Application
 * playback state, may report the current audio progress to the server, and then start a player.
 * Locked chapters on unbought courses open a buy popup that posts a pay event on EventBus.
 */
package com.tz.tiziread.Ui.Fragment.Excellent.ExcellentCourse;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.tz.tiziread.Adapter.RecyclerAdapter.excellent.Recycler_ExcellentCourseList_Adapter;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.EventMessage;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_Catalogue_ListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PlayClassMediaService;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentCourseEmptyActivity;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentMediaPlayActivity;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentVideoPlayActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Application;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExcellentCourseListFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Course id from the arguments; it is sent with each request and compared with the course id
     * of the audio now playing.
     */
    private String excellentid = "";
    Recycler_ExcellentCourseList_Adapter adapter;
    /**
     * Backing list the adapter shows, so an adapter position is an index into this list.
     */
    List<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean> listBeans = new ArrayList<>();
    /**
     * Chapters from getIsPayChapters; unbought courses hand this list, not listBeans, to the
     * players, with payIndex translating positions.
     */
    List<Excellent_Catalogue_ListBean.DataBean.FineChaptersBean> PaylistBeans = new ArrayList<>();
    private String posturl;
    Application application;
    @BindView(R.id.text_ctitle)
    TextView textCtitle;
    /**
     * Read with a default of -1; in the item click handler 1 opens ExcellentMediaPlayActivity and
     * every other value opens ExcellentVideoPlayActivity.
     */
    private int format;
    private CustomPopWindow buycourse_dialog;
    /**
     * Id of the user's last chapter; stays -1 until getData finds a user chapter.
     */
    private int readedId = -1;
    private int isBuy = 0;
    /**
     * Starts as a new bean so onViewClicked never dereferences null; getData replaces it with the
     * first user chapter.
     */
    private Excellent_Catalogue_ListBean.DataBean.UserChapterBean userChapterBean = new Excellent_Catalogue_ListBean.DataBean.UserChapterBean();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_excellentcourselist;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Requests the chapter tree for this course and the stored user id; onSuccess then refreshes
     * the banner, the highlighted rows and both lists.
     */
    private void getData(String excellentid) {
        ApiService apiService = RetrofitUtils.newIntance("https://course-api.example:8080");
        RetrofitUtils.execute(apiService.getCourseChapterTree(excellentid, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<Excellent_Catalogue_ListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(Excellent_Catalogue_ListBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getData() != null) {

                    // With no user chapter the banner is hidden, and readedId and userChapterBean
                    // keep their earlier values.
                    if (bean.getData().getUserChapter().size() == 0) {
                        textCtitle.setVisibility(View.GONE);
                    } else {
                        userChapterBean = bean.getData().getUserChapter().get(0);
                        readedId = bean.getData().getUserChapter().get(0).getId();
                        // For chapter 3 named "Intro" the banner reads "续播  |  3节 Intro".
                        textCtitle.setText("续播  |  " + userChapterBean.getChapter() + "节 " + userChapterBean.getChapter_name());
                        adapter.setReaded(readedId);
                        textCtitle.setVisibility(View.VISIBLE);
                    }


                    // The application's current position is highlighted only when the audio now
                    // playing belongs to this same course.
                    if (application.getAudioMessage() != null && application.getAudioMessage().getAudioInfo() != null) {
                        if (application.getAudioMessage().getAudioInfo().getCourseid() != null && application.getAudioMessage().getAudioInfo().getCourseid().equals(excellentid)) {
                            adapter.select(application.getCurrentPosition());
                        }
                    }
                    // Both lists are cleared before refilling because getData runs on every
                    // resume; without this, entries would repeat each time the fragment returns.
                    listBeans.clear();
                    PaylistBeans.clear();
                    PaylistBeans.addAll(bean.getData().getIsPayChapters());
                    listBeans.addAll(bean.getData().getFineChapters());
                    adapter.notifyDataSetChanged();
                } else {
                    listBeans.clear();
                    PaylistBeans.clear();
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        // getArguments() must be non-null here, because the fragment reads its course id, purchase
        // flag, format and URLs from it.
        application = (Application) getActivity().getApplication();
        excellentid = getArguments().getString("excellentid");
        isBuy = getArguments().getInt("isBuy");
        format = getArguments().getInt("format", -1);
        courselisturl = getArguments().getString("courselisturl");
        posturl = getArguments().getString("posturl");
        LogUtils.d(posturl);
        setRecycler();
    }

    private void setRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        // The adapter keeps the listBeans reference, so getData's clear, addAll and
        // notifyDataSetChanged are enough to update the rows.
        adapter = new Recycler_ExcellentCourseList_Adapter(R.layout.item_excellentcourselist, listBeans, isBuy);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Rapid repeated taps are dropped, so one tap starts at most one player.
            if (AppUtils.isFastClick()) return;
            // If audio has started and isISEC() is false, addRecorder records the current audio's
            // state before another chapter is opened.
            if (application.getAudioMessage() != null && application.getAudioMessage().getAudioInfo() != null && !application.isISEC() && application.getPlayStatus() == PlayClassMediaService.started) {
                addRecorder(application.getAudioMessage().getAudioInfo().getUUID(), "", application.getAudioMessage().getAudioInfo().getAudiostate());
            }
            // A playable chapter opens with the full list on bought courses; on unbought courses
            // it opens with PaylistBeans and the chapter's position inside that list.
            if (listBeans.get(i).getIsPlay().equals("1")) {
                if (format == 1) {
                    this.adapter.select(i);
                    this.adapter.notifyDataSetChanged();
                    if (application.getAudioMessage() != null) {
                        if (application.getAudioMessage().getAudioInfo() != null) {
                            if (application.getPlayStatus() == PlayClassMediaService.started) {
                                // The progress is cast to int before dividing by 1000, so 93500.7
                                // becomes 93500 and is sent as "93".
                                addExcellentCourseRelation(application.getAudioMessage().getAudioInfo().getUUID() + "", excellentid, ((int) application.getAudioMessage().getPlayProgress()) / 1000 + "");
                            }
                        }
                    }
                    if (isBuy == 1) {
                        ExcellentMediaPlayActivity.startExcellent_MediaPlay(requireActivity(), i, listBeans, isBuy);
                    } else {
                        ExcellentMediaPlayActivity.startExcellent_MediaPlay(requireActivity(), payIndex(i), PaylistBeans, isBuy);
                    }
                } else {
                    if (isBuy == 1) {
                        ExcellentVideoPlayActivity.startExcellent_VideoPlay(requireActivity(), i, listBeans, isBuy);
                    } else {
                        ExcellentVideoPlayActivity.startExcellent_VideoPlay(requireActivity(), payIndex(i), PaylistBeans, isBuy);
                    }
                }

            } else {
                // On a bought course a locked chapter still opens through the overload without
                // isBuy; on an unbought course it shows the buy popup.
                if (format == 1) {
                    if (isBuy == 1) {
                        this.adapter.select(i);
                        this.adapter.notifyDataSetChanged();
                        ExcellentMediaPlayActivity.startExcellent_MediaPlay(requireActivity(), i, listBeans);
                    } else {
                        showDialog();
                    }
                } else {
                    if (isBuy == 1) {
                        ExcellentVideoPlayActivity.startExcellent_VideoPlay(requireActivity(), i, listBeans);
                    } else {
                        showDialog();
                    }
                }
            }

        });
        adapter.setEmptyView(UIUtils.emptyView(mActivity));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    private String courselisturl;

    /**
     * Searches PaylistBeans for the chapter with the same id as listBeans[i]. With ids [7, 9] and
     * a tapped id of 9 it returns 1; an id not found falls through to 0.
     */
    private int payIndex(int i) {
        for (int j = 0; j < PaylistBeans.size(); j++) {
            if (PaylistBeans.get(j).getId() == listBeans.get(i).getId()) {
                return j;
            }
        }
        return 0;
    }

    @Override
    public void addExcellentCourseRelation(String uuid, String courseid, String duration) {
        LogUtils.d("nilei" + uuid + "/" + duration);
        ApiService apiService = RetrofitUtils.newIntance("https://course-api.example:8080");
        RetrofitUtils.execute(apiService.addUserFine(uuid, courseid, duration, SPUtils.getData(requireActivity(), Constants.USERID)), new Callback<DataBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(DataBean bean) {
                LogUtils.d(new Gson().toJson(bean));
            }
        });
    }

    /**
     * setdiaolog runs before the popup exists; its lambdas only read buycourse_dialog when
     * clicked, and by then the field is set. The window dims to 0.7 while the popup is shown and
     * returns to 1 when it is dismissed.
     */
    private void showDialog() {
        final View contentView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_buycourse, null);
        setdiaolog(contentView);
        buycourse_dialog = new CustomPopWindow.PopupWindowBuilder(requireActivity())
                .setView(contentView)
                .setOutsideTouchable(true)
                .setOnDissmissListener(() -> backgroundAlpha(1f))
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(recycler, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.7f);
    }

    private void setdiaolog(View contentView) {
        TextView cancelView = contentView.findViewById(R.id.text_cancel);
        TextView sureview = contentView.findViewById(R.id.text_sure);
        cancelView.setOnClickListener(v -> buycourse_dialog.dissmiss());
        sureview.setOnClickListener(v -> {
            buycourse_dialog.dissmiss();
            // Confirming only posts EXCELLENT_COURSE_PAY; the purchase itself is handled by
            // whichever EventBus subscriber receives it.
            EventMessage eventMessage = new EventMessage(Constants.EXCELLENT_COURSE_PAY);
            EventBus.getDefault().post(eventMessage);
        });
    }

    /**
     * Changes the alpha of the whole host window, so everything behind the popup fades, not only
     * this fragment.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        requireActivity().getWindow().setAttributes(lp);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched on every resume, so the banner and the lists pick up progress made in
        // the player activities.
        getData(excellentid);
    }

    @OnClick(R.id.text_ctitle)
    public void onViewClicked() {

        // A deleted last chapter opens the empty-course screen titled like "3节  Intro", with two
        // spaces, instead of a player.
        if (userChapterBean.getIs_deleted() == 1) {
            ExcellentCourseEmptyActivity.startExcellent_Empty(requireActivity(), userChapterBean.getChapter() + "节  " + userChapterBean.getChapter_name());
        } else {
            // Matches by id, not position; if the chapter is no longer in listBeans nothing
            // happens, and break stops after the first match.
            for (int i = 0; i < listBeans.size(); i++) {
                if (userChapterBean.getId() == listBeans.get(i).getId()) {
                    // Unlike an item tap, both playable and locked audio chapters report progress
                    // here; format 2 opens video, and any other format, such as the default -1,
                    // does nothing.
                    if (format == 1) {
                        if (listBeans.get(i).getIsPlay().equals("1")) {
                            if (application.getAudioMessage() != null) {
                                if (application.getAudioMessage().getAudioInfo() != null) {
                                    if (application.getPlayStatus() == PlayClassMediaService.started) {
                                        addExcellentCourseRelation(application.getAudioMessage().getAudioInfo().getUUID() + "", excellentid, ((int) application.getAudioMessage().getPlayProgress()) / 1000 + "");
                                    }
                                }
                            }
                            if (isBuy == 1) {
                                ExcellentMediaPlayActivity.startExcellent_MediaPlay(requireActivity(), i, listBeans, isBuy);
                            } else {
                                ExcellentMediaPlayActivity.startExcellent_MediaPlay(requireActivity(), payIndex(i), PaylistBeans, isBuy);
                            }

                        } else {
                            if (application.getAudioMessage() != null) {
                                if (application.getAudioMessage().getAudioInfo() != null) {
                                    if (application.getPlayStatus() == PlayClassMediaService.started) {
                                        addExcellentCourseRelation(application.getAudioMessage().getAudioInfo().getUUID() + "", excellentid, ((int) application.getAudioMessage().getPlayProgress()) / 1000 + "");
                                    }
                                }
                            }
                            // Locked audio chapters still open here with the full list, whatever
                            // isBuy is.
                            ExcellentMediaPlayActivity.startExcellent_MediaPlay(requireActivity(), i, listBeans);
                        }
                    } else if (format == 2) {
                        if (listBeans.get(i).getIsPlay().equals("1")) {
                            if (isBuy == 1) {
                                ExcellentVideoPlayActivity.startExcellent_VideoPlay(requireActivity(), i, listBeans, isBuy);
                            } else {
                                ExcellentVideoPlayActivity.startExcellent_VideoPlay(requireActivity(), payIndex(i), PaylistBeans, isBuy);
                            }
                        } else {
                            // Locked video chapters open with the full list through the overload
                            // without isBuy.
                            ExcellentVideoPlayActivity.startExcellent_VideoPlay(requireActivity(), i, listBeans);
                        }
                    }

                    break;
                }
            }

        }
    }
}
