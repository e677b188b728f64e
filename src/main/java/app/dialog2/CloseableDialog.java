/*
 * Shows a message dialog whose title, message and confirm label are filled by setContent, which
 * first shows the dialog so that onCreate has bound the view fields. The close icon only
 * dismisses. The confirm button dismisses and then calls the listener stored by the latest
 * setContent call. Back presses and outside touches are ignored, and every show, dismiss and fill
 * step swallows its exceptions after printing them.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import tv.alneto.alneto.R;

public class CloseableDialog extends Dialog {

    private Context context;
    /**
     * Replaced on each setContent call; if it is null, the confirm button only dismisses.
     */
    private CloseableListener listener;
    private View closeButton;
    private TextView titleView;
    private TextView messageView;

    private TextView confirmView;

    public CloseableDialog(Context context) {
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
     * @param right 右边按钮显示内容
     * @param click 回调
     */
    public void setContent(final String title,
                               final String msg,
                               final boolean isLeft,
                               final String right,
                               CloseableListener click) {
        try {
            // Showing comes first because the view fields are assigned in onCreate, which runs on
            // the first show; if show fails there, the null fields throw below and the outer catch
            // prints the error.
            showSafely();
            listener = click;

            // A null or empty title hides the title row, so setContent("", "Saved", false, "OK",
            // l) shows only the message and the OK button.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
            // The message is forced to left alignment, vertically centred, whatever gravity the
            // layout sets.
            messageView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // isLeft only toggles fake bold on the message paint; it does not change alignment.
            messageView.getPaint().setFakeBoldText(isLeft);
            messageView.setText(TextUtils.isEmpty(msg) ? "" : msg);
            // With an empty label the confirm button is hidden, and the close icon becomes the
            // only way out, since the dialog is not cancelable.
            if (TextUtils.isEmpty(right)) {
                confirmView.setVisibility(View.GONE);
            } else {
                confirmView.setText(right);
                confirmView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tips_check_in_success);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        closeButton = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_msg);
        confirmView = findViewById(R.id.btn_right);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSafely();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before onConfirm runs, so it is already closed inside
                // the callback; an exception thrown by the callback is printed here instead of
                // reaching the click dispatch.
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

    public interface CloseableListener {
        void onConfirm();
    }
}
