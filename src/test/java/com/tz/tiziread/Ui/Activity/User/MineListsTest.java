/*
 * Opens each list reached from the logged-in Mine tab: favourites, history, course notes, invites,
 * help and suggestions, achievements and downloads. Each test seeds the server through the
 * Retrofit ApiService or by editing state() under its lock, then opens the screen with open() and
 * checks its rows, taps and dialogs. pullUp simulates the load-more drag, until waits for requests
 * that land late, and row reads a laid-out child. The favourites test switches the backend system
 * property to a dead port and then back, so the app's requests follow that property.
 */
package com.tz.tiziread.Ui.Activity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Interface.ApiService;
import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Activity.E_Book.E_BookDetailActivity;
import com.tz.tiziread.Ui.Activity.E_Book.ReadE_BookActivity;
import com.tz.tiziread.Ui.Activity.Home.PlayActivity;
import com.tz.tiziread.Ui.Fragment.History.ReadBooKFragment;
import com.tz.tiziread.Ui.Fragment.History.ReadE_BooKFragment;
import com.tz.tiziread.Ui.Fragment.StudyAchievement.ReadRoundFragment;
import com.tz.tiziread.Ui.Fragment.StudyAchievement.TzReadingAchieveFragment;
import com.tz.tiziread.app.Constants;
import com.tz.tiziread.backend.Catalogue;
import com.tz.tiziread.backend.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;

public class MineListsTest extends Jobs {

    private ApiService api() {
        // Builds a service on the given base URL and is used only for seeding; each call here is
        // awaited with toBlocking().first() before the UI is opened.
        return RetrofitUtils.newIntance("https://api.example:8080");
    }

    /** The "mine" tab as the app shows it after a login, then a tap on one of its rows. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        // The FromWhere extra makes MainActivity open on the Mine tab, so the row id is found in
        // the activity's view tree.
        MainActivity main = launch(MainActivity.class,
                new Intent(context(), MainActivity.class).putExtra(Constants.FromWhere, Constants.MineFragment));
        click(main, row);
        return follow(main, screen);
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler);
    }

    private static RecyclerView list(View v) {
        return v.findViewById(R.id.recycler);
    }

    /**
     * findViewByPosition returns only children that are laid out, so callers scroll to the
     * position and settle first, as the favourites test does for row 21.
     */
    private static View row(RecyclerView r, int position) {
        return r.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Joins the text of each id with single spaces, skipping the separator before the first. For
     * example, ids showing 1, 50 and 0 give "1 50 0".
     */
    private static String shown(View root, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        }
        return sb.toString();
    }

