/*
 * Lists the help categories the server returns and opens AdviceActivity for the one tapped.
 * initView builds the RecyclerView with its adapter, empty view and click listener. initData then
 * requests the categories, drops the one whose name matches a fixed string, appends the rest to
 * the shared list and refreshes the adapter.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.RecyclerAdapter.Recycler_help_Adapter;
import com.tz.tiziread.Bean.ErrorFeedBackList;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.AppUtils;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_share)
    ImageView rightShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * The item click handler reads entries from this list by adapter position.
     */
    private List<ErrorFeedBackList.DataBean.ErrorFeedbacksBean> list = new ArrayList<>();
    /**
     * Created in setRecycler; the response callback calls notifyDataSetChanged on it.
     */
    private Recycler_help_Adapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initData() {
        super.initData();
        getData();

    }

    private void getData() {
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080")
                .findErrorFeedback(), new Callback<ErrorFeedBackList>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(ErrorFeedBackList errorFeedBackList) {
                LogUtils.d(new Gson().toJson(errorFeedBackList));
                // The loop below drops the entry named by the fixed string before the rest are
                // shown, so that category gets no row here.
                if (errorFeedBackList != null){

                    for (int i = 0; i < errorFeedBackList.getData().getErrorFeedbacks().size(); i++) {
                        if (errorFeedBackList.getData().getErrorFeedbacks().get(i).getErrorFeedbackName().equals("意见与建议")) {
                            errorFeedBackList.getData().getErrorFeedbacks().remove(i);
                        }
                    }

                    // Uses the adapter from setRecycler, so initView must have run before the
                    // response arrives.
                    list.addAll(errorFeedBackList.getData().getErrorFeedbacks());
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("帮助中心");


        // Builds the list before any data exists; rows appear once the request fills the list.
        setRecycler();

    }

    private void setRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);

        adapter = new Recycler_help_Adapter(R.layout.item_help, list);
        recycler.setAdapter(adapter);
        // Rows fade in with the alpha animation when they are shown.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The adapter shows this view while the list has no items, for example before the response
        // arrives or when the request fails.
        adapter.setEmptyView(UIUtils.emptyView(this));


        adapter.setOnItemClickListener((adapter, view, position) -> {

            if (AppUtils.isFastClick()){
                return;
            }

            // The tapped category's name and id go to AdviceActivity as "name" and "id".
            Intent intent = new Intent();
            intent.putExtra("name", list.get(position).getErrorFeedbackName());
            intent.putExtra("id", list.get(position).getErrorFeedbackId());
            intent.setClass(this, AdviceActivity.class);
            startActivity(intent);

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
