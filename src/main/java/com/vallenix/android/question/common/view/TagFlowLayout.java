/*
 * Flow layout of IdName tags that shows each item's name and makes either every item or no item
 * selectable, per the flag given to the two-argument constructor; the attribute-set constructor
 * leaves the flag false.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.ui.FlowLayout;

public class TagFlowLayout extends FlowLayout<IdName> {
    public boolean selectable;

    public TagFlowLayout(Context context, boolean selectable) {
        super(context);
        this.selectable = selectable;
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FlowLayout<IdName>.Adapter createAdapter(IdName[] idNames) {
        // The adapter copies the flag when created, so changing selectable later affects only
        // adapters created afterwards.
        return new TagAdapter(idNames, selectable);
    }

    public class TagAdapter extends FlowLayout<IdName>.Adapter {
        public boolean selectable;

        public TagAdapter(IdName[] data, boolean selectable) {
            super(data);
            this.selectable = selectable;
        }

        @Override
        public boolean isSelectable(int position) {
            return selectable;
        }

        @Override
        public CharSequence getItemText(IdName idName) {
            return idName.getName();
        }
    }
}
