/*
 * The base for the about screen's view binding. It extends ViewDataBinding and keeps ten final,
 * non-null view references that a subclass supplies through the protected constructor. Nothing
 * here looks up views itself; the subclass finds them and passes them in already cast to the
 * declared types.
 */
package tv.alneto.alneto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView copyrightText;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView versionText, RelativeLayout backLayout, RelativeLayout privacyLayout,
      RelativeLayout shareLayout, ImageView logoImage, ImageView arrowImage, ImageView qrImage,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView copyrightText) {
    // The superclass must be set up first. It receives the binding component, the root view and
    // the count of observed local fields, and subclasses may pass zero for that count.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores exactly the argument it was given, with no cast or null check here.
    // The @NonNull contract therefore depends on what the subclass passes.
    this.versionText = versionText;
    this.backLayout = backLayout;
    this.privacyLayout = privacyLayout;
    this.shareLayout = shareLayout;
    this.logoImage = logoImage;
    this.arrowImage = arrowImage;
    this.qrImage = qrImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.copyrightText = copyrightText;
  }
}
