/*
 * Shows a grid of images from an Album argument and lets the user select or deselect them.
 * Selection goes through the hosting activity, which must implement ImagePicker and owns the
 * selection list. Each tap toggles the image in the picker and posts the list to a
 * PickImagesViewModel scoped to the activity, and an observer on that data refreshes the adapter
 * and the finish label. The preview button opens a viewing route whose result replaces the
 * picker's selection, and finish hands control back to PickImagesActivity.
 */
package com.vallenix.android.pickimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ui.responsive.recyclerview.RespGridLayoutManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

import unnamed.TypedRequestBuilder;
import unnamed.ViewModelProviderFactory;
import unnamed.ImageLoader;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ImagePicker;
import unnamed.SpacingSpec;
import unnamed.PickImagesViewModel;
import unnamed.DensityUtils2;
import unnamed.RecyclerViewUtils;
import unnamed.CollectionUtils2;

public class ImagesGridFragment extends FbFragment {
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.finish)
    public TextView finish;
    @BindView(R.id.preview)
    public View preview;
    @BindView(R.id.bottom)
    public View bottom;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    public ImagePicker picker;
    public PickImagesViewModel viewModel;
    public GridAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.pick_image_albums_fagment, viewGroup, false);
    }

    /**
     * The separator and count are added only when something is selected: three selected images
     * show the base label followed by "·3", and none shows the base label alone.
     */
    public final void updateFinishButton() {
        int count = picker.getImages().size();
        finish.setText(count == 0 ? "完成" : "完成·" + count);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The album is read from the arguments under its class name, the key PickImagesActivity
        // uses when it creates this fragment.
        Album album = (Album) this.getArguments().getSerializable(Album.class.getName());
        titleBar.setTitle(album.getName());
        bottom.setVisibility(View.VISIBLE);
        preview.setOnClickListener(view -> {
            RouteRequest.RouteBuilder rb = new RouteRequest.RouteBuilder();
            rb.uri("/moment/images/view");
            // 1999 is the request code that onActivityResult below checks before accepting the
            // edited list from the preview screen.
            rb.requestCode(1999);
            rb.addParam("images", picker.getImages());
            rb.addParam("action", "delete");
            RouteRequest routeRequest = rb.build();
            Router.getInstance().open(this, routeRequest);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        finish.setOnClickListener(view -> {
            // Only a PickImagesActivity host can finish with a result; with any other host the
            // click is only tracked.
            if (getActivity() instanceof PickImagesActivity) {
                ((PickImagesActivity) getActivity()).finishWithResult();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        viewModel = new ViewModelProviderFactory(getActivity()).get(PickImagesViewModel.class);
        // Every post to the shared image list redraws the grid and recounts the finish label. The
        // observer is tied to the fragment's view lifecycle, so it first fires once the view starts.
        viewModel.getImagesData().observe(getViewLifecycleOwner(), images -> {
            adapter.update();
            updateFinishButton();
        });
        picker = (ImagePicker) getActivity();
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new RespGridLayoutManager(getContext(), R.integer.pick_image_album_span));
        RecyclerViewUtils.setup(recyclerView);
        recyclerView.addItemDecoration(
                new SpacingSpec.Builder().withLeft(DensityUtils2.dp2px(1.0F))
                        .withTop(DensityUtils2.dp2px(1.0F))
                        .build()
        );
        // The adapter keeps the album's own list, not the picker's selection, so deselecting never
        // removes cells from the grid.
        adapter = new GridAdapter(getFbActivity(), album.getImages(), picker);
        recyclerView.setAdapter(adapter);
        // Posting the album list leads to the observer's first adapter refresh and label update
        // once the view starts; an empty album posts nothing.
        if (!CollectionUtils2.isEmpty(album.getImages())) {
            viewModel.getImagesData().setValue(album.getImages());
        }
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 1999 that carries data is handled here; anything
        // else goes to the superclass.
        if (requestCode == 1999 && resultCode == Activity.RESULT_OK
                && data != null) {
            List<Image> images =
                    (List<Image>) data.getSerializableExtra(Image.class.getName());
            // A result without an image list clears the selection: the empty list goes to the
            // picker and is posted, so the grid and label refresh.
            if (images == null) {
                images = new LinkedList<>();
            }
            picker.setImages(images);
            viewModel.getImagesData().setValue(images);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Renders the album images and shows the picker's current selection in each cell. It keeps no
     * selection of its own, only the selectionMode flag derived from the picker.
     */
    public static class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // True while more images may still be selected.
        public boolean selectionMode;
        public final List<Image> images;
        public FbActivity activity;
        public final ImagePicker picker;

        public GridAdapter(FbActivity activity, List<Image> images, ImagePicker picker) {
            this.activity = activity;
            this.images = images;
            this.picker = picker;
            selectionMode = !picker.isMaxReached();
        }

        /**
         * A selected image shows its 1-based position in the selection and a selected state; any
         * other cell shows no number.
         */
        public final void updateItemState(@NonNull View itemView, Image image) {
            Image selectedImage = picker.findImage(image);
            TextView indexView = itemView.findViewById(R.id.index);
            if (selectedImage != null) {
                indexView.setText(String.valueOf(selectedImage.getIndex()));
                indexView.setSelected(true);
            } else {
                indexView.setText(null);
                indexView.setSelected(false);
            }
            // Once the limit is reached, unselected images are masked.
            View maskView = itemView.findViewById(R.id.mask);
            // For example, with a limit of 9 and 9 selected, selectionMode is false, so the
            // selected cells stay clear and all others get the mask.
            if (selectionMode) {
                maskView.setVisibility(View.GONE);
            } else {
                maskView.setVisibility(selectedImage != null ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Image image = images.get(position);
            ImageView imageView = holder.itemView.findViewById(R.id.image);
            ImageLoader.with(imageView)
                    .load(image.getPath())
                    .apply(new TypedRequestBuilder().skipMemoryCache(false))
                    .into(imageView);
            updateItemState(holder.itemView, image);
            holder.itemView.setOnClickListener(v -> {
                // While the limit is reached, taps on unselected images are ignored; taps on
                // selected ones still deselect.
                if (!selectionMode && picker.findImage(image) == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                picker.toggleImage(image);
                ViewModelProviderFactory viewModelProviderFactory =
                        new ViewModelProviderFactory(activity);
                PickImagesViewModel viewModel =
                        viewModelProviderFactory.get(PickImagesViewModel.class);
                // Posting the list, even unchanged, notifies the fragment's observer, which
                // recomputes selectionMode and redraws every cell.
                viewModel.getImagesData().setValue(images);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                  int viewType) {
            return new RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.pick_image_albums_image_item, parent, false)) {
            };
        }

        /**
         * selectionMode is recomputed before the full redraw so the masks match the new count;
         * deselecting one of 9 at limit 9 unmasks all cells.
         */
        public void update() {
            selectionMode = !picker.isMaxReached();
            notifyDataSetChanged();
        }
    }
}
