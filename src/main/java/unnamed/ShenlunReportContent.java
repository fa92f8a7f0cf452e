/*
 * Turns an essay answer and its analysis trees into tagged markup. The constructor flattens the
 * input tree into leaf fragments and the score tree into leaves that carry rules. buildContent
 * then walks the fragments in order and wraps those whose referenced score leaves have certain
 * rule types in highlight or wavy-underline tags. A score or note tag follows each closed run.
 * Score leaves with a non-empty comment are also gathered for the popup. getAnswerText prefers the
 * built markup, then the raw answer, then a fixed message.
 */
package unnamed;

import com.vallenix.android.question.common.data.shenlun.report.InputAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShenlunReportContent extends BaseViewModel {
    public String rawAnswer;
    public String content = "";
    public List<InputAnalysis> inputAnalyses = new ArrayList();
    public List<ScoreAnalysis> scoreAnalyses = new ArrayList();

    public List<ScoreAnalysis> popupScoreAnalyses = new ArrayList();

    public ShenlunReportContent(String answer, QuestionAnalysis analysis) {
        this.rawAnswer = answer;
        if (analysis == null) {
            return;
        }
        initAnalysis(analysis.getInputAnalysis(), analysis.getScoreAnalysis());
    }

    /**
     * Collects leaves depth-first: a node with children contributes only its descendants, and null
     * nodes are skipped.
     */
    public final void collectInputAnalyses(List<InputAnalysis> analysisList, InputAnalysis analysis) {
        if (analysis == null) {
            return;
        }
        InputAnalysis[] children = analysis.getChildren();
        if (!CollectionUtils.isArrayEmpty(children)) {
            for (InputAnalysis child : children) {
                collectInputAnalyses(analysisList, child);
            }
        } else {
            analysisList.add(analysis);
        }
    }

    /**
     * Same walk as for input, but a leaf is kept only if it has rules, which lets findRule read
     * rules[0] without checking for an empty array.
     */
    public final void collectScoreAnalyses(List<ScoreAnalysis> analysisList, ScoreAnalysis analysis) {
        if (analysis == null) {
            return;
        }
        ScoreAnalysis[] children = analysis.getChildren();
        if (!CollectionUtils.isArrayEmpty(children)) {
            for (ScoreAnalysis child : children) {
                collectScoreAnalyses(analysisList, child);
            }
        } else if (!CollectionUtils.isArrayEmpty(analysis.getRules())) {
            analysisList.add(analysis);
        }
    }

    /**
     * At most one decimal place, with a trailing zero dropped: 7.0 gives "7" and 7.26 gives "7.3".
     */
    public final String formatScore(double score) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        return decimalFormat.format(score);
    }

    public List<ScoreAnalysis> getPopupScoreAnalyses() {
        return this.popupScoreAnalyses;
    }

    public final String buildContent(List<InputAnalysis> analyses) {
        StringBuilder contentBuilder = new StringBuilder();

        if (CollectionUtils.isListEmpty(analyses)) {
            return contentBuilder.toString();
        }

        InputAnalysis prev = null;
        InputAnalysis current;
        InputAnalysis next;
        boolean isStartUnderline = true;
        for (int i = 0; i < analyses.size(); i++) {
            current = analyses.get(i);
            // next is null for the last fragment, which makes hasErrorRef(next) false, so an open
            // highlight closes there.
            next = (i + 1) <= (analyses.size() - 1) ? analyses.get(i + 1) : null;

            String content = current.getContent();
            // A fragment without references is copied unchanged and leaves isStartUnderline as it
            // was, so it can sit inside an underline opened earlier.
            if (CollectionUtils.isIntArrayEmpty(current.getRefIds())) {
                contentBuilder.append(content);
                prev = current;
                continue;
            }
            StringBuilder temp = new StringBuilder();

            // Consecutive error fragments share one highlight. It opens when the previous fragment
            // has no error reference. It closes when the next one has none, followed by the tag
            // for the current fragment's first error id. E.g. error fragments A and B, then plain
            // C, give [em]AB[/em] plus a tag, then C.
            if (hasErrorRef(current)) {
                if (hasErrorRef(prev)) {
                    temp.append(content);
                } else {
                    temp.append("[em=background:manual]");
                    temp.append(content);
                }

                if (!hasErrorRef(next)) {
                    temp.append("[/em]");
                    int firstErrorId = findErrorRefId(current);
                    appendScoreTagById(temp, current, firstErrorId);
                }
            } else {
                temp.append(content);
            }

            if (hasUnderlineRef(current)) {
                // Two or more underline-type references make the fragment a closed underline of
                // its own, with a tag; a single one joins the open/close toggle below.
                if (hasMultipleUnderline(current)) {
                    temp.insert(0, "[u=underline-style:random_wave,underline-color:#FF430F]");
                    temp.insert(temp.toString().length(), "[/u]");
                    int firstUnderlineId = findUnderlineRefId(current);
                    appendScoreTagById(temp, current, firstUnderlineId);
                } else {
                    // An underline spans consecutive fragments: open it on one, close it on the next.
                    if (isStartUnderline) {
                        temp.insert(0, "[u=underline-style:random_wave,underline-color:#FF430F]");
                        isStartUnderline = false;
                    } else {
                        temp.insert(temp.toString().length(), "[/u]");
                        int firstUnderlineId = findUnderlineRefId(current);
                        appendScoreTagById(temp, current, firstUnderlineId);
                        isStartUnderline = true;
                    }
                }
            }
            prev = current;
            contentBuilder.append(temp);
        }
        return contentBuilder.toString();
    }

    // First referenced id whose rule type is 14 or 16, or -1.
    public final int findErrorRefId(InputAnalysis analysis) {
        if (analysis == null || CollectionUtils.isIntArrayEmpty(analysis.getRefIds())) {
            return -1;
        }

        for (int id : analysis.getRefIds()) {
            if (getRuleType(id) == 14 || getRuleType(id) == 16) {
                return id;
            }
        }
        return -1;
    }

    // First referenced id whose rule type is 13 or 15, or -1.
    public final int findUnderlineRefId(InputAnalysis analysis) {
        if (analysis == null || CollectionUtils.isIntArrayEmpty(analysis.getRefIds())) {
            return -1;
        }

        for (int id : analysis.getRefIds()) {
            if (getRuleType(id) == 13 || getRuleType(id) == 15) {
                return id;
            }
        }
        return -1;
    }

    public final ScoreAnalysis.Rule findRule(int id) {
        ScoreAnalysis analysis = findScoreAnalysis(id);
        return analysis == null ? null : analysis.getRules()[0];
    }

    /**
     * An id with no matching leaf has type 0, which none of the type checks (13 to 16) accept.
     */
    public final int getRuleType(int id) {
        ScoreAnalysis.Rule rule = findRule(id);
        return rule == null ? 0 : rule.getType();
    }

    /**
     * Linear search over the flattened leaves, comparing ids as long; every type check repeats it.
     */
    public final ScoreAnalysis findScoreAnalysis(int id) {
        if (CollectionUtils.isListEmpty(this.scoreAnalyses)) {
            return null;
        }
        for (ScoreAnalysis scoreAnalysis : this.scoreAnalyses) {
            if (scoreAnalysis.getId() == (long) id) {
                return scoreAnalysis;
            }
        }
        return null;
    }

    /**
     * content is wrapped in [p] tags whenever an analysis was given, so it is non-empty then; only
     * a null analysis reaches rawAnswer or the fixed message.
     */
    public String getAnswerText() {
        if (!StringUtils3.isEmpty(this.content)) {
            return this.content;
        }
        if (!StringUtils3.isEmpty(this.rawAnswer)) {
            return this.rawAnswer;
        }
        return "你没有作答本题";
    }

    /**
     * Nothing is added when the fragment has no deduction reference (type 15 or 16) and the score
     * is not positive. The label is the placeholder for deduction references, otherwise the
     * formatted score with its suffix. An entry without a comment gets a colored float tag. An
     * entry with a comment gets a popup tag carrying its id and is recorded in popupScoreAnalyses.
     */
    public final void appendScoreTag(StringBuilder textBuilder, InputAnalysis inputAnalysis, ScoreAnalysis analysis) {
        if (textBuilder == null || inputAnalysis == null || analysis == null) {
            return;
        }

        if (!hasDeductRef(inputAnalysis) && analysis.getScore() <= 0) {
            return;
        }

        boolean needPlaceholder = StringUtils3.isEmpty(analysis.getComment());
        if (needPlaceholder) {
            String placeholder = "批注";
            String text = String.format("[%s=%s:#FF430F]%s[/%s]", "float_", "color_",
                    (hasDeductRef(inputAnalysis) ? placeholder : formatScore(analysis.getScore()) + "分"), "float_");
            textBuilder.insert(textBuilder.toString().length(), text);
        } else {
            String placeholder = "批注";
            String text = String.format("[%s=%s:%s,%s:%s]%s[/%s]", "float_", "extra_", analysis.getId(), "style_", "popup",
                    (hasDeductRef(inputAnalysis) ? placeholder : formatScore(analysis.getScore()) + "分"), "float_");
            textBuilder.insert(textBuilder.toString().length(), text);
            this.popupScoreAnalyses.add(analysis);
        }
    }

    public final void appendScoreTagById(StringBuilder builder, InputAnalysis analysis, int id) {
        if (id == -1) {
            return;
        }
        ScoreAnalysis scoreAnalysis = findScoreAnalysis(id);
        appendScoreTag(builder, analysis, scoreAnalysis);
    }

    public final boolean hasErrorRef(InputAnalysis analysis) {
        return findErrorRefId(analysis) != -1;
    }

    public final boolean hasUnderlineRef(InputAnalysis analysis) {
        return findUnderlineRefId(analysis) != -1;
    }

    public final boolean hasDeductRef(InputAnalysis analysis) {
        if (analysis == null || CollectionUtils.isIntArrayEmpty(analysis.getRefIds())) {
            return false;
        }

        for (int refId : analysis.getRefIds()) {
            int type = getRuleType(refId);
            if (type == 15 || type == 16) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts underline-type references; e.g. refs resolving to types 13, 14 and 15 count 2, giving
     * true.
     */
    public final boolean hasMultipleUnderline(InputAnalysis analysis) {
        int scoreCount = 0;
        if (analysis == null || CollectionUtils.isIntArrayEmpty(analysis.getRefIds())) {
            return false;
        }

        for (int refId : analysis.getRefIds()) {
            int type = getRuleType(refId);
            if (type == 13 || type == 15) {
                scoreCount++;
            }
        }
        return (scoreCount >= 2);
    }

    /**
     * Score leaves must be collected before buildContent, since every type lookup reads
     * scoreAnalyses; each call appends to the existing lists.
     */
    public final void initAnalysis(InputAnalysis input, ScoreAnalysis score) {
        collectInputAnalyses(inputAnalyses, input);
        collectScoreAnalyses(scoreAnalyses, score);
        this.content = buildContent(inputAnalyses);
        this.content = "[p]" + content + "[/p]";
    }
}
