/*
 * Drives a link-up question view. It turns an answer set into link data between left and right
 * elements, picks a line painter and element adapter, and binds them to the view. Nodes number the
 * left elements first, 0 to leftCount-1, then the right elements offset by leftCount. renderAnswer
 * binds an enabled view whose link changes are rebuilt into an Answer for the callback.
 * renderCompare binds a disabled view that paints one set against another, and accessory type 116
 * changes key mapping, value mapping and adapter choice.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextUtils;

import com.vallenix.android.business.question.data.accessory.LinkUpAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.AnswerSet;
import com.vallenix.android.business.question.data.answer.EnumAnswer;
import com.vallenix.android.question.common.view.linkup.LinkUpView;

import java.util.List;

public class LinkUpPresenter {
    public LinkUpView view;
    public LinkUpAccessory accessory = null;
    /**
     * Captured once in the constructor; buildLines and the border styles use these counts rather
     * than the live element lists.
     */
    public int leftCount = 0;
    public int rightCount = 0;
    public AnswerLookup<AnswerSet.AnswerDetail, Integer> indexMapper = null;
    public BinaryFunction<List<String>, Integer, String> valueMapper = null;
    public BinaryFunction<LinkUpView.LinkData, Boolean, LinkUpView.ElementAdapter> lineFactory = null;

    public LinkUpPresenter(LinkUpView linkUpView, LinkUpAccessory linkUpAccessory) {
        this.view = linkUpView;
        this.accessory = linkUpAccessory;
        this.leftCount = linkUpAccessory.getLeftElements().size();
        this.rightCount = this.accessory.getRightElements().size();
        // Type 116 keys are the left index itself; other types look the key up among the left elements
        this.indexMapper = this.accessory.getType() == 116
                ? (detail -> !TextUtils.isEmpty(detail.getKey()) && TextUtils.isDigitsOnly(detail.getKey())
                        ? Integer.parseInt(detail.getKey()) : -1)
                : detail -> this.accessory.getLeftElements().indexOf(detail.getKey());
        // Turns an index into the stored value. Type 116 stores the index itself as text, so 2
        // becomes "2". Other types take the list element at that index, or null when the index is
        // out of range.
        this.valueMapper = this.accessory.getType() == 116
                ? ((list, index) -> String.valueOf(index))
                : (list, index) -> index.intValue() >= 0 && index.intValue() < list.size()
                        ? list.get(index.intValue()) : null;
        // Builds the element adapter. The plain form, used for comparison, gets borders without
        // link counts, while the other form gives borders that ask the link data for each node's
        // link count.
        this.lineFactory = (lines, plain) -> {
            BorderStyle borderStyle;
            if (plain) {
                borderStyle = new BorderStyle.PlainBorderStyle(this.leftCount);
            } else {
                borderStyle = new BorderStyle(this.leftCount, lines::getLinkCount);
            }
            if (linkUpAccessory.getType() == 116) {
                return new LinkUpTextAdapter(this.accessory, borderStyle);
            }
            return new LinkUpButtonAdapter(this.accessory, borderStyle);
        };
    }

    /**
     * Each detail's key is mapped to a left index. Each blank that is a digit string below
     * rightCount links that left node to right node blank+leftOffset. For example, with leftOffset
     * 3, blanks "0" and "2" on left index 1 link 1-3 and 1-5. Details with a negative index or a
     * non-enum answer are skipped, and so are non-digit or too-large blanks.
     */
    public static void connectBlanks(LinkUpView.LinkData lines, List<AnswerSet.AnswerDetail> list, int leftOffset, int rightCount, AnswerLookup<AnswerSet.AnswerDetail, Integer> answerLookup) {
        for (AnswerSet.AnswerDetail answerDetail : list) {
            int leftIndex = answerLookup.apply(answerDetail).intValue();
            if (leftIndex >= 0 && (answerDetail.getAnswer() instanceof EnumAnswer)) {
                String[] blanks = ((EnumAnswer) answerDetail.getAnswer()).getBlanks();
                if (!StringUtils.isEmpty(blanks)) {
                    for (String str : blanks) {
                        if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str)) {
                            int parseInt = Integer.parseInt(str);
                            if (parseInt < rightCount) {
                                lines.link(leftIndex, parseInt + leftOffset);
                            }
                        }
                    }
                }
            }
        }
    }

    public LinkUpView.LinkData buildLines(AnswerSet answerSet) {
        LinkUpView.LinkData lines;
        // If either side is empty, an empty 0,0 link data is returned and no answers are applied.
        if (this.leftCount <= 0 || this.rightCount <= 0) {
            return new LinkUpView.LinkData(0, 0);
        }
        int left = this.leftCount;
        int right = this.rightCount;
        // Built from left+right and left, which matches the numbering where right nodes follow the
        // left ones; 3 left and 4 right give 7 and 3.
        lines = new LinkUpView.LinkData(left + right, left);
        if (answerSet != null && !StringUtils.isEmpty(answerSet.getAnswerDetails())) {
            connectBlanks(lines, answerSet.getAnswerDetails(), this.leftCount, this.rightCount, this.indexMapper);
        }
        return lines;
    }

    public void renderAnswer(AnswerSet answerSet, final Callback<Answer> callback) {
        renderLinks(answerSet, null, callback);
    }

    public void renderCompare(AnswerSet answerSet, AnswerSet answerSet2) {
        renderLinks(answerSet, answerSet2, null);
    }

    public void renderLinks(AnswerSet answerSet, AnswerSet answerSet2, final Callback<Answer> callback) {
        LinkUpView.LinePainter linePainter;
        LinkUpView.ElementAdapter adapter;
        boolean enabled;
        // 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setStrokeWidth(DensityUtils2.dp(1.0f));
        final LinkUpView.LinkData buildLines = buildLines(answerSet);
        // In compare mode the second set's links are built on their own and painted against the
        // first with a plain adapter, and no change listener is attached.
        if (answerSet2 != null) {
            linePainter = new LinkCompareLinePainter(buildLines(answerSet2), paint);
            adapter = this.lineFactory.apply(buildLines, Boolean.TRUE);
        } else {
            LinkLinePainter linkLinePainter = new LinkLinePainter(paint);
            // Every link change rebuilds a full Answer from the current links, the left elements
            // and valueMapper. When callback is null the changes are ignored.
            buildLines.setOnLinkChangedListener(links -> {
                if (callback != null) {
                    callback.accept(AnswerSet.buildAnswer(links, this.accessory.getLeftElements(), this.valueMapper));
                }
            });
            adapter = this.lineFactory.apply(buildLines, Boolean.FALSE);
            linePainter = linkLinePainter;
        }
        this.view.bind(buildLines, linePainter, adapter);
        LinkUpView linkUpView = this.view;
        // The compare view is read-only; only the answer view accepts user edits.
        if (answerSet2 != null) {
            enabled = false;
        } else {
            enabled = true;
        }
        linkUpView.setEnabled(enabled);
    }
}
