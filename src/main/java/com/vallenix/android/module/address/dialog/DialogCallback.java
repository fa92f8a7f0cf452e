package com.vallenix.android.module.address.dialog;

import unnamed.BaseDialog;

/**
 * The address dialogs' cancel and dismiss callback.
 */
public interface DialogCallback extends BaseDialog.Callback {
}
