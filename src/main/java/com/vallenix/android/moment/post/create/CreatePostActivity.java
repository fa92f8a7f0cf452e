/*
 * Screen for writing a post and publishing it to a community. onCreate shows any issue notes and
 * resolves the requested topic. If the passed community info says the user has joined, it prepares
 * publishing at once; otherwise it loads the community first. submitPost runs once per activity:
 * it wires a PostPublisher's result, error and loading LiveData, installs the title-bar callback
 * whose right button builds and sends the PostRequest, and fills the editor. A successful publish
 * ends the activity through finishWithResult; image picker, viewer, rich-post and topic results
 * come back through onActivityResult.
 */
package com.vallenix.android.moment.post.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.moment.post.data.ClientExtra;
import com.vallenix.android.moment.post.richpost.logevent.LogEventLogic;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.CheckInCompleteDialog;
import unnamed.ClickLogger;
import unnamed.CollectionUtils;
import unnamed.CommunityLoader;
import unnamed.IssueNoteFormatter;
import unnamed.ImageAdapter;
import unnamed.JsonUtils2;
import unnamed.PlainText;
import unnamed.PostContentConverter;
import unnamed.PostPublisher;
import unnamed.RichPostNavigator;
import unnamed.RichText;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.TopicElement;
import unnamed.TopicMentionHelper;
import unnamed.TopicTextUtils;

@Route("/moment/post/create")
public class CreatePostActivity extends BaseActivity {

  /**
   * Route parameter. When it is absent or the user has not joined it, the field is replaced by the
   * community that loadCommunityInfo loads.
   */
  @RequestParam
  public CommunityInfo communityInfo;
  @RequestParam
  public int inputChannel;
  @RequestParam
  public List<String> images;
  @RequestParam
  public String link;
  @RequestParam
  public String linkText;
  @RequestParam
  public String extraInfo;
  @RequestParam
  public Topic topic;
  @RequestParam
  public int topicId;
  @RequestParam
  public String topicName;
  @RequestParam
  public String issueNotes;

  @RequestParam
  public String pageId;
  @RequestParam
  public String text;
  @RequestParam
  public boolean isCampCommunity;
  @RequestParam
  public long campCommunityId;

  @BindView(R.id.issue_note_text)
  public TextView issueText;
  @BindView(R.id.scroll_view)
  public NestedScrollView scrollView;
  @BindView(R.id.title_bar)
  public TitleBar titleBar;
  @BindView(R.id.content)
  public BlockEditText content;
  @BindView(R.id.images)
  public RecyclerView imagesView;
  @BindView(R.id.vod_player)
  public FbVideoPlayerView vodPlayer;

  /**
   * Block model shared by the topic helper and the editor. setupEditor appends the initial topic
   * and text to it and then hands it to content.
   */
  public RichText blockEngine = new RichText();
  /**
   * Replaced on every showImages call; getItems on the current instance supplies the images that
   * are published and reported.
   */
  public ImageAdapter imageAdapter;
  /**
   * Latch for submitPost; nothing clears it afterwards, including after a failed publish.
   */
  public boolean posting;
  public TopicMentionHelper topicHelper;

  /**
   * Builds the content labels, text first and then images, each followed by a comma; with neither,
   * the logged value is empty. Reads imageAdapter, so showImages must already have run.
   */
  public void reportContentTypes() {
    StringBuilder contentTypes = new StringBuilder();
    Editable text = content.getText();
    if (!TextUtils.isEmpty(text)) {
      contentTypes.append("文字,");
    }
    List<Image> images = imageAdapter.getItems();
    if (StringUtils.isNotEmpty(images)) {
      contentTypes.append("图片,");
    }
    ClickLogger.log(30040402L, "content", contentTypes.toString());
  }

  @Override
  public int getLayoutId() {
    return R.layout.moment_create_post_activity;
  }

  @OnClick(R.id.at)
  public void onAtClick() {
    topicHelper.openAtPicker(false);
  }

