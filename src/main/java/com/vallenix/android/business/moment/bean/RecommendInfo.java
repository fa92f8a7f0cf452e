/*
 * Wraps one recommended item whose payload arrives as raw JSON in objectInfo, together with a
 * numeric type code. Each typed getter converts objectInfo into its class on first use with
 * JsonUtils2.fromJson and caches the result in the matching field. Later calls return the cached
 * object without parsing again. Each setter stores a ready object and writes the type code that
 * goes with it, so getters then return that object without parsing.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;

import unnamed.ErrorReporter;
import unnamed.JsonUtils2;

public class RecommendInfo extends BaseData {
    public Article article;
    public PositionInfo positionInfo;
    public Post post;
    public Lecture lecture;
    public Question question;
    public RecommendRepliers repliers;
    public UserMainPageInfo userMainPageInfo;
    public JsonElement objectInfo;
    public int type;

    /**
     * The only getter that catches conversion failures. It reports the raw JSON text with the
     * exception to ErrorReporter, then leaves article null and returns null. Because the field
     * stays null, the next call tries the conversion again.
     */
    public Article getArticle() {
        if (article == null) {
            try {
                article = JsonUtils2.fromJson(objectInfo.toString(), Article.class);
            } catch (Exception e) {
                ErrorReporter.report(objectInfo.toString(), e);
                article = null;
            }
        }
        return article;
    }

    /**
     * Converts objectInfo into any requested class on every call. Nothing is cached, so repeated
     * calls build new objects.
     */
    public <T> T getData(Class<T> clazz) {
        return JsonUtils2.fromJson(objectInfo.toString(), clazz);
    }

    /**
     * Caches the first conversion result. An exception from fromJson is not caught here and
     * reaches the caller.
     */
    public Lecture getLecture() {
        if (lecture == null) {
            lecture = JsonUtils2.fromJson(objectInfo.toString(), Lecture.class);
        }
        return lecture;
    }

    public PositionInfo getPositionInfo() {
        if (positionInfo == null) {
            positionInfo = JsonUtils2.fromJson(objectInfo.toString(), PositionInfo.class);
        }
        return positionInfo;
    }

    public Post getPost() {
        if (post == null) {
            post = JsonUtils2.fromJson(objectInfo.toString(), Post.class);
        }
        return post;
    }

    public Question getQuestion() {
        if (question == null) {
            question = JsonUtils2.fromJson(objectInfo.toString(), Question.class);
        }
        return question;
    }

    public RecommendRepliers getRepliers() {
        if (repliers == null) {
            repliers = JsonUtils2.fromJson(objectInfo.toString(), RecommendRepliers.class);
        }
        return repliers;
    }

    public int getType() {
        return type;
    }

    public UserMainPageInfo getUserMainPageInfo() {
        if (userMainPageInfo == null) {
            userMainPageInfo = JsonUtils2.fromJson(objectInfo.toString(), UserMainPageInfo.class);
        }
        return userMainPageInfo;
    }

    /**
     * Each setter pairs its object with a fixed code: 1 here, 14 for lecture, 15 for position, 3
     * for post, 5 for question and 9 for repliers. Other cached fields are not cleared, so an
     * earlier parsed object of another kind stays in place.
     */
    public void setArticle(Article article) {
        this.type = 1;
        this.article = article;

    }

    public void setLecture(Lecture t) {
        this.type = 14;
        this.lecture = t;
    }

    public void setPositionSummary(PositionInfo t) {
        this.type = 15;
        this.positionInfo = t;
    }

    public void setPost(Post post) {
        this.type = 3;
        this.post = post;
    }

    public void setQuestion(Question question) {
        this.type = 5;
        this.question = question;
    }

    public void setReplierList(RecommendRepliers repliers) {
        this.type = 9;
        this.repliers = repliers;
    }
}
