/*
 * Empty marker type whose instances carry nothing but their class.
 */
package pl.fenvitix.whitelabel.activity.results;

public class ActivityEventE {
}
