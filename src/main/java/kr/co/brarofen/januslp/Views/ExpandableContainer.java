/*
 * Builds a vertical menu of groups, each a title with optional sub items, whose sizes all scale
 * with the container's width. The groups are created in the first measure pass that finds no
 * children, since the width is known there, so the recommend entries must be set before that pass.
 * Tapping a title switches its group between title-only height and full height. Every tap on a
 * title or a sub item is reported to the listener as a group index and an item index.
 */
package kr.co.brarofen.januslp.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import kr.co.brarofen.januslp.R;

public class ExpandableContainer extends LinearLayout {

    /**
     * Heights and margins are fractions of the container width. With a width of 1000, each group
     * has a 176 margin above it and a 176-high title, and each sub item is 129 high with 47 above
     * it.
     */
    public static final float RATIO_TOP_MARGIN_HEIGHT = 0.1764f;
    public static final float RATIO_TOP_TEXT_HEIGHT = RATIO_TOP_MARGIN_HEIGHT;
    public static final float RATIO_OTHER_TEXT_HEIGHT = 0.1294f;
    public static final float RATIO_OTHER_MARGIN_HEIGHT = 0.047f;

    /**
     * childIdx is -1 for a group's title and otherwise the zero-based position of the sub item.
     */
    public interface ItemClickListener {
        void onClick(int parentIdx, int childIdx);
    }

    public boolean isExpand = false;
    public ItemClickListener listener;
    public String[] menu_focuskin;
    public String[] menu_details;
    public String[] menu_recommend = null;

    public ExpandableContainer(Context context) {
        this(context, null);
    }

    public ExpandableContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);

        menu_focuskin = context.getResources().getStringArray(R.array.category_focuskin);
        menu_details = context.getResources().getStringArray(R.array.category_detail);
    }

    /**
     * Items are added after the normal measurement, using the width from the spec. addView
     * requests another layout, so the new items are measured in a later pass. The only trigger is
     * a child count of zero, so this runs once unless the children are removed.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if (this.getChildCount() == 0) {
            addItems(width);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Creates one group per entry of the focuskin array. By position, group 2 gets the detail
     * entries, group 3 gets the recommend entries if they are set, and every other group gets only
     * its title.
     */
    private void addItems(int width) {
        for (int i = 0; i < menu_focuskin.length; i++) {
            ExpandableItem item = new ExpandableItem(getContext(), this);

            LayoutParams lp = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (width * RATIO_TOP_MARGIN_HEIGHT);
            item.setLayoutParams(lp);

            item.addTitle(width, RATIO_TOP_TEXT_HEIGHT, menu_focuskin[i]);
            switch (i){
                case 0:
                case 1:
                    break;
                case 2:
                    item.addTextItems(width, RATIO_OTHER_TEXT_HEIGHT, RATIO_OTHER_MARGIN_HEIGHT, menu_details);
                    break;
                case 3:
                    if(menu_recommend != null){
                        item.addTextItems(width, RATIO_OTHER_TEXT_HEIGHT, RATIO_OTHER_MARGIN_HEIGHT, menu_recommend);
                    }
                    break;
            }
            // init must run after all texts are added, because it measures them to get the
            // expanded height.
            item.init();
            addView(item);
        }
    }


    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * One menu group. collapseHeight is the title height, and expandHeight is the natural height
     * of the title plus all sub items.
     */
    public class ExpandableItem extends LinearLayout implements View.OnClickListener {

        public int textColor;
        public boolean isExpand = false;
        public ViewGroup parent;
        public int expandHeight = 0;
        public int collapseHeight = 0;

        public ExpandableItem(Context context, ViewGroup parent) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            textColor = ContextCompat.getColor(context, R.color.colorWhite);
            this.parent = parent;
        }

        /**
         * The title gets no top margin, so collapsing to its height shows exactly the title.
         * Auto-size fits the single line into its box at anywhere from 1 to 100 dip.
         */
        public void addTitle(int parentWidth, float textHeightRatio, String title) {
            collapseHeight = (int) (parentWidth * textHeightRatio);

            TextView textView = new AppCompatTextView(getContext());
            LayoutParams lp = new LayoutParams(parentWidth, collapseHeight);
            textView.setMaxLines(1);
            textView.setText(title);
            textView.setTextColor(textColor);
            textView.setTextAlignment(TEXT_ALIGNMENT_VIEW_END);
            textView.setLayoutParams(lp);

            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 1, 100, 1,TypedValue.COMPLEX_UNIT_DIP);
            addView(textView);

            textView.setOnClickListener(this);
        }

        /**
         * Must be called after addTitle so that the title stays child 0, which onClick relies on.
         * Each sub item gets its own top margin from the width.
         */
        public void addTextItems(int parentWidth, float textHeightRatio, float textTopMargingRatio, String[] textArr) {
            for (int i = 0; i < textArr.length; i++) {
                TextView textView = new AppCompatTextView(getContext());
                textView.setText(textArr[i]);

                LayoutParams lp = new LayoutParams(parentWidth, (int) (parentWidth * textHeightRatio));
                lp.topMargin = (int) (parentWidth * textTopMargingRatio);

                textView.setMaxLines(1);
                textView.setTextColor(textColor);
                textView.setTextAlignment(TEXT_ALIGNMENT_VIEW_END);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 1, 100, 1,TypedValue.COMPLEX_UNIT_DIP);
                textView.setLayoutParams(lp);
                addView(textView);

                textView.setOnClickListener(this);
            }
        }

        /**
         * Measuring with an unspecified spec gives the group its natural height. With a width of
         * 1000 and three sub items, that is 176 + 3 × (129 + 47) = 704.
         */
        private void setExpandHeight() {
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            expandHeight = getMeasuredHeight();
        }

        public void init(){
            setExpandHeight();
            setCollapse();
        }

        /**
         * The group index comes from the group's place in the container, so it matches its
         * position in the focuskin array. Only a title tap toggles the group. The listener, a
         * field of the container, is called after the toggle for titles and sub items alike.
         */
        @Override
        public void onClick(View v) {
            int index = parent.indexOfChild(this);
            // -1 means the title was clicked, otherwise the index of the sub item
            int childIndex = this.indexOfChild(v) - 1;

            if(childIndex == -1){
                if (isExpand)
                    setCollapse();
                else
                    setExpand();
            }
            if (listener != null) {
                listener.onClick(index, childIndex);
            }
        }

        public void setCollapse() {
            // This cast requires the group's layout params to be the LinearLayout kind, which
            // addItems sets before init runs.
            LayoutParams lp = (LayoutParams) this.getLayoutParams();
            lp.height = this.collapseHeight;
            // Changing the height in place has no effect until a new layout is requested.
            requestLayout();
            isExpand = false;
        }

        public void setExpand() {
            LayoutParams lp = (LayoutParams) this.getLayoutParams();
            lp.height = this.expandHeight;
            requestLayout();
            isExpand = true;
        }
    }

    /**
     * This has an effect only if it is called before the first measure builds the groups; later
     * calls change nothing that is shown.
     */
    public void setMenuRecommend(String[] menu_recommend){
        this.menu_recommend = menu_recommend;
    }
}
