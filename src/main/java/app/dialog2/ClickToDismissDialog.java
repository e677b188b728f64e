/*
 * Shows a fixed, untitled rule layout in a dialog that ignores back presses and outside touches,
 * so the close icon is the only control wired to close it. display() calls showSafely(), which
 * calls show(); Dialog runs onCreate on the first show, and that is where the layout is set and
 * the icon is bound to dismissSafely(). Exceptions from showing or dismissing are printed and
 * swallowed.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import tv.alneto.alneto.R;

public class ClickToDismissDialog extends Dialog {
    private View closeButton;
    private Context context;
    public ClickToDismissDialog(Context context) {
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

    public void display() {
        try {
            showSafely();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tips_check_in_rule);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSafely();
            }
        });
    }
}
