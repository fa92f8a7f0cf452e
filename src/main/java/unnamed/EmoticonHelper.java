package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.im.chat.input.emoticon.EmoticonResult;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Emoticon pictures: each is cached under its resource key, so a picture shown once is not fetched
 * again for another message with the same emoticon. The emoticon groups come from the IM server's
 * face home and are kept once loaded; the built-in faces are the app's emoticon assets.
 */
public final class EmoticonHelper {

    public static final EmoticonHelper instance = new EmoticonHelper();

    /** The groups of the last face home load; empty until one has arrived. */
    public final List<EmoticonResult.EmoticonGroup> faceGroups = new ArrayList<>();
    public boolean loading;

    public static EmoticonHelper getInstance() {
        return instance;
    }

    /** The groups known now; the first call starts loading them for the next ones. */
    public synchronized List<EmoticonResult.EmoticonGroup> getFaceGroups() {
        if (faceGroups.isEmpty() && !loading) {
            loading = true;
            ChatApiFactory.getApi().getEmoticonHome().map(BaseRsp::getData).subscribe(new ApiSubscriber<EmoticonResult>() {
                @Override
                public void onNext(EmoticonResult result) {
                    synchronized (EmoticonHelper.this) {
                        faceGroups.clear();
                        faceGroups.addAll(result.getFaceGroups());
                    }
                }

                @Override
                public void onComplete() {
                    loading = false;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    loading = false;
                }
            });
        }
        return new ArrayList<>(faceGroups);
    }

    /** The emoticons of one group. */
    public ApiObservable<List<Emoticon>> getFaceEmoticons(long faceGroupId) {
        return ChatApiFactory.getApi().getEmoticonGroup(faceGroupId).map(rsp -> rsp.getData().getEmoticons());
    }

    /** The built-in face of the given index ("emoticon/<index>.png" in the assets); null when missing. */
    public static Bitmap loadFaceBitmap(Context context, int index) {
        try (InputStream is = context.getAssets().open(String.format("emoticon/%s.png", index))) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            return null;
        }
    }

    public static void loadImage(ImageView imageView, String cacheKey, String url) {
        Glide.with(imageView).load(url).signature(new ObjectKey(cacheKey == null ? "" : cacheKey)).into(imageView);
    }
}
