/*
 * Supplies one detail Fragment per page of a pager, in a fixed order of eleven fragment classes.
 * The page count comes from the length of the category_detail string array, while getItem maps
 * positions 0 through 10 to concrete classes, so the array and the switch must stay the same
 * length. Every fragment created receives the same Gson_data through its argument Bundle, so all
 * pages read one shared result object.
 */
package kr.co.brarofen.januslp.Adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kr.co.brarofen.januslp.Define.Key;
import kr.co.brarofen.januslp.Fragments.FragmentDetailElasticity;
import kr.co.brarofen.januslp.Fragments.FragmentDetailGlossy;
import kr.co.brarofen.januslp.Fragments.FragmentDetailMoisture;
import kr.co.brarofen.januslp.Fragments.FragmentDetailPore;
import kr.co.brarofen.januslp.Fragments.FragmentDetailPorphyrin;
import kr.co.brarofen.januslp.Fragments.FragmentDetailRedness;
import kr.co.brarofen.januslp.Fragments.FragmentDetailSebum;
import kr.co.brarofen.januslp.Fragments.FragmentDetailSkinTone;
import kr.co.brarofen.januslp.Fragments.FragmentDetailSpot;
import kr.co.brarofen.januslp.Fragments.FragmentDetailUVSpot;
import kr.co.brarofen.januslp.Fragments.FragmentDetailWrinkle;
import kr.co.brarofen.januslp.Gsons.Gson_data;
import kr.co.brarofen.januslp.R;

public class DetailsPagerAdapter extends FragmentPagerAdapter {
    public int total_count;
    public Context context;
    public Gson_data data;

    public DetailsPagerAdapter(FragmentManager fm, Context context, Gson_data data) {
        super(fm);

        this.context = context;
        // The count is read once here and never again, so it is fixed for the adapter's lifetime.
        // A position past 10 falls through the switch with curFragment still null, so the array
        // must not hold more than eleven entries.
        total_count = context.getResources().getStringArray(R.array.category_detail).length;

        this.data = data;
    }

    @Override
    public int getCount() {
        return total_count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment curFragment = null;

        // The order of cases sets the page order: position 0 is the pore page and position 10 the
        // moisture page. Reordering the cases moves pages without changing the count.
        switch (position) {
            case 0: {
                curFragment = new FragmentDetailPore();
                break;
            }
            case 1: {
                curFragment = new FragmentDetailWrinkle();
                break;
            }
            case 2: {
                curFragment = new FragmentDetailElasticity();
                break;
            }
            case 3: {
                curFragment = new FragmentDetailSpot();
                break;
            }
            case 4: {
                curFragment = new FragmentDetailUVSpot();
                break;
            }
            case 5: {
                curFragment = new FragmentDetailSkinTone();
                break;
            }
            case 6: {
                curFragment = new FragmentDetailRedness();
                break;
            }
            case 7: {
                curFragment = new FragmentDetailGlossy();
                break;
            }
            case 8: {
                curFragment = new FragmentDetailSebum();
                break;
            }
            case 9: {
                curFragment = new FragmentDetailPorphyrin();
                break;
            }
            case 10: {
                curFragment = new FragmentDetailMoisture();
                break;
            }
        }

        // Each call builds a fresh Bundle holding the shared data under Key.KEY_GSON_DATA.
        // FragmentPagerAdapter calls getItem only for a page whose fragment does not exist yet, so
        // this runs once per page per fragment manager.
        Bundle bundle = new Bundle();
        bundle.putSerializable(Key.KEY_GSON_DATA, data);

        curFragment.setArguments(bundle);
        return curFragment;
    }
}
