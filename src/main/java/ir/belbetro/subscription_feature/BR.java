/*
 * Lists data-binding variable ids; the only entry, _all, is zero.
 */
package ir.belbetro.subscription_feature;

public class BR {
    public static final int _all = 0;
}
