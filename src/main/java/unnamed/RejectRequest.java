package unnamed;

import com.vallenix.android.common.data.BaseData;

/**
 * The body of a question's reject request: the answerer's own words on why (may be empty).
 */
public class RejectRequest extends BaseData {
    public String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
