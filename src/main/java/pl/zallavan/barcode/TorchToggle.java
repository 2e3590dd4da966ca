/*
 * Keeps a torch button in step with the scanner. A tap switches the torch on or off according to
 * torchOn, and the scanner's torch callbacks update that flag and swap the button image.
 */
package pl.zallavan.barcode;

import android.view.View;
import android.widget.ImageView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import pl.zallavan.scanner.R;

class TorchToggle implements View.OnClickListener, DecoratedBarcodeView.TorchListener {
	boolean torchOn;
	protected final ImageView torchButton;
	protected final DecoratedBarcodeView barcodeView;

	TorchToggle(ImageView torchButton, DecoratedBarcodeView barcodeView) {
		this.torchButton = torchButton;
		this.barcodeView = barcodeView;
		torchButton.setOnClickListener(this);
		barcodeView.setTorchListener(this);
	}

	@Override
	public void onTorchOff() {
		torchOn = false;
		// The image is swapped only while the button still returns a context.
		if (torchButton.getContext() != null) {
			torchButton.setImageResource(R.drawable.scanner_button_torch_off);
		}
	}

	@Override
	public void onTorchOn() {
		torchOn = true;
		if (torchButton.getContext() != null) {
			torchButton.setImageResource(R.drawable.scanner_button_torch_on);
		}
	}

	@Override
	public void onClick(View v) {
		if (torchOn) {
			barcodeView.setTorchOff();
		} else {
			barcodeView.setTorchOn();
		}
	}
}
