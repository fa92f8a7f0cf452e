/*
 * Shows a course-set page as one RecyclerView list of typed rows. bindData flattens CourseSetData
 * into CourseSetItem rows that each carry a view type; getItemViewType reads it,
 * onCreateViewHolder turns it into a holder, and onBindViewHolder dispatches on the holder class
 * and routes paper, More and material clicks to the two callbacks. The banner holder is kept in a
 * field so getBannerView can reach its ImageCycleView.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.courseset.data.CourseSetMaterial;
import com.vallenix.android.module.souti.courseset.data.CourseSetPaper;
import com.vallenix.android.module.souti.courseset.list.holder.DetailLecturesVH;
import com.vallenix.android.module.souti.temp.banner.view.ImageCycleView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseSetAdapter extends RecyclerView.Adapter {

    /**
     * Rows rebuilt by bindData; a position indexes straight into this list.
     */
    public List<CourseSetItem> items = new ArrayList<>();
    /**
     * Set on the first type-0 request and never cleared, so getBannerView gives null before then.
     */
    public BannerViewHolder bannerHolder;

    /**
     * Either callback may be null; the click lambdas check before calling.
     */
    public Callback<CourseSetPaper> onPaperClick;
    public Callback<CourseSetMaterial> onMaterialClick;
    public String pageSource;

    public CourseSetAdapter(String pageSource, Callback<CourseSetPaper> onPaperClick, Callback<CourseSetMaterial> onMaterialClick) {
        this.pageSource = pageSource;
        this.onPaperClick = onPaperClick;
        this.onMaterialClick = onMaterialClick;
    }

    @Nullable
    public ImageCycleView getBannerView() {
        return bannerHolder == null ? null : bannerHolder.getImageCycleView();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * Example: banners, no lectures, three papers and two materials give nine rows: Banner, Title,
     * Paper x3 with count 3 and index 0 to 2, More, Title, Material x2. A section appears only
     * when StringUtils.isNotEmpty accepts its list, and sections keep the order written here.
     */
    public void bindData(CourseSetData data) {
        // Clearing before the null check means null data empties the list on screen.
        items.clear();
        if (data == null) {
            notifyDataSetChanged();
            return;
        }

        // view types: 0 banner, 1 title, 2 lectures, 3 paper, 4 more, 5 material
        if (StringUtils.isNotEmpty(data.getBanners())) {
            items.add(new CourseSetItem.Banner(0, data.getBanners()));
        }
        if (StringUtils.isNotEmpty(data.getPublicLectures())) {
            items.add(new CourseSetItem.Title(1, "福利公开课"));
            items.add(new CourseSetItem.Lectures(2, data.getPublicLectures()));
        }
        if (StringUtils.isNotEmpty(data.getPapers())) {
            items.add(new CourseSetItem.Title(1, "历年试题"));
            int count = data.getPapers().size();
            for (int i = 0; i < count; i++) {
                items.add(new CourseSetItem.Paper(
                        3,
                        data.getPapers().get(i),
                        count,
                        i));
            }
            // Only papers get a trailing More row.
            items.add(new CourseSetItem.More(4, "查看全部"));
        }
        if (StringUtils.isNotEmpty(data.getMaterials())) {
            items.add(new CourseSetItem.Title(1, "备考资料"));
            int count = data.getMaterials().size();
            for (int i = 0; i < count; i++) {
                items.add(new CourseSetItem.Material(
                        5,
                        data.getMaterials().get(i),
                        count,
                        i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseSetItem data = items.get(position);
        // Dispatch is by holder class, then the row is cast to the matching item kind; a holder
        // bound to another kind throws ClassCastException.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bindData((CourseSetItem.Banner) data, pageSource);
        } else if (holder instanceof DetailLecturesVH) {
            List lectures = (List) ((CourseSetItem.Lectures) data).getLectures();
            ((DetailLecturesVH) holder).bindData(lectures, pageSource);
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindData(((CourseSetItem.Title) data).getTitle());
        } else if (holder instanceof PaperViewHolder) {
            ((PaperViewHolder) holder).bindData(
                    ((CourseSetItem.Paper) data),
                    paper -> {
                        if (onPaperClick != null) {
                            onPaperClick.accept(paper);
                        }
                    });
        } else if (holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).bindData(
                    view -> {
                        // The More row sends null to the paper callback, so that callback must
                        // handle null apart from a real paper; the click is also tracked by
                        // Sensors analytics.
                        if (onPaperClick != null) {
                            onPaperClick.accept(null);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
        } else if (holder instanceof MaterialViewHolder) {
            ((MaterialViewHolder) holder).bindData(
                    ((CourseSetItem.Material) data),
                    material -> {
                        if (onMaterialClick != null) {
                            onMaterialClick.accept(material);
                        }
                    });
            // Only a material row in the last position gets 15dp; others are set back to 0 since a
            // recycled holder keeps its old margin.
            ViewUtils.setBottomMargin(
                    holder.itemView,
                    position == getItemCount() - 1 ? DensityUtils2.dp2px(15.0F) : 0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                // One banner holder is made and reused for later type-0 requests.
                if (bannerHolder == null) {
                    bannerHolder = new BannerViewHolder(parent);
                }
                return bannerHolder;
            case 2:
                return new DetailLecturesVH(parent);
            case 1:
                return new TitleViewHolder(parent);
            case 3:
                return new PaperViewHolder(parent);
            case 4:
                return new MoreViewHolder(parent);
            // Type 5 and any unknown type give a material holder.
            case 5:
            default:
                return new MaterialViewHolder(parent);
        }
    }
}
