/*
 * Pairs an attribute ID array with named index constants: each RecyclerView_* int is a position
 * within the RecyclerView array, so an entry can be picked out by name. The array is final but
 * assigned in the static initializer, because an array can't be a compile-time constant.
 */
package androidx.recyclerview;

public abstract class R$styleable
{
    public static final int[] RecyclerView;
    public static final int RecyclerView_android_clipToPadding = 0x00000001;
    public static final int RecyclerView_android_descendantFocusability = 0x00000002;
    public static final int RecyclerView_android_orientation = 0x00000000;
    public static final int RecyclerView_fastScrollEnabled = 0x00000003;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000004;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000005;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000006;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000007;
    public static final int RecyclerView_layoutManager = 0x00000008;
    public static final int RecyclerView_reverseLayout = 0x00000009;
    public static final int RecyclerView_spanCount = 0x0000000a;
    /**
     * 0x0b is 11, the last slot of the 12-entry array, while android_orientation at 0 is its
     * first; the IDs ascend, and reordering them would shift these indices.
     */
    public static final int RecyclerView_stackFromEnd = 0x0000000b;
    
    static {
        RecyclerView = new int[] { 16842948, 16842987, 16842993, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969319, 2130969695, 2130969771, 2130969788 };
    }
}
