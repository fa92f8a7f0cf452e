package com.vallenix.android.smartpen;

import static com.dalrilor.bpen.PenLinkTest.coord;
import static com.dalrilor.bpen.PenLinkTest.packet;
import static com.dalrilor.bpen.PenLinkTest.record;
import static com.vallenix.android.souti.AppLauncher.await;
import static com.vallenix.android.souti.AppLauncher.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.parser.PointParser;
import com.dalrilor.bpen.service.BluetoothLEService;
import com.google.gson.JsonObject;
import com.vallenix.android.business.question.data.answer.SmartpenAnswer;
import com.vallenix.android.question.TextMarkTest;
import com.vallenix.android.question.common.fragment.BaseInputFragment;
import com.vallenix.android.smartpen.page.PagePickActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import stubs.server.StandInServer;
import unnamed.DismissibleDialog;
import unnamed.PenConnectionManager;
import unnamed.PenManager;
import unnamed.PenPointSyncManager;
import unnamed.PenStore;
import unnamed.PointSyncStore;

/**
 * What the pen writes reaches the answer: the pen's points are kept and uploaded, the page pick
 * (/smartpen/page/pick) shows the answer card's written pages drawn with their strokes, and the
 * page picked becomes the smart pen answer of the shenlun question: its image goes up with it and
 * shows in the question's answer box.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PenAnswerTest {
    static final String PEN = "AA:BB:CC:DD:EE:41";

    @Before
    public void setUp() {
        StandInServer.start(); // the JVM's proxy (image loads, the pen's calls) points at this sandbox's server
        PenManager.instance = null;
        PenStore.instance = null;
        PenConnectionManager.instance = null;
        PenPointSyncManager.instance = null;
        PointSyncStore.Db.instance = null;
        PointParser.pageHigh = 0;
        PointParser.pageId = 0;
        PointParser.paperType = 0;
    }

    @After
    public void tearDown() {
        StandInServer.instance.reports.answers.remove(3303L);
    }

    /** Pairs the pen as a user does: 蓝牙查找 finds it nearby, and it connects. */
    static BluetoothGatt pair(Activity home) throws Exception {
        Activity pair = AppLauncher.open(home, "/smartpen/pair");
        // 蓝牙查找: the words sit on the button, which takes the tap
        pair.findViewById(R.id.pair_search).performClick();
        AppLauncher.idle(300);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice pen = adapter.getRemoteDevice(PEN);
        shadowOf(pen).setName("B2-0041");
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(pen, -50, new byte[0]);
        }
        await(() -> !shadowOf(pen).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(pen).getBluetoothGatts().get(0);
        BluetoothGattService nus = new BluetoothGattService(BluetoothLEService.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        nus.addCharacteristic(new BluetoothGattCharacteristic(BluetoothLEService.RX_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        nus.addCharacteristic(new BluetoothGattCharacteristic(BluetoothLEService.TX_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        shadowOf(gatt).addDiscoverableService(nus);
        shadowOf(gatt).notifyConnection(PEN);
        shadowOf(gatt).getGattCallback().onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
        await(pair::isFinishing);
        return gatt;
    }

    /** The pen writes on a page: its page record, then the strokes' points, as the pen sends them. */
    static void write(BluetoothGatt gatt, int paperType, long pageId, byte[]... points) {
        BluetoothGattCharacteristic tx = gatt.getService(BluetoothLEService.SERVICE_UUID)
                .getCharacteristic(BluetoothLEService.TX_UUID);
        byte[][] records = new byte[points.length + 1][];
        records[0] = record(false, paperType, pageId);
        System.arraycopy(points, 0, records, 1, points.length);
        tx.setValue(packet(records));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, tx);
    }

    /** A point at x, y millimetres from the page's top left. */
    static byte[] at(boolean start, boolean last, float x, float y) {
        return coord(start, last, 80, Math.round(x / Constants.DOT_SPACE), Math.round(y / Constants.DOT_SPACE));
    }

    @Test
    public void strokesOnTheAnswerCardArePickedAsTheAnswer() throws Exception {
        Activity home = AppLauncher.start();
        BluetoothGatt gatt = pair(home);

        Activity page = AppLauncher.open(home, "/shenlun/exercise/3303");
        await(() -> page.findViewById(R.id.smartpen_state) != null && page.findViewById(R.id.smartpen_state).isShown());
        page.findViewById(R.id.smartpen_state).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof BaseInputFragment.SmartpenTipDialog);
        ((BaseInputFragment.SmartpenTipDialog) ShadowDialog.getLatestDialog()).binding.confirm.performClick();
        Activity pick = AppLauncher.next();
        assertTrue(String.valueOf(pick), pick instanceof PagePickActivity);
        await(() -> visibleTexts(pick).contains("还没有智能笔写过的页面，用笔在答题卡上书写后会显示在这里"));

        // A slip: a line in the notebook (A5, its page 83005) is no answer card page, and 确定
        // with no page picked says so and stays.
        write(gatt, 2, 83005, at(true, false, 20, 20), at(false, false, 40, 20), at(false, true, 60, 20));
        AppLauncher.click(pick, "确定");
        assertEquals("请先选择写过的页面", AppLauncher.toastText());
        assertFalse(pick.isFinishing());

        // 十 on the answer card's second page (A4, page 81001): a stroke across, then one down.
        write(gatt, 0, 81001, at(true, false, 60, 100), at(false, false, 90, 100), at(false, false, 120, 100),
                at(false, true, 150, 100));
        write(gatt, 0, 81001, at(true, false, 105, 60), at(false, false, 105, 90), at(false, false, 105, 120),
                at(false, true, 105, 140));
        await(() -> visibleTexts(pick).contains("申论答题卡 第2页"));
        assertFalse(visibleTexts(pick).stream().anyMatch(t -> t.startsWith("笔记本")));
        // the tap on the page's row picks it
        AppLauncher.views(pick.getWindow().getDecorView()).stream()
                .filter(v -> v instanceof TextView && "申论答题卡 第2页".contentEquals(((TextView) v).getText()))
                .map(v -> (View) v.getParent()).findFirst().get().performClick();
        AppLauncher.idle(300);
        assertTrue(visibleTexts(pick).contains("申论答题卡 第2页 · 已选"));
        AppLauncher.click(pick, "确定");
        assertTrue(pick.isFinishing());

        shadowOf(page).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        await(() -> ShadowDialog.getLatestDialog() instanceof DismissibleDialog && ShadowDialog.getLatestDialog().isShowing());
        // The answer image is the page with the strokes: ink where they cross (105, 100 mm), paper
        // away from them.
        Bitmap image = ((DismissibleDialog) ShadowDialog.getLatestDialog()).answer.bitmap;
        assertEquals(1080, image.getWidth());
        float scale = 1080 / 210f;
        assertNotEquals(0xFFFFFFFF, image.getPixel(Math.round(105 * scale), Math.round(100 * scale)));
        assertEquals(0xFFFFFFFF, image.getPixel(Math.round(30 * scale), Math.round(200 * scale)));

        AppLauncher.clickInDialog("提交");
        // The answer sent for the question is the pen's: the answer card's second page.
        Map<Long, Map<Long, JsonObject>> kept = StandInServer.instance.reports.answers;
        await(() -> kept.containsKey(3303L) && kept.get(3303L).toString().contains("answerQuestionPageList"));
        JsonObject pageInfo = kept.get(3303L).get(2001L).getAsJsonObject("answer")
                .getAsJsonArray("answerQuestionPageList").get(0).getAsJsonObject();
        assertEquals(7001, pageInfo.get("bookId").getAsLong());
        assertEquals(1, pageInfo.get("pageNum").getAsInt());
        // The page's image went up with it, and the answer box under the question shows it.
        String downUrl = kept.get(3303L).get(2001L).getAsJsonObject("answer").get("downUrl").getAsString();
        assertTrue(downUrl, downUrl.startsWith("http://images.example/answer/"));
        await(() -> AppLauncher.views(page.findViewById(R.id.questions)).stream().anyMatch(v -> v instanceof ImageView
                && v.isShown() && ((ImageView) v).getDrawable() instanceof BitmapDrawable
                && inked(((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap(), 105 * scale / image.getWidth(),
                100 * scale / image.getHeight())));
    }

    @Test
    public void anAnswerImageThatItsPlaceRefusesIsNotHandedIn() throws Exception {
        // the place given is one that the image server answers with 404
        StandInServer.instance.addRoute("GET", "*/android/*/users/uploadData", "question-subjective-upload-refused.json", 200);
        try {
            TextMarkTest.Host page = Robolectric.buildActivity(TextMarkTest.Host.class,
                    new Intent().putExtra("tiCourse", "shenlun")).setup().get();
            SmartpenAnswer answer = new SmartpenAnswer();
            answer.bitmap = Bitmap.createBitmap(210, 297, Bitmap.Config.ARGB_8888);
            List<SmartpenAnswer> handedIn = new ArrayList<>();
            DismissibleDialog dialog = new DismissibleDialog(page, page.getDialogManager(), 3303, 2001, answer, a -> {
                handedIn.add(a);
                return Observable.just(true);
            });
            dialog.show();
            assertTrue(AppLauncher.clickInDialog("提交"));
            // the image has gone to its place and been refused, and the progress has gone
            await(() -> StandInServer.instance.getRequests().stream().anyMatch(r -> r.startsWith("PUT images.example/refused/answer/"))
                    && page.getDialogManager().progressDialog == null);
            assertTrue("nothing is handed in", handedIn.isEmpty());
            assertNull(answer.imageUrl);
            assertTrue(dialog.isShowing());
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }

    /** Whether a picture is inked about the point at these fractions of its width and height. */
    static boolean inked(Bitmap bitmap, float x, float y) {
        int cx = Math.round(x * bitmap.getWidth()), cy = Math.round(y * bitmap.getHeight());
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                if (Color.red(bitmap.getPixel(cx + i, cy + j)) < 160) {
                    return true;
                }
            }
        }
        return false;
    }
}
