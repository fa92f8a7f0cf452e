/*
 * Runs BiBiCommand.checkFirmwareVersion against an HTTP server that each test starts on the
 * loopback interface; the server records the request body and replies with the test's answer.
 * connect puts a fake pen into BluetoothLEService's static fields. The callback fills result and
 * releases the latch, and each test waits on it before asserting. tearDown puts the static state
 * back for later tests.
 */
package com.dalrilor.bpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import com.dalrilor.bpen.callback.CheckVersionCallback;
import com.dalrilor.bpen.command.BiBiCommand;
import com.dalrilor.bpen.common.BBBType;
import com.dalrilor.bpen.network.NetworkRequest;
import com.dalrilor.bpen.service.BluetoothLEService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Asking the firmware service for a newer version: what is sent for a pen in DFU mode, how the
 * answer is read, and the failures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirmwareCheckTest {
    HttpServer server;
    String requestBody;
    String answer;
    /**
     * Index 0 holds the callback code and index 1 the version on success or the message on error.
     * Index 2 holds the download URL, which is set only on success.
     */
    String[] result = new String[3];
    /**
     * Counted down by both callback methods; a latch cannot be reset, so a second check in one
     * test needs a new one.
     */
    CountDownLatch done = new CountDownLatch(1);

    CheckVersionCallback callback = new CheckVersionCallback() {
        @Override
        public void callback(int code, String version, String downurl) {
            result[0] = String.valueOf(code);
            result[1] = version;
            result[2] = downurl;
            done.countDown();
        }

        @Override
        public void onError(int code, String message) {
            result[0] = String.valueOf(code);
            result[1] = message;
            done.countDown();
        }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the service URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/firmware", exchange -> {
            // The \A delimiter makes Scanner return the whole body as one token. answer must be
            // set before the check runs, since this handler reads it.
            requestBody = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        NetworkRequest.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/firmware";
        // straight to this service, not through the app's stand-in server that other tests point the proxy at
        NetworkRequest.client = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build();
    }

    @After
    public void tearDown() {
        // The static URL, client and pen outlive each test, so each is reset here.
        server.stop(0);
        BluetoothLEService.connectedPen = null;
        NetworkRequest.url = null;
        NetworkRequest.client = new OkHttpClient();
    }

    void connect(String address, String name) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        BluetoothLEService.connectedPen = device;
        BluetoothLEService.macAddress = address;
        BluetoothLEService.penName = name;
        // The stored version ends in a dot; the DFU test expects it sent as 2.1.1.
        BluetoothLEService.firmwareVersion = "2.1.";
    }

    @Test
    public void penInDfuModeAsksWithTheAddressBeforeItsOwn() throws Exception {
        connect("AA:BB:CC:DD:EE:10", "B2DFU");
        // The answer's response field is itself a JSON string, so its inner quotes are escaped
        // twice.
        answer = "{\"code\":\"200\",\"response\":\"{\\\"newstFirmware\\\":\\\"2.2\\\",\\\"fileurl\\\":\\\"http://x/fw.zip\\\"}\"}";
        BiBiCommand.checkFirmwareVersion(callback);
        assertTrue(done.await(5, TimeUnit.SECONDS));

        JsonObject sent = JsonParser.parseString(requestBody).getAsJsonObject();
        // A pen named B2DFU is asked for with the address one below its own: ...EE:10 is sent as
        // ...EE:0F.
        assertEquals("AA:BB:CC:DD:EE:0F", sent.get("mac").getAsString());
        assertEquals("2.1.1", sent.get("curFirmwareVersion").getAsString());
        assertEquals(String.valueOf(BBBType.CHECKVERION_SUCESS), result[0]);
        assertEquals("2.2", result[1]);
        assertEquals("http://x/fw.zip", result[2]);
    }

    @Test
    public void otherCodesAndNoPenAreErrors() throws Exception {
        connect("AA:BB:CC:DD:EE:10", "B2-0001");
        answer = "{\"code\":\"500\"}";
        BiBiCommand.checkFirmwareVersion(callback);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // A pen whose name is not B2DFU is sent with its own address; a code other than 200 comes
        // back through onError with the expected message.
        assertEquals("AA:BB:CC:DD:EE:10", JsonParser.parseString(requestBody).getAsJsonObject().get("mac").getAsString());
        assertEquals("数据异常", result[1]);

        BluetoothLEService.connectedPen = null;
        done = new CountDownLatch(1);
        // With no pen, the error is asserted without waiting on the latch, so it must arrive
        // before checkFirmwareVersion returns.
        BiBiCommand.checkFirmwareVersion(callback);
        assertEquals(String.valueOf(BBBType.CHECKVERION_FAIL_DEVICENOTCONNECT), result[0]);
        assertEquals("没有连接设备", result[1]);
    }

    @Test
    public void aRequestThatCannotBeSentIsAnError() throws Exception {
        connect("AA:BB:CC:DD:EE:10", "B2-0001");
        // No firmware service address is set, so the request fails before it is sent.
        NetworkRequest.url = null;
        BiBiCommand.checkFirmwareVersion(callback);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(String.valueOf(BBBType.CHECKVERION_FAIL), result[0]);
        assertEquals("网络异常", result[1]);
    }
}
