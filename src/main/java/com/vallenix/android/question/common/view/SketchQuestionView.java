/*
 * Shows a question's description and UBB content and lets the user mark spans of that content,
 * turning the marks into a BlankFillingAnswer. renderContent wires the content view with a
 * SelectionTouchHandler for touches and a MarkPainter for drawing marks. When the answer is
 * editable and a callback is given, it also installs a MarkDelegate that pops a one-item menu to
 * add or remove a mark. The delegate and the view start from one shared mark list; each change
 * goes back to the view through setMarkList and out through the callback as an answer listing
 * every offset the marks cover. A mostly horizontal drag is replayed as a long press at the
 * touch-down point, while other drags are left to the default handling.
 */
package com.vallenix.android.question.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.accessory.PluginAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.common.ui.container.FbConstraintLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.PopupMenu;
import com.blankj.utilcode.util.ColorUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseTagElement;
import unnamed.Callback;
import unnamed.ElementFactory;
import unnamed.ContextUtils2;
import unnamed.DensityUtils;
import unnamed.MarkSelectionHelper;
import unnamed.MarkUtils;
import unnamed.QuestionViews;
import unnamed.SelectInfo;
import unnamed.TextLayout;
import unnamed.UbbLayer;
import unnamed.UbbLayer.MarkRenderer;
import unnamed.UbbParser;
import unnamed.UbbElement;
import unnamed.UbbRenderer;
import unnamed.ViewHelper;

/**
 * Layout whose children come from question_sketch_question_view, inflated in init; renderContent
 * later finds the label and content views by id.
 */
public class SketchQuestionView extends FbConstraintLayout {

	public SketchQuestionView(Context context) {
		super(context);
	}

	public SketchQuestionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SketchQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
		super.init(context, inflater, attrs);

