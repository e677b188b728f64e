/*
 * AndroidViewModel with no state of its own, holding only the Application it is given.
 */
package tv.alneto.alneto.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class NoViewModel extends AndroidViewModel {
    public NoViewModel(@NonNull Application application) {
        super(application);
    }

}
