/*
 * Shows one teacher's profile and that teacher's course list, starting from a serialized list item
 * passed in the launching intent under "teacherInfo". initData fills the header texts and avatar
 * from that item and then starts two requests. One fetches an introduction's rich text, which is
 * wrapped in an HTML shell and loaded into the web view. The other fetches one page of the
 * teacher's courses, ten per page, and each pull-up to load more advances pager and repeats that
 * request for the same id.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_TeacherDetailList_Adapter;
import com.tz.tiziread.Bean.TeacherBookListBean;
import com.tz.tiziread.Bean.TeacherIdListBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeacherDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.text_teacher_name)
    TextView textTeacherName;
    @BindView(R.id.text_teacher_recommend)
    TextView textTeacherRecommend;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.text_books_numb)
    TextView textBooksNumb;

    Recycler_TeacherDetailList_Adapter adapter;
    SmartRefreshLayout smartrefresh;

    /**
     * Replaced by the intent extra in initData, and left null if that extra is absent.
     */
    TeacherBookListBean.DataBean.ListBean listBeans = new TeacherBookListBean.DataBean.ListBean();
    String newsRichText;
    /**
     * Holds a viewport meta tag and an img rule that scales every image to the screen width while
     * keeping its aspect ratio. The fetched rich text goes between this and htmlPart2.
     */
    String htmlPart1 = "<!DOCTYPE HTML html>\n<head><meta charset=\"utf-8\"/>\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n</head>\n<body>\n<style> \nimg{width:100%!important;height:auto!important}\n </style>";
    String htmlPart2 = "</body></html>";
    /**
     * Page number for the course request, starting at 1. Only the load-more listener changes it,
     * and nothing resets it.
     */
    private int pager = 1;
    /**
     * Teacher id read from the intent item and reused by every load-more request.
     */
    private int id;

    /**
     * The adapter is built over this same list, so appending to it and then notifying is enough to
     * update the rows.
     */
    List<TeacherIdListBean.DataBean.CourseListBean> dataBeanLists = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        Serializable serializableExtra = intent.getSerializableExtra("teacherInfo");
        // This cast runs outside the try, so an extra of another type throws ClassCastException
        // here.
        listBeans = (TeacherBookListBean.DataBean.ListBean) serializableExtra;

        if (listBeans != null) {
            try {
                toolbarTitle.setText(listBeans.getName());
                GlideUtils.loadRound(this, "https://images.example/" + listBeans.getImg_url(), imgHead);
                textTeacherName.setText(listBeans.getName());
                // Joins the course count with a viewer figure that AppUtils.intChange2Str2 builds
                // from the view count and the defined count. textBooksNumb below repeats the same
                // course count.
                textTeacherRecommend.setText("共" + listBeans.getCourseNum() + "本" + "    " + AppUtils.intChange2Str2(listBeans.getViewCount(), listBeans.getDefinedCount()) + "人观看");
                textBooksNumb.setText("共" + listBeans.getCourseNum() + "本");

                id = listBeans.getId();
                getRichText(listBeans.getIntroduce());
                getListData(id);

            } catch (Exception e) {

            }
        }
    }

    private void getListData(int id) {
        // Requests page pager with a page size of 10 for this teacher. Each success appends, so
        // page 2's rows follow page 1's.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").findListByTeacherId(pager, 10, id), new Callback<TeacherIdListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
                if (pager > 1) {
                    pager--;
                }
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(TeacherIdListBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                
                // When the data or the course list is null, the append is skipped.
                smartrefresh.finishLoadMore();
                if (bean.getData() != null && bean.getData().getCourseList() != null) {
                    dataBeanLists.addAll(bean.getData().getCourseList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The argument is the item's introduce value, sent unchanged. The data string in the reply is
     * the HTML fragment shown in the web view.
     */
    private void getRichText(String intruduceUrl) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getRichText(intruduceUrl), new Callback<TextBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(TextBean bean) {
                LogUtils.d(new Gson().toJson(bean));

                newsRichText = bean.getData();
                initWebview(newsRichText);

            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        setRecycler();
        setSmartRefush();
    }

    private void setSmartRefush() {
        // The refresh layout is looked up by hand here rather than bound by ButterKnife.
        smartrefresh = findViewById(R.id.smartrefresh);
        // Pull-to-refresh is turned off and only load-more is used: the first pull-up requests
        // page 2, the next page 3.
        smartrefresh.setEnableRefresh(false);
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getListData(id);
        });
    }

    private void setRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        adapter = new Recycler_TeacherDetailList_Adapter(R.layout.item_recommend_recycler, dataBeanLists);
        // When isFastClick returns true the tap is dropped. Otherwise the tapped course's uuid is
        // passed to PlayActivity under Constants.UUID.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, PlayActivity.class);
            intent.putExtra(Constants.UUID, dataBeanLists.get(position).getCourseUuid());
            startActivity(intent);

        });
        // Shown while dataBeanLists is empty.
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teachers_detail;
    }

    private void initWebview(String text) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // For example, text "<p>hi</p>" becomes htmlPart1 + "<p>hi</p>" + "</body></html>".
        String htmlSource = htmlPart1 + text + htmlPart2;
        LogUtils.d(htmlSource);
        String mimeType = "text/html";
        String encoding = "UTF-8";
        // Base URL and history URL are both null, and the page is supplied as UTF-8 text rather
        // than fetched.
        webview.loadDataWithBaseURL(null, htmlSource, mimeType, encoding, null);
        webview.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {

            }
        });

    }
}
