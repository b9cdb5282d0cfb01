/*
 * Opens a book from a local path and shows it one unit at a time. For type 2 the units are EPUB
 * spine entries loaded into a WebView. For any other type, the file is read as text and cut into
 * pages shown in a ScrollView. initView reads the extras set by start and prepares either opfData
 * or text with pageStarts, then shows the saved unit. The prev and next buttons step through
 * units, and the catalog button opens EpubCatalogActivity. onPause saves the unit and scroll
 * offset by replacing the shelf record for the book id.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tz.tiziread.Bean.e_book.BookshelfNovelDbData;
import com.tz.tiziread.R;
import com.tz.tiziread.SQLite.DatabaseManager;
import com.tz.tiziread.Ui.Base.BaseActivity;
import com.tz.tiziread.Utils.Constant;
import com.tz.tiziread.Utils.LogUtils;
import com.tz.tiziread.Utils.ToastUtil;
import com.tz.tiziread.Utils.e_book.EpubUtils;
import com.tz.tiziread.Utils.e_book.epub.EpubTocItem;
import com.tz.tiziread.Utils.e_book.epub.OpfData;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ReadE_BookActivity extends BaseActivity {
    /**
     * Minimum page length in characters. A page runs on to the next newline after this many, so
     * pages end on line breaks and can be longer.
     */
    private static final int TXT_PAGE_CHARS = 5000;

    @BindView(R.id.relative_read_top)
    RelativeLayout relativeReadTop;
    @BindView(R.id.text_read_title)
    TextView textReadTitle;
    @BindView(R.id.text_read_catalog)
    TextView textReadCatalog;
    @BindView(R.id.scroll_read)
    ScrollView scrollRead;
    @BindView(R.id.text_read_content)
    TextView textReadContent;
    @BindView(R.id.webview_read)
    WebView webviewRead;
    @BindView(R.id.text_read_progress)
    TextView textReadProgress;

    private String id, novelUrl, name, cover;
    /**
     * chapterIndex is a spine or page index, and position is the vertical offset restored on load.
     * secondPosition is only read from the extras and written back when saving.
     */
    private int type, chapterIndex, position, secondPosition;
    private String text;
    /**
     * Start offsets of each page in text, ascending and beginning with 0. Page i ends where page
     * i+1 starts, or at the end of text.
     */
    private final List<Integer> pageStarts = new ArrayList<>();
    private OpfData opfData;

    /**
     * initView reads these keys back, defaulting type to 1 and the index and offsets to 0.
     */
    public static void start(Context context, String id, String novelUrl, String name, String cover,
                             int type, int chapterIndex, int position, int secondPosition) {
        Intent intent = new Intent(context, ReadE_BookActivity.class);
        intent.putExtra("read_key_novel_id", id);
        intent.putExtra("read_key_novel_url", novelUrl);
        intent.putExtra("read_key_name", name);
        intent.putExtra("read_key_cover", cover);
        intent.putExtra("read_key_type", type);
        intent.putExtra("read_key_chapter_index", chapterIndex);
        intent.putExtra("read_key_position", position);
        intent.putExtra("read_key_second_position", secondPosition);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_read_ebook;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.setTitleBar(this, relativeReadTop);
        Intent intent = getIntent();
        id = intent.getStringExtra("read_key_novel_id");
        novelUrl = intent.getStringExtra("read_key_novel_url");
        name = intent.getStringExtra("read_key_name");
        cover = intent.getStringExtra("read_key_cover");
        type = intent.getIntExtra("read_key_type", 1);
        chapterIndex = intent.getIntExtra("read_key_chapter_index", 0);
        position = intent.getIntExtra("read_key_position", 0);
        secondPosition = intent.getIntExtra("read_key_second_position", 0);
        textReadTitle.setText(name);
        try {
            if (type == 2) {
                // Only the last name segment of novelUrl is used, so the EPUB must already be
                // unpacked under EPUB_SAVE_PATH in a folder of that name.
                String dir = Constant.EPUB_SAVE_PATH + "/" + new File(novelUrl).getName();
                opfData = EpubUtils.parseOpf(EpubUtils.getOpfPath(dir));
                textReadCatalog.setVisibility(View.VISIBLE);
                scrollRead.setVisibility(View.GONE);
                webviewRead.setVisibility(View.VISIBLE);
                // File access lets the WebView load chapter files from local storage by file URIs.
                webviewRead.getSettings().setAllowFileAccess(true);
                webviewRead.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Restores the offset after each page loads. A chapter change sets
                        // position to 0 first, so later pages open at the top.
                        view.scrollTo(0, position);
                    }
                });
            } else {
                File file = new File(novelUrl);
                // The whole file is read into memory in one array.
                byte[] bytes = new byte[(int) file.length()];
                try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                    in.readFully(bytes);
                }
                text = new String(bytes, StandardCharsets.UTF_8);
                // Invalid UTF-8 bytes decode to U+FFFD, so any such character triggers a second
                // decode as GBK.
                if (text.indexOf('\uFFFD') >= 0) {
                    text = new String(bytes, Charset.forName("GBK"));
                }
                pageStarts.add(0);
                // Each break is the first newline at least TXT_PAGE_CHARS after the last page
                // start. For 12,000 chars with newlines at 5,100 and 10,300, starts are 0, 5,101
                // and 10,301. A trailing newline adds no empty page, and an empty file keeps one
                // page.
                for (int i = text.indexOf('\n', TXT_PAGE_CHARS); i >= 0 && i + 1 < text.length(); i = text.indexOf('\n', i + 1 + TXT_PAGE_CHARS)) {
                    pageStarts.add(i + 1);
                }
            }
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            ToastUtil.show(this, "打开失败");
            finish();
            return;
        }
        showChapter(chapterIndex);
    }

    private int chapterCount() {
        // A text book always has at least one page, while an EPUB may have an empty spine.
        return type == 2 ? opfData.getSpine().size() : pageStarts.size();
    }

    private void showChapter(int index) {
        // Clamps into range. With an empty spine, count - 1 is -1, so the index becomes 0 and
        // progress reads 1/0.
        chapterIndex = Math.max(0, Math.min(index, chapterCount() - 1));
        textReadProgress.setText((chapterIndex + 1) + "/" + chapterCount());
        if (type == 2) {
            if (chapterCount() > 0) {
                // Spine entries are used directly as file paths for the URI.
                webviewRead.loadUrl(Uri.fromFile(new File(opfData.getSpine().get(chapterIndex))).toString());
            }
        } else {
            int end = chapterIndex + 1 < pageStarts.size() ? pageStarts.get(chapterIndex + 1) : text.length();
            textReadContent.setText(text.substring(pageStarts.get(chapterIndex), end));
            // Posted so the scroll runs after the new text is laid out; run at once, it would
            // clamp against the old height.
            scrollRead.post(() -> scrollRead.scrollTo(0, position));
        }
    }

    private String chapterTitle() {
        // Matches the current spine path exactly against TOC paths; an empty spine or no match
        // returns an empty string.
        String path = opfData.getSpine().isEmpty() ? "" : opfData.getSpine().get(chapterIndex);
        for (EpubTocItem item : opfData.getToc()) {
            if (item.getPath().equals(path)) {
                return item.getTitle();
            }
        }
        return "";
    }

    @OnClick({R.id.img_read_back, R.id.text_read_catalog, R.id.text_read_prev, R.id.text_read_next})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_read_back) {
            finish();
        } else if (viewId == R.id.text_read_catalog) {
            Intent intent = new Intent(this, EpubCatalogActivity.class);
            // Copied into an ArrayList so the list can be put into the Intent as a Serializable.
            intent.putExtra("mEpubTocList", new ArrayList<>(opfData.getToc()));
            intent.putExtra("mOpfData", opfData);
            intent.putExtra("mNovelUrl", novelUrl);
            intent.putExtra("mName", name);
            intent.putExtra("mCover", cover);
            intent.putExtra("Cataname", chapterTitle());
            intent.putExtra("id", id);
            startActivity(intent);
        } else {
            // Only the four clicked ids reach here, so any id that is not next steps back one.
            int next = chapterIndex + (viewId == R.id.text_read_next ? 1 : -1);
            if (next < 0 || next >= chapterCount()) {
                ToastUtil.show(this, next < 0 ? "已经是第一章" : "已经是最后一章");
                return;
            }
            // Resetting the offset makes a newly chosen chapter open at its top.
            position = 0;
            showChapter(next);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is saved when opening failed before any content was loaded.
        if (opfData == null && text == null) {
            return;
        }
        // The live scroll offset is taken from whichever view the book type uses.
        position = type == 2 ? webviewRead.getScrollY() : scrollRead.getScrollY();
        DatabaseManager db = DatabaseManager.getInstance();
        // Delete then insert replaces any earlier record for this id instead of adding a second
        // one.
        db.deleteBookshelfiD(id);
        db.insertBookshelfid(new BookshelfNovelDbData(id, novelUrl, name, cover, chapterIndex, position, type, secondPosition));
    }
}
