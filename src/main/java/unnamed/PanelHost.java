package unnamed;

/** A view that holds a card (a BaseCardView) as a panel and passes the panel's state on to it. */
public interface PanelHost {
    void setState(BaseCardView.PanelState state, boolean animate);
}
