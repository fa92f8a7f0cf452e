/*
 * Carries share settings: an enable flag, a multi-part message and text.
 */
package unnamed;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public final class ShareParams {
    public boolean shareEnabled;
    public WeiboMultiMessage multiMessage;
    public String shareText;
}
