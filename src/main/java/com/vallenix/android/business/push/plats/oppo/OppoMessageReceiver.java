/*
 * Subclasses the HeyTap SDK's compatible data-message callback service and forwards each message
 * to the superclass, swapping the incoming context for its application context.
 */
package com.vallenix.android.business.push.plats.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class OppoMessageReceiver extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context.getApplicationContext(), message);
    }
}
