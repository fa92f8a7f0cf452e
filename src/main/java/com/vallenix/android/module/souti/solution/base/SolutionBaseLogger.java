package com.vallenix.android.module.souti.solution.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.vallenix.android.module.souti.base.data.SearchQuestion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ApiFactory;
import unnamed.MarkRenderer;
import unnamed.StringUtils;

/**
 * Page-view logging of search results: each result has a log URL, requested once when its page
 * is entered while the owner is resumed. Pages entered while the owner is paused are logged when
 * it resumes; a page that is left is logged again on its next entry.
 *
 * @param <V> the view whose pages are logged
 */
public class SolutionBaseLogger<V> {

    public final List<String> logUrls;
    public final Set<Integer> logged = new HashSet<>();
    public final Set<Integer> pending = new HashSet<>();
    public final MarkRenderer owner;
    public int visibleStart = -1;
    public int visibleEnd = -1;

    public SolutionBaseLogger(MarkRenderer owner, List<String> logUrls) {
        this.owner = owner;
        this.logUrls = logUrls == null ? new ArrayList<>() : logUrls;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                List<Integer> waiting = new ArrayList<>(pending);
                pending.clear();
                for (int pos : waiting) {
                    sendLogs(pos, pos);
                }
            }
        });
    }

    public static List<String> toLogUrls(List<SearchQuestion> questions) {
        List<String> urls = new ArrayList<>();
        if (questions != null) {
            for (SearchQuestion question : questions) {
                urls.add(question.getLogUrl());
            }
        }
        return urls;
    }

    /** Logs the pages start..end (inclusive) that are not logged yet. */
    public void sendLogs(int start, int end) {
        boolean resumed = owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        for (int pos = Math.max(0, start); pos <= end && pos < logUrls.size(); pos++) {
            if (logged.contains(pos)) {
                continue;
            }
            if (!resumed) {
                pending.add(pos);
                continue;
            }
            logged.add(pos);
            request(logUrls.get(pos));
        }
    }

    /** The pages start..end were left: their next entry is logged again. */
    public void flushLogs(int start, int end) {
        for (int pos = start; pos <= end; pos++) {
            logged.remove(pos);
            pending.remove(pos);
        }
    }

    public void reportVisibleRange(int start, int end) {
        visibleStart = start;
        visibleEnd = end;
    }

    public void reset() {
        logged.clear();
        pending.clear();
        visibleStart = -1;
        visibleEnd = -1;
    }

    public void request(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        ApiFactory.getInstance().getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
