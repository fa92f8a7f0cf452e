/*
 * Watches a block editor for a typed @ or #, opens a user or topic picker, and inserts the picked
 * result into the rich text engine as an element. The constructor hooks the text watcher and a
 * delete listener. Picker results must be forwarded to onActivityResult, which matches them by
 * request codes 3001 and 3003. selectedTopicIds gains an id when a topic is picked, loses it when
 * its element is deleted, and is passed to the topic picker.
 */
package unnamed;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.moment.topic.Topic;

import java.util.ArrayList;
import java.util.List;

/**
 * 提及用户 和 话题
 */
public class TopicMentionHelper {
    public FbActivity activity;
    public BlockEditText editText;
    public RichText engine;
    /**
     * Topic ids without duplicates; its size caps topics at three in onActivityResult.
     */
    public List<Integer> selectedTopicIds = new ArrayList<>();
    public TopicMentionHelper(FbActivity activity, BlockEditText editText, RichText engine) {
        this.activity = activity;
        this.editText = editText;
        this.engine = engine;
        editText.addTextChangedListener(textWatcher);
        editText.setOnTextDeleteListener(span -> {
            if (span instanceof TopicElement) {
                TopicElement topicElement = (TopicElement) span;
                // Boxing to Integer makes remove take the remove(Object) overload, so the matching
                // id is dropped rather than treating the value as a list index.
                Integer id = (int) (topicElement.getContent().getTopicId());
                selectedTopicIds.remove(id);
            }
        });
    }

    public List<Integer> getSelectedTopicIds() {
        return selectedTopicIds;
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only pure insertions are checked, and the inserted text must be exactly one trigger
            // character, so pasting "@abc" opens nothing.
            if (before == 0) {
                CharSequence insertStr = s.subSequence(start, count + start);
                if (TextUtils.equals(insertStr, "@")) {
                    //插入@时自动生成提及用户控件
                    openAtPicker(true);
                } else if (isTopicTrigger(s, insertStr, start)) {
                    //插入#时自动生成话题用户控件
                    openTopicPicker(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        // Accepts an ASCII or full-width hash only when it is the first of its kind in the whole
        // text, because indexOf returns the earliest position. For "a#b" with a second # typed at
        // index 3, indexOf('#') is 1, so no picker opens.
        public final boolean isTopicTrigger(CharSequence s, CharSequence insertStr, int start) {
            //过滤 #,这里还过滤了另一种全角#
            if (TextUtils.equals(insertStr, "#") ||
                    TextUtils.equals(insertStr, "＃")) {
                String realStr = s.toString();
                int singleTagIndex = realStr.indexOf("＃");
                if (singleTagIndex >= 0 && singleTagIndex == start) {
                    return true;
                }
                int doubleTagIndex = realStr.indexOf('#');
                if (doubleTagIndex >= 0 && doubleTagIndex == start) {
                    return true;
                }
            }
            return false;
        }
    };

    public void insertTopic(Topic topic, boolean fromAtChar) {
        PostContentFrag frag = new PostContentFrag();
        String topicDisplay = String.valueOf(TopicTextUtils.formatTopic(topic.getName(), null));
        frag.setType(3);
        frag.setDisplay(topicDisplay);
        frag.setTopicId(topic.getId());

        TopicElement te = new TopicElement(frag);
        // When a typed trigger character opened the picker, the insert starts one position earlier
        // and replaces that character. Example: the cursor at 6 after typing # gives insertPos 5
        // and a replaced length of 1.
        int insertPos = editText.getSelectionStart() - (fromAtChar ? 1 : 0);
        engine.insertElement(insertPos, fromAtChar ? 1 : 0, te);
        editText.setEngine(engine);
        // 光标移到插入标签后面
        int selectPos = insertPos + topicDisplay.length();
        // Clamped so setSelection never gets a position past the end of the text.
        editText.setSelection(Math.min(selectPos, editText.length()));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3001) {
            //提及用户回调
            if (data == null) {
                return;
            }
            UserInfo selectedUser = (UserInfo) data.getSerializableExtra(
                    UserInfo.class.getName());
            boolean fromAtChar = data.getBooleanExtra("from_at_char", false);
            // A user without a display name or with a non-positive id is dropped and the text is
            // left unchanged.
            if (selectedUser == null
                    || StringUtils2.isEmpty(selectedUser.getDisplayName())
                    || selectedUser.getUserId() <= 0) {
                return;
            }
            PostContentFrag frag = new PostContentFrag();
            String sb = "@" + selectedUser.getDisplayName();
            frag.setType(4);
            frag.setDisplay(sb);
            frag.setUserId(selectedUser.getUserId());
            UserElement ue = new UserElement(frag);
            int insertPos = editText.getSelectionStart() - (fromAtChar ? 1 : 0);
            engine.insertElement(insertPos, fromAtChar ? 1 : 0, ue);
            // A plain space follows the mention, and selectPos adds 1 for it, so "@Ann" inserted
            // at 0 puts the cursor at 5.
            ConstantText ct = new ConstantText(" ");
            engine.insertElement(insertPos + sb.length(), 0, ct);
            editText.setEngine(engine);
            // 光标移到插入标签后面
            int selectPos = insertPos + sb.length() + 1;
            editText.setSelection(Math.min(selectPos, editText.length()));
        } else if (requestCode == 3003) {
            //话题选择回调
            if (data != null) {
                //限制话题个数
                if (selectedTopicIds.size() >= 3) {
                    ToastUtils.showShort(R.string.moment_most_topic_tip);
                    return;
                }
                boolean fromAtChar = data.getBooleanExtra("from_at_char", false);
                Topic selectedTopic = (Topic) data.getSerializableExtra(Topic.class.getName());
                insertTopic(selectedTopic, fromAtChar);
                // Picking a tracked topic again inserts another element but keeps a single id in
                // the list.
                if(!selectedTopicIds.contains(selectedTopic.getId())){
                    selectedTopicIds.add(selectedTopic.getId());
                }
            }
        }
    }



    /**
     * Hides the keyboard and routes to the user picker with request code 3001, the code
     * onActivityResult handles for mentions.
     */
    public void openAtPicker(boolean fromAtChar) {
        KeyboardUtils.hideSoftInput(activity);
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath("/moment/at/user");
        builder.putExtra("fromAtChar", fromAtChar);
        builder.setRequestCode(3001);
        RouteRequest request = builder.build();
        Router.getInstance().route(activity, request);
        ClickLogger.log(30030017L);
    }

    public void openTopicPicker(boolean fromAtChar) {
        KeyboardUtils.hideSoftInput(activity);
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath("/moment/topic/select");
        builder.putExtra("fromAtChar", fromAtChar);
        // The current ids go to the topic picker with request code 3003.
        builder.putExtra("selectedIds", selectedTopicIds);
        builder.setRequestCode(3003);
        RouteRequest request = builder.build();
        Router.getInstance().route(activity, request);
        ClickLogger.log(30030018L);
    }
}
