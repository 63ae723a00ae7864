/*
 * Drives the points screens under Robolectric against the test shop server, checking both what the
 * screens show and what the server records. The step tests use stepService and step to feed a
 * shadow step-counter sensor. Its readings are cumulative, so the first reading in a test becomes
 * the baseline and later readings show as the difference from it: 1000 then 2000 shows 1000. The
 * scanner test builds PNG bytes with qr, blank and png. It hands them to the screen through pick,
 * which answers the album picker with a fresh content Uri.
 */
package com.velnevik.stroetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpActivity;
import com.today.step.lib.TodayStepService;
import com.velnevik.stroetest.ui.CodeScanActivity;
import com.velnevik.stroetest.ui.GameActivity;
import com.velnevik.stroetest.ui.MainActivity;
import com.velnevik.stroetest.ui.ParadiseActivity;
import com.velnevik.stroetest.ui.SigninActivity;
import com.velnevik.stroetest.ui.TravelActivity;
import com.velnevik.stroetest.ui.TravelSortActivity;
import com.velnevik.stroetest.ui.WebViewActivity;
import com.velnevik.stroetest.util.SPTimeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.Shop;
import shopserver.ShopServer;

/** Points centre, sign-in, steps and their ranking, games, the scanner and the step notification. */
public class PointsTest extends ShopTestBase {

    /**
     * Weekday labels, Monday first, in the order the sign-in week row shows them. todayCell finds
     * today's cell by the index of SPTimeUtil.getWeekDay() in this array, so that value must be
     * one of these seven strings.
     */
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /**
     * The total is waited for because it appears only after loading. The log row checked is the
     * member's entry with the largest time: its description is the row's first text and its signed
     * amount the third, so 10 shows as "+10", -5 stays "-5" and 0 shows as "0".
     */
    @Test
    public void pointsCentreShowsPointsAndLogAndOpensItsEntries() {
        loginSeedMember();
        ParadiseActivity paradise = start(ParadiseActivity.class);
        String points = "" + server.member(ShopServer.SEED_PHONE).points;
        TextView total = paradise.findViewById(R.id.tv_total_points);
        waitFor(() -> total.getText().toString().equals(points));
        Shop.PointsLog newest = server.member(ShopServer.SEED_PHONE).pointsLog.stream()
                .max((a, b) -> Long.compare(a.time, b.time)).get();
        List<String> log = texts(paradise.findViewById(R.id.rv_jifen));
        assertEquals(newest.desc, log.get(0));
        assertEquals((newest.points > 0 ? "+" : "") + newest.points, log.get(2));

        paradise.findViewById(R.id.ll_travel_run).performClick();
        assertEquals(TravelActivity.class.getName(), nextStarted().getComponent().getClassName());
        paradise.findViewById(R.id.ll_game).performClick();
        assertEquals(GameActivity.class.getName(), nextStarted().getComponent().getClassName());
        paradise.findViewById(R.id.tv_sign).performClick();
        assertEquals(SigninActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Sign-in adds exactly 10 points to what the member had before the screen opened. Today's cell
     * switches from the gift icon to the points icon once the dialog's button is tapped. A second
     * tap the same day gives a toast, and the points centre total still reads before + 10.
     */
    @Test
    public void signingInMarksTodayOnceAndAddsPoints() {
        loginSeedMember();
        int before = server.member(ShopServer.SEED_PHONE).points;
        SigninActivity signin = start(SigninActivity.class);
        RecyclerView week = signin.findViewById(R.id.rv_sign);
        waitFor(() -> week.getChildCount() == 7);
        assertEquals(Arrays.asList(WEEK), texts(week));
        assertEquals(R.mipmap.sign_libao_icon, icon(todayCell(week)));

        signin.findViewById(R.id.tv_sign).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtheart) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前积分：" + (before + 10), ((TextView) dialog.findViewById(R.id.txtheart)).getText().toString());
        assertEquals("签到成功，获得10积分", ((TextView) dialog.findViewById(R.id.txthear)).getText().toString());
        dialog.findViewById(R.id.liner).performClick();
        waitFor(() -> icon(todayCell(week)) == R.mipmap.sign_jifen_icon);
        assertFalse(dialog.isShowing());

        signin.findViewById(R.id.tv_sign).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());

        ParadiseActivity paradise = start(ParadiseActivity.class);
        TextView total = paradise.findViewById(R.id.tv_total_points);
        waitFor(() -> total.getText().toString().equals("" + (before + 10)));
        assertTrue(texts(paradise.findViewById(R.id.rv_jifen)).contains("签到奖励"));
    }

