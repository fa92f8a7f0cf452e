/*
 * Tracks the two endpoints of a text selection, draws their drag handles onto paragraph canvases,
 * and places a popup window beside the selection through WindowManager. Paragraph views call draw
 * once per paragraph, and each handle appears only on the paragraph holding its endpoint. While a
 * handle is being dragged, only the handles are drawn. Once released or highlighted, updatePopup
 * runs: computeAnchor picks the above-or-below placement (flipped chooses which helper), sets
 * which indicator arrow shows, then updatePopup clamps the x position and adds or updates the
 * window.
 */
package com.vallenix.android.common.ubb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.theme.ThemePlugin;

import unnamed.UbbConstants;
import unnamed.UbbPosition;

public class UbbSelectorPair {

	/**
	 * Each constant's value is the int stored in HighlightArea, and getRealColor turns that int
	 * back into a drawable colour.
	 */
	public static enum HighlightColor {
		BLUE(0), GREEN(1), PINK(2);

		private int value = 0;

		private HighlightColor(int value) {
			this.value = value;
		}

		public int value() {
			return this.value;
		}

		/**
		 * Any theme other than DAY uses the second colour of each pair. Values outside 0 to 2 fall
		 * back to the same colours as 0.
		 */
		public static int getRealColor(int value) {
			boolean isDay = false;
			if (ThemePlugin.getInstance().getCurrentTheme() == ThemePlugin.THEME.DAY) {
				isDay = true;
			}
			switch (value) {
			case 0: {
				return isDay ? 0x6644D8FD : 0x3320A6EA;
			}
			case 1: {
				return isDay ? 0x6658FDAA : 0x333DD36A;
			}
			case 2: {
				return isDay ? 0x66FE9BD5 : 0x33EF35AF;
			}
			default: {
				return isDay ? 0x6644D8FD : 0x3320A6EA;
			}
			}
		}
	}

	/**
	 * 选取状态
	 */
	public static enum SelectState {
		UP_SELECTED, DOWN_SELECTED, RELEASED, HIGH_LIGHT, HIDE
	}

	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;
	private View popupView;

	private UbbPosition upUbbPosition;
	private UbbPosition downUbbPosition;

	private Paint linePaint;
	private Paint circlePaint;
	private Path path;

	/**
	 * When true, both handles are skipped, but the popup logic still runs.
	 */
	private boolean hidden;
	/**
	 * Starts as HIDE, so nothing is drawn and no popup appears until the state changes.
	 */
	private SelectState selectState = SelectState.HIDE;

	private ImageButton startHandle;
	private ImageButton middleHandle;
	private ImageButton endHandle;

	private int startResId;
	private int middleResId;
	private int endResId;

	private int charWidth;
	private int cachedWidth;
	private int textPadding;
	private int handleGap;
	/**
	 * When set, updatePopup reapplies the handle images and uses cachedWidth instead of estimating
	 * the popup width from the text.
	 */
	private boolean themeDirty;

	private int handleInset;
	private int boundaryPadding;
	private float handleOffset;
	private int viewportWidth;
	private int viewportHeight;
	private int handleWidth;

	private float handleRadius;
	private int topLimit;
	private int horizontalMargin;
	private int scrollTop;
	private int visibleTop;
	private int scrollY;
	private boolean showing;
	/**
	 * Selects which vertical bounds apply: the band from visibleTop + topLimit down to the
	 * viewport bottom when true, otherwise the band above visibleTop + topLimit.
	 */
	private boolean flipped;
	/**
	 * While true, updatePopup returns at once, leaving the popup where it is.
	 */
	private boolean layoutLocked;

	private ImageView upIndicator;
	private ImageView downIndicator;
	private LinearLayout.LayoutParams upImageParams;
	private LinearLayout.LayoutParams downImageParams;
	private TextView textView;

	/**
	 * Only one arrow is visible at a time: the up arrow when the popup sits below the selection,
	 * the down arrow when it sits above.
	 */
	private void showUpIndicator() {
		upIndicator.setVisibility(View.VISIBLE);
		downIndicator.setVisibility(View.GONE);
	}

	private void showDownIndicator() {
		downIndicator.setVisibility(View.VISIBLE);
		upIndicator.setVisibility(View.GONE);
	}

	public UbbPosition getUpUbbPosition() {
		return upUbbPosition;
	}

	public UbbPosition getDownUbbPosition() {
		return downUbbPosition;
	}

	public boolean isHidden() {
		return hidden;
	}

	public SelectState getSelectState() {
		return selectState;
	}

	public boolean isShowing() {
		return showing;
	}

