/*
 * Shows a keynote PDF page and one overlay resource, with the live strokes and graphs drawn on
 * each, and keeps both in step with a session engine. The engine listener registered in the
 * constructor updates keynoteInfo and resourceInfo. It passes a stroke, graph or erase on to the
 * view only when the item's resource type and id match what is currently shown. initKeynote checks
 * the cached file on an io thread, then opens it with prepareFile and calls showPage. showPage
 * renders the page bitmap and, on a LiveEngine, downloads that page's saved strokes; showPageNum
 * does the same for the resource layer. Each async job keeps its Disposable in a field, which is
 * disposed before a replacement starts and again on lifecycle destroy.
 */
package com.vallenix.android.module.video.play.view.keynote;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.im.group.file.downloader.NoSdcardException;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.video.refact.LiveApi;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.truman.common.data.Graph;
import com.vallenix.android.truman.common.data.GraphDelete;
import com.vallenix.android.truman.common.data.KeynoteInfo;
import com.vallenix.android.truman.common.data.ResourceClose;
import com.vallenix.android.truman.common.data.ResourceInfo;
import com.vallenix.android.truman.common.data.ResourcePageTo;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Stroke;
import com.vallenix.android.truman.common.utils.JsonUtil;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.CallbackListener;
import com.vallenix.android.truman.engine.LiveEngine;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiObservable;
import unnamed.AppLog;
import unnamed.CollectionUtils2;
import unnamed.Disposable;
import unnamed.LifecycleObserver;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import io.reactivex.ObservableEmitter;
import unnamed.Observer;
import unnamed.OnLifecycleEvent;
import unnamed.ActivityStack;
import unnamed.PdfPageRenderer;
import unnamed.PdfRender;
import unnamed.ReplayChecker;
import unnamed.ReplayFileUtils;
import unnamed.Schedulers;
import unnamed.StrokeApi;
import unnamed.StrokeParser;
import unnamed.StringUtils;
import unnamed.StringUtils2;

/**
 * Registered as a lifecycle observer of the owner in the constructor, so onDestroy runs when the
 * owner reaches ON_DESTROY without the host having to call it.
 */
public class KeynotePresenter implements LifecycleObserver {

    public final Context context;
    public final BaseEngine engine;
    public final KeynoteView view;
    /**
     * Null until the first onKeynoteInfo; its id filters resource-type-0 strokes and graphs, and
     * showPage writes the current page into it.
     */
    public KeynoteInfo keynoteInfo;
    /**
     * The overlay resource, the first type-1 entry from room info or the one announced as ready;
     * null when none is open, which makes type-1 events be ignored.
     */
    public ResourceInfo resourceInfo;
    public final String cacheKey;
    public final Episode episode;

    public final PresenterCallback callback;

    public boolean firstDraw = true;

    /**
     * Path last handed to prepareFile; null until a keynote has loaded successfully.
     */
    public String filePath;
    /**
     * The opened PDF; its page count bounds loadBitmap, and it is released both when replaced and
     * on destroy.
     */
    public PdfRender.PdfPage imageSource;
    public Bitmap bitmap;
    /**
     * Page of the last bitmap actually delivered, so it can trail keynoteInfo's current page while
     * a render is pending.
     */
    public int pageIndex;
    /**
     * Size last reported to the view, compared against each new bitmap to avoid repeated
     * onSizeChanged calls.
     */
    public Point size;
    public PdfPageRenderer renderer;
    /**
     * One disposable per kind of async job, so starting a new job of a kind cancels only the older
     * job of that same kind.
     */
    public Disposable keynoteDisposable;
    public Disposable pageDisposable;
    public Disposable bitmapDisposable;
    public Disposable resourceDisposable;

