package unnamed;

/**
 * A sale detail page that holds the LectureSpuDetailViewModel, which its tabs observe.
 */
public interface DetailViewModelOwner {
    LectureSpuDetailViewModel get();
}
