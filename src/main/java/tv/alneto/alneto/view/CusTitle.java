/*
 * Pager title for the magic indicator navigator that changes color, size and weight when its tab
 * is selected or deselected. Both sizes default to 18, so unless the three-argument constructor is
 * used, only the color and boldness change.
 */
package tv.alneto.alneto.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CusTitle extends SimplePagerTitleView {

    public float textSizeNormal = 18f;
    public float textSizeSelect = 18f;

    public CusTitle(Context context) {
        super(context);
    }
    public CusTitle(Context context, float textSizeNormal, float textSizeSelect) {
        super(context);

        this.textSizeNormal = textSizeNormal;
        this.textSizeSelect = textSizeSelect;

    }


    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        // TextView.setTextSize(float) reads the value as sp.
        setTextSize(textSizeNormal);
        setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setTextSize(textSizeSelect);
        setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

    }
}
