/*
 * Backs a pager of three pages whose view types equal their positions, so a holder built for one
 * page is never bound to another. onCreateViewHolder creates each page's view model and adapter
 * and binds them to a PageController, with the screen's context as lifecycle owner, which is why
 * onBindViewHolder has nothing to do. Page 0 pairs a keyword search bar with SearchHost rows.
 * Pages 1 and 2 page through the conversation's file or image messages with TypeMessagesViewModel
 * and ItemAdapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.search.chat.SearchItem;
import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.im.search.common.SearchResult;
import com.vallenix.android.im.search.detail.SearchMessageViewModel;
import com.vallenix.android.im.utils.FileUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The chat search screen's three pages: 0 searches the conversation's messages by keyword, 1 lists
 * its files and 2 its images (the conversation's messages of that type, a page at a time).
 */
public class SearchChatPagerAdapter extends RecyclerView.Adapter<SearchChatPagerAdapter.PageHolder> {

    public final SearchChatParams params;

    public SearchChatPagerAdapter(SearchChatParams params) {
        this.params = params;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three. Position 0 is the message search and 1 and 2 are files and
        // images, matching the branches of onCreateViewHolder.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent's context must be a LifecycleOwner, or this cast throws ClassCastException.
        LifecycleOwner owner = (LifecycleOwner) parent.getContext();
        PageController controller = new PageController<>();
        View view;
        if (viewType == 0) {
            view = controller.inflate(inflater, parent, R.layout.im_chat_search_message_page);
            SearchMessageViewModel vm = new SearchMessageViewModel(params.conversationId);
            // The host loads further pages through vm.loadNextPage, and the search bar's listener
            // gets both the host and the view model.
            SearchHost host = new SearchHost(vm::loadNextPage, messageGroup());
            controller.bind(owner, vm, host, false);
            ((SearchBar) view.findViewById(R.id.search_bar)).setSearchListener(new SearchMessageListener(host, vm));
        } else {
            view = controller.inflate(inflater, parent);
            // viewType 1 lists TYPE_FILE messages in rows. viewType 2 shows TYPE_IMAGE messages in
            // a four-column grid, while the file list keeps its existing layout manager.
            boolean files = viewType == 1;
            TypeMessagesViewModel vm = new TypeMessagesViewModel(params.conversationId, files ? Message.TYPE_FILE : Message.TYPE_IMAGE);
            if (!files) {
                controller.recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
            }
            controller.bind(owner, vm, new ItemAdapter(vm::loadNextPage, files));
        }
        // Match-parent on both axes makes each page take up the whole pager area.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
    }

    /** The conversation as the message rows show and open it. */
    public final SearchResult.MessageGroup messageGroup() {
        // An anonymous subclass supplies getIdentify from params.identify, which SearchHost puts
        // in the chat route. The other fields are plain copies from params.
        SearchResult.MessageGroup group = new SearchResult.MessageGroup() {
            @Override
            public String getIdentify() {
                return params.identify;
            }
        };
        group.conversationId = params.conversationId;
        group.conversationType = params.type;
        group.itemName = params.name;
        group.avatar = params.avatarUrl;
        return group;
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public PageHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /** Pages one type of the conversation's messages by offset. */
    public static class TypeMessagesViewModel extends BasePageViewModel<SearchItem, Integer> {
        public final long conversationId;
        public final int msgType;

        public TypeMessagesViewModel(long conversationId, int msgType) {
            this.conversationId = conversationId;
            this.msgType = msgType;
        }

        @Override
        public Integer getInitialKey() {
            // Offsets start at 0 and grow by each page's size, so after two pages of 20 items the
            // next request starts at 40.
            return 0;
        }

        @Override
        public Integer getNextKey(Integer cursor, List<SearchItem> list) {
            return cursor + list.size();
        }

        @Override
        public void loadPage(Integer cursor, int pageSize, PageCallback<SearchItem> callback) {
            ChatApiFactory.getApi()
                    .getTypeMessages(conversationId, msgType, cursor, pageSize)
                    .subscribe(new ApiObserverNew<BaseRsp<List<SearchItem>>>() {
                        @Override
                        public void onFailed(Throwable e) {
                            // The base observer's failure handling runs first, and then the paging
                            // callback is told of the error.
                            super.onFailed(e);
                            callback.onError(e);
                        }

                        @Override
                        public void onSuccess(BaseRsp<List<SearchItem>> rsp) {
                            // The page's list is handed on as returned, and its size sets the next
                            // offset in getNextKey.
                            callback.onSuccess(rsp.getData());
                        }
                    });
        }
    }

    /** A file row (name, size, date) or an image cell, from a message's first content part. */
    public static class ItemAdapter extends BaseItemAdapter<SearchItem, RecyclerView.ViewHolder> {
        public final boolean files;

        public ItemAdapter(PageLoader pageLoader, boolean files) {
            super(pageLoader);
            this.files = files;
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (files) {
                return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_chat_search_file_item, parent, false));
            }
            ImageView image = new ImageView(parent.getContext());
            // Each cell is a quarter of the parent's width to suit the four-column grid, so a
            // width of 1080 px gives 270 px tall cells. Before layout, while the width is still 0,
            // 90 dp is used instead.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : DensityUtils.dp2px(90);
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setPadding(2, 2, 2, 2);
            return new PageHolder(image);
        }

        @Override
        public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SearchItem item = getItem(position);
            // Only a message's first content part is shown, and null or empty contents leave
            // content null.
            SearchItem.ItemContent content = item.getContents() != null && !item.getContents().isEmpty() ? item.getContents().get(0) : null;
            // A file row shows a blank name and size when there is no content part, but its date
            // always comes from the message time.
            if (files) {
                ((TextView) holder.itemView.findViewById(R.id.file_name)).setText(content != null ? content.getFileName() : "");
                ((TextView) holder.itemView.findViewById(R.id.file_size)).setText(content != null ? FileUtils.formatFileSize(content.getFileSize()) : "");
                ((TextView) holder.itemView.findViewById(R.id.time)).setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date(item.getMsgTime())));
            } else if (content != null && !StringUtils2.isEmpty(content.getUrl())) {
                ImageLoader.with(holder.itemView).load(content.getUrl()).into((ImageView) holder.itemView);
            } else {
                // An image cell without a URL clears any load on the recycled view.
                ImageLoader.with(holder.itemView).clear(holder.itemView);
            }
        }
    }
}
