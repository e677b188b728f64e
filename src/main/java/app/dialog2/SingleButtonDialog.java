/*
 * Shows a dialog with a title, a message and one confirm button. setContent shows the dialog first
 * so that onCreate binds the views, then fills them; its left argument is accepted but never read.
 * Tapping the button dismisses the dialog and then calls the stored listener. No other control is
 * wired, and back presses and outside touches are ignored.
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

public class SingleButtonDialog extends Dialog {

    private Context context;
    /**
     * Replaced by each setContent call; if it is null, the button only dismisses.
     */
    private SingleButtonListener listener;
    private TextView titleView;
    private TextView messageView;
    private TextView confirmView;

    public SingleButtonDialog(Context context) {
        super(context, R.style.MyLoadingStyle);
        this.context = context;
    }

    private void showSafely() {
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showDialog
     *
     * @param title 标题，空表示不显示
     * @param msg 消息
     * @param isLeft 内容是否加粗
     * @param left 未使用
     * @param right 按钮显示内容
     * @param listener 回调
     */
    public void setContent(final String title,
                           final String msg,
                           final boolean isLeft,
                           final String left,
                           final String right,
                           SingleButtonListener listener) {
        // The whole body is guarded, so a failed show or an unbound view is printed rather than
        // thrown to the caller.
        try {
            // Must run before the views are touched, because onCreate assigns them on the first
            // show.
            showSafely();
            this.listener = listener;

            // A null or empty title hides the title row.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
            // The message is always left-aligned and vertically centred; isLeft only controls fake
            // bold.
            messageView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            messageView.getPaint().setFakeBoldText(isLeft);
            messageView.setText(TextUtils.isEmpty(msg) ? "" : msg);
            // An empty label hides the only wired control, so the dialog then stays open until
            // dismissSafely() is called from code.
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
        setContentView(R.layout.dialog_tips_game_success);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_msg);
        confirmView = findViewById(R.id.btn_right);

        findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Dismissal precedes onConfirm, and an exception from the callback is printed
                    // here.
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
     * Receives only the confirm tap; dismissal from code does not call it.
     */
    public interface SingleButtonListener {
        void onConfirm();
    }
}
