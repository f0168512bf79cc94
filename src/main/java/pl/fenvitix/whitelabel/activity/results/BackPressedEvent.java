package pl.fenvitix.whitelabel.activity.results;

/**
 * Posted on the event bus when the activity started (ScopedActivity.onStart ->
 * BaseActivity.notifyBackPressed). It is an ActivityEventA, so subscribers of that type receive it
 * too.
 */
public class BackPressedEvent extends ActivityEventA {
}
