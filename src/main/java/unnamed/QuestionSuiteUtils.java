/*
 * Groups a flat list of English questions into suites that share reading material, then adjusts
 * each suite from its material text. groupIntoSuites numbers the questions, builds the suites,
 * takes show indexes from the blanks in the material's UBB content, and resizes input tags to fit
 * the longest option. The apply methods change suites, questions and materials in place.
 */
package unnamed;

import android.graphics.Paint;
import android.util.Pair;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuestionSuiteUtils {
    public static List<QuestionSuite> createSuites(List<EnglishQuestion> questions) {
        return groupIntoSuites(questions, true);
    }

    /**
     * With ungroupArticle true, consecutive questions whose materials have the same id share a
     * suite, and a question without material always starts its own; with false, every question
     * gets its own suite. Example: materials A, A, none, B give suites [q0, q1], [q2], [q3].
     */
    public static List<QuestionSuite> groupIntoSuites(List<EnglishQuestion> questions, boolean ungroupArticle) {
        int startIndexOfTotal = 0;
        QuestionSuite prevSuite = null;
        List<QuestionSuite> suites = new ArrayList<QuestionSuite>();

        for (EnglishQuestion question : questions) {
            // Order counts from 0 and show index from 1 across the whole list; applyShowIndexes
            // may later replace the show index.
            question.setQuestionOrder(startIndexOfTotal);
            question.setShowIndex(startIndexOfTotal + 1);
            Material material = QuestionTypeUtils.getMaterial(question);
            boolean isNewSuite = material == null || prevSuite == null || prevSuite.getMaterial() == null || prevSuite.getMaterial().getId() != material.getId();
            if (!ungroupArticle || isNewSuite) {
                prevSuite = new QuestionSuite();
                prevSuite.setIndex(suites.size());
                prevSuite.setStartIndexOfTotal(startIndexOfTotal);
                prevSuite.setMaterial(material);
                suites.add(prevSuite);
            }

            prevSuite.getQuestions().add(question);
            QuestionTypeUtils.processQuestion(question);
            ++startIndexOfTotal;
        }
        applyShowIndexes(suites);
        applyInputSizes(suites);
        return suites;
    }

    /**
     * Example: for suites of 3 and 2 questions and order 4, 4 is not below 3, so start becomes 3;
     * 4 is below 5, which gives (1, 1). An order past the last suite yields (0, 0).
     */
    public static Pair<Integer, Integer> locateQuestion(List<QuestionSuite> suites, int questionOrder) {
        int startIndexOfTotal = 0;
        for (int i = 0; i < suites.size(); i++) {
            if (questionOrder < startIndexOfTotal + suites.get(i).getQuestionCount()) {
                return new Pair<Integer, Integer>(i, questionOrder - startIndexOfTotal);
            }
            startIndexOfTotal += suites.get(i).getQuestionCount();
        }
        return new Pair<Integer, Integer>(0, 0);
    }

    public static int measureOptionLines(EnglishQuestion question, Paint paint, float charWidth) {
        int maxLines = 0;
        OptionAccessory optionAccessory = (OptionAccessory) ListUtils2.findAccessory(question.getAccessories(), 101);
        if (optionAccessory != null && !StringUtils.isEmptyArray(optionAccessory.getOptions())) {
            for (String option : optionAccessory.getOptions()) {
                float textWidth = paint.measureText(option);
                // Counts widths of the letter m and adds one; for example, width 25 with charWidth
                // 10 gives 1 + 3 = 4. The result is the largest value over all options, or 0 when
                // there are no options.
                int lines = 1 + (int) Math.ceil(textWidth / charWidth);
                if (maxLines < lines) {
                    maxLines = lines;
                }
            }
        }
        return maxLines;
    }

    public static String replaceInputSizes(String html, List<EnglishQuestion> questions) {
        if (StringUtils.isBlank(html) || StringUtils.isEmpty(questions)) {
            return html;
        }
        if (QuestionTypeUtils.getQuestionType(questions.get(0)) != 1) {
            return html;
        }

        // Only question type 1 reaches this point. The n-th [input=...] tag pairs with the n-th
        // question, and tags past the last question stay unchanged. A default Paint is used, so
        // charWidth is the width of m at the default text size.
        StringBuffer sb = new StringBuffer();
        Paint paint = new Paint();
        float charWidth = paint.measureText("m");
        Pattern patternTag = Pattern.compile("\\[input=.*?\\]");
        Matcher matcher = patternTag.matcher(html);
        for (int sign = 0; matcher.find() && sign < questions.size(); ++sign) {
            String tag = matcher.group();
            Pattern patternSign = Pattern.compile("size:\\d+");
            Matcher matcherSign = patternSign.matcher(tag);
            if (matcherSign.find()) {
                String sizeCode = matcherSign.group();
                int lines = measureOptionLines(questions.get(sign), paint, charWidth);
                // A tag without size:digits, or one whose question measures 0 lines, is not
                // replaced, and appendReplacement and appendTail still copy its text as it stands.
                // Example: [input=a,size:3] with 5 lines becomes [input=a,size:5].
                if (lines > 0) {
                    String newSizeCode = sizeCode.replace(sizeCode, "size:" + lines);
                    String newTag = tag.replace(sizeCode, newSizeCode);
                    // Each tag is replaced only at its own matched position, so identical tag
                    // texts stay distinct.
                    matcher.appendReplacement(sb, Matcher.quoteReplacement(newTag));
                }
            }
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static void applyInputSizes(List<QuestionSuite> suites) {
        if (StringUtils.isEmpty(suites)) {
            return;
        }

        for (QuestionSuite suite : suites) {
            // Suites built by groupIntoSuites always hold at least one question, and the first
            // question's type decides for the whole suite.
            int type = QuestionTypeUtils.getQuestionType(suite.getQuestions().get(0));
            if (type != 1) {
                continue;
            }

            if (suite.getMaterial() != null) {
                String newContent = replaceInputSizes(suite.getMaterial().getContent(), suite.getQuestions());
                suite.getMaterial().setContent(newContent);
                // The accessory labelled clyw gets the same rewrite as the material content, using
                // the same questions.
                LabelContentAccessory clyw = ListUtils2.findLabelAccessory(suite.getMaterial().getAccessories(),
                        "clyw");
                if (clyw == null) {
                    continue;
                }
                String newContentClyw = replaceInputSizes(clyw.getContent(), suite.getQuestions());
                clyw.setContent(newContentClyw);
            }
        }
    }

    public static void applyShowIndexesFromContent(String content, QuestionSuite suite) {
        UbbParser contentParser = new UbbParser();
        UbbDocument elementTree = contentParser.parse(content);
        // Blank tags are collected from top-level nodes and from the direct children of composite
        // nodes, in document order; deeper nesting is not searched.
        if (StringUtils.isEmpty(elementTree.getChildren())) {
            return;
        }

        List<Integer> showIndexes = new ArrayList<Integer>();
        List<BaseTagElement> tagList = new ArrayList<BaseTagElement>();
        if (StringUtils.isNotEmpty(elementTree.getChildren())) {
            for (BaseTagElement node : elementTree.getChildren()) {
                if (node instanceof QuestionElementContent) {
                    tagList.add(node);
                }
                if (node instanceof CompositeNode) {
                    for (BaseTagElement child : ((CompositeNode) node).getChildren()) {
                        if (child instanceof QuestionElementContent) {
                            tagList.add(child);
                        }
                    }
                }
            }
        }

        for (BaseTagElement element : tagList) {
            if (!(element instanceof QuestionElementContent)) {
                continue;
            }

            QuestionElementContent contentElement = (QuestionElementContent) element;
            showIndexes.add(contentElement.getBlankInfo().getIndex());
        }
        // Show indexes change only when the blanks match the question count. Example: blanks 21 to
        // 25 for five questions give show indexes 21 to 25, while four blanks leave all five
        // unchanged.
        if (showIndexes.size() == suite.getQuestionCount()) {
            for (int questionInSuiteOrder = 0; questionInSuiteOrder < showIndexes.size(); ++questionInSuiteOrder) {
                EnglishQuestion q = suite.getQuestions().get(questionInSuiteOrder);
                q.setShowIndex(showIndexes.get(questionInSuiteOrder));
            }
        }
    }

    public static void applyShowIndexes(List<QuestionSuite> suites) {
        if (StringUtils.isEmpty(suites)) {
            return;
        }

        for (QuestionSuite suite : suites) {
            if (suite.getMaterial() == null || StringUtils.isBlank(suite.getMaterial().getContent())) {
                continue;
            }
            applyShowIndexesFromContent(suite.getMaterial().getContent(), suite);
            LabelContentAccessory labelContentAccessory = ListUtils2.findLabelAccessory(suite.getMaterial().getAccessories(),
                    "cltg");
            if (labelContentAccessory != null) {
                // The cltg accessory is read after the content, so when both match the question
                // count, its indexes win.
                applyShowIndexesFromContent(labelContentAccessory.getContent(), suite);
            }
        }
    }
}
