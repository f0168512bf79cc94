/*
 * Mutable holder of a Play services Status and an integer code.
 */
package pl.fenvitix.whitelabel.activity.results;

import com.google.android.gms.common.api.Status;

public class PermissionResult {
	public Status status;
	public int code;
}
