/*
 * A compound view that marks one of five grade positions and shows an age label. setValues makes
 * only the image at the grade index visible, sets the matching grade picture on the selection
 * image, and builds the age text from the number plus a string resource suffix.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.brarofen.januslp.R;

public class SkinOlympicView extends RelativeLayout
{
    public ImageView iv_grade_0, iv_grade_1, iv_grade_2, iv_grade_3, iv_grade_4, iv_grade_select;
    public TextView tv_age_select;

    /**
     * ivGrades and resGrades are parallel, and a grade from 0 to 4 indexes both.
     */
    public ImageView[] ivGrades;
    public int[] resGrades;

    public SkinOlympicView(Context context)
    {
        this(context, null);
    }

    public SkinOlympicView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater;
        View container;

        inflater = LayoutInflater.from(context);
        container = inflater.inflate(R.layout.item_total_olympic_view, this, false);
        // addView converts these to RelativeLayout ones, keeping the margins. Both dimensions fill
        // this layout.
        container.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));

        findId(container);
        // initValue must follow findId because ivGrades captures the view references found there.
        initValue();
        addView(container);
    }

    private void findId(View container)
    {
        iv_grade_0 = container.findViewById(R.id.iv_grade_0);
        iv_grade_1 = container.findViewById(R.id.iv_grade_1);
        iv_grade_2 = container.findViewById(R.id.iv_grade_2);
        iv_grade_3 = container.findViewById(R.id.iv_grade_3);
        iv_grade_4 = container.findViewById(R.id.iv_grade_4);
        iv_grade_select = container.findViewById(R.id.iv_grade_select);
        tv_age_select = container.findViewById(R.id.tv_age_select);
    }

    private void initValue()
    {
        ivGrades = new ImageView[] {iv_grade_0, iv_grade_1, iv_grade_2, iv_grade_3, iv_grade_4};
        resGrades = new int[] {R.drawable.img_total_olympic_0, R.drawable.img_total_olympic_1,
                R.drawable.img_total_olympic_2, R.drawable.img_total_olympic_3, R.drawable.img_total_olympic_4};
    }

    public void setValues(int grade, int age)
    {
        int visibility;
        String ageString;

        // With grade 2, only iv_grade_2 stays visible and the other four are set to GONE. A grade
        // outside 0 to 4 hides all five and then throws on the resGrades lookup below.
        for (int i = 0; i < ivGrades.length; i++)
        {
            visibility = (grade == i) ? View.VISIBLE : View.GONE;
            ivGrades[i].setVisibility(visibility);
        }
        iv_grade_select.setImageResource(resGrades[grade]);

        // The number is placed before the suffix resource; for example, age 30 becomes "30"
        // followed by the skin_olympic_view_age text.
        ageString = age + getContext().getString(R.string.skin_olympic_view_age);
        tv_age_select.setText(ageString);
    }
}
