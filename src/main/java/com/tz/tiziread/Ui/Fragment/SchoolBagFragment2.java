/*
 * Shows the signed-in user's course list ("school bag") together with the most recently played
 * course, the join-days and count figures, a reading-progress filter and an edit mode for deleting
 * courses. onResume and onActivityResult both call showData, which resets the header controls and
 * triggers a pull-to-refresh. The refresh calls getLastData, which loads the last played course
 * and then chains into getListData for page 1 of the list. listBeans is one list shared with the
 * adapter, and pager, chooseProgress, isDelete and isProgressOpen decide what each request asks
 * for and which controls respond. Paging uses 20 items per request, and a deletion asks for a
 * single extra item to fill the gap it leaves.
 */
package com.tz.tiziread.Ui.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_schoolbag_Adapter;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.HistoryListBean;
import com.tz.tiziread.Bean.QueryAchievementBean;
import com.tz.tiziread.Bean.SchoolBagReadListItemBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Activity.Home.SchoolBagListActivity;
import com.tz.tiziread.Ui.Activity.User.HistoryListActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class SchoolBagFragment2 extends BaseFragment {

    @BindView(R.id.downwindow)
    LinearLayout downwindow;
    @BindView(R.id.chooseprogresstext1)
    TextView chooseprogresstext1;
    @BindView(R.id.chooseprogresstext2)
    TextView chooseprogresstext2;
    @BindView(R.id.chooseprogresstext3)
    TextView chooseprogresstext3;
    @BindView(R.id.chooseprogresstext4)
    TextView chooseprogresstext4;
    @BindView(R.id.bagflag)
    ImageView bagflag;
    @BindView(R.id.changetext)
    TextView changetext;
    @BindView(R.id.chooseprogressimg)
    ImageView chooseprogressimg;
    @BindView(R.id.chooseprogresstext)
    TextView chooseprogresstext;
    @BindView(R.id.daystext)
    TextView daystext;
    @BindView(R.id.bookstext)
    TextView bookstext;
    @BindView(R.id.bookname)
    TextView bookname;
    @BindView(R.id.bookdesc)
    TextView bookdesc;
    @BindView(R.id.bookaurhor)
    TextView bookaurhor;
    @BindView(R.id.booktime)
    TextView booktime;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Receives listBeans itself in its constructor, and every later update hands it the same list
     * again before a notify call.
     */
    Recycler_schoolbag_Adapter adapter;
    /**
     * Page number, starting at 1, that getListData sends. A value of 1 also tells its success
     * callback to clear the list first, so set it before calling getListData.
     */
    private int pager = 1;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrolview;
    @BindView(R.id.days)
    LinearLayout days;
    @BindView(R.id.minutes)
    LinearLayout minutes;
    @BindView(R.id.lastone)
    LinearLayout lastone;
    @BindView(R.id.img_book)
    ImageView img_book;
    SmartRefreshLayout smartrefresh;
    /**
     * The one list backing the recycler. getListData replaces or extends it, getLaterData appends
     * to it, and onDelete removes from it.
     */
    private List<SchoolBagReadListItemBean.DataBean.CoursesBean> listBeans = new ArrayList<>();
    @BindView(R.id.nologin)
    TextView nologin;
    @BindView(R.id.nobag)
    LinearLayout nobag;
    @BindView(R.id.zhe)
    View zhe;
    /**
     * First entry returned by the last-played query, or null when that query returns no entries.
     * changeLastOne draws it and the R.id.book click reads its course uuid.
     */
    private HistoryListBean.DataBean historydataBean = null;
    @BindView(R.id.linear_btn_openschoolbg)
    LinearLayout linear_btn_openschoolbg;
    @BindView(R.id.gohistory)
    TextView gohistory;

    /**
     * Request codes for the three activities this screen opens. onActivityResult does not check
     * them and reloads the whole screen for each one.
     */
    private static final int GOHISTORY = 0x001;
    private static final int GOPLAY = 0x002;
    private static final int GOADD = 0x003;
    double listenBookTime;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        smartrefresh = mRootView.findViewById(R.id.smartrefresh);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /**
     * Sets up the list first and the refresh layout second. The load-more listener reads
     * listBeans, which the adapter shares.
     */
    @Override
    protected void initView() {
        super.initView();
        setRecycler();
        setSmartRefush();
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_schoolbag2;
    }

    /**
     * Attaches the shared listBeans to the adapter and handles the two row actions: opening a
     * course and deleting it.
     */
    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        // The recycler sits inside the NestedScrollView, so turning off its own nested scrolling
        // lets the outer view do all the scrolling.
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_schoolbag_Adapter(mActivity, listBeans);
        recycler.setAdapter(adapter);
        adapter.setOnCourseClickListen(new Recycler_schoolbag_Adapter.OnCourseClickListen() {
            @Override
            public void onItem(String uuid) {
                // Taps that come too close together are ignored, so a double tap opens only one
                // PlayActivity.
                if (AppUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mActivity, PlayActivity.class);
                intent.putExtra(Constants.UUID, uuid);
                startActivityForResult(intent, GOPLAY);
            }

            @Override
            public void onDelete(String uuid, int position) {
                if (AppUtils.isFastClick()) {
                    return;
                }

                // Keeps the row object and not its position, because the list may be refreshed or
                // shortened before the server answers.
                SchoolBagReadListItemBean.DataBean.CoursesBean course = listBeans.get(position);
                RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading-app.example:8080").delUserBags(uuid, SPUtils.getData(mActivity, Constants.USERID)), new Callback<BaseBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        LogUtils.d(new Gson().toJson(baseBean));
                        // Finds the row again by object when the answer arrives. If a refresh has
                        // already removed it, the method stops and leaves the list as it is.
                        int index = listBeans.indexOf(course);
                        if (index < 0) {
                            return;
                        }
                        listBeans.remove(index);
                        adapter.notifyItemRemoved(index);
                        // Removing the last row shows the empty view and turns off load-more. It
                        // also leaves edit mode, so the "编辑" label does not stay stuck on "完成"
                        // over an empty list.
                        if (listBeans.size() == 0) {
                            nobag.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                            smartrefresh.setEnableLoadMore(false);
                            if (isDelete) {
                                isDelete = false;
                                adapter.setDelete(isDelete);
                                changetext.setText("编辑");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    changetext.setTextColor(mActivity.getColor(R.color.color_333333));
                                } else {
                                    changetext.setTextColor(0xff333333);
                                }
                            }
                        } else {
                            // While rows remain, the list is redrawn and one more item is fetched
                            // to fill the gap at the end of the loaded pages.
                            adapter.setListBeans(listBeans);
                            adapter.notifyDataSetChanged();
                            getLaterData();
                        }
                    }
                });
            }
        });
    }

    /**
     * True while the list is in edit mode, where rows offer delete. While it is set, the progress
     * drop-down will not open and the layout toggle does nothing.
     */
    private boolean isDelete = false;
    /**
     * Progress filter sent with each list request. "" means all (全部阅读进度), "1" means 阅读中, "0" means
     * 未阅读 and "2" means 已读完. The four chooseprogress rows set it and showData reads it.
     */
    private String chooseProgress = "";


    /**
     * Asks for pages of size 1 at page number listBeans.size()+1, which returns the single item
     * just past the loaded ones. For example, 20 rows drop to 19 after a delete, so the call asks
     * for page 20 of size 1, the item that was 21st before the delete.
     */
    private void getLaterData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading-app.example:8080").userBagsBystatus(listBeans.size() + 1, 1, chooseProgress, SPUtils.getData(mActivity, Constants.USERID)), new Callback<SchoolBagReadListItemBean>() {

            @Override
            public void onError(Throwable ex) {
                LogUtils.d(ex.getMessage());
            }

            @Override
            public void onSuccess(SchoolBagReadListItemBean bagReadListItemBean) {
                LogUtils.d(new Gson().toJson(bagReadListItemBean));
                // An empty or missing list means no further items exist. In that case nothing
                // changes.
                if (bagReadListItemBean.getData().getList() != null && bagReadListItemBean.getData().getList().size() > 0) {
                    listBeans.addAll(bagReadListItemBean.getData().getList());
                    adapter.setListBeans(listBeans);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Pull-down reloads from the start. Pull-up works out the next page from how many rows are
     * already held.
     */
    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity));
        // Sets pager to 1 so the getListData call at the end of the chain clears listBeans before
        // adding page 1.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getLastData();
        });
        // Picks the page from the current row count and the page size of 20. With 0 rows it
        // requests page 1, with 40 rows it requests 40/20+1 = 3, and with 45 rows it requests
        // 45/20+2 = 4.
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            if (listBeans.size() == 0) {
                pager = 1;
            } else {
                if (listBeans.size() % 20 == 0) {
                    pager = listBeans.size() / 20 + 1;
                } else {
                    pager = listBeans.size() / 20 + 2;
                }
            }
            getListData();
        });
    }

    /**
     * Rebuilds the screen every time it becomes visible, so changes made on other screens appear
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        showData();
    }

    /**
     * 校验是否登录，显示页面
     */
    @SuppressLint("NewApi")
    public void showData() {
        // When UseridIsEmpty() returns true, the stats rows are shown, the list stays hidden until
        // data arrives, and getLastData runs. In the other branch the login prompt and empty view
        // are shown instead.
        if (this.UseridIsEmpty()) {
            days.setVisibility(View.VISIBLE);
            books.setVisibility(View.VISIBLE);
            minutes.setVisibility(View.GONE);
            lastone.setVisibility(View.GONE);
            nologin.setVisibility(View.GONE);
            nobag.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
            smartrefresh.setEnableLoadMore(false);
            getLastData();
        } else {
            days.setVisibility(View.GONE);
            books.setVisibility(View.GONE);
            minutes.setVisibility(View.GONE);
            lastone.setVisibility(View.GONE);
            nologin.setVisibility(View.VISIBLE);
            nobag.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            // Gives the overlay view zhe the height of the scroll view so it covers the content
            // behind the drop-down.
            ViewGroup.LayoutParams parm = zhe.getLayoutParams();
            parm.height = nestedscrolview.getHeight();
            zhe.setLayoutParams(parm);
            smartrefresh.setEnableLoadMore(false);
        }
        // autoRefresh also calls the refresh listener from setSmartRefush, which sets pager to 1
        // and runs getLastData again. This happens in both branches.
        if (smartrefresh != null) {
            smartrefresh.autoRefresh();
        }
        // Closes the progress drop-down, since the downwindow and zhe views are hidden further
        // down.
        isProgressOpen = false;
        chooseprogressimg.setImageResource(R.mipmap.down);
        String bags = SPUtils.getData(mActivity, Constants.BAGFLAG);
        // The stored layout flag picks the toggle icon. "0" gives the shujiaqiehuan icon, and any
        // other stored value gives liebiaoqiehuan.
        switch (bags) {
            case "0":
                bagflag.setImageResource(R.mipmap.shujiaqiehuan);
                break;
            default:
                bagflag.setImageResource(R.mipmap.liebiaoqiehuan);
                break;
        }
        changetext.setText("编辑");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            changetext.setTextColor(mActivity.getColor(R.color.color_333333));
            chooseprogresstext1.setTextColor(mActivity.getColor(R.color.color_333333));
            chooseprogresstext2.setTextColor(mActivity.getColor(R.color.color_333333));
            chooseprogresstext3.setTextColor(mActivity.getColor(R.color.color_333333));
            chooseprogresstext4.setTextColor(mActivity.getColor(R.color.color_333333));
        } else {
            changetext.setTextColor(0xff333333);
            chooseprogresstext1.setTextColor(0xff333333);
            chooseprogresstext2.setTextColor(0xff333333);
            chooseprogresstext3.setTextColor(0xff333333);
            chooseprogresstext4.setTextColor(0xff333333);
        }
        // All four check marks and colors are cleared first, so the switch below highlights only
        // the option that matches chooseProgress.
        chooseprogressimg1.setVisibility(View.GONE);
        chooseprogressimg2.setVisibility(View.GONE);
        chooseprogressimg3.setVisibility(View.GONE);
        chooseprogressimg4.setVisibility(View.GONE);
        // An empty chooseProgress, or any value other than "1", "0" or "2", falls to the default
        // option, 全部阅读进度.
        switch (chooseProgress) {
            case "1":
                chooseprogresstext.setText("阅读中");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    chooseprogresstext2.setTextColor(mActivity.getColor(R.color.color_ff6a00));
                } else {
                    chooseprogresstext2.setTextColor(0xffff6a00);
                }
                chooseprogressimg2.setVisibility(View.VISIBLE);
                break;
            case "0":
                chooseprogresstext.setText("未阅读");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    chooseprogresstext3.setTextColor(mActivity.getColor(R.color.color_ff6a00));
                } else {
                    chooseprogresstext3.setTextColor(0xffff6a00);
                }
                chooseprogressimg3.setVisibility(View.VISIBLE);
                break;
            case "2":
                chooseprogresstext.setText("已读完");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    chooseprogresstext4.setTextColor(mActivity.getColor(R.color.color_ff6a00));
                } else {
                    chooseprogresstext4.setTextColor(0xffff6a00);
                }
                chooseprogressimg4.setVisibility(View.VISIBLE);
                break;
            default:
                chooseprogresstext.setText("全部阅读进度");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    chooseprogresstext1.setTextColor(mActivity.getColor(R.color.color_ff6a00));
                } else {
                    chooseprogresstext1.setTextColor(0xffff6a00);
                }
                chooseprogressimg1.setVisibility(View.VISIBLE);
                break;
        }
        // Leaves the drop-down closed and edit mode off, so the controls start from a known state
        // after each resume or return from another activity.
        downwindow.setVisibility(View.GONE);
        zhe.setVisibility(View.GONE);
        isDelete = false;
        adapter.setDelete(isDelete);
    }

    /**
     * 获取最近播放的一本及学习成就
     */
    private void getLastData() {
        //查询最后一本
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading-app.example:8080").querycourseLists(1, 1, SPUtils.getData(mActivity, Constants.USERID)), new Callback<HistoryListBean>() {
            @Override
            public void onError(Throwable ex) {
                LogUtils.d(ex.getMessage());
                smartrefresh.finishRefresh();
            }

            // The list request starts only after this request succeeds, so historydataBean is set
            // before page 1 arrives. If it fails, the list is not loaded and only the refresh
            // spinner is stopped.
            @Override
            public void onSuccess(HistoryListBean historyListBean) {
                LogUtils.d(new Gson().toJson(historyListBean));
                if (historyListBean.getData() != null && historyListBean.getData().size() > 0) {
                    historydataBean = historyListBean.getData().get(0);

                } else {
                    historydataBean = null;
                }
                // Draws the last-played card, or hides it, and then loads the list with the
                // current pager and filter.
                changeLastOne();
                getListData();
            }
        });

        // The achievement request runs alongside the first request and does not wait for it. Its
        // result only fills the two counters.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading-app.example:8080").queryAchievement(SPUtils.getData(getActivity(), Constants.USERID)), new Callback<QueryAchievementBean>() {

            @Override
            public void onError(Throwable ex) {
                LogUtils.d(ex.getMessage());
            }

            @Override
            public void onSuccess(QueryAchievementBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                // Concatenating with "" turns the numbers into text, so setText takes them as
                // strings and not as resource ids.
                daystext.setText("" + bean.getData().getJoinDays());
                bookstext.setText("" + bean.getData().getNum());
            }
        });

    }

    /**
     * Requests page number pager with 20 items per page under the current filter. It updates the
     * list, the empty view, the load-more switch and the overlay height.
     */
    private void getListData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.reading-app.example:8080").userBagsBystatus(pager, 20, chooseProgress, SPUtils.getData(mActivity, Constants.USERID)),
                new Callback<SchoolBagReadListItemBean>() {
                    @Override
                    public void onError(Throwable ex) {
                        LogUtils.d(ex.getMessage());
                        smartrefresh.finishRefresh();
                        smartrefresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(SchoolBagReadListItemBean listItemBean) {
                        LogUtils.d(new Gson().toJson(listItemBean));
                        // On page 1 the old rows are dropped here, after the reply arrives, so the
                        // previous list stays on screen until new data replaces it.
                        if (pager == 1) {
                            listBeans.clear();
                            smartrefresh.finishRefresh();
                        }
                        smartrefresh.finishLoadMore();
                        // A total of 0 means the filter matches nothing. The empty view is shown
                        // and load-more is turned off.
                        if (listItemBean.getData().getTotal() == 0) {
                            nobag.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                            smartrefresh.setEnableLoadMore(false);
                        } else {
                            // A null page list adds nothing. The listBeans.size() check below then
                            // decides whether rows are shown or the empty view.
                            if (listItemBean.getData().getList() != null) {
                                listBeans.addAll(listItemBean.getData().getList());
                            }
                            if (listBeans.size() > 0) {
                                nobag.setVisibility(View.GONE);
                                recycler.setVisibility(View.VISIBLE);
                                adapter.setListBeans(listBeans);
                                adapter.notifyDataSetChanged();
                                smartrefresh.setEnableLoadMore(true);
                            } else {
                                nobag.setVisibility(View.VISIBLE);
                                recycler.setVisibility(View.GONE);
                                smartrefresh.setEnableLoadMore(false);
                            }
                        }
                        // The overlay height is reset after every load because the list's length
                        // changes the scroll view's measured height.
                        ViewGroup.LayoutParams parm = zhe.getLayoutParams();
                        parm.height = nestedscrolview.getMeasuredHeight();
                        zhe.setLayoutParams(parm);
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Shows the card for the last played course when historydataBean is set, and hides it when it
     * is null.
     */
    private void changeLastOne() {
        if (historydataBean == null) {
            lastone.setVisibility(View.GONE);
        } else {
            lastone.setVisibility(View.VISIBLE);
            // The server gives a relative image path, which is appended to the fixed host prefix.
            // The final argument, 15, is passed through to GlideUtils.load.
            GlideUtils.load(mActivity, "https://oss.reading-app.example/" + historydataBean.getImage_rul(), img_book, 15);
            bookname.setText(historydataBean.getCourse_name());
            bookdesc.setText(historydataBean.getContent());
            bookaurhor.setText(historydataBean.getAurhor());
            // The stored play position is in seconds. It is multiplied by 1000 as a long so the
            // formatter receives milliseconds, for example 95 seconds becomes 95000.
            booktime.setText("播放至：" + UIUtils.stringForAudioTime(historydataBean.getTime() * 1000L));
        }
    }

    /**
     * True while the progress drop-down is open. Most controls check it, and choosing an option or
     * calling showData sets it back to false.
     */
    private boolean isProgressOpen = false;
    @BindView(R.id.chooseprogressimg1)
    ImageView chooseprogressimg1;
    @BindView(R.id.chooseprogressimg2)
    ImageView chooseprogressimg2;
    @BindView(R.id.chooseprogressimg3)
    ImageView chooseprogressimg3;
    @BindView(R.id.chooseprogressimg4)
    ImageView chooseprogressimg4;
    @BindView(R.id.chooseprogress1)
    RelativeLayout chooseprogress1;
    @BindView(R.id.chooseprogress)
    LinearLayout chooseprogress;
    @BindView(R.id.chooseprogress2)
    RelativeLayout chooseprogress2;
    @BindView(R.id.chooseprogress3)
    RelativeLayout chooseprogress31;
    @BindView(R.id.chooseprogress4)
    RelativeLayout chooseprogress4;
    @BindView(R.id.books)
    LinearLayout books;
    @BindView(R.id.book)
    LinearLayout book;

    /**
     * Handles every tap in the header and drop-down after the fast-click guard. The intent is
     * created up front and only the navigation cases use it.
     */
    @OnClick({R.id.linear_btn_openschoolbg, R.id.book, R.id.chooseprogress, R.id.chooseprogress1, R.id.chooseprogress2, R.id.chooseprogress3, R.id.chooseprogress4, R.id.gohistory, R.id.changetext, R.id.bagflag, R.id.zhe})
    public void onViewClicked(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent();
        // Before any option is applied, an open drop-down is closed, all four options are reset to
        // the plain color, and every check mark is hidden. The switch below then marks only the
        // tapped option. This step is skipped in edit mode.
        if ((view.getId() == R.id.chooseprogress1 || view.getId() == R.id.chooseprogress2 || view.getId() == R.id.chooseprogress3 || view.getId() == R.id.chooseprogress4) && !isDelete) {
            if (isProgressOpen) {
                chooseprogressimg.setImageResource(R.mipmap.down);
                downwindow.setVisibility(View.GONE);
                zhe.setVisibility(View.GONE);
                // Load-more comes back only if the list is visible. While the empty view is shown
                // there is nothing to page through.
                if (recycler.getVisibility() == View.VISIBLE) {
                    smartrefresh.setEnableLoadMore(true);
                } else {
                    smartrefresh.setEnableLoadMore(false);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    chooseprogresstext1.setTextColor(mActivity.getColor(R.color.color_333333));
                    chooseprogresstext2.setTextColor(mActivity.getColor(R.color.color_333333));
                    chooseprogresstext3.setTextColor(mActivity.getColor(R.color.color_333333));
                    chooseprogresstext4.setTextColor(mActivity.getColor(R.color.color_333333));
                } else {
                    chooseprogresstext1.setTextColor(0xff333333);
                    chooseprogresstext2.setTextColor(0xff333333);
                    chooseprogresstext3.setTextColor(0xff333333);
                    chooseprogresstext4.setTextColor(0xff333333);
                }
                chooseprogressimg1.setVisibility(View.GONE);
                chooseprogressimg2.setVisibility(View.GONE);
                chooseprogressimg3.setVisibility(View.GONE);
                chooseprogressimg4.setVisibility(View.GONE);
            }
        }
        switch (view.getId()) {
            case R.id.changetext:
                // With the drop-down closed, the label switches edit mode on or off, but only
                // while the list is visible. Load-more is turned off during edit mode. With the
                // drop-down open, the tap just closes it.
                if (!isProgressOpen) {//进度选择未展开
                    if (recycler.getVisibility() == View.VISIBLE) {
                        isDelete = !isDelete;
                        if (isDelete) {
                            changetext.setText("完成");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                changetext.setTextColor(mActivity.getColor(R.color.color_ff6a00));
                            } else {
                                changetext.setTextColor(0xffff6a00);
                            }
                            smartrefresh.setEnableLoadMore(false);
                        } else {
                            changetext.setText("编辑");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                changetext.setTextColor(mActivity.getColor(R.color.color_333333));
                            } else {
                                changetext.setTextColor(0xff333333);
                            }
                            smartrefresh.setEnableLoadMore(true);
                        }
                        adapter.setDelete(isDelete);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    chooseprogressimg.setImageResource(R.mipmap.down);
                    downwindow.setVisibility(View.GONE);
                    zhe.setVisibility(View.GONE);
                    // The flag is always true in this branch, so flipping it closes the drop-down.
                    isProgressOpen = !isProgressOpen;
                    if (recycler.getVisibility() == View.VISIBLE) {
                        smartrefresh.setEnableLoadMore(true);
                    } else {
                        smartrefresh.setEnableLoadMore(false);
                    }
                }
                break;
            case R.id.zhe:
            // Tapping the overlay or the filter header opens or closes the drop-down. In edit mode
            // both are ignored. While the drop-down is open, load-more is turned off.
            case R.id.chooseprogress://阅读进度展开/收起
                if (!isDelete) {
                    if (isProgressOpen) {
                        chooseprogressimg.setImageResource(R.mipmap.down);
                        downwindow.setVisibility(View.GONE);
                        zhe.setVisibility(View.GONE);
                        if (recycler.getVisibility() == View.VISIBLE) {
                            smartrefresh.setEnableLoadMore(true);
                        } else {
                            smartrefresh.setEnableLoadMore(false);
                        }
                    } else {
                        chooseprogressimg.setImageResource(R.mipmap.up);
                        downwindow.setVisibility(View.VISIBLE);
                        zhe.setVisibility(View.VISIBLE);
                        smartrefresh.setEnableLoadMore(false);
                    }
                    isProgressOpen = !isProgressOpen;
                }
                break;
            case R.id.chooseprogress1:
            case R.id.chooseprogress2:
            case R.id.chooseprogress3:
            case R.id.chooseprogress4:
                // The new filter is applied only if the drop-down was open. Because the step above
                // does not reset isProgressOpen, that flag is still true here after it closed the
                // drop-down.
                if (isProgressOpen) {
                    switch (view.getId()) {
                        case R.id.chooseprogress1:
                            isProgressOpen = false;
                            chooseProgress = "";
                            chooseprogresstext.setText("全部阅读进度");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                chooseprogresstext1.setTextColor(mActivity.getColor(R.color.color_ff6a00));
                            } else {
                                chooseprogresstext1.setTextColor(0xffff6a00);
                            }
                            chooseprogressimg1.setVisibility(View.VISIBLE);
                            break;
                        case R.id.chooseprogress2:
                            isProgressOpen = false;
                            chooseProgress = "1";
                            chooseprogresstext.setText("阅读中");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                chooseprogresstext2.setTextColor(mActivity.getColor(R.color.color_ff6a00));
                            } else {
                                chooseprogresstext2.setTextColor(0xffff6a00);
                            }
                            chooseprogressimg2.setVisibility(View.VISIBLE);
                            break;
                        case R.id.chooseprogress3:
                            isProgressOpen = false;
                            chooseProgress = "0";
                            chooseprogresstext.setText("未阅读");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                chooseprogresstext3.setTextColor(mActivity.getColor(R.color.color_ff6a00));
                            } else {
                                chooseprogresstext3.setTextColor(0xffff6a00);
                            }
                            chooseprogressimg3.setVisibility(View.VISIBLE);
                            break;
                        case R.id.chooseprogress4:
                            isProgressOpen = false;
                            chooseProgress = "2";
                            chooseprogresstext.setText("已读完");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                chooseprogresstext4.setTextColor(mActivity.getColor(R.color.color_ff6a00));
                            } else {
                                chooseprogresstext4.setTextColor(0xffff6a00);
                            }
                            chooseprogressimg4.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // The list always reloads from page 1 with the current chooseProgress, even when
                // the drop-down was closed and the filter did not change.
                if (view.getId() == R.id.chooseprogress1 || view.getId() == R.id.chooseprogress2 || view.getId() == R.id.chooseprogress3 || view.getId() == R.id.chooseprogress4) {
                    pager = 1;
                    getListData();
                }
                break;
            case R.id.bagflag:
                // The layout toggle works only while the list is showing and neither edit mode nor
                // the drop-down is active.
                if (recycler.getVisibility() != View.VISIBLE) return;
                if (isDelete) return;
                if (isProgressOpen) return;
                // Switches the stored flag between "0" and "1" and swaps the icon to match.
                // Redrawing all rows afterwards applies the change.
                if ("0".equals(SPUtils.getData(mActivity, Constants.BAGFLAG))) {
                    SPUtils.setData(mActivity, Constants.BAGFLAG, "1");
                    bagflag.setImageResource(R.mipmap.liebiaoqiehuan);
                } else {
                    SPUtils.setData(mActivity, Constants.BAGFLAG, "0");
                    bagflag.setImageResource(R.mipmap.shujiaqiehuan);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.gohistory:
                intent.setClass(mActivity, HistoryListActivity.class);
                startActivityForResult(intent, GOHISTORY);
                break;
            case R.id.book:
                intent.setClass(mActivity, PlayActivity.class);
                // Opens the player for the course shown on the last-played card. It reads
                // historydataBean directly.
                intent.putExtra(Constants.UUID, historydataBean.getCourse_uuid());
                startActivityForResult(intent, GOPLAY);
                break;

            case R.id.linear_btn_openschoolbg:
                intent.setClass(mActivity, SchoolBagListActivity.class);
                startActivityForResult(intent, GOADD);
                break;
        }
    }

    /**
     * Ignores requestCode and resultCode and calls showData, which reloads the stats, the
     * last-played card and the list whichever activity returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showData();
    }


}
