/*
 * Shows a list of image URLs from the launching intent as swipeable pages, one BigImageFragment
 * per URL, and keeps a "current/total" indicator in step with the selected page. initView reads
 * the extras, builds the fragment list, then gives it to an inner pager adapter that serves pages
 * straight from that list. The activity listens for page changes itself so it can refresh the
 * indicator.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Ui.Fragment.Play.BigImageFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageViewPageActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.vp_pics)
    ViewPager vpPics;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    /**
     * Replaced by the intent's list in initView, which is null if the extra is absent.
     */
    private List<String> mImageUrls = new ArrayList<>();
    private List<BigImageFragment> mFragments = new ArrayList<>();
    public static final String IMG_URLS="mImageUrls";
    public static final String POSITION="position";
    private int mCurrentPosition;


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        mImageUrls = intent.getStringArrayListExtra(IMG_URLS);
        // Reads the literal "position" key, the same string as POSITION; a missing extra starts at
        // page 0.
        mCurrentPosition = intent.getIntExtra("position", 0);
        //数据
        if (mImageUrls != null) {
            for (int i = 0; i < mImageUrls.size(); i++) {
                String url = mImageUrls.get(i);
                BigImageFragment fragment = new BigImageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("imgUrl", url);
                fragment.setArguments(bundle);
                // Each fragment receives its URL under "imgUrl". With no URL list the pager has
                // zero pages and setIndicator(0) shows "1/0".
                mFragments.add(fragment);
            }
        }
        vpPics.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        vpPics.addOnPageChangeListener(this);
        // The indicator is set here so it is correct before any page change is reported.
        vpPics.setCurrentItem(mCurrentPosition);
        setIndicator(mCurrentPosition);
    }

    private void setIndicator(int position) {
        // Positions are zero-based; page 2 of 5 shows "3/5".
        tvIndicator.setText((position+1) + "/" + mFragments.size());
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_image_view_pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        setIndicator(mCurrentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Both the page count and the pages come from mFragments, so that list must not change after
     * setAdapter unless the adapter is notified.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
