/*
 * Shows an e-book's detail page and leads into reading it. The book id comes from the launching
 * intent. The detail response fills the header views and a related-books list, then a second
 * request loads a rich-text description into a WebView whose height is capped until the user
 * expands it. The read button either reopens the entry for this id in the local bookshelf database
 * or downloads the file. A downloaded txt is shelved directly, while an epub is unzipped and its
 * OPF parsed first. Every path ends by finding the id on the shelf and starting ReadE_BookActivity
 * with the stored position. SetView must have set fileUrl and bookName before downloadFile runs,
 * and setRecycler must have created adapter before the detail response arrives.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_EBookMore_Adapter;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.e_book.BookshelfNovelDbData;
import com.tz.tiziread.Bean.e_book.E_BookDetailBean;
import com.tz.tiziread.Http.DownloadManager;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.SQLite.DatabaseManager;
import com.tz.tiziread.Ui.Activity.Home.VipActivity;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.Constant;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ShowPicRelation;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.Utils.e_book.EpubUtils;
import com.tz.tiziread.Utils.e_book.FileUtil;
import com.tz.tiziread.Utils.e_book.epub.OpfData;
import com.tz.tiziread.app.Constants;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Activity for one e-book's detail page, bound to its layout through ButterKnife fields.
 */
public class E_BookDetailActivity extends BaseActivity {

