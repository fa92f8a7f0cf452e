/*
 * Keeps at most one dialog in a shared AtomicReference. getOrShowDialog reuses the stored dialog
 * if it has the requested type; otherwise it dismisses that dialog and shows a new one. The new
 * dialog's listener clears the reference when the dialog is dismissed or cancelled.
 */
package unnamed;

import android.app.Dialog;

import java.util.concurrent.atomic.AtomicReference;

public class SingleDialogManager {
  /**
   * Raw-typed wrapper, called from the listener below.
   */
  public static boolean isDialogOfType(AtomicReference atomicReference, Class clazz) {
    return hasDialogOfType(atomicReference, clazz);
  }

  public static <T extends Dialog> T getOrShowDialog(final AtomicReference<Dialog> reference, final Class<T> cls, AnswerLookup<MessageDialog.ButtonListener, T> answerLookup) {
      T ret = null;
      if (hasDialogOfType(reference, cls)) {
          ret = (T) reference.get();
      }
      if (ret == null) {
          // A stored dialog of another type is dismissed before the replacement is shown.
          if (reference.get() != null) {
              reference.get().dismiss();
          }
          T submitDialog = answerLookup.apply(new MessageDialog.ButtonListener() {
              @Override
              public void onCancel() {
                  onDismiss();
              }

              @Override
              public void onDismiss() {
                  // The reference is cleared only while it still holds a dialog of this type, so a
                  // dialog of another type stored later is left alone.
                  if (SingleDialogManager.isDialogOfType(reference, cls)) {
                      reference.set(null);
                  }
              }

              @Override
              public void onCancelClick() {
                  DialogShowHelper.onCancelClicked(this);
              }

              @Override
              public void onConfirm() {
                  DialogShowHelper.onConfirmClicked(this);
              }
          });
          submitDialog.show();
          reference.set(submitDialog);
          ret = submitDialog;
      }
      return ret;
  }


  public static <T extends Dialog> boolean hasDialogOfType(AtomicReference<Dialog> atomicReference, Class<T> cls) {
    // A dialog of a subclass of cls also counts as a match.
    return atomicReference.get() != null && cls.isAssignableFrom(atomicReference.get().getClass());
  }
}
