package pl.fenvitix.whitelabel.activity.results;

import android.content.Intent;

/**
 * Result delivered to the activity's onActivityResult, posted on the event bus unchanged.
 */
public class ActivityResultEvent {
	private final int requestCode;
	private final int resultCode;
	private final Intent data;

	public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public int getResultCode() {
		return resultCode;
	}

	public Intent getData() {
		return data;
	}

	/** Same as getData(); some readers use this name. */
	public Intent getIntent() {
		return data;
	}
}
