/*
 * Lists comments for one course, identified by the Constants.UUID extra, 20 per page, and lets the
 * user post a new comment. Pull-to-refresh sets pager to 1 and load-more adds one; getData then
 * fetches that page and replaces or extends listBeans, the list the adapter displays. The keyboard
 * Send action and the submit image run the same check: empty text shows a toast, otherwise
 * UseridIsEmpty() decides between doSubmit and LoginActivity. A successful submit reloads page 1,
 * and onResume triggers a refresh on every return to the screen.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_xindelist_Adapter;
import com.tz.tiziread.Bean.ResultBean;
import com.tz.tiziread.Bean.XindeListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.EmojiFilter;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.SoftHideKeyBoardUtil;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class XindeListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    PowerfulRecyclerView recycler;
    @BindView(R.id.text_write)
    EditText textWrite;
    @BindView(R.id.img_submit)
    ImageView imgSubmit;
    /**
     * Not bound by ButterKnife; setSmartRefush assigns it with findViewById, so it is null until
     * that runs.
     */
    SmartRefreshLayout smartrefresh;
    /**
     * A 1-based page number shared by the refresh and load-more listeners and both getData
     * callbacks; after two load-mores from a fresh refresh it is 3.
     */
    private int pager = 1;
    private String UUid;
    /**
     * The adapter holds this same list, so getData changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<XindeListBean.DataBean.CourseCommentsBean> listBeans = new ArrayList<>();
    Recycler_xindelist_Adapter adapter;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_xindelist;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(XindeListActivity.this);

    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a resume before setSmartRefush has run; otherwise autoRefresh
        // fires the refresh listener and reloads page 1.
        if (smartrefresh != null) {
            smartrefresh.autoRefresh();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        Intent intent = getIntent();
        // The toolbar shows the book name passed in Constants.BOOKNAME.
        toolbarTitle.setText(intent.getStringExtra(Constants.BOOKNAME));
        UUid = intent.getStringExtra(Constants.UUID);
        // EmojiFilter is installed as an input filter on what is typed into the comment field.
        textWrite.setFilters(new InputFilter[]{new EmojiFilter(this)});
        textWrite.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Send action is handled; returning false below leaves the event unconsumed
            // for any default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (TextUtils.isEmpty(textWrite.getText().toString())) {
                    ToastUtil.show(getApplication(), "心得不能为空");
                } else {
                    if (UseridIsEmpty()) {
                        doSubmit();

                    } else {
                        // This reuses the incoming Intent, so LoginActivity receives the original
                        // extras such as BOOKNAME and UUID.
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    }

                }
            }
            return false;
        });
        setRecycler();
        setSmartRefush();

    }

    @OnClick(R.id.img_submit)
    public void onViewClicked() {
        // When AppUtils.isFastClick() reports true, the tap is dropped before any validation.
        if (AppUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent();
        if (TextUtils.isEmpty(textWrite.getText().toString())) {
            ToastUtil.show(getApplication(), "心得不能为空");
        } else {
            if (UseridIsEmpty()) {
                doSubmit();

            } else {
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
            }

        }
    }

    private void doSubmit() {
        String Name = "";
        // Uses the stored nickname if there is one; otherwise it masks the stored phone as its
        // first three characters, "****", then everything from index 7, e.g. 12345678901 becomes
        // 123****8901.
        if(!TextUtils.isEmpty(SPUtils.getData(this,Constants.NICKNAME))){
            Name = SPUtils.getData(this,Constants.NICKNAME);
        }else{
            Name = SPUtils.getData(this,Constants.Phone).substring(0,3)+"****"+SPUtils.getData(this,Constants.Phone).substring(7,SPUtils.getData(this,Constants.Phone).length());
        }

        // The comment text, the course UUid, the stored user id and the display name are sent
        // together in one insertComment call.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading-api.example:8080")
                        .insertComment(textWrite.getText().toString(), UUid, SPUtils.getData(this,Constants.USERID),Name)
                , new Callback<ResultBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        ToastUtil.show(getApplication(),"提交失败");
                    }

                    @Override
                    public void onSuccess(ResultBean integralBean) {
                        LogUtils.d(new Gson().toJson(integralBean));
                        // Only code 200 counts as success; pager goes back to 1 so getData
                        // rebuilds the first page with the new comment, then the input is cleared.
                        if (integralBean.getCode() == 200) {
                            pager = 1;
                            getData();
                            textWrite.setText("");
                            ToastUtil.show(getApplication(),"提交成功");
                        } else {
                            ToastUtil.show(getApplication(),"提交失败");
                        }
                    }
                });
    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        // The adapter is assigned inline so the calls below configure the instance the
        // RecyclerView uses.
        recycler.setAdapter(adapter = new Recycler_xindelist_Adapter(R.layout.item_xindelist, listBeans));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The empty view shows while listBeans has no items.
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.setOnItemClickListener((adapter, view, position) -> {

        });

    }

    private void setSmartRefush() {
        smartrefresh =  findViewById(R.id.smartrefresh);
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        // A refresh always restarts from page 1, so onSuccess clears the list before adding.
        smartrefresh.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            getData();
        });
        // Load-more raises pager before fetching; onError lowers it again on failure.
        smartrefresh.setOnLoadMoreListener(refreshlayout -> {
            pager += 1;
            getData();
        });
    }

    private void getData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://reading-api.example:8080")
                        .findAllComment(UUid, pager, 20)
                , new Callback<XindeListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        // A failed load-more is rolled back, e.g. pager 3 returns to 2, so the
                        // next load-more asks for page 3 again; a failure on page 1 leaves it at
                        // 1.
                        if (pager > 1) {
                            pager -= 1;
                        }
                        if (smartrefresh != null) {
                            // Both indicators are stopped because the callback does not know
                            // whether a refresh or a load-more started it.
                            smartrefresh.finishRefresh();
                            smartrefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(XindeListBean integralBean) {
                        LogUtils.d(new Gson().toJson(integralBean));
                        // Page 1 replaces the list and ends the refresh; any later page appends
                        // and ends load-more.
                        if (pager == 1) {
                            listBeans.clear();
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                        // When data is null the list keeps its old contents, but the adapter is
                        // still notified.
                        if (null != integralBean.getData()) {
                            listBeans.addAll(integralBean.getData().getCourseComments());
                        }
                        adapter.notifyDataSetChanged();
                    }

                });
    }
}
