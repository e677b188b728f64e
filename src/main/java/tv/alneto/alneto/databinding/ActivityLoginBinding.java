/*
 * Holds final references to twelve views of the login screen: five RelativeLayouts, three
 * ImageViews and four TextViews. Callers reach these views through fields instead of looking them
 * up by id, and the references are fixed once a subclass's constructor call returns.
 */
package tv.alneto.alneto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    public final RelativeLayout logoLayout;

    public final RelativeLayout usernameLayout;

    public final RelativeLayout passwordLayout;

    public final RelativeLayout submitLayout;

    public final ImageView logoIcon;

    public final ImageView usernameIcon;

    public final ImageView passwordIcon;

    public final TextView forgotText;

    public final RelativeLayout registerLayout;

    public final TextView registerText;

    public final TextView loginText;

    public final TextView agreementText;

    /**
     * Parameter order is the contract with subclasses. Neighbouring parameters share types (four
     * RelativeLayouts, then three ImageViews), so a swapped argument compiles and quietly binds
     * the wrong view. Nothing checks for null, so a null argument leaves that field null.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout logoLayout
        , RelativeLayout usernameLayout
        , RelativeLayout passwordLayout
        , RelativeLayout submitLayout
        , ImageView logoIcon
        , ImageView usernameIcon
        , ImageView passwordIcon
        , TextView forgotText
        , RelativeLayout registerLayout
        , TextView registerText
        , TextView loginText
        , TextView agreementText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoLayout = logoLayout;
        this.usernameLayout = usernameLayout;
        this.passwordLayout = passwordLayout;
        this.submitLayout = submitLayout;
        this.logoIcon = logoIcon;
        this.usernameIcon = usernameIcon;
        this.passwordIcon = passwordIcon;
        this.forgotText = forgotText;
        this.registerLayout = registerLayout;
        this.registerText = registerText;
        this.loginText = loginText;
        this.agreementText = agreementText;
    }

}
