package pl.fenvitix.whitelabel.activity.results;

/**
 * Posted on the event bus when the activity resumed (ScopedActivity.onResume ->
 * BaseActivity.showLoading). It is an ActivityEventE, so subscribers of that type receive it too.
 */
public class ShowLoadingEvent extends ActivityEventE {
}
