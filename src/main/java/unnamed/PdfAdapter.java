package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The pages of an open document as a list: every page, or only those of the page list when one is
 * set. A holder is bound to its position and page, and recycled when it leaves the list.
 */
public abstract class PdfAdapter<VH extends PdfViewHolder> extends RecyclerView.Adapter<VH> {

    public PdfRender.PdfPage pdfRender;
    public List<Integer> pageList;

    public void setPdfRender(PdfRender.PdfPage pdfRender) {
        this.pdfRender = pdfRender;
    }

    public PdfRender.PdfPage getPdfRender() {
        return pdfRender;
    }

    /** Shows only these pages (indexes from 0), in this order; null shows all. */
    public void setPageList(List<Integer> pageList) {
        this.pageList = pageList;
    }

    /** The document's page shown at the position. */
    public int getPage(int position) {
        return pageList == null ? position : pageList.get(position);
    }

    @Override
    public int getItemCount() {
        if (pdfRender == null) {
            return 0;
        }
        return pageList == null ? pdfRender.getPageCount() : pageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(position, getPage(position), pdfRender);
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
        holder.recycle();
    }
}
