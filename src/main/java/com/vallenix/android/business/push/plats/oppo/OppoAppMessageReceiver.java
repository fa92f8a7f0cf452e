/*
 * Subclasses the HeyTap push SDK's data-message callback service and hands each message unchanged
 * to the superclass handler.
 */
package com.vallenix.android.business.push.plats.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoAppMessageReceiver extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
    }
}
