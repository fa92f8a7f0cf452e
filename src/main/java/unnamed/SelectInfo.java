/*
 * Mutable row and column selection with value equality; NONE, at (-1, -1), marks "no selection"
 * and reset restores that value.
 */
package unnamed;

public class SelectInfo {
   public static final SelectInfo NONE = new SelectInfo(-1, -1);
   public int column;
   public int row;

   public SelectInfo() {
   }

   public SelectInfo(int row, int column) {
      this.row = row;
      this.column = column;
   }

   public void reset() {
      this.row = -1;
      this.column = -1;
   }

   public boolean isNone() {
      boolean none;
      // Also counts as none whenever row equals column, for example (2, 2) or a default-built (0,
      // 0), not only (-1, -1).
      if (!NONE.equals(this) && this.row != this.column) {
         none = false;
      } else {
         none = true;
      }

      return none;
   }

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof SelectInfo)) {
         return false;
      } else {
         SelectInfo si = (SelectInfo)obj;
         // Equality compares only row and column, so any instance reset to (-1, -1) equals NONE.
         return si.row == this.row && si.column == this.column;
      }
   }

   @Override
   public String toString() {
      return String.format("SelectInfo: %s, %s", this.row, this.column);
   }
}
