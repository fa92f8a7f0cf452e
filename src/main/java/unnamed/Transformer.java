package unnamed;

/**
 * 转换接口，用于对数据进行转换
 */
public interface Transformer {

    /**
     * 转换方法，用于对原始数据进行转换
     *
     * @param original 原始数据
     * @return 转换后的数据
     */
    ItemModel transform(ItemModel original);

}
