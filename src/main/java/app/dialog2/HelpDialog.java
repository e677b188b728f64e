/*
 * Shows a non-cancelable rules dialog whose two text views hold styled, tappable segments built by
 * setupLinks during onCreate. The segments open the QA screen, send an email, open the store
 * subscriptions page in a browser, and open the terms and privacy pages in CustomWebActivity.
 * Every launch goes through the Activity passed to the constructor, which is why this dialog takes
 * an Activity rather than a plain Context. The close icon is the only control wired to close it.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.pay.qa.QAActivity;
import tv.alneto.alneto.base.utils.SpannableStringUtils;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.base.web.CustomWebActivity;

public class HelpDialog extends Dialog {
    private View closeButton;
    /**
     * Used both for string lookups and as the launching context for every link.
     */
    private Activity activity;
    /**
     * Assigned in onCreate just before setupLinks reads them; they are null until the first show.
     */
    TextView termsView;
    TextView policyView;

    public HelpDialog(Activity activity) {
        super(activity, R.style.MyLoadingStyle);
        this.activity = activity;
    }

    /**
     * Builds both texts by alternating dimmed segments ("#99FFFFFF" is white at alpha 0x99, about
     * 60% opacity) with opaque white clickable ones.
     */
    private void setupLinks() {
        // Without LinkMovementMethod the click spans would draw but taps would not reach their
        // onClick.
        termsView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder = SpannableStringUtils.getBuilder(activity.getString(R.string.str_vip_protocol_content1)).setForegroundColor(Color.parseColor("#99FFFFFF"))
                .append(activity.getString(R.string.str_vip_protocol_content2)).setForegroundColor(Color.parseColor("#ffffff")).setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        // A true result from UtilsAntiShake.check returns early and skips the
                        // launch; each link passes its own key string.
                        if (UtilsAntiShake.check("str_vip_protocol_content1")) {
                            return;
                        }
                        QAActivity.launch(getActivity());
                    }
                }).append(activity.getString(R.string.str_vip_protocol_content3)).setForegroundColor(Color.parseColor("#99FFFFFF"))
                .append(activity.getString(R.string.str_vip_protocol_content4)).setForegroundColor(Color.parseColor("#ffffff")).setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The email launch is wrapped in try/catch, so a failure is printed and
                        // the dialog stays open.
                        try {
                            if (UtilsAntiShake.check("str_vip_protocol_content3")) {
                                return;
                            }
                            UtilsCommon.sendEmail(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .append(activity.getString(R.string.str_vip_protocol_content5)).setForegroundColor(Color.parseColor("#99FFFFFF"))
                .append(activity.getString(R.string.str_vip_protocol_content6)).setForegroundColor(Color.parseColor("#ffffff")).setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    // This link has no anti-shake check; if no app can handle the ACTION_VIEW
                    // intent, the exception from startActivity is caught and printed.
                    @Override
                    public void onClick(View widget) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
                            getActivity().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .append(activity.getString(R.string.str_vip_protocol_content7)).setForegroundColor(Color.parseColor("#99FFFFFF")).create();
        termsView.setText(spannableStringBuilder);


        // The second view needs its own movement method, because the one set on termsView does not
        // carry over.
        policyView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder spName = SpannableStringUtils.getBuilder(activity.getString(R.string.terms_service_en))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The terms and privacy links use separate anti-shake keys, so they are
                        // checked independently.
                        if (UtilsAntiShake.check("str_login_protocol_tips2")) {
                            return;
                        }
                        CustomWebActivity.start(getActivity(), "https://www.videoapp.example/termsofservice", true);
                    }
                }).append(activity.getString(R.string.str_login_protocol_tips3)).setForegroundColor(Color.parseColor("#99FFFFFF"))
                .append(activity.getString(R.string.privacy_policy_en)).setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (UtilsAntiShake.check("privacy_policy")) {
                            return;
                        }
                        CustomWebActivity.start(getActivity(), "https://www.videoapp.example/privacypolicy", true);
                    }
                })
                .create();
        policyView.setText(spName);
    }

    /**
     * Returns the constructor's Activity; the span callbacks use it to start screens.
     */
    private Activity getActivity() {
        return activity;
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
     * The outer try adds nothing here, because showSafely() already catches everything from
     * show().
     */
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tips_vip_rules);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Back presses and outside touches were disabled above, so this icon is the exit wired in
        // this class.
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSafely();
            }
        });
        // Both views must be found before setupLinks(), which dereferences them immediately.
        termsView = findViewById(R.id.btn_jump_terms);
        policyView = findViewById(R.id.btn_jump_policy);
        setupLinks();
    }
}
