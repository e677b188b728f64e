/*
 * Shows a two-button confirm dialog. setContent shows the dialog, stores the callback and fills
 * the title, message and both button labels. The left button reports onCancel and the right one
 * onConfirm, each after dismissing. Unlike the sibling dialogs, setContent has no try/catch, so a
 * failure after showSafely() propagates to the caller. Message gravity is left as the layout
 * defines it.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import tv.alneto.alneto.R;

public class ConfirmDialog extends Dialog {

    private Context context;
    /**
     * Set by setContent; a null value turns both buttons into plain dismiss actions.
     */
    private DialogCallback listener;
    private TextView titleView;
    private TextView messageView;
    private TextView cancelView;
    private TextView confirmView;

    public ConfirmDialog(Context context) {
        super(context, R.style.MyLoadingStyle);
        this.context = context;
    }

    private void showSafely(){
        try{
            show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void dismissSafely(){
        try {
            dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * showDialog
     *
     * @param title 标题，空表示不显示
     * @param msg 消息
     * @param isLeft 内容是否加粗
     * @param left 左边按钮显示内容
     * @param right 右边按钮显示内容
     * @param click 回调
     */
    public void setContent(final String title,
                               final String msg,
                               final boolean isLeft,
                               final String left,
                               final String right,
                               DialogCallback click) {
        // Must run before the view fields are used, since onCreate binds them on the first show.
        showSafely();
        listener = click;

        if(TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        // isLeft only sets fake bold on the message text.
        messageView.getPaint().setFakeBoldText(isLeft);
        messageView.setText(TextUtils.isEmpty(msg)? "" : msg);

        // Each empty label hides its button independently; if both are empty, no button shows, and
        // because the dialog is not cancelable it stays until dismissSafely() is called from code.
        if(TextUtils.isEmpty(left)) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setText(left);
            cancelView.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(right)){confirmView.setVisibility(View.GONE);
        } else {
            confirmView.setText(right);
            confirmView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tips);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_msg);
        cancelView = findViewById(R.id.btn_cancel);
        confirmView = findViewById(R.id.btn_right);

        // The listeners go on fresh lookups of the same ids that were stored as cancelView and
        // confirmView, so they attach to those same views.
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens first, so the callback runs with the dialog already closed,
                // and any exception it throws is printed rather than rethrown.
                try {
                    dismissSafely();
                    if (listener != null) {
                        listener.onCancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismissSafely();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * onConfirm comes from the right button and onCancel from the left; neither is called when the
     * dialog is closed by dismissSafely() from code.
     */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }
}
