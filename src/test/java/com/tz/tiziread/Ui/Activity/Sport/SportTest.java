/*
 * Exercises the sport centre and the run and ride tracker against the server state. It covers the
 * totals and the buttons that open each part, a run timed and tracked from simulated GPS fixes
 * then uploaded for points, a failed upload offered again at the next launch, and the history list
 * and record details. workout() posts a record straight to the server, shown() finds the latest
 * showing dialog that holds some text, and at() feeds a GPS fix to the LocationManager and
 * settles.
 */
package com.tz.tiziread.Ui.Activity.Sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tz.tiziread.Bean.sport.SportDetails;
import com.tz.tiziread.Http.RetrofitUtils;
import com.tz.tiziread.Jobs;
import com.tz.tiziread.MainActivity;
import com.tz.tiziread.R;
import com.tz.tiziread.Service.PollingService;
import com.tz.tiziread.Ui.Activity.Home.SportBookListActivity;
import com.tz.tiziread.Utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SportTest extends Jobs {

    /** The sport centre as the Mine tab opens it. */
    private SportActivity sportCentre() {
        MainActivity main = launch(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(3));
        click(main, R.id.linear_sport);
        return follow(main, SportActivity.class);
    }

    private String started(Activity a) {
        // getNextStartedActivity consumes the intent it returns, so each call reads the next
        // started screen.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** A workout sent as the app sends it. */
    private void workout(String user, int type, double km, String track) {
        SportDetails d = new SportDetails();
        d.setUserId(user);
        d.setDetailType(type);
        d.setDetailKm(km);
        // Every workout lasts 1200 s; the type also fills the day digit of the start time, so each
        // type gets its own start day.
        d.setDetailTime(1200);
        d.setDetailStartTime("2024-05-0" + type + " 07:00:00");
        // track is percent-encoded "lat,lng" pairs, with %2C for the comma and %3B for the
        // semicolon between pairs.
        RetrofitUtils.newIntance("https://sport.example:8080").add(track, d).toBlocking().first();
    }

    /** The latest dialog on screen that shows the given text. */
    private static Dialog shown(String part) {
        Dialog found = null;
        // The loop keeps the last match, so the latest dialog that shows the text wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && text(d.getWindow().getDecorView()).contains(part)) {
                found = d;
            }
        }
        assertTrue("no dialog shows " + part, found != null);
        return found;
    }

    private void at(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Both the wall-clock time and the elapsed-realtime stamp are set, so the fix carries the
        // current time in each clock.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        settle();
    }

    @Test
    public void theSportCentreShowsTheTotalsAndOpensEachPart() {
        String user = login("13800000001");
        workout(user, 1, 3.25, "30.1%2C120.1");
        workout(user, 2, 5.0, "30.1%2C120.1");
        SportActivity sport = sportCentre();
        String t = text(sport);
        // 3.25 km of running plus 5.0 km of riding gives 8.25, shown as 8.3; running alone shows
        // 3.3, riding 5.0, and points 20.
        assertTrue(t, t.contains("8.3\n3.3\n跑步(公里)\n5.0\n骑行(公里)\n20\n运动积分"));

        click(sport, R.id.btn_run);
        Intent run = shadowOf(sport).getNextStartedActivity();
        assertEquals(SportMapActivity.class.getName(), run.getComponent().getClassName());
        // The type extra is 1 for a run and 2 for a ride.
        assertEquals(1, run.getIntExtra("type", 0));
        click(sport, R.id.btn_ride);
        assertEquals(2, shadowOf(sport).getNextStartedActivity().getIntExtra("type", 0));
        click(sport, R.id.linear_history);
        assertEquals(SportHistoryListActivity.class.getName(), started(sport));
        click(sport, R.id.linear_books);
        assertEquals(SportBookListActivity.class.getName(), started(sport));
    }

    @Test
    public void aRunIsTimedTrackedUploadedAndSharedAsACard() {
        String user = login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SportActivity sport = sportCentre();
        click(sport, R.id.btn_run);
        SportMapActivity map = follow(sport, SportMapActivity.class);

        Intent polling = shadowOf(map).getNextStartedService();
        // The polling service is built from the intent the map screen started it with; its
        // notification leads back to the map screen.
        ServiceController<PollingService> service = Robolectric.buildService(PollingService.class, polling).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals(SportMapActivity.class.getName(), shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent)
                .getSavedIntent().getComponent().getClassName());

        at(30.0, 120.0);
        pass(Duration.ofSeconds(300));
        // Two fixes 0.01° of latitude apart, 300 s apart: about 1.11 km, shown as 1.11 with a
        // timer of 00:05:00.
        at(30.01, 120.0);
        String t = text(map);
        assertTrue(t, t.contains("户外跑") && t.contains("1.11\n") && t.contains("00:05:00"));

        click(map, R.id.btn_end);
        // Ending the run stops the polling service, and destroying its controller removes the
        // notification.
        assertEquals(PollingService.class.getName(), shadowOf(map).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        String card = text(shown("里程").getWindow().getDecorView());
        assertTrue(card, card.contains("1.11") && card.contains("00:05:00") && card.contains("20"));
        // "bug" is "0" once the upload has gone through; the next test sees "1" after a failed
        // one.
        assertEquals("0", SPUtils.getData(map, "bug"));
        synchronized (state()) {
            JsonObject o = state().sports.get(0);
            assertEquals(user, o.get("userId").getAsString());
            assertEquals(1.11, o.get("detailKm").getAsDouble(), 0);
            // The track is stored as lat,lng pairs joined by ';', in the order the fixes came in.
            assertEquals("30.0,120.0;30.01,120.0", o.get("sportContext").getAsString());
            // The user's points are 20 above 50, matching the 20 shown on the card.
            assertEquals(20, state().points(Integer.parseInt(user)) - 50);
        }
    }

    @Test
    public void aWorkoutLeftUnsentIsOfferedAtTheNextStart() {
        login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SportActivity sport = sportCentre();
        click(sport, R.id.btn_ride);
        SportMapActivity map = follow(sport, SportMapActivity.class);
        at(30.0, 120.0);
        pass(Duration.ofSeconds(10));
        at(30.0, 120.02);
        // Points the backend at an address the upload cannot reach, just for the end click, then
        // restores the test backend so that later calls succeed.
        System.setProperty(RetrofitUtils.BACKEND_PROPERTY, "http://127.0.0.1:1");
        click(map, R.id.btn_end);
        System.setProperty(RetrofitUtils.BACKEND_PROPERTY, backend.url());
        assertEquals("上传失败，下次启动时可重新上传", toast());
        // "1" marks a workout left unsent; the next launch offers it, and confirming uploads it
        // and sets the flag back to "0".
        assertEquals("1", SPUtils.getData(map, "bug"));

        MainActivity main = launch(MainActivity.class);
        Dialog tip = shown("您有一条运动记录未上传");
        click(tip.findViewById(R.id.confirmTV));
        assertEquals("0", SPUtils.getData(main, "bug"));
        synchronized (state()) {
            assertEquals(1, state().sports.size());
            assertEquals(2, state().sports.get(0).get("detailType").getAsInt());
            assertEquals("30.0,120.0;30.0,120.02", state().sports.get(0).get("sportContext").getAsString());
        }
    }

    @Test
    public void theHistoryShowsTheFirstFiveThenAllThenARecordWithItsTrack() {
        String user = login("13800000001");
        for (int i = 1; i <= 6; i++) {
            // i%2+1 makes odd i rides (type 2) and even i runs (type 1), with i km each: runs
            // 2+4+6 = 12.0, rides 1+3+5 = 9.0, total 21.0; the second point's longitude is 120.0
            // followed by i.
            workout(user, i % 2 + 1, i, "30.0%2C120.0%3B30.0%2C120.0" + i);
        }
        SportActivity sport = sportCentre();
        click(sport, R.id.linear_history);
        SportHistoryListActivity list = follow(sport, SportHistoryListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        // The history shows only five records; the more screen shows all six.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertTrue(text(list), text(list).contains("累计里程(公里)\n21.0\n12.0\n跑步\n9.0\n骑行\n") && text(list).contains("6.0"));

        click(list, R.id.more);
        SportHistoryMoreListActivity more = follow(list, SportHistoryMoreListActivity.class);
        rows = more.findViewById(R.id.rv_content);
        assertEquals(6, rows.getAdapter().getItemCount());
        // Row 1 is the 5 km ride, i = 5, so the list runs newest first; its details show its two
        // points and a track ending at 30.0,120.05.
        click(rows.getChildAt(1));
        SportHistoryDetailsActivity details = follow(more, SportHistoryDetailsActivity.class);
        String t = text(details);
        assertTrue(t, t.contains("骑行") && t.contains("5.0") && t.contains("2个") && t.contains("30.0,120.05"));
    }
}
