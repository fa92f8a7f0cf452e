package com.vallenix.android.moment.user.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What a block of another user covers: hiding their posts (content), stopping their likes,
 * comments, @ and messages (interaction), and stopping them following (follow).
 */
public class BlockType extends BaseData {
    public boolean blockContent;
    public boolean blockInteraction;
    public boolean blockFollow;
}