    /** Runs the app as settle does until the condition holds, for a request that reaches the server late. */
    private void until(BooleanSupplier done) {
        // Runs up to 30 settle rounds, stopping early once the condition holds, then asserts it so
        // a timeout fails with a clear assertion.
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A finger drags the list up at its end, as a user asks for more. */
    private void pullUp(Activity a) {
        RecyclerView r = list(a);
        // Scrolls to the last item first, because the refresh layout only treats an upward drag as
        // load-more once the list is at its end.
        r.scrollToPosition(r.getAdapter().getItemCount() - 1);
        settle();
        View layout = a.findViewById(R.id.smartrefresh);
        float x = layout.getWidth() / 2f;
        // The gesture starts 10 px above the bottom edge and moves up 60 px every 10 ms for ten
        // steps. It is released 600 px higher at 120 ms, a drag long enough to trigger loading.
        float y = layout.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
        settle();
    }

    @Test
    public void favouritesListOpensACourseAndLoadsMore() throws IOException {
        String user = login("13800000001");
        // c0001 is favourited first and x1..x21 after it, giving 22 favourites. The list shows the
        // newest first, so x21 (课程21) heads the list and c0001 comes last.
        api().insertCollection("c0001", user).toBlocking().first();
        synchronized (state()) {
            // The x courses must exist in the catalogue before they can be favourited and listed,
            // so they are added under the lock.
            for (int i = 1; i <= 21; i++) {
                Catalogue.Course k = new Catalogue.Course();
                k.courseUuid = "x" + i;
                k.courseName = "课程" + i;
                state().catalogue.courses.add(k);
            }
        }
        for (int i = 1; i <= 21; i++) {
            api().insertCollection("x" + i, user).toBlocking().first();
        }
        ShouCangActivity shoucang = open(R.id.linear_shoucang, ShouCangActivity.class);
        List<?> shown = ((BaseQuickAdapter<?, ?>) list(shoucang).getAdapter()).getData();
        // The first page holds 20 of the 22 favourites.
        assertEquals(20, shown.size());
        assertTrue(text(shoucang).startsWith("收藏\n课程21\n"));

        int closed;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so connections to it are refused.
        try (ServerSocket gone = new ServerSocket(0)) {
            closed = gone.getLocalPort();
        }
        System.setProperty(RetrofitUtils.BACKEND_PROPERTY, "http://127.0.0.1:" + closed); // a brief network error
        pullUp(shoucang);
        // The failed load-more leaves the 20 loaded rows untouched. After the backend is restored,
        // the same drag appends the remaining 2.
        assertEquals(20, shown.size());
        System.setProperty(RetrofitUtils.BACKEND_PROPERTY, backend.url());
        pullUp(shoucang);
        assertEquals(22, shown.size());
        list(shoucang).scrollToPosition(21);
        settle();
        // Position 21 is the oldest favourite, c0001, so tapping it opens PlayActivity with that
        // UUID.
        click(row(list(shoucang), 21));
        PlayActivity play = follow(shoucang, PlayActivity.class);
        assertEquals("c0001", play.getIntent().getStringExtra(Constants.UUID));
    }

    @Test
    public void historyShowsBooksEBooksAndPremiumCourses() {
        String user = login("13800000001");
        // Seeds one entry for each history kind, so the history screen shows all three tabs' data
        // together.
        api().addRelation("c0002", user, "120").toBlocking().first();
        api().lookCourseText("2", user).toBlocking().first();
        api().addUserFine("1002", "101", "30", user).toBlocking().first();
        HistoryListActivity history = open(R.id.linear_history, HistoryListActivity.class);
        String shown = text(history);
        assertTrue(shown, shown.contains("三国演义") && shown.contains("史记故事") && shown.contains("高效沟通课")
                && shown.contains("上次看到 | 2节 倾听"));

        // getNextStartedActivity reads the intent without following it. The e-book row carries
        // UUID 2 and the book row carries c0002, matching the seeds.
        click(row(list(fragment(history, ReadE_BooKFragment.class).getView()), 0));
        assertEquals("2", shadowOf(history).getNextStartedActivity().getStringExtra(Constants.UUID));
        click(row(list(fragment(history, ReadBooKFragment.class).getView()), 0));
        assertEquals("c0002", shadowOf(history).getNextStartedActivity().getStringExtra(Constants.UUID));
    }

    @Test
    public void courseNotesArePostedFromThePlayPageAndListedAsMine() {
        String other = login("13800000002");
        // Another user posts 20 notes on c0001, filling exactly one page of the notes list.
        for (int i = 1; i <= 20; i++) {
            api().insertComment("心得" + i, "c0001", other, "读者").toBlocking().first();
        }
        login("13800000001");
        PlayActivity play = launch(PlayActivity.class, new Intent(context(), PlayActivity.class).putExtra(Constants.UUID, "c0001"));
        click(play, R.id.linear_xinde);
        XindeListActivity notes = follow(play, XindeListActivity.class);
        List<?> shown = ((BaseQuickAdapter<?, ?>) list(notes).getAdapter()).getData();
        assertEquals(20, shown.size());
        pullUp(notes);
        // There are only 20 notes, so load-more adds nothing.
        assertEquals(20, shown.size());

        click(notes, R.id.img_submit);
        assertEquals("心得不能为空", toast());
        ((EditText) notes.findViewById(R.id.text_write)).setText("读后有感");
        click(notes, R.id.img_submit);
        // Posting adds a 21st note, but the list reloads to one page, so the count stays 20. The
        // new note sits at the top.
        until(() -> "提交成功".equals(toast()) && shown.size() == 20);
        list(notes).scrollToPosition(0);
        settle();
        String[] lines = text(notes).split("\n");
        assertEquals("138****0001", lines[1]);
        assertEquals("读后有感", lines[3]);

        MineXindeActivity mine = open(R.id.linear_xinde, MineXindeActivity.class);
        assertTrue(text(mine).contains("读后有感\n"));
        // MineXindeActivity lists only this user's note, not the other user's 20.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list(mine).getAdapter()).getData().size());
        click(mine, R.id.linear_book);
        assertEquals("c0001", shadowOf(mine).getNextStartedActivity().getStringExtra(Constants.UUID));
    }

    @Test
    public void inviteFriendSharesItsQrPosterAndListsTheRecords() throws Exception {
        String user = login("13800000001");
        synchronized (state()) {
            // Records one invite of type 1 made by this user, which the records screen counts as
            // one registered friend.
            State.Invite invited = new State.Invite();
            invited.inviteUserId = Integer.parseInt(user);
            invited.inviteType = "1";
            invited.inviteeUserPhone = "13900000002";
            invited.createTime = "2024-06-01 10:00:00";
            state().invites.add(invited);
        }
        InviteFriendActivity invite = open(R.id.linear_invite, InviteFriendActivity.class);
        assertTrue(text(invite).contains("邀请好友加入梯子约读"));
        click(invite, R.id.btn_share);
        String[] asked = shadowOf(invite).getLastRequestedPermission().requestedPermissions;
        // Grants the permissions the share button asked for, then hands the activity a granted
        // result as the system would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        invite.onRequestPermissionsResult(101, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(text(share.getWindow().getDecorView()).contains("我是138****0001"));
        Bitmap qr = ((BitmapDrawable) share.findViewById(R.id.img_erweima).getBackground()).getBitmap();
        // Copies the QR bitmap's pixels into an RGB luminance source, binarizes them and decodes
        // them with ZXing. The decoded text must be the share URL carrying this user's id.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("https://share.example/reading/readShare/index.html?userid=" + user, new QRCodeReader().decode(code).getText());
        click(share.findViewById(R.id.linear_wechat));
        assertEquals("您还未安装微信客户端", toast());
        // With no WeChat client the share ends in a toast, and the dialog closes either way.
        assertFalse(share.isShowing());

        click(invite, R.id.right_tv);
        InviteRecordActivity records = follow(invite, InviteRecordActivity.class);
        assertTrue(text(records).contains("您已成功邀请1位好友注册\n13900000002\n"));
        click(records, R.id.btn_share);
        assertEquals("我是138****0001 1 加入梯子约读", shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                R.id.text_name, R.id.text_content, R.id.text_vip));
        // Switching to the paid tab reloads the list, and no invitee has bought VIP, so the count
        // is 0.
        records.findViewById(R.id.radiobtn_pay).performClick();
        settle();
        assertTrue(text(records).contains("您已成功邀请0位好友开通VIP"));
    }

