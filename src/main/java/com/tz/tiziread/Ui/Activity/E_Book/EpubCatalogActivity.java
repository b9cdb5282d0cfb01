/*
 * Lists the chapter titles of an EPUB whose table of contents and package data arrive as intent
 * extras. Tapping an entry opens ReadE_BookActivity at that entry's index in the spine. initData
 * reads the extras and builds mChapterNameList in the same order as mEpubTocItemList, so an
 * adapter position indexes both lists. initView hands the titles to CatalogAdapter, and its click
 * callback matches the entry's path against the spine to find the chapter index.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.e_book.epub.EpubTocItem;
import com.tz.tiziread.Utils.e_book.epub.OpfData;

import java.util.ArrayList;
import java.util.List;

public class EpubCatalogActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Replaced in initData by the list from the mEpubTocList extra, cast from a raw ArrayList.
     */
    private List<EpubTocItem> mEpubTocItemList = new ArrayList<>();
    /**
     * Titles in table-of-contents order, so index i here and in mEpubTocItemList refer to the same
     * entry.
     */
    private List<String> mChapterNameList = new ArrayList<>();
    private RecyclerView mListRv;
    private ImageView mBackIv;
    private OpfData mOpfData;

    private String id;
    private String mNovelUrl;
    private String mName;
    private String mCover;
    private String cataname;

    @BindView(R.id.text_top)
    TextView textTop;
    RelativeLayout relative_top;


    @Override
    protected void initData() {

        Intent intent = getIntent();
        mEpubTocItemList = (ArrayList) intent.getSerializableExtra("mEpubTocList");
        // The reading screen needs only the spine from this data, to turn a table-of-contents path
        // into a chapter index.
        mOpfData = (OpfData) intent.getSerializableExtra("mOpfData");

        this.mNovelUrl = intent.getStringExtra("mNovelUrl");
        this.mName = intent.getStringExtra("mName");
        this.mCover = intent.getStringExtra("mCover");
        this.cataname=intent.getStringExtra("Cataname");
        this.id=intent.getStringExtra("id");


        // Copies each entry's title in order; an empty table of contents leaves the list, and so
        // the catalog, empty.
        for (int i = 0; i < mEpubTocItemList.size(); i++) {
            mChapterNameList.add(mEpubTocItemList.get(i).getTitle());
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_epub_catalog;
    }

    @Override
    protected void initView() {
        mBackIv = findViewById(R.id.iv_epub_catalog_back);
        mBackIv.setOnClickListener(this);
        mListRv = findViewById(R.id.rv_epub_catalog_list);
        mListRv.setLayoutManager(new LinearLayoutManager(this));
        CatalogAdapter catalogAdapter = new CatalogAdapter(this,mChapterNameList,cataname);
        catalogAdapter.setOnCatalogListener(new CatalogAdapter.CatalogListener() {
            @Override
            public void clickItem(int pos) {
                // Map the chosen table-of-contents entry to its position in the spine
                int spinePos = 0;
                for(int i=0;i<mOpfData.getSpine().size();i++){
                    // Matching uses exact string equality of the entry path against each spine
                    // element; the first match wins.
                    if (mEpubTocItemList.get(pos).getPath().equals(mOpfData.getSpine().get(i))){
                        spinePos = i;
                        break;
                    }
                }

                // The reading screen gets this activity's id, URL, name and cover extras, passed
                // through unchanged under read_key_ names.
                Intent intent = new Intent(EpubCatalogActivity.this, ReadE_BookActivity.class);
                intent.putExtra("read_key_novel_id", id);
                intent.putExtra("read_key_novel_url", mNovelUrl);
                intent.putExtra("read_key_name", mName);
                intent.putExtra("read_key_cover", mCover);
                intent.putExtra("read_key_type", 2);
                intent.putExtra("read_key_chapter_index", spinePos);
                // With CLEAR_TOP, an existing ReadE_BookActivity in the task is brought forward
                // and the activities above it are finished; finish then closes this catalog too.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        mListRv.setAdapter(catalogAdapter);
    }

    @Override
    public void onClick(View v) {

        // This local id hides the book id field and holds only the clicked view's id.
        int id = v.getId();
        if (id == R.id.iv_epub_catalog_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills textTop; other views here are looked up with findViewById in initView.
        ButterKnife.bind(this);

    }
}
