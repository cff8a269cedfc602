/*
 * Groups three consecutive integer dimension resource IDs as compile-time constants on an abstract
 * class.
 */
package androidx.recyclerview;

public abstract class R$dimen
{
    public static final int fastscroll_default_thickness = 0x7f0700c7;
    public static final int fastscroll_margin = 0x7f0700c8;
    public static final int fastscroll_minimum_range = 0x7f0700c9;
}
