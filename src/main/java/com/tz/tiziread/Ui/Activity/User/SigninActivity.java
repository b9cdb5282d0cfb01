/*
 * Runs the daily sign-in screen. On load it fires three independent requests: signIn with the
 * stored user id, which returns the streak, points and reward size; the points rules; and the
 * user's liked courses. Each callback writes into its own views, or into a list its adapter
 * already holds, and then notifies that adapter, so the adapters built in initView must exist
 * before any response arrives. The streak response is expanded into a seven-day strip of DateBean
 * entries, and a status of "0" also shows a reward dialog for one second. Clicks open the points
 * page, the recommendation page or a course player.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Coustom_Adapter;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_Signin_Adapter;
import com.tz.tiziread.Bean.DateBean;
import com.tz.tiziread.Bean.QueryUserLikeListBean;
import com.tz.tiziread.Bean.ReadingInteraRuleListBean;
import com.tz.tiziread.Bean.SigninBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Activity.Home.RecommendActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.DateUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.StatusBarUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.SharePopDialog_signin;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日签到
 */
public class SigninActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.linear_top)
    RelativeLayout linearTop;

    /**
     * Backing list for the seven-day strip. setRecycler hands this same object to
     * Recycler_Signin_Adapter, so getData clears and refills it in place instead of replacing it.
     */
    List<DateBean> listBeans = new ArrayList<>();
    /**
     * At most three liked courses. The list is shared with coustom_adapter in the same way, and
     * its click handler reads it by position, so indexes match the adapter's rows.
     */
    List<QueryUserLikeListBean.DataBean> queryUserLikeListBean = new ArrayList<>();
    @BindView(R.id.text_signday)
    TextView textSignday;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Recycler_Signin_Adapter adapter;

    @BindView(R.id.text_point)
    TextView textPoint;
    @BindView(R.id.text_newweek)
    RelativeLayout textNewweek;
    Recycler_Coustom_Adapter coustom_adapter;
    @BindView(R.id.recycler_costom)
    RecyclerView recyclerCostom;

    @BindView(R.id.text_zhuce1)
    TextView textZhuce1;
    @BindView(R.id.text_zhuce2)
    TextView textZhuce2;
    @BindView(R.id.text_fenxiang1)
    TextView textFenxiang1;
    @BindView(R.id.text_fenxiang2)
    TextView textFenxiang2;
    @BindView(R.id.text_sport1)
    TextView textSport1;
    @BindView(R.id.text_sport2)
    TextView textSport2;
    /**
     * Kept in a field so the delayed Runnable in getData can dismiss it; each status "0" response
     * replaces it with a new dialog.
     */
    SharePopDialog_signin sharePopDialog_signin;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_siginin;
    }

    /**
     * Fits the top bar under the immersive status bar and builds both adapters, which getData and
     * getQueryUserLike later notify.
     */
    @Override
    protected void initView() {
        super.initView();
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
        ImmersionBar.setTitleBar(this, linearTop);
        setRecycler();
        setCoustomRecycler();
    }

    /**
     * Lays the sign-in days out in one horizontal row with nested scrolling off; the empty view
     * shows until getData fills listBeans.
     */
    private void setRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);
        recycler.setNestedScrollingEnabled(false);
        adapter = new Recycler_Signin_Adapter(R.layout.item_signin,listBeans);
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.setOnItemClickListener((adapter, view, i) -> {

        });
    }

    /**
     * The three requests do not wait on one another, so their callbacks may return in any order;
     * each one touches its own views.
     */
    @Override
    protected void initData() {
        super.initData();
        getData();
        getReadRuleData();
        getQueryUserLike();
    }

    /**
     *  查询积分规则列表
     */
    private void getReadRuleData() {
        // Requests the rules with the arguments "1" and "10"; on error it only logs and leaves the
        // texts as they were.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .ReadingIntegraRulequeryList("1","10"), new Callback<ReadingInteraRuleListBean>() {
                    @Override
                    public void onSuccess(ReadingInteraRuleListBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        // Nothing is shown unless at least four rules arrive, and only the first
                        // four are used. Rule 0 fills the share rule and its limit, rules 1 and 2
                        // the two zhuce texts, and rule 3 the sport rule and its point count;
                        // later entries are looped over but ignored.
                        if (data.getData().getList().size() >=4){
                            for (int i =0;i<data.getData().getList().size();i++){
                                if (i == 0){
                                    textFenxiang1.setText(data.getData().getList().get(i).getRule()+"");
                                    textFenxiang2.setText(data.getData().getList().get(i).getNumLimit()+"");
                                }else if (i==1){
                                    textZhuce1.setText(data.getData().getList().get(i).getRule()+"");
                                }else if (i==2){
                                    textZhuce2.setText(data.getData().getList().get(i).getRule()+"");
                                }else if (i ==3){
                                    textSport1.setText(data.getData().getList().get(i).getRule()+"");
                                    textSport2.setText(data.getData().getList().get(i).getIntegralNum()+"");
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                    }
                });
    }

    /**
     * On code 200 it shows the streak and points, rebuilds the strip and, for status "0", shows
     * the reward dialog; other codes and errors leave the views unchanged.
     */
    private void getData(){
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .signIn(SPUtils.getData(SigninActivity.this, Constants.USERID)), new Callback<SigninBean>() {
                    @Override
                    public void onSuccess(SigninBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        if (data.getCode() == 200){
                            textSignday.setText("已连续签到"+data.getData().getSignDays()+"天");
                            textPoint.setText("我的积分 "+data.getData().getIntegralNum());
                            // Clearing first means a repeat response rebuilds the strip instead of
                            // appending to it.
                            listBeans.clear();
                            // A streak of seven or more shows the last seven signed days, ending
                            // on signLastDays; entry i is 6-i days before it. An entry gets triple
                            // points once the streak on that day, signDays-(6-i), reaches 7. For
                            // example, signDays 10 gives streak 4 at i=0 (single) and triple from
                            // i=3 on, while signDays 7 triples only the last entry.
                            if (data.getData().getSignDays()>=7){
                                for (int i=0;i<7;i++){
                                    DateBean dateBean = new DateBean();
                                    dateBean.setDays(DateUtils.getSpecifiedDayBefore(data.getData().getSignLastDays(),6-i));
                                    dateBean.setIssignin(1);
                                    if ((data.getData().getSignDays()-(6-i))<7){
                                        dateBean.setNums(data.getData().getNums());
                                    }else {
                                        dateBean.setNums(data.getData().getNums()*3);
                                    }
                                    listBeans.add(dateBean);
                                }
                            }else {
                                // A shorter streak first lists its signDays signed days, oldest
                                // first, ending on signLastDays.
                                for (int i=0;i<data.getData().getSignDays();i++){
                                    DateBean dateBean = new DateBean();
                                    dateBean.setDays(DateUtils.getSpecifiedDayBefore(data.getData().getSignLastDays(),data.getData().getSignDays()-1-i));
                                    dateBean.setIssignin(1);
                                    if (i==6){
                                        dateBean.setNums(data.getData().getNums()*3);
                                    }else {
                                        dateBean.setNums(data.getData().getNums());
                                    }
                                    listBeans.add(dateBean);
                                }
                                // Future days then complete a seven-entry week: i runs from 1 to
                                // 7-signDays days after signLastDays, unsigned, and the last of
                                // them gets triple points. For example, signDays 3 gives three
                                // signed entries plus four future ones with the fourth tripled;
                                // signDays 0 gives seven future days.
                                for (int i=1;i<(8-data.getData().getSignDays());i++){
                                    DateBean dateBean = new DateBean();
                                    dateBean.setDays(DateUtils.getSpecifiedDayAfter(data.getData().getSignLastDays(),i));
                                    dateBean.setIssignin(0);
                                    if (i==(7-data.getData().getSignDays())){
                                        dateBean.setNums(data.getData().getNums()*3);
                                    }else {
                                        dateBean.setNums(data.getData().getNums());
                                    }
                                    listBeans.add(dateBean);
                                }

                            }

                            // Without this the adapter keeps drawing the rows it had before the
                            // list was rebuilt.
                            adapter.notifyDataSetChanged();

                            // The reward shown follows the strip's rule: nums below a seven-day
                            // streak and nums*3 from seven on, so signDays 7 with nums 5 shows 15.
                            if ("0".equals(data.getData().getStatus())){
                                int nums;
                                if (data.getData().getSignDays()< 7){
                                    nums = data.getData().getNums();
                                }else {
                                    nums = data.getData().getNums()*3;
                                }
                                sharePopDialog_signin = new SharePopDialog_signin(data.getData().getSignDays(),nums);
                                sharePopDialog_signin.showDialog(SigninActivity.this);
                                // The Handler uses the current thread's looper, and the Runnable
                                // reads the field after 1000 ms, so it dismisses whichever dialog
                                // the field holds at that moment.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sharePopDialog_signin.dismiss();
                                    }
                                },1000);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                    }
                });
    }

    /**
     * Three-column vertical grid. A tap that passes AppUtils.isFastClick opens PlayActivity with
     * that course's uuid under Constants.UUID.
     */
    private void setCoustomRecycler(){
        LinearLayoutManager manager = new GridLayoutManager(this,3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCostom.setLayoutManager(manager);
        coustom_adapter = new Recycler_Coustom_Adapter(R.layout.item_costom_recycler,queryUserLikeListBean);
        coustom_adapter.setOnItemClickListener((adapter, view, i) -> {
            if (AppUtils.isFastClick())
                return;
            Intent intent2 = new Intent(SigninActivity.this, PlayActivity.class);
            intent2.putExtra(Constants.UUID,queryUserLikeListBean.get(i).getCourse_uuid());
            startActivity(intent2);
        });
        coustom_adapter.setEmptyView(UIUtils.emptyView(this));
        coustom_adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerCostom.setAdapter(coustom_adapter);
    }

    /**
    * 查询用户喜欢的课程列表，最多显示三条
     */
    private void getQueryUserLike() {
        // Falls back to an empty id when none is stored, so queryUserLike always receives a
        // non-null argument.
        String userId = "";
        if (SPUtils.getData(this, Constants.USERID) !=null){
            userId = SPUtils.getData(this, Constants.USERID);
        }
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .queryUserLike(userId), new Callback<QueryUserLikeListBean>() {
                    @Override
                    public void onSuccess(QueryUserLikeListBean data) {
                        LogUtils.d(new Gson().toJson(data));
                        // Clearing first makes a repeat response replace the list. Only the first
                        // three courses are kept: five returned gives three shown, and two gives
                        // both.
                        queryUserLikeListBean.clear();
                        if (data.getData().size()>=3){
                            for (int i=0;i<3; i++){
                                queryUserLikeListBean.add(data.getData().get(i));
                            }
                        }else {
                            queryUserLikeListBean.addAll(data.getData());
                        }
                        coustom_adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Fast repeat taps are dropped before any branch runs. jifen has no field and is reached only
     * through this handler, and the shared Intent is started only by the two navigation branches.
     */
    @OnClick({R.id.img_back, R.id.jifen,R.id.text_newweek})
    public void onViewClicked(View view) {
        if (AppUtils.isFastClick())
            return;
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.jifen:
                intent.setClass(this, PointActivity2.class);
                startActivity(intent);
                break;
            case R.id.text_newweek:
                intent.setClass(this,RecommendActivity.class);
                startActivity(intent);
                break;
        }
    }
}
