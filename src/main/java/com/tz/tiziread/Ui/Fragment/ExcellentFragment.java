/*
 * Builds a tabbed course-category screen. On every resume it fetches the category type list
 * through Retrofit and rebuilds a ViewPager2. The first page is a recommendation fragment, the
 * second an unfiltered list fragment, and each returned category gets one more list fragment. Tabs
 * are added in the same order, and the shared titles list feeds each tab's custom view, so tab,
 * title and page indices must stay aligned. Tab taps and page swipes drive each other, and the
 * chosen tab's label is restyled. Tapping either search view opens ExcellentCourseSearchActivity.
 */
package com.tz.tiziread.Ui.Fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Adapter.FragmentAdapter;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_TypeListBean;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Interface.Callback;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.ExcellentCoures.New.ExcellentCourseSearchActivity;
import com.tz.tiziread.Ui.Base.BaseFragment;
import com.tz.tiziread.Ui.Fragment.Excellent.ExcellentListFragment;
import com.tz.tiziread.Ui.Fragment.Excellent.ExcellentRecommendFragment;
import com.tz.tiziread.Utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExcellentFragment extends BaseFragment {
    @BindView(R.id.text_search)
    TextView textSearch;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    @BindView(R.id.edtt_search)
    TextView edttSearch;
    private String newtext;
    private FragmentAdapter generalAdapter;
    /**
     * Tab labels in tab order. getTabView reads them by position, so they are cleared and refilled
     * together with the tabs.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Offsets the top bar so it sits below the immersive status bar drawn by ImmersionBar.
        ImmersionBar.setTitleBar(requireActivity(), linearTop);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches and rebuilds the tabs on every resume, not only the first one.
        showData();
    }

    public void showData() {
        getExcellentType();
    }

    private void getExcellentType() {
        ApiService apiService = RetrofitUtils.newIntance("https://edu-api.example:8080");
        // A failure is only logged, so whatever tabs were there before, or none, stay in place.
        RetrofitUtils.execute(apiService.queryTypeList(), new Callback<Excellent_TypeListBean>() {
            @Override
            public void onError(Throwable e) {
                LogUtils.d(e.getMessage());
            }

            @Override
            public void onSuccess(Excellent_TypeListBean typeListBean) {
                LogUtils.d(new Gson().toJson(typeListBean));
                setTabLayout(typeListBean);
            }
        });
    }

    private void setTabLayout(Excellent_TypeListBean excellent_typeListBean) {
        ViewStateAdapter viewStateAdapter = new ViewStateAdapter(requireActivity(), excellent_typeListBean);
        // Resetting the adapter list, titles and tabs together lets a repeated call on resume
        // rebuild from scratch instead of appending to the old tabs.
        viewStateAdapter.clearAllFragment();
        titles.clear();
        tabLayout.removeAllTabs();
        // Positions 0 and 1 are fixed pages, so category pages start at position 2. createFragment
        // relies on that offset when it maps a position to a data index.
        viewStateAdapter.addFragment(new ExcellentRecommendFragment());
        tabLayout.addTab(tabLayout.newTab().setText("推荐"));
        titles.add("推荐");
        viewStateAdapter.addFragment(new ExcellentListFragment());
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        titles.add("全部");
        // Adds one list page and one tab per category, so the page count ends at data size plus 2.
        // For example, three categories give five pages.
        for (int i = 0; i < excellent_typeListBean.getData().size(); i++) {
            viewStateAdapter.addFragment(new ExcellentListFragment());
            tabLayout.addTab(tabLayout.newTab().setText(excellent_typeListBean.getData().get(i).getTypeName()));
            titles.add(excellent_typeListBean.getData().get(i).getTypeName());
        }
        // The adapter is attached only after every fragment is in its list, because ViewPager2
        // takes its page count from getItemCount.
        viewpager.setAdapter(viewStateAdapter);
        // Replaces each tab's plain label with an inflated m_layout_tab view whose text comes from
        // titles at the same index.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
                Log.e("Tab", "Selected" + tab.getPosition());
                View view = tab.getCustomView();
                // Restyling happens only when the custom view's root is itself a TextView;
                // otherwise the tab keeps its current look.
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextSize(18);
                    textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_ff6b01));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("Tab", "Unselected" + tab.getPosition());
                View view = tab.getCustomView();
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextSize(16);
                    textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_666666));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("Tab", "Reselected" + tab.getPosition());
            }
        });
        // The first tab was auto-selected when it was added, before this listener existed, so it
        // is styled as selected directly here.
        changeTabTextView(tabLayout.getTabAt(0), true);
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swiping selects the matching tab, which triggers onTabSelected and sets the
                // pager to that same page. requireNonNull throws if no tab exists at that
                // position, so the tab count must match the page count.
                Objects.requireNonNull(tabLayout.getTabAt(position)).select();
            }
        });
    }

    /**
     * Inflates with no parent, so the tab view gets no layout params from the tab. titles must
     * already hold an entry at this position.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.m_layout_tab, null);
        TextView textView = view.findViewById(R.id.tab_item_textview);
        textView.setText(titles.get(position));
        return view;
    }

    /**
     * Adds the m_layout_tab custom view if the tab has none. Its label is then set bold at size 18
     * when selected, or normal at size 16 otherwise.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean hasSelect) {
        if (tab.getCustomView() == null)
            tab.setCustomView(R.layout.m_layout_tab);
        View view = tab.getCustomView();
        TextView textView = view.findViewById(R.id.tab_item_textview);
        if (hasSelect) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(18);
            textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_ff6b01));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(16);
            textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_ff6b01));
        }
    }

    @OnClick({R.id.text_search, R.id.edtt_search})
    public void onViewClicked(View view) {
        // Both search views lead to the same search screen.
        switch (view.getId()) {
            case R.id.text_search:
            case R.id.edtt_search:
                startActivity(new Intent(requireActivity(), ExcellentCourseSearchActivity.class));
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_excellentcourse;
    }

    /**
     * Pager adapter over a prebuilt fragment list. For each position it returns the stored
     * instance after attaching a typeid argument that depends on that position.
     */
    private static class ViewStateAdapter extends FragmentStateAdapter {
        private List<Fragment> fragments;
        private Excellent_TypeListBean typeListBean;

        public ViewStateAdapter(FragmentActivity fragmentActivity, Excellent_TypeListBean excellent_typeListBean) {
            super(fragmentActivity);
            if (fragments == null) {
                fragments = new ArrayList<>();
            }
            this.typeListBean = excellent_typeListBean;
        }

        public void addFragment(Fragment fragment) {
            if (fragments != null) {
                fragments.add(fragment);
            }
        }

        /**
         * 删除fragment
         */
        public void deleteFragment(Fragment fragment) {
            if (fragments != null) {
                fragments.remove(fragment);
            }
        }

        /**
         * Empties the list and notifies the pager so it drops its current pages.
         */
        public void clearAllFragment() {
            if (fragments != null) {
                fragments.clear();
                notifyDataSetChanged();
            }
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 gets an empty bundle, position 1 gets an empty typeid, and any later
            // position gets the id of category position minus 2. For example, position 4 reads
            // data index 2.
            Bundle bundle = new Bundle();
            if (position == 1) {
                bundle.putString("typeid", "");
            } else if (position > 1) {
                bundle.putString("typeid", typeListBean.getData().get(position - 2).getId());
            }
            // Arguments are set on the stored instance just before it is returned, so each
            // fragment has its type id when it is created.
            fragments.get(position).setArguments(bundle);
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // This equals the tab count only while fragments and tabs are added in pairs.
            return fragments.size();
        }
    }

}
