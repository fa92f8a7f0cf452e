/*
 * A chat input bar that switches between text entry, hold-to-talk voice, an emoticon grid and a
 * grid of extra actions, and locks itself while the user is muted. Button clicks, edit-box focus
 * and setInputMode all go through switchMode. switchMode first hides whatever the current
 * inputMode shows and then shows the panel for the new one, so inputMode must always match what is
 * on screen. Recording, sending and media picking are handed to the ChatView given through
 * setChatView, while mention, phone and prompt-tag events go to the InputDelegate. A text watcher
 * keeps the send button in step with the edit box and turns a typed '@' into a mention request.
 * When the text holds CalledMemberSpan spans, it also turns deleting the space after a mention
 * into removal of the whole mention.
 */
package com.vallenix.android.im.chat.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.im.group.notice.ModifyNoticeActivity;
import com.vallenix.android.im.timchat.model.Prompt;
import com.vallenix.android.im.timchat.ui.span.CalledMemberSpan;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CountDownHelper;
import unnamed.ChatView;
import unnamed.DensityUtils;
import unnamed.GridSpacingDecoration;
import unnamed.ListUtils;
import unnamed.MoreItemsAdapter;
import unnamed.MorePanelAdapter;
import com.vallenix.android.im.R;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.TimeUtils;
import unnamed.ToastUtils;

public class InputView extends RelativeLayout implements TextWatcher, View.OnClickListener {
    /**
     * VIDEO and NONE have no case in switchMode or hideCurrentPanel, so switching to them only
     * hides the previous panel.
     */
    public enum InputMode {
        TEXT, VOICE, EMOTICON, MORE, VIDEO, NONE
    }

    /**
     * These fields are filled by InputView_ViewBinding when the constructor calls
     * ButterKnife.bind, and they are nulled again by its unbind.
     */
    @BindView
    ImageView btnVoice;
    @BindView
    ImageView btnKeyboard;
    @BindView
    FrameLayout editPanel;
    @BindView
    EditText editText;
    @BindView
    TextView shutUpLabelView;
    @BindView
    TextView voicePanel;
    @BindView
    ImageView btnEmoticon;
    @BindView
    ImageView btnMore;
    @BindView
    TextView btnSend;
    @BindView
    RecyclerView morePanel;
    @BindView
    ScrollView emoticonPanel;
    @BindView
    LinearLayout emoticonContainer;
    @BindView
    LinearLayout promptPanel;
    @BindView
    TextView promptTitleView;
    @BindView
    LinearLayout promptTagsContainer;

    /**
     * Starts at NONE, so the first switchMode call always acts and hides nothing, because
     * hideCurrentPanel has no NONE case.
     */
    private InputMode inputMode = InputMode.NONE;

    /**
     * Set by loadEmoticons, so the grid is built once, on the first entry to EMOTICON, and reused
     * afterwards.
     */
    private boolean emoticonsLoaded;
    private boolean hasText;
    /**
     * voicePressed picks the voice panel's label and background; touchStartY holds the y of the
     * previous touch event, not the first press, because every ACTION_MOVE overwrites it.
     */
    private boolean voicePressed;
    private float touchStartY;
    /**
     * The same request code is used for the camera, audio and storage permission requests.
     */
    private final int permissionRequestCode = 100;
    /**
     * Only one countdown runs at a time: starting a new one, unmuting, locking with a negative
     * value and detaching all cancel the current one.
     */
    private CountDownHelper muteCountDown;

    /**
     * Read by openNoticeEditor; groupName may also be filled from the user's own profile in
     * onNoticeClick.
     */
    private String groupId;
    private String groupName;

    private MorePanelAdapter morePanelAdapter;

