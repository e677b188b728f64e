package tv.alneto.alneto.activity.main.rewards.task;

import android.app.Activity;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import signin.SignInTaskProvider;

public class SignTaskMultiAdapter extends BaseProviderMultiAdapter<Object> implements LoadMoreModule {

    public SignTaskMultiAdapter(Activity activity) {
        addItemProvider(new SignInTaskProvider(activity));
    }

    /**
     * Every position maps to type 200, so the data list may hold any objects; SignInTaskProvider
     * must report type 200 to be chosen.
     */
    @Override
    protected int getItemType(List<?> data, int position) {
        // 只有一种 viewType
        return 200;
    }
}
