/*
 * Shows a chapter's name and description in two text views. newInstance stores chapter.name and
 * chapter.desc under "chapterName" and "message", the names of the @RequestParam fields.
 * onActivityCreated has Router inject them from the bundle and then sets the text.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.question.data.Chapter;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.question.common.R;
import com.vallenix.android.router.annotation.RequestParam;

import unnamed.Router;

public class ChapterFragment extends FbFragment {
    @BindView(R.id.chapter_message)
    public TextView messageView;
    @BindView(R.id.chapter_name)
    public TextView chapterNameView;

    @RequestParam
    public String message;
    @RequestParam
    public String chapterName;

    public static ChapterFragment newInstance(Chapter chapter) {
        ChapterFragment fragment = new ChapterFragment();

        Bundle arguments = new Bundle();
        arguments.putString("chapterName", chapter.name);
        arguments.putString("message", chapter.desc);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.question_chapter_fragment, container, false);
        // Binding here sets the view fields before onActivityCreated writes to them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        // Falls back to the saved state when no arguments were set. If both are null, nothing is
        // injected and the fields keep their current values, possibly null.
        if (bundle == null) {
            bundle = savedInstanceState;
        }
        if (bundle != null) {
            Router.getInstance().inject(bundle, this);
        }

        messageView.setText(message);
        chapterNameView.setText(chapterName);
    }
}
