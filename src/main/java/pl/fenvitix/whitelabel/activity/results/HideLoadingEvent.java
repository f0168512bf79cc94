package pl.fenvitix.whitelabel.activity.results;

/**
 * Posted on the event bus when the activity paused (ScopedActivity.onPause ->
 * BaseActivity.hideLoading). It is an ActivityEventC, so subscribers of that type receive it too.
 */
public class HideLoadingEvent extends ActivityEventC {
}
