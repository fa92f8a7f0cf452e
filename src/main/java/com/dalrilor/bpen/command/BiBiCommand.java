/*
 * Static entry points that apps call to drive the pen. Scanning, connecting, disconnecting and
 * every pen command are sent as broadcast intents. Each pen command uses action ACTION_SEND_DATA
 * with a "data" byte array made of 0x00, a command byte and optional argument bytes. Connection
 * state is read from BluetoothLEService statics. checkFirmwareVersion turns that state into a JSON
 * request and reports the server reply through CheckVersionCallback.
 */
package com.dalrilor.bpen.command;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dalrilor.bpen.network.JsonResponseCallback;
import com.dalrilor.bpen.network.NetworkRequest;
import com.dalrilor.bpen.callback.CheckVersionCallback;
import com.dalrilor.bpen.common.BBBType;
import com.dalrilor.bpen.common.BlueNameChecker;
import com.dalrilor.bpen.common.CommonUtils;
import com.dalrilor.bpen.common.Constants;
import com.dalrilor.bpen.model.Biji;
import com.dalrilor.bpen.service.BluetoothLEService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * External interface collection
 * */
public class BiBiCommand {
    /**
     * Scan surrounding pen
     * */
    public static boolean startScanWithQueue(Context context) {
        // Returns false without broadcasting when Bluetooth is off. A true result only means the
        // scan request was broadcast, not that scanning began.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean isBluetoothOpen = mBluetoothAdapter.isEnabled();
        if (!isBluetoothOpen) {
            return false;
        }
        Intent intent = new Intent();
        // These action strings are the contract with whichever receiver does the work, so they
        // must match its filter exactly.
        intent.setAction("ACTION_SCAN");
        context.sendBroadcast(intent);
        return true;
    }

    /**
     * Stop scanning
     * */
    public static void stopscan(Context context){
        Intent intent = new Intent();
        intent.setAction("ACTION_STOP_SCAN");
        context.sendBroadcast(intent);
    }

    /**
     * connect pen
     * */
    public static void connect(Context context ,String deviceAddress){
        Intent intent = new Intent();
        intent.setAction("ACTION_CONNECT");
        // The target address travels in the "address" extra.
        intent.putExtra("address",deviceAddress);
        context.sendBroadcast(intent);
    }