  @OnClick(R.id.label)
  public void onLabelClick() {
    // Allows at most three topics: with three already selected, the picker stays closed and a tip
    // is shown.
    if (topicHelper.getSelectedTopicIds().size() >= 3) {
      ToastUtils.showShort(R.string.moment_most_topic_tip);
      return;
    }
    topicHelper.openTopicPicker(false);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // The picker and the viewer both return the full image list under the Image class name; a null
    // intent leaves the grid unchanged.
    if (requestCode == IMAGE_PICK_REQ || requestCode == IMAGE_VIEW_REQ) {
      if (intent != null) {
        List<Image> images = (List<Image>) intent.getSerializableExtra(Image.class.getName());
        showImages(images);
      }
    } else if (requestCode == 1983) {
      if (resultCode == Activity.RESULT_OK) {
        // finishWithResult parses the Post extra from this intent, so the rich post screen's OK
        // intent has to carry it.
        finishWithResult(resultCode, intent);
      }
    } else if (requestCode == 3001 || requestCode == 3003) {
      // Codes 3001 and 3003 go to the topic helper's pickers.
      topicHelper.onActivityResult(requestCode, resultCode, intent);
    } else {
      super.onActivityResult(requestCode, resultCode, intent);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Created first because the topic setup below, the click handlers and the editor all use it.
    // It takes content, so the views must already be bound once super.onCreate returns.
    topicHelper = new TopicMentionHelper(this, content, blockEngine);

    if (!StringUtils2.isEmpty(issueNotes)) {
      issueText.setVisibility(View.VISIBLE);
      StringBuffer stringBuffer = new StringBuffer("");
      List<String> numList = new ArrayList<>();
      // The formatter receives the digit strings "0" to "9" along with the notes, and its HTML
      // output is rendered with Html.fromHtml.
      for (int i = 0; i < 10; i++) {
        numList.add(String.valueOf(i));
      }
      IssueNoteFormatter.format(issueNotes, numList, stringBuffer);
      issueText.setText(Html.fromHtml(stringBuffer.toString()));
    } else {
      issueText.setVisibility(View.GONE);
    }

    // A passed Topic object wins over topicId and topicName; without one, a topic is built from
    // those two params. For example, topicId 0 with a name gives a topic with id 0. It is shown,
    // but it is not added to the selected ids, since only positive ids count toward the
    // three-topic limit.
    if (topic == null && (topicId > 0 || !StringUtils2.isEmpty(topicName))) {
      topic = new Topic();
      topic.setId(topicId);
      topic.setName(topicName);
      if (topicId > 0) {
        topicHelper.getSelectedTopicIds().add(topicId);
      }
    } else if (topic != null && topic.getId() > 0) {
      topicHelper.getSelectedTopicIds().add(topic.getId());
    }

    // Only a passed community that the user has joined skips the loader; otherwise
    // loadCommunityInfo fetches one and calls submitPost itself.
    if (communityInfo != null && communityInfo.isHasJoinCommunity()) {
      submitPost(communityInfo.getId(), text, images, link, topic);
    } else {
      loadCommunityInfo();
    }
  }

  @OnClick(R.id.rich_post)
  public void onRichPostClick() {
    // Passes 1983 so that onActivityResult can recognize the rich post result.
    RichPostNavigator.openRichPost(this, communityInfo, campCommunityId, pageId, 1983);
    LogEventLogic.logRichPostClick();
  }

  /**
   * Request codes for the image picker and the image viewer, matched in onActivityResult.
   */
  private static final int IMAGE_PICK_REQ = 1901;
  private static final int IMAGE_VIEW_REQ = 1902;


  public final void loadCommunityInfo() {
    dialogManager.showProgress(this, getString(R.string.loading));
    CommunityLoader communityLoader = new CommunityLoader();
    communityLoader.getCommunityLiveData().observe(this, communityInfo -> {
      dialogManager.dismissProgress();
      // A null community ends the screen without setting a result.
      if (communityInfo == null) {
        finish();
        return;
      }
      // Stored on the field so that later steps, such as onRichPostClick, see the loaded
      // community.
      CreatePostActivity.this.communityInfo = communityInfo;
      submitPost(communityInfo.getId(), text, images, link, topic);
    });
    communityLoader.load();
  }

  public final void finishWithResult(int resultCode, Intent intent) {
    Post post = JsonUtils2.fromJson(intent.getStringExtra(Post.class.getName()), Post.class);
    // When the post completed a check-in task, setting the result and finishing wait until the
    // dialog is dismissed; otherwise both happen at once.
    if (post.isCompleteCheckInTask()) {
      CheckInCompleteDialog checkInTaskDialog = new CheckInCompleteDialog(this, 3);
      checkInTaskDialog.setOnDismissListener(dialog -> {
        setResult(resultCode, intent);
        finish();
      });
      checkInTaskDialog.show();
    } else {
      setResult(resultCode, intent);
      finish();
    }
  }

  /**
   * Returns a new publisher for the given community; submitPost calls it only after passing the
   * posting check.
   */
  public PostPublisher createPublisher(int communityId) {
    return new PostPublisher(communityId);
  }

  public final void showImages(List<Image> images) {
    if (images == null) {
      images = new LinkedList<>();
    }
    // Three-column vertical grid; each call installs a new layout manager and a new adapter.
    imagesView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
    this.imageAdapter = new ImageAdapter(images, (images1, index, isAdd) -> {
      // The add cell opens the picker with the current list; any other cell opens the viewer at
      // that index with a delete action. Both results come back through onActivityResult and call
      // this method again.
      if (isAdd) {
        RouteRequest request = new RouteRequest.RouteBuilder().setPath("/moment/images/pick")
            .putExtra("images", images1)
            .setRequestCode(IMAGE_PICK_REQ).build();
        Router.getInstance().navigate(this, request);
      } else {
        RouteRequest request = new RouteRequest.RouteBuilder().setPath("/moment/images/view")
            .putExtra("initIndex", index)
            .putExtra("images", images1)
            .putExtra("action", "delete")
            .setRequestCode(IMAGE_VIEW_REQ).build();
        Router.getInstance().navigate(this, request);
      }
    }, 9);
    imagesView.setAdapter(imageAdapter);
  }

  public final void applyExtraInfo(String extraInfo) {
    // Only a studyRoom extra with a payload changes the screen; an empty or any other value leaves
    // the image grid as it is.
    if (TextUtils.isEmpty(extraInfo)) {
      return;
    }

    ClientExtra cex = ClientExtra.from(extraInfo);
    if (cex != null && TextUtils.equals(cex.getType(), "studyRoom")) {
      ClientExtra.StudyRoomPayload payload = cex.getPayload(ClientExtra.StudyRoomPayload.class);
      if (payload == null) {
        return;
      }
      vodPlayer.setVisibility(View.VISIBLE);
      // The video player takes the place of the image grid, which is hidden.
      imagesView.setVisibility(View.GONE);
      vodPlayer.setCover(R.drawable.moment_zixi_cover);
      FbVideoPlayerView.VideoSource video = new FbVideoPlayerView.VideoSource("", payload.getVodUrl());
      video.setSize(320, 400);
      vodPlayer.setVideo(video, null, new FbVideoPlayerView.PlayStartListener() {
        @Override
        public void onPlayStart() {
          // Starting playback switches to landscape unless the player is already full screen.
          if (!vodPlayer.isFullScreen()) {
            vodPlayer.switchToLandscape();
          }
        }
      });
    }
  }

  public final void submitPost(int communityId, String text, List<String> images, String link, final Topic topic) {
    // The editor and publisher are set up only once
    if (posting) {
      return;
    }
    posting = true;
    PostPublisher publisher = createPublisher(communityId);
    // On success the result intent carries the post as JSON, its content text and its picture
    // count, which is 0 when there are no pictures. The toast is skipped for input channel 419.
    publisher.getPostResult().observe(this, (post) -> {
      dialogManager.dismissProgress();
      if (inputChannel != 419) {
        ToastUtils.showShort("发布成功");
      }
      Intent data = new Intent();
      data.putExtra(Post.class.getName(), JsonUtils2.toJson(post));
      data.putExtra("userInputText", post.getContent());
      data.putExtra("userAddImagesNum", StringUtils.isNotEmpty(post.getPics()) ? post.getPics().size() : 0);
      finishWithResult(Activity.RESULT_OK, data);
    });
    publisher.getError().observe(this, (e) -> {
      dialogManager.dismissProgress();
      String errMsg = "发布失败";
      // The ApiFailException's message replaces the default text only when it has text. The
      // title-bar callback stays installed, so publish can be tapped again.
      if (e instanceof ApiFailException && StringUtils.hasText(((ApiFailException) e).getMsg())) {
        errMsg = ((ApiFailException) e).getMsg();
      }
      if (inputChannel != 419) {
        ToastUtils.showShort(errMsg);
      }
    });
    publisher.getLoading().observe(this, (loading) -> {
      // A null loading value hides the progress dialog; any other value is shown as its message.
      if (loading == null) {
        dialogManager.dismissProgress();
      } else {
        dialogManager.showProgress(getActivity(), loading);
      }
    });
    TitleBar.Callback rightTextButton = new TitleBar.Callback() {
      @Override
      public boolean onLeftClick() {
        ClickLogger.log(30040404L);
        return TitleBar.Callback.super.onLeftClick();
      }

      @Override
      public void onRightClick() {
        TitleBar.Callback.super.onRightClick();
        // Reads the images from the current adapter rather than the images parameter, so picker
        // and viewer changes are included.
        List<Image> images = imageAdapter.getItems();
        // Publishing is blocked only when text, link and images are all empty.
        if (TextUtils.isEmpty(content.getText()) && TextUtils.isEmpty(link) && StringUtils.isEmpty(images)) {
          ToastUtils.showShort("帖子不能为空");
          return;
        }
        PostRequest request = new PostRequest();
        request.setCommunityId(communityId);
        request.setCampCommunityId(campCommunityId);
        List<PostContentFrag> frags = PostContentConverter.toFrags(content.getEngine());
        // Content fragments are set only when the editor yields some.
        if (!CollectionUtils.isEmpty(frags)) {
          request.setContentFrags(frags);
        }
        // A positive inputChannel is sent as is and allows a tail link, labeled with linkText or a
        // default label. Otherwise channel 1 is sent and the link is not attached.
        if (inputChannel > 0) {
          request.setInputChannel(inputChannel);
          if (!TextUtils.isEmpty(link)) {
            request.setPostTailInfo(TextUtils.isEmpty(linkText) ? "查看详情" : linkText,
                link);
          }
        } else {
          request.setInputChannel(1);
        }

        request.setExtraInfo(extraInfo);
        ClientExtra cex = ClientExtra.from(extraInfo);
        // The raw extraInfo is always sent; a studyRoom payload also adds its vod id and content
        // type 3.
        if (cex != null && TextUtils.equals(cex.getType(), "studyRoom")) {
          ClientExtra.StudyRoomPayload payload = cex.getPayload(ClientExtra.StudyRoomPayload.class);
          if (payload != null) {
            request.setVodId(payload.getVodId());
            request.setContentType(3);
          }
        }

        publisher.publish(request, images, pageId);
        // The progress dialog opens right after publish is called, and the loading and result
        // observers later replace or dismiss it.
        dialogManager.showProgress(CreatePostActivity.this.getActivity(), "正在发表");
        reportContentTypes();
      }
    };
    titleBar.setListener(rightTextButton);
    // The editor is filled only after the publisher and title bar are ready, and then the keyboard
    // is opened on it.
    setupEditor(text, images, topic);
    KeyboardUtils.showSoftInput(content);
  }

  public final void setupEditor(String text, List<String> images, Topic topic) {
    List<Image> imageList = new LinkedList<>();
    // Turns paths into Image items with 1-based indexes; for example, two paths get indexes 1 and
    // 2.
    if (StringUtils.isNotEmpty(images)) {
      for (int i = 0; i < images.size(); i++) {
        Image image = new Image();
        image.setPath(images.get(i));
        image.setIndex(i + 1);
        imageList.add(image);
      }
    }
    showImages(imageList);
    // Runs after showImages so that a studyRoom extra can hide the grid just set up.
    applyExtraInfo(extraInfo);
    // The topic block (type 3) is appended before the text block (type 1), so the topic leads the
    // content.
    if (topic != null) {
      PostContentFrag postContentFrag = new PostContentFrag();
      postContentFrag.setTopicId(topic.getId());
      postContentFrag.setDisplay(TopicTextUtils.formatTopic(topic.getName(), null) + "");
      postContentFrag.setType(3);
      blockEngine.append(new TopicElement(postContentFrag));
    }
    if (!StringUtils2.isBlank(text)) {
      PostContentFrag postContentFrag = new PostContentFrag();
      postContentFrag.setType(1);
      postContentFrag.setDisplay(text);
      blockEngine.append(new PlainText(postContentFrag));
    }
    content.setEngine(blockEngine);
    // Puts the cursor at the end of the content, or at 0 when there is no text.
    content.setSelection(content.getText() != null ? content.getText().length() : 0);
  }
}
