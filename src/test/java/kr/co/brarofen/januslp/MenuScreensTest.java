/*
 * Checks the history, settings, language and notice screens. Each screen is opened from the intent
 * that the screen below it started, and a returning result is delivered back with receiveResult,
 * the way the framework would deliver it. Picking a history row or a language finishes that
 * screen, after which the screen below it is recreated, even though the result code is
 * RESULT_CANCELED. The recreated screen then shows the picked result or the new locale. The notice
 * screen is built on its own to check its drawer and how back closes things one layer at a time.
 */
package kr.co.brarofen.januslp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kr.co.brarofen.januslp.Activitys.HistoryActivity;
import kr.co.brarofen.januslp.Activitys.LanguageActivity;
import kr.co.brarofen.januslp.Activitys.MainActivity;
import kr.co.brarofen.januslp.Activitys.NoticeActivity;
import kr.co.brarofen.januslp.Activitys.SettingActivity;
import kr.co.brarofen.januslp.Gsons.Gson_data;
import kr.co.brarofen.januslp.Util.PreferenceUtil;

/** The history, settings, language and notice screens, each reached the way the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    /**
     * The two times are 100,000,000 ms apart, about 27.8 hours, so the two history rows show
     * different dates and times.
     */
    private static final long TIME_1 = 1700000000000L;
    private static final long TIME_2 = 1700100000000L;

    /** Opens the option drawer of the main screen and taps the title of menu group index. */
    private static Intent openFromMenu(MainActivity main, int index) {
        main.btn_option.performClick();
        TestSupport.settleDrawer(main);
        ((ViewGroup) main.exc_view.getChildAt(index)).getChildAt(0).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String rowText(RecyclerView list, int position, int textId) {
        // findViewByPosition returns null for a row that is not laid out, and getText would then
        // throw.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(textId)).getText().toString();
    }

    @Test
    public void historyRowTapMakesThatResultCurrentAndMainShowsIt() throws Exception {
        Gson_data first = TestSupport.storeResult("demo1", TIME_1);
        TestSupport.storeResult("demo2", TIME_2);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent toHistory = openFromMenu(main.get(), 0);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, toHistory).setup().get();

        RecyclerView list = history.rcv_history;
        assertEquals(2, list.getAdapter().getItemCount());
        String front = history.getString(R.string.face_side_front);
        // With the default English locale, a row shows the date as "M/d/yyyy hh:mm a" followed by
        // the front-side label; for example, TIME_1 starts with 11/14/2023 when shown in UTC.
        SimpleDateFormat format = new SimpleDateFormat("M/d/yyyy hh:mm a", Locale.ENGLISH);
        assertEquals(format.format(new Date(TIME_1)) + " " + front, rowText(list, 0, R.id.tv_recycler_history));
        assertEquals(format.format(new Date(TIME_2)) + " " + front, rowText(list, 1, R.id.tv_recycler_history));
        // The current result (the last stored) is highlighted.
        assertEquals(ContextCompat.getColor(history, R.color.history_not_select), ((ColorDrawable) list.getChildAt(0).getBackground()).getColor());
        // The rows are in time order, and the later result (stored last, and therefore current) is
        // the highlighted one.
        assertEquals(ContextCompat.getColor(history, R.color.history_select), ((ColorDrawable) list.getChildAt(1).getBackground()).getColor());

        TestSupport.tap(list, 0);
        assertTrue(history.isFinishing());
        // Tapping a row closes history and saves that row's key as the current result.
        assertEquals(first.En_ServerTime, new PreferenceUtil(history).getKey());

        MainActivity before = main.get();
        // Before the result comes back, main still shows demo2's sebum text; after recreation it
        // shows demo1's text.
        assertEquals(before.getString(R.string.category_view_sebum_d), before.category_sebum.rwttv_view.getText().toString());
        // RESULT_CANCELED is enough to make main recreate, so the recreation does not depend on
        // the result code.
        shadowOf(before).receiveResult(toHistory, Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        MainActivity after = main.get();
        assertNotSame(before, after);
        assertEquals(first.En_ServerTime, after.data.En_ServerTime);
        assertEquals(after.getString(R.string.category_view_sebum_o), after.category_sebum.rwttv_view.getText().toString());
    }

    @Test
    public void settingShowsLanguageAndVersionAndOpensItsRows() throws Exception {
        TestSupport.storeResult("demo1", TIME_1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.btn_drawer_setting.performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("English", setting.tv_language.getText().toString());
        // The settings screen shows the saved language's name and the version stored by
        // preferences.
        assertEquals("1.0.0", setting.tv_version.getText().toString());

        setting.cl_language.performClick();
        Intent toLanguage = shadowOf(setting).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), toLanguage.getComponent().getClassName());

        setting.cl_support.performClick();
        // The support row wraps an ACTION_SEND mail with type message/rfc822 and a single
        // recipient in a chooser that has its own title.
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(setting.getString(R.string.setting_choose_email), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"contact@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        setting.cl_homepage.performClick();
        Intent page = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://vendor.example", page.getDataString());

        // Nothing on the device can take the mail.
        shadowOf(setting.getApplication()).checkActivities(true);
        setting.cl_support.performClick();
        assertEquals(setting.getString(R.string.setting_can_not_find_email), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageTapSavesItAndTheScreensBelowRecreateInIt() throws Exception {
        TestSupport.storeResult("demo1", TIME_1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().btn_drawer_setting.performClick();
        Intent toSetting = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class, toSetting).setup();
        setting.get().cl_language.performClick();
        Intent toLanguage = shadowOf(setting.get()).getNextStartedActivity();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();

        // The list shows fourteen languages in this order, and only English (position 1), the
        // current language, has its check mark visible.
        String[] names = {"Korean", "English", "Chinese", "Japanese", "Thai", "Russian", "German", "French",
                "Italian", "Portuguese", "Vietnamese", "Indonesian", "Hungarian", "Spanish"};
        RecyclerView list = language.rcv_language;
        assertEquals(names.length, list.getAdapter().getItemCount());
        // The loop reads only the rows that are laid out, using each row's adapter position, so it
        // still works when the list is scrolled or cut short.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            assertEquals(names[position], ((TextView) row.findViewById(R.id.tv_recycler_title_language)).getText().toString());
            assertEquals(position == 1, row.findViewById(R.id.iv_recycler_check).getVisibility() == View.VISIBLE);
        }

        // Picking Korean saves the language "ko" with an empty country and closes the screen.
        TestSupport.tap(list, 0);
        assertTrue(language.isFinishing());
        PreferenceUtil preferences = new PreferenceUtil(language);
        assertEquals("ko", preferences.getLanguage());
        assertEquals("", preferences.getCountry());

        SettingActivity settingBefore = setting.get();
        // Each result sent back makes the screen below recreate in the saved language: first
        // settings, which then shows "Korean", and then main after back on settings.
        shadowOf(settingBefore).receiveResult(toLanguage, Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        assertNotSame(settingBefore, setting.get());
        assertEquals("Korean", setting.get().tv_language.getText().toString());
        setting.get().btn_menu_back.performClick();
        MainActivity mainBefore = main.get();
        shadowOf(mainBefore).receiveResult(toSetting, Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        assertNotSame(mainBefore, main.get());
        assertEquals("ko", main.get().getResources().getConfiguration().getLocales().get(0).getLanguage());

        Intent toHistory = openFromMenu(main.get(), 0);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, toHistory).setup().get();
        // In Korean the history row uses "yyyy-MM-dd hh:mm" followed by an English AM/PM marker
        // and the front-side label.
        String expected = new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.KOREAN).format(new Date(TIME_1))
                + " " + new SimpleDateFormat("a", Locale.ENGLISH).format(new Date(TIME_1)) + " " + history.getString(R.string.face_side_front);
        assertEquals(expected, rowText(history.rcv_history, 0, R.id.tv_recycler_history));
    }

    @Test
    public void noticeOpensWithDrawerAndBackHidesTheOpenNoticeFirst() {
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        // With no notices the list is empty and the content panel is hidden; the back button is
        // shown, and the drawer offers four groups.
        assertEquals(0, notice.rcv_notice.getAdapter().getItemCount());
        assertEquals(View.GONE, notice.cl_content.getVisibility());

        assertTrue(notice.btn_menu_back.isShown());
        notice.btn_option.performClick();
        TestSupport.settleDrawer(notice);
        assertTrue(notice.dl_option.isDrawerOpen(notice.nv_option));
        assertEquals(4, notice.exc_view.getChildCount());
        // Back closes the open drawer and does not finish the screen.
        notice.onBackPressed();
        TestSupport.settleDrawer(notice);
        assertFalse(notice.dl_option.isDrawerVisible(notice.nv_option));
        assertFalse(notice.isFinishing());

        // A notice row carries its body in its tag; the list calls onItemClick with it.
        View row = new View(notice);
        // The tag is the text that the content panel shows; tapping a row opens the panel with it.
        row.setTag("body");
        notice.onItemClick(notice.rcv_notice, row, 0);
        assertEquals(View.VISIBLE, notice.cl_content.getVisibility());
        assertEquals("body", notice.rt_content.getText().toString());
        // Back first hides the open notice; only a second back finishes the screen.
        notice.onBackPressed();
        assertEquals(View.GONE, notice.cl_content.getVisibility());
        assertFalse(notice.isFinishing());
        notice.onBackPressed();
        assertTrue(notice.isFinishing());
    }
}
