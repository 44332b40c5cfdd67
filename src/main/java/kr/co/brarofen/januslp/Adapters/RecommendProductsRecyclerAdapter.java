/*
 * Drives a RecyclerView that shows one colored title row followed by one row per product. The
 * constructor stores the data and the app's internal files directory. getItemViewType and
 * getItemCount reserve position 0 for the title, so product rows are shifted by one. Binding a
 * product row does three things: it picks a drawable for each skin category from the res arrays by
 * that product's state values, it decodes the product image from local storage, and it shows or
 * hides warning badges only for the categories listed in warning.
 */
package kr.co.brarofen.januslp.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Views.RatioWishSizeTextView;
import kr.co.brarofen.januslp.Views.RatioWishTiltTextView;

public class RecommendProductsRecyclerAdapter extends RecyclerView.Adapter
{
    /**
     * getItemViewType returns these values and onCreateViewHolder checks them; any view type other
     * than VIEWTYPE_SUBJECT builds a product row.
     */
    public  static  final int   VIEWTYPE_SUBJECT   =  0;
    public  static  final int   VIEWTYPE_ITEM      =  1;

    public Context              context;
    public long                 serverTime;
    public String               title;
    public int                  titleColor;

    public ArrayList<Gson_product>
                                lists;

    /**
     * Each entry of warning is a category index into states and into the badge array built in
     * onBindViewHolder, both in the order pore, wrinkle, elasticity, spot, uvspot, skintone, so
     * valid values are 0 to 5; for example {1, 4} controls the wrinkle and uvspot badges.
     */
    public int[]                warning;
    /**
     * Rebuilt on every product bind and read only within that same bind, so it always holds the
     * states of the row most recently bound.
     */
    public int[]                states;

    /**
     * Set once in the constructor from the internal files directory and used as the prefix of
     * every product image path.
     */
    public String               rootPath;

    /**
     * Each res array maps a state value to a drawable by index: the two-entry arrays take 0 for
     * off and 1 for on, while resSebum takes 0 to 3; a state outside its array's range throws
     * ArrayIndexOutOfBoundsException during binding.
     */
    public int[]                resPore         =   new int[]{R.drawable.img_recommend_pore_off, R.drawable.img_recommend_pore_on};
    public int[]                resWrinkle      =   new int[]{R.drawable.img_recommend_wrinkle_off, R.drawable.img_recommend_wrinkle_on};
    public int[]                resElasticity   =   new int[]{R.drawable.img_recommend_elasticity_off, R.drawable.img_recommend_elasticity_on};
    public int[]                resSebum        =   new int[]{R.drawable.img_recommend_sebum_x, R.drawable.img_recommend_sebum_d,
                                                              R.drawable.img_recommend_sebum_n, R.drawable.img_recommend_sebum_o};
    public int[]                resSpot         =   new int[]{R.drawable.img_recommend_spot_off, R.drawable.img_recommend_spot_on};
    public int[]                resUVSpot       =   new int[]{R.drawable.img_recommend_uvspot_off, R.drawable.img_recommend_uvspot_on};
    public int[]                resSkintone     =   new int[]{R.drawable.img_recommend_skintone_off, R.drawable.img_recommend_skintone_on};
    public int[]                resMoisture     =   new int[]{R.drawable.img_recommend_moisture_off, R.drawable.img_recommend_moisture_on};


    public RecommendProductsRecyclerAdapter(Context context, long serverTime, String title, int titleColor, ArrayList<Gson_product> lists, int[] warning)
    {
        this.context    =   context;
        this.serverTime =   serverTime;
        this.title      =   title;
        this.titleColor =   titleColor;
        this.lists      =   lists;
        this.warning    =   warning;

        // context must be non-null here, because it is dereferenced at once and later used for
        // inflation and resources.
        rootPath        =   context.getFilesDir().getPath();
    }

