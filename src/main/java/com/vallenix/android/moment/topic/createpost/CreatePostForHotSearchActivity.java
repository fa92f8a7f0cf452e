package com.vallenix.android.moment.topic.createpost;

import com.vallenix.android.moment.post.create.CreatePostActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * The post editor opened from a hot search: the common editor, given the hot search's topic
 * (topic, or topicId and topicName) like any other caller.
 */
@Route("/moment/hotsearch/post/create")
public class CreatePostForHotSearchActivity extends CreatePostActivity {
}
