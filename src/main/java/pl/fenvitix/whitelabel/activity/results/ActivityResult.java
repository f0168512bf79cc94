/*
 * Holds a result intent with the request code it answers. Both fields are final and set once in
 * the constructor.
 */
package pl.fenvitix.whitelabel.activity.results;

import android.content.Intent;

public class ActivityResult {
	public final Intent data;
	public final int requestCode;

	public ActivityResult(Intent data, int requestCode) {
		this.data = data;
		this.requestCode = requestCode;
	}
}
