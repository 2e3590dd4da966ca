/*
 * Hosts a CaptureFragment inflated from its layout and forwards key presses, permission results
 * and saved state to that fragment's barcode view and CaptureManager.
 */
package pl.zallavan.barcode;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import pl.zallavan.scanner.R;

public class CaptureActivity extends AppCompatActivity {
	private CaptureFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zallavan_capture);
		// The fragment is looked up right after setContentView inflates it, and torchRequested is
		// set here so the fragment's onStart shows the torch button.
		fragment = (CaptureFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_capture);
		fragment.torchRequested = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The barcode view gets the key first, and the default handling runs only when the barcode
		// view does not consume it.
		return fragment.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		fragment.captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		fragment.captureManager.onSaveInstanceState(outState);
	}
}
