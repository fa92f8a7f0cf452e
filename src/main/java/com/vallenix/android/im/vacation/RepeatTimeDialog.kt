/*
 * Shows a dialog that lists the seven weekdays plus a cancel row and reports the user's pick to a
 * callback. onCreate connects a vertical RecyclerView to ChoiceAdapter. Each row sends a weekday
 * index from 0 to 6, or null for the cancel row, through the adapter lambda, which passes the
 * value to selectCallback and then dismisses the dialog. Tapping the dialog root dismisses it
 * without calling selectCallback. DividerDecoration, attached through ChoiceAdapter.install, adds
 * the row margins and the thin separators, and formatWeekday turns an index into the label shown
 * on each row.
 */
package com.vallenix.android.im.vacation

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.im.databinding.ImVacationSettingChooseTypeDialogBinding
import com.vallenix.android.ui.RoundCornerButton
import com.vallenix.android.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.BaseDialog
import unnamed.Callback
import unnamed.DensityUtils2

class RepeatTimeDialog(fbActivity: FbActivity, private val selectCallback: unnamed.Callback<Int?>) : BaseDialog(fbActivity, fbActivity.dialogManager, null) {
    /**
     * Reading this lateinit property before it has been assigned throws, so it must be set by the
     * time onCreate runs.
     */
    @ViewBinding
    lateinit var binding: ImVacationSettingChooseTypeDialogBinding

    companion object {
        /**
         * Index 0 is the first weekday and index 6 the last. The array size of 7 also fixes the
         * number of weekday rows and the position where the cancel row begins.
         */
        val chineseDigits = arrayOf("一", "二", "三", "四", "五", "六", "日")

        @JvmStatic
        fun formatWeekday(weekday: Int?): String {
            // Null or any index outside 0..6 gives an empty string instead of throwing. For
            // example, 2 gives 星期三 and 6 gives 星期日.
            return if (weekday == null || weekday < 0 || weekday >= chineseDigits.size) {
                ""
            } else {
                "星期${chineseDigits[weekday]}"
            }
        }
    }

    // One row per weekday plus a trailing cancel row; the cancel row reports null
    class ChoiceAdapter(val selectCallback: (Int?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        @SensorsDataInstrumented
        private fun onItemClick(position: Int, view: View?) {
            // Positions 0 to 6 are passed on as weekday indexes, and position 7, the cancel row,
            // becomes null.
            selectCallback(if (position < chineseDigits.size) position else null)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        companion object {
            fun install(recyclerView: RecyclerView) {
                // Each call adds another decoration, and RecyclerView sums the offsets of all
                // decorations, so calling it twice on one list would double the margins.
                recyclerView.addItemDecoration(DividerDecoration())
            }

            class DividerDecoration : RecyclerView.ItemDecoration() {
                val paint = Paint()

                init {
                    paint.color = Color.parseColor("#F2F2F5")
                    paint.style = Paint.Style.FILL
                }

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position: Int = parent.getChildAdapterPosition(view)
                    // With 8 items, position 0 gets 5dp above it, position 7 (cancel) gets 5dp
                    // above and 20dp below, and the rows in between get no vertical gap. Every row
                    // is inset 15dp on both sides.
                    val first = position == 0
                    val last = position == state.itemCount - 1
                    outRect.top = DensityUtils2.dp2px(if (first || last) 5.0f else 0.0f)
                    outRect.bottom = DensityUtils2.dp2px(if (last) 20.0f else 0.0f)
                    val sideMargin: Int = DensityUtils2.dp2px(15.0f)
                    outRect.left = sideMargin
                    outRect.right = sideMargin
                }

                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    super.onDraw(c, parent, state)
                    for (i in 0 until parent.childCount) {
                        val child: View = parent.getChildAt(i)
                        val position: Int = parent.getChildAdapterPosition(child)
                        // With 8 items, this draws a 1dp line under positions 0 to 5 only, so no
                        // line appears under the last weekday row or under the cancel row.
                        if (position < state.itemCount - 2) {
                            val sideMargin: Int = DensityUtils2.dp2px(15.0f)
                            val left = sideMargin
                            val right: Int = parent.width - DensityUtils2.dp2px(15.0f)
                            // The strip starts at the child's bottom edge and spans the list width
                            // minus 15dp on each side, matching the side offsets.
                            val top: Int = child.getBottom()
                            val bottom: Int = top + DensityUtils2.dp2px(1.0f)
                            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // Seven weekday rows plus one cancel row.
            return chineseDigits.size + 1
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder only ever creates RoundCornerButton views.
            val button = holder.itemView as RoundCornerButton

            button.setTextSize(15f)
            button.setTextColor(Color.parseColor("#333333"))

            button.setGravity(Gravity.CENTER)
            button.setMaxLines(1)

            // Both branches set text, radius, fill and height, so a recycled button carries
            // nothing over from the other row type.
            val isNormalDate = position < chineseDigits.size
            if (isNormalDate) {
                button.setText(formatWeekday(position))
                button.setCornerRadius(0)
                button.setFillColor(0)
                val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(50.0f))
                button.layoutParams = params
            } else {
                button.setText("取消")
                button.setCornerRadius(DensityUtils2.dp2px(22.0f))
                button.setFillColor(Color.parseColor("#F5F7FA"))
                val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(44.0f))
                button.layoutParams = params
            }

            // The listener is replaced on every bind so that it captures the position this view
            // now shows.
            button.setOnClickListener { view -> onItemClick(position, view) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ButtonViewHolder(RoundCornerButton(parent.getContext()))
        }

        class ButtonViewHolder(button: RoundCornerButton) : RecyclerView.ViewHolder(button) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tapping the root closes the dialog without calling selectCallback, whereas the cancel
        // row reports null before closing.
        binding.root.setOnClickListener(::onCancelClick)

        binding.typeListView.layoutManager = LinearLayoutManager(getContext())
        // The callback runs before dismiss, so the caller receives the value, including null for
        // the cancel row.
        binding.typeListView.adapter = ChoiceAdapter { itemType ->
            selectCallback.accept(itemType)
            dismiss()
        }

        // This runs once per onCreate, which keeps a single divider decoration on the list.
        ChoiceAdapter.install(binding.typeListView)
    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View?) {
        // This is wired only to the root view's click.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
