/*
 * Holds only static constants and has no methods, so it does no work of its own. Readers fetch
 * values straight from its fields. The int fields are small indices sorted into groups by the
 * prefix before the first underscore. The int[] fields are fixed lists of id values, where
 * position carries meaning. The scalar ints are compile-time constants, so Java copies them into
 * the code that reads them. The arrays are built once when the class initializes, and every reader
 * shares those same instances.
 */
package res;

/** Styleable attribute indices and the attribute id arrays they index into. */
public final class Styleable {

    /**
     * The ActionBar_ indices, spread through this list, cover 0 (height) through 28
     * (homeAsUpIndicator) with no gap and no duplicate. Any array read with them therefore needs
     * at least 29 entries, or index 28 throws ArrayIndexOutOfBoundsException.
     */
    public static final int ActionBar_customNavigationLayout = 13;
    public static final int ActionBar_progressBarPadding = 17;
    public static final int ActionBar_backgroundStacked = 11;
    /**
     * The Toolbar_ indices run from 0 (android_gravity) up to 31 (titleTextSize) but skip 3 and 24
     * through 28. An array read with them needs at least 32 entries, and the skipped slots have no
     * named constant here.
     */
    public static final int Toolbar_titleTextSize = 31;
    public static final int ActionBar_divider = 9;
    public static final int ActionBar_subtitle = 4;
    public static final int ActionBar_itemPadding = 18;
    public static final int ActionBar_homeLayout = 14;
    public static final int ActionBar_displayOptions = 3;
    public static final int ActionBar_backgroundSplit = 12;
    public static final int ActionBar_hideOnContentScroll = 19;
    /**
     * The MenuItem_ indices run 0 through 24 but leave 19, 20 and 21 unnamed. The
     * android_-prefixed ones fill 0 through 12, and the rest start at 13 (alphabeticModifiers).
     */
    public static final int MenuItem_android_checked = 3;
    public static final int ActionBar_title = 1;
    public static final int ActionBar_contentInsetEnd = 21;
    public static final int ActionBar_progressBarStyle = 15;
    public static final int ActionBar_homeAsUpIndicator = 28;
    /**
     * The ActionMode_ indices form the contiguous range 0 (height) to 5 (closeItemLayout), so a
     * six-entry array covers them all.
     */
    public static final int ActionMode_background = 3;
    public static final int ActionBar_titleTextStyle = 5;
    public static final int Toolbar_collapseContentDescription = 19;
    public static final int Toolbar_subtitleTextSize = 30;
    public static final int MenuItem_android_visible = 4;
    public static final int ActionBar_subtitleTextStyle = 6;
    public static final int MenuItem_actionLayout = 14;
    public static final int ActionBar_contentInsetStart = 20;
    public static final int MenuItem_numericModifiers = 17;
    public static final int ActionBar_contentInsetRight = 23;
    public static final int ActionBar_background = 10;
    public static final int MenuItem_android_numericShortcut = 10;
    public static final int MenuItem_android_checkable = 11;
    public static final int Toolbar_navigationContentDescription = 21;
    public static final int MenuItem_android_enabled = 1;
    /**
     * The three mvplayer_ indices are 19 (rewind_iconSize), 20 (rewind_iconColor) and 21
     * (iconSize). They start at 19 rather than 0, so an array read with them needs at least 22
     * entries even though only three slots are named.
     */
    public static final int mvplayer_iconSize = 21;
    public static final int ActionBar_contentInsetLeft = 22;
    public static final int ActionBar_navigationMode = 2;
    public static final int MenuItem_contentDescription = 22;
    /**
     * Index 0 of the ActionBar_ group. Because these are compile-time constants, changing one of
     * these numbers only takes effect in callers once they are recompiled.
     */
    public static final int ActionBar_height = 0;
    /**
     * The only LinearLayoutCompat_ index in the class. Its value 3 means an array read with it
     * needs at least four entries.
     */
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 3;
    public static final int ActionBar_logo = 8;
    public static final int MenuItem_alphabeticModifiers = 13;
    public static final int MenuItem_android_menuCategory = 5;
    public static final int Toolbar_contentInsetStart = 5;
    public static final int MenuItem_android_titleCondensed = 8;
    public static final int ActionBar_elevation = 26;
    public static final int Toolbar_contentInsetRight = 8;
    public static final int MenuItem_showAsAction = 18;
    public static final int ActionBar_popupTheme = 27;
    public static final int ActionBar_contentInsetEndWithActions = 25;
    public static final int ActionBar_icon = 7;
    public static final int MenuItem_android_title = 7;
    public static final int Toolbar_subtitleTextAppearance = 13;
    public static final int Toolbar_android_minHeight = 1;
    public static final int ActionMode_closeItemLayout = 5;
    public static final int MenuItem_android_orderInCategory = 6;
    public static final int Toolbar_logo = 4;
    public static final int Toolbar_popupTheme = 11;
    public static final int Toolbar_titleMargin = 14;
    /**
     * MenuItem_android_icon takes slot 0 and MenuItem_android_id takes slot 2. This shows that the
     * numbers follow no alphabetical order, so each index must be looked up by name, not worked
     * out.
     */
    public static final int MenuItem_android_icon = 0;
    public static final int MenuItem_android_id = 2;
    public static final int Toolbar_contentInsetLeft = 7;
    /**
     * Toolbar_android_gravity (0) and Toolbar_android_minHeight (1) are the only android_-prefixed
     * Toolbar_ indices, and they hold the two lowest slots.
     */
    public static final int Toolbar_android_gravity = 0;
    public static final int ActionMode_height = 0;
    public static final int Toolbar_logoDescription = 22;
    public static final int MenuItem_android_onClick = 12;
    public static final int MenuItem_android_alphabeticShortcut = 9;
    public static final int Toolbar_navigationIcon = 20;
    public static final int MenuItem_tooltipText = 23;
    public static final int ActionBar_contentInsetStartWithNavigation = 24;
    public static final int ActionBar_indeterminateProgressStyle = 16;
    public static final int Toolbar_titleTextColor = 29;
    public static final int Toolbar_contentInsetEndWithActions = 10;
    public static final int MenuItem_actionProviderClass = 16;
    public static final int ActionMode_titleTextStyle = 1;
    public static final int mvplayer_rewind_iconColor = 20;
    public static final int Toolbar_title = 2;
    public static final int ActionMode_subtitleTextStyle = 2;
    public static final int ActionMode_backgroundSplit = 4;
    public static final int Toolbar_contentInsetStartWithNavigation = 9;
    public static final int Toolbar_titleMarginEnd = 16;
    public static final int MenuItem_iconTint = 24;
    public static final int mvplayer_rewind_iconSize = 19;
    public static final int MenuItem_actionViewClass = 15;
    public static final int Toolbar_titleMarginStart = 15;
    public static final int Toolbar_titleMarginBottom = 18;
    public static final int Toolbar_titleMarginTop = 17;
    public static final int Toolbar_subtitle = 23;
    public static final int Toolbar_titleTextAppearance = 12;
    public static final int Toolbar_contentInsetEnd = 6;
    /**
     * The final modifier fixes only the reference: any code holding this array can still overwrite
     * its elements, and every other reader would then see the change. This array has 29 entries,
     * so its valid indices are 0 to 28, and its values rise strictly from first to last.
     */
    public static final int[] drawable = new int[]{2130968652, 2130968659, 2130968660, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968910, 2130968932, 2130968933, 2130968964, 2130969062, 2130969069, 2130969121, 2130969122, 2130969128, 2130969144, 2130969190, 2130969342, 2130969445, 2130969502, 2130969522, 2130969523, 2130969724, 2130969728, 2130969857, 2130969869};
    /**
     * Holds a single entry, so 0 is the only index that does not throw.
     */
    public static final int[] style = new int[]{16842931};
    public static final int[] theme = new int[]{16843071};
    /**
     * Has length zero. A lookup at any index, including 0, throws ArrayIndexOutOfBoundsException,
     * while a loop over it runs no iterations.
     */
    public static final int[] AppCompatImageView = new int[0];
    public static final int[] SwitchCompat = new int[]{2130968652, 2130968659, 2130968809, 2130969062, 2130969728, 2130969869};
    public static final int[] navi = new int[]{2130968985, 2130969150};
    public static final int[] AppCompatViewBackgroundHelper = new int[]{16842994, 2130968737, 2130968738, 2130969327, 2130969328, 2130969427, 2130969618, 2130969624};
    /**
     * Has the same six values in the same order as the date array. They are still two separate
     * array objects, so writing to one leaves the other unchanged.
     */
    public static final int[] ChildRequestHelper = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ColorStateListItem = new int[]{16842960, 16843161};
    /**
     * 16843161 sits at index 0 here, at index 1 in ColorStateListItem and is the only entry of
     * title. The same value can appear in several arrays at different positions.
     */
    public static final int[] DrawableStates = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] AppCompatTextHelper = new int[]{16842964, 16843919, 16844096, 2130968964, 2130968986, 2130969315, 2130969316, 2130969717};
    public static final int[] AppCompatTextHelper_Drawables = new int[]{2130969711, 2130969712, 2130969714, 2130969715};
    public static final int[] anim = new int[]{2130969302, 2130969303};
    public static final int[] AnimatedStateListDrawableCompat = new int[]{16843033, 2130969639, 2130969854, 2130969855};
    public static final int[] AnimatedStateListDrawableItem = new int[]{16843074, 2130969838, 2130969839, 2130969840};
    public static final int[] Theme = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] AppCompatTextAppearance = new int[]{16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968947, 2130968948, 2130968949, 2130968950, 2130968952, 2130968953, 2130968954, 2130968955, 2130969011, 2130969035, 2130969044, 2130969215, 2130969318, 2130969792, 2130969821};
    /**
     * The largest array here, with its values in rising order. Inserting or removing an entry
     * shifts the position of every later entry, so any index read against it would then point at a
     * different value.
     */
    public static final int[] progress = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968621, 2130968622, 2130968623, 2130968624, 2130968643, 2130968709, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968739, 2130968740, 2130968756, 2130968765, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968831, 2130968832, 2130968838, 2130968865, 2130968925, 2130968926, 2130968927, 2130968937, 2130968939, 2130968957, 2130968958, 2130968961, 2130968962, 2130968963, 2130969121, 2130969141, 2130969323, 2130969324, 2130969325, 2130969326, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969477, 2130969478, 2130969479, 2130969501, 2130969503, 2130969540, 2130969547, 2130969548, 2130969549, 2130969593, 2130969594, 2130969595, 2130969596, 2130969634, 2130969635, 2130969754, 2130969803, 2130969805, 2130969806, 2130969807, 2130969809, 2130969810, 2130969811, 2130969812, 2130969816, 2130969817, 2130969909, 2130969910, 2130969911, 2130969912, 2130969951, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976};
    public static final int[] AppCompatSeekBar = new int[]{2130968653, 2130968663, 2130968665, 2130969123, 2130969376, 2130969453, 2130969950};
    public static final int[] android = new int[]{2130968661, 2130968964, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969070, 2130969467, 2130969470, 2130969471};
    public static final int[] imageButtonStyle = new int[]{2130969185};
    public static final int[] activity = new int[]{16843039, 16843840, 2130968661, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130969053, 2130969467, 2130969470, 2130969471, 2130969474, 2130969600, 2130969603};
    public static final int[] popupWindow = new int[]{2130968627};
    public static final int[] FragmentContainerView = new int[]{16843071, 16843072, 2130968746, 2130968747, 2130968748, 2130968750, 2130968751, 2130968753, 2130968854, 2130968855, 2130968857, 2130968858, 2130968860};
    /**
     * The seven leading values share one eight-digit range and the remaining ones a ten-digit
     * range. Within each range the values rise, and so do they across the whole array.
     */
    public static final int[] ViewStubCompat = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968759, 2130968760, 2130968763, 2130968764, 2130968766, 2130968767, 2130968768, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968781, 2130968782, 2130968783, 2130968785, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968976, 2130969068, 2130969130, 2130969136, 2130969577, 2130969600, 2130969603, 2130969614, 2130969818, 2130969822};
    public static final int[] CardStyle = new int[]{2130968758, 2130968777, 2130968778, 2130968779, 2130969598, 2130969625, 2130969626};
    public static final int[] CollapsingLayout = new int[]{2130968814, 2130968815, 2130968861, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968997, 2130969046, 2130969380, 2130969581, 2130969583, 2130969718, 2130969857, 2130969859, 2130969860, 2130969908};
    public static final int[] ScrollingBehavior = new int[]{2130969224, 2130969225};
    public static final int[] TintedColorItem = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969211};
    /**
     * Holds 32 values. 2130969896 sits at index 21 here but at index 14 in ConstraintOverride and
     * index 16 in ConstraintSetLayout. An index taken from one of these arrays therefore does not
     * carry over to another, even where the values overlap.
     */
    public static final int[] LayoutConstraints = new int[]{2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906};
    public static final int[] CheckedTextView = new int[]{16843015, 2130968735, 2130968741, 2130968742};
    public static final int[] ScrimLayout = new int[]{2130969210, 2130969716};
    public static final int[] CoordinatorLayoutChild = new int[]{16842931, 2130969221, 2130969222, 2130969223, 2130969268, 2130969281, 2130969282};
    public static final int[] ExtendedButton = new int[]{2130968639, 2130968640, 2130968688, 2130968817, 2130968951, 2130969051, 2130969633, 2130969826};
    public static final int[] ChipGroup = new int[]{2130968813, 2130968964, 2130968995, 2130969068, 2130969614, 2130969622};
    public static final int[] SheetBehavior = new int[]{2130968693, 2130968694};
    public static final int[] ActionButton = new int[]{16842766, 2130968661, 2130968662, 2130968708, 2130968964, 2130968976, 2130969003, 2130969004, 2130969068, 2130969124, 2130969378, 2130969518, 2130969577, 2130969600, 2130969603, 2130969614, 2130969944};
    public static final int[] SheetBehaviorLayout = new int[]{2130968693};
    public static final int[] FlowLayout = new int[]{2130969199, 2130969319};
    public static final int[] FontFamilyProvider = new int[]{2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042};
    public static final int[] dimension = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969034, 2130969043, 2130969044, 2130969045, 2130969936};
    public static final int[] AddDialog_basicText = new int[]{16843017, 16843264, 2130969047};
    public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ColorStateList = new int[]{16843173, 16844052};
    public static final int[] AppCompatEmojiTextHelper = new int[]{2130969467, 2130969470, 2130969471, 2130969474};
    public static final int[] AlertDialog = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968933, 2130968938, 2130969384, 2130969613};
    public static final int[] CheckBox = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] ListPopupWindow = new int[]{16843436, 16843437};
    public static final int[] size = new int[]{2130968654, 2130968655, 2130968656, 2130968657};
    public static final int[] AnimatedVectorDrawableCompat = new int[]{2130969344, 2130969345, 2130969346, 2130969347, 2130969348};
    public static final int[] AppCompatAutoCompleteTextView = new int[]{16843296};
    public static final int[] fonts = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968873, 2130968964, 2130969128, 2130969131, 2130969133, 2130969134, 2130969137, 2130969138, 2130969577, 2130969600, 2130969603, 2130969719, 2130969720};
    public static final int[] MenuItemView = new int[]{2130968757, 2130969598, 2130969626};
    public static final int[] ImageFilterView = new int[]{16843277, 2130968914, 2130968915, 2130968916, 2130968917, 2130969450, 2130969546, 2130969981, 2130969982, 2130969983};
    public static final int[] InsetLayout = new int[]{16843191, 16843192, 16843193, 16843194, 2130969183, 2130969192, 2130969193, 2130969200, 2130969201, 2130969205};
    public static final int[] ToggleButton = new int[]{16843237, 2130968749, 2130968759, 2130968761, 2130968762, 2130968763, 2130969577, 2130969600, 2130969603, 2130969713, 2130969719, 2130969720};
    /**
     * Holds the same two values as ScrollFlagsChild, yet each field refers to its own array
     * object, so the two are equal by content but not by reference.
     */
    public static final int[] ScrollFlags = new int[]{2130968741, 2130969945};
    public static final int[] ScrollFlagsChild = new int[]{2130968741, 2130969945};
    public static final int[] ShapeOverlay = new int[]{2130969600, 2130969603};
    public static final int[] TextInputText = new int[]{16843958, 16844159, 2130969318};
    public static final int[] TextInputTextAppearance = new int[]{16842804, 16844159, 2130969318};
    public static final int[] MenuGroupItem = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] MenuEntry = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968629, 2130968847, 2130969137, 2130969138, 2130969454, 2130969608, 2130969914};
    public static final int[] PopupMenu = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969517, 2130969722};
    public static final int[] RangeSlider = new int[]{2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433};
    public static final int[] AddView = new int[]{16842964, 16842973, 16843039, 2130968964, 2130969059, 2130969182, 2130969184, 2130969186, 2130969187, 2130969188, 2130969189, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969202, 2130969205, 2130969385, 2130969600, 2130969603};
    public static final int[] Picker = new int[]{16843126, 16843465, 2130969464};
    public static final int[] RecyclerItem = new int[]{2130969710};
    public static final int[] SearchBarHost = new int[]{2130969394, 2130969949};
    public static final int[] ShapeCorners = new int[]{2130969466, 2130969473};
    public static final int[] Slider = new int[]{16842948, 16842987, 16842993, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969219, 2130969571, 2130969632, 2130969702};
    public static final int[] SnackbarHost = new int[]{2130969160};
    public static final int[] SnackbarLayout = new int[]{2130968700};
    public static final int[] SearchBox = new int[]{16842970, 16843039, 16843296, 16843364, 2130968802, 2130968839, 2130968919, 2130969055, 2130969140, 2130969216, 2130969536, 2130969537, 2130969591, 2130969592, 2130969723, 2130969750, 2130969953};
    /**
     * Shares most of its values with LayoutConstraints and ConstraintOverride but omits some and
     * adds 2130969870 to 2130969872 at the front. Its length is 24, so its valid indices end at
     * 23.
     */
    public static final int[] ConstraintSetLayout = new int[]{2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903};
    public static final int[] ChipStyle = new int[]{2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878};
    public static final int[] CardContent = new int[]{2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130969600, 2130969603, 2130969719, 2130969720};
    public static final int[] MotionTransition = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969056, 2130969057, 2130969212, 2130969213, 2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969835, 2130969836, 2130969837, 2130969841, 2130969920, 2130969921, 2130969922, 2130969924};
    /**
     * Holds 25 values. Its valid indices are 0 to 24, and the positions differ from
     * LayoutConstraints for shared values, as traced at that array.
     */
    public static final int[] ConstraintOverride = new int[]{2130969873, 2130969874, 2130969875, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906};
    public static final int[] StateSet = new int[]{2130969629, 2130969630, 2130969631};
    public static final int[] TabItem = new int[]{16843039, 2130968610, 2130968633, 2130968658, 2130968661, 2130968662, 2130968964, 2130969374};
    public static final int[] DropDownSpinner = new int[]{16842930, 16843126, 16843131, 16843362, 2130969502};
    /**
     * Content-equal to ChildRequestHelper, with six entries at indices 0 to 5. Arrays.equals would
     * report them equal, while == would not.
     */
    public static final int[] date = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * A single-entry array whose one value also appears in ColorStateListItem and DrawableStates.
     */
    public static final int[] title = new int[]{16843161};
    public static final int[] Indicator = new int[]{16843044, 16843045, 16843074, 2130969617, 2130969637, 2130969752, 2130969753, 2130969755, 2130969832, 2130969833, 2130969834, 2130969919, 2130969926, 2130969927};
    public static final int[] ItemImageView = new int[]{2130969945};
    public static final int[] HighlightTextView = new int[]{16842754, 16842994, 16843087};
    /**
     * Holds 26 values that mostly rise by one. The run skips 2130969784, so from index 23 onward
     * position and value no longer differ by a fixed amount.
     */
    public static final int[] TabLayout = new int[]{2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969785, 2130969786, 2130969787};
    public static final int[] TextAppearanceStyle = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969035, 2130969044, 2130969792, 2130969821};
    public static final int[] TextInputEditText = new int[]{2130969819};
    /**
     * One of the longest arrays here, with 65 entries and valid indices 0 to 64. As with the other
     * arrays, its elements stay writable despite final.
     */
    public static final int[] Extent = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968983, 2130968984, 2130968987, 2130969063, 2130969064, 2130969065, 2130969066, 2130969074, 2130969075, 2130969076, 2130969077, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969493, 2130969494, 2130969495, 2130969514, 2130969515, 2130969516, 2130969600, 2130969603, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969746, 2130969747, 2130969748};
    public static final int[] TextInputStyle = new int[]{16842804, 2130968974, 2130968975};
    /**
     * Holds 30 values, so its valid indices are 0 to 29. Its first two entries come from the
     * eight-digit range and the rest from the ten-digit range.
     */
    public static final int[] badge = new int[]{16842927, 16843072, 2130968736, 2130968811, 2130968812, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130969342, 2130969343, 2130969375, 2130969385, 2130969442, 2130969443, 2130969502, 2130969724, 2130969726, 2130969727, 2130969857, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868};
    public static final int[] layout = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661};
    public static final int[] main = new int[]{16842752, 16842970, 2130969469, 2130969472, 2130969823};
    public static final int[] AppCompatBackgroundHelper = new int[]{16842964, 2130968661, 2130968662};
    public static final int[] LayoutGravityItem = new int[]{16842948};
    /**
     * The last array, with three eight-digit values. Since the class declares no constructor, Java
     * supplies a public one, so the class can still be instantiated even though every member is
     * static.
     */
    public static final int[] action = new int[]{16842960, 16842994, 16842995};
}
