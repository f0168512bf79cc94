/*
 * Creates the BehaviorSubject for the gallery limit, seeded with 10.
 */
package pl.fenvitix.whitelabel.activity.gallery;

public class GalleryLimitProvider {
	static rx.subjects.BehaviorSubject<Integer> createLimitSubject() {
		return rx.subjects.BehaviorSubject.create(10);
	}
}
