/*
 * Exposes one compile-time integer ID constant from an abstract holder class.
 */
package androidx.lifecycle.runtime;

public abstract class R$id
{
    public static final int view_tree_lifecycle_owner = 0x7f0a0223;
}
