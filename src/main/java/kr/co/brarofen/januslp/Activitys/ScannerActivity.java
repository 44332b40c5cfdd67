package kr.co.brarofen.januslp.Activitys;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The capture screen that BaseActivity.callQRCode hands to the scan integrator.
 */
public class ScannerActivity extends CaptureActivity {
}