    /**
     * disconnect pen
     * */
    public static void disconnect(Context context){
        Intent intent = new Intent();
        intent.setAction("ACTION_DISCONNECTED");
        context.sendBroadcast(intent);
    }
    /**
     * Check connection
     */
    public static boolean isConnect(Context context){
        List<BluetoothDevice> mLeDevices = new ArrayList<BluetoothDevice>();
        // Below API 18 the method returns false without checking anything.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                // Asks for devices in the connected state on the GATT_SERVER profile. A device
                // counts only if it has a name that passes the pen-name check, and the first match
                // returns true.
                List<BluetoothDevice> connectDevices = bluetoothManager.getDevicesMatchingConnectionStates(BluetoothProfile.GATT_SERVER, new int[]{BluetoothProfile.STATE_CONNECTED});
                if(connectDevices!=null){
                    for(int i=0;i<connectDevices.size();i++){
                        BluetoothDevice mDevice = connectDevices.get(i);
                        if (mDevice.getName() != null && BlueNameChecker.isPenName(mDevice.getName())  ) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }


    /**Set sleep time*/
    public static void setsleeptime(Context context,int n){
        // Sends command 0x15 (COMMAND_LESS_SLEEP_TIME, 21). The cast keeps only the low 8 bits of
        // n, so n = 300 sends 44.
        byte[] bytes = new byte[]{0x00,0x15, (byte) n};
        Intent intent = new Intent();
        intent.setAction("ACTION_SEND_DATA");
        intent.putExtra("data",bytes);
        context.sendBroadcast(intent);
    }

    public static void askPenToUpdateReminingDataBytes(Context context){
        // Command 0x16 equals COMMAND_LESS_Synchronization_complete_request (22) and has no
        // argument bytes.
        byte[] bytes = new byte[]{0x00,0x16};
        Intent intent = new Intent();
        intent.setAction("ACTION_SEND_DATA");
        intent.putExtra("data",bytes);
        context.sendBroadcast(intent);
    }

    public static void switchSynchronizationMode(Context context,int mode){
        // Command 0x0d equals COMMAND_LESS_SYNCHRONIZATION_STATUS (13). The mode is truncated to
        // one byte, like the sleep time.
        byte[] bytes = new byte[]{0x00,0x0d,(byte)mode};
        Intent intent = new Intent();
        intent.setAction("ACTION_SEND_DATA");
        intent.putExtra("data",bytes);
        context.sendBroadcast(intent);
    }

    /**
     * Make the pen flash.
     */
    public static void notifyFlashLight(Context context){
        // Command 0x10 equals COMMAND_LESS_HIGHLIGHT_PEN (16) and has no arguments.
        byte[] bytes = new byte[]{0x00,0x10};
        Intent intent = new Intent();
        intent.setAction("ACTION_SEND_DATA");
        intent.putExtra("data",bytes);
        context.sendBroadcast(intent);
    }

    /**
     * Set the pen's decode rate.
     */
    public static void setDecodeRate(Context context,int hz){
        // Command 0x19 equals COMMAND_LESS_PENCONTROL (25). The fixed 0x04 byte comes before the
        // rate, which is truncated to one byte.
        byte[] bytes = new byte[]{0x00,0x19,0x04,(byte) hz};
        Intent intent = new Intent();
        intent.setAction("ACTION_SEND_DATA");
        intent.putExtra("data",bytes);
        context.sendBroadcast(intent);
    }

    /**
     * Nofity pen to upgrades its firmware
     */
    public static void upgradePenFirmwareWithProgress(Context context){
        // Command 0x0f equals COMMAND_LESS_UPDATE_DEVICE (15). The frame carries no firmware data
        // itself.
        byte[] bytes = new byte[]{0x00,0x0f};
        Intent intent = new Intent();
        intent.setAction("ACTION_SEND_DATA");
        intent.putExtra("data",bytes);
        context.sendBroadcast(intent);
    }

    /**
     * Returns 0 when no pen is connected, 2 when the pen's name contains DFU_BLUE_NAME, and 1
     * otherwise. checkFirmwareVersion branches on exactly these three values.
     */
    public static int checkConnect(){
        BluetoothDevice device = getConnectedPen();
        if(device!=null){
            if(device.getName().contains(Constants.DFU_BLUE_NAME)){//DFU模式，返回状态2
                return 2;
            }else {
                return 1;
            }
        }else {
            return 0;
        }
    }
    /**
     * 返回已连接蓝牙笔
     */
    public static String getConnectedDevice() {
        return BluetoothLEService.getConnectedDevice();
    }

    /**
     * Returns the connected pen
     */
    public static BluetoothDevice getConnectedPen() {
        return BluetoothLEService.getConnectedPen();
    }

    /**
     * Unlike the rest of the class these are instance methods, so callers need a BiBiCommand
     * object. Width is element 0 and height is element 1 of the array that Biji.getPage returns.
     */
    public float getPageWidth(int id) {
        float[] matrix = Biji.getPage(id);
        return matrix[0];
    }

    public float getPageHeight(int id) {
        float[] matrix = Biji.getPage(id);
        return matrix[1];
    }
    /**
     * Query whether the firmware has any new version
     * */
    public static void checkFirmwareVersion(final CheckVersionCallback callback) {
        // Status 0 reports CHECKVERION_FAIL_DEVICENOTCONNECT and returns before any request is
        // built.
        int statu = BiBiCommand.checkConnect();
        // The character "1" is appended to the stored version, so a stored value x is sent as x1.
        String version = BluetoothLEService.firmwareVersion+"1";
        String macAddress = BluetoothLEService.macAddress;
        String penName = BluetoothLEService.penName;
        if(statu==0){
            callback.onError(BBBType.CHECKVERION_FAIL_DEVICENOTCONNECT,"没有连接设备");
            return;
        }else if (statu==1){//常规连接
            //Normal connection

        }else if (statu==2){//DFU连接

            // In DFU mode the stored address must have six colon-separated hex octets. The first
            // five octets are reused unchanged.
            String mac = BluetoothLEService.macAddress;
            String[] macs = mac.split(":");
            String mac1 = macs[0];
            String mac2 = macs[1];
            String mac3 = macs[2];
            String mac4 = macs[3];
            String mac5 = macs[4];
            byte[] bytes = CommonUtils.hexStringToBytes(mac.replaceAll(":",""));
            // The last octet is lowered by one and wraps within a byte, then padded to two digits.
            // For example, 10 becomes 0F and 00 becomes FF.
            String tempMac = Integer.toHexString((bytes[5]-1)&0xFF);
            tempMac = tempMac.length()==1?"0"+tempMac:tempMac;
            macAddress = mac1+":"+mac2+":"+mac3+":"+mac4+":"+mac5+":"+tempMac.toUpperCase();

        }

        // The request body has three fields: curFirmwareVersion, mac and penName.
        JsonObject json = new JsonObject();
        json.addProperty("curFirmwareVersion", version);
        json.addProperty("mac", macAddress);
        json.addProperty("penName", penName);

        try {
            NetworkRequest.request(json,
                    new JsonResponseCallback() {
                        @Override
                        public void onResponse(JsonObject data) {
                            String code = CommonUtils.jsonToString(data.get("code"));
                            // Only a code of "200" counts as success. The "response" field is
                            // itself a JSON string, which is parsed a second time to read
                            // newstFirmware and fileurl.
                            if (code.equals("200")){
                                String response = CommonUtils.jsonToString(data.get("response"));
                                JsonParser parser = new JsonParser();
                                JsonObject result = parser.parse(response).getAsJsonObject();
                                String newstFirmware = CommonUtils.jsonToString(result.get("newstFirmware"));
                                String fileurl = CommonUtils.jsonToString(result.get("fileurl"));
                                callback.callback(BBBType.CHECKVERION_SUCESS,newstFirmware,fileurl);
                            }else {
                                callback.onError(BBBType.CHECKVERION_FAIL,"数据异常");
                            }
                        }

                        @Override
                        public void onFailure(JsonObject jsonObject) {
                            // Transport failures and non-200 codes both report CHECKVERION_FAIL,
                            // each with its own message.
                            callback.onError(BBBType.CHECKVERION_FAIL,"网络异常");
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while sending are printed and reported to the callback as an
            // error.
            e.printStackTrace();
            callback.onError(BBBType.CHECKVERION_FAIL,"网络异常");
        }
    }



}
