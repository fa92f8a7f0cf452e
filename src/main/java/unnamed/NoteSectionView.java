/*
 * A card that shows one note through a NoteView, which is created the first time a note is shown
 * and then reused. The three-argument constructor only stores the context, the prefix and the edit
 * callback. The four-argument constructor chains to it, routes edits to the note edit page and
 * obtains an AnswerViewModel keyed by the prefix. loadContent uses the view model, the owner and
 * the noteId, so it needs the four-argument constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.question.common.data.Note;
import com.vallenix.android.question.common.view.solution.NoteView;

/**
 * 我的笔记
 *
 */
public class NoteSectionView extends BaseCardView {
    public Context context;
    public NoteView noteView;
    @Deprecated
    public long noteId;
    @Deprecated
    public AnswerViewModel noteViewModel;
    public Callback<Note> noteCallback;
    public String prefix;
    @Deprecated
    public LifecycleOwner owner;

    public NoteSectionView(FragmentActivity activity, LifecycleOwner owner, String prefix, long noteId) {
        // The callback ignores the note it receives and routes to a fixed URL; prefix "x" and
        // noteId 5 give "/x/note/edit/5", opened with request code 2000 and no transition
        // animation.
        this(activity, prefix, note -> {
            Router.getInstance().route(activity, new RouteRequest.RouteBuilder()
                    .url(String.format("/%s/note/edit/%s", prefix, noteId))
                    .transition(0, 0)
                    .requestCode(2000)
                    .build());
        });
        this.owner = owner;
        this.prefix = prefix;
        this.noteId = noteId;

        // Keying by prefix gives each prefix its own AnswerViewModel within the activity.
        noteViewModel = new ViewModelProvider(activity).get(prefix, AnswerViewModel.class);
        noteViewModel.setPrefix(prefix);
        if (activity instanceof CourseInfoProvider) {
            noteViewModel.setCourseInfo(((CourseInfoProvider) activity).getCourseInfo());
        }
    }

    public NoteSectionView(Context context, String style, Callback<Note> noteCallback) {
        this.context = context;
        this.noteCallback = noteCallback;
        this.prefix = style;
    }

    public void showNote(Note note) {
        if (noteView == null) {
            noteView = new NoteView(context);
        }
        noteView.bind(prefix, note, noteCallback);
        setContentView(noteView);
    }

    @Override
    public View getContentView() {
        return noteView;
    }


    @Override
    public void loadContent() {
        // The observer is registered before the cache check, so a note loaded by loadNote arrives
        // through showNote. A cached note is shown straight away.
        noteViewModel.getNoteLiveData(noteId).observe(owner, this::showNote);
        if (noteViewModel.hasNote(noteId)) {
            showNote(noteViewModel.getNote(noteId));
        } else {
            noteViewModel.loadNote(noteId);
        }
    }
}
