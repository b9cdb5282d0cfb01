/*
 * Course search screen: the query box and the history tag cloud supply a search term to
 * getExcellentList, which pages results, ten per request, into a RecyclerView inside a
 * pull-to-refresh layout. Terms submitted from the keyboard or the search button are stored in the
 * excellentrecords SQLite table. queryData reloads up to ten matching past terms, newest first,
 * into the tag cloud as the user types. queryData uses the helper created in initData, so initData
 * has to run before initView. A search hides the history panel and shows the results, and tapping
 * a result opens either the course detail or the login screen.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.Adapter.RecyclerAdapter.excellent.Recycler_ExcellentFragmentTypeList_Adapter;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_DetailBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_FineCourseList;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.SQLite.RecordSQLiteOpenHelper;
import com.tz.tiziread.Ui.Activity.User.LoginActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.UIUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ExcellentCourseSearchActivity extends BaseActivity {
    @BindView(R.id.searchview)
    SearchView mSearchView;
    @BindView(R.id.hirtory_flowlayout)
    TagFlowLayout hirtoryFlowlayout;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.img_cancel)
    ImageView imgCancel;
    private TagAdapter<String> searchHistory_adapter;
    private RecordSQLiteOpenHelper helper;
    private SQLiteDatabase db;
    /**
     * Backing list of the history TagAdapter; queryData clears and refills it in place, with at
     * most ten entries.
     */
    List<String> historyName = new ArrayList<>();
    /**
     * Current search term, updated on every keystroke and on history-tag taps; the search button
     * uses whatever it holds.
     */
    private String name;
    private Recycler_ExcellentFragmentTypeList_Adapter adapter;
    /**
     * 1-based results page: reset to 1 by each new search or refresh, incremented by load-more,
     * decremented after a failed later page.
     */
    private int pager = 1;

    /**
     * Shared with the result adapter; setRecycler builds each new adapter over this same list.
     */
    private List<Excellent_DetailBean> listBeans = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        helper = new RecordSQLiteOpenHelper(this);
    }

    @Override
    protected void initView() {

        super.initView();
        ImmersionBar.setTitleBar(this, linearTop);
        //设置搜索视图
        initSearch();

        //设置历史记录流式布局
        setHisToryAdapter();

        setRecycler();
        setSmartRefush();
        // An empty filter becomes like '%%', which matches every stored term, so history starts
        // with the ten newest.
        queryData("");
    }

    private void initSearch() {
        //更改搜索框中文本的大小，需要获取该控件中的文本控件
        TextView mSearchTextView = mSearchView.findViewById(R.id.search_src_text);
        mSearchTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        View underLine = mSearchView.findViewById(R.id.search_plate);//这里是搜索框下面的下滑线
        View submitArea = mSearchView.findViewById(R.id.submit_area);//这是包裹着搜索框的控件
        underLine.setBackgroundColor(Color.TRANSPARENT);
        submitArea.setBackgroundColor(Color.TRANSPARENT);

        //设置一直展开搜索框
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchView.setQueryHint("搜索你感兴趣的课程或讲师");
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submission only shows a toast; nothing is stored or requested.
                if (!TextUtils.isEmpty(query)) {
                    name = query;
                    pager = 1;
                    linearSearch.setVisibility(View.GONE);
                    smartrefresh.setVisibility(View.VISIBLE);
                    // The term is stored before fetching, so it appears in history even if the
                    // request fails. Every submission inserts a new row.
                    insertData(name);
                    getExcellentList();
                } else {
                    ToastUtil.show(getApplicationContext(), "搜索内容不能为空");
                }
                LogUtils.d(query);
                // Returning false lets SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                name = newText;
                // Each keystroke re-queries the history table, using the typed text as a substring
                // filter.
                queryData(name);
                return false;
            }
        });

    }

    private void setHisToryAdapter() {
        searchHistory_adapter = new TagAdapter<String>(historyName) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView textView = (TextView) LayoutInflater.from(ExcellentCourseSearchActivity.this).inflate(R.layout.item_searchhistory
                        , parent, false);
                textView.setText(o);
                return textView;
            }
        };
        hirtoryFlowlayout.setAdapter(searchHistory_adapter);
        // A history tap searches straight away and does not insert the term again.
        hirtoryFlowlayout.setOnTagClickListener((view, position, parent) -> {
            name = historyName.get(position);
            pager = 1;
            linearSearch.setVisibility(View.GONE);
            smartrefresh.setVisibility(View.VISIBLE);
            getExcellentList();
            return false;
        });
    }

    //拿到搜索列表
    private void getExcellentList() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://courses.example:8080").getFineCoursePageApp(name, pager, 10),
                new Callback<Excellent_FineCourseList>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        // Undo the load-more increment so the same page is retried; page 1 stays
                        // at 1.
                        if (pager > 1) {
                            pager--;
                        }
                        // Both indicators are finished because the request may have come from a
                        // refresh, a load-more or a new search.
                        smartrefresh.finishLoadMore();
                        smartrefresh.finishRefresh();
                    }

                    @Override
                    public void onSuccess(Excellent_FineCourseList excellent_detailBeans) {

                        LogUtils.d(new Gson().toJson(excellent_detailBeans));
                        // Page 1 rebuilds the adapter over the cleared list through setRecycler,
                        // which also reapplies the empty view and click listener. Later pages
                        // append and only notify.
                        if (pager == 1) {
                            listBeans.clear();
                            smartrefresh.finishRefresh();
                            listBeans.addAll(excellent_detailBeans.getData().getList());
                            setRecycler();
                        } else {
                            smartrefresh.finishLoadMore();
                            listBeans.addAll(excellent_detailBeans.getData().getList());
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    private void queryData(String supply) {
        historyName.clear();
        List<String> presons = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // The filter is bound as a parameter, so the typed text is matched as a substring and not
        // parsed as SQL. Ordering by id desc puts the newest rows first, so "java" matches both
        // "learn java" and "java" in reverse insertion order.
        Cursor cursor = db.rawQuery("select id as _id,name from excellentrecords where name like ? order by id desc ", new String[]{"%" + supply + "%"});
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            presons.add(name);
        }
        cursor.close();
        AppUtils.DuplicateRemoval(presons);
        // Keeps the first ten, which are the newest: 14 matches leave entries 0 to 9.
        if (presons.size() > 10) {
            List<String> perpons1 = new ArrayList<>();
            for (int i = 0; i < presons.size(); i++) {
                if (i < 10) {
                    perpons1.add(presons.get(i));
                }
            }
            historyName.addAll(perpons1);
        } else {
            historyName.addAll(presons);
        }
        LogUtils.d("" + historyName.size());
        // The tag cloud has to be told to redraw, since historyName was changed in place.
        searchHistory_adapter.notifyDataChanged();
    }


    /**
     * 删除数据库中的数据
     */
    private void deleteData() {
        // Removes every history row, not only the ones that match; the caller then reloads the
        // empty list.
        db = helper.getWritableDatabase();
        db.execSQL("delete from excellentrecords");
        db.close();
    }

    //判断数据库中是否已经保存搜索的历史记录
    private boolean HasData(String tempname) {
        // Exact-name lookup that returns true as soon as one row matches.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from excellentrecords where name =?", new String[]{tempname});
        if (cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * 将搜索记录保存到数据库
     */
    private void insertData(String name) {

        db = helper.getWritableDatabase();
        // Parameter binding keeps the search term out of the SQL text.
        db.execSQL("insert into excellentrecords(name) values(?)", new Object[]{name});
        db.close();
    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_ExcellentFragmentTypeList_Adapter(R.layout.item_new_excellent, listBeans, 1);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Taps that AppUtils.isFastClick reports as too quick are ignored.
            if (AppUtils.isFastClick()) return;
            // The detail screen opens when UseridIsEmpty() returns true; when it returns false,
            // LoginActivity is started instead.
            if (UseridIsEmpty()) {
                ExcellentDetailActivity.startExcellentDetail(ExcellentCourseSearchActivity.this, listBeans.get(position).getId() + "");

            } else {
                startActivity(new Intent(ExcellentCourseSearchActivity.this, LoginActivity.class));
            }
        });
    }

    private void setSmartRefush() {
        // Refresh reruns the current term from page 1, and load-more asks for the next page of the
        // same term.
        smartrefresh.setRefreshHeader(new MaterialHeader(this));
        smartrefresh.setOnRefreshListener(refreshLayout -> {
            pager = 1;
            getExcellentList();
        });
        smartrefresh.setOnLoadMoreListener(refreshLayout -> {
            pager++;
            getExcellentList();
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects onViewClicked to the three ids listed on it.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_excellentdetaillist_search;
    }

    @OnClick({R.id.img_back, R.id.img_cancel, R.id.text_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_cancel:
                // Wipe the table, then re-query with an empty filter so the now-empty history is
                // shown.
                deleteData();
                queryData("");
                break;
            case R.id.text_search:
                // Uses the last text seen by onQueryTextChange or a tag tap, so the button can
                // search without the keyboard's submit action.
                if (!TextUtils.isEmpty(name)) {
                    pager = 1;
                    linearSearch.setVisibility(View.GONE);
                    smartrefresh.setVisibility(View.VISIBLE);
                    insertData(name);
                    getExcellentList();
                } else {
                    ToastUtil.show(getApplicationContext(), "搜索内容不能为空");
                }
                break;
        }
    }
}
