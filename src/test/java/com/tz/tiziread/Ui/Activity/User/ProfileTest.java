/*
 * Edits the signed-in user's profile through its screens and checks that each change reaches the
 * backend state: the nickname rules, the sex, and an avatar picked from the album and uploaded.
 * Popups are reached through popup(), which returns the content of the latest popup window.
 * Backend users are read through user(), under the state's lock. Native graphics mode gives
 * bitmaps real pixels, so shows() can check that the uploaded picture ends up drawn on the Mine
 * tab.
 */
package com.tz.tiziread.Ui.Activity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tz.tiziread.R;
import com.tz.tiziread.Ui.Fragment.MineFragment;
import com.tz.tiziread.backend.State;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AccountJobs {

    View popup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    State.User user(String id) {
        synchronized (state()) {
            return state().users.get(Integer.parseInt(id));
        }
    }

    @Test
    public void theNicknameSexAndAvatarAreCheckedShownAndKeptOnTheServer() throws Exception {
        String id = login("13900000002");
        MineFragment mine = mineTab();
        click(mine.getView().findViewById(R.id.img_head));
        UserSeetingActivity profile = follow(mine.getActivity(), UserSeetingActivity.class);
        // The profile shows the default sex and an ID of 10000 plus the user id.
        assertTrue(text(profile), text(profile).contains("男\nID\n" + (10000 + Integer.parseInt(id))));

        click(profile, R.id.ll_name);
        EditText name = popup().findViewById(R.id.tv1);
        // Seven characters exceed the six allowed; the toast appears while typing, and confirming
        // leaves the server's nickname empty.
        name.setText("一二三四五六七");
        assertEquals("您的昵称长度不能超过6位", toast());
        click(popup().findViewById(R.id.text_sure));
        assertEquals("", user(id).nickName);
        // The emoji is a surrogate pair; it is refused and stripped from the field, which leaves
        // 小梯.
        name.setText("小梯\uD83D\uDE00");
        assertEquals("不支持输入表情", toast());
        assertEquals("小梯", name.getText().toString());
        click(popup().findViewById(R.id.text_sure));
        assertEquals("修改成功", toast());
        assertEquals("小梯", ((TextView) profile.findViewById(R.id.text_name)).getText().toString());
        assertEquals("小梯", user(id).nickName);

        click(profile, R.id.ll_sex);
        ((RadioButton) popup().findViewById(R.id.radiobtn2)).setChecked(true);
        settle();
        assertEquals("女", ((TextView) profile.findViewById(R.id.text_sex)).getText().toString());
        assertEquals("2", user(id).sex);

        // Permissions are granted first, so the avatar menu's album choice starts the picker for a
        // result.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(profile, R.id.ll_head);
        click(popup().findViewById(R.id.tv2));
        ShadowActivity.IntentForResult album = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // A 64 by 64 red JPEG written to the cache dir is returned as the picked image's file uri.
        File picture = new File(profile.getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        assertEquals("修改成功", toast());
        // The upload stores the picture under the media host's avatar path and keeps the file in
        // the backend, keyed by the part of the path after the host.
        String img = user(id).userImg;
        assertTrue(img, img.startsWith("https://media.example/avatar/"));
        synchronized (state()) {
            assertTrue(state().files.containsKey(img.substring("https://media.example/".length())));
        }

        ImageView head = mineTab().getView().findViewById(R.id.img_head);
        // Loading into the Mine tab is asynchronous, so the test settles up to 50 times until the
        // head shows red.
        for (int i = 0; i < 50 && !shows(head, Color.RED); i++) {
            settle();
        }
        assertTrue(shows(head, Color.RED));
    }

    /** Whether the view shows a picture of about that colour in its middle. */
    static boolean shows(ImageView v, int color) {
        // A placeholder, or any drawable that is not a bitmap, counts as not showing the colour.
        if (!(v.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // Sums the per-channel differences at the centre pixel, since JPEG may shift the red a
        // little: for example (250, 3, 2) against (255, 0, 0) gives 5 + 3 + 2 = 10, which is under
        // 60.
        return Math.abs(Color.red(c) - Color.red(color)) + Math.abs(Color.green(c) - Color.green(color))
                + Math.abs(Color.blue(c) - Color.blue(color)) < 60;
    }
}
