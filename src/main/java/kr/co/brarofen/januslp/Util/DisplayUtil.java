package kr.co.brarofen.januslp.Util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 단말기 화면 정보에 대한 유틸리티 클래스.
 */
public class DisplayUtil {
    public Context context;

    public DisplayUtil(Context context) {
        this.context = context;
    }

    /**
     * DP 량을 PX(pixels)로 변환
     *
     * @param dp DP
     * @return PX
     */
    public int getDPtoPixel(float dp) {
        float displayDensity = context.getResources().getDisplayMetrics().densityDpi;
        float scale = displayDensity / DisplayMetrics.DENSITY_DEFAULT;
        return (int) (dp * scale);
    }

    /**
     * 단말기 Height PX 값을 가져옴.
     *
     * @return Height PX
     */
    public int getDeviceHeightPX() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 단말기 가로기준 ratio 비율을 가져옴.
     *
     * @return Ratio Value
     */
    public float getDeviceRatioStandradWidth() {
        return (float) getDeviceHeightPX() / getDeviceWidthPX();
    }

    /**
     * 단말기 Width DP 값을 가져옴.
     *
     * @return Width DP
     */
    public int getDeviceWidthDP() {
        float density = context.getResources().getDisplayMetrics().density;
        float deviceWidth = getDeviceWidthPX();
        return (int) (deviceWidth / density);
    }

    /**
     * 단말기 Width PX 값을 가져옴.
     *
     * @return Width PX
     */
    public int getDeviceWidthPX() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 단말기 Height DP 값을 가져옴.
     *
     * @return Height DP
     */
    public int getDevuceHeightDP() {
        float density = context.getResources().getDisplayMetrics().density;
        float deviceHeight = getDeviceHeightPX();
        return (int) (deviceHeight / density);
    }

    /**
     * PX(pixels)를 DP 량으로 변환
     *
     * @param px PX
     * @return DP
     */
    public float getPXtoDP(float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px / metrics.density;
    }
}