    /**
     * Counter readings of 1000 then 2000 make the screen show 1000, and a later 8000 makes it
     * 7000. An exchange at 1000 steps is refused with a toast because it is below 5000. At 7000
     * steps it grants 14 points, and a second exchange the same day is refused while the server
     * total stays at before + 14.
     */
    @Test
    public void stepsShowAndExchangeOnceADayOver5000() {
        loginSeedMember();
        SensorManager sensors = stepService();
        step(sensors, 1000);
        step(sensors, 2000);
        int before = server.member(ShopServer.SEED_PHONE).points;
        TravelActivity travel = start(TravelActivity.class);
        TextView steps = travel.findViewById(R.id.tv_bushu);
        waitFor(() -> steps.getText().toString().equals("1000"));

        travel.findViewById(R.id.tv_exchange).performClick();
        assertEquals("步数达到5000步才可兑换积分", ShadowToast.getTextOfLatestToast());

        step(sensors, 8000);
        // Instead of waiting on a condition, the main looper's clock is moved forward three
        // seconds so delayed work posted on it runs before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("7000", steps.getText().toString());
        travel.findViewById(R.id.tv_exchange).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtheart) != null);
        assertEquals("恭喜你获得14积分",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtheart)).getText().toString());
        assertEquals(before + 14, server.member(ShopServer.SEED_PHONE).points);

        travel.findViewById(R.id.tv_exchange).performClick();
        waitFor(() -> "每天只可兑换一次".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 14, server.member(ShopServer.SEED_PHONE).points);
    }

    /**
     * The first reading of 500 is the baseline, so 7500 gives 7000 steps, which the ranking screen
     * receives as the string extra "run". With the server's other entries at 8200 and 6300, the
     * member is second: on the podium's middle spot, in the list and in the bottom own-place row.
     */
    @Test
    public void rankingUploadsTheStepsAndShowsPodiumListAndOwnPlace() {
        loginSeedMember();
        step(stepService(), 500);
        step(stepService(), 7500);
        TravelActivity travel = start(TravelActivity.class);
        waitFor(() -> ((TextView) travel.findViewById(R.id.tv_bushu)).getText().toString().equals("7000"));
        travel.findViewById(R.id.tv_current_sort).performClick();
        Intent ranking = nextStarted();
        assertEquals("7000", ranking.getStringExtra("run"));

        TravelSortActivity sort = start(TravelSortActivity.class, ranking);
        View own = sort.findViewById(R.id.rl_bottom);
        TextView place = own.findViewById(R.id.tv_no);
        waitFor(() -> place.getText().length() > 0);
        assertEquals(Arrays.asList("2", "小王", "7000"), texts(own));
        assertEquals("8200", text(sort, R.id.tv_num_one));
        assertEquals("小王", text(sort, R.id.tv_sort_name_two));
        assertEquals("6300", text(sort, R.id.tv_num_three));
        RecyclerView list = sort.findViewById(R.id.rv_travel_sort);
        assertEquals(Arrays.asList("1", "李四", "8200", "2", "小王", "7000"), texts(list).subList(0, 6));
        // The third row is bound only after scrolling, so the list is scrolled and the looper
        // idled before the last three texts are read.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = texts(list);
        assertEquals(Arrays.asList("3", "张三", "6300"), rows.subList(rows.size() - 3, rows.size()));
    }

    /**
     * The farm tile opens the web screen, which loads the server's farm page. An intent carrying
     * an explicit url extra with type banner loads that url unchanged, query string included.
     */
    @Test
    public void farmGameLoadsTheGameServersPageAndAnAdUrlAsGiven() {
        loginSeedMember();
        GameActivity games = start(GameActivity.class);
        games.findViewById(R.id.iv_nongchang).performClick();
        Intent farm = nextStarted();
        assertEquals(WebViewActivity.class.getName(), farm.getComponent().getClassName());
        WebView page = start(WebViewActivity.class, farm).findViewById(R.id.webView);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "page/farm.html", shadowOf(page).getLastLoadedUrl());

        String ad = server.baseUrl() + "page/farm.html?member_id=1";
        WebView adPage = start(WebViewActivity.class, new Intent(app(), WebViewActivity.class)
                .putExtra("url", ad).putExtra("type", "banner")).findViewById(R.id.webView);
        assertEquals(ad, shadowOf(adPage).getLastLoadedUrl());
    }

    @Test
    public void scannerAsksForTheCameraAndDecodesPickedImages() throws Exception {
        // Acp keeps a static instance. Clearing it through reflection makes the screen's
        // permission request start a fresh AcpActivity instead of relying on whatever an earlier
        // request left in it.
        Field acp = Acp.class.getDeclaredField("instance");
        acp.setAccessible(true);
        acp.set(null, null);
        CodeScanActivity scan = start(CodeScanActivity.class);
        Intent ask = nextStarted();
        assertEquals(AcpActivity.class.getName(), ask.getComponent().getClassName());
        AcpActivity dialog = Robolectric.buildActivity(AcpActivity.class, ask).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(dialog).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        // The result with request code 1 is delivered by hand so the permission screen reports the
        // camera grant back, after which the scanner shows its prompt in the container.
        dialog.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(scan.findViewById(R.id.fl_my_container)).contains("将二维码放入框内，即可自动扫描"));

        shadowOf((Application) app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A code made of the scanner's own marker, a comma and a value is accepted. No toast
        // appears, the screen stays open, and the part after the comma, A1B2C3, ends up in the
        // private field code.
        pick(scan, qr(appCodeMarker() + ",A1B2C3"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
        Field code = CodeScanActivity.class.getDeclaredField("code");
        code.setAccessible(true);
        assertEquals("A1B2C3", code.get(scan));

        // An image with no code keeps the screen open with a toast. A readable code without the
        // marker shows a different toast and finishes the screen.
        pick(scan, blank());
        assertEquals("未识别到二维码,请确认后扫描", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());

        pick(scan, qr("http://example.com/other"));
        assertEquals("券码格式不正确,请确认后扫描", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }

    /**
     * The step service posts notification 1000 after a reading arrives. Its content intent starts
     * nothing while an app screen is in the foreground. Once that screen is paused and stopped, it
     * starts MainActivity with FLAG_ACTIVITY_NEW_TASK.
     */
    @Test
    public void notificationTapBringsUpTheAppOnlyFromTheBackground() throws Exception {
        step(stepService(), 100);
        Notification notification = shadowOf((android.app.NotificationManager)
                app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1000);
        // This screen only stands for the app being visible; it is destroyed at the end so it does
        // not outlive the test.
        ActivityController<GameActivity> screen = Robolectric.buildActivity(GameActivity.class).setup();

        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());

        screen.pause().stop();
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent up = nextStarted();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        screen.destroy();
    }

    /**
     * Opening the steps screen binds one connection to the step service. Destroying the screen
     * moves that connection from the bound list to the unbound list.
     */
    @Test
    public void leavingTheStepsScreenReleasesTheStepService() {
        loginSeedMember();
        stepService();
        ActivityController<TravelActivity> travel = Robolectric.buildActivity(TravelActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf((Application) app()).getBoundServiceConnections().size());
        travel.pause().stop().destroy();
        assertEquals(0, shadowOf((Application) app()).getBoundServiceConnections().size());
        assertEquals(1, shadowOf((Application) app()).getUnboundServiceConnections().size());
    }

    // ---- helpers ----

    /** Creates the step service over a step-counter sensor and hands its binder to bindService. */
    private SensorManager stepService() {
        // stepService may be called more than once in a test, so the sensor and service are
        // registered only when no step-counter sensor exists yet. Repeated calls return the same
        // manager without building a second service.
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        if (sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) == null) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
            // The service is created directly and its onBind result is registered for this intent,
            // so a bindService call from the app receives that binder.
            TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
            Intent intent = new Intent(app(), TodayStepService.class);
            shadowOf((Application) app()).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(app(), TodayStepService.class), service.onBind(intent));
        }
        return sensors;
    }

    /** The step counter reports this many steps since boot. */
    private static void step(SensorManager sensors, int counter) {
        // Every listener on the manager receives the event. The single value is the raw cumulative
        // counter, and the timestamp is the current nanoTime.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER))
                .setValues(new float[]{counter}).setTimestamp(System.nanoTime()).build());
    }

    private static View todayCell(RecyclerView week) {
        // If getWeekDay is not one of WEEK's labels, indexOf gives -1 and getChildAt(-1) returns
        // null, which makes icon throw.
        return week.getChildAt(Arrays.asList(WEEK).indexOf(SPTimeUtil.getWeekDay()));
    }

    private static int icon(View cell) {
        // The icon is identified by the resource id its shadow drawable was created from, which is
        // how the gift and points mipmaps are told apart.
        return shadowOf(((ImageView) cell.findViewById(R.id.iv_status_icon)).getDrawable()).getCreatedFromResId();
    }

    /** Picks an image in the scanner's album: the system picker answers with a content Uri. */
    private static void pick(CodeScanActivity scan, byte[] png) {
        // The toast shadow is reset first, so a null toast after the pick means this pick produced
        // none.
        ShadowToast.reset();
        scan.findViewById(R.id.pic_tv).performClick();
        // The album click must have started a picker for a result with ACTION_PICK; that request
        // is answered below.
        Intent picker = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // A nanoTime suffix gives each pick its own Uri, so a stream registered for an earlier
        // pick is not read again.
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(app().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png));
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // Idling lets the screen finish handling the result before the caller checks toasts and
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] qr(String text) throws Exception {
        // The matrix is 240 by 240, matching the bitmap below. The hint sets UTF-8 as the
        // character set the text is encoded in.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                // Each set module becomes opaque black and each clear one opaque white, giving a
                // dark-on-light code image.
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        return png(bitmap);
    }

    private static byte[] blank() {
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // An all-white opaque image holds no code, which drives the no-code path.
        bitmap.eraseColor(0xffffffff);
        return png(bitmap);
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the exact pixels survive the round trip through bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The mark the scanner looks for in a code of the app's own format, as its source names it. */
    private static String appCodeMarker() throws Exception {
        // The path is relative and resolves against the working directory, which must be the
        // module root for the file to be found.
        String source = new String(Files.readAllBytes(Paths.get(
                "src/main/java/com/velnevik/stroetest/ui/CodeScanActivity.java")), StandardCharsets.UTF_8);
        // The regex captures the string literal in the first result.contains("...") call of the
        // scanner source. assertTrue fails the test when no such call is found.
        Matcher m = Pattern.compile("result\\.contains\\(\"([^\"]+)\"\\)").matcher(source);
        assertTrue(m.find());
        return m.group(1);
    }
}