    /**
     * The engine listener closes over the view parameter and this presenter, so callbacks can
     * arrive any time after construction; before the first keynote info arrives, keynote events
     * are dropped by the null checks.
     */
    public KeynotePresenter(Context context,
                            MarkRenderer owner,
                            String cacheKey,
                            Episode episode,
                            final BaseEngine engine,
                            final KeynoteView view,
                            PresenterCallback callback) {
        this.context = context;
        owner.getLifecycle().addObserver(this);
        this.cacheKey = cacheKey;
        this.episode = episode;
        this.engine = engine;
        this.view = view;
        this.callback = callback;

        // In every handler, resource type 0 is matched against keynoteInfo's id and type 1 against
        // resourceInfo's resource id; anything else is ignored.
        engine.addCallbackListener(new CallbackListener() {
            @Override
            public void onSyncStroke(Stroke stroke) {
                if (stroke == null || view == null) {
                    return;
                }
                // Example: a stroke with type 0 and id 7 while keynote 5 is shown reaches no view
                // method.
                if (stroke.getResourceType() == 0 && keynoteInfo != null && stroke.getResourceId() == keynoteInfo.getId()) {
                    view.syncStroke(stroke);
                } else if (stroke.getResourceType() == 1 && resourceInfo != null && stroke.getResourceId() == resourceInfo.getResourceId()) {
                    view.syncResourceStroke(stroke);
                }
            }

            @Override
            public void onEraseStroke(int type, int resourceType, int resourceId) {
                if (view == null) {
                    return;
                }
               // The first argument is not consulted; a matching erase wipes both strokes and
               // graphs of that layer.
               if (resourceType == 0 && keynoteInfo != null && resourceId == keynoteInfo.getId()) {
                    view.clearStrokes();
                    view.clearGraphs();
                } else if (resourceType == 1 && resourceInfo != null && resourceId == resourceInfo.getResourceId()) {
                    view.clearResourceStrokes();
                    view.clearResourceGraphs();
                }
            }

            @Override
            public void onKeynoteInfo(KeynoteInfo info) {
                // Three cases: the first info initializes; a different id deletes the old
                // keynote's cached file and reloads; the same id with another page only changes
                // page. Same id and same page does nothing.
                if (keynoteInfo == null) {
                    keynoteInfo = info;
                    initKeynote(info);
                } else if (keynoteInfo.getId() != info.getId()) {
                    // 清理缓存文件
                    try {
                        // Built from the old keynoteInfo id, so this must run before the
                        // assignment below replaces it.
                        File f = new File(ReplayFileUtils.keynoteFilePath(episode.getId(), episode.getReplayDataVersion(), cacheKey, keynoteInfo.getId()));
                        if (f.exists()) {
                            f.delete();
                        }
                    } catch (NoSdcardException e) {
                        // A missing card is only printed; the new keynote still loads.
                        e.printStackTrace();
                    }
                    keynoteInfo = info;
                    initKeynote(info);
                } else if (keynoteInfo.getCurrentPageIndex() != info.getCurrentPageIndex()) {
                    showPage(info.getCurrentPageIndex());
                }

            }

            @Override
            public void onPageTo(int pageNum) {
                // showPage writes into keynoteInfo, so page jumps before any keynote is known must
                // be dropped.
                if (keynoteInfo == null) {
                    return;
                }
                showPage(pageNum);
            }

            @Override
            public void onGraphSync(Graph graph) {
                if (view == null) {
                    return;
                }
                if (graph.getResourceType() == 0 && keynoteInfo != null && graph.getResourceId() == keynoteInfo.getId()) {
                    view.syncGraph(graph);
                } else if (graph.getResourceType() == 1 && resourceInfo != null && graph.getResourceId() == resourceInfo.getResourceId()) {
                    view.syncResourceGraph(graph);
                }
            }

            @Override
            public void onGraphDelete(GraphDelete graphDelete) {
                if (view == null) {
                    return;
                }
                if (graphDelete.getResourceType() == 0 && keynoteInfo != null && graphDelete.getResourceId() == keynoteInfo.getId()) {
                    view.removeGraph(graphDelete);
                } else if (graphDelete.getResourceType() == 1 && resourceInfo != null && graphDelete.getResourceId() == resourceInfo.getResourceId()) {
                    view.removeResourceGraph(graphDelete);
                }
            }

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                // Reset first so a room that has no type-1 resource clears the overlay; when
                // several are listed, the first one wins.
                resourceInfo = null;
                if (!CollectionUtils2.isEmpty(roomInfo.getResourceInfos())) {
                    for (ResourceInfo info : roomInfo.getResourceInfos()) {
                        if (info.getResourceType() == 1) {
                            resourceInfo = info;
                            break;
                        }
                    }
                }

                if (resourceInfo == null) {
                    view.clearResource();
                } else {
                    showPageNum(resourceInfo.getCurrentPageNum());
                }
            }

            @Override
            public void onResourceReady(ResourceInfo resourceInfo) {
                // Finish the activity opened over this one, if any, then go on; the screens under
                // it stay
                Activity top = ActivityStack.getInstance().getTopActivity();
                if (context instanceof Activity && top != null && top != context) {
                    top.finish();
                }
                // Only type-1 resources replace the overlay; old resource strokes are cleared
                // before the new page is loaded.
                if (resourceInfo.getResourceType() == 1) {
                    KeynotePresenter.this.resourceInfo = resourceInfo;
                    view.clearResourceStrokes();
                    view.clearResourceGraphs();
                    showPageNum(KeynotePresenter.this.resourceInfo.getCurrentPageNum());
                }
            }

            @Override
            public void onResourcePageTo(ResourcePageTo resourcePageTo) {
                // Page turns for any other resource are ignored, so a stale resource cannot move
                // the current one.
                if (resourcePageTo.getResourceType() == 1 && resourceInfo != null && resourcePageTo.getResourceId() == resourceInfo.getResourceId()) {
                    showPageNum(resourcePageTo.getPageNum());
                }
            }

            @Override
            public void onResourceClose(ResourceClose resourceClose) {
                // After closing, resourceInfo is null, so later type-1 events for this id are
                // ignored until a resource is opened again.
                if (resourceClose.getResourceType() == 1 && resourceInfo != null && resourceClose.getResourceId() == resourceInfo.getResourceId()) {
                    view.clearResource();
                    resourceInfo = null;
                }
            }
        });
    }

    /**
     * Reports onLoadStart at once, then exactly one of success or failure unless a newer call or
     * onDestroy disposes the check first. Disposing the previous check means that only the latest
     * keynote's result is applied.
     */
    public final void initKeynote(KeynoteInfo info) {
        if (callback != null) {
            callback.onLoadStart();
        }

        disposeQuietly(keynoteDisposable);
        keynoteDisposable = ApiObservable.create((ObservableEmitter<Boolean> e) -> {
            // Runs on the io scheduler; a checker result of 1 counts as success and any other
            // value as failure.
            boolean success = ReplayChecker.check(cacheKey, episode.getId(), episode.getReplayDataVersion(), info.getId(), episode.getBizType(), episode.getBizId(), null) == 1;
            e.onNext(success);
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(MainScheduler.get())
                .subscribe(success -> {
                    if (!success) {
                        if (callback != null) {
                            callback.onLoadFailure();
                        }
                        return;
                    }
                    // Same path that onKeynoteInfo deletes when the keynote id changes.
                    // onLoadSuccess fires after showPage has only started the async bitmap render.
                    prepareFile(ReplayFileUtils.keynoteFilePath(episode.getId(), episode.getReplayDataVersion(), cacheKey, info.getId()));
                    showPage(info.getCurrentPageIndex());

                    if (callback != null) {
                        callback.onLoadSuccess();
                    }
                }, e -> {
                    if (callback != null) {
                        callback.onLoadFailure();
                    }
                });
    }

    /**
     * Two steps: ask for the page's stroke data URL, then download it. A non-success first
     * response throws inside flatMap and ends on the observer's error path, so parsePageStrokes is
     * not called. An empty URL emits a response with code 1 and an empty list instead of
     * downloading.
     */
    public final void loadPageStrokes(int pageNum) {
        if (!isLiveEngine()) {
            return;
        }

        // Cancels a request for an earlier page so its late answer cannot refill the view after
        // showPage cleared it for the new page.
        disposeQuietly(pageDisposable);

        ApiObservable<BaseRsp<List<JsonElement>>> observable = StrokeApi.getInstance()
                .getPageStrokeUrl(episode.getId(), pageNum, episode.getBizId(), episode.getBizType())
                .flatMap((BaseRsp<LiveApi.StrokeDataUrl> dataUrlBaseRsp) -> {
                    if (!dataUrlBaseRsp.isSuccess()) {
                        throw new ApiRspContentException(dataUrlBaseRsp.getCode(), dataUrlBaseRsp.getMessage());
                    }
                    String url = dataUrlBaseRsp.getData().url;
                    if (StringUtils.isEmpty(url)) {
                        BaseRsp<List<JsonElement>> result = new BaseRsp<>();
                        result.setCode(1);
                        result.setData(new ArrayList<JsonElement>());
                        return ApiObservable.just(result);
                    }
                    return StrokeApi.getInstance().downloadStrokes(url);
                });

        observable.subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new BaseRspObserver<List<JsonElement>>() {
                    @Override
                    public void onData(@NonNull List<JsonElement> strokes) {
                        parsePageStrokes(strokes);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captured here because subscribe returns nothing usable; the next call or
                        // onDestroy disposes through this field.
                        pageDisposable = d;
                    }
                });
    }

    /**
     * Same flow as loadPageStrokes, but it uses the resource stroke endpoint keyed by page,
     * resource type and id, and cancels through resourceDisposable.
     */
    public final void loadResourceStrokes(int pageNum, int resourceType, int resourceId) {
        if (!isLiveEngine()) {
            return;
        }

        disposeQuietly(resourceDisposable);

        ApiObservable<BaseRsp<List<JsonElement>>> observable = StrokeApi.getInstance()
                .getResourceStrokeUrl(episode.getId(), pageNum, episode.getBizId(), episode.getBizType(), resourceType, resourceId)
                .flatMap((BaseRsp<LiveApi.StrokeDataUrl> dataUrlBaseRsp) -> {
                    if (!dataUrlBaseRsp.isSuccess()) {
                        throw new ApiRspContentException(dataUrlBaseRsp.getCode(), dataUrlBaseRsp.getMessage());
                    }
                    String url = dataUrlBaseRsp.getData().url;
                    if (StringUtils.isEmpty(url)) {
                        BaseRsp<List<JsonElement>> result = new BaseRsp<>();
                        result.setCode(1);
                        result.setData(new ArrayList<JsonElement>());
                        return ApiObservable.just(result);
                    }
                    return StrokeApi.getInstance().downloadStrokes(url);
                });

        observable.subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new BaseRspObserver<List<JsonElement>>() {
                    @Override
                    public void onData(@NonNull List<JsonElement> strokes) {
                        parseResourceStrokes(strokes);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        resourceDisposable = d;
                    }
                });
    }

    /**
     * Each element is turned back into JSON text and read with JSONObject. getInt and getString
     * throw JSONException when type or content is missing, and the catch sits inside the loop, so
     * one bad element skips only itself. An empty list returns without touching the view, leaving
     * the layer as showPageNum cleared it.
     */
    public final void parseResourceStrokes(List<JsonElement> strokes) {
        if (CollectionUtils2.isEmpty(strokes)) {
            return;
        }
        List<Stroke> strokeList = new LinkedList<>();
        List<Graph> graphList = new LinkedList<>();
        for (JsonElement input : strokes) {
            String str = input.toString();

            try {
                JSONObject object = new JSONObject(str);
                int type = object.getInt("type");
                String content = object.getString("content");
                // An element can log twice, once for an unsupported type and once for empty
                // content; neither kind is added to the lists.
                if (!StrokeParser.isSupportedType(type) || StringUtils2.isEmpty(content)) {
                    if (!StrokeParser.isSupportedType(type)) {
                        Map<String, String> errorLog = new HashMap<>();
                        String episodeId = String.valueOf(episode.getId());
                        errorLog.put("episode_id", episodeId);
                        errorLog.put("type", String.valueOf(type));
                        AppLog.errorLogger.debug(ExternalMarker.create("parse_keynote_stroke_error", errorLog), "Unknown stroke type.");
                    }
                    if (StringUtils2.isEmpty(content)) {
                        Map<String, String> errorLog = new HashMap<>();
                        String episodeId = String.valueOf(episode.getId());
                        errorLog.put("episode_id", episodeId);
                        errorLog.put("type", String.valueOf(type));
                        AppLog.errorLogger.debug(ExternalMarker.create("parse_keynote_stroke_error", errorLog), "The content of stroke is empty.");
                    }
                } else {
                    // Only type 49 becomes a Stroke and type 60 a Graph; any other supported type
                    // passes the check and is dropped silently.
                    if (type == 49) {
                        Stroke stroke = StrokeParser.parseStroke(str);
                        strokeList.add(stroke);
                    } else if (type == 60) {
                        Graph graph = StrokeParser.parseGraph(str);
                        graphList.add(graph);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Lists are handed over whole, even when every element was skipped, so the view may
        // receive two empty lists.
        if (view != null) {
            view.setResourceStrokes(strokeList);
            view.setResourceGraphs(graphList);
        }
    }

    /**
     * Same parsing and logging rules as parseResourceStrokes; the results replace the keynote
     * layer through setStrokes and setGraphs.
     */
    public final void parsePageStrokes(List<JsonElement> strokes) {
        if (CollectionUtils2.isEmpty(strokes)) {
            return;
        }
        List<Stroke> strokeList = new LinkedList<>();
        List<Graph> graphList = new LinkedList<>();
        for (JsonElement input : strokes) {
            String str = input.toString();

            try {
                JSONObject object = new JSONObject(str);
                int type = object.getInt("type");
                String content = object.getString("content");

                if (!StrokeParser.isSupportedType(type) || StringUtils2.isEmpty(content)) {
                    if (!StrokeParser.isSupportedType(type)) {
                        Map<String, String> errorLog = new HashMap<>();
                        String episodeId = String.valueOf(episode.getId());
                        errorLog.put("episode_id", episodeId);
                        errorLog.put("type", String.valueOf(type));
                        AppLog.errorLogger.debug(ExternalMarker.create("parse_keynote_stroke_error", errorLog), "Unknown stroke type.");
                    }
                    if (StringUtils2.isEmpty(content)) {
                        Map<String, String> errorLog = new HashMap<>();
                        String episodeId = String.valueOf(episode.getId());
                        errorLog.put("episode_id", episodeId);
                        errorLog.put("type", String.valueOf(type));
                        AppLog.errorLogger.debug(ExternalMarker.create("parse_keynote_stroke_error", errorLog), "The content of stroke is empty.");
                    }
                } else {
                    if (type == 49) {
                        Stroke stroke = StrokeParser.parseStroke(str);
                        strokeList.add(stroke);
                    } else if (type == 60) {
                        Graph graph = StrokeParser.parseGraph(str);
                        graphList.add(graph);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (view != null) {
            view.setStrokes(strokeList);
            view.setGraphs(graphList);
        }
    }

    /**
     * Accepts null and already-disposed handles, so callers can pass any field without checking it
     * first.
     */
    public final void disposeQuietly(Disposable disposable) {
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        disposable.dispose();
    }

    /**
     * Does nothing until prepareFile has opened a PDF or when the index is at or past the page
     * count; negative indexes are not checked here. The previous render is cancelled first so that
     * an older page cannot land after a newer one.
     */
    public final void loadBitmap(final int pageIndex) {
        if (imageSource == null || pageIndex >= imageSource.getPageCount()) {
            return;
        }
        disposeQuietly(bitmapDisposable);
        renderer.renderPage(pageIndex, true, new Observer<Bitmap>() {
            @Override
            public void onNext(@Nullable Bitmap bitmap) {
                // Null or recycled bitmaps are skipped, keeping the last good page on screen.
                if (bitmap != null && !bitmap.isRecycled()) {
                    KeynotePresenter.this.bitmap = bitmap;
                    KeynotePresenter.this.pageIndex = pageIndex;
                    drawBitmap(KeynotePresenter.this.bitmap);
                    // Example: 1280x720 followed by another 1280x720 gives no callback; a later
                    // 1024x768 page replaces size and calls onSizeChanged once.
                    if (size == null
                            || KeynotePresenter.this.bitmap.getWidth() != size.x
                            || KeynotePresenter.this.bitmap.getHeight() != size.y) {
                        size = new Point(KeynotePresenter.this.bitmap.getWidth(), KeynotePresenter.this.bitmap.getHeight());
                        if (view != null) {
                            view.onSizeChanged(size);
                        }
                    }
                }
            }

            // Render errors are ignored; bitmapDisposable keeps the failed subscription until the
            // next loadBitmap disposes it.
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
                bitmapDisposable = null;
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                bitmapDisposable = d;
            }
        });
    }

    /**
     * The bitmap reaches the view only when one is attached.
     */
    public final void drawBitmap(Bitmap bitmap) {
        if (view != null) {
            view.showBitmap(bitmap);
            if (firstDraw) {
                firstDraw = false;
            }
        }
    }

    /**
     * A null info clears the overlay. Otherwise it looks up the svg answer for the current page
     * number and shows it as a text-box graph from buildGraph.
     */
    public final void showResource(ResourceInfo info) {
        if (info == null) {
            view.clearResource();
            return;
        }
        view.showResourceInfo(info);
        Graph graph = buildGraph(info.getContext().getSvgAnswers().get(info.getCurrentPageNum()));
        view.showGraph(graph);
    }

    /**
     * Requires keynoteInfo to be non-null. The view's strokes and graphs are cleared before the
     * reload so that the old page's marks do not stay over the new bitmap. With an engine other
     * than LiveEngine they just stay cleared.
     */
    public final void showPage(int pageNum) {
        keynoteInfo.setCurrentPageIndex(pageNum);
        loadBitmap(pageNum);

        if (view != null) {
            view.clearStrokes();
            view.clearGraphs();
            loadPageStrokes(pageNum);
        }
    }

    /**
     * Requires resourceInfo to be non-null. It stores the page on the shared resourceInfo, redraws
     * the overlay, then clears and reloads that page's resource strokes.
     */
    public final void showPageNum(int pageNum) {
        resourceInfo.setCurrentPageNum(pageNum);
        showResource(resourceInfo);

        if (view != null) {
            view.clearResourceStrokes();
            view.clearResourceGraphs();
            loadResourceStrokes(pageNum, resourceInfo.getResourceType(), resourceInfo.getResourceId());
        }
    }

    /**
     * All four jobs are disposed before the renderer is closed, so no callback can try to render
     * or draw with a closed renderer. The fields are not nulled afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        disposeQuietly(keynoteDisposable);
        disposeQuietly(pageDisposable);
        disposeQuietly(bitmapDisposable);
        disposeQuietly(resourceDisposable);

        if (renderer != null) {
            renderer.close();
        }

        if (imageSource != null) {
            imageSource.release();
        }
    }


    /**
     * Builds a graph with resource type 1 and graph type 4. The answer's line colour and width go
     * into the common parameters, and its rect and text go into a text box. The text box is stored
     * as a Gson JSON tree from JsonUtil's deserializer.
     */
    public final Graph buildGraph(ResourceInfo.ResourceContext.SvgAnswer svgAnswer) {
        Graph graph = new Graph();
        graph.setResourceType(1);
        graph.setGraphType(4);
        Graph.CommonParam commonParam = new Graph.CommonParam();
        commonParam.setLineColor(svgAnswer.getLineColor());
        commonParam.setLineWidth(svgAnswer.getLineWidth());
        graph.setCommonParam(commonParam);
        Graph.TextBox textBox = new Graph.TextBox();
        textBox.setRect(svgAnswer.getRect());
        textBox.setText(svgAnswer.getText());
        graph.setGraph(JsonUtil.getDeserializer().toJsonTree(textBox));
        return graph;
    }

    /**
     * Zero until the first bitmap arrives; after that, the last page actually rendered rather than
     * the page requested.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * The old renderer is closed before the PDF it reads from is released. The new source is then
     * opened, and a renderer is created bound to it.
     */
    public final void prepareFile(String file) {
        this.filePath = file;
        if (renderer != null) {
            renderer.close();
        }
        if (imageSource != null) {
            imageSource.release();
        }
        imageSource = PdfRender.open(file);
        renderer = new PdfPageRenderer(context, imageSource, false, true);
    }

    /**
     * Saved strokes are fetched only on a LiveEngine; with other engines, marks arrive only
     * through the sync callbacks.
     */
    public final boolean isLiveEngine() {
        return engine instanceof LiveEngine;
    }

    /**
     * Holds two parallel sets of methods: one for the keynote layer and one for the resource
     * overlay (the methods named with Resource, plus showResourceInfo, showGraph and
     * clearResource).
     */
    public interface KeynoteView {

        /**
         * Called only when a rendered bitmap's size differs from the size last reported.
         */
        void onSizeChanged(@NonNull Point size);

        void showBitmap(Bitmap bitmap);

        void setStrokes(List<Stroke> strokeList);

        void syncStroke(Stroke stroke);

        void clearStrokes();

        void clearResourceStrokes();

        void setGraphs(List<Graph> graphList);

        void syncGraph(Graph graph);

        void removeGraph(GraphDelete graphDelete);

        void clearResourceGraphs();

        void showResourceInfo(ResourceInfo resourceInfo);

        void showGraph(Graph graph);

        void clearResource();

        void setResourceStrokes(List<Stroke> strokes);

        void syncResourceStroke(Stroke stroke);

        void setResourceGraphs(List<Graph> graphs);

        void syncResourceGraph(Graph graph);

        void removeResourceGraph(GraphDelete graphDelete);

        void clearGraphs();
    }

    /**
     * Each initKeynote call reports onLoadStart, then later onLoadSuccess or onLoadFailure on the
     * main scheduler, unless the check was disposed.
     */
    public interface PresenterCallback {
        void onLoadStart();

        void onLoadSuccess();

        void onLoadFailure();
    }

}
