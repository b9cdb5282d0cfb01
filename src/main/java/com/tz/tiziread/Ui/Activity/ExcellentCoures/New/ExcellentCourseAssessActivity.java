/*
 * Shows a paged list of comments for one course chapter and lets the user post a new one from a
 * bottom sheet. The chapter bean comes in as a Serializable extra set by
 * startExcellent_CourseAssess. It supplies the toolbar title and the course and chapter ids sent
 * with every list and post request. getData loads page pager into listBeans, which the adapter
 * holds by reference, so the list is changed in place and then notifyDataSetChanged is called.
 * Pull-to-refresh resets pager to 1 and load-more advances it. A successful post also resets to
 * page 1, reloads the list and dismisses the sheet.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.excellent.Recycler_ExcellentAssessList_Adapter;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_AssessListBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_Catalogue_ListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.EmojiFilter;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.View.KeyBoardBottomSheetDialog;
import com.tz.tiziread.View.MarqueeTextView;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class ExcellentCourseAssessActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    MarqueeTextView toolbarTitle;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.text_write)
    TextView textWrite;
    @BindView(R.id.img_submit)
    ImageView imgSubmit;
    private Recycler_ExcellentAssessList_Adapter adapter;
    /**
     * 1-based page number of the current comment request. getData reads it, the refresh listeners
     * and SendComment set it, and onError rolls back a failed load-more.
     */
    private int pager = 1;
    /**
     * A new instance is created on every showSheetDialog call, and SendComment and the close
     * button dismiss whichever instance was stored last.
     */
    private KeyBoardBottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior mDialogBehavior;
    /**
     * initView replaces this with the bean from the Intent. Its getFindCourseId and getId are
     * concatenated into strings for both the query and the post.
     */
    Excellent_Catalogue_ListBean.DataBean.FineChaptersBean chaptersBean = new Excellent_Catalogue_ListBean.DataBean.FineChaptersBean();

    /**
     * The "chaptersBean" key must match the one read in initView, and the bean travels as a
     * Serializable extra.
     */
    public static void startExcellent_CourseAssess(Context context, Excellent_Catalogue_ListBean.DataBean.FineChaptersBean chaptersBean) {
        Intent intent = new Intent(context, ExcellentCourseAssessActivity.class);
        intent.putExtra("chaptersBean", chaptersBean);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_excellentcourse_assess;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, toolbar);
        // The adapter is created here, before getData runs, because the response callback adds to
        // listBeans and calls adapter.notifyDataSetChanged.
        setRecycler();
        setSmartRefush();
        chaptersBean = (Excellent_Catalogue_ListBean.DataBean.FineChaptersBean) getIntent().getSerializableExtra("chaptersBean");
        toolbarTitle.setText(AppUtils.StrIsEmpty(chaptersBean.getChapterNo()) + "节  " + AppUtils.StrIsEmpty(chaptersBean.getChapterName()));
        getData();
    }

    /**
     * Requests 10 comments for page pager of this chapter. On success, page 1 replaces the list
     * and ends the refresh animation, and any later page is appended and ends the load-more
     * animation.
     */
    private void getData() {
        ApiService apiService = RetrofitUtils.newIntance("https://api.course.example:8080");
        RetrofitUtils.execute(apiService.queryComment(pager, 10, "" + chaptersBean.getFindCourseId(), "" + chaptersBean.getId()), new Callback<Excellent_AssessListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                // A failed load-more undoes its increment. From pager 3, a failure returns it to
                // 2, so the next pull asks for page 3 again, while page 1 stays put.
                if (pager > 1) {
                    pager--;
                }
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(Excellent_AssessListBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (pager == 1) {
                    listBeans.clear();
                    smartrefresh.finishRefresh();
                } else {
                    smartrefresh.finishLoadMore();
                }
                // This runs after the clear, so page 1 shows exactly the first response while
                // later pages accumulate below it.
                listBeans.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Shared by reference with the adapter, so getData must change this list rather than assign a
     * new one.
     */
    private List<Excellent_AssessListBean.DataBean.ListBean> listBeans = new ArrayList<>();

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_ExcellentAssessList_Adapter(R.layout.item_excellentcourseassess, listBeans);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
        });
        // The adapter shows this view while listBeans is empty, for example when the chapter has
        // no comments.
        View _view = LayoutInflater.from(this).inflate(R.layout.emptyexcellentcourse_assess_failed_view, null);
        adapter.setEmptyView(_view);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    private void setSmartRefush() {
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        // Pull-to-refresh restarts at page 1, which makes getData clear the list before adding.
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getData();
        });
        // Load-more advances first and then requests the new page, and onError steps back if the
        // request fails.
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getData();
        });
    }

    /**
     * Builds a fresh comment sheet each time the write text or submit icon is tapped, wires its
     * send and close controls, and shows it.
     */
    private void showSheetDialog() {
        View view = View.inflate(this, R.layout.dialog_excellentcourseassess_bottomsheet, null);
        TextView textSend = view.findViewById(R.id.text_send);
        ImageView imgClose = view.findViewById(R.id.img_close);
        EditText edit_comment = view.findViewById(R.id.text_edtcontent);
        // EmojiFilter runs first on each edit, and LengthFilter then truncates input past 600
        // characters.
        edit_comment.setFilters(new InputFilter[]{new EmojiFilter(this), new InputFilter.LengthFilter(600)});
        // The send key and the send button share the same check. TextUtils.isEmpty rejects only
        // zero-length text, so a whitespace-only comment is still posted. Returning false leaves
        // the IME's default handling in place.
        edit_comment.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(edit_comment.getText().toString()))
                    ToastUtil.show(getApplication(), "评论不能为空");
                else {
                    SendComment(edit_comment.getText().toString());
                }
            }
            return false;
        });
        textSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(edit_comment.getText().toString()))
                    ToastUtil.show(getApplication(), "评论不能为空");
                else {
                    SendComment(edit_comment.getText().toString());
                }
            }
        });
        /**
         * 关闭Dialog
         */
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog = new KeyBoardBottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(view);
        // The content view's parent is the container that carries the BottomSheetBehavior. That
        // parent exists only after setContentView, so this lookup must come after it.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Opens the sheet at four fifths of the screen height, as computed by getPeekHeight.
        mDialogBehavior.setPeekHeight(getPeekHeight());


        // While a finger is down, the parent is told not to intercept touches, so dragging inside
        // the text field scrolls the text instead of the sheet. The lock is released on ACTION_UP.
        // Returning false lets the EditText still handle the event for focus and cursor placement.
        edit_comment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int Action = event.getAction();
                // ACTION_MASK strips the pointer index bits, so multi-touch events still match the
                // plain action constant.
                switch (Action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });

        // Dragging the sheet down to the hidden state dismisses the dialog itself, not only the
        // sheet view.
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int state) {
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });
        bottomSheetDialog.show();
    }


    /**
     * Posts the comment together with the phone and user id stored through SPUtils and the course
     * and chapter ids. A response code of 200 counts as success: the list reloads from page 1 so
     * the new comment appears, and the sheet closes. Any other code only shows a failure toast,
     * and a transport error is only logged, leaving the sheet open with its text.
     */
    private void SendComment(String s) {
        ApiService apiService = RetrofitUtils.newIntance("https://api.course.example:8080");
        RetrofitUtils.execute(apiService.addComment(SPUtils.getData(this, Constants.Phone), SPUtils.getData(this, Constants.USERID), "" + chaptersBean.getFindCourseId(), "" + chaptersBean.getId(), s), new Callback<DataBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(DataBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                if (bean.getCode() == 200) {
                    ToastUtil.show(ExcellentCourseAssessActivity.this, "评论成功");
                    pager = 1;
                    getData();
                    bottomSheetDialog.dismiss();
                } else {
                    ToastUtil.show(ExcellentCourseAssessActivity.this, "评论失败");
                }
            }

        });
    }

    /**
     * Integer division rounds the fifth down. A 2000 px screen gives 2000 - 400 = 1600, and a 1999
     * px screen gives 1999 - 399 = 1600.
     */
    protected int getPeekHeight() {
        // the device's screen height
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 5;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up the annotated ids in the window's decor view and fails for any
        // that is missing, so the layout from setLayoutId must already be in the window.
        ButterKnife.bind(this);
    }

    /**
     * The write text and the submit icon both open the comment sheet, and the back icon closes the
     * screen.
     */
    @OnClick({R.id.text_write, R.id.img_submit, R.id.left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.img_submit:
            case R.id.text_write:
                showSheetDialog();
                break;
        }
    }
}
