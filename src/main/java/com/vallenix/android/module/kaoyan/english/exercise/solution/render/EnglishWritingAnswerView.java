/*
 * Renders a graded English writing answer as up to two collapsible cards stacked vertically.
 * render clears the layout, adds a card with the learner's text, and adds a card listing
 * suggestions when the analysis has any. buildSuggestionUbb turns the answer text into UBB markup.
 * It appends a numbered, colored badge after each suggestion range and fills a mark list that
 * highlights the same ranges. Tapping a badge opens a popup with that suggestion's title and text.
 * Both cards start expanded, and the answer card's header shows the floored score when an analysis
 * exists.
 */
package com.vallenix.android.module.kaoyan.english.exercise.solution.render;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.PopupMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StyledNode;
import unnamed.ContextUtils2;
import unnamed.StringUtils;
import unnamed.NumberFormatUtils;
import unnamed.ViewUtils;
import unnamed.NumberElement;
import unnamed.DensityUtils2;

public class EnglishWritingAnswerView extends FbLinearLayout {

    /**
     * Maps a suggestion type to an RGB color with no alpha byte; types missing from the map fall
     * back to the color of type 3. The values are written into markup with %x and also serve as
     * the base of the highlight color.
     */
    public static Map<Integer, Integer> suggestionColors = new HashMap<>();

    static {
        suggestionColors.put(2, 0xFF430F);
        suggestionColors.put(1, 0x3C7CFC);
        suggestionColors.put(3, 0x4DD5BA);
    }

    public EnglishWritingAnswerView(Context context) {
        this(context, null);
    }

