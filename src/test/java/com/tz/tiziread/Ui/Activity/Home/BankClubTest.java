/*
 * Opens the club page from the home grid, checks its two HTML blocks and its banner, then fills
 * and submits the appointment form with a book picked from a list. The backend must then hold one
 * application with the chosen book, phone and bank. Each screen is opened from the one before, so
 * the form stays open while the book is chosen.
 */
package com.tz.tiziread.Ui.Activity.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tz.tiziread.HomeJobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.youth.banner.Banner;

import org.junit.Test;


public class BankClubTest extends HomeJobs {

    @Test
    public void theClubPageThenAnApplicationWithAChosenBook() {
        MainActivity main = home();
        click(((RecyclerView) main.findViewById(R.id.recycler_tab)).getChildAt(6));
        BankReadMeetingActivity club = follow(main, BankReadMeetingActivity.class);
        WebView top = club.findViewById(R.id.webview_top);
        WebView bottom = club.findViewById(R.id.webview_bottom);
        // Both WebViews are loaded asynchronously, so the test waits until each holds data before
        // reading it.
        until(() -> shadowOf(top).getLastLoadDataWithBaseURL() != null && shadowOf(bottom).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(top).getLastLoadDataWithBaseURL().data.contains("银行读书会：一起读好书"));
        assertTrue(shadowOf(bottom).getLastLoadDataWithBaseURL().data.contains("报名后我们会联系您"));
        // The page-finished callback is invoked by hand before the banner is counted.
        shadowOf(top).getWebViewClient().onPageFinished(top, "about:blank");
        assertEquals(1, ((Banner) club.findViewById(R.id.banner)).getRealCount());

        click(club, R.id.btn_yuyue);
        BankAppointmentReadingActivity form = follow(club, BankAppointmentReadingActivity.class);
        ((EditText) form.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edt_phone)).setText("1380000000");
        ((EditText) form.findViewById(R.id.edt_bankname)).setText("工商银行");
        ((EditText) form.findViewById(R.id.edt_pleacedetail)).setText("人民路1号");
        click(form, R.id.edt_bookname);
        ChangeBookActivity choose = follow(form, ChangeBookActivity.class);
        RecyclerView books = choose.findViewById(R.id.recycler);
        until(() -> text(books).contains("三国演义"));
        // Row 1 is the book whose title the form field must then hold. Choosing it finishes the
        // picker.
        click(books.getChildAt(1));
        assertTrue(choose.isFinishing());
        assertEquals("三国演义", ((TextView) form.findViewById(R.id.edt_bookname)).getText().toString());

        // A ten-digit number is rejected with a format toast. The eleven-digit one set next is
        // accepted.
        click(form, R.id.btn_submit);
        assertEquals("手机号格式错误", toast());
        ((EditText) form.findViewById(R.id.edt_phone)).setText("13800000002");
        click(form, R.id.btn_submit);
        until(() -> "预约成功".equals(toast()));
        assertEquals("预约成功", toast());
        synchronized (state()) {
            assertEquals(1, state().applies.size());
            JsonObject apply = state().applies.get(0);
            // The bank field is stored under the key "schoolName".
            assertEquals("三国演义", apply.get("applyCourseName").getAsString());
            assertEquals("13800000002", apply.get("personPhone").getAsString());
            assertEquals("工商银行", apply.get("schoolName").getAsString());
        }
    }
}
