package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import tv.alneto.alneto.R;

/**
 * 加载对话框：showLoading() 显示，showLoading(msg) 带提示文字显示，hideLoading() 关闭，clearTips() 清除提示文字
 */
public class LoadingDialog extends Dialog {

    private final TextView tipsText;

    public LoadingDialog(Context context) {
        super(context, R.style.MyLoadingStyle);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp of padding, converted to pixels.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tipsText = new TextView(context);
        tipsText.setTextColor(Color.WHITE);
        // Hidden until a message is given.
        tipsText.setVisibility(View.GONE);
        layout.addView(tipsText);
        setContentView(layout);
        // Taps outside do not close it; the back key still can.
        setCanceledOnTouchOutside(false);
    }

    public void hideLoading() {
        dismiss();
    }

    public void clearTips() {
        tipsText.setText("");
        tipsText.setVisibility(View.GONE);
    }

    public void showLoading(String msg) {
        tipsText.setText(msg);
        // A null or empty message hides the text line.
        tipsText.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        showLoading();
    }

    public void showLoading() {
        // Repeated calls never show the dialog twice; showLoading(msg) on a showing dialog only
        // updates the text.
        if (!isShowing()) {
            show();
        }
    }
}
