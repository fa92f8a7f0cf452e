package unnamed;

/**
 * 定义名称和值的接口，用于封装名称和值的对象必须要实现的接口。
 */
public interface NameValue {

    /**
     * 返回名称
     *
     * @return 名称
     */
    public String getName();

    
    /**
     * 返回值
     *
     * @return 值
     */
    public String getValue();
}
