package unnamed;

/** Whether the user has opened a goods item from a live room's cart or its bubble. */
public class GoodsClickState {
    public static final GoodsClickState INSTANCE = new GoodsClickState();

    public boolean goodsClicked;

    public static GoodsClickState getInstance() {
        return INSTANCE;
    }

    public void setGoodsClicked(boolean goodsClicked) {
        this.goodsClicked = goodsClicked;
    }
}
