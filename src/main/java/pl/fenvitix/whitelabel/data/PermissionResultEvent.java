package pl.fenvitix.whitelabel.data;

/**
 * Outcome of one permission check or request: the grant result (PackageManager.PERMISSION_GRANTED
 * or PERMISSION_DENIED), the permission it is for and the request code that asked for it.
 */
public class PermissionResultEvent
{
	public final int grantResult;
	/** The same grant result; some readers use this name. */
	public final int result;
	public final String permission;
	public final int requestCode;

	public PermissionResultEvent(int grantResult, String permission, int requestCode)
	{
		this.grantResult = grantResult;
		this.result = grantResult;
		this.permission = permission;
		this.requestCode = requestCode;
	}
}
