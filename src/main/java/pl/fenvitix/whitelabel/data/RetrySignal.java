/*
 * A fieldless signal type that carries meaning through its class only.
 */
package pl.fenvitix.whitelabel.data;

public class RetrySignal
{
}
