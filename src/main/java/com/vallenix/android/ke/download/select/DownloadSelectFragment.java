/*
 * Lets the user pick episodes of a course for offline download and then starts those downloads.
 * Episodes arrive as JSON strings in the arguments and are parsed in onCreate. In onViewCreated
 * they go to a DownloadSelectVM, which pages them, plus any episodes fetched through the
 * EpisodeFetcher, into the list. Each checkbox change recomputes selectedCount and totalSize over
 * all current items. The download button checks the network, then calls
 * checkResolutionAndDownload, which may show a quality menu that sets selectedQuality. Next,
 * showSaveModeOrDownload may offer a save-mode dialog, and downloadSelected finally starts the
 * downloads.
 */
package com.vallenix.android.ke.download.select;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.DownloadSelectFragmentBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.viewbinding.ViewBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import unnamed.ApiObservable;
import unnamed.MessageDialog;
import unnamed.DownloadSelectAdapter;
import unnamed.CollectionUtils;
import unnamed.DownloadSelectViewHolder;
import unnamed.ClickLogger;
import unnamed.ConfirmDialog;
import unnamed.DeviceInfo2;
import unnamed.JsonUtils2;
import unnamed.DownloadHelper;
import unnamed.ByteSizeFormatter;
import unnamed.PageController;
import unnamed.DensityUtils;
import unnamed.DimenUtils;

public class DownloadSelectFragment extends BaseFragment {

    /**
     * course set prefix.
     */
    private String coursePrefix;
    /**
     * episode list passed in the arguments.
     */
    private List<Episode> episodes;

    private DownloadSelectVM viewModel;
    private DownloadSelectAdapter selectAdapter;
    /**
     * Recomputed from scratch by selectionListener on every checkbox change; read by
     * updateSelectionInfo for the button state and the summary text.
     */
    private int selectedCount = 0;
    private long totalSize = 0;
    /**
     * Quality wanted for type-1 episodes. It stays 0 unless the resolution menu sets it, and
     * findClosestQuality maps it onto what each episode actually offers.
     */
    private int selectedQuality = 0;
    /**
     * Key set of the checked type-1 episode with the most qualities. Written by
     * checkResolutionAndDownload and sorted and read by showResolutionMenu.
     */
    private Integer[] qualities;

    private EpisodeFetcher episodeFetcher;
    /**
     * Both dialogs are built on first use and then reused on later clicks.
     */
    private MessageDialog noWifiDialog;
    private MessageDialog networkDialog;

    @ViewBinding
    private DownloadSelectFragmentBinding binding;
    private DownloadStartedListener listener;

    /**
     * Stores the new checked state in the adapter, then walks every current item to rebuild the
     * count and byte total shown under the list.
     */
    private DownloadSelectViewHolder.SelectionListener selectionListener =
            new DownloadSelectViewHolder.SelectionListener() {
                @Override
                public void onCheckedChanged(int position, boolean checked) {
                    selectAdapter.setChecked(position, checked);
                    // Reset before the loop because it sums over all items, so an unchecked item's
                    // size drops out instead of having to be subtracted.
                    selectedCount = 0;
                    totalSize = 0;
                    for (DownloadSelectViewHolder.EpisodeItem item : viewModel.getCurrentItems()) {
                        if (item.isChecked()) {
                            selectedCount++;
                            // Type 0 counts its single offline size. Type 1 counts one entry of
                            // its per-quality map by the fixed preference, e.g. a map {1:300,
                            // 3:500} adds 300.
                            if (item.getEpisode().getMediaType() == 0) {
                                totalSize += item.getEpisode().getOfflineSizeBytes();
                            } else if (item.getEpisode().getMediaType() == 1) {
                                HashMap<Integer, Long> sizes = item.getEpisode().getMediaSizes();
                                // A type-1 episode with no size map still counts toward
                                // selectedCount but adds no bytes.
                                if (CollectionUtils.isEmpty(sizes)) {
                                    continue;
                                } else {
                                    // prefer quality 2, then 1, 3 and 0
                                    if (sizes.containsKey(2)) {
                                        totalSize += sizes.get(2);
                                    } else if (sizes.containsKey(1)) {
                                        totalSize += sizes.get(1);
                                    } else if (sizes.containsKey(3)) {
                                        totalSize += sizes.get(3);
                                    } else if (sizes.containsKey(0)) {
                                        totalSize += sizes.get(0);
                                    }
                                }
                            }
                        }
                    }

                    updateSelectionInfo();
                }
            };

