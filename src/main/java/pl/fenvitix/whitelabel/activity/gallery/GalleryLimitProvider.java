package pl.fenvitix.whitelabel.activity.gallery;

public class GalleryLimitProvider {
	/**
	 * Starts the subject at 10, matching the default in readLimit.
	 */
	static j.i.a_2<Integer> createLimitSubject() {
		return j.i.a_2.b(10);
	}
}
