/*
 * Supplies the pages of a ViewPager: one total page first, then one page per product list. Every
 * page gets the warning categories and the server time in its argument bundle. The total page also
 * gets the product and the whole list array. Each other page gets only its own list, its title and
 * that list's TypeIndex.
 */
package kr.co.brarofen.januslp.Adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kr.co.brarofen.januslp.Define.Key;
import kr.co.brarofen.januslp.Fragments.FragmentRecommendOther;
import kr.co.brarofen.januslp.Fragments.FragmentRecommendTotal;
import kr.co.brarofen.januslp.Gsons.Gson_product;
import kr.co.brarofen.januslp.Gsons.Gson_productList;
import kr.co.brarofen.januslp.R;

public class RecommendsPagerAdapter extends FragmentPagerAdapter
{
    public long                     serverTime;

    public String[]                 titles;
    public Gson_productList[]       lists;
    public Gson_product             product;
    public int[]                    warning;

    public Context                  context;

    public RecommendsPagerAdapter(FragmentManager fragmentManager, Context context, long serverTime, String[] titles, Gson_productList[] lists, int[] warning, Gson_product product)
    {
        super(fragmentManager);

        this.context    =   context;
        this.serverTime =   serverTime;
        this.titles     =   titles;
        this.lists      =   lists;
        this.product    =   product;
        this.warning      =   warning;
    }

    @Override
    public int getCount()
    {
        // Page 0 is the total page, so there is one more page than there are lists.
        return lists.length + 1;
    }

    @Override
    public Fragment getItem(int position)
    {
        Fragment        fragment;
        Bundle          bundle  =   new Bundle();

        // The same warning array and server time go to every page, whichever fragment type it is.
        bundle.putIntArray(Key.KEY_RECOMMEND_WEEK, warning);
        bundle.putLong(Key.KEY_SERVER_TIME, serverTime);
        if(position != 0) // RecommendOther
        {
            bundle.putSerializable(Key.KEY_RECOMMEND_ONE, lists[position - 1]);
            // titles is indexed by page position but lists by position minus one, so titles needs
            // lists.length + 1 entries; for example page 2 uses titles[2] and lists[1].
            bundle.putString(Key.KEY_TITLE, titles[position]);
            bundle.putString(Key.KEY_INDEX, lists[position - 1].TypeIndex);

            fragment    =   new FragmentRecommendOther();
        }
        else            // RecommendTotal
        {
            bundle.putSerializable(Key.KEY_PRODUCT, product);
            bundle.putSerializable(Key.KEY_RECOMMEND_ALL, lists);
            // The total page's title comes from a string resource instead of titles, so titles[0]
            // is never read here.
            bundle.putString(Key.KEY_TITLE, context.getResources().getString(R.string.menu_recommend_total));

            fragment    =   new FragmentRecommendTotal();
        }

        fragment.setArguments(bundle);

        return  fragment;
    }
}
