/*
 * Fixed age bounds: minimum 18 and maximum 100.
 */
package pl.fenvitix.whitelabel.models.mint;

public interface Age {
    int MIN = 18;
    int MAX = 100;
}
