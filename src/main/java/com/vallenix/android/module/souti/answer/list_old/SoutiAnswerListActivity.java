/*
 * Hosts an AnswerListFragment for the routed type under a title bar and a search bar. The
 * online-lesson title shows only when type equals ONLINE_LESSON's server type, and any other value
 * gets the textbook title. Tapping the search bar opens "/answer/search".
 */
package com.vallenix.android.module.souti.answer.list_old;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.constant.AnswerType;
import com.vallenix.android.module.souti.answer.databinding.SoutiAnswerListActivityBinding;
import com.vallenix.android.module.souti.answer.list.AnswerListFragment;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.Router;

/**
 * All textbooks (type 1, the default) or online lessons (type 2) whose answers the app holds, with
 * the answer search above them.
 */
@Route("/answer/list")
public class SoutiAnswerListActivity extends BaseActivity {

    @ViewBinding
    public SoutiAnswerListActivityBinding binding;
    /**
     * Holds TEXTBOOK's server type unless the route passes another value.
     */
    @RequestParam
    public int type = AnswerType.TEXTBOOK.getServerType();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(type == AnswerType.ONLINE_LESSON.getServerType()
                ? R.string.souti_answer_directory_online_lesson_title
                : R.string.souti_answer_directory_textbook_title);
        binding.searchBar.setOnClickListener(v -> Router.getInstance().open(this, "/answer/search"));
        // After a recreation the fragment manager restores the fragment it already holds, so a new
        // one is added only on first creation; adding one each time would stack a second list in
        // the container.
        if (savedInstanceState == null) {
            AnswerListFragment fragment = new AnswerListFragment();
            fragment.setArguments(AnswerListFragment.createArgs(type));
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
