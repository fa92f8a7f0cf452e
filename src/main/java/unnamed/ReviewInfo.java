package unnamed;

/**
 * Plain holder for three optional parts of review information; each is null until set, and the
 * setters do no validation.
 */
public class ReviewInfo {
    public PrimaryInfo primary;
    public SecondaryInfo secondary;
    public TertiaryInfo tertiary;

    public TertiaryInfo getTertiary() {
        return tertiary;
    }

    public SecondaryInfo getSecondary() {
        return secondary;
    }

    public PrimaryInfo getPrimary() {
        return primary;
    }

    public void setTertiary(TertiaryInfo tertiary) {
        this.tertiary = tertiary;
    }

    public void setSecondary(SecondaryInfo secondary) {
        this.secondary = secondary;
    }

    public void setPrimary(PrimaryInfo primary) {
        this.primary = primary;
    }
}