    @Override
    public int getItemCount()
    {
        // Adds one slot for the title row; with null lists only the title is shown, so
        // onBindViewHolder never reaches lists.get.
        if(lists != null)
            return lists.size() + 1;

        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if(position != 0)
        {
            // Position is shifted past the title row; for example, with 3 products the count is 4
            // and position 3 binds lists.get(2).
            Gson_product item         =   lists.get(position - 1);
            ItemViewHolder viewHolder =   (ItemViewHolder)holder;

            // The row's tag holds the bound product, so code that has only the row view can get
            // its item back.
            viewHolder.itemView.setTag(item);

            // This order must match the states array below and the category numbers in warning,
            // because both are indexed by the same category value; there is no sebum or moisture
            // badge in this array.
            ImageView[] ivWarns = new ImageView[] {
                                        viewHolder.iv_select_warning_pore,      viewHolder.iv_select_warning_wrinkle,
                                        viewHolder.iv_select_warning_elasticity,viewHolder.iv_select_warning_spot,
                                        viewHolder.iv_select_warning_uvspot,    viewHolder.iv_select_warning_skintone};

            states  =   new int[]{item.statePore, item.stateWrinkle, item.stateElasticity, item.stateSpot, item.stateUVSpot, item.stateSkintone};

            // Images are set for every category on each bind, so a recycled row never keeps
            // another product's state images.
            viewHolder.iv_select_pore.setImageResource(resPore[item.statePore]);
            viewHolder.iv_select_wrinkle.setImageResource(resWrinkle[item.stateWrinkle]);
            viewHolder.iv_select_elasticity.setImageResource(resElasticity[item.stateElasticity]);
            viewHolder.iv_select_sebum.setImageResource(resSebum[item.stateSebum]);
            viewHolder.iv_select_spot.setImageResource(resSpot[item.stateSpot]);
            viewHolder.iv_select_uvspot.setImageResource(resUVSpot[item.stateUVSpot]);
            viewHolder.iv_select_skintone.setImageResource(resSkintone[item.stateSkintone]);
            viewHolder.iv_select_moisture.setImageResource(resMoisture[item.stateMoisture]);


            // The path is rootPath, a slash, serverTime and productImg joined with no separator
            // between the last two; for example rootPath "R", serverTime 5 and productImg "a.png"
            // give "R/5a.png".
            String filePath =   rootPath + "/" + serverTime + item.productImg;

            // decodeFile returns null when the file is missing or cannot be decoded, and
            // setImageBitmap(null) then leaves the image empty instead of failing; decoding runs
            // on the calling thread at every bind.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);

            viewHolder.iv_goods_image.setImageBitmap(bitmap);
            viewHolder.tv_goods_name.setText(item.productName);
            viewHolder.tv_price.setText(item.productPrice);
            // Only the categories listed in warning are touched, so badges for any other category
            // keep whatever visibility the layout or an earlier bind gave them.
            for(int i = 0; i < warning.length; i++)
            {
                int category = warning[i];

                // A badge is shown only when that category's state is nonzero, and hidden
                // otherwise, since a recycled row may still show one from another product.
                if(states[category] != 0)
                    ivWarns[category].setVisibility(View.VISIBLE);
                else
                    ivWarns[category].setVisibility(View.GONE);
            }
        }
        else
        {
            // Position 0 always gets a TitleViewHolder from onCreateViewHolder, so this cast
            // matches getItemViewType.
            TitleViewHolder viewHolder  =   (TitleViewHolder)holder;

            viewHolder.tv_title.setText(title);
            viewHolder.tv_title.setTiltColor(titleColor);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder vh;
        LayoutInflater inflater;
        View v;

        if(viewType == VIEWTYPE_SUBJECT)
        {
            inflater    =   LayoutInflater.from(context);
            v           =   inflater.inflate(R.layout.item_recycler_recommend_subject, parent, false);

            // Replaces the inflated layout params so that every row fills the list's width and
            // sizes its height to its content.
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

            vh          =   new TitleViewHolder(v);
        }
        else
        {
            inflater    =   LayoutInflater.from(context);
            v           =   inflater.inflate(R.layout.item_recycler_recommend_goods, parent, false);

            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

            vh          =   new ItemViewHolder(v);
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position)
    {
        return  (position == 0) ? VIEWTYPE_SUBJECT : VIEWTYPE_ITEM;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder
    {
        public RatioWishTiltTextView    tv_title;

        public TitleViewHolder(View v)
        {
            super(v);

            // The title view is looked up with the id cl_title and must be a RatioWishTiltTextView
            // in the subject layout.
            tv_title    =   v.findViewById(R.id.cl_title);
        }
    }

    /**
     * Holds every view of a product row, looked up once per inflated row so that binding does no
     * findViewById calls.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView            iv_goods_image;

        public ImageView            iv_select_pore;
        public ImageView            iv_select_wrinkle;
        public ImageView            iv_select_elasticity;
        public ImageView            iv_select_sebum;
        public ImageView            iv_select_spot;
        public ImageView            iv_select_uvspot;
        public ImageView            iv_select_skintone;
        public ImageView            iv_select_moisture;

        public ImageView            iv_select_warning_pore;
        public ImageView            iv_select_warning_wrinkle;
        public ImageView            iv_select_warning_elasticity;
        public ImageView            iv_select_warning_sebum;
        public ImageView            iv_select_warning_spot;
        public ImageView            iv_select_warning_uvspot;
        public ImageView            iv_select_warning_skintone;
        public ImageView            iv_select_warning_moisture;

        public RatioWishSizeTextView    tv_goods_name;
        public RatioWishSizeTextView    tv_price;

        public ItemViewHolder(View v)
        {
            super(v);

            iv_goods_image              =   v.findViewById(R.id.iv_goods_image);
            iv_select_pore               =   v.findViewById(R.id.iv_select_pore);
            iv_select_wrinkle            =   v.findViewById(R.id.iv_select_wrinkle);
            iv_select_elasticity        =   v.findViewById(R.id.iv_select_elasticity);
            iv_select_sebum              =   v.findViewById(R.id.iv_select_sebum);
            iv_select_spot               =   v.findViewById(R.id.iv_select_spot);
            iv_select_uvspot             =   v.findViewById(R.id.iv_select_uvspot);
            iv_select_skintone           =   v.findViewById(R.id.iv_select_skintone);
            iv_select_moisture           =   v.findViewById(R.id.iv_select_moisture);
            iv_select_warning_pore       =   v.findViewById(R.id.iv_select_warning_pore);
            iv_select_warning_wrinkle    =   v.findViewById(R.id.iv_select_warning_wrinkle);
            iv_select_warning_elasticity =   v.findViewById(R.id.iv_select_warning_elasticity);
            iv_select_warning_sebum      =   v.findViewById(R.id.iv_select_warning_sebum);
            iv_select_warning_spot       =   v.findViewById(R.id.iv_select_warning_spot);
            iv_select_warning_uvspot     =   v.findViewById(R.id.iv_select_warning_uvspot);
            iv_select_warning_skintone   =   v.findViewById(R.id.iv_select_warning_skintone);
            iv_select_warning_moisture   =   v.findViewById(R.id.iv_select_warning_moisture);
            tv_goods_name               =   v.findViewById(R.id.tv_goods_name);
            tv_price                    =   v.findViewById(R.id.tv_price);
        }
    }




    /**
     * Reads the category_recommend string array and returns the entry at idx; an idx outside the
     * array throws ArrayIndexOutOfBoundsException.
     */
    private String getSubjectTitleByIndex(int idx)
    {
        String[]    subjects    =   context.getResources().getStringArray(R.array.category_recommend);

        return subjects[idx];
    }

    /**
     * Index 0 to 4 map to the total, pore, skintone, moisture and sebum colors. Any other index
     * gives Color.TRANSPARENT.
     */
    private int getSubjectTitleColorByIndex(int idx)
    {
        switch (idx)
        {

            case 0:
                return  context.getResources().getColor(R.color.tiltTotal);

            case 1:
                return  context.getResources().getColor(R.color.tiltPore);

            case 2:
                return  context.getResources().getColor(R.color.tiltSkintone);

            case 3:
                return  context.getResources().getColor(R.color.tiltMoisture);

            case 4:
                return  context.getResources().getColor(R.color.tiltSebum);


            default:
                return  Color.TRANSPARENT;
        }
    }
}
