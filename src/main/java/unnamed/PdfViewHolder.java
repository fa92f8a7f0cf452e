package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PdfViewHolder extends RecyclerView.ViewHolder {
   public PdfViewHolder(@NonNull View itemView) {
      super(itemView);
   }

   public abstract void bind();

   /**
    * Receives an action for one item, with its position, the total count and its page.
    */
   public abstract void onItemAction(int position, int total, PdfAdapter.PdfPage page);
}
