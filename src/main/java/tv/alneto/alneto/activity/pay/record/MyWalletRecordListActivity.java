/*
 * Screen for one wallet record list, chosen by an integer type passed in the launch intent. init
 * sets the layout and then setupContent reads the type, puts the matching fragment into the
 * container and sets the title. Type 3 uses MyWalletRecordListFragment2 and every other value uses
 * MyWalletRecordListFragment. Types 1 to 4 each get their own title string, and any other value
 * keeps the layout's title.
 */
package tv.alneto.alneto.activity.pay.record;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.databinding.ActivityMyWalletRecordListBinding;

public class MyWalletRecordListActivity extends BaseActivity<MainViewModel, ActivityMyWalletRecordListBinding> implements View.OnClickListener {

    /**
     * The type goes under "KEY_TYPE_RECORD", the same key setupContent reads back.
     */
    public static void launchWithType(Activity activity, int type) {

        Intent intent = new Intent(activity, MyWalletRecordListActivity.class);
        intent.putExtra("KEY_TYPE_RECORD", type);
        activity.startActivity(intent);
    }


    void setupContent() {

        // A missing extra reads as 0, which loads MyWalletRecordListFragment with type 0 and
        // leaves the title unchanged.
        int type = getIntent().getIntExtra("KEY_TYPE_RECORD", 0);
        if (type == 3) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, MyWalletRecordListFragment2.newInstance(type)).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, MyWalletRecordListFragment.newInstance(type)).commit();
        }
        if (type == 1) {
            bindingView.titleText.setText(getString(R.string.wallet_list_top_up_language));
        } else if (type == 2) {
            bindingView.titleText.setText(getString(R.string.wallet_list_promotion_language));
        } else if (type == 3) {
            bindingView.titleText.setText(getString(R.string.wallet_list_purchase_language));
        } else if (type == 4) {
            bindingView.titleText.setText(getString(R.string.wallet_vip_title));
        }
    }

    @Override
    public void init() {

        // The layout must be set before setupContent, which replaces into R.id.container and writes
        // the title.
        setContentView(R.layout.activity_my_wallet_record_list);
        setupContent();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.backImageView) {
            finish();
        }
    }
}
