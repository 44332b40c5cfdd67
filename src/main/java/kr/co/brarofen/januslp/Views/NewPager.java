package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the detail and recommend screens.
 */
public class NewPager extends ViewPager {
    public NewPager(Context context) {
        super(context);
    }

    public NewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