    @BindView(R.id.img_book)
    ImageView imgBook;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_actor)
    TextView textActor;
    @BindView(R.id.text_watched)
    TextView textWatched;
    @BindView(R.id.text_desc)
    TextView text_desc;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img_webmore)
    ImageView imgWebmore;
    @BindView(R.id.text_webmore)
    TextView textWebmore;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.linea_isvip)
    LinearLayout lineaIsvip;
    @BindView(R.id.btn_read)
    Button btnRead;
    @BindView(R.id.text_pay)
    ImageView text_pay;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.right_tv)
    TextView rightTv;
    /**
     * Created in setRecycler over listBeans; that list is refilled in place, so the adapter always
     * sees the current items.
     */
    Recycler_EBookMore_Adapter adapter;
    /**
     * Taken from the intent extra Constants.UUID; it is the server id for every request and the
     * key for the bookshelf rows.
     */
    private String e_BookId;
    /**
     * Relative path of the book file from the detail response; the text after its last dot becomes
     * the saved file's suffix.
     */
    private String fileUrl;
    private String bookName;
    private List<E_BookDetailBean.DataBean.CourseTextListBean> listBeans = new ArrayList<>();
    /**
     * Replaced by a fresh queryAllBookshelfNovel result each time a shelf lookup runs.
     */
    private List<BookshelfNovelDbData> bookshelfNovelDbDataList = new ArrayList<>();
    /**
     * Measured WebView height plus 200, used as the expanded height when the user taps to show the
     * whole description.
     */
    private int webviewHeight = 0;
    /**
     * Reset to false when a page starts loading and set true only after the delayed height
     * measurement; the expand toggle does nothing while it is false.
     */
    private boolean webviewIsFinish = false;
    private DatabaseManager mDbManager;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_e_bookdetail;
    }

    @Override
    protected void initData() {
        super.initData();
        // Kept for the bookshelf lookups and inserts made when reading starts.
        mDbManager = DatabaseManager.getInstance();
        e_BookId = getIntent().getStringExtra(Constants.UUID);
        // Starts the chain detail request, then SetView, then getRichText, then initMWebview.
        getE_BookDetail();
    }

    private void getE_BookDetail() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .findDetailById(e_BookId), new Callback<E_BookDetailBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(E_BookDetailBean bean) {
                LogUtils.d(new Gson().toJson(bean));
                SetView(bean);
                // Clearing and refilling the same list, rather than assigning a new one, keeps the
                // adapter pointing at the data it displays.
                listBeans.clear();
                listBeans.addAll(bean.getData().getCourseTextList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores fileUrl and bookName for a later download, fills the header views and requests the
     * description body from the content URL.
     */
    private void SetView(E_BookDetailBean bean) {
        E_BookDetailBean.DataBean.CourseTextBean courseText = bean.getData().getCourseText();
        fileUrl = courseText.getTextFileUrl();
        bookName = courseText.getTextName();
        textTitle.setText(courseText.getTextName());
        // Author name followed by two spaces and a byline suffix.
        textActor.setText(courseText.getAurhor() + "  著");
        text_desc.setText(courseText.getShortContent());
        toolbarTitle.setText("电子书");
        // The view-count text comes from AppUtils, combining the look count with the defined
        // count.
        textWatched.setText(AppUtils.intChange2Str2(courseText.getLookNumber(), courseText.getDefinedCount()));
        GlideUtils.load(this, "https://files.example/" + courseText.getImageUrl(), imgBook, 15);
        getRichText(courseText.getContentUrl());
    }

    /**
     * Fetches the description HTML fragment from the given URL and hands it to the WebView; errors
     * are only logged.
     */
    private void getRichText(String url) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .getRichText(url), new Callback<TextBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(TextBean bean) {
                LogUtils.d(bean.getData());
                initMWebview(bean.getData());
            }
        });
    }

    /**
     * Tells the server that the current user opened this book; the response is ignored, so reading
     * goes ahead whether or not the call succeeds.
     */
    private void addE_BookHistory(String id) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .lookCourseText(id, SPUtils.getData(this, Constants.USERID)), new Callback<TextBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(TextBean bean) {
            }
        });
    }


    /**
     * Wraps the fragment in a full HTML page, configures the WebView, loads the page and then
     * installs the client that measures and instruments it.
     */
    private void initMWebview(String data) {
        webviewIsFinish = false;
        // The inline style forces every image to full width with proportional height, so pictures
        // in the description fit the screen.
        String html = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{width:100%!important;height:auto!important}\n" +
                " </style>" +
                data +
                "</body></html>";
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(false); //设置缩放
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        // JavaScript must be on for the script injected by addJs to run and reach the nilei
        // bridge.
        webview.getSettings().setJavaScriptEnabled(true); // 使能javascript
        webview.setHorizontalScrollBarEnabled(false);//水平不显示
        webview.setVerticalScrollBarEnabled(false); //垂直不显示
        // Exposes a ShowPicRelation object to page scripts under the name nilei; addJs calls its
        // openImg and getImgArray methods.
        webview.addJavascriptInterface(new ShowPicRelation(this), "nilei");


        //加载html字符串
        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);


        webview.setWebViewClient(new WebViewClient() {
            // A link tap removes the nilei bridge before loading the target in the same view, so
            // pages opened from links do not get that object; returning true marks the navigation
            // as handled here.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.removeJavascriptInterface("nilei");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The height is read 800 ms after loading ends. For example, h = 3000 gives a
                // layout height of 2600 and webviewHeight 3200, while h = 1200 keeps 1200 and
                // gives 1400.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int h = view.getHeight();

                        webviewHeight = h + 200;
                        // The cast assumes a RelativeLayout parent; any exception is swallowed,
                        // and webviewIsFinish still becomes true afterwards.
                        try {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webview.getLayoutParams();
                            if (h >= 2600) {
                                layoutParams.height = 2600;
                            } else {
                                layoutParams.height = h;
                            }
                            webview.setLayoutParams(layoutParams);
                        } catch (Exception e) {

                        }
                        webviewIsFinish = true;
                    }
                }, 800);
                // Runs right away on page finish, not after the 800 ms delay.
                addJs(view);//添加js监听 获取图片url
            }
        });

    }

    /**
     * The injected script joins every img src into one semicolon-terminated string (two images
     * give "a.jpg;b.jpg;") and passes it to getImgArray. It also makes each image call openImg
     * with its own src when tapped.
     */
    private void addJs(WebView view) {
        //添加js代码
        view.loadUrl("javascript:(function  pic()"
                + "{"
                + "var imgList = \"\";"
                + "var imgs = document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++){"
                + "var img = imgs[i];"
                + "imgList = imgList + img.src +\";\";"
                + "img.onclick = function(){"
                + "window.nilei.openImg(this.src);"//这里执行native方法
                + "}"
                + "}"
                + "window.nilei.getImgArray(imgList);"
                + "})()");
    }


    /**
     * Vertical list of related books backed by listBeans; an empty view is shown when the list has
     * no items.
     */
    private void setRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Nested scrolling is off, so the list moves with the enclosing scroll view instead of
        // scrolling by itself.
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(layoutManager);
        adapter = new Recycler_EBookMore_Adapter(R.layout.item_ebooklist, listBeans);
        adapter.setEmptyView(UIUtils.emptyView(this));
        // A tap opens a new instance of this activity for the tapped item's id, turned into a
        // string; AppUtils.isFastClick drops rapid repeat taps.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, E_BookDetailActivity.class);
            intent.putExtra(Constants.UUID, "" + listBeans.get(position).getId());
            startActivity(intent);
        });
        adapter.openLoadAnimation(1);
        recycler.setAdapter(adapter);

    }


    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        setRecycler();
    }

    /**
     * Checked on every resume, so coming back from VipActivity or LoginActivity refreshes the
     * controls. A stored value of "1" hides the pay row and shows the read button; anything else
     * does the reverse.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SPUtils.getData(this, Constants.isAcitve).equals("1")) {
            lineaIsvip.setVisibility(View.GONE);
            btnRead.setVisibility(View.VISIBLE);
        } else {
            lineaIsvip.setVisibility(View.VISIBLE);
            btnRead.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Handles the three clickable controls: the pay row, the expand or collapse link for the
     * description, and the read button.
     */
    @OnClick({R.id.btn_read, R.id.linear_webmore, R.id.text_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // When UseridIsEmpty returns true the VIP page opens; otherwise the login page opens.
            case R.id.text_pay:
                Intent intent = new Intent();
                if (UseridIsEmpty()) {
                    intent.setClass(this, VipActivity.class);
                } else {
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            // The label text itself is the toggle state. Expanding sets webviewHeight, and
            // collapsing sets a fixed 1600, not the 2600 cap used after the first measurement.
            case R.id.linear_webmore:
                if (webviewIsFinish) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webview.getLayoutParams();
                    if (textWebmore.getText().toString().equals("查看全部")) {
                        layoutParams.height = webviewHeight;
                        textWebmore.setText("点击收起");
                        imgWebmore.setImageResource(R.mipmap.icon_push_orange);
                    } else {
                        textWebmore.setText("查看全部");
                        imgWebmore.setImageResource(R.mipmap.icon_pull_orange);
                        layoutParams.height = 1600;
                    }

                    webview.setLayoutParams(layoutParams);
                }
                break;
            case R.id.btn_read:
                if (AppUtils.isFastClick()) {
                    return;
                }
                // The view is recorded before the permission check, so a tap that ends in a
                // permission prompt has still been recorded.
                addE_BookHistory(e_BookId);
                // On API 23 and above, if either storage permission is missing, both are requested
                // with code 101 and this tap ends there.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    for (int i = 0; i < mPermissionList.length; i++) {
                        if (checkSelfPermission(mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(mPermissionList, 101);
                            return;
                        }
                    }
                }
                showProgressDialog();
                // A book already on the shelf is reopened at its saved chapter and positions;
                // otherwise the file is downloaded and shelved first.
                if (mDbManager.isExistInBookshelfiD(e_BookId)) {
                    bookshelfNovelDbDataList = mDbManager.queryAllBookshelfNovel();
                    for (int i = 0; i < bookshelfNovelDbDataList.size(); i++) {
                        dissmissProgressDialog();
                        if (e_BookId.equals(bookshelfNovelDbDataList.get(i).getId())) {
                            dissmissProgressDialog();
                            ReadE_BookActivity.start(this
                                    , e_BookId
                                    , bookshelfNovelDbDataList.get(i).getNovelUrl()
                                    , bookshelfNovelDbDataList.get(i).getName()
                                    , bookshelfNovelDbDataList.get(i).getCover()
                                    , bookshelfNovelDbDataList.get(i).getType()
                                    , bookshelfNovelDbDataList.get(i).getChapterIndex()
                                    , bookshelfNovelDbDataList.get(i).getPosition()
                                    , bookshelfNovelDbDataList.get(i).getSecondPosition()
                            );
                            return;
                        }
                    }
                } else {
                    downloadFile();
                }
                break;
        }
    }


    /**
     * epub 文件 处理公共方法
     *
     * @param src
     */
    public void unZipEpub(String src) {
        File srcFile = new File(src);
        String dest = Constant.EPUB_SAVE_PATH + "/" + srcFile.getName();
        final String savePath = dest;
        final String filePath = src;
        if (new File(dest).exists()) {
            getOpfData(dest);
            if (mOpfData != null) {
                unZipEpubSuccess(filePath, mOpfData);
            }
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        EpubUtils.unZip(filePath, savePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed unzip stops here, and no OPF parse or shelf insert happens.
                        unZipEpubError("解压失败，可能文件被加密");
                        return;
                    }

                    getOpfData(savePath);
                    if (mOpfData != null) {
                        unZipEpubSuccess(filePath, mOpfData);
                    }
                }
            }).start();
        }
    }

    /**
     * Written only by getOpfData after a successful parse, and null until then; unZipEpub proceeds
     * only when it is non-null.
     */
    private OpfData mOpfData;

    /**
     * 获取Opf 数据，opf包含epub的基本信息
     *
     * @param src 解压后的文件保存地址
     */
    private void getOpfData(String src) {
        try {
            String opfPath = EpubUtils.getOpfPath(src);
            LogUtils.d("unZipEpubError: unZipEpub: opfPath = " + opfPath);
            mOpfData = EpubUtils.parseOpf(opfPath);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            unZipEpubError("解压失败，Xml 解析出错");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            unZipEpubError("解压失败，I/O 错误");
            return;
        }
    }

    /**
     * Downloads the book file into the app's epub folder and, on success, branches on the saved
     * file's extension.
     */
    private void downloadFile() {

        String savePath = Constant.EPUB_SAVE_PATH2 + "tiziread/epub";
        LogUtils.d(savePath);
        // For a fileUrl of "books/a b.epub", type is "epub" and fileType ".epub". With no dot,
        // lastIndexOf gives -1 and the whole URL becomes the suffix.
        int index = fileUrl.lastIndexOf(".");
        String type = fileUrl.substring(index + 1);
        String fileType = "." + type;
        // 编码后的地址只用于本次下载，fileUrl 保持原样
        String encodedUrl = fileUrl;
        // URLEncoder turns spaces into "+", which is replaced by %20, and encoded slashes are
        // restored, so "books/a b.epub" becomes "books/a%20b.epub". If encoding throws, the raw
        // path is used.
        try {
            encodedUrl = URLEncoder.encode(fileUrl, "UTF-8").replace("+", "%20").replace("%2F", "/");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The file is saved as bookName plus fileType, so two books with the same name and type
        // share a file path.
        DownloadManager.download("https://files.example/" + encodedUrl, savePath, bookName + fileType, new DownloadManager.OnDownloadListener() {
            @Override
            public void onSuccess(File file) {
                //下载成功
                dissmissProgressDialog();
                // The extension after the last dot of the saved name, not the server's content
                // type, decides how the file is handled.
                String fileName = file.getName().substring(file.getName().lastIndexOf(".") + 1);
                if (fileName.equals("txt")) {
                    // If FileUtil reports a size above 100, a toast is shown and nothing is
                    // shelved.
                    if (FileUtil.getFileSize(file) > 100) {
                        ToastUtil.show(E_BookDetailActivity.this, "文件过大");
                        return;
                    }
                    // A txt entry has an empty cover, two zero values and a type of 1, where
                    // unZipEpubSuccess passes 2 for epub.
                    BookshelfNovelDbData bookshelfNovelDbData = new BookshelfNovelDbData(e_BookId, file.getPath(), file.getName(), "", 0, 0, 1);
                    mDbManager.insertBookshelfid(bookshelfNovelDbData);
                    // The shelf is re-read after the insert, and the reader starts with the first
                    // row whose id matches.
                    bookshelfNovelDbDataList = mDbManager.queryAllBookshelfNovel();
                    for (int i = 0; i < bookshelfNovelDbDataList.size(); i++) {
                        if (e_BookId.equals(bookshelfNovelDbDataList.get(i).getId())) {
                            ReadE_BookActivity.start(E_BookDetailActivity.this
                                    , e_BookId
                                    , bookshelfNovelDbDataList.get(i).getNovelUrl()
                                    , bookshelfNovelDbDataList.get(i).getName()
                                    , bookshelfNovelDbDataList.get(i).getCover()
                                    , bookshelfNovelDbDataList.get(i).getType()
                                    , bookshelfNovelDbDataList.get(i).getChapterIndex()
                                    , bookshelfNovelDbDataList.get(i).getPosition()
                                    , bookshelfNovelDbDataList.get(i).getSecondPosition()
                            );
                            break;
                        }
                    }

                } else if (fileName.equals("epub")) {
                    LogUtils.d(FileUtil.getFileSize(file) + "");
                    if (FileUtil.getFileSize(file) > 100) {
                        ToastUtil.show(E_BookDetailActivity.this, "文件过大");
                        return;
                    }
                    unZipEpub(file.getPath());
                } else {
                    ToastUtil.show(E_BookDetailActivity.this, "不支持该类型");
                }
            }

            @Override
            public void onFail() {
                //下载失败
                dissmissProgressDialog();
                ToastUtil.show(E_BookDetailActivity.this, "缓存到本地失败");
            }

            @Override
            public void onProgress(int progress) {
                //下载进度
            }
        });
    }

    /**
     * Shelves the original epub file path, not the unzipped folder, with the cover from the OPF
     * and type 2. It then starts the reader from the matching shelf row, or logs the OPF data if
     * no row matches.
     */
    public void unZipEpubSuccess(final String filePath, OpfData opfData) {
        File file = new File(filePath);

        BookshelfNovelDbData bookshelfNovelDbData = new BookshelfNovelDbData(e_BookId, filePath, file.getName(), opfData.getCover(), 0, 0, 2);
        mDbManager.insertBookshelfid(bookshelfNovelDbData);
        bookshelfNovelDbDataList = mDbManager.queryAllBookshelfNovel();
        for (int i = 0; i < bookshelfNovelDbDataList.size(); i++) {
            if (e_BookId.equals(bookshelfNovelDbDataList.get(i).getId())) {
                ReadE_BookActivity.start(this
                        , e_BookId
                        , bookshelfNovelDbDataList.get(i).getNovelUrl()
                        , bookshelfNovelDbDataList.get(i).getName()
                        , bookshelfNovelDbDataList.get(i).getCover()
                        , bookshelfNovelDbDataList.get(i).getType()
                        , bookshelfNovelDbDataList.get(i).getChapterIndex()
                        , bookshelfNovelDbDataList.get(i).getPosition()
                        , bookshelfNovelDbDataList.get(i).getSecondPosition()
                );
                return;
            }
        }
        LogUtils.d("unZipEpubError: unZipEpubSuccess: opfData = " + opfData);
    }

    /**
     * Errors are only logged; the progress dialog was already dismissed when the download
     * finished.
     */
    public void unZipEpubError(String error) {
        LogUtils.d("unZipEpubError: " + error);
    }
}
