// Stand-in for the OPPO (HeyTap) push SDK's DataMessage: a pushed data message.
package com.heytap.msp.push.mode;

public class DataMessage {
}
