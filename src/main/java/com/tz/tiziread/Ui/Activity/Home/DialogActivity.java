/*
 * Pages through DialogItemFragment pages in a ViewPager and shares the image of the current page.
 * onPageSelected records the current index in position. A share click renders
 * Constant.viewList[position] to a bitmap, hands it to ShareUtils, then closes the activity
 * without a transition animation. The page count comes from Constant.pageBeanList, so page i
 * shares viewList[i] and the two static arrays line up by index.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Ui.Fragment.Home.DialogItemFragment;
import com.tz.tiziread.Utils.CenterDialog;
import com.tz.tiziread.Utils.Constant;
import com.tz.tiziread.Utils.ShareUtils;
import com.tz.tiziread.Utils.ViewUtils;
import com.tz.tiziread.Utils.sport.UIHelper;
import com.tz.tiziread.View.GalleryTransformer;

public class DialogActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private static DialogItemFragment dialogItemFragment;
    private MyAdapter myAdapter;

    private String url;
    /**
     * Index of the selected page, 0 for the first one; it picks the view to share.
     */
    private int position = 0;//当前页数

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // url is read again on each resume and passed to each page created after that.
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initView() {
        super.initView();
        myAdapter = new MyAdapter(getSupportFragmentManager());
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);//设置放几页
        viewPager.setAdapter(myAdapter);
        viewPager.setPageMargin(UIHelper.dpTopx(this, 5f));

        // true draws pages in reverse order while GalleryTransformer adjusts each page as it
        // scrolls.
        viewPager.setPageTransformer(true, new GalleryTransformer());
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public DialogItemFragment getItem(int position) {
            return DialogItemFragment.newInstance(position, url);
        }

        @Override
        public int getCount() {
            // 页数
            return Constant.pageBeanList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping existing
         * fragments.
         */
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    public void showSaveDialog(View v) {
        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_save, v);
        centerDialog.show();
    }

    @OnClick({R.id.linear_wechat, R.id.linear_wechat_friend, R.id.iv_clearup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clearup://取消
                break;
            case R.id.linear_wechat://分享到微信好友
                ShareUtils.ShareImg(ViewUtils.viewConversionBitmap(Constant.viewList[position]));
                break;
            case R.id.linear_wechat_friend://分享到朋友圈
                ShareUtils.ShareImg2(ViewUtils.viewConversionBitmap(Constant.viewList[position]));
                break;
        }
        // Every button, cancel included, closes the screen after its action.
        finish();//退出
        overridePendingTransition(0, 0);//不显示Activity切换时的动画
    }
}
