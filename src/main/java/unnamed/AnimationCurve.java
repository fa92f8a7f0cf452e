package unnamed;

/**
 * 动画曲线接口，用于控制动画值插值
 */
public interface AnimationCurve {
    /**
     * 获取当前动画值比例
     */
    public float currentValue();

    /**
     * 根据动画进度, 获取动画值比例
     *
     * @param animationProgress 动画进度
     * @return 动画对应值的比例
     */
    public float getInterpolation(float animationProgress);

    /**
     * Whether the curve has stopped; implementations decide when that happens.
     */
    public boolean isStopped();
}