		// Attaches the inflated layout to this view, so R.id.label and R.id.content looked up in
		// renderContent are its children.
		inflater.inflate(R.layout.question_sketch_question_view, this, true);
	}

	/**
	 * Passes a null callback, so renderContent installs no MarkDelegate on this path.
	 */
	public void show(PluginAccessory accessory, Answer answer, Answer submittedAnswer) {
		renderContent(accessory, answer, submittedAnswer, null);
	}

	/**
	 * A non-null submittedAnswer makes the content read-only. Marks come from the answer's blanks
	 * only when it is a BlankFillingAnswer, otherwise null is passed to MarkUtils.parseMarks.
	 */
	public void renderContent(PluginAccessory accessory,
							  Answer answer, Answer submittedAnswer,
							  Callback<Answer> answerChangedCallback) {
		// ViewHelper wraps this layout for id-based lookups; the label shows the accessory's
		// description.
		ViewHelper helper = new ViewHelper(this);
		helper.setText(R.id.label, accessory.getDesc());

		UbbView contentView = (UbbView) helper.findView(R.id.content);
		// Each render installs a fresh SelectionTouchHandler, whose saved down point belongs to
		// that instance.
		contentView.setSelector(new SelectionTouchHandler());
		// The same list object is given to the delegate and to setMarkList below, so in-place
		// edits by the delegate change the list the view was handed.
		List<MarkInfo> markList = MarkUtils.parseMarks(answer instanceof BlankFillingAnswer
				? ((BlankFillingAnswer) answer).getBlanks() : null);

		if (submittedAnswer != null) {
			contentView.setSelectable(false);
		} else {
			contentView.setSelectable(true);
			// Without a callback there is nowhere to report changes, so no delegate is set by this
			// class even though the view is selectable.
			if (answerChangedCallback != null) {
				contentView.setDelegate(new MarkDelegate(ContextUtils2.activityOf(this),
						answerChangedCallback, markList));
			}
		}

		contentView.setMarkList(markList);
		UbbParser parser = new UbbParser();
		// The content string is parsed into UBB before rendering; the anonymous ElementFactory
		// only forwards to its default createElement, and MarkPainter supplies the mark drawing.
		contentView.setUbb(parser.parse(accessory.getContent()),
				new UbbRenderer(contentView, new ElementFactory() {
					@Override
					public UbbElement createElement(UbbView ubbView, BaseTagElement tagElement) {
						return ElementFactory.super.createElement(ubbView, tagElement);
					}
				}, new MarkPainter(contentView)));
		// Gives the content view the enclosing scroll container that QuestionViews finds from this
		// layout.
		contentView.setScrollView(QuestionViews.findScrollView(this));
	}

	/**
	 * Edits the mark list in response to selections and mark taps, showing a one-item popup whose
	 * action applies the change, refreshes the view and reports the new answer.
	 */
	public static class MarkDelegate implements UbbView.UbbViewDelegate {
		/**
		 * Popup currently shown, or null; showMenu and dismissMenu keep at most one open.
		 */
		public PopupMenu menu;
		/**
		 * Marks as start/end offsets; reassigned to a fresh copy after an add, so it may stop
		 * being the list renderContent passed in.
		 */
		public List<MarkInfo> marks;

		public final Activity activity;
		public final Callback<Answer> answerCallback;

		public MarkDelegate(Activity activity, Callback<Answer> answerCallback,
							@NonNull List<MarkInfo> marks) {
			this.activity = activity;
			this.answerCallback = answerCallback;
			this.marks = marks;
		}

		@Override
		public void onSelectionDismiss(UbbView ubbView) {
			// Ending the selection also closes any pending menu, so its action can no longer be
			// clicked for a selection that is gone.
			dismissMenu();
		}

		@Override
		public void onSelectionChanged(final UbbView ubbView, final SelectInfo selection, List<Rect> rects) {
			// A null or empty selection gets no menu.
			if (selection == null || selection.isNone()) {
				return;
			}

			// 1. check whether the selection lies inside an existing mark
			for (final MarkInfo mark : marks) {
				// Selection row and column are used as start and end offsets; the first mark with
				// start <= row and column <= end counts as containing the selection, and only that
				// mark gets the unmark menu.
				if (selection.row >= mark.start && selection.column <= mark.end) {
					showMenu("取消勾画", () -> {
						// Unmarking the middle of a mark keeps the pieces on either side: mark
						// [2,10) with selection row 4, column 6 becomes [2,4) and [6,10); a
						// selection reaching an edge of the mark leaves only one piece.
						marks.remove(mark);
						if (selection.row > mark.start) {
							marks.add(new MarkInfo(mark.start, selection.row));
						}
						if (selection.column < mark.end) {
							marks.add(new MarkInfo(selection.column, mark.end));
						}
						// The view is refreshed before the callback fires, and the selection is
						// cleared last.
						ubbView.setMarkList(marks);
						dismissMenu();

						if (answerCallback != null) {
							answerCallback.accept(toAnswer(marks));
						}

						ubbView.clearSelection();
					}, rects);
					return;
				}
			}

			// 2. otherwise add the selection as a new mark
			final MarkInfo selectionMark = new MarkInfo(selection.row, selection.column);
			showMenu("勾画", () -> {
				marks.add(selectionMark);
				// The list is copied after the add, so the view receives a new list object rather
				// than the one it already holds.
				marks = new ArrayList<>(marks);
				ubbView.setMarkList(marks);
				dismissMenu();
				ubbView.clearSelection();

				if (answerCallback != null) {
					answerCallback.accept(toAnswer(marks));
				}
			}, rects);
		}

		@Override
		public void onMarkClick(final UbbView ubbView, final MarkInfo mark, List<Rect> rects) {
			// Tapping a mark offers removal of that exact mark object; no splitting happens here,
			// unlike the selection path.
			showMenu("取消勾画", () -> {
				marks.remove(mark);
				ubbView.setMarkList(marks);
				dismissMenu();

				if (answerCallback != null) {
					answerCallback.accept(toAnswer(marks));
				}
			}, rects);
		}

		/**
		 * Long presses on a mark do nothing in this delegate.
		 */
		@Override
		public void onMarkLongPress(UbbView ubbView, MarkInfo mark, List<Rect> rects) {
		}

		/**
		 * Blanks are every offset covered by the marks, as decimal strings in list order. Example:
		 * marks [2,5) and [7,8) give 3 + 1 = 4 blanks "2", "3", "4", "7". Overlapping marks repeat
		 * offsets, and an empty list yields an empty array.
		 */
		public final Answer toAnswer(List<MarkInfo> marks) {
			final BlankFillingAnswer answer = new BlankFillingAnswer();
			int offsetCount = 0;
			for (MarkInfo mark : marks) {
				offsetCount += (mark.end - mark.start);
			}
			final String[] blanks = new String[offsetCount];
			int offsetIdx = 0;
			for (MarkInfo mark : marks) {
				for (int i = mark.start; i < mark.end; i++) {
					blanks[offsetIdx++] = String.valueOf(i);
				}
			}

			answer.setBlanks(blanks);
			return answer;
		}

		/**
		 * With no menu open this does nothing; clearing the field lets showMenu start fresh.
		 */
		public final void dismissMenu() {
			if (menu != null) {
				menu.dismiss();
				menu = null;
			}
		}

		/**
		 * Closes any previous popup first, then builds a padded white text item whose click runs
		 * the action and then reports the click to the analytics helper; the popup is anchored to
		 * the given rects.
		 */
		public final void showMenu(String menuText, Runnable action, List<Rect> rects) {
			dismissMenu();

			// build the menu contents
			final TextView menuItem = new TextView(activity);
			menuItem.setText(menuText);
			menuItem.setPadding(DensityUtils.dp(24), DensityUtils.dp(8),
					DensityUtils.dp(24), DensityUtils.dp(8));
			menuItem.setTextColor(ColorUtils.getColor(R.color.fb_white));
			menuItem.setTextSize(14);
			menuItem.setOnClickListener(v -> {
				action.run();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			});
			menu = new PopupMenu(activity);
			menu.setContentView(menuItem);
			menu.show(rects);
		}
	}

	/**
	 * Draws each mark as slanted rounded rectangles over the text rects the layer reports for its
	 * range; selection drawing is left to the default, and the overlay step draws nothing.
	 */
	public static class MarkPainter implements MarkRenderer {
		/**
		 * Scratch objects reused for every rect drawn, so drawing allocates no RectF or Matrix per
		 * rect.
		 */
		public RectF tvRect = new RectF();
		public Matrix skewMatrix = new Matrix();

		public final UbbView view;

		public MarkPainter(UbbView view) {
			this.view = view;
		}

		@Override
		public void drawSelection(UbbLayer layer, UbbView ubbView, Canvas canvas,
					  SelectInfo selection, Paint paint) {
			MarkRenderer.super.drawSelection(
					layer, ubbView, canvas, selection, paint);
		}

		@Override
		public void drawMarks(UbbLayer layer, Canvas canvas, Paint paint,
					  List<MarkInfo> markList) {
			for (MarkInfo mark : markList) {
				drawMark(layer, canvas, paint, mark);
			}
		}

		@Override
		public void drawOverlay(UbbLayer layer, Canvas canvas, Paint paint,
					  List<MarkInfo> markList) {

		}

		public void drawMark(UbbLayer layer, Canvas canvas, Paint paint, MarkInfo mark) {
			int start = mark.start;
			int end = mark.end;
			// An empty range has nothing to draw.
			if (start == end) {
				return;
			}

			// The layer reports one rect per line the range spans; an empty result means nothing
			// to draw.
			List<Rect> rects = layer.getRects(start, end);
			if (rects.size() == 0) {
				return;
			}

			// The shared paint's color is swapped for the mark color and restored after the loop,
			// so later drawing with this paint keeps its own color.
			int oldColor = paint.getColor();
			paint.setColor(0x4DFF9400);
			for (Rect r : rects) {
				// save/restore confines the skew to this rect, so the next rect and any later
				// drawing are not skewed.
				canvas.save();

				skewMatrix.reset();
				// Horizontal skew of 0.2 about the rect's center: points move sideways by 0.2
				// times their vertical distance from the center, so a 30px-high rect has its top
				// edge shifted 3px left and its bottom edge 3px right while staying centered.
				skewMatrix.postSkew(0.2f, 0f,
						r.centerX(),
						r.centerY());
				canvas.concat(skewMatrix);

				tvRect.set(r.left, r.top, r.right, r.bottom);
				// Corner radius is a sixth of the rect height using integer division: 30px gives
				// 5, 5px gives 0.
				canvas.drawRoundRect(tvRect, r.height() / 6, r.height() / 6, paint);

				canvas.restore();
			}
			paint.setColor(oldColor);
		}
	}

	/**
	 * Lets a mostly horizontal drag start a selection at the touch-down point, while other
	 * gestures go to the MarkSelectionHelper handling.
	 */
	public static class SelectionTouchHandler extends MarkSelectionHelper {
		/**
		 * Position of the last ACTION_DOWN, compared against later MOVE events.
		 */
		public float downX;
		public float downY;

		@Override
		public boolean onTouchEvent(MotionEvent event, UbbView parent, TextLayout layer,
						 ViewGroup parentScroll, UbbView.UbbViewDelegate delegate) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = event.getX();
					downY = event.getY();
					super.onTouchEvent(event, parent, layer, parentScroll, delegate);
					// Returning true keeps the rest of the gesture coming to this handler.
					return true;
				case MotionEvent.ACTION_MOVE:
					// A synthetic DOWN event at the saved point is fed to onLongPress so the
					// selection anchors where the touch began, not where the move was detected.
					if (isEnabled() && getState() == 0) {
						if (isHorizontalSwipe(parent, parentScroll, event)) {
							// replay a down event at the original touch point
							MotionEvent downEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
									MotionEvent.ACTION_DOWN, downX, downY, event.getPressure(),
									event.getSize(), event.getMetaState(),
									event.getXPrecision(), event.getYPrecision(),
									event.getDeviceId(), event.getEdgeFlags());
							onLongPress(downEvent, parent, layer, delegate);
							// The synthetic event was obtained here, so it is recycled right after
							// use.
							downEvent.recycle();

							// 2 when the finger moved right of the down point, 1 otherwise: down
							// at x=100 and a move at x=160 gives 2.
							setState(downX < event.getX() ? 2 : 1);
							// Stops the scroll container from taking over the drag now that it
							// drives a selection.
							disallowParentIntercept(parent, parentScroll, true);
							return true;
						}
					}
					return super.onTouchEvent(event, parent, layer, parentScroll, delegate);
			}
			// For actions other than DOWN and MOVE, such as UP or CANCEL, the parent may intercept
			// touches again.
			disallowParentIntercept(parent, parentScroll, false);
			return super.onTouchEvent(event, parent, layer, parentScroll, delegate);
		}

		/**
		 * Sends the request to the scroll container when one is given, else to the view's direct
		 * parent.
		 */
		public final void disallowParentIntercept(UbbView parent,
											 ViewGroup parentScroll, boolean disallow) {
			if (parentScroll != null) {
				parentScroll.requestDisallowInterceptTouchEvent(disallow);
			} else {
				parent.getParent().requestDisallowInterceptTouchEvent(disallow);
			}
		}

		/**
		 * With no scroll container, or when the container's inner height is at least the content
		 * height, any move counts; otherwise horizontal travel must exceed vertical travel plus
		 * the touch slop. Example: dx 60, dy 10, slop 16 gives 60 > 26, so true.
		 */
		public final boolean isHorizontalSwipe(UbbView parent,
										  ViewGroup parentScroll, MotionEvent event) {
			if (parentScroll == null) {
				return true;
			}
			// Visible height is the container height minus its top and bottom padding.
			int sizeVisible = parentScroll.getHeight() - parentScroll.getPaddingTop() - parentScroll
					.getPaddingBottom();
			int sizeTotal = parent.getHeight();
			if (sizeVisible >= sizeTotal) {
				return true;
			}

			ViewConfiguration vc = ViewConfiguration.get(parent.getContext());
			return Math.abs(downX - event.getX()) > Math.abs(downY - event.getY()) + vc
					.getScaledTouchSlop();
		}
	}
}
