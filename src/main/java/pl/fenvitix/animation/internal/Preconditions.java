package pl.fenvitix.animation.internal;

/**
 * Argument checks for the observable factories of this package.
 */
public final class Preconditions {

	/**
	 * Throws a NullPointerException with the given message when value is null.
	 */
	public static void checkNotNull(Object value, String message) {
		if (value == null) {
			throw new NullPointerException(message);
		}
	}

	private Preconditions() {
		throw new AssertionError("No instances.");
	}
}