	// 画一个特定段落的选取器
	public void draw(Canvas canvas, int paragraphIndex, boolean show) {
		// HIDE, or show being false, draws nothing. HIGH_LIGHT draws no handles, only the popup.
		if (selectState != SelectState.HIDE && show) {
			if (selectState == SelectState.HIGH_LIGHT) {
				updatePopup();
			} else {
				// Each endpoint carries its paragraph index, so a selection spanning paragraphs
				// draws its up handle in one view and its down handle in another.
				if (upUbbPosition.getParagraphIndex() == paragraphIndex) {
					drawUpHandle(canvas, upUbbPosition.getX(), upUbbPosition.getY());
				}

				if (downUbbPosition.getParagraphIndex() == paragraphIndex) {
					drawDownHandle(canvas, downUbbPosition.getX(), downUbbPosition.getY());
				}

				// 判断popup
				if (selectState != SelectState.UP_SELECTED && selectState != SelectState.DOWN_SELECTED) {
					// Skipped while a handle is dragged (UP_SELECTED or DOWN_SELECTED), so the
					// popup is placed only when the state is RELEASED.
					updatePopup();
				}
			}
		}
	}

	// 画上方拖拽手柄
	private void drawUpHandle(Canvas canvas, float x, float y) {
		if (hidden) {
			return;
		}
		// The knob sits centred on the top of the line, and the stem runs from the knob's lower
		// edge down to the bottom of the line.
		canvas.drawCircle(x, y, handleRadius, circlePaint);
		path.reset();
		path.moveTo(x, y + handleRadius);
		path.lineTo(x, y + upUbbPosition.getHeight());
		canvas.drawPath(path, linePaint);
	}

	// 画下方拖拽手柄
	private void drawDownHandle(Canvas canvas, float x, float y) {
		if (hidden) {
			return;
		}
		// Mirror of the up handle: the stem runs from the top of the line to one radius short of
		// the bottom, and the knob is centred on the bottom.
		path.reset();
		path.moveTo(x, y);
		path.lineTo(x, y + downUbbPosition.getHeight() - handleRadius);
		canvas.drawPath(path, linePaint);
		canvas.drawCircle(x, y + downUbbPosition.getHeight(), handleRadius, circlePaint);
	}

