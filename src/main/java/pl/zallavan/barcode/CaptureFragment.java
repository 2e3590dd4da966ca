package pl.zallavan.barcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.capture.BaseFragment;
import app.capture.CameraStandIn;
import app.capture.CaptureDevice;
import app.capture.CaptureUtilsKt;
import barcode.BarcodeFormatMapper;
import pl.zallavan.barcode.v2.CaptureType;
import pl.zallavan.barcode.v2.ZallavanCaptureV2Activity;
import pl.zallavan.scanner.R;

public class CaptureFragment extends BaseFragment {
	/**
	 * These fields are package-private so CaptureActivity can forward key events and its
	 * permission and state callbacks; the view and manager stay null until onCreateView runs.
	 */
	DecoratedBarcodeView barcodeView;
	CaptureManager captureManager;
	private TorchToggle torchToggle;
	boolean torchRequested = false;

	private void showTorchButton(Activity activity) {
		torchRequested = true;
		activity.findViewById(R.id.torchButton).setVisibility(View.VISIBLE);
	}

	@Override
	public String getFragmentName() {
		return "BARCODE";
	}

	/**
	 * In the capture screen (ZallavanCaptureV2Activity) the scan ends as with BarcodeCaptureFragment:
	 * result code 1201 with the value in "EANResult" and its Play services vision format in "Format".
	 */
	private void onBarcodeRead(String value, int format) {
		Intent result = new Intent().putExtra("EANResult", value).putExtra("Format", format);
		CaptureUtilsKt.toZallavanActivity(this).finishWithResult(CaptureType.EanCaptureType.INSTANCE.getCode(), result);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_capture, container, false);
		barcodeView = view.findViewById(R.id.zallavan_barcode_scanner);
		barcodeView.setStatusText("");
		torchToggle = new TorchToggle(view.findViewById(R.id.torchButton), barcodeView);
		captureManager = new CaptureManager(getActivity(), barcodeView) {
			@Override
			protected void returnResult(BarcodeResult rawResult) {
				// Hosted by the standalone CaptureActivity, the library's own result stands.
				if (getActivity() instanceof ZallavanCaptureV2Activity) {
					onBarcodeRead(rawResult.getText(), new BarcodeFormatMapper().formatOf(rawResult.getBarcodeFormat()));
				} else {
					super.returnResult(rawResult);
				}
			}
		};
		// The manager reads the host activity's intent and any saved state before decode begins.
		captureManager.initializeFromIntent(getActivity().getIntent(), savedInstanceState);
		captureManager.decode();
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		captureManager.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The flag is cleared by hand because the camera pauses with the torch forced off, so the
		// next tap turns the torch on again.
		torchToggle.torchOn = false;
		barcodeView.setTorchOff();
		captureManager.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The device boundary (CaptureDevice): without a camera the stand-in's barcode is what the
		// decoder reads.
		CameraStandIn standIn = CaptureDevice.getStandIn();
		if (standIn != null) {
			if (standIn.getBarcode() != null) {
				onBarcodeRead(standIn.getBarcode(), standIn.getBarcodeFormat());
			}
			return;
		}
		captureManager.onResume();
	}

	@Override
	public void onStart() {
		// showTorchButton finds the button through the activity's views, which include this
		// fragment's view by the time onStart runs.
		if (torchRequested) {
			showTorchButton(getActivity());
		}

		super.onStart();
	}
}