    /**
     * Each episode is serialized to a JSON string so the list fits in the Bundle as a string list.
     * When the list is null or empty, the key is left out and onCreate leaves episodes null.
     */
    public static Bundle createArguments(String coursePrefix, ArrayList<Episode> episodes) {
        Bundle args = new Bundle();
        args.putString("keCourseSetPrefix", coursePrefix);
        if (!CollectionUtils.isEmpty(episodes)) {
            ArrayList<String> episodeList = new ArrayList<>();
            for (Episode episode : episodes) {
                episodeList.add(JsonUtils2.toJson(episode));
            }
            args.putStringArrayList("episodeList", episodeList);
        }
        return args;
    }

    public static DownloadSelectFragment newInstance(String coursePrefix, ArrayList<Episode> episodes) {
        DownloadSelectFragment fragment = new DownloadSelectFragment();
        Bundle args = DownloadSelectFragment.createArguments(coursePrefix, episodes);
        fragment.setArguments(args);
        return fragment;
    }

    public void setEpisodeFetcher(EpisodeFetcher fetcher) {
        this.episodeFetcher = fetcher;
    }

    public void setListener(DownloadStartedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PageController controller = new PageController();
        controller.setContentView(binding.loadListContainer);

        // The view model is built here, so setEpisodeFetcher has to be called before the view is
        // created; a null fetcher limits the list to the preset episodes.
        viewModel = new DownloadSelectVM(coursePrefix, episodeFetcher);
        if (!CollectionUtils.isEmpty(episodes)) {
            viewModel.setEpisodes(episodes);
        }
        // The adapter asks for further pages through loadNextPage and reports checkbox changes to
        // selectionListener.
        selectAdapter = new DownloadSelectAdapter(viewModel::loadNextPage, selectionListener);

        controller.attach(this, viewModel, selectAdapter);

        // Pull-to-refresh is turned off; the list only grows through paging.
        PtrFrameLayout prl = (PtrFrameLayout) binding.loadListContainer.findViewById(R.id.pull_refresh_container);
        if (prl != null) {
            prl.setEnabled(false);
        }

        RecyclerView rv = (RecyclerView) binding.loadListContainer.findViewById(R.id.list_view);
        if (rv != null) {
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the first item gets 10dp of extra top spacing.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top += DensityUtils.dpToPx(10);
                    }
                }
            });
        }

        // With no network, only a notice is shown. On a non-Wi-Fi network, the dialog's confirm
        // continues with saveMode true. On Wi-Fi, the download goes ahead directly with saveMode
        // false.
        binding.selectedDownload.setOnClickListener(v -> {
            ClickLogger.getInstance().logClick(getActivity(), "fb_episode_download_btn_click");

            if(!DeviceInfo2.getInstance().isNetworkAvailable()) {
                showNetworkUnavailableDialog();
            } else if (!DeviceInfo2.getInstance().isWifiConnected()) {
                ClickLogger.getInstance().logClick(getActivity(),"download_select_no_wifi");
                showNoWifiDialog();
            } else {
                checkResolutionAndDownload(false);
            }
        });

        // Called once at start, when selectedCount is 0, so the button starts disabled.
        this.updateSelectionInfo();
    }

    public void updateSelectionInfo() {
        if (selectedCount == 0){
            binding.selectedDownload.setEnabled(false);
        } else {
            binding.selectedDownload.setEnabled(true);
        }

        String txt = String.format(getString(R.string.download_selected_count_tip), selectedCount, ByteSizeFormatter.format(totalSize));
        binding.selectedCount.setText(txt);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reverses createArguments: each JSON string is parsed back into an Episode. Without the
        // episode key, episodes stays null.
        Bundle args = getArguments();
        if (args != null) {
            coursePrefix = args.getString("keCourseSetPrefix");
            List<String> episodeList = args.getStringArrayList("episodeList");
            if (!CollectionUtils.isEmpty(episodeList)) {
                episodes = new ArrayList<>();
                for (String episodeJson : episodeList) {
                    episodes.add(JsonUtils2.fromJson(episodeJson, Episode.class));
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return "dowmload.page";
    }

    @Override
    public void onStart() {
        super.onStart();

        ClickLogger.getInstance().logClick(getActivity(), "episode_list_download");
    }

    /**
     * Starts a download for each checked item: type 0 passes -1 as the quality, and type 1 passes
     * the quality closest to selectedQuality. Afterwards it shows a toast with the number started,
     * tells the listener and logs the count.
     */
    private void downloadSelected(boolean saveMode, int fileType) {
        int count = 0;
        for (int i = 0; i < viewModel.getCurrentItems().size(); i++) {
            DownloadSelectViewHolder.EpisodeItem item = viewModel.getCurrentItems().get(i);
            if (item.isChecked()) {
                // Status 1 is set on every checked item before its download is attempted.
                item.setStatus(1);
                if (item.getEpisode().getMediaType() == 0) {
                    DownloadHelper.startDownload(item.getEpisode(), coursePrefix,saveMode, -1, fileType);
                    count++;
                } else if (item.getEpisode().getMediaType() == 1) {
                    // E.g. selectedQuality 2 with sizes {1:..., 3:...} resolves to 3. Quality -1
                    // means the episode has no usable size map, and it is not downloaded or
                    // counted.
                    int quality = findClosestQuality(selectedQuality, item.getEpisode().getMediaSizes());
                    if (quality < 0) {
                        // not found valid resolution
                        continue;
                    } else {
                        DownloadHelper.startDownload(item.getEpisode(), coursePrefix,saveMode, quality, fileType);
                        count++;
                    }
                }
            }
        }
        // count holds only downloads actually started, so skipped type-1 items lower the number in
        // the toast.
        DimenUtils.showToast(getString(R.string.download_selected_tip, count));
        notifyListener();

        HashMap<String, String> extra = new HashMap<>();
        extra.put("count", ""+count);
        ClickLogger.getInstance().logClick(getActivity(), "download_select_download " + extra);
    }

    /**
     * Maps a wanted quality onto the keys of one episode's size map and returns -1 only when the
     * map is empty. An exact match wins, and a single key is returned whatever it is. Otherwise
     * key 0 is dropped and the next higher key is taken, or the highest key when the wanted one is
     * above all of them.
     */
    private int findClosestQuality(int expectedQuality, HashMap<Integer, Long> sizes) {
        if (CollectionUtils.isEmpty(sizes)) {
            return -1;
        }

        if (sizes.containsKey(expectedQuality)) {
            return expectedQuality;
        }

        // E.g. sizes {3:...} with expected 0 returns 3.
        if (sizes.size() == 1) {
            return (int)sizes.keySet().toArray()[0];
        }

        // E.g. sizes {0:..., 1:...} with expected 2: 0 is removed, one key is left, and 1 is
        // returned. The removal acts on the map passed in.
        if (sizes.containsKey(0)) {
            // drop quality 0 from the map when other qualities exist
            sizes.remove(0);
            if (sizes.size() == 1) {
                return (int)sizes.keySet().toArray()[0];
            }
        }

        Integer[] qualities = sizes.keySet().toArray(new Integer[sizes.keySet().size()]);
        Arrays.sort(qualities);
        // 最小规则
        if (expectedQuality < qualities[0]) {
            return qualities[0];
        } else if (expectedQuality > qualities[0] && expectedQuality < qualities[qualities.length-1]) {
            for (int i = 1; i < qualities.length; i++) {
                if (qualities[i] > expectedQuality) {
                    return qualities[i];
                }
            }
        } else if (expectedQuality > qualities[qualities.length-1]) {
            return qualities[qualities.length-1];
        }


        return -1;
    }

    /**
     * Called after downloads start and when the no-Wi-Fi dialog is cancelled; does nothing if no
     * listener was set.
     */
    public void notifyListener() {
        if (listener != null) {
            listener.onDownloadStarted();
        }
    }

    /**
     * Finds the checked type-1 episode with the most qualities and keeps its keys in the qualities
     * field. The count is that episode's number of qualities, e.g. maps of sizes 2 and 3 give 3.
     */
    private void checkResolutionAndDownload(boolean saveMode) {
        int count = 0;
        for (DownloadSelectViewHolder.EpisodeItem item : viewModel.getCurrentItems()) {
            HashMap<Integer, Long> mediaSizes = item.getEpisode().getMediaSizes();
            if (item.isChecked() && item.getEpisode().getMediaType() == 1) {
                if (!CollectionUtils.isEmpty(mediaSizes)) {
                    if (mediaSizes.size() > count) {
                        Set<Integer> set = mediaSizes.keySet();
                        qualities = set.toArray(new Integer[set.size()]);
                        count = qualities.length;
                    }
                }
            }
        }

        // The menu appears only when some checked episode offers more than one quality; otherwise
        // the download goes on with the current selectedQuality.
        if (count > 1) {
            // show menu with sizes
            showResolutionMenu(binding.selectedDownload, saveMode);
        } else {
            showSaveModeOrDownload(saveMode);
        }
    }

    /**
     * Dims the whole activity window while the popup is open; it needs the fragment to be
     * attached, since it reads the activity's window.
     */
    public void setWindowAlpha(float alpha) {
        Activity activity = getActivity();
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds a bottom popup with one row per quality, each showing the total bytes the checked
     * items would download at that quality. The popup's download button carries on with whichever
     * row was last tapped.
     */
    private void showResolutionMenu(View parentView, boolean saveMode) {
        // split the resolution and get size
        Arrays.sort(qualities);
        long[] sizesWithResolution = new long[qualities.length];
        List<DownloadSelectViewHolder.EpisodeItem> items = viewModel.getCurrentItems();
        for (DownloadSelectViewHolder.EpisodeItem item : items) {
            if (!item.isChecked()) {
                continue;
            }
            // Type 0 has no quality choice, so its size adds to every row.
            if (item.getEpisode().getMediaType() == 0) {
                for (int i = 0; i < sizesWithResolution.length; i++) {
                    sizesWithResolution[i] += item.getEpisode().getOfflineSizeBytes();
                }
            } else if (item.getEpisode().getMediaType() == 1) {
                HashMap<Integer, Long> sizes = item.getEpisode().getMediaSizes();
                if (CollectionUtils.isEmpty(sizes)) {
                    continue;
                } else {
                    for (int i = 0; i < sizesWithResolution.length; i++) {
                        // A type-1 episode adds the size of the quality it would actually get.
                        // E.g. for row 2 with sizes {1:100, 3:400}, it adds 400.
                        int targetResolution = this.findClosestQuality(qualities[i], sizes);
                        if (targetResolution >= 0) {
                            sizesWithResolution[i] += sizes.get(targetResolution);
                        }
                    }
                }
            }
        }

        // create menu
        View menuView = View.inflate(getActivity(), R.layout.menu_select_download_resolution, null);
        LinearLayout ll = (LinearLayout)menuView.findViewById(R.id.menu_item_container);
        for (int i=0; i<qualities.length;i++) {
            // Qualities without a description get no row.
            if (MediaMeta.MEDIA_QUALITY_DESC.containsKey(qualities[i])) {
                View item = LayoutInflater.from(getActivity()).inflate(R.layout.menu_item_download_resolution, null);
                int quality = qualities[i];
                TextView tv = (TextView)item.findViewById(R.id.resolution);
                tv.setText(String.format("%s （%s）", MediaMeta.MEDIA_QUALITY_DESC.get(quality), ByteSizeFormatter.format(sizesWithResolution[i])));
                ImageView logoView = (ImageView)item.findViewById(R.id.selected_btn);
                // Tapping an unselected row shows its check mark and sets selectedQuality, then
                // clears the previously selected row. Tapping the selected row again changes
                // nothing.
                item.setOnClickListener(v -> {
                    if (!item.isSelected()) {
                        logoView.setVisibility(View.VISIBLE);
                        selectedQuality = quality;

                        // clear previous state
                        for (int j = 0; j < ll.getChildCount(); j++) {
                            if (ll.getChildAt(j).isSelected()) {
                                ll.getChildAt(j).setSelected(false);
                                ll.getChildAt(j).findViewById(R.id.selected_btn).setVisibility(View.GONE);
                                break;
                            }
                        }

                        item.setSelected(true);
                    }
                });

                ll.addView(item);
            }
        }

        // The last argument makes the popup focusable, so touches outside it close it.
        final PopupWindow popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuView.findViewById(R.id.download).setOnClickListener(v -> {
            this.showSaveModeOrDownload(saveMode);
            popupWindow.dismiss();
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.BottomSheet_Popup);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

        // 设置窗口背景透明度
        setWindowAlpha(0.6f);
        // Restores full window opacity however the popup closes, including after the download
        // button.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1));

        // select quality 2 by default, else the first item
        int defaultIndex = -1;
        for (int i = 0; i < qualities.length; i++) {
            if (2 == qualities[i]) {
                defaultIndex = i;
                break;
            }
        }
        View hd = ll.getChildAt(defaultIndex >= 0?defaultIndex:0);
        if (hd != null) {
            // performClick runs the row's handler, so selectedQuality is set even if the user taps
            // no row.
            hd.performClick();
        }
    }

    /**
     * Shows a dialog only when every checked item supports save mode. Confirm downloads with
     * fileType 1 and cancel with fileType 0. Otherwise it downloads with fileType 0 at once.
     */
    public void showSaveModeOrDownload(boolean saveMode) {
        long offlineSize = 0l, saveModeOfflineSize = 0l;
        boolean isSaveModeSupported = true;
        boolean allVideos = true;
        for (DownloadSelectViewHolder.EpisodeItem item : viewModel.getCurrentItems()) {
            if (!item.isChecked()) continue;
            if (item.getEpisode().isSupportSaveMode()) {
                if (item.getEpisode().getSaveModeOfflineSize() > 0) {
                    offlineSize += item.getEpisode().getOfflineSizeBytes();
                    saveModeOfflineSize += item.getEpisode().getSaveModeOfflineSizeBytes();
                } else {
                    // One checked item without a positive save-mode size is enough to drop the
                    // computed figures from the dialog and use the fixed texts.
                    isSaveModeSupported = false;
                }
            } else {
                // One checked item without save-mode support skips the dialog for the whole
                // selection.
                allVideos = false;
                break;
            }
        }

        if (allVideos) {
            // E.g. offlineSize 100 MB and saveModeOfflineSize 20 MB give (80/100)*100 = 80;
            // without sizes the fixed value 80 is shown.
            String message = "省流模式仅下载ppt和音频，预计节省"+(isSaveModeSupported?String.valueOf((int)(((double)(offlineSize - saveModeOfflineSize)/offlineSize)*100)):"80")+"%的流量";
            String positive = isSaveModeSupported?"省流下载"+String.format("(%s)", ByteSizeFormatter.format(saveModeOfflineSize)):"省流下载";
            String negative = isSaveModeSupported?"普通下载"+String.format("(%s)", ByteSizeFormatter.format(offlineSize)):"普通下载";
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getContext());
            builder.setDialogManager(getDialogManager())
                    .setMessage(message)
                    .setConfirmText(positive)
                    .setCancelText(negative)
                    .setCallback(new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // Confirm (省流下载) passes fileType 1 and cancel (普通下载) passes
                            // fileType 0, both with the same saveMode.
                            downloadSelected(saveMode, 1);
                        }

                        @Override
                        public void onCancel() {
                            downloadSelected(saveMode, 0);
                        }

                        @Override
                        public void onDismiss() {
                        }
                    }).build().show();
        } else {
            downloadSelected(saveMode, 0);
        }
    }

    /**
     * Confirm goes on to the quality check with saveMode true; cancel only logs and tells the
     * listener, starting nothing.
     */
    private void showNoWifiDialog() {
        if (noWifiDialog == null) {
            MessageDialog.MessageDialogBuilder builder;
            builder = new MessageDialog.MessageDialogBuilder(getActivity());
            builder.setManager(getDialogManager());
            builder.setMessage(getString(R.string.download_no_wifi));
            builder.setCancelText(getString(R.string.cancel));
            builder.setConfirmText(getString(R.string.download_no_wifi_download));
            builder.setListener(new MessageDialog.ButtonListener() {
                @Override
                public void onCancel() {
                    ClickLogger.getInstance().logClick(getActivity(),"download_select_no_wifi_cancel");
                    notifyListener();
                }
                @Override
                public void onConfirm() {
                    ClickLogger.getInstance().logClick(getActivity(), "download_select_no_wifi_ok");
                    checkResolutionAndDownload(true);
                }
            });
            noWifiDialog = builder.build();
        }
        noWifiDialog.show();
    }

    /**
     * Has only an OK button and no listener, so dismissing it starts nothing.
     */
    private void showNetworkUnavailableDialog() {
        if (networkDialog == null) {
            MessageDialog.MessageDialogBuilder builder;
            builder = new MessageDialog.MessageDialogBuilder(getActivity());
            builder.setManager(getDialogManager());
            builder.setMessage(getString(R.string.network_not_available));
            builder.setCancelText(null);
            builder.setConfirmText(getString(R.string.ok));
            networkDialog = builder.build();
        }
        networkDialog.show();
    }

    /**
     * The view model calls this with 3 as the first argument, the running offset of the next
     * episode, and the page size.
     */
    public interface EpisodeFetcher {
        public ApiObservable<BaseRsp<List<Episode>>> fetchEpisodes(int gender, int offset, int count);
    }

    /**
     * Called each time downloads are started and when the no-Wi-Fi dialog is cancelled.
     */
    public interface DownloadStartedListener {
        public void onDownloadStarted();
    }
}
