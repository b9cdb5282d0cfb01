/*
 * Lists the novels stored in the local bookshelf database and opens the reader for the tapped one.
 * initView sets up the toolbar and builds a RecyclerView adapter on queryUserLikeListBean.
 * onResume refills that same list from DatabaseManager and tells the adapter to redraw, so the
 * rows match the database each time the screen comes back to the foreground. A tap reads the row
 * at the clicked position from the shared list and passes that book's saved reading progress to
 * ReadE_BookActivity.start.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.e_book.BookshelfNovelDbData;
import com.tz.tiziread.R;
import com.tz.tiziread.SQLite.DatabaseManager;
import com.tz.tiziread.Ui.Activity.E_Book.ReadE_BookActivity;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.GlideUtils;
import com.tz.tiziread.Utils.UIUtils;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DownLoadActivity extends BaseActivity {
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
    /**
     * Created in setRecycler; onResume calls notifyDataSetChanged on it, so setRecycler must have
     * run before the first onResume.
     */
    private BaseQuickAdapter<BookshelfNovelDbData, BaseViewHolder> adapter;
    /**
     * Shared by reference with the adapter, so it is changed in place with clear and addAll rather
     * than replaced with a new list.
     */
    private List<BookshelfNovelDbData> queryUserLikeListBean = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query returns the whole bookshelf, so the list is cleared first; without this, every
        // resume would append a second copy of each book.
        queryUserLikeListBean.clear();
        queryUserLikeListBean.addAll(DatabaseManager.getInstance().queryAllBookshelfNovel());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        super.initView();
        UIUtils.toolBarListener(this, toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("我的下载");

        setRecycler();
    }

    private void setRecycler() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);

        // Each row shows the book's name and loads its cover URL into img_book through GlideUtils.
        adapter = new BaseQuickAdapter<BookshelfNovelDbData, BaseViewHolder>(R.layout.item_my_download, queryUserLikeListBean) {
            @Override
            protected void convert(BaseViewHolder helper, BookshelfNovelDbData item) {
                helper.setText(R.id.text_title, item.getName());
                GlideUtils.load(mContext, item.getCover(), helper.getView(R.id.img_book), 15);
            }
        };
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Shown by the adapter whenever the list has no rows, for example when the bookshelf table
        // is empty.
        adapter.setEmptyView(UIUtils.emptyView(this));
        adapter.setOnItemClickListener((adapter, view, i) ->{
            // Position i indexes queryUserLikeListBean directly, because the adapter was
            // constructed on that same list.
            BookshelfNovelDbData book = queryUserLikeListBean.get(i);
            // Besides the id, URL, name, cover and type, the saved chapter index and both
            // positions are passed so the reader can reopen where the user stopped.
            ReadE_BookActivity.start(this, book.getId(), book.getNovelUrl(), book.getName(), book.getCover(), book.getType(),
                    book.getChapterIndex(), book.getPosition(), book.getSecondPosition());
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_download;
    }
}