    public EnglishWritingAnswerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnglishWritingAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }


    public static String buildSuggestionUbb(String answer, List<WritingAnalysis.Suggestion> suggestions, List<MarkInfo> markList) {
        StringBuffer ubb = new StringBuffer();
        ubb.append("[p]");
        if (StringUtils.isEmptyCollection(suggestions)) {
            ubb.append(answer);
            return ubb.append("[/p]").toString();
        }
        int lastCharOffset = 0;
        for (int i = 0; i < suggestions.size(); i++) {
            WritingAnalysis.Suggestion suggestion = suggestions.get(i);
            // Text between the previous range and this one is copied only when there is a gap;
            // adjacent ranges add nothing here.
            if (lastCharOffset < suggestion.startCharOffset) {
                ubb.append(answer.substring(lastCharOffset, suggestion.startCharOffset));
            }
            ubb.append(answer.substring(suggestion.startCharOffset, suggestion.endCharOffset));
            // Unknown types keep this fallback color.
            int bgColor = suggestionColors.get(3);
            if (suggestionColors.containsKey(suggestion.type)) {
                bgColor = suggestionColors.get(suggestion.type);
            }

            // Badge ids are 1-based; the tap handler in createAnswerCard subtracts one to get back
            // to the list index.
            int n = i + 1;
            ubb.append(String.format("[num=id:%s,color:#ffffff,background-color:#%x]%s[/num]", n, bgColor, n));

            if (markList != null) {
                MarkInfo markInfo = new MarkInfo(suggestion.startCharOffset, suggestion.endCharOffset);
                // same color with a low alpha for the highlighted range
                markInfo.color = bgColor + 0x19000000;
                markList.add(markInfo);
            }
            // Only the last suggestion appends the tail, and only when its range ends before the
            // answer does.
            if (i == suggestions.size() - 1 && suggestion.endCharOffset < answer.length()) {
                ubb.append(answer.substring(suggestion.endCharOffset, answer.length()));
            }
            lastCharOffset = suggestion.endCharOffset;
        }
        ubb.append("[/p]");
        return ubb.toString();
    }

    /**
     * Strips every trailing newline, one per recursive call: "ab\n\n" becomes "ab", and an empty
     * string comes back unchanged. str must not be null.
     */
    public static String trimTrailingNewline(String str) {
        int last = str.length() - 1;
        if (last >= 0 && str.charAt(last) == '\n') {
            str = str.substring(0, last);
            str = trimTrailingNewline(str);
        }
        return str;
    }

    /**
     * Replaces whatever was rendered before, and each card gets a 15dp top margin. The suggestions
     * card is added only when the analysis has labels, which are the cases where
     * createSuggestionsCard returns non-null.
     */
    public void render(Question question, WritingAnswer userAnswer, WritingAnalysis writingAnalysis) {
        removeAllViews();
        int margin = DensityUtils2.dp2px(15.0F);

        View answerView = createAnswerCard(question, userAnswer, writingAnalysis);
        addView(answerView);
        ViewUtils.setMargins(answerView, 0, margin, 0, 0);

        List<WritingAnalysis.Suggestion> suggestions = writingAnalysis != null ? writingAnalysis.suggestionLabels : null;
        if (!StringUtils.isEmptyCollection(suggestions)) {
            View suggestionsView = createSuggestionsCard(question, writingAnalysis);
            addView(suggestionsView);
            ViewUtils.setMargins(suggestionsView, 0, margin, 0, 0);
        }
    }

    public View createAnswerCard(Question question, WritingAnswer userAnswer
            , WritingAnalysis writingAnalysis) {
        EnglishExpandableCardView answerCard = new EnglishExpandableCardView(getContext());
        String answer = userAnswer != null ? userAnswer.getAnswer() : "";
        // This dimension value is used as the text size of both the empty-answer text and the UBB
        // view.
        int width = (int) getResources().getDimension(R.dimen.kyyy_exercise_solution_text_size);
        View answerContainer;
        // A null user answer counts as empty and gets the placeholder text instead of markup.
        if (StringUtils.isEmpty(answer)) {
            answerContainer = LayoutInflater.from(getContext()).inflate(R.layout.solution_writing_empty, null);
            TextView answerEmptyTv = (TextView) answerContainer;
            // COMPLEX_UNIT_PX keeps the value in raw pixels, since getDimension has already
            // converted it.
            answerEmptyTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, width);
            answerEmptyTv.setText("没有作答");
        } else {
            answerContainer = LayoutInflater.from(getContext()).inflate(R.layout.kaoyan_english_exercise_solution_writing_answer, null);
            UbbView answerTv = (UbbView) answerContainer.findViewById(R.id.solution_writing_answer);
            answerTv.setTextSize(width);
            answerTv.setTextColor(getResources().getColor(R.color.fb_black));

            List<MarkInfo> markList = new ArrayList<>();
            // markList is filled as a side effect of building the markup, so it holds the same
            // ranges as the badges passed to setUbb.
            String ubb = buildSuggestionUbb(answer, writingAnalysis == null ? null : writingAnalysis.suggestionLabels, markList);
            answerTv.setUbb(ubb);
            answerTv.setMarkList(markList);
            // Only number badges are handled, and returning true consumes the tap. writingAnalysis
            // is not null here, because badges exist only when it supplied suggestions.
            answerTv.setElementClickListener((element, x, y) -> {
                // 处理序号点击事件
                if (element instanceof NumberElement) {
                    StyledNode styledNode = (StyledNode) element.getTag();
                    // The parsed value is the 1-based badge number.
                    int index = Integer.valueOf(styledNode.getTypeName());

                    TextView tv = new TextView(getContext());
                    tv.setTextColor(Color.WHITE);
                    tv.setTextSize(16);
                    WritingAnalysis.Suggestion tip = writingAnalysis.suggestionLabels.get(index - 1);
                    String content = String.format("%s：%s", tip.title, tip.suggestion);
                    SpannableString sp = new SpannableString(content);
                    // Bold covers the title plus the colon after it: for a 7-character title,
                    // characters 0 through 7 are bold.
                    sp.setSpan(new StyleSpan(Typeface.BOLD), 0, tip.title.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(sp);
                    PopupMenu menu = new PopupMenu(ContextUtils2.getActivity(this));
                    menu.setContentView(tv);
                    menu.setBackgroundColor(0xE51F272F);
                    // The popup is anchored to the badge's own bounds within the UBB view.
                    menu.show(answerTv.getElementBounds(element));
                    return true;
                }
                return false;
            });

            View commentTip = answerContainer.findViewById(R.id.solution_writing_comment_tip);
            TextView commentTv = (TextView) answerContainer.findViewById(R.id.solution_writing_comment);
            String comment = writingAnalysis == null ? null : writingAnalysis.comment;
            // The comment heading and its text are shown or hidden together.
            if (StringUtils.isEmpty(comment)) {
                commentTip.setVisibility(View.GONE);
                commentTv.setVisibility(View.GONE);
            } else {
                commentTip.setVisibility(View.VISIBLE);
                commentTv.setVisibility(View.VISIBLE);
                commentTv.setText(comment);
            }
        }
        answerCard.setContent(answerContainer);
        answerCard.setTitle("我的作答");
        // Without an analysis the header carries only the title.
        if (writingAnalysis != null) {
            View scoreCustomContainer = ViewUtils.inflateInParent(answerCard, R.layout.kaoyan_english_exercise_writing_score_view, false);
            TextView scoreTv = (TextView) scoreCustomContainer.findViewById(R.id.writing_score);
            // Both values are floored before display, so a score of 12.5 out of 20.0 shows as
            // 12/20.
            scoreTv.setText(String.format(" (得分%d/%d)", (int) Math.floor(writingAnalysis.score),
                    (int) Math.floor(writingAnalysis.fullMark)));
            answerCard.setTitleCustomView(scoreCustomContainer);
        }
        answerCard.expand();
        return answerCard;
    }


    /**
     * Returns null when there is no analysis or no labels; render checks the labels first, so it
     * never adds a null card.
     */
    public final View createSuggestionsCard(Question question, WritingAnalysis writingAnalysis) {
        if (StringUtils.isEmptyObject(writingAnalysis)) {
            return null;
        }
        List<WritingAnalysis.Suggestion> suggestions = writingAnalysis.suggestionLabels;
        if (StringUtils.isEmptyCollection(suggestions)) {
            return null;
        }
        EnglishExpandableCardView suggestionCard = new EnglishExpandableCardView(getContext());

        int margin = DensityUtils2.dp2px(15.0F);
        LinearLayout suggestionsContainer = new LinearLayout(getContext());
        suggestionsContainer.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < suggestions.size(); i++) {
            WritingAnalysis.Suggestion suggestion = suggestions.get(i);
            View suggestionView = createSuggestionItem(i, suggestion);
            suggestionsContainer.addView(suggestionView);
            // The first item sits flush with the card top; later items get a 15dp gap.
            if (i > 0) {
                ViewUtils.setMargins(suggestionView, 0, margin, 0, 0);
            }
        }
        suggestionCard.setContent(suggestionsContainer);
        suggestionCard.setTitle("详细点评");
        suggestionCard.expand();
        return suggestionCard;
    }

    /**
     * Builds one row: a title prefixed with the 1-based number, then the suggestion and the
     * explanation, each hidden when empty. Trailing newlines are removed from the explanation so
     * it ends without blank lines.
     */
    public final View createSuggestionItem(int i, WritingAnalysis.Suggestion suggestion) {
        View container = LayoutInflater.from(getContext()).inflate(R.layout.kaoyan_english_exercise_solution_writing_suggestion_item, null);
        String titleText = String.format("%s. %s", NumberFormatUtils.format(i + 1), suggestion.title);
        TextView titleTv = (TextView) container.findViewById(R.id.solution_writting_suggestion_item_title);
        titleTv.setText(titleText);

        TextView suggestionTv = (TextView) container.findViewById(R.id.solution_writting_suggestion_item_suggestion);
        if (StringUtils.isEmpty(suggestion.suggestion)) {
            suggestionTv.setVisibility(GONE);
        } else {
            suggestionTv.setVisibility(VISIBLE);
            suggestionTv.setText(suggestion.suggestion);
        }

        TextView explainTv = (TextView) container.findViewById(R.id.solution_writting_suggestion_item_explain);
        if (StringUtils.isEmpty(suggestion.explains)) {
            explainTv.setVisibility(View.GONE);
        } else {
            explainTv.setVisibility(View.VISIBLE);
            explainTv.setText(trimTrailingNewline(suggestion.explains));
        }
        return container;
    }
}
