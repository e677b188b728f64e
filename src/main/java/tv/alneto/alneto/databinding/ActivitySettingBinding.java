package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_setting.xml that its screen reads; ActivitySettingBindingImpl fills them.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    public final android.widget.ImageView switchButton;

    public final android.widget.TextView versionTextView;

    /**
     * Typed as a plain View, so the screen gets no widget-specific methods through this field.
     */
    public final android.view.View updateTips;

    public final android.widget.TextView updateButton;

    public final android.widget.TextView logoutButton;

    /**
     * Filled from the view with id token_text.
     */
    public final android.widget.TextView token;

    /**
     * Filled from the view with id upload_time_edit.
     */
    public final android.widget.EditText editTime;

    /**
     * Parameter order must match indices 1 to 7 in ActivitySettingBindingImpl, and the declared
     * types must match the layout's views.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView switchButton
        , android.widget.TextView versionTextView
        , android.view.View updateTips
        , android.widget.TextView updateButton
        , android.widget.TextView logoutButton
        , android.widget.TextView token
        , android.widget.EditText editTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchButton = switchButton;
        this.versionTextView = versionTextView;
        this.updateTips = updateTips;
        this.updateButton = updateButton;
        this.logoutButton = logoutButton;
        this.token = token;
        this.editTime = editTime;
    }

}
