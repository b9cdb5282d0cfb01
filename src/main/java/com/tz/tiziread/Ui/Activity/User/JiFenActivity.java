/*
 * Shows the points centre: the stored nickname and avatar, a points balance from the signIn
 * request, and a vertical list of goods types from integralGoodsTypeResultsall. initView builds
 * the adapter over listbeans. initData's two requests then set the balance text and append to that
 * same list before notifying the adapter. Tapping a child view in a row opens JifenListActivity
 * with that type's id and name.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_jifen_Adapter;
import com.tz.tiziread.Bean.JifenListBean;
import com.tz.tiziread.Bean.SigninBean;
import com.tz.tiziread.Bean.shop.SecondLevelBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.SPUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;
import com.tz.tiziread.app.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分中心
 */
public class JiFenActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.linear_top)
    RelativeLayout linearTop;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_jifen)
    TextView textJifen;
    @BindView(R.id.recycler)
    PowerfulRecyclerView recycler;

    /**
     * Created in setRecycler and notified from getData's callback, so it must exist before that
     * callback runs.
     */
    Recycler_jifen_Adapter adapter;



    @Override
    protected void initData() {
        super.initData();
        getData();
        getJifen();//获取签到积分
    }

    private void getJifen() {
        // Sends the stored user id. The balance text changes only for code 200; other codes and
        // errors leave it as it was.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://203.0.113.10:8080").signIn(SPUtils.getData(this, Constants.USERID)), new Callback<SigninBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onSuccess(SigninBean bean) {
                LogUtils.e(new Gson().toJson(bean));
                if (bean.getCode()==200){
                    // Concatenation turns the integer count into text, for example 35 becomes
                    // "35".
                    textJifen.setText(""+bean.getData().getIntegralNum());
                }
            }
        });
    }

    /**
     * The adapter holds this list by reference, so addAll followed by notifyDataSetChanged is what
     * shows new rows; each getData call appends to it.
     */
    List<SecondLevelBean.DataBean> listbeans=new ArrayList<>();
    private void getData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://203.0.113.10:8080").integralGoodsTypeResultsall(), new Callback<JifenListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onSuccess(JifenListBean bean) {
                LogUtils.e(new Gson().toJson(bean));
                listbeans.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, linearTop);
        textName.setText(SPUtils.getData(this, Constants.NICKNAME));
        // An empty or missing stored avatar falls back to the bundled default image.
        if (!TextUtils.isEmpty(SPUtils.getData(this, Constants.HEADIOCN))) {
            String headIcon = SPUtils.getData(this, Constants.HEADIOCN);
            if (headIcon.startsWith("http://")){
                headIcon=headIcon.replace("http://","https://");
            }
            GlideUtils.loadRound(this, headIcon, imgHead);
        } else {
            GlideUtils.loadRound(this, R.mipmap.img_head, imgHead);
        }


        setRecycler();
    }

    private void setRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        adapter = new Recycler_jifen_Adapter(R.layout.item_jifen, listbeans);
        // Only child-view clicks open the list; the whole-row listener below does nothing. The id
        // is sent as a String, which JifenListActivity reads with getStringExtra.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent=new Intent();
            intent.putExtra("id",""+listbeans.get(position).getId());
            intent.putExtra("name",listbeans.get(position).getTypeName());
            intent.setClass(this,JifenListActivity.class);
            startActivity(intent);

        });
        adapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // The empty view stays visible until getData's rows arrive.
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the img_back click handler through
        // JiFenActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jifen;
    }
}
