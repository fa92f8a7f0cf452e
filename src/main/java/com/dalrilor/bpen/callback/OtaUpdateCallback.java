/*
 * Listener for firmware updates: download success, progress and errors, then per-device DFU events
 * keyed by address, covering connecting, process start, transfer progress with speed and part
 * counts, validation, disconnection and completion.
 */
package com.dalrilor.bpen.callback;

public interface OtaUpdateCallback {
   void downloadSucesscallback();
   void downloadProgresscallback(int downProgress);
   void onError(int code, String message);

   void onDownloadErrorCallback(int code, String message);

   void onDeviceConnecting(String deviceAddress);

    void onDeviceConnected(String deviceAddress);

    void onDfuProcessStarting(String deviceAddress);

    void onDfuProcessStarted(String deviceAddress);

    void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal);

    void onFirmwareValidating(String deviceAddress);

    void onDeviceDisconnecting(String deviceAddress);

    void onDeviceDisconnected(String deviceAddress);

    void onDfuCompleted(String deviceAddress);

}
