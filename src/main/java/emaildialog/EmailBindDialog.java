package emaildialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Window;
import android.widget.EditText;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.ToastUtils;

/**
 * Asks for an e-mail address to bind (rewards task). A well-formed address goes to
 * Listener.onEmailEntered; anything else gets a hint and the dialog stays open.
 */
public class EmailBindDialog extends Dialog {
    private final Activity activity;
    private final Listener listener;
    private EditText emailInput;

    public EmailBindDialog(Activity activity, Listener listener) {
        super(activity, R.style.MyLoadingStyle);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_email_center);
        emailInput = findViewById(R.id.et_email);
        findViewById(R.id.iv_close).setOnClickListener(v -> closeDialog());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Trimmed so that surrounding spaces do not fail the pattern.
            String email = emailInput.getText().toString().trim();
            // An empty or malformed address only shows the hint; the dialog stays open.
            if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                ToastUtils.showCenter(activity.getString(R.string.str_email_tips1));
                return;
            }
            // With no listener, confirm does nothing. The dialog is not dismissed here either way.
            if (listener != null) {
                listener.onEmailEntered(email);
            }
        });
    }

    public void showDialog() {
        try {
            // show comes first because emailInput is set in onCreate, which runs on the first
            // show. Until then it is null.
            show();
            // Clears the previous entry every time the dialog is shown.
            emailInput.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeDialog() {
        try {
            // Exceptions from dismiss are only printed.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface Listener {
        void onEmailEntered(String email);
    }
}
