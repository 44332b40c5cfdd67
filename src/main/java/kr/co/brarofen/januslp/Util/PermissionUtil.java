package kr.co.brarofen.januslp.Util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 최소한의 권한은 허용되었는지 체크하는 권한 유틸 클래스.
 * 기본적으로 필요한 권한은 카메라 / SD Card 이용 권한
 */
public class PermissionUtil {
    public static final int REQUEST_CODE_PERMISSION = 9999;
    public Activity activity;
    public static final String[] DEFAULT_PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * @param activity UI 액티비티 (Permission 체크에 반드시 필요함.)
     */
    public PermissionUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * 최소한 허용되어야 하는 권한이 모두 허용되었는지 확인.
     *
     * @return boolean
     */
    public boolean isDefaultAllGranted() {
        boolean isGoodToGo = true;

        for(int i=0; i<DEFAULT_PERMISSION.length; i++) {
            int result = ContextCompat.checkSelfPermission(activity, DEFAULT_PERMISSION[i]);
            isGoodToGo &= (result == PackageManager.PERMISSION_GRANTED);
        }

        return isGoodToGo;
    }

    /**
     * 권한 요청 명세에 맞는 권한을 요청.
     * @param permissions 권한 명세
     * @param launch_code 개발사 지정 code
     */
    public void requestPermission(String[] permissions, int launch_code) {
        ActivityCompat.requestPermissions(activity, permissions,
                launch_code);
    }

    /**
     * 디폴트 권한 요청 (CAMERA , WRITE_EXTERNAL_STORAGE)
     */
    public void requestPermissionDefault() {
        ActivityCompat.requestPermissions(activity, DEFAULT_PERMISSION,
                PermissionUtil.REQUEST_CODE_PERMISSION);
    }
}
