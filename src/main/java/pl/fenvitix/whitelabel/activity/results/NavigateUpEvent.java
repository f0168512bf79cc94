package pl.fenvitix.whitelabel.activity.results;

/**
 * Posted on the event bus when the activity is being destroyed (ScopedActivity.onDestroy ->
 * BaseActivity.notifyNavigateUp). It is an ActivityEventD, so subscribers of that type receive it
 * too.
 */
public class NavigateUpEvent extends ActivityEventD {
}
