package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PdfViewHolder extends RecyclerView.ViewHolder {
   public PdfViewHolder(@NonNull View itemView) {
      super(itemView);
   }

   /**
    * Shows the document's page at this position of the list.
    */
   public abstract void bind(int position, int page, PdfRender.PdfPage pdfRender);

   /**
    * The holder has left the list: what it holds for its page can go.
    */
   public abstract void recycle();
}
