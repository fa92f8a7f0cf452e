/*
 * Lists the device's image albums and opens an image grid for the album the user taps.
 * onActivityCreated loads the albums through AlbumHelper and either shows the empty view or sets
 * up an AlbumAdapter. The adapter binds each row's name, image count and rounded cover image. It
 * passes the tapped album to a callback that pushes an ImagesGridFragment onto the back stack with
 * that album as its argument. The list and empty-view fields are filled by
 * AlbumsFragment_ViewBinding.
 */
package com.vallenix.android.pickimage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;

import java.util.List;

import unnamed.AlbumHelper;
import unnamed.DensityUtil;
import unnamed.FragmentTx;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ItemMapper;
import unnamed.ListDividerDecoration;
import unnamed.RoundedCornersTransformation;
import unnamed.CenterCropTransformation;
import unnamed.ImageTransformation;
import unnamed.StringUtil;

public class AlbumsFragment extends FbFragment {
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    public View emptyView;

    @Nullable
    @Override
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached to the container; the returned view is added
        // by the caller.
        return inflater.inflate(R.layout.pick_image_albums_fagment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<Album> albums = AlbumHelper.a(getActivity());
        // When this check holds, only the empty view is shown and the list gets no adapter or
        // divider.
        if (StringUtil.a(albums)) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            AlbumsFragment.AlbumAdapter adapter = new AlbumsFragment.AlbumAdapter(albums, album -> {

                Bundle bundle = new Bundle();
                // The whole Album is stored as a Serializable, keyed by the Album class's name.
                bundle.putSerializable(Album.class.getName(), album);
                Fragment imagesGridFragment = new ImagesGridFragment();
                imagesGridFragment.setArguments(bundle);
                FragmentTx transaction = getActivity().getSupportFragmentManager().b();
                transaction.a(R.anim.activity_in,
                        R.anim.activity_out,
                        R.anim.activity_in,
                        R.anim.activity_out);
                transaction.a(android.R.id.content,
                        imagesGridFragment, ImagesGridFragment.class.getName());
                transaction.a(ImagesGridFragment.class.getName());
                transaction.b();
                // The callback returns the album it was given; the row's click listener does not
                // use that value.
                return album;
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new ListDividerDecoration(getActivity()));
        }
    }

    /**
     * Holds a reference to the given list instead of a copy, so later changes to it reach the
     * screen only after the adapter is notified.
     */
    public static class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        public final List<Album> albums;
        /**
         * Called with the tapped album; its return value is ignored.
         */
        public final ItemMapper<Album, Album> onAlbumClick;

        public AlbumAdapter(@NonNull List<Album> albums, ItemMapper<Album, Album> onAlbumClick) {
            this.albums = albums;
            this.onAlbumClick = onAlbumClick;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; child
            // views are looked up again on every bind instead of being cached.
            return new RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.pick_image_albums_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Album album = albums.get(position);
            TextView name = holder.itemView.findViewById(R.id.name);
            name.setText(album.getName());
            TextView count = holder.itemView.findViewById(R.id.count);
            // Shows the size of the image list, or 0 when the StringUtil.b check on that list
            // fails.
            count.setText(String.valueOf(StringUtil.b(album.getImages()) ? album.getImages().size() : 0));
            ImageView imageView = holder.itemView.findViewById(R.id.image);
            // The transformation array puts center crop before rounded corners, so the corners are
            // cut from the cropped image.
            ImageLoader.a(imageView)
                    .a(album.getCover())
                    .a(new ImageOptions()
                            .a(new ImageTransformation[]{
                                    new CenterCropTransformation(),
                                    new RoundedCornersTransformation(DensityUtil.a(5.0F))
                            }))
                    .a(imageView);
            holder.itemView.setOnClickListener(view -> {
                Album data = onAlbumClick.apply(album);
            });
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }
    }
}
