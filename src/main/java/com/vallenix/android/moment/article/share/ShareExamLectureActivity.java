package com.vallenix.android.moment.article.share;

import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.moment.question.share.ShareQuestionActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * Compose screen for sharing an exam lecture as a post: the question share's screen, with the post
 * linked to the lecture.
 */
@Route("/moment/share/exam_lecture")
public class ShareExamLectureActivity extends ShareQuestionActivity {

    @RequestParam
    public Lecture lecture;

    @Override
    public void attachSubject(PostRequest request) {
        if (lecture != null) {
            request.setLectureId(lecture.id);
        }
    }
}
