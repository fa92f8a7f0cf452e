/*
 * Holds an image answer as a bucket name plus two parallel lists, pathList and downUrlList, where
 * index i in each refers to the same image. getUrlPathPair zips them into (url, path) pairs, and
 * setUrlPathPair splits pairs back into the two lists in the same order. isDone needs only a
 * non-empty path list.
 */
package com.vallenix.android.business.question.data.answer;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ValuePair;

public class ImagesAnswer extends Answer {
    public String bucket;
    public List<String> pathList;

    public List<String> downUrlList;

    /**
     * Starts with an empty bucket and an empty path list, but downUrlList stays null until it is
     * set.
     */
    public ImagesAnswer() {
        this.type = 223;
        this.bucket = "";
        this.pathList = new LinkedList<>();
    }

    public String getBucket() {
        return bucket;
    }

    public List<String> getDownUrlList() {
        return downUrlList;
    }

    public List<String> getPathList() {
        return pathList;
    }

    /**
     * Stops at the shorter list: 3 URLs and 2 paths give 2 pairs. If either list is null or empty,
     * the result is an empty list rather than null.
     */
    public List<ValuePair<String, String>> getUrlPathPair() {
        List<ValuePair<String, String>> urlPathPair = new LinkedList<>();
        if (CollectionUtils.isEmpty(downUrlList) || CollectionUtils.isEmpty(pathList)) {
            return urlPathPair;
        }
        for (int i = 0; i < downUrlList.size() && i < pathList.size(); i++) {
            urlPathPair.add(new ValuePair<String, String>(downUrlList.get(i), pathList.get(i)));
        }
        return urlPathPair;
    }

    @Override
    public boolean isDone() {
        return CollectionUtils.isNotEmpty(pathList);
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setDownUrlList(List<String> downUrlList) {
        this.downUrlList = downUrlList;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }

    /**
     * Replaces both lists with new ones. Each pair's first goes to downUrlList and its second to
     * pathList, the reverse of getUrlPathPair.
     */
    public void setUrlPathPair(List<ValuePair<String, String>> urlPathPairList) {
        this.pathList = new LinkedList<>();
        this.downUrlList = new LinkedList<>();
        for (ValuePair<String, String> urlPathPair: urlPathPairList) {
            this.pathList.add(urlPathPair.second);
            this.downUrlList.add(urlPathPair.first);
        }
    }
}
