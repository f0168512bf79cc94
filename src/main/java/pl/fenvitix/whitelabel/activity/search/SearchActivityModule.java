/*
 * Empty module class; SearchActivity passes a new instance to its component builder.
 */
package pl.fenvitix.whitelabel.activity.search;

public class SearchActivityModule {

}
