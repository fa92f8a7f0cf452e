/*
 * Empty subclass of FbProgressDialogFragment that adds no behavior of its own.
 */
package com.vallenix.android.ke.fragment.dialog;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

public class ProgressDialogFragment extends FbProgressDialogFragment {
}