	/**
	 * A null anchor means the selection is outside the usable band, and in that case the popup is
	 * left untouched rather than dismissed.
	 */
	public void updatePopup() {
		if (layoutLocked) {
			return;
		}

		int textLength;
		Pair<Float, Float> anchor = computeAnchor();
		if (anchor == null) {
			return;
		}

		// An anchor outside the vertical band for the current mode removes the popup instead of
		// placing it off-screen.
		if (flipped
				&& (anchor.second < visibleTop + topLimit || anchor.second > viewportHeight - downUbbPosition.getHeight()
						- boundaryPadding)) {
			dismissPopup();
			return;
		}

		if (!flipped && (anchor.second < topLimit || anchor.second > visibleTop + topLimit)) {
			dismissPopup();
			return;
		}

		if (themeDirty) {
			applyHandleImages();
		}

		// The width is an estimate, not a measurement. For example, textPadding 20, 4 characters
		// and charWidth 30 give 20 + 4 * 30 = 140.
		if (themeDirty) {
			textLength = cachedWidth;
		} else {
			textLength = textPadding + textView.getText().length() * charWidth;
		}

		// Keeps the anchor within half a handle of the padded edges. For example, with handleWidth
		// 40 and paddingLeft 10, any x below 30 becomes 30.
		int anchorX = anchor.first.intValue();
		if (anchorX < handleWidth / 2 + UbbConstants.paddingLeft) {
			anchorX = handleWidth / 2 + UbbConstants.paddingLeft;
		} else if (anchorX > viewportWidth - UbbConstants.paddingRight - handleWidth / 2) {
			anchorX = (viewportWidth - UbbConstants.paddingRight) - handleWidth / 2;
		}

		// Centres the popup on the anchor, then keeps it inside horizontalMargin. For example,
		// anchorX 100, handleWidth 40 and textLength 200 give 100 + 20 - 100 = 20, which becomes
		// 30 if the margin is 30.
		windowParams.x = anchorX + handleWidth / 2 - textLength / 2;
		if (windowParams.x < horizontalMargin) {
			windowParams.x = horizontalMargin;
		} else if (windowParams.x + textLength >= (viewportWidth - horizontalMargin)) {
			windowParams.x = (viewportWidth - horizontalMargin) - textLength;
		}

		// The arrow margin is the anchor's offset inside the popup, so the arrow still points at
		// the selection after the popup itself was clamped sideways.
		upImageParams.setMargins(anchorX - windowParams.x, 0, 0, 0);
		upIndicator.setLayoutParams(upImageParams);
		downImageParams.setMargins(anchorX - windowParams.x, 0, 0, 0);
		downIndicator.setLayoutParams(downImageParams);
		windowParams.y = anchor.second.intValue();
		// An attached popup is moved in place; only an unattached one is added.
		if (popupView.getParent() != null) {
			windowManager.updateViewLayout(popupView, windowParams);
		} else {
			// A failed addView is only printed, so the popup stays unattached and the next call
			// tries to add it again.
			try {
				windowManager.addView(popupView, windowParams);
			} catch (RuntimeException ex) {
				ex.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	private void applyHandleImages() {
		middleHandle.setImageResource(middleResId);
		startHandle.setImageResource(startResId);
		endHandle.setImageResource(endResId);
	}

	/**
	 * Returns an x and y for the popup, or null when the chosen band cannot show it. Every
	 * candidate x is shifted by paddingLeft and moved left by half a handle width.
	 */
	private Pair<Float, Float> computeAnchor() {
		float upCenterX;
		float downX;
		float midX = (upUbbPosition.getLeft() + upUbbPosition.getWidth()) / 2.0f + UbbConstants.paddingLeft - handleWidth
				/ 2;
		upCenterX = (upUbbPosition.getLeft() + downUbbPosition.getLeft()) / 2.0f + UbbConstants.paddingLeft - handleWidth
				/ 2;
		downX = (downUbbPosition.getLeft() + UbbConstants.paddingLeft) / 2.0f + UbbConstants.paddingLeft - handleWidth
				/ 2;
		float centerAnchor = viewportWidth / 2;

		// upTop lies above the up endpoint's line and downTop lies below the down endpoint's line.
		// Both are taken relative to scrollTop.
		float upTop = upUbbPosition.getLine() - scrollTop + handleOffset - handleInset - boundaryPadding - handleGap;
		float downTop = downUbbPosition.getLine() - scrollTop + handleOffset + downUbbPosition.getHeight() + handleGap;

		if (flipped) {
			if (downTop + visibleTop - scrollY < visibleTop + topLimit
					|| upTop > viewportHeight - downUbbPosition.getHeight() - boundaryPadding - handleInset) {
				return null;
			} else {
				return computeUpPlacement(midX, upCenterX, downX, centerAnchor, upTop, downTop);
			}
		} else {
			if (downTop < topLimit + handleInset
					|| upTop > visibleTop + topLimit - handleInset - boundaryPadding - handleGap) {
				return null;
			} else {
				return computeDownPlacement(midX, upCenterX, downX, centerAnchor, upTop, downTop);
			}
		}
	}

	/**
	 * On a single line both helpers use upCenterX, the midpoint of the two endpoints' left edges.
	 */
	private boolean isSameLine() {
		return upUbbPosition.getLine() == downUbbPosition.getLine();
	}

	/**
	 * Placement for the flipped band, tried in order: above the selection, then below it if it
	 * fits above the viewport bottom, otherwise the middle of the visible area.
	 */
	private Pair<Float, Float> computeUpPlacement(float midX, float upCenterX, float downX, float centerAnchor,
			float upTop, float downTop) {
		// Converts the scroll-relative tops into window coordinates.
		int offsetY = visibleTop - scrollY;
		if (upTop + offsetY - topLimit > visibleTop) {
			showDownIndicator();
			return new Pair<Float, Float>(isSameLine() ? upCenterX : midX, upTop + offsetY);
		} else if (downTop + offsetY + downUbbPosition.getHeight() + boundaryPadding < viewportHeight
				&& downTop + offsetY - topLimit > visibleTop) {
			showUpIndicator();
			return new Pair<Float, Float>(isSameLine() ? upCenterX : downX, downTop + offsetY);
		} else {
			showDownIndicator();
			return new Pair<Float, Float>(isSameLine() ? upCenterX : centerAnchor, (topLimit + visibleTop + viewportHeight) / 2.0f);
		}
	}

	/**
	 * Placement for the unflipped band, in the same order as the flipped case: above the
	 * selection, then below it, then a fallback.
	 */
	private Pair<Float, Float> computeDownPlacement(float midX, float upCenterX, float downX, float centerAnchor,
			float upTop, float downTop) {
		if (upTop - topLimit > 0) {
			showDownIndicator();
			return new Pair<Float, Float>(isSameLine() ? upCenterX : midX, upTop);
		} else if (downTop + downUbbPosition.getHeight() - topLimit + boundaryPadding + (handleInset / 2) < visibleTop) {
			showUpIndicator();
			return new Pair<Float, Float>(isSameLine() ? upCenterX : downX, downTop);
		} else {
			showDownIndicator();
			// visibleTop is halved with integer division before the float addition. For example,
			// topLimit 50 and visibleTop 301 give 50 + 150 = 200.0.
			return new Pair<Float, Float>(isSameLine() ? upCenterX : centerAnchor, (float) topLimit + visibleTop / 2);
		}
	}

	/**
	 * Checking the parent first means that calling this with no popup shown does nothing.
	 */
	public void dismissPopup() {
		if (popupView.getParent() != null) {
			windowManager.removeView(popupView);
		}
	}

}
