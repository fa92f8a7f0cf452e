/*
 * Describes a bit field as a range of bits plus the value to set inside that range.
 * ExclusiveMaskGroup applies a collection of such fields to an int, in the collection's iteration
 * order. The three nested sub-interfaces add no members and only tag the role a range plays.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;

public interface MaskRange {
    int getRange();

    int getMask();

    interface MaskEntry extends MaskRange {

    }

    interface MaskSource extends MaskRange {

    }

    interface MaskTarget extends MaskRange {

    }

    @HashCodeAndEqualsPlugin.Enhance
    class ExclusiveMaskGroup<T extends MaskRange> {
        public final Collection<? extends T> items;

        public ExclusiveMaskGroup(Collection<? extends T> items) {
            this.items = items;
        }

        public static <S extends MaskRange> ExclusiveMaskGroup<S> fromCollection(Collection<? extends S> collection) {
            return new ExclusiveMaskGroup<>(collection);
        }

        public static ExclusiveMaskGroup<MaskEntry> fromArray(MaskEntry... items) {
            return fromCollection(Arrays.asList(items));
        }


        public int computeMask() {
            return applyMask(0);
        }

        /**
         * Each item clears its range bits and then ORs in its mask, so a later item overrides an
         * earlier one on shared bits; e.g. mask 0b1111 with range 0b0011 and item mask 0b0001
         * gives 0b1100 then 0b1101.
         */
        public int applyMask(int mask) {
            for (T item : this.items) {
                mask = (mask & ~item.getRange()) | item.getMask();
            }

            return mask;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null) {
                return false;
            }
            if (ExclusiveMaskGroup.class != o.getClass()) {
                return false;
            }
            return this.items.equals(((ExclusiveMaskGroup) o).items);
        }

        @Override
        public int hashCode() {
            return 527 + this.items.hashCode();
        }
    }
}
