/*
 * Declares attribute ID arrays for several wear widgets, along with integer constants that index
 * into them: a constant named X_name gives a slot in the array named X. The arrays are final but
 * are filled in the static block, because array values can't be compile-time constants. Each array
 * lists its IDs in ascending order, and every index constant depends on that exact order, so
 * inserting, removing or reordering an entry shifts the meaning of every constant after it.
 */
package androidx.wear;

public abstract class R$styleable
{
    /**
     * Only some arrays here have named index constants; ArcLayout's three entries are reachable by
     * position alone.
     */
    public static final int[] ArcLayout;
    public static final int[] ArcLayout_Layout;
    public static final int[] BoxInsetLayout_Layout;
    /**
     * BoxInsetLayout_Layout has three entries, so valid indices are 0 to 2; these two constants
     * point at the first and the last.
     */
    public static final int BoxInsetLayout_Layout_boxedEdges = 0x00000000;
    public static final int BoxInsetLayout_Layout_layout_boxedEdges = 0x00000002;
    /**
     * 29 entries; the constants below run from 0 to 9, then jump to 0x13 (19) and continue through
     * 0x1a (26).
     */
    public static final int[] CircledImageView;
    public static final int CircledImageView_android_src = 0x00000000;
    public static final int CircledImageView_background_border_cap = 0x00000001;
    public static final int CircledImageView_background_border_color = 0x00000002;
    public static final int CircledImageView_background_border_width = 0x00000003;
    public static final int CircledImageView_background_color = 0x00000004;
    public static final int CircledImageView_background_radius = 0x00000005;
    public static final int CircledImageView_background_radius_percent = 0x00000006;
    public static final int CircledImageView_background_radius_pressed = 0x00000007;
    public static final int CircledImageView_background_radius_pressed_percent = 0x00000008;
    public static final int CircledImageView_background_shadow_width = 0x00000009;
    /**
     * 0x13 is 19, the twentieth slot of the 29-entry CircledImageView array.
     */
    public static final int CircledImageView_clip_dimen = 0x00000013;
    public static final int CircledImageView_img_circle_percentage = 0x00000017;
    public static final int CircledImageView_img_horizontal_offset_percentage = 0x00000018;
    public static final int CircledImageView_img_padding = 0x00000019;
    public static final int CircledImageView_img_tint = 0x0000001a;
    public static final int[] CircularProgressLayout;
    public static final int[] CurvedTextView;
    /**
     * 26 entries; the constants below cover 0x0d to 0x19, that is 13 to 25, the last thirteen
     * slots.
     */
    public static final int[] PageIndicatorView;
    public static final int PageIndicatorView_wsPageIndicatorDotColor = 0x0000000d;
    public static final int PageIndicatorView_wsPageIndicatorDotColorSelected = 0x0000000e;
    public static final int PageIndicatorView_wsPageIndicatorDotFadeInDuration = 0x0000000f;
    public static final int PageIndicatorView_wsPageIndicatorDotFadeOutDelay = 0x00000010;
    public static final int PageIndicatorView_wsPageIndicatorDotFadeOutDuration = 0x00000011;
    public static final int PageIndicatorView_wsPageIndicatorDotFadeWhenIdle = 0x00000012;
    public static final int PageIndicatorView_wsPageIndicatorDotRadius = 0x00000013;
    public static final int PageIndicatorView_wsPageIndicatorDotRadiusSelected = 0x00000014;
    public static final int PageIndicatorView_wsPageIndicatorDotShadowColor = 0x00000015;
    public static final int PageIndicatorView_wsPageIndicatorDotShadowDx = 0x00000016;
    public static final int PageIndicatorView_wsPageIndicatorDotShadowDy = 0x00000017;
    public static final int PageIndicatorView_wsPageIndicatorDotShadowRadius = 0x00000018;
    /**
     * 0x19 is 25, the final slot of the 26-entry PageIndicatorView array.
     */
    public static final int PageIndicatorView_wsPageIndicatorDotSpacing = 0x00000019;
    public static final int[] RoundedDrawable;
    public static final int[] TextAppearance;
    public static final int[] TextViewAppearance;
    public static final int[] WearableActionDrawerView;
    public static final int[] WearableDrawerView;
    public static final int[] WearableNavigationDrawerView;
    public static final int[] WearableRecyclerView;
    
    static {
        // An array's length fixes the valid range for its constants, e.g. 29 entries for
        // CircledImageView allow indices 0 to 28.
        ArcLayout = new int[] { 2130968640, 2130968641, 2130968852 };
        ArcLayout_Layout = new int[] { 2130969403, 2130969407, 2130969408 };
        BoxInsetLayout_Layout = new int[] { 2130968747, 2130969324, 2130969325 };
        // Slot 0 holds 16843033, the same value RoundedDrawable has at slot 0, and
        // CircledImageView_android_src = 0 selects it.
        CircledImageView = new int[] { 16843033, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968847, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969724, 2130969786 };
        CircularProgressLayout = new int[] { 2130968665, 2130968914, 2130969258, 2130969811 };
        // Slots 12 to 14 repeat ArcLayout's three values, so one ID can sit at different positions
        // in different arrays, and each array needs its own index for it.
        CurvedTextView = new int[] { 16842804, 16842901, 16842902, 16842903, 16842904, 16842923, 16843087, 16843692, 16843958, 16843959, 16844144, 16844165, 2130968640, 2130968641, 2130968852, 2130969497, 2130969510 };
        PageIndicatorView = new int[] { 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130970062, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970069, 2130970070, 2130970071, 2130970072, 2130970073, 2130970074 };
        RoundedDrawable = new int[] { 16843033, 2130968665, 2130968846, 2130969675 };
        TextAppearance = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16843958, 16843959, 16844144, 16844165, 2130969175, 2130969185, 2130969871, 2130969927 };
        // One entry, whose value also opens CurvedTextView and PageIndicatorView's neighbour
        // arrays do not share.
        TextViewAppearance = new int[] { 16842804 };
        WearableActionDrawerView = new int[] { 2130968598, 2130969059, 2130969748 };
        WearableDrawerView = new int[] { 16842964, 16843840, 2130969056, 2130969060, 2130969077, 2130969628, 2130969629 };
        // A single-entry array, so its only valid index is 0.
        WearableNavigationDrawerView = new int[] { 2130969572 };
        WearableRecyclerView = new int[] { 2130968718, 2130968719, 2130968836, 2130968837, 2130969707, 2130969708 };
    }
}
