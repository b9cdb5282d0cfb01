/*
 * Lists courses for the user's school bag, pages them by pull-up only, and lets the user search
 * course names from the keyboard. A button in each row adds that course to the bag or removes it.
 * initView sets up the scroll-dependent back icon, the search action, the adapter over the shared
 * listBeans, and the load-more listener. onResume then reads the user id and fetches a page every
 * time the screen returns. The pager and name fields carry state between listeners and callbacks,
 * and both fetches append into listBeans. Add and remove update the row's icon and bagStatus only
 * after the server answers.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_SchoolbagRecommend_Adapter;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.SchoolBagRecommendListBean;
import com.tz.tiziread.Bean.UserCourseBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class SchoolBagListActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.searchview)
    EditText mSearchView;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Recycler_SchoolbagRecommend_Adapter adapter;
    SmartRefreshLayout smartrefresh;
    /**
     * One-based page of the next request, shared by getData and getSearchData; a search action
     * or a resume resets it to 1.
     */
    private int pager = 1;
    /**
     * Search text captured when a search is submitted or more results are loaded; getSearchData
     * sends it as the query.
     */
    private String name;
    /**
     * User id sent with the plain listing; it stays blank unless onResume finds UseridIsEmpty()
     * true.
     */
    private String userid = "";
    List<SchoolBagRecommendListBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Requests page pager of 10 items for userid. Results are appended to listBeans; nothing here
     * clears the list, so earlier rows stay above the new ones.
     */
    private void getData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://course-api.example:8080")
                .getuserBagsIsBagCourses(pager, 10, userid), new Callback<SchoolBagRecommendListBean>() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
                if (pager > 1) {
                    pager--;
                }
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(SchoolBagRecommendListBean schoolBagRecommendListBean) {
                LogUtils.d(new Gson().toJson(schoolBagRecommendListBean));
                // The list is appended only when the response carries one; the adapter is
                // refreshed in both cases.
                smartrefresh.finishLoadMore();
                if (schoolBagRecommendListBean.getData().getList() != null) {
                    listBeans.addAll(schoolBagRecommendListBean.getData().getList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, linearTop);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Switches to the gray back icon once scrolling reaches within 30dp of the bottom
                // of the top bar. Example: at density 3 the margin is ceil(90) = 90 px, so a 300
                // px bar switches once scrollY passes 210.
                if (scrollY > linearTop.getHeight() - Math.ceil(30 * getResources().getDisplayMetrics().density)) {
                    imgBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back_gray));
                } else {
                    imgBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_white_back));

                }
            }
        });
        initSearch();
        setRecycler();
        setSmartRefush();


    }

    @Override
    protected void onResume() {
        super.onResume();
        mSearchView.setFocusable(true);
        mSearchView.setFocusableInTouchMode(true);
        // When UseridIsEmpty() is true the stored user id is used; otherwise an empty one is sent.
        // getData then runs on every resume, including the first, so this is what loads the first
        // page.
        if (UseridIsEmpty()) {
            userid = SPUtils.getData(this, Constants.USERID);
        } else {
            userid = "";
        }
        mSearchView.setText("");
        pager = 1;
        listBeans.clear();
        getData();


    }

    private void setSmartRefush() {
        smartrefresh = findViewById(R.id.smartrefresh);
        // Pull-down refresh is off; new data arrives only through load-more, a submitted search,
        // or onResume.
        smartrefresh.setEnableRefresh(false);
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the branch, so either fetch asks for the next page.
            // Whatever is in the search box picks the endpoint: with text present, scrolling
            // continues the search on the next page.
            pager += 1;
            name = mSearchView.getText().toString();
            if (!TextUtils.isEmpty(name)) {
                getSearchData();
            } else {
                getData();
            }

        });

    }


    private void initSearch() {
        //设置软键盘的搜索按钮响应
        mSearchView.setOnEditorActionListener((v, actionId, event) -> {
            /*判断是否是“搜索”键*/
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                name = mSearchView.getText().toString();
                pager = 1;
                getSearchData();
            }
            // Returning false leaves the event unconsumed, so the keyboard's default handling for
            // the action still runs.
            return false;
        });

    }

    private void getSearchData() {
        // Searches name on page pager with 10 results, always sending the stored user id rather
        // than the userid field.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://course-api.example:8080")
                .getCoursesBags(name, pager, 10, SPUtils.getData(this, Constants.USERID)), new Callback<UserCourseBean>() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
                if (pager > 1) {
                    pager--;
                }
                smartrefresh.finishLoadMore();
            }

            @Override
            public void onSuccess(UserCourseBean userCourseBean) {
                LogUtils.d(new Gson().toJson(userCourseBean));
                smartrefresh.finishLoadMore();
                // A new search (pager 1) replaces the list, and later pages append. The toast
                // fires only when the first page of a search returns nothing; an empty later page
                // stays silent.
                if (pager == 1) {
                    listBeans.clear();
                }
                listBeans.addAll(userCourseBean.getData().getList());
                if (listBeans.size() == 0 && pager == 1) {
                    ToastUtil.show(SchoolBagListActivity.this, "未搜索到");
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);

        adapter = new Recycler_SchoolbagRecommend_Adapter(R.layout.item_schoolbag_recommend_list, listBeans);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(SchoolBagListActivity.this, PlayActivity.class);
            intent.putExtra(Constants.UUID, listBeans.get(position).getCourseUuid());
            startActivity(intent);
            // The list is emptied once PlayActivity is launched; when this screen resumes,
            // onResume's getData fills it again from the first page.
            listBeans.clear();
            adapter.notifyDataSetChanged();

        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When UseridIsEmpty() is true, the row's bagStatus picks the call: 0 adds the course,
            // and any other value removes it. Otherwise the login screen opens instead.
            if (UseridIsEmpty()) {
                if (listBeans.get(position).getBagStatus() == 0) {
                    addSchoolBag(view, listBeans.get(position).getCourseUuid(), position);
                } else {
                    delSchoolBag(view, listBeans.get(position).getCourseUuid(), position);
                }

            } else {
                Intent intent = new Intent();
                intent.setClass(SchoolBagListActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.openLoadAnimation(1);
        recycler.setAdapter(adapter);
    }

    /**
     * Removes the course from the user's bag. On success the row's button shows the add icon and
     * bagStatus becomes 0, so the next tap adds it back. On error only a log line is written and
     * the row stays as it was.
     */
    private void delSchoolBag(View v, String uuid, int position) {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://course-api.example:8080")
                .delUserBags(uuid, SPUtils.getData(this, Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                LogUtils.d(new Gson().toJson(baseBean));
                // v is the clicked child view, and findViewById searches v and its descendants, so
                // the button is found whether it is v itself or inside it.
                ImageView imgAddSchoolbag = v.findViewById(R.id.img_addschoolbag);
                imgAddSchoolbag.setImageResource(R.mipmap.icon_schooladd);
                listBeans.get(position).setBagStatus(0);

            }
        });
    }

    /**
     * Adds the course to the bag, mirroring delSchoolBag: success swaps in the remove icon and
     * sets bagStatus to 1, and failure only logs.
     */
    private void addSchoolBag(View v, String uuid, int position) {
        LogUtils.d(uuid + "//" + SPUtils.getData(this, Constants.USERID));
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://course-api.example:8080")
                .addUserBags(uuid, "0", SPUtils.getData(this, Constants.USERID)), new Callback<BaseBean>() {
            @Override
            public void onError(Throwable throwable) {
                LogUtils.d(throwable.getMessage());
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                LogUtils.d(new Gson().toJson(baseBean));
                ImageView imgAddSchoolbag = v.findViewById(R.id.img_addschoolbag);
                imgAddSchoolbag.setImageResource(R.mipmap.icon_schoolremove);
                listBeans.get(position).setBagStatus(1);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_schoolbaglist;
    }


    /**
     * Called from the ViewBinding's click listener; taps that isFastClick flags are dropped before
     * the screen closes.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        if (AppUtils.isFastClick()) {
            return;
        }
        finish();
    }

}
