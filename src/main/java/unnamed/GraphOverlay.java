/*
 * Draws a list of shape nodes on a canvas through a fit-to-bounds matrix, keeps one selected node,
 * and reports selection changes found by hit tests. The nodes and root size come from the
 * secondary info, the drawer for each tag comes from the primary info, and the selected node lives
 * in the tertiary slot of the shared ReviewInfo. setBounds and applyStyle both recompute the
 * matrix. draw attaches the canvas and matrix to the CanvasTransform, and hitTest passes that same
 * transform object to each node.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.HashSet;
import java.util.Set;

public class GraphOverlay implements Shape {

    public final Paint highlightPaint = new Paint(Paint. ANTI_ALIAS_FLAG);
    public final Matrix matrix = new Matrix();
    /**
     * Because this is a set, adding the same listener twice registers it once, and the order in
     * which listeners are notified is unspecified.
     */
    public final Set<SelectionListener> listeners = new HashSet<>();
    public final Rect bounds = new Rect();
    public final CanvasTransform hitTester = new CanvasTransform();
    public final ReviewInfo info;

    public GraphOverlay(ReviewInfo info) {
        this.info = info;
    }

    /**
     * 应用{@link #matrix}后绘制所有节点，最后恢复{@link Canvas}状态
     * @param canvas 作图面板
     */
    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn until both the secondary and the primary info are set; the selected
        // (tertiary) node may still be null.
        if (info.getSecondary() == null
                || info.getPrimary() == null) {
            return;
        }
        // save and restore bracket the node drawing, so any canvas state changed while drawing is
        // undone afterwards.
        canvas.save();
        hitTester.attach(canvas, matrix);
        drawNodes(hitTester, info.getSecondary(), info.getTertiary(), info.getPrimary());
        canvas.restore();
    }

    /**
     * 获取当前{@link #info}存储的{@link SecondaryInfo}对象
     * @return {@link #info}存储的{@link SecondaryInfo}对象
     */
    @Override
    public SecondaryInfo getStyle() {
        return info.getSecondary();
    }

    /**
     * 应用新的{@link SecondaryInfo}与{@link PrimaryInfo}到{@link #info}中
     * @param secondaryInfo 新的二级节点描述信息
     * @param primaryInfo 新的一级节点描述信息
     */
    @Override
    public void applyStyle(SecondaryInfo secondaryInfo, PrimaryInfo primaryInfo) {
        info.setSecondary(secondaryInfo);
        info.setPrimary(primaryInfo);
        updateScale(bounds, secondaryInfo);
    }

    /**
     * 设定绘制区域的边界
     * @param left 左边界
     * @param top 上边界
     * @param right 右边界
     * @param bottom 下边界
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
        // The matrix is reset before rescaling. If updateScale returns early for empty bounds or a
        // missing root, the matrix stays at identity.
        matrix.reset();
        updateScale(bounds, info.getSecondary());
    }

    /**
     * 基于给定的坐标计算出选中的Node，并通知监听者
     * @param x 输入事件发生的X轴坐标
     * @param y 输入事件发生的Y轴坐标
     * @return 选中的Node
     */
    @Override
    public ShapeBase hitTest(float x, float y) {
        SecondaryInfo secondaryInfo = info.getSecondary();
        ShapeBase hitNode = null;
        if (secondaryInfo == null) {
            return null;
        }
        SecondaryInfo nodesInfo = info.getSecondary();

        // reverse z-order
        for (int i = nodesInfo.getNodes().size() - 1; i >= 0; i--) {
            ShapeBase node = nodesInfo.getNodes().get(i);
            // Nodes are drawn in list order, so later nodes sit on top of earlier ones; searching
            // from the end returns the topmost hit.
            if (node.hitTest(hitTester, x, y)) {
                hitNode = node;
                break;
            }
        }

        // A miss leaves the selection alone and notifies no one. A hit on the node that is already
        // selected still notifies, passing the same node as both the new and the previous
        // selection.
        if (hitNode != null) {
            ShapeBase previousNode = info.getTertiary();
            info.setTertiary(hitNode);

            for (SelectionListener listener : listeners) {
                listener.onSelectionChanged(hitNode, previousNode);
            }
        }

        return hitNode;
    }

    public void addListener(SelectionListener listener) {
        listeners.add(listener);
    }

    /**
     * 按照{@link Rect}的宽高及对应的{@link SecondaryInfo}，更新{@link #matrix}
     * @param bounds 绘制区域
     * @param secondaryInfo 二级信息
     */
    public final void updateScale(Rect bounds, SecondaryInfo secondaryInfo) {
        int width = bounds.width();
        int height = bounds.height();

        if (width <= 0 || height <= 0 || secondaryInfo == null
                || secondaryInfo.getRoot() == null) {
            return;
        }

        SvgRoot rootNode = secondaryInfo.getRoot();
        // A root width or height of zero or less falls back to the secondary info's bounds. For
        // example, root width 0 with bounds 300 wide gives a content width of 300.
        float widthUnit = (rootNode.getWidth() > 0)
                ? rootNode.getWidth()
                : secondaryInfo.getBounds().width();
        float heightUnit = (rootNode.getHeight() > 0)
                ? rootNode.getHeight()
                : secondaryInfo.getBounds().height();

        transform(matrix, bounds, widthUnit, heightUnit);
    }

    /**
     * 绘制节点，选中的节点最后以高亮样式绘制
     * @param hitTester {@link CanvasTransform}对象
     * @param secondaryInfo 二级信息配置描述对象
     * @param selectedNode 已选中的节点
     * @param primaryInfo 一级信息配置描述对象
     */
    public void drawNodes(CanvasTransform hitTester, SecondaryInfo secondaryInfo, ShapeBase selectedNode, PrimaryInfo primaryInfo) {
        // The shared paint is reset on every call, so the highlight settings from the previous
        // pass do not carry into the normal nodes.
        highlightPaint.reset();
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(2);
        // Nodes with no drawer for their tag are skipped. The selected node is also skipped here
        // and drawn last, so it appears above all the others.
        for (ShapeBase node : secondaryInfo.getNodes()) {
            if (node == selectedNode) {
                continue;
            }
            ShapeDrawer drawer = primaryInfo.getDrawer(node.getTagName());
            if (drawer == null) {
                continue;
            }
            highlightPaint.setColor(Color.BLACK);
            drawer.draw(hitTester, node, node.getStyle(), highlightPaint);
        }

        if (selectedNode != null) {
            ShapeDrawer highlightDrawer = primaryInfo.getDrawer(selectedNode.getTagName());
            if (highlightDrawer != null) {
                // The highlight pass uses a 10-wide blue fill-and-stroke instead of the 2-wide
                // black stroke used for the other nodes.
                highlightPaint.setStrokeWidth(10);
                highlightPaint.setColor(Color.BLUE);
                highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                highlightDrawer.draw(hitTester, selectedNode, selectedNode.getStyle(), highlightPaint);
            }
        }
    }

    /**
     * 调用{@link MatrixUtils#applyCenterFitMatrix(Shape, Matrix, Rect, float, float)}更新{@link Matrix}
     * @param matrix 要更新的{@link Matrix}对象
     * @param bounds 绘制区域
     * @param contentWidth 内容宽度
     * @param contentHeight 内容高度
     */
    @Override
    public void transform(Matrix matrix, Rect bounds, float contentWidth, float contentHeight) {
        MatrixUtils.applyCenterFitMatrix(this, matrix, bounds, contentWidth, contentHeight);
    }
}
