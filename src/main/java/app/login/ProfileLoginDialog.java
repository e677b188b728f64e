/*
 * Shows a full-width login dialog from a bottom layout that cannot be cancelled, with Facebook and
 * Google buttons and a policy line holding two tappable links. showLoginPopup shows the dialog; on
 * the first show this runs onCreate, which inflates the layout, widens the window and wires the
 * buttons. It then stores the listener and page name, fills in the message and logs an exposure
 * event. The sign-in buttons forward to the stored listener and log the method with the fixed page
 * name "ProfilePage". The close button dismisses the dialog and logs with the stored page name.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.SpannableStringUtils;
import tv.alneto.alneto.base.web.CustomWebActivity;
import tv.alneto.alneto.db.UtilsEvent;

public class ProfileLoginDialog extends Dialog {

    /**
     * Kept to look up string resources and to start the web page when a policy link is tapped.
     */
    private Context context;

    private View closeButton, facebookButton, googleButton;
    private TextView messageView, policyView;
    private ProfileLoginListener listener;
    /**
     * Starts empty; showLoginPopup fills it, and only the close button's event reads it.
     */
    String pageName = "";

    /**
     * Invoked directly by the two buttons, so showLoginPopup must supply it before either button
     * is tapped.
     */
    public interface ProfileLoginListener {
        void onFacebookLogin();

        void onGoogleLogin();
    }

    public ProfileLoginDialog(Context context) {
        super(context, R.style.app_dialog_default_style);
        this.context = context;
    }

    /**
     * Appends the tip, terms, connector and policy strings, each with a color, and attaches click
     * spans to the terms and policy parts. Setting LinkMovementMethod is what lets taps reach
     * those spans.
     */
    private void setupPolicyText() {
        policyView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(context.getString(R.string.login_tip))
                .setForegroundColor(Color.parseColor("#999999"))
                .append(context.getString(R.string.terms_of_use))
                .setProportion(1.0f)
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the terms page in CustomWebActivity, using the stored context.
                        CustomWebActivity.start(context, "https://www.videoapp.example/termsofservice", true);
                    }
                })
                .append(context.getString(R.string.and_connector))
                .setForegroundColor(Color.parseColor("#999999"))
                .append(context.getString(R.string.privacy_policy_url))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        CustomWebActivity.start(context, "https://www.videoapp.example/privacypolicy", true);
                    }
                })
                .create();
        policyView.setText(builder);
    }

    /**
     * Any exception from show() is printed and not passed on, so the caller continues.
     */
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
     * Shows the dialog before anything else: the first show runs onCreate, which assigns
     * messageView, so setting the text earlier would hit a null view. A null or empty builder
     * leaves the message blank. Any exception is printed, and the remaining steps are skipped.
     */
    public void showLoginPopup(String pageName, SpannableStringBuilder spannableStringBuilder, ProfileLoginListener listener) {
        try {
            showSafely();
            this.listener = listener;
            this.pageName = pageName;
            messageView.setText(TextUtils.isEmpty(spannableStringBuilder) ? "" : spannableStringBuilder);
            Map<String, Object> params = new HashMap<>();
            params.put("page_name", pageName);
            UtilsEvent.event(UtilsEvent.login_popup_exposure, UtilsEvent.login_popup_exposure_cn, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since window features cannot be added after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_login_buttom);
        // Done after setContentView so the window width matches the parent. The height keeps its
        // existing value.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // Back presses and outside touches do nothing; the close button is the way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        closeButton = findViewById(R.id.btn_close);
        facebookButton = findViewById(R.id.btn_facebook);
        googleButton = findViewById(R.id.btn_google);
        messageView = findViewById(R.id.txt_message_1);
        policyView = findViewById(R.id.txt_policy);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, then logs the page name given to the latest
                // showLoginPopup call.
                dismissSafely();
                Map<String, Object> params = new HashMap<>();
                params.put("page_name", pageName);
                UtilsEvent.event(UtilsEvent.login_popup_close_click, UtilsEvent.login_popup_close_click_cn, params);
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFacebookLogin();
                Map<String, Object> params = new HashMap<>();
                // Fixed page name, independent of the pageName stored by showLoginPopup.
                params.put("page_name", "ProfilePage");
                params.put("login_method", "Facebook");
                UtilsEvent.event(UtilsEvent.login_method_click, UtilsEvent.login_method_click_cn, params);
            }
        });

        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGoogleLogin();
                Map<String, Object> params = new HashMap<>();
                params.put("page_name", "ProfilePage");
                params.put("login_method", "Google");
                UtilsEvent.event(UtilsEvent.login_method_click, UtilsEvent.login_method_click_cn, params);
            }
        });
        // Needs policyView, which is assigned above, so it runs last.
        setupPolicyText();
    }
}