    /**
     * Must be set before voice, image, photo or file actions run, because those paths call it
     * without a null check; onClick and onTextChanged do check it.
     */
    private ChatView chatView;
    private InputDelegate delegate;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate with a non-null root attaches the layout to this view and returns this, so bind
        // resolves the fields against the InputView itself.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.im_input_view, this));
        init();
    }

    private void init() {
        btnVoice.setOnClickListener(this);
        btnKeyboard.setOnClickListener(this);
        btnEmoticon.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        btnSend.setOnClickListener(this);

        voicePanel.setOnTouchListener(this::onVoiceTouch);
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this::onEditFocusChanged);

        // Counts any text already in the box, so the send and more buttons start in the right
        // state.
        hasText = editText.getText().length() != 0;
        updateSendButton();

        setupMorePanel();
    }

    /**
     * Handles the hold-to-talk gesture; returning true for every action keeps the later MOVE and
     * UP events of the same gesture coming here.
     */
    private boolean onVoiceTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                chatView.startRecording();
                voicePressed = true;
                updateVoicePanel();
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Sliding up cancels the recording
                if (event.getY() - touchStartY < 0
                        && (Math.abs(event.getY()) > 100 || Math.abs(event.getY() - touchStartY) > 10)) {
                    voicePressed = false;
                    chatView.cancelRecording();
                }
                touchStartY = event.getY();
                break;
            // 手指离开屏幕
            case MotionEvent.ACTION_UP:
                // Also runs after a cancel, and always resets the label and background to the idle
                // state.
                chatView.stopRecording();
                voicePressed = false;
                updateVoicePanel();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * switchMode sets inputMode to TEXT before calling requestFocus, so the focus callback this
     * triggers finds the mode unchanged and returns at once.
     */
    private void onEditFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            switchMode(InputMode.TEXT);
        }
    }

    /**
     * Set just before the mention rebuild, so the beforeTextChanged call fired by that setText
     * skips this logic; that skipped call then clears the flag again.
     */
    private boolean ignoreTextChange;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only pure deletions (after == 0) in text that holds CalledMemberSpan spans go on; each
        // early return here also resets the flag.
        if (CollectionUtils.isEmpty(getText().getSpans(0, getText().length(), CalledMemberSpan.class))
                || ignoreTextChange || after > 0) {
            ignoreTextChange = false;
            return;
        }

        // Requires the character just before the cursor to be a space, with the cursor past index
        // 1.
        if (editText.getSelectionStart() - 1 <= 0 || s.charAt(editText.getSelectionStart() - 1) != ' ') {
            return;
        }

        // Deleting the space after an @mention removes the whole mention
        CharSequence subText = null;
        // Scans back from the cursor to the nearest '@'; for example, "hi @Ann " with the cursor
        // at 8 finds '@' at index 3.
        int m = editText.getSelectionStart() - 1;
        for (; m >= 0; m--) {
            if (s.charAt(m) != '@') {
                continue;
            }
            subText = s.subSequence(m, editText.getSelectionStart());
            break;
        }
        if (subText == null) {
            m = 0;
        }

        // Rebuilds the text without the stretch from '@' to the cursor and puts the cursor where
        // '@' was; the example becomes "hi " with the cursor at 3.
        if (subText != null) {
            ignoreTextChange = true;
            CharSequence before = s.subSequence(0, m);
            CharSequence after1 = s.subSequence(editText.getSelectionStart(), s.length());
            editText.setText(before);
            editText.append(after1);
            setCursor(m);
        } else {
            ignoreTextChange = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text shows the send button, and empty text shows the more button instead.
        hasText = s != null && s.length() > 0;
        updateSendButton();

        if (chatView != null && hasText) {
            chatView.onTyping();
        }

        // Fires only when one character was inserted and the character before the cursor is '@';
        // inserting several characters at once does not trigger it.
        if (count == 1
                && editText.getSelectionStart() - 1 >= 0
                && getText().toString().substring(
                editText.getSelectionStart() - 1, editText.getSelectionStart())
                .equals("@")) {
            if (delegate != null) delegate.onMentionRequested();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Voice mode needs RECORD_AUDIO; when it is missing, the request is sent and the mode
        // stays unchanged until the user taps again.
        if (id == R.id.voice) {
            Activity activity = (Activity) getContext();
            if (activity == null) {
                return;
            }
            if (checkRecordPermission(activity)) {
                switchMode(InputMode.VOICE);
            }
            return;
        }
        if (id == R.id.keyboard) {
            switchMode(InputMode.TEXT);
            return;
        }
        if (id == R.id.emoticon) {
            // The emoticon and more buttons toggle: a second tap goes back to text mode and the
            // keyboard.
            switchMode(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON);
            return;
        }
        if (id == R.id.more) {
            switchMode(inputMode == InputMode.MORE ? InputMode.TEXT : InputMode.MORE);
            return;
        }
        if (id == R.id.send) {
            if (chatView != null) {
                chatView.sendText();
            }
            return;
        }
    }

    private void updateVoicePanel() {
        if (voicePressed) {
            voicePanel.setText(getResources().getString(R.string.chat_release_send));
            voicePanel.setBackgroundResource(R.drawable.im_input_voice_bg_pressed);
        } else {
            voicePanel.setText(getResources().getString(R.string.chat_press_talk));
            voicePanel.setBackgroundResource(R.drawable.im_input_voice_bg_normal);
        }
    }

    /**
     * Send and more share one slot, and only one of them is visible at a time.
     */
    private void updateSendButton() {
        if (hasText) {
            btnMore.setVisibility(GONE);
            btnSend.setVisibility(VISIBLE);
        } else {
            btnMore.setVisibility(VISIBLE);
            btnSend.setVisibility(GONE);
        }
    }

    /**
     * Builds 3 rows of 7 cells from the assets emoticon/0.png to emoticon/20.png; the cell index
     * is i*7+j, so row 2, column 3 is 17.
     */
    private void loadEmoticons() {
        for (int i = 0; i < 3; i++) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ToastUtils.dpToPx(66)));
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setBackgroundColor(getResources().getColor(R.color.white_default));

            for (int j = 0; j < 7; j++) {
                try {
                    AssetManager am = getContext().getAssets();
                    int emoticonIndex = i * 7 + j;
                    InputStream inputStream = am.open(String.format("emoticon/%d.png", emoticonIndex));

                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    Matrix m = new Matrix();
                    int swidth = bitmap.getWidth();
                    int sheight = bitmap.getHeight();

                    // Each image is enlarged by 1.3, so a 40x40 px asset becomes 52x52.
                    float scale = 1.3f;
                    m.postScale(scale, scale);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, swidth, sheight, m, true);

                    ImageView imageView = new ImageView(getContext());
                    imageView.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                    imageView.setLayoutParams(layoutParams);
                    layout.addView(imageView);

                    Bitmap finalBitmap = bitmap;
                    // finalBitmap gives the lambda an effectively final reference to the scaled
                    // bitmap.
                    imageView.setOnClickListener(v -> onEmoticonClick(emoticonIndex, finalBitmap, v));

                    inputStream.close();
                } catch (IOException ignored) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(
                            ToastUtils.dpToPx(40),
                            ToastUtils.dpToPx(40), 1.0f));
                    layout.addView(imageView);
                }
            }

            emoticonContainer.addView(layout);
        }

        emoticonsLoaded = true;
    }

    /**
     * Appends the index as text, such as "17", covered by one ImageSpan; the box shows the picture
     * while the underlying string stays the number. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at
     * either edge outside the image.
     */
    private void onEmoticonClick(int emoticonIndex, Bitmap finalBitmap, View v) {
        String text = String.valueOf(emoticonIndex);

        SpannableString spannableString = new SpannableString(String.valueOf(emoticonIndex));
        ImageSpan span = new ImageSpan(getContext(), finalBitmap, ImageSpan.ALIGN_BOTTOM);
        spannableString.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        editText.append(spannableString);
    }

    public void setGroupInfo(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    private void openNoticeEditor(Activity activity) {
        // Both the id and the name are needed; otherwise an error toast is shown and no editor
        // opens.
        if (StringUtils.isEmpty(groupId) || StringUtils.isEmpty(groupName)) {
            ToastUtils.toast(getContext(), getContext().getString(R.string.illegal_operation));
            return;
        }
        ModifyNoticeActivity.startWithGroup(activity, null, groupId, groupName, false);
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setCursor(int position) {
        editText.setSelection(position);
    }

    public int getCursor() {
        return editText.getSelectionStart();
    }

    private void setupMorePanel() {
        morePanelAdapter = new MorePanelAdapter();
        // A four-column grid; its items arrive later through setMoreItems.
        morePanel.setLayoutManager(new GridLayoutManager(getContext(), 4));
        morePanel.addItemDecoration(new GridSpacingDecoration(4, DensityUtils.dpToPx(35.0f), DensityUtils.dpToPx(20.0f)));
        morePanel.setAdapter(morePanelAdapter);
    }

    /**
     * Image and photo always come first, then the enabled extras in the order file, phrase, phone,
     * notice. Each call replaces the whole list, and the activity captured here is the one used
     * when an item is tapped.
     */
    public void setMoreItems(boolean file, boolean phrase, boolean phone, boolean notice) {
        Activity activity = (Activity) getContext();

        List<MoreItemsAdapter.Item> items = new ArrayList<>();

        items.add(new MoreItemsAdapter.Item(getContext().getString(R.string.chat_image),
                R.drawable.im_input_image,
                () -> pickImage(activity)));
        items.add(new MoreItemsAdapter.Item(getContext().getString(R.string.chat_photo),
                R.drawable.im_input_capture,
                () -> takePhoto(activity)));
        if (file) {
            items.add(new MoreItemsAdapter.Item(getContext().getString(R.string.chat_file),
                    R.drawable.im_input_file,
                    this::pickFile));
        }
        if (phrase) {
            items.add(new MoreItemsAdapter.Item(getContext().getString(R.string.chat_phrase),
                    R.drawable.im_input_phrase,
                    this::openPhraseList));
        }
        if (phone) {
            items.add(new MoreItemsAdapter.Item(getContext().getString(R.string.chat_phone),
                    R.drawable.im_input_phone,
                    this::requestPhone));
        }
        if (notice) {
            items.add(new MoreItemsAdapter.Item(getContext().getString(R.string.group_notice),
                    R.drawable.im_input_notice,
                    () -> onNoticeClick(activity)));
        }

        morePanelAdapter.setItems(items);
        morePanelAdapter.notifyDataSetChanged();
    }

    private void pickImage(Activity activity) {
        // A missing permission sends a request and skips the action, so the user has to tap the
        // item again after granting it.
        if (activity != null && checkStoragePermission(activity)) {
            chatView.sendImage();
        }
    }

    private void takePhoto(Activity activity) {
        if (activity != null && checkCameraPermission(activity)) {
            chatView.sendPhoto();
        }
    }

    private void pickFile() {
        chatView.sendFile();
    }

    private void openPhraseList() {
        // Request code 102 is distinct from the permission request code 100.
        RouteRequest request = new RouteRequest.Builder()
                .url("/im/phrase/list")
                .requestCode(102)
                .build();
        Router.getInstance().route(getContext(), request);
    }

    private void requestPhone() {
        if (delegate != null) {
            delegate.onPhoneRequested();
        }
    }

    /**
     * With a known groupName the editor opens directly. Otherwise the user's own profile supplies
     * a name, nickname first and identifier if the nickname is empty. That name is stored in
     * groupName, so later taps skip the lookup; on error nothing opens.
     */
    private void onNoticeClick(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!StringUtils.isEmpty(groupName)) {
            openNoticeEditor(activity);
            return;
        }
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(Object o) {
                TIMUserProfile profile = (TIMUserProfile) o;
                setNameFromProfile(profile);
            }

            public void setNameFromProfile(TIMUserProfile profile) {
                if (!StringUtils.isEmpty(profile.getNickName())) {
                    groupName = profile.getNickName();
                } else {
                    groupName = profile.getIdentifier();
                }

                openNoticeEditor(activity);
            }
        });
    }

    public void setInputMode(InputMode mode) {
        switchMode(mode);
    }

    /**
     * hideCurrentPanel reads the old inputMode, so it must run before the assignment; otherwise
     * the new mode's panel would be hidden and the old one left showing.
     */
    public void switchMode(InputMode mode) {
        if (mode == inputMode) {
            return;
        }

        hideCurrentPanel();
        inputMode = mode;

        switch (inputMode) {
            case VOICE:
                voicePanel.setVisibility(VISIBLE);
                editPanel.setVisibility(GONE);
                btnVoice.setVisibility(INVISIBLE);
                btnKeyboard.setVisibility(VISIBLE);
                break;
            case TEXT:
                // The keyboard is only shown if the edit box actually takes focus.
                if (editText.requestFocus()) {
                    InputMethodManager imm = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case EMOTICON:
                if (!emoticonsLoaded) {
                    loadEmoticons();
                }
                emoticonPanel.setVisibility(VISIBLE);
                break;
            case MORE:
                morePanel.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Undoes what switchMode showed for the mode that is still current.
     */
    private void hideCurrentPanel() {
        switch (inputMode) {
            case EMOTICON:
                emoticonPanel.setVisibility(GONE);
                // Scrolls back to the first emoticon row, so the next opening starts at the top.
                emoticonPanel.fullScroll(View.FOCUS_UP);
                break;
            case MORE:
                morePanel.setVisibility(GONE);
                break;
            case TEXT:
                // Hides the keyboard using the window token of the focused view, then drops the
                // edit box's focus.
                View v = ((Activity) getContext()).getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                editText.clearFocus();
                break;
            case VOICE:
                voicePanel.setVisibility(GONE);
                editPanel.setVisibility(VISIBLE);
                btnVoice.setVisibility(VISIBLE);
                btnKeyboard.setVisibility(GONE);
                break;
        }
    }

    /**
     * A muteSeconds above 0 locks input and runs a countdown, 0 unlocks, and a negative value
     * locks with no countdown and shows the message in the label. A non-empty message is toasted
     * first, and the prompt panel is hidden in all three cases.
     */
    public void applyMuteState(String message, long muteSeconds) {
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.toast(message);
        }
        if (muteSeconds > 0L) {
            editText.setEnabled(false);
            btnVoice.setEnabled(false);
            btnEmoticon.setEnabled(false);
            btnMore.setEnabled(false);
            shutUpLabelView.setVisibility(VISIBLE);

            startMuteCountdown(muteSeconds);
        } else if (muteSeconds == 0L) {
            shutUpLabelView.setVisibility(GONE);
            editText.setEnabled(true);
            btnVoice.setEnabled(true);
            btnEmoticon.setEnabled(true);
            btnMore.setEnabled(true);
            if (muteCountDown != null) {
                muteCountDown.cancel();
            }
        } else {
            if (muteCountDown != null) {
                muteCountDown.cancel();
            }
            shutUpLabelView.setVisibility(VISIBLE);
            shutUpLabelView.setText(message);
            editText.setEnabled(false);
            btnVoice.setEnabled(false);
            btnEmoticon.setEnabled(false);
            btnMore.setEnabled(false);
        }
        promptPanel.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (muteCountDown != null) {
            muteCountDown.cancel();
        }
    }

    private void startMuteCountdown(long muteSeconds) {
        if (muteCountDown != null) {
            muteCountDown.cancel();
        }
        // Runs two seconds past the mute length with one tick per minute, so 300 seconds gives
        // 302000 ms; when it finishes, applyMuteState with 0 unlocks the input.
        muteCountDown = new CountDownHelper((muteSeconds + 2) * 1000L, 60 * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label shows the remaining time as formatted by TimeUtils.formatDuration.
                shutUpLabelView.setText(String.format("禁言中，约%s后解禁", TimeUtils.formatDuration(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                applyMuteState("你被解除禁言", 0);
            }
        }.start();
    }

    /**
     * On API 23 and later, a missing permission is requested with code 100 and false is returned,
     * so the caller's action does not run now. Below 23, permissions are granted at install time
     * and this returns true; the two methods after this one follow the same pattern.
     */
    private boolean checkCameraPermission(Activity activity) {
        if (needsRuntimePermission()) {
            if (activity.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        permissionRequestCode);
                return false;
            }
        }
        return true;
    }

    private boolean checkRecordPermission(Activity activity) {
        if (needsRuntimePermission()) {
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        permissionRequestCode);
                return false;
            }
        }
        return true;
    }

    private boolean checkStoragePermission(Activity activity) {
        if (needsRuntimePermission()) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * Runtime permission checks start at Android M, which is API 23.
     */
    private boolean needsRuntimePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Null, no title or no tags hides the panel. Earlier tags are removed before the new ones are
     * added.
     */
    public void setPrompt(Prompt prompt) {
        if (prompt == null
                || StringUtils.isEmpty(prompt.getTitle())
                || ListUtils.isEmpty(prompt.getTags())) {
            promptPanel.setVisibility(GONE);
            return;
        }

        promptPanel.setVisibility(VISIBLE);
        promptTitleView.setText(prompt.getTitle());
        promptTagsContainer.removeAllViews();
        // Tags are shown in list order, each as a tappable label built by createTagView.
        for (Prompt.Tag tag : prompt.getTags()) {
            promptTagsContainer.addView(createTagView(tag));
        }
    }

    /**
     * Uses 11sp text, 10.5dp by 4dp padding and a 10dp left margin that spaces the tags along the
     * row.
     */
    private View createTagView(Prompt.Tag tag) {
        TextView tagView = new TextView(getContext());
        tagView.setText(tag.getName());
        tagView.setTextColor(getResources().getColor(R.color.fb_black));
        tagView.setTextSize(11.0f);
        tagView.setPadding(
                DensityUtils.dpToPx(10.5f),
                DensityUtils.dpToPx(4.0f),
                DensityUtils.dpToPx(10.5f),
                DensityUtils.dpToPx(4.0f));
        tagView.setBackgroundResource(R.drawable.prompt_tag_bg);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dpToPx(10.0f);
        tagView.setLayoutParams(layoutParams);
        tagView.setOnClickListener(v -> onTagClick(tag, v));

        return tagView;
    }

    /**
     * Shows the tag name as a toast and passes only its id on to the delegate.
     */
    private void onTagClick(Prompt.Tag tag, View v) {
        ToastUtils.toast(tag.getName());
        if (delegate != null) {
            delegate.onPromptTagSelected(tag.getId());
        }
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public void setDelegate(InputDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Host callbacks for the phone item in the more panel, a freshly typed '@' and a tapped prompt
     * tag.
     */
    public interface InputDelegate {
        void onPhoneRequested();

        void onMentionRequested();

        void onPromptTagSelected(int tagId);
    }
}
