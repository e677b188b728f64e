package x8;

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
 * 加载对话框：d() 显示，c(msg) 带提示文字显示，a() 关闭，b() 清除提示文字
 */
public class a_2 extends Dialog {

    private final TextView tipsText;

    public a_2(Context context) {
        super(context, R.style.MyLoadingStyle);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tipsText = new TextView(context);
        tipsText.setTextColor(Color.WHITE);
        tipsText.setVisibility(View.GONE);
        layout.addView(tipsText);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void a() {
        dismiss();
    }

    public void b() {
        tipsText.setText("");
        tipsText.setVisibility(View.GONE);
    }

    public void c(String msg) {
        tipsText.setText(msg);
        tipsText.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        d();
    }

    public void d() {
        if (!isShowing()) {
            show();
        }
    }
}
