package ads;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Confirm/cancel prompt of the web screens (SSL error): title, message, confirm text, and a
 * listener told which button closed it.
 */
public class CommonDialog {

    public interface DialogListener {
        void doCancle();

        void doConfirm();
    }

    public static class DialogBuilder {
        private final AlertDialog.Builder builder;
        private String confirmText;
        private DialogListener listener;

        public DialogBuilder(Context context) {
            // Not cancelable, so the back key and taps outside never close it; it closes only
            // through a button, and the listener hears which one.
            builder = new AlertDialog.Builder(context).setCancelable(false);
        }

        public DialogBuilder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public DialogBuilder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public DialogBuilder setConfirmText(String text) {
            confirmText = text;
            return this;
        }

        public DialogBuilder setDialogListener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public AlertDialog build() {
            // The buttons are made here, so the confirm text and listener must be set before
            // build(). A null confirm text falls back to the platform "OK".
            builder.setPositiveButton(confirmText != null ? confirmText : builder.getContext().getString(android.R.string.ok), (d, w) -> {
                if (listener != null) listener.doConfirm();
            });
            // With no listener, either button just closes the dialog.
            builder.setNegativeButton(android.R.string.cancel, (d, w) -> {
                if (listener != null) listener.doCancle();
            });
            return builder.create();
        }
    }
}
