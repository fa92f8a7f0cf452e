/*
 * Binds a feed post's optional extras onto recycled views: a client-extra entry (a jingpinban card
 * or a study-room, check-in or shuatiban payload), a picture grid, a training-camp community line,
 * keyword highlights and a trailing link. Each bind method shows or hides its own views and, where
 * it returns a boolean, reports whether it filled them. The link click handlers open a route,
 * report a LinkStatisticInfo to the optional PostBindParams.linkCallback and log the click with
 * SensorsDataAutoTrackHelper. RecommendImageAdapter sizes a single picture from its own dimensions
 * and lays several out in the grid that bindPicList sets up.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.vallenix.android.business.moment.bean.CampCommunityInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.utils.PostImageUtil;
import com.vallenix.android.business.moment.widget.ScaleImageView;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.LinkStatisticInfo;
import com.vallenix.android.moment.post.data.ClientExtra;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RatingBar;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;

public class PostExtraViews {

    /**
     * Tries each extra kind on the same views and stops at the first that binds, returning true;
     * false means nothing was shown. bindJingpinban runs first because it hides jpbView and
     * studyRoomView before anything else, which gives the later bindPayload calls a clean start,
     * since they leave the entry untouched when the post's type differs from theirs.
     */
    public static boolean bindExtraInfo(
            @NonNull Post post,
            @Nullable View studyRoomView,
            @Nullable View jpbView,
            @Nullable View jpbDescView,
            @Nullable PostBindParams router) {
        if (bindJingpinban(post, studyRoomView, jpbView, jpbDescView, router)) {
            return true;
        }

        if (bindPayload(post, studyRoomView,
                ClientExtra.StudyRoomPayload.class, "studyRoom", router)) {
            return true;
        }

        if (bindPayload(post, studyRoomView,
                ClientExtra.CampCheckInPayload.class, "checkIn", router)) {
            return true;
        }

        if (bindPayload(post, studyRoomView,
                ClientExtra.CampShuatibanPayload.class, "shuatiban", router)) {
            // Only the shuatiban entry logs a ClickLogger event when it is bound, in addition to
            // the one its click handler logs.
            ClickLogger.log(40011731L);
            return true;
        }


        return false;
    }

    /**
     * Parses the post's extra info and returns its type string, or null when parsing yields
     * nothing.
     */
    @Nullable
    public static String getClientType(@NonNull Post post) {
        ClientExtra extra = ClientExtra.from(post.getExtraInfo());
        return extra == null ? null : extra.getType();
    }

    /**
     * Picks the default drawable that bindPayload passes for the icon slot; checkIn and any
     * unrecognised type both get the placeholder drawable.
     */
    public static int iconForType(String type) {
        switch (type) {
            case "checkIn":
                return R.drawable.moment_place_holder;

            case "shuatiban":
                return R.drawable.moment_shuatiban_icon;
            case "studyRoom":
                return R.drawable.moment_zixi_vod_icon;

            default:
                return R.drawable.moment_place_holder;
        }
    }

    /**
     * Sets every non-null view to GONE; a null array and null entries are skipped, so callers can
     * pass optional views directly.
     */
    public static void hideAll(@Nullable View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows entry with the payload of class payloadType only when the post's client extra has
     * exactly the given type. Empty extra info, an unparsable extra or a missing payload hide the
     * entry and return false, and a null entry returns false at once.
     */
    public static <T extends ClientExtra.BasePayload> boolean bindPayload(
            @NonNull Post post,
            @Nullable View entry,
            @NonNull Class<T> payloadType,
            @NonNull String type,
            @Nullable PostBindParams router) {
        if (entry == null) {
            return false;
        }
        if (TextUtils.isEmpty(post.getExtraInfo())) {
            entry.setVisibility(View.GONE);
            return false;
        }


        final ClientExtra clientExtra = ClientExtra.from(post.getExtraInfo());
        if (clientExtra == null) {
            entry.setVisibility(View.GONE);
            return false;
        }

        // No visibility change on a type mismatch: another payload type may own this entry for the
        // same post, so probing it in turn must not hide what an earlier step set up.
        if (!TextUtils.equals(clientExtra.getType(), type)) {
            return false;
        }


        final ClientExtra.BasePayload payload = clientExtra.getPayload(payloadType);
        if (payload == null) {
            entry.setVisibility(View.GONE);
            return false;
        }

        entry.setVisibility(View.VISIBLE);
        // The content may still be a ViewStub on the first bind; inflating it replaces the stub in
        // the hierarchy, so the instanceof check covers both a first and a later bind.
        View entryContent = entry.findViewById(R.id.extra_content);
        if (entryContent instanceof ViewStub) {
            entryContent = ((ViewStub) entryContent).inflate();
        }
        if (entryContent == null) {
            return false;
        }

        final ViewHelper helper = new ViewHelper(entryContent);
        helper.setImage(R.id.icon, payload.getIcon(), iconForType(type), false);
        helper.setText(R.id.extra_title, payload.getTitle());
        helper.setText(R.id.extra_subtitle, payload.getDesc());
        // A null or empty action title falls back to the literal "GO".
        helper.setText(R.id.extra_go, TextUtils.isEmpty(payload.getActionTitle()) ? "GO" : payload.getActionTitle());
        // The listener captures this bind's clientExtra and post, so the URL opened is the one
        // parsed during this bind.
        helper.setClickListener(R.id.extra_content, v -> {
            Router.getInstance().open(v.getContext(), clientExtra.getJumpUrl());
            if (TextUtils.equals("shuatiban", type)) {
                ClickLogger.log(40011732L);
            }

            // The link report carries the same jump URL that was just opened.
            LinkStatisticInfo linkStatisticInfo = new LinkStatisticInfo(4, clientExtra.getJumpUrl());

            if (router != null && router.linkCallback != null) {
                router.linkCallback.accept(post, linkStatisticInfo);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return true;
    }

    /**
     * Configures picList for the post's pictures and gives it a fresh RecommendImageAdapter.
     * Column count follows the picture count: 1 picture uses one column, 2 or 4 use two (so 4 form
     * a 2x2 grid), and 3 or 5 and more use three.
     */
    public static void bindPicList(@NonNull final RecyclerView picList,
                                   @NonNull final Post post,
                                   @Nullable final PostIndexPredicate<Post, Integer, Boolean> predicate) {
        final int picCount = (post.getPics() == null ? 0 : post.getPics().size());
        // With no pictures the adapter is still replaced, so a recycled list drops the previous
        // post's images, and the list is hidden.
        if (EmptyUtils.isEmpty(post.getPics())) {
            final RecommendImageAdapter adapter = new RecommendImageAdapter(post, predicate);
            picList.setAdapter(adapter);
            picList.setVisibility(View.GONE);
        } else {
            picList.setVisibility(View.VISIBLE);
            int spanCount = 3;
            if (picCount == 1) {
                spanCount = 1;
            } else if (picCount == 2 || picCount == 4) {
                spanCount = 2;
            }
            picList.setLayoutManager(new GridLayoutManager(picList.getContext(), spanCount, RecyclerView.VERTICAL, false));
            final RecommendImageAdapter adapter = new RecommendImageAdapter(post, predicate);
            picList.setAdapter(adapter);
        }
    }

    /**
     * Shows a label for the post's camp community and makes it open that camp's home route; with
     * no community entries the view is hidden and no listener is set.
     */
    public static void bindCampCommunity(final Post post, final TextView textView, @Nullable final PostBindParams router) {
        if (EmptyUtils.isEmpty(post.getCampCommunityInfos())) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        // Only the first entry is used, even if the post carries several.
        final CampCommunityInfo campCommunityInfo = post.getCampCommunityInfos().get(0);
        textView.setText(String.format("内容发自特训圈-%s", campCommunityInfo.getName()));

        textView.setOnClickListener(
                v -> {
                    // The route puts the community's tiCourse in the first path segment; a
                    // tiCourse of "abc" gives "/abc/trainingCamp/home" followed by the fixed
                    // source query.
                    String url = String.format(Locale.CHINESE, "/%s/trainingCamp/home?source=特训圈", campCommunityInfo.getTiCourse());
                    Router.getInstance().open(v.getContext(), url);
                    LinkStatisticInfo linkStatisticInfo = new LinkStatisticInfo(5, url);
                    if (router != null && router.linkCallback != null) {
                        router.linkCallback.accept(post, linkStatisticInfo);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );
    }

    /**
     * Binds the jingpinban card: title, score, tag chips and, when jpbDescView is a TextView, a
     * clickable description. Both jpbView and extraContainer are hidden first, so a recycled row
     * never keeps an earlier post's card; only jpbView is shown again on success. Returns false
     * for a null post or view, an unparsable extra, another type or a missing payload.
     */
    public static boolean bindJingpinban(
            @Nullable Post post,
            @Nullable View extraContainer,
            @Nullable View jpbView,
            @Nullable View jpbDescView,
            @Nullable final PostBindParams router) {
        hideAll(jpbView, extraContainer);
        if (post == null || jpbView == null || extraContainer == null) {
            return false;
        }
        final ClientExtra clientExtra = ClientExtra.from(post.getExtraInfo());
        if (clientExtra == null) {
            return false;
        }

        if (!"jingpinban".equals(clientExtra.getType())) {
            return false;
        }
        final ClientExtra.JingpinbanPayload payload = clientExtra.getPayload(ClientExtra.JingpinbanPayload.class);
        if (payload == null) {
            return false;
        }

        jpbView.setVisibility(View.VISIBLE);
        View jpbEntry = jpbView.findViewById(R.id.jpb_extra_content);
        if (jpbEntry instanceof ViewStub) {
            jpbEntry = ((ViewStub) jpbEntry).inflate();
        }
        if (jpbEntry == null) {
            return false;
        }
        final TextView jpbTitle = jpbEntry.findViewById(R.id.jpb_extra_title);
        final RatingBar jpbScore = jpbEntry.findViewById(R.id.jpb_extra_rating);
        final FbFlowLayout jpbTags = jpbEntry.findViewById(R.id.jpb_extra_tags);

        jpbTitle.setText(payload.getClassTitle());
        jpbScore.setScore(payload.getScore());
        if (CollectionUtils.isEmpty(payload.getTags())) {
            jpbTags.setVisibility(View.GONE);
        } else {
            jpbTags.setVisibility(View.VISIBLE);
            // Existing chips are removed first because the layout is reused across binds; without
            // it tags would pile up.
            jpbTags.removeAllViews();

            for (String tag : payload.getTags()) {
                // Each tag becomes a pill-shaped RoundCornerButton 25dp high, with a 12.5dp corner
                // radius (half the height) and 11dp horizontal padding, as wide as its text.
                final RoundCornerButton cornerButton = new RoundCornerButton(jpbTags.getContext());
                cornerButton.setFillColor(0xFFF5F7FA);
                cornerButton.setCornerRadius(DensityUtils2.dp2px(12.5f));
                cornerButton.setPadding(DensityUtils2.dp2px(11f), 0, DensityUtils2.dp2px(11f), 0);
                cornerButton.setTextSize(12);
                cornerButton.setGravity(Gravity.CENTER);
                cornerButton.setTextColor(0xFF9FA6B4);
                cornerButton.setText(tag);
                jpbTags.addView(cornerButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils2.dp2px(25f)));
            }
        }

        // A jpbDescView that is not a TextView is left as it is, with no text or click handling.
        if (jpbDescView instanceof TextView) {
            // This event is logged every time the description is bound, separately from the event
            // logged on click below.
            ClickLogger.log(10012737L);
            jpbDescView.setVisibility(View.VISIBLE);
            ((TextView) jpbDescView).setText(payload.getDesc());
            jpbDescView.setOnClickListener(v -> {
                ClickLogger.log(10012736L);
                Router.getInstance().open(v.getContext(), clientExtra.getJumpUrl());
                LinkStatisticInfo linkStatisticInfo = new LinkStatisticInfo(4, clientExtra.getJumpUrl());
                if (router != null && router.linkCallback != null) {
                    router.linkCallback.accept(post, linkStatisticInfo);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }


        return true;
    }


    /**
     * Appends text to ssb and colours each of the post's highlight ranges yellow, shifting each
     * range by startOffset. With startOffset 3 and span {2, 4} the colour covers 5 to 9, applied
     * only when 5 is below and 9 at most ssb's length; empty or one-element spans are skipped.
     */
    public static void appendHighlights(final Context context, final Post post, final SpannableStringBuilder ssb, final int startOffset, CharSequence text) {
        ssb.append(text);
        if (!EmptyUtils.isEmpty(post.getHighlights())) {
            final Resources res = context.getResources();
            final int yellow = res.getColor(R.color.yellow_default);
            // each highlight is {start, length}, relative to startOffset
            for (int[] span : post.getHighlights()) {
                if (EmptyUtils.isEmpty(span)) {
                    continue;
                }
                if (span.length < 2) {
                    continue;
                }

                int begin = span[0] + startOffset;
                int end = span[0] + startOffset + span[1];
                // The bounds check keeps setSpan from throwing when highlight data runs past the
                // appended text.
                if (begin < ssb.length() && end <= ssb.length()) {
                    ssb.setSpan(new ForegroundColorSpan(yellow), begin, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }
    /**
     * Returns ssb unchanged when the post has no tail info, no tail text or no URL. Otherwise it
     * builds a new spanned text: ssb, a 2.5dp gap, the link icon, another gap and the tail text;
     * callers must use the returned value.
     */
    public static SpannableStringBuilder appendTailLink(final Post post, final SpannableStringBuilder ssb, String routerSource, final PostBindParams router) {
        if (
                post.getTailInfo() == null
                        || EmptyUtils.isEmpty(post.getTailInfo().getText())
                        || TextUtils.isEmpty(post.getTailInfo().getUrl())) {
            return ssb;
        }

        SpanUtils builder = new SpanUtils();

        builder.append(ssb);


        builder.appendSpace(DensityUtils2.dp2px(2.5f));
        final Context context = AppContext.get();
        final Resources res = context.getResources();
        builder.appendImage(R.drawable.moment_link_icon, SpanUtils.ALIGN_CENTER);
        builder.appendSpace(DensityUtils2.dp2px(2.5f));
        builder.append(post.getTailInfo().getText());


        // SpanUtils applies setClickSpan to the segment appended last, so only the tail text is
        // blue and clickable, not the icon or the earlier content.
        builder.setClickSpan(
                res.getColor(R.color.fb_blue), false,
                view -> {
                    // The URL is read from the post at click time and goes both to LinkOpener and
                    // to LinkClickTracker along with routerSource.
                    String url = post.getTailInfo().getUrl();
                    LinkOpener.open(view.getContext(), url);
                    LinkClickTracker.track(url, routerSource);
                    LinkStatisticInfo linkStatisticInfo = new LinkStatisticInfo(3, url);

                    if (router != null && router.linkCallback != null) {
                        router.linkCallback.accept(post, linkStatisticInfo);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
        );
        return builder.create();
    }

    /**
     * Holds the image and label views of one picture cell, looked up once when the cell is
     * created.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public ScaleImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.largeImageLabel);
            image = itemView.findViewById(R.id.image);
        }
    }

    /**
     * Supplies one cell per picture of a post. The picture list is taken from the post when the
     * adapter is built, and a click on any cell opens PostImageViewer at that position with the
     * whole list and the click predicate.
     */
    public static class RecommendImageAdapter extends RecyclerView.Adapter<ImageViewHolder> {
        public final Post post;
        public final List<Post.PicRet> pics;
        public final PostIndexPredicate<Post, Integer, Boolean> clickListener;

        public RecommendImageAdapter(Post post, PostIndexPredicate<Post, Integer, Boolean> clickListener) {
            this.post = post;
            this.pics = post.getPics();
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ImageViewHolder(inflater.inflate(R.layout.moment_image_item_recommend, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ImageViewHolder holder, final int position) {
            ScaleImageView image = holder.image;
            // A cell without layout params gets new ones here; they are attached by
            // setLayoutParams at the end of the method.
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            final PostImageUtil.Size size;
            // A lone picture is sized from its own width and height: relative to the screen on
            // large screens, otherwise the small size for posts of show type 1 and the default
            // size for the rest. Both the cell and the image take that size.
            if (pics.size() == 1) {
                final Post.PicRet pic = pics.get(0);
                if (PostImageUtil.isLargeScreen(image.getContext())) {
                    size = PostImageUtil.getScreenRelativeSize(image.getContext(), pic.getWidth(), pic.getHeight());
                } else {
                    if (post.getShowType() == 1) {
                        size = PostImageUtil.getSmallSize(pic.getWidth(), pic.getHeight());
                    } else {
                        size = PostImageUtil.getDefaultSize(pic.getWidth(), pic.getHeight());
                    }
                }
                layoutParams.width = size.width;
                layoutParams.height = size.height;
                image.getLayoutParams().width = size.width;
                image.getLayoutParams().height = size.height;

                // The large image is loaded as a bitmap and handed to ScaleImageView together with
                // the computed size.
                ImageLoader.with(image.getContext()).asBitmap()
                        .load(pic.getLargeUrl())
                        .apply(new TypedRequestBuilder()
                                .placeholder(R.drawable.moment_place_holder)
                                .error(R.drawable.moment_place_holder))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull final Bitmap resource, @Nullable final Transition<? super Bitmap> transition) {
                                image.setImageBitmap(resource, 1, size.width, size.height);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });

                // The label shows when the picture is more than 1.86 times as tall as it is wide:
                // 1000 by 2000 gives 2.0 and shows it, and a zero width gives 0, so it stays
                // hidden.
                double picScale = pic.getWidth() == 0 ? 0d : ((double) pic.getHeight()) / pic.getWidth();
                holder.label.setVisibility(picScale > 1.86 ? View.VISIBLE : View.GONE);
            } else {
                // With several pictures the cell fills its grid column, the image height is set to
                // 0, and each thumbnail gets rounded corners.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                image.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                image.getLayoutParams().height = 0;
                ImageLoader.with(image.getContext())
                        .load(pics.get(position).getThumbUrl())
                        .apply(new TypedRequestBuilder()
                                .placeholder(R.drawable.moment_place_holder)
                                .error(R.drawable.moment_place_holder)
                                .transform(new RoundedCorners(PostImageUtil.cornerRadius)))
                        .into(image);
            }
            // The changed params are set back on both views so the new sizes take effect; changing
            // LayoutParams fields alone does not request a new layout.
            image.setLayoutParams(image.getLayoutParams());
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.setOnClickListener(
                    v -> {
                        PostImageViewer.open(v.getContext(), post, pics, position, clickListener);
                        ClickLogger.log(30040111L);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
        }

        @Override
        public int getItemCount() {
            // A null or empty picture list gives zero items.
            return EmptyUtils.isEmpty(pics) ? 0 : pics.size();
        }
    }

}
