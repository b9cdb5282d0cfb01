/*
 * Shows a course's introduction as HTML in a WebView, plus a list of recommended courses. initView
 * binds the list and calls getData, which picks one of two detail requests based on the stored
 * agency id. Either reply makes getRichText fetch the HTML body and also refreshes the
 * recommendations. initWebview wraps and loads that body. When the page finishes, it waits 800 ms
 * to measure and cap the WebView height, and it injects a script that reports every image to a
 * JavaScript bridge. The expand/collapse row switches between the stored full height and a fixed
 * collapsed height, but only after that measurement has set webviewIsFinish.
 */
package com.tz.tiziread.Ui.Fragment.Excellent.ExcellentCourse;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tz.tiziread.Adapter.RecyclerAdapter.excellent.Recycler_ExcellentIntroduce_recommendList_Adapter;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_CourseDetailBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentDetailActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ShowPicRelation;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class ExcellentCourseIntroduceFragment extends BaseFragment {


    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.text_webmore)
    TextView textWebmore;
    @BindView(R.id.img_webmore)
    ImageView imgWebmore;
    @BindView(R.id.linear_webmore)
    LinearLayout linearWebmore;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    Recycler_ExcellentIntroduce_recommendList_Adapter adapter;
    /**
     * The adapter holds this list by reference; replies clear and refill it in place.
     */
    List<Excellent_CourseDetailBean.DataBean.TypeCoursesBean> listBeans = new ArrayList<>();
    private String excellentid;
    /**
     * The measured content height plus 200 px of headroom, used as the expanded height; it stays 0
     * until the first delayed measurement.
     */
    private int webviewHeight = 0 ;
    /**
     * Gate for the expand/collapse row: false while a page loads, and true once the delayed
     * measurement has stored webviewHeight.
     */
    private boolean  webviewIsFinish = false;


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        excellentid = getArguments().getString("excellentid");
        setRecycler();
        getData();

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_excellentcourse_introduce;
    }


    public void showdata(){
    }


    private void getData() {
        // An agency id that is empty or "0" counts as no agency and selects the generic detail
        // request; any other value selects the agency-specific request, which also sends that id.
        if (!TextUtils.isEmpty(SPUtils.getData(mActivity, Constants.AgencyinfoId)) && !SPUtils.getData(mActivity,Constants.AgencyinfoId).equals("0")){
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://service.example:8080").
                    getNFineCourseDeteilById(excellentid, SPUtils.getData(mActivity, Constants.AgencyinfoId)),
                    new com.tz.tiziread.Interface.Callback<Excellent_CourseDetailBean>() {
                        @Override
                        public void onError(Throwable e) {
                            LogUtils.d(e.getMessage());
                        }
                        @Override
                        public void onSuccess(Excellent_CourseDetailBean json) {
                            LogUtils.d(new Gson().toJson(json));
                            // The detail reply carries only a URL for the description. The HTML is
                            // fetched separately, and the list update below does not wait for it.
                            getRichText(json.getData().getCourseResult().getDetailsInfoUrl());
                            listBeans.clear();
                            listBeans.addAll(json.getData().getTypeCourses());
                            adapter.notifyDataSetChanged();
                        }
                    });
        }else {
            RetrofitUtils.execute(RetrofitUtils.newIntance("https://service.example:8080").
                    getFineCourseDeteilById(excellentid),
                    new com.tz.tiziread.Interface.Callback<Excellent_CourseDetailBean>() {
                        @Override
                        public void onError(Throwable e) {
                            LogUtils.d(e.getMessage());
                        }
                        @Override
                        public void onSuccess(Excellent_CourseDetailBean json) {
                            LogUtils.d(new Gson().toJson(json));
                            getRichText(json.getData().getCourseResult().getDetailsInfoUrl());
                            listBeans.clear();
                            listBeans.addAll(json.getData().getTypeCourses());
                            adapter.notifyDataSetChanged();
                        }
                    });
        }


    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        // The list sits inside the NestedScrollView, so it leaves the scrolling to the outer view.
        recycler.setNestedScrollingEnabled(false);
        adapter = new Recycler_ExcellentIntroduce_recommendList_Adapter(R.layout.item_new_excellent,listBeans);
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            if (AppUtils.isFastClick()){
                return;
            }
            // Opens the detail screen for the tapped recommendation and passes its id as a string;
            // the isFastClick check above drops rapid repeated taps.
            ExcellentDetailActivity.startExcellentDetail(requireActivity(),listBeans.get(position).getId()+"");
        }));
        adapter.setEmptyView(UIUtils.emptyView(mActivity));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    private void getRichText(String webviewUrl) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://service.example:8080").getRichText(webviewUrl),
                new com.tz.tiziread.Interface.Callback<TextBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                    }
                    @Override
                    public void onSuccess(TextBean json) {
                        LogUtils.d(new Gson().toJson(json));
                        initWebview(json.getData());
                    }
                });
    }


    private void initWebview(String html) {
        // Reset so that taps on the expand row are ignored until this page's height has been
        // measured again.
        webviewIsFinish = false;
        // Wraps the server's fragment in a full document with a UTF-8 charset and a style that
        // scales every image to the page width, so that images never widen the page.
        String htmlHeader = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{width:100%!important;height:auto!important}\n" +
                " </style>";
        html = htmlHeader + html + "</body></html>";
        WebSettings settings = webview.getSettings();
        settings.setBuiltInZoomControls(false); //关闭内置缩放
        settings.setSupportZoom(false);   //不支持缩放
        settings.setDisplayZoomControls(false);  // 取消缩放工具按钮
        // JavaScript is needed for the image script that addJs injects.
        settings.setJavaScriptEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webview.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        // Exposes ShowPicRelation to page scripts as window.nilei; the script from addJs calls its
        // openImg and getImgArray.
        webview.addJavascriptInterface(new ShowPicRelation(requireActivity()), "nilei");
        webview.setVerticalScrollBarEnabled(false);
        // The HTML is loaded from the string itself, with no base URL and no history URL.
        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Once a link is followed, the bridge is removed, so the new page in this same
                // WebView can no longer call it.
                view.removeJavascriptInterface("nilei");
                view.loadUrl(url);// 使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }

            //页面加载完成的时候被调用的
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //这里可能会在webView加载完之前就调用获取高度方法，
                        //所以这里要延迟一段时间再获取，800毫秒之后再获取webView 的高度。
                        int measuredHeight = view.getHeight();
                        // Adds 200 px of headroom over the measured height for the expanded state.
                        webviewHeight = measuredHeight + 200;
                        //Fragment 仍附着在 Activity 上时才调整高度
                        if (isAdded()) {
                            RelativeLayout.LayoutParams para;
                            // The cast requires the WebView's parent in the layout to be a
                            // RelativeLayout.
                            para = (RelativeLayout.LayoutParams) webview.getLayoutParams();
                            // Caps the first displayed height at 2600 px. A measured height of
                            // 3000 gives a 2600 px view and a webviewHeight of 3200; a measured
                            // height of 1200 stays 1200 and gives a webviewHeight of 1400.
                            if (measuredHeight >= 2600) {
                                para.height = 2600;
                            } else {
                                para.height = measuredHeight;
                            }
                            webview.setLayoutParams(para);
                        }
                        webviewIsFinish = true;
                    }
                }, 800);

                // Runs at once rather than after the 800 ms delay, so image taps work before the
                // height is settled.
                addJs(view);
            }
        });
    }

    private void addJs(WebView view) {
        // Builds a list of every image src with each entry ending in ";" (images a and b give
        // "a;b;"). It sends that list once to getImgArray and makes each image call openImg with
        // its own src when tapped.
        String js = "javascript:(function  pic(){" +
                "var imgList = \"\";" +
                "var imgs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                "var img = imgs[i];" +
                "imgList = imgList + img.src +\";\";" +
                "img.onclick = function(){window.nilei.openImg(this.src);}" +
                "}" +
                "window.nilei.getImgArray(imgList);" +
                "})()";
        view.loadUrl(js);
    }

    @OnClick(R.id.linear_webmore)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_webmore:
                if (webviewIsFinish) {
                    RelativeLayout.LayoutParams para;
                    para = (RelativeLayout.LayoutParams) webview.getLayoutParams();
                    // The label text itself holds the state. When the row shows the
                    // collapsed-state label, the view expands to webviewHeight; otherwise it
                    // collapses.
                    if (textWebmore.getText().toString().equals("查看全部")) {
                        para.height = webviewHeight;
                        textWebmore.setText("点击收起");
                        imgWebmore.setImageResource(R.mipmap.icon_push_orange);
                    } else {
                        textWebmore.setText("查看全部");
                        imgWebmore.setImageResource(R.mipmap.icon_pull_orange);
                        // The collapsed height of 1600 is lower than the 2600 cap applied after
                        // loading, so content measured above 1600 gets shorter on its first
                        // collapse than when it was first shown.
                        para.height = 1600;
                    }
                    webview.setLayoutParams(para);
                }
                break;
        }
    }
}
