package pl.zallavan.model.models;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the numeric "Status" value of a login confirmation and sorts it into outcomes.
 */
public final class SharedApplicationLoginConfirmationStatus {
	@SerializedName("Status")
	private int status;

	public SharedApplicationLoginConfirmationStatus(int status) {
		this.status = status;
	}

	public final int getStatus() {
		return status;
	}

	public final boolean isAlreadyConfirmed() {
		return status == 3;
	}

	public final boolean isSuccess() {
		// Status 3 gives false here but true from isAlreadyConfirmed; any value outside 1 to 4
		// makes both checks false.
		return status == 1 || status == 2 || status == 4;
	}

	public final void setStatus(int status) {
		this.status = status;
	}
}
