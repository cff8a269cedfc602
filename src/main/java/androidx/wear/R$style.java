/*
 * Exposes one compile-time integer style resource ID on an abstract holder class.
 */
package androidx.wear;

public abstract class R$style
{
    public static final int WsPageIndicatorViewStyle = 0x7f1204bf;
}
