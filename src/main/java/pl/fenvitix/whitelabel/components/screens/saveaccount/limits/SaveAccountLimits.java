/*
 * Holds two fixed limits, a maximum count of 30 and a retry count of 4, which can be read but not
 * set.
 */
package pl.fenvitix.whitelabel.components.screens.saveaccount.limits;

public class SaveAccountLimits {

    private int maxCount = 30;

    private int retryCount = 4;

    public SaveAccountLimits() {

    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

}
