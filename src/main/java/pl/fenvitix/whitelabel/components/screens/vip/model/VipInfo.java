/*
 * Fixed pair of strings, a key and a value; with no setters, the constructor arguments are final.
 */
package pl.fenvitix.whitelabel.components.screens.vip.model;

public class VipInfo {

    private String key;
    private String value;

    public VipInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
