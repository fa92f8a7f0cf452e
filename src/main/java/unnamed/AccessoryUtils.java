package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.ubb.UbbView;

import java.util.function.Function;

/**
 * Finds a question's accessories: one by its type (as ListUtils2 does), and the option texts of a
 * choice question (its OptionAccessory, type 101). As an item, it is the card under a question's
 * description that shows its labelled contents (LabelContentAccessory), each under its label name.
 */
public class AccessoryUtils extends ViewHolderItem {
    public final Context context;
    public final Accessory[] accessories;

    public AccessoryUtils(Context context, int questionType, Accessory[] accessories, Answer answer, Answer correctAnswer) {
        this.context = context;
        this.accessories = accessories;
    }

    /** True when the question has a labelled content to show. */
    public static boolean supports(int questionType, Accessory[] accessories) {
        if (accessories != null) {
            for (Accessory accessory : accessories) {
                if (accessory instanceof LabelContentAccessory
                        && !StringUtils2.isEmpty(((LabelContentAccessory) accessory).getContent())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Each labelled content's UBB view is tagged with its label, for setupAccessoryView. */
    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (Accessory accessory : accessories) {
            if (accessory instanceof LabelContentAccessory
                    && !StringUtils2.isEmpty(((LabelContentAccessory) accessory).getContent())) {
                LabelContentAccessory labelContent = (LabelContentAccessory) accessory;
                TextView labelView = QuestionViews.createTextView(context);
                labelView.setText(LabelContentAccessory.getLabelName(labelContent.getLabel()));
                ViewUtils.addMatchWrapContent(layout, labelView);
                UbbView contentView = QuestionViews.createStaticUbbView(context);
                contentView.setTag(labelContent.getLabel());
                contentView.setUbb(labelContent.getContent());
                ViewUtils.addMatchWrapContent(layout, contentView);
            }
        }
        return layout;
    }

    /**
     * Makes each labelled content of the card selectable, marked through the processor that
     * processorOfTag gives for "questionId_label".
     */
    public static void setupAccessoryView(View view, Question question, ViewGroup scrollContainer,
                                          Function<String, UbbView.UbbViewDelegate> processorOfTag) {
        ViewGroup layout = (ViewGroup) view;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof UbbView && child.getTag() instanceof String) {
                UbbView ubbView = (UbbView) child;
                ubbView.setSelectable(true);
                ubbView.setDelegate(processorOfTag.apply(String.format("%s_%s", question.getId(), child.getTag())));
                if (scrollContainer != null) {
                    ubbView.setScrollView(scrollContainer);
                }
            }
        }
    }

    public static Accessory findAccessory(Accessory[] accessories, int type) {
        return ListUtils2.findAccessory(accessories, type);
    }

    public static Accessory getAccessory(Accessory[] accessories, int type) {
        return ListUtils2.findAccessory(accessories, type);
    }

    public static Accessory findByType(Accessory[] accessories, int type) {
        return ListUtils2.findAccessory(accessories, type);
    }

    /** The option texts in order (index 0 is option A), null without an option accessory. */
    public static String[] getOptions(Accessory[] accessories) {
        Accessory accessory = ListUtils2.findAccessory(accessories, Accessory.OPTION_TYPE);
        return accessory instanceof OptionAccessory ? ((OptionAccessory) accessory).getOptions() : null;
    }

    public static String[] findOptions(Accessory[] accessories) {
        return getOptions(accessories);
    }

    public static String[] parseAccessories(Accessory[] accessories) {
        return getOptions(accessories);
    }
}
