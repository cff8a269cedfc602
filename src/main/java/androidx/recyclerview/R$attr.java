/*
 * Exposes one compile-time integer attribute ID through an abstract holder class.
 */
package androidx.recyclerview;

public abstract class R$attr
{
    public static final int recyclerViewStyle = 0x7f040459;
}
