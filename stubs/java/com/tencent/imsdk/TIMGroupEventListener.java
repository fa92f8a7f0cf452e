// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

/** Told of the group tips of the user's groups (members joining, quitting or removed, info changed). */
public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
