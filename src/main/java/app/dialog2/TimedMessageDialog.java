/*
 * Shows a title and a message, then closes itself 2000 ms later through a Runnable posted on the
 * message view. Unlike the sibling dialogs, it can also be closed by a back press or an outside
 * touch. showMessage shows the dialog before setting the text, because the views are bound in
 * onCreate on the first show.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;

public class TimedMessageDialog extends Dialog {

    private Context context;
    private TextView titleView;
    private TextView messageView;

    public TimedMessageDialog(Context context) {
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
     * 显示弹框，2秒后自动关闭
     *
     * @param title 标题
     * @param msg 消息
     */
    public void showMessage(final String title, final String msg) {
        try {
            showSafely();
            titleView.setText(UtilsApp.getStrShowText(title));
            messageView.setText(UtilsApp.getStrShowText(msg));
            // Each call posts its own timer, and none is cancelled: calls at t=0 and t=1500 ms
            // both dismiss, so the dialog closes at t=2000, only 500 ms after the second message
            // appeared.
            messageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissSafely();
                }
            }, 2000);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tips_task_success);
        // Being cancelable, the dialog may already be closed when the timer fires; dismissSafely()
        // is then called on a hidden dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_msg);
    }
}
