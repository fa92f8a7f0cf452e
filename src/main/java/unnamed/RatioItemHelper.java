package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-word to review-word ratios a study plan offers (1:1, 1:2, 1:3, the ratio being review
 * words per new word), each with its title, its hint and whether it is the chosen one.
 */
public class RatioItemHelper {

    public static final int[] RATIOS = {1, 2, 3};
    public static final String[] HINTS = {"多遍快速", "稳中有速", "一遍通关"};

    public static List<RatioItem> createItems(int selectedRatio) {
        List<RatioItem> items = new ArrayList<>();
        for (int i = 0; i < RATIOS.length; i++) {
            items.add(new RatioItem(RATIOS[i], "1:" + RATIOS[i], HINTS[i], RATIOS[i] == selectedRatio));
        }
        return items;
    }

    public static class RatioItem {
        private final int ratio;
        private final String title;
        private final String hint;
        private final boolean selected;

        public RatioItem(int ratio, String title, String hint, boolean selected) {
            this.ratio = ratio;
            this.title = title;
            this.hint = hint;
            this.selected = selected;
        }

        public int getRatio() {
            return ratio;
        }

        public String getTitle() {
            return title;
        }

        public String getHint() {
            return hint;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
