package pl.fenvitix.whitelabel.components.screens.main.events;

/**
 * Tells whether a search is still loading; the flag is fixed at construction.
 */
public class SearchLoadingEvent {
	private final boolean loading;

	public SearchLoadingEvent(boolean loading) {
		this.loading = loading;
	}

	public boolean isLoading() {
		return loading;
	}
}
