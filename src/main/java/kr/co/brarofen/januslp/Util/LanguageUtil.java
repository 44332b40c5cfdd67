package kr.co.brarofen.januslp.Util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kr.co.brarofen.januslp.R;
import kr.co.brarofen.januslp.Views.GraphWrapperView;

/**
 * 촬영 가능한 언어 변경(한, 영, 중, 일, 태, 러, 독, 불, 이, 포, 월, 인니, 헝, 서) 유틸
 */
public class LanguageUtil {

    public PreferenceUtil preferenceUtil;
    public Context context;

    public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;
    public static final String COUNTRY_TW = "TW";
    public static final String COUNTRY_CN = "CN";

    public Locale[] supportLocale = {
            Locale.KOREAN,
            Locale.ENGLISH,
            Locale.SIMPLIFIED_CHINESE,
            Locale.JAPANESE,
            new Locale("th"),
            new Locale("ru"),
            Locale.GERMAN,
            Locale.FRENCH,
            Locale.ITALIAN,
            new Locale("pt"),
            new Locale("vi"),
            new Locale("in"),
            new Locale("hu"),
            new Locale("es")
    };

    /**
     * 생성자.
     *
     * @param context - Context
     */
    public LanguageUtil(Context context) {
        this.context = context;
    }

    ////////////////////////////////////////////////////////////////////////
    // Begin : For Update Locale private method.
    ////////////////////////////////////////////////////////////////////////
    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.locale = locale;
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
    ////////////////////////////////////////////////////////////////////////
    // End : For Update Locale private method.
    ////////////////////////////////////////////////////////////////////////

    /**
     * 시스템 언어에 맞는 날짜 포맷, AM/PM, 얼굴 방향 문자열을 합쳐서 반환.
     *
     * @param time timeInMillis
     * @param side side count
     * @return "Date + PM + Front" 포맷의 시간 정보
     */
    public String getDataTimeAndFaceFormat(long time, int side) {
        String lang = getSystemLanguage();
        String pattern = "dd.MM.yyyy hh:mm";
        Locale locale = getSystemLocale();

        switch (lang) {
            case "zh":
            case "zh-rTW":
                pattern = "yyyy/M/d hh:mm";
                break;
            case "ko":
                pattern = "yyyy-MM-dd hh:mm";
                break;
            case "ja":
                pattern = "yyyy/MM/dd hh:mm";
                break;
        // d/M/y : pt, it, vi
        // M/d/y : en
        // y/M/d : zh, zh-rTW
        // d.M.y : ru, de
            case "ru": case "de":
                break;
            case "pt": case "it": case "vi":case "fr":
                pattern = "dd/MM/yyyy hh:mm";
                break;
            case "en": default:
                pattern = "M/d/yyyy hh:mm";
                break;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, locale);
        SimpleDateFormat amPmFormat = new SimpleDateFormat("aa", Locale.ENGLISH);
        Date dateTime = new Date(time);

        String date = dateFormat.format(dateTime);
        String amPm = amPmFormat.format(dateTime);
        String faceSide = null;
        switch (side){
            case GraphWrapperView.INDEX_FACE_FRONT:
                faceSide = context.getResources().getString(R.string.face_side_front);
                break;
            case GraphWrapperView.INDEX_FACE_LEFT:
                faceSide = context.getResources().getString(R.string.face_side_left);
                break;
            case GraphWrapperView.INDEX_FACE_RIGHT:
                faceSide = context.getResources().getString(R.string.face_side_right);
                break;
        }
        return date + " " + amPm + " " + faceSide;
    }

    /**
     * @return 영어가 기본언어인 Locale Class
     */
    public Locale getDefaultLocale() {
        return DEFAULT_LOCALE;
    }

    /**
     * Locale Class를 영문명 string으로 변환
     *
     * @param locale locale
     * @return 영문명 string
     */
    public String getDisplayEnglishLanguage(Locale locale) {
        return locale.getDisplayLanguage(Locale.US);
    }

    /**
     * @return LanguageUtil 생성자에 주입된 context의 preferenceUtil 인스턴스
     */
    public PreferenceUtil getPreferenceUtil() {
        if (preferenceUtil == null)
            preferenceUtil = new PreferenceUtil(context);
        return preferenceUtil;
    }

    /**
     * @return 지원되는 언어의 String[] 리스트
     */
    public String[] getSupportDisplayLanguages() {
        String[] list = new String[supportLocale.length];
        for (int i = 0; i < supportLocale.length; i++)
            list[i] = supportLocale[i].getDisplayLanguage(supportLocale[i]);
        return list;
    }

    /**
     * @return 지원되는 언어의 Locale 리스트
     */
    public Locale[] getSupportLocale() {
        return supportLocale;
    }

    /**
     * @return Context의 System Locale의 Country 값
     */
    public String getSystemCountry() {
        return getSystemLocale().getCountry();
    }

    /**
     * @return Context의 System Locale의 Language 값
     */
    public String getSystemLanguage() {
        return getSystemLocale().getLanguage();
    }

    /**
     * @return Context의 SystemLocale Class
     */

    public Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    /**
     * @return 지원 해당하는 System Locale Class
     */
    public Locale getSystemSupportLocale() {
        Locale locale = getSystemLocale();
        for (int i = 0; i < supportLocale.length; i++) {
            if (isSameLocale(locale, supportLocale[i]))
                return locale;
        }
        return DEFAULT_LOCALE;
    }

    /**
     * 두 객체의 Locale Class을 검사하여, 동일성 여부 반환
     *
     * @param p Locale p
     * @param q Locale q
     * @return 동일 하면 true
     */
    public boolean isSameLocale(Locale p, Locale q) {
        String p_lang = p.getLanguage();
        String q_lang = q.getLanguage();

        return p_lang.equals(q_lang);

    }

    /**
     * 비교한 기록된 Locale Class과 동일성 여부 반환
     *
     * @param compare Locale compare
     * @return 동일 하면 true
     */
    public boolean isSameSavedLocale(Locale compare) {
        return isSameLocale(new Locale(getPreferenceUtil().getLanguage(), getPreferenceUtil().getCountry()), compare);
    }

    /**
     * 해당 Context의 시스템 Locale 변경
     *
     * @param targetLocale 변경하고자 하는 locale
     */
    public void setSystemLocale(Locale targetLocale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.locale = targetLocale;
        // On every version the application's own resources take the locale through
        // updateConfiguration; createConfigurationContext would only return a new context.
        context.getApplicationContext().getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /**
     * Locale Util을 이용할 context의 locale을 변경
     *
     * @param context context
     * @return 변경된 context
     */
    public Context updateBaseContextLocale(Context context) {
        Locale currentLocale;
        SharedPreferences pref = context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
        String lang = pref.getString(PreferenceUtil.LANGUAGE, null);
        String country = pref.getString(PreferenceUtil.COUNTRY, null);

        if ((lang == null) && (country == null)) {
            this.context = context;
            currentLocale = getSystemSupportLocale();
            lang = currentLocale.getLanguage();
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(PreferenceUtil.LANGUAGE, lang);
            edit.apply();
            country = currentLocale.getCountry();
            edit = pref.edit();
            edit.putString(PreferenceUtil.COUNTRY, country);
            edit.apply();
        } else
            currentLocale = new Locale(pref.getString(PreferenceUtil.LANGUAGE, null), pref.getString(PreferenceUtil.COUNTRY, null));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return updateResourcesLocale(context, currentLocale);
        else
            updateResourcesLocaleLegacy(context, currentLocale);

        return context;
    }
}
