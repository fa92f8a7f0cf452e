package unnamed;

/** A view that shows whether the episode it belongs to is a favourite. */
public interface FavoriteAware {
    void setFavorited(boolean favorited);
}
