/*
 * Closed int range with step 1 that is empty whenever first exceeds last; EMPTY is built as 1..0.
 * Equality and hashing treat all empty ranges as one value, so 5..2 equals 1..0 and both hash to
 * -1.
 */
package unnamed;

public final class IntRange2 extends IntStepProgression implements BoundedRange<Integer> {
   public static final IntRange2.Companion Companion = new IntRange2.Companion(null);
   public static final IntRange2 EMPTY = new IntRange2(1, 0);

   public IntRange2(int start, int endInclusive) {
      super(start, endInclusive, 1);
   }

   public static final IntRange2 getEmpty() {
      return EMPTY;
   }

   @Override
   public Integer getStart() {
      return this.getFirst();
   }

   @Override
   public boolean equals(Object obj) {
      if (obj instanceof IntRange2) {
         if (!this.isEmpty() || !((IntRange2)obj).isEmpty()) {
            int first = this.getFirst();
            IntStepProgression other = (IntRange2)obj;
            if (first != other.getFirst() || this.getLast() != other.getLast()) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // A non-empty range hashes as first*31+last; for example 2..5 gives 2*31+5 = 67.
      return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
   }

   @Override
   public boolean isEmpty() {
      return this.getFirst() > this.getLast();
   }

   @Override
   public String toString() {
      // Empty ranges still print their bounds, so EMPTY shows as 1..0.
      return this.getFirst() + ".." + this.getLast();
   }

   @Override
   public Integer getEndInclusive() {
      return this.getLast();
   }

   /**
    * Companion only forwards to the static EMPTY, and its marker constructor just delegates to the
    * no-argument one.
    */
   public static final class Companion {
      public Companion() {
      }

      public final IntRange2 getEmpty() {
         return IntRange2.getEmpty();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
