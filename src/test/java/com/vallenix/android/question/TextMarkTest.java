/*
 * Drives the text-marking views with touch events in a Robolectric activity, then checks the
 * marks, the popup menu and the answers they produce. The helpers run in a fixed order. First,
 * show() or a sketch view's own render lays out the five-character text and idles the looper so
 * character rects exist. Next, touch() or longPress() dispatches events at the centre of a
 * character's rect. Last, menu() and menuButton() read the popup that gesture opened. The first
 * test also relies on shared state: marks saved under TAG must survive into a second activity.
 */
package com.vallenix.android.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.PluginAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.fragment.SKetchQuestionFragment;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.SketchQuestionView;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppContext;
import unnamed.ExerciseController;

/**
 * Marking a question's text (UbbMarkProcessor on a UbbView): a long press selects a character and
 * opens the menu, 高亮 keeps the range as a mark of the user and the question, a new page of the
 * same question shows it again, and on the marked range the button reads 取消高亮 and removes it.
 * A sketch question (SketchQuestionView) is answered by marking: a sideways drag over the text
 * offers 勾画, and the marked characters' offsets are the answer; a tap on the mark takes it off.
 * A question's text (QuestionDescPanel) ends with its type as a badge of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextMarkTest {

    /** A bare screen of the app to show the text in. */
    public static class Host extends FbActivity {
    }

    /**
     * Key under which UbbMarkProcessor stores highlights. The first test opens a second page with
     * the same key to read the mark back, and at the end checks that the store under it is empty.
     */
    static final String TAG = "exercise_7001_desc";

    @Before
    public void setUp() {
        // Each test gets a fresh Robolectric application, so AppContext is pointed at it before
        // any view is built.
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads the popup most recently shown in the application and fails the test if there is none
     * or it is hidden. Because it takes the latest popup, each call made after a new gesture sees
     * the menu that gesture opened, not an older one.
     */
    static PopupWindow menu() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the menu opens beside the selection", popup);
        assertTrue(popup.isShowing());
        return popup;
    }

    static TextView menuButton() {
        // R.id.highlight is one toggle button whose label shows whether the selection is already
        // marked: the add label on plain text, the remove label on a mark.
        return menu().getContentView().findViewById(R.id.highlight);
    }

    /**
     * Sends one event at the centre of a character rect. The rect is in document coordinates, so
     * the view's left and top padding are added to land on that character in view coordinates.
     */
    static void touch(UbbView view, int action, Rect at) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                at.exactCenterX() + view.getPaddingLeft(), at.exactCenterY() + view.getPaddingTop(), 0);
        view.dispatchTouchEvent(event);
        // Events from MotionEvent.obtain come from a pool and go back to it once dispatched.
        event.recycle();
    }

    /** A long press on the text's second character, as a finger does it. */
    static void longPress(UbbView view) {
        // getRects(1, 2) covers the range [1, 2), the second character. A single rect means the
        // character sits on one line.
        List<Rect> rects = view.getDocumentRender().getRects(1, 2);
        assertEquals("the text is laid out", 1, rects.size());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                rects.get(0).exactCenterX() + view.getPaddingLeft(), rects.get(0).exactCenterY() + view.getPaddingTop(), 0);
        view.dispatchTouchEvent(down);
        // No ACTION_UP follows. Advancing the clock two seconds while the finger is still down
        // lets the view's long-press timeout fire, which selects the character and shows the menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        down.recycle();
    }

    static UbbView show(Host host) {
        UbbView view = new UbbView(host);
        // Five characters give distinct offsets 0 to 4. longPress uses offset 1; the sketch tests
        // drag from 0 to 3.
        view.setUbb("[p]甲乙丙丁戊[/p]");
        host.setContentView(view);
        // The processor is attached after the view is on screen and loads the marks stored under
        // TAG. That is how a second show() call finds the mark the first page saved.
        new UbbMarkProcessor(host, TAG).attachTo(view);
        // Idling runs the queued layout so getDocumentRender can report rects.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void highlightIsKeptForTheQuestionAndTakenOffAgain() {
        Host host = Robolectric.setupActivity(Host.class);
        UbbView view = show(host);
        longPress(view);
        // A selection with no mark under it offers the add label.
        assertEquals("高亮", menuButton().getText().toString());
        menuButton().performClick();

        List<MarkInfo> marks = view.getMarkList();
        assertEquals(1, marks.size());
        // The mark covers exactly the pressed character, [1, 2), drawn as MASK.
        assertEquals(1, marks.get(0).start);
        assertEquals(2, marks.get(0).end);
        assertEquals(MarkInfo.Style.MASK, marks.get(0).style);

        // The question's page opened again reads the mark back from the user's store.
        UbbView again = show(Robolectric.setupActivity(Host.class));
        // The reopened view has the mark before any gesture is made.
        assertEquals(1, again.getMarkList().size());
        longPress(again);
        // A long press inside the marked range switches the button to its remove label.
        assertEquals("取消高亮", menuButton().getText().toString());
        menuButton().performClick();
        assertTrue(again.getMarkList().isEmpty());
        // Removal clears both the view and the stored marks for TAG, so a later run starts with no
        // marks.
        assertTrue(new UbbMarkProcessor.StoredMarkStore(TAG).getMarks().isEmpty());
    }

    @Test
    public void sketchMarksAreTheAnswer() {
        Host host = Robolectric.setupActivity(Host.class);
        SketchQuestionView sketch = new SketchQuestionView(host);
        host.setContentView(sketch);
        PluginAccessory accessory = new PluginAccessory();
        accessory.desc = "勾画出关键词";
        accessory.content = "[p]甲乙丙丁戊[/p]";
        List<Answer> answers = new ArrayList<>();
        // Each change of marks is passed to answers::add, so the last element of answers is the
        // current answer.
        sketch.renderContent(accessory, null, null, answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        UbbView content = sketch.findViewById(R.id.content);
        // The rects of characters 0 and 3 are the drag's start and end points.
        Rect first = content.getDocumentRender().getRects(0, 1).get(0);
        Rect fourth = content.getDocumentRender().getRects(3, 4).get(0);

        // A press on the first character dragged sideways to the fourth, ending with UP. This
        // opens the menu with the mark action as its first child.
        touch(content, MotionEvent.ACTION_DOWN, first);
        touch(content, MotionEvent.ACTION_MOVE, fourth);
        touch(content, MotionEvent.ACTION_MOVE, fourth);
        touch(content, MotionEvent.ACTION_UP, fourth);
        // The sketch menu's action is taken as the content view's first child, not looked up by
        // id.
        TextView mark = (TextView) ((android.view.ViewGroup) menu().getContentView()).getChildAt(0);
        assertEquals("勾画", mark.getText().toString());
        mark.performClick();
        // The drag from offset 0 to offset 3 marks offsets 0, 1 and 2. The character under the end
        // point is not included, so the blanks are "0", "1", "2".
        assertEquals(Arrays.asList("0", "1", "2"),
                Arrays.asList(((BlankFillingAnswer) answers.get(answers.size() - 1)).getBlanks()));

        // A down and up on one spot over a marked character opens the menu with the remove action
        // instead of starting a selection.
        touch(content, MotionEvent.ACTION_DOWN, first);
        touch(content, MotionEvent.ACTION_UP, first);
        TextView unmark = (TextView) ((android.view.ViewGroup) menu().getContentView()).getChildAt(0);
        assertEquals("取消勾画", unmark.getText().toString());
        unmark.performClick();
        // After removal, the latest answer is still a BlankFillingAnswer, now with zero blanks.
        assertEquals(0, ((BlankFillingAnswer) answers.get(answers.size() - 1)).getBlanks().length);
    }

    @Test
    public void aSketchPageWithoutItsGuideStillSavesTheMarks() {
        Host host = Robolectric.setupActivity(Host.class);
        LinearLayout root = new LinearLayout(host);
        host.setContentView(root);
        List<Answer> saved = new ArrayList<>();
        SKetchQuestionFragment page = new SKetchQuestionFragment();
        // ExerciseController is an interface, so a dynamic proxy implements it. A setAnswer call
        // records its second argument, the answer; every call returns null.
        page.exerciseController = (ExerciseController) Proxy.newProxyInstance(ExerciseController.class.getClassLoader(),
                new Class<?>[]{ExerciseController.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setAnswer")) {
                        saved.add((Answer) args[1]);
                    }
                    return null;
                });
        // With the guide disabled, the marks must still reach the controller through setAnswer.
        page.setGuideEnabled(false);
        PluginAccessory accessory = new PluginAccessory();
        accessory.content = "[p]甲乙丙丁戊[/p]";
        Question question = new Question();
        // The sketch text comes from the question's only accessory.
        question.setAccessories(new Accessory[]{accessory});
        page.renderQuestion(root, question, null);
        shadowOf(Looper.getMainLooper()).idle();
        UbbView content = root.findViewById(R.id.content);
        Rect first = content.getDocumentRender().getRects(0, 1).get(0);
        Rect fourth = content.getDocumentRender().getRects(3, 4).get(0);

        touch(content, MotionEvent.ACTION_DOWN, first);
        touch(content, MotionEvent.ACTION_MOVE, fourth);
        touch(content, MotionEvent.ACTION_MOVE, fourth);
        touch(content, MotionEvent.ACTION_UP, fourth);
        TextView mark = (TextView) ((android.view.ViewGroup) menu().getContentView()).getChildAt(0);
        assertEquals("勾画", mark.getText().toString());
        mark.performClick();
        // One mark action leads to exactly one setAnswer call.
        assertEquals(1, saved.size());
        assertEquals(Arrays.asList("0", "1", "2"), Arrays.asList(((BlankFillingAnswer) saved.get(0)).getBlanks()));
    }

    @Test
    public void aSketchAnswerWithAnEmptyEntryShowsTheMarksAroundIt() {
        SketchQuestionView sketch = new SketchQuestionView(Robolectric.setupActivity(Host.class));
        PluginAccessory accessory = new PluginAccessory();
        accessory.content = "[p]甲乙丙丁戊[/p]";
        // an empty entry ends a run of marked characters, as any other non-number does
        sketch.show(accessory, new BlankFillingAnswer(new String[]{"0", "1", "", "3"}), null);
        List<MarkInfo> marks = ((UbbView) sketch.findViewById(R.id.content)).getMarkList();
        // For "0", "1", "", "3": offsets 0 and 1 form the run [0, 2), the empty entry breaks it,
        // and 3 alone forms [3, 4).
        assertEquals(2, marks.size());
        assertEquals(0, marks.get(0).start);
        assertEquals(2, marks.get(0).end);
        assertEquals(3, marks.get(1).start);
        assertEquals(4, marks.get(1).end);
    }

    @Test
    public void questionTextEndsWithItsTypeBadge() {
        QuestionDescPanel panel = new QuestionDescPanel(Robolectric.setupActivity(Host.class));
        panel.setDesc("单选题", "[p]下列说法正确的是[/p]", null, null);
        // The badge is a drawer element in the UbbView, found by its class. There is one, and it
        // carries the type text given to setDesc.
        List<QuestionDescPanel.TypeTagDrawer> badges = panel.getUbbView().getElements(QuestionDescPanel.TypeTagDrawer.class);
        assertEquals(1, badges.size());
        assertEquals("单选题", badges.get(0).getTag().getDescription());
        // Reading [0, 100) returns only the question's words, so the badge adds no characters to
        // the document text. The end, past the text length, is accepted.
        assertEquals("下列说法正确的是", panel.getUbbView().getDocumentRender().getText(0, 100));
    }
}
