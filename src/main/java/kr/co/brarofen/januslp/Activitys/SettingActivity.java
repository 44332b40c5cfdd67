/*
 * Settings screen that shows the current language and app version and reacts to taps on three
 * rows. The language row opens LanguageActivity for a result with REQUEST_CHANGE_PAGE, support
 * opens an email chooser, and homepage opens a web page. Views must be found before the texts and
 * listeners are set, which is the order onCreate follows.
 */
package kr.co.brarofen.januslp.Activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

import kr.co.brarofen.januslp.Base.BaseActivity;
import kr.co.brarofen.januslp.R;

public class SettingActivity extends BaseActivity {


    public ConstraintLayout cl_language,
            cl_support,
            cl_homepage;
    public TextView tv_language,
            tv_version;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setDefaultSettingCommon();
        findId();
        setTextLanguage();
        setTextVersion();
        setListener();
    }

    @Override
    public void onClick(int type, int index) {
        super.onClickCommon(type, index);
    }

    @Override
    public void onClick(View view) {
        // Ids not handled here go to BaseActivity's handler; the settings drawer button only
        // closes the drawer, since this screen is already open.
        switch (view.getId()){
            case R.id.cl_language:
                goActivityForResult(SettingActivity.this, LanguageActivity.class, REQUEST_CHANGE_PAGE);
                break;
            case R.id.cl_support:
                mailSend();
                break;
            case R.id.cl_homepage:
                showHomePage();
                break;
            case R.id.btn_drawer_setting:
                closeDrawer(dl_option, nv_option, true);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    private void findId(){
        cl_language = findViewById(R.id.cl_language);
        cl_support = findViewById(R.id.cl_support);
        cl_homepage = findViewById(R.id.cl_homepage);
        tv_language = findViewById(R.id.tv_language);
        tv_version = findViewById(R.id.tv_version);
    }

    private void setListener(){
        // The activity itself is the click listener, so taps on all three rows arrive in
        // onClick(View).
        cl_language.setOnClickListener(this);
        cl_support.setOnClickListener(this);
        cl_homepage.setOnClickListener(this);
    }


    private void setTextLanguage(){
        // The stored language and country build the Locale whose English display name is shown.
        String language = getLanguageUtil().getDisplayEnglishLanguage(new Locale(getPreferenceUtil().getLanguage(), getPreferenceUtil().getCountry()));
        tv_language.setText(language);
    }

    private void setTextVersion(){
        String version = getVersionUtil().getSystemVersion();
        tv_version.setText(version);
    }

    private void mailSend(){
        Intent intent=new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email, and the recipient
        // list is prefilled; when no app can take the intent, ActivityNotFoundException is caught
        // and a toast explains it.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@vendor.example"});
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.setting_choose_email)));
        } catch (ActivityNotFoundException ex) {
            makeToast(SettingActivity.this, getString(R.string.setting_can_not_find_email));
        }
    }

    private void showHomePage(){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example"));
        startActivity(i);
    }

}
