package l2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for an unidentified photo-editor library's intent builder (the app names it only by
 * its obfuscated name, l2.a_2). b(in, out) builds the request; c/d start it for a result. The
 * stand-in hands the image to the system's editor (ACTION_EDIT) with the output Uri in
 * MediaStore.EXTRA_OUTPUT; editors that ignore that extra save wherever they save.
 */
public class a_2 {
    private final Intent mIntent;

    private a_2(Uri input, Uri output) {
        mIntent = new Intent(Intent.ACTION_EDIT)
                .setDataAndType(input, "image/*")
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static a_2 b(Uri input, Uri output) {
        return new a_2(input, output);
    }

    public void c(Activity activity, int requestCode) {
        activity.startActivityForResult(mIntent, requestCode);
    }

    public void d(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(mIntent, requestCode);
    }
}
