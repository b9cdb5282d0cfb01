/*
 * Runs the search screen. It shows up to six hot course names fetched from the server, and up to
 * ten past search terms read from the local SQLite table "records", filtered by the text being
 * typed. Submitting the query, tapping a hot or history tag, or tapping the search label stores
 * the current term in `name`, adds it as a new history row, and opens SearchListActivity with that
 * term. The history query needs `helper`, which initData creates. The network callback and
 * queryData both notify adapters that initView creates.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.HomeRecommendBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.SQLite.RecordSQLiteOpenHelper;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @ BindView(R.id.searchview)
    SearchView mSearchView;
    @ BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.hirtoey_flowlayout)
    TagFlowLayout hirtoey_flowlayout;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.img_cancel)
    ImageView imgCancel;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;

    Context context;
    private RecordSQLiteOpenHelper helper;


    /**
     * Opened fresh by deleteData and insertData and closed again at the end of each call, so
     * nothing keeps it open between them.
     */
    private SQLiteDatabase db;
    /**
     * `adapter` shows the hot tags from hotName; `searchHistory_adapter` shows the history tags
     * from historyName.
     */
    private TagAdapter<String> adapter, searchHistory_adapter;
    /**
     * Current search term, overwritten by every keystroke, submit or tag tap; getRecyclerData and
     * the search label read it, and an empty value is refused by both submit paths.
     */
    private String name;

    /**
     * Backing list of `adapter`, filled once by getRecommendData with at most six names.
     */
    List<String> hotName = new ArrayList<>();
    /**
     * Backing list of `searchHistory_adapter`; queryData clears and refills it in place so the
     * adapter keeps the same list reference.
     */
    List<String> historyName = new ArrayList<>();


    @Override
    protected void initData() {
        super.initData();
        //创建数据对象的时候，系统会自动创建这么一个库
        helper = new RecordSQLiteOpenHelper(this);

        // Only the hot list comes from the network; the history list is loaded in onResume.
        getRecommendData();
    }


    /**
     * 获取推荐信息
     */
    private void getRecommendData( ) {

        // Asks the server for the course index under a fixed category argument; the result arrives
        // in one of the two callbacks below.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").getQueryIndexList("热门推荐") ,new Callback<HomeRecommendBean>() {
            @Override
            public void onError(Throwable e) {
                // A failure is only logged, so the hot tag area stays empty.
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(HomeRecommendBean response) {
                LogUtils.d (new Gson() .toJson(response));
                // Caps the hot tags at six: with 9 results only indexes 0 to 5 are added, and with
                // 4 results all 4 are added.
                if(response.getData().size()>6) {
                    for (int i = 0; i < 6; i++) {
                        hotName.add(response.getData().get(i).getCourse_name());
                    }
                }else {
                    for (int i = 0; i < response.getData().size(); i++) {
                        hotName.add(response.getData().get(i).getCourse_name());
                    }
                }

                // The adapter wraps hotName itself, so it must be told the list changed before the
                // new tags appear.
                adapter.notifyDataChanged();

            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, linearTop); //解决状态栏和布局重叠问题
        // The query listener is set before the adapters exist, but it only calls queryData once
        // the user types, after all three setup calls have run.
        initSearch();

        initflowlayout();

        setHisToryAdapter();



    }



    private void initflowlayout() {
        // Each tag is inflated from item_searchtag and shows the course name at that position.
        adapter = new TagAdapter<String>(hotName) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_searchtag, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        idFlowlayout.setAdapter(adapter);

        //热门标签点击
        idFlowlayout.setOnTagClickListener((view, position, parent) -> {

            // The tapped position indexes hotName directly; the name then goes through the same
            // record-and-open path as a typed search.
            name = hotName.get(position);
            getRecyclerData();

            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty term gives the pattern "%%", which matches every row, so the full history is
        // reloaded each time the screen returns, including the row just added by a search.
        queryData(""); //获取搜索过的搜索内容
    }

    private void setHisToryAdapter() {
        // Same structure as the hot-tag adapter, but it inflates item_searchhistory and reads from
        // historyName.
        searchHistory_adapter = new TagAdapter<String>(historyName) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_searchhistory, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        hirtoey_flowlayout.setAdapter(searchHistory_adapter);
        //历史点击
        hirtoey_flowlayout.setOnTagClickListener((view, position, parent) -> {

            // Position indexes the list queryData last built, which is the filtered list if the
            // user has typed something.
            name = historyName.get(position);
            getRecyclerData();

            return false;
        });

    }

    private void initSearch() {

        //设置搜索字体大小
        TextView textView = mSearchView.findViewById(R.id.search_src_text);
        // Sets the input text to 14sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        View searchplate = mSearchView.findViewById(R.id.search_plate);
        View submit_area = mSearchView.findViewById(R.id.submit_area);
        //设置搜索框背景颜色
        searchplate.setBackgroundColor(0);
        // A colour of 0 is fully transparent, which clears the default underline plates of the
        // query area and the submit area.
        submit_area.setBackgroundColor(0);
        //设置搜索框为扩展模式
        mSearchView.setIconifiedByDefault(false);
        //键盘回车事件变为搜索事件
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //显示提示文字
        mSearchView.setQueryHint("搜索您想要的约读听书");
        //设置默认没有提交按钮
        mSearchView.setSubmitButtonEnabled(false);
        //searchView点击事件监听
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // 点击提交按钮时调用 搜索  文字改变
            // 当框内有内容时，点击搜索的时候就会掉用到这里
            @Override
            public boolean onQueryTextSubmit(String s) {

                // An empty submission shows a toast and records nothing.
                if (!TextUtils.isEmpty(s) ){
                    name = s;
                    getRecyclerData();

                }else {
                    ToastUtil.show(getApplicationContext(), "搜索内容不能为空");
                }
                LogUtils.d(s);
                return false;
            }

            // 当搜索内容改变时触发该方法  输入框内容由无到有，每次改变都掉用一次这里
            @Override
            public boolean onQueryTextChange(String newText) {

                // Each change filters the history by substring and also keeps the text in `name`,
                // so the search label can submit it later; clearing the box sets `name` to "".
                name = newText;
                queryData(name);
                return false;
            }
        });
    }

    private void getRecyclerData( ) {

        // The term is stored before navigating, and a term that already exists adds another row;
        // repeats are left to the duplicate removal in queryData.
        insertData(name); //插入录入信息

        Intent intent = new Intent();
        // SearchListActivity reads this "name" extra as its search term.
        intent.putExtra("name" , name );
        intent.setClass(this,SearchListActivity.class);
        startActivity(intent);
    }


    /**
     * Rebuilds the history list from rows whose name contains tempName. For example, "ab" matches
     * both "cab" and "abc". Rows come newest first by descending id.
     */
    private void queryData(String tempName) {

        historyName.clear();
        List<String> names = new ArrayList<>();
        // The term is bound as a parameter and wrapped in % on both sides, which gives the
        // substring match.
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records"+" where name like ?"+" order by id desc ", new String[]{"%" + tempName + "%"});
        //模糊查询
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        //去掉重复的选项
        AppUtils.DuplicateRemoval(names);

        // Caps the history at ten: with 14 names after duplicate removal only indexes 0 to 9, the
        // newest ten, are kept.
        if(names.size()>10){
            List<String> tempnames = new ArrayList<>();
            for(int i = 0;i< names.size();i++){
                if(i<10){
                    tempnames.add(names.get(i));
                }
            }
            historyName.addAll(tempnames);

        }else {
            historyName.addAll(names);
        }

       // Needed because historyName was changed in place behind the adapter.
       searchHistory_adapter.notifyDataChanged();

    }

    //删除表中现有全部数据
    private void deleteData() {
        // Removes every history row; the cancel icon calls this and then queryData("") so the
        // history tags disappear.
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    private boolean HasData(String tempName){
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?",new String[]{tempName});
       //判断是否有下一个
        boolean has = cursor.moveToNext();
        cursor.close();
        return has;
    }

    private void insertData(String tempName) {
        //往表中加入新数据
        db = helper.getWritableDatabase();
        // Each call appends one row with the term as a bound parameter.
        db.execSQL("insert into records(name)" +
                " values(?)", new Object[]{tempName});
        db.close();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // SearchActivity_ViewBinding, which searches the window decor view, so the layout must
        // already be set at this point.
        ButterKnife.bind(this);

    }

    @Override
    protected int setLayoutId() {
        // Layout that must contain every view id bound above.
        return R.layout.activity_floorsearch;
    }



    /**
     * One handler for the back icon, the search label and the clear-history icon.
     */
    @OnClick({R.id.img_back, R.id.text_search , R.id.img_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_search:

                // Uses the last typed or tapped term; after the box is cleared, `name` is "" and
                // only the toast is shown.
                if(!TextUtils.isEmpty(name) ){

                    getRecyclerData();
                }else {
                    ToastUtil.show(this , "搜索内容不能为空");
                }

                break;
            case R.id.img_cancel:

                // Clear the table first, then query, so the refreshed history list comes back
                // empty.
                deleteData();
                queryData("");
                break;
        }
    }


}
