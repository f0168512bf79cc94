package pl.fenvitix.whitelabel.activity.results;

/**
 * Posted on the event bus when the activity stopped (ScopedActivity.onStop ->
 * BaseActivity.notifyDataChanged). It is an ActivityEventB, so subscribers of that type receive it
 * too.
 */
public class DataChangedEvent extends ActivityEventB {
}
