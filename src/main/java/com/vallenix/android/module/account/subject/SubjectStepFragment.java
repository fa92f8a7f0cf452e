package com.vallenix.android.module.account.subject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallenix.android.module.account.databinding.AccountSubjectItemBinding;
import com.vallenix.android.module.account.databinding.AccountSubjectSubHeaderItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the onboarding choice: the item picked on the level above (tapping it goes back),
 * then the items of this level. The items are the activity's own objects, so a pick marks them
 * selected where the activity reads the chain.
 */
public class SubjectStepFragment extends Fragment {

    public interface SelectionListener {
        /** An item of this level was picked. */
        void onChildSelected();

        /** The item of the level above was tapped, to pick it again. */
        void onHeaderSelected();
    }

    public Selectable header;
    public List<? extends Selectable> children = new ArrayList<>();
    public SelectionListener listener;

    public static SubjectStepFragment newInstance(Selectable header, List<? extends Selectable> children) {
        SubjectStepFragment fragment = new SubjectStepFragment();
        fragment.header = header;
        if (children != null) {
            fragment.children = children;
        }
        return fragment;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (header != null) {
            AccountSubjectSubHeaderItemBinding headerBinding =
                    AccountSubjectSubHeaderItemBinding.inflate(inflater, list, true);
            headerBinding.itemText.setText(header.getName());
            headerBinding.getRoot().setOnClickListener(v -> {
                header.setSelected(false);
                if (listener != null) {
                    listener.onHeaderSelected();
                }
            });
        }
        for (Selectable child : children) {
            AccountSubjectItemBinding itemBinding = AccountSubjectItemBinding.inflate(inflater, list, true);
            itemBinding.getRoot().setText(child.getName());
            itemBinding.getRoot().setOnClickListener(v -> {
                // One pick a level: the others of this level are cleared.
                for (Selectable other : children) {
                    other.setSelected(false);
                }
                child.setSelected(true);
                if (listener != null) {
                    listener.onChildSelected();
                }
            });
        }
        return scrollView;
    }
}