    @Test
    public void helpTopicFeedbackWithAPictureAndASuggestionReachTheServer() throws Exception {
        login("13800000001");
        HelpActivity help = open(R.id.linear_help, HelpActivity.class);
        String topics = text(help);
        // The help list offers problem topics but not the suggestion topic, which has its own
        // screen.
        assertTrue(topics, topics.contains("播放问题\n账号与会员") && !topics.contains("意见与建议"));
        click(row(list(help), 0));
        AdviceActivity advice = follow(help, AdviceActivity.class);
        assertTrue(text(advice).startsWith("播放问题\n"));
        ((EditText) advice.findViewById(R.id.edt_content)).setText("播放卡顿");
        // The first row of the picture grid starts an ACTION_PICK request for a result.
        click(row(list(advice), 0));
        Intent pick = shadowOf(advice).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(context().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 40×30 PNG to the cache, so the picked URI points at decodable image
            // data.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(advice).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        // The picture adds a row, bringing the grid to 2 items.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list(advice).getAdapter()).getData().size());
        click(advice, R.id.btn_submit);
        until(() -> "提交成功".equals(toast()));
        assertTrue(advice.isFinishing());
        synchronized (state()) {
            // The server stored the feedback under topic id 1 with the description and the account
            // phone. Its images field names an uploaded file held in state().files with non-empty
            // bytes.
            JsonObject sent = state().feedbacks.get(0);
            assertEquals("1", sent.get("feedbackErrorId").getAsString());
            assertEquals("播放卡顿", sent.get("feedbackInfoDescribe").getAsString());
            assertEquals("13800000001", sent.get("feedbackInfoPhone").getAsString());
            assertTrue(state().files.get(sent.get("feedbackInfoImages").getAsString()).length > 0);
        }

        SuggestTionActivity suggestion = open(R.id.linear_advice, SuggestTionActivity.class);
        click(suggestion, R.id.btn_submit);
        assertEquals("反馈内容不能为空", toast());
        ((EditText) suggestion.findViewById(R.id.edt_content)).setText("希望增加夜间模式");
        click(suggestion, R.id.btn_submit);
        until(() -> "提交成功".equals(toast()));
        synchronized (state()) {
            // The suggestion screen files under topic id 3, as the second feedback stored.
            assertEquals("3", state().feedbacks.get(1).get("feedbackErrorId").getAsString());
        }
    }

    @Test
    public void studyAchievementsShowTheCountsAndTheirShareCards() {
        String user = login("13800000001");
        // Storage permission is granted up front so the share cards do not stop at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        api().addRelation("c0002", user, "60").toBlocking().first();
        api().insertComment("好书", "c0002", user, "138****0001").toBlocking().first();
        StudyAchievementActivity achievement = open(R.id.linear_stardy_achievement, StudyAchievementActivity.class);

        View reading = fragment(achievement, TzReadingAchieveFragment.class).getView();
        // One course listened to and one note give 1 study day and 1 book.
        assertEquals("我是138****0001 1 1", shown(reading, R.id.text_username, R.id.text_studydays, R.id.text_books_numb));
        click(reading.findViewById(R.id.btn_share));
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("1 1", shown(card.getWindow().getDecorView(), R.id.text_studydays, R.id.text_books_numb));
        click(card.findViewById(R.id.linear_wechat));
        assertEquals("您还未安装微信客户端", toast());
        assertFalse(card.isShowing());

        View round = fragment(achievement, ReadRoundFragment.class).getView();
        // The note count is 1 and the round count is 0. 50 is the point figure the backend reports
        // for this activity.
        assertEquals("1 50 0", shown(round, R.id.text_notenum, R.id.text_pointnum, R.id.text_roundnum));
        click(round.findViewById(R.id.btn_share));
        card = ShadowDialog.getLatestDialog();
        assertEquals("1 50 0", shown(card.getWindow().getDecorView(), R.id.text_notenum, R.id.text_pointnum, R.id.text_roundnum));
        // The previous toast had the same text, so resetting makes the next assertion prove that a
        // fresh toast appeared.
        ShadowToast.reset();
        click(card.findViewById(R.id.linear_wechat_friend));
        assertEquals("您还未安装微信客户端", toast());
    }

    @Test
    public void downloadsListTheBooksTheAppDownloadedAndOpenTheReader() {
        login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        E_BookDetailActivity detail = launch(E_BookDetailActivity.class,
                new Intent(context(), E_BookDetailActivity.class).putExtra(Constants.UUID, "1"));
        click(detail, R.id.btn_read);
        // The reader starts only after the download finishes, so a started activity marks the file
        // as downloaded.
        until(() -> shadowOf(detail).peekNextStartedActivity() != null);

        DownLoadActivity downloads = open(R.id.linear_download, DownLoadActivity.class);
        assertTrue(text(downloads).contains("红楼梦选读.txt"));
        // Row 0 is the downloaded file, and opening it shows the book's text in the reader.
        click(row(list(downloads), 0));
        ReadE_BookActivity reader = follow(downloads, ReadE_BookActivity.class);
        assertTrue(text(reader).contains("此开卷第一回也"));
    }
}
