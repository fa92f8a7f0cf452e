/*
 * A list item whose view creator renders a question's content as a UbbView, with 20-unit padding
 * on each side. Non-empty content from the question returned by the lookup is put in front of it.
 * The item is marked visible once it is built.
 */
package unnamed;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.ubb.UbbView;

public class QuestionDescriptionItem extends RenderableItem {
    public QuestionDescriptionItem(final Question question,
                                   final AnswerLookup<Question, Question> questionLookup,
                                   final UbbView.ImageProcessor2 imageProcessor,
                                   final NoteEditor lifecycleHelper) {
        // Every instance passes the same value, the hash code of the class, to the super
        // constructor.
        super(QuestionDescriptionItem.class.hashCode());
        viewCreator = (parent) -> {
            String content = question.getContent();

            BaseQuestion fillQuestion = questionLookup.apply(question);
            if (null != fillQuestion && StringUtils.isNotEmpty(fillQuestion.getContent())) {
                content = fillQuestion.getContent() + content;
            }

            // The mark processor is keyed by the question id and a tag, such as question_desc_42
            // for id 42.
            final UbbView ubbView = (UbbView) new UbbViewBuilder(parent.getContext(), content,
                    lifecycleHelper.getMarkProcessor(question.getId(), String.format("question_desc_%s", question.getId())), parent).createView();
            ubbView.setImageProcessor(imageProcessor);

            ubbView.setPadding(DensityUtils2.toPixels(20.0F), DensityUtils2.toPixels(20.0F),
                    DensityUtils2.toPixels(20.0F), DensityUtils2.toPixels(20.0F));

            return ViewHolders.createHolder(ubbView);
        };

        setVisible(true);
    }
}
