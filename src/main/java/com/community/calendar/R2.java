/*
 * Holds integer IDs for Android resources as static final int constants, sorted into nested
 * classes by resource kind: theme attributes, booleans, colours, dimensions, drawables, view IDs,
 * integers and strings. Every field is a constant expression, so it can appear where Java demands
 * compile-time constants, such as annotation arguments and switch case labels, and javac copies
 * the number into every class that reads it. In hex, each value has the top byte 0x7F. The next
 * byte is shared within one nested class and differs between classes. The low 16 bits count up
 * from 1 in declaration order. There are no methods, no instance state and no required call order;
 * the nested classes are only read.
 */
package com.community.calendar;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Has only static nested classes and the implicit constructor, so callers reach a value by
 * qualified name, as in R2.id.title, and an instance would carry no state. A misspelled name fails
 * at compile time. A wrong number, by contrast, compiles fine and only shows up when the platform
 * looks up the ID. Because the values are inlined constants, a class compiled against one value
 * keeps that value until it is recompiled, even if this file later changes.
 */
public final class R2 {
    /**
     * Theme-attribute IDs, 437 fields whose values run from 2130968577 to 2130969013, one apart in
     * declaration order. 2130968577 is 0x7F040001, so the type byte for this class is 0x04. An
     * attribute ID is not the attribute's value: to get a colour or dimension from it, the ID must
     * be resolved against a theme, for example with Theme.resolveAttribute. Passing it straight to
     * a colour or dimension setter uses the raw ID instead.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968579;
        @AttrRes
        public static final int actionBarSize = 2130968580;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968581;
        @AttrRes
        public static final int actionBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes
        public static final int actionBarTheme = 2130968586;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes
        public static final int actionButtonStyle = 2130968588;
        @AttrRes
        public static final int actionDropDownStyle = 2130968589;
        @AttrRes
        public static final int actionLayout = 2130968590;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes
        public static final int actionMenuTextColor = 2130968592;
        @AttrRes
        public static final int actionModeBackground = 2130968593;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968594;
        /**
         * Index 19 (0x13), so the value is 0x7F040013 = 2130968595. Fields are in plain
         * character-code order, which is why actionModeCloseButtonStyle comes just before this
         * field: the two names match up to "actionModeClose", and 'B' has a lower code than 'D'.
         */
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968597;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968598;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968599;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968602;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968603;
        @AttrRes
        public static final int actionModeStyle = 2130968604;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968607;
        /**
         * Index 32, that is 0x20, giving 0x7F040020 = 2130968608. The entry number fills only the
         * low 16 bits. Adding one to a value stays inside this class's block until index 0xFFFF,
         * far beyond the 437 entries here.
         */
        @AttrRes
        public static final int actionProviderClass = 2130968608;
        @AttrRes
        public static final int actionViewClass = 2130968609;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968610;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968611;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968612;
        @AttrRes
        public static final int alertDialogStyle = 2130968613;
        @AttrRes
        public static final int alertDialogTheme = 2130968614;
        @AttrRes
        public static final int allowStacking = 2130968615;
        /**
         * Index 40 (0x28). A name that is a prefix of another sorts first, so alpha sits right
         * before alphabeticModifiers at index 41 (0x29). The same rule puts auto before
         * autoCompleteTextViewStyle further down.
         */
        @AttrRes
        public static final int alpha = 2130968616;
        @AttrRes
        public static final int alphabeticModifiers = 2130968617;
        @AttrRes
        public static final int arrowHeadLength = 2130968618;
        @AttrRes
        public static final int arrowShaftLength = 2130968619;
        /**
         * Index 44, value 2130968620 (0x7F04002C). The name is auto, spelled as it stands. It is
         * an attribute ID, not a flag or a boolean.
         */
        @AttrRes
        public static final int auto = 2130968620;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968621;
        @AttrRes
        public static final int autoLoadMore = 2130968622;
        @AttrRes
        public static final int autoRefresh = 2130968623;
        /**
         * Index 48 (0x30), value 2130968624. Five autoSize fields in a row occupy indices 47 to
         * 51. Moving one of them into another class would change its type byte, not just its
         * position.
         */
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968624;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968625;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968626;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968627;
        @AttrRes
        public static final int autoSizeTextType = 2130968628;
        /**
         * Index 53 (0x35), value 2130968629. R2.id.background has the same simple name but is
         * 2131492894 (0x7F0C001E); only the enclosing class tells them apart. Statically importing
         * both by single-name import is a compile error. With wildcard static imports, an
         * unqualified use of background becomes ambiguous and also fails to compile.
         */
        @AttrRes
        public static final int background = 2130968629;
        @AttrRes
        public static final int backgroundSplit = 2130968630;
        @AttrRes
        public static final int backgroundStacked = 2130968631;
        @AttrRes
        public static final int backgroundTint = 2130968632;
        @AttrRes
        public static final int backgroundTintMode = 2130968633;
        @AttrRes
        public static final int barLength = 2130968634;
        @AttrRes
        public static final int barrierAllowsGoneWidgets = 2130968635;
        @AttrRes
        public static final int barrierDirection = 2130968636;
        /**
         * Index 61, 0x3D. bg sorts after barrierDirection because 'g' is above 'a', and before
         * borderRadius because 'g' is below 'o'.
         */
        @AttrRes
        public static final int bg = 2130968637;
        /**
         * Index 62 (0x3E), value 2130968638. borderRadius and borderWidths come before
         * borderlessButtonStyle because uppercase letters (R is 82, W is 87) have lower character
         * codes than lowercase l (108). So the order here is by code, not a case-insensitive
         * alphabet.
         */
        @AttrRes
        public static final int borderRadius = 2130968638;
        @AttrRes
        public static final int borderWidths = 2130968639;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968640;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968641;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968642;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968643;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968644;
        @AttrRes
        public static final int buttonBarStyle = 2130968645;
        @AttrRes
        public static final int buttonGravity = 2130968646;
        @AttrRes
        public static final int buttonIconDimen = 2130968647;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968648;
        @AttrRes
        public static final int buttonStyle = 2130968649;
        @AttrRes
        public static final int buttonStyleSmall = 2130968650;
        @AttrRes
        public static final int buttonTint = 2130968651;
        @AttrRes
        public static final int buttonTintMode = 2130968652;
        @AttrRes
        public static final int chainUseRtl = 2130968653;
        @AttrRes
        public static final int checkboxStyle = 2130968654;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968655;
        /**
         * Index 80 (0x50). The ci_ group follows checkedTextViewStyle because 'h' (104) is below
         * 'i' (105). Within the group, the underscore keeps all five ci_ names together.
         */
        @AttrRes
        public static final int ci_animator = 2130968656;
        @AttrRes
        public static final int ci_drawable = 2130968657;
        @AttrRes
        public static final int ci_height = 2130968658;
        @AttrRes
        public static final int ci_margin = 2130968659;
        @AttrRes
        public static final int ci_width = 2130968660;
        /**
         * Index 85, value 2130968661 = 0x7F040055.
         */
        @AttrRes
        public static final int clickToToggle = 2130968661;
        @AttrRes
        public static final int closeIcon = 2130968662;
        @AttrRes
        public static final int closeItemLayout = 2130968663;
        @AttrRes
        public static final int collapseContentDescription = 2130968664;
        @AttrRes
        public static final int collapseIcon = 2130968665;
        /**
         * Index 90 (0x5A), value 2130968666. This field shares its simple name with the nested
         * class R2.color. R2.attr.color reads this int, while R2.color names the class of colour
         * IDs, so the qualifier decides which is meant.
         */
        @AttrRes
        public static final int color = 2130968666;
        @AttrRes
        public static final int colorAccent = 2130968667;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968668;
        @AttrRes
        public static final int colorButtonNormal = 2130968669;
        @AttrRes
        public static final int colorControlActivated = 2130968670;
        @AttrRes
        public static final int colorControlHighlight = 2130968671;
        @AttrRes
        public static final int colorControlNormal = 2130968672;
        @AttrRes
        public static final int colorError = 2130968673;
        @AttrRes
        public static final int colorPrimary = 2130968674;
        @AttrRes
        public static final int colorPrimaryDark = 2130968675;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968676;
        /**
         * Index 101 (0x65), value 2130968677. The names are distinct within attr, which keeps the
         * values distinct too, so any set of them can serve as case labels in one switch.
         */
        @AttrRes
        public static final int columnSize = 2130968677;
        @AttrRes
        public static final int commitIcon = 2130968678;
        @AttrRes
        public static final int constraintSet = 2130968679;
        /**
         * Index 104 (0x68). constraintSet sorts before constraint_referenced_ids because 'S' (83)
         * is below '_' (95). The two are therefore neighbours even though their spellings look
         * unrelated.
         */
        @AttrRes
        public static final int constraint_referenced_ids = 2130968680;
        /**
         * Index 105 (0x69), value 2130968681. R2.id.content is a different number, 2131492919
         * (0x7F0C0037): same name, different resource kind. Code that finds views should use the
         * id one.
         */
        @AttrRes
        public static final int content = 2130968681;
        @AttrRes
        public static final int contentDescription = 2130968682;
        @AttrRes
        public static final int contentInsetEnd = 2130968683;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968684;
        @AttrRes
        public static final int contentInsetLeft = 2130968685;
        @AttrRes
        public static final int contentInsetRight = 2130968686;
        @AttrRes
        public static final int contentInsetStart = 2130968687;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968688;
        @AttrRes
        public static final int controlBackground = 2130968689;
        @AttrRes
        public static final int coordinatorLayoutStyle = 2130968690;
        @AttrRes
        public static final int customNavigationLayout = 2130968691;
        @AttrRes
        public static final int defaultQueryHint = 2130968692;
        /**
         * Index 117, value 0x7F040075 = 2130968693.
         */
        @AttrRes
        public static final int degree = 2130968693;
        @AttrRes
        public static final int dialogCornerRadius = 2130968694;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968695;
        @AttrRes
        public static final int dialogTheme = 2130968696;
        @AttrRes
        public static final int displayOptions = 2130968697;
        @AttrRes
        public static final int divider = 2130968698;
        @AttrRes
        public static final int dividerHorizontal = 2130968699;
        @AttrRes
        public static final int dividerPadding = 2130968700;
        @AttrRes
        public static final int dividerVertical = 2130968701;
        @AttrRes
        public static final int drawableSize = 2130968702;
        @AttrRes
        public static final int drawerArrowStyle = 2130968703;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968704;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968705;
        /**
         * Index 130 (0x82), value 2130968706. This is a theme-attribute ID, not a duration in any
         * time unit. Treating the int as milliseconds would produce a meaningless delay.
         */
        @AttrRes
        public static final int duration = 2130968706;
        @AttrRes
        public static final int editTextBackground = 2130968707;
        @AttrRes
        public static final int editTextColor = 2130968708;
        @AttrRes
        public static final int editTextStyle = 2130968709;
        @AttrRes
        public static final int elevation = 2130968710;
        @AttrRes
        public static final int emptyVisibility = 2130968711;
        /**
         * Index 136 (0x88), value 2130968712. Mixed-case segments such as clipPath keep their
         * spelling, and the character-code ordering puts this field after elevation and
         * emptyVisibility.
         */
        @AttrRes
        public static final int enable_clipPath_round = 2130968712;
        @AttrRes
        public static final int enable_scan = 2130968713;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968714;
        @AttrRes
        public static final int fastScrollEnabled = 2130968715;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968716;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968717;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968718;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968719;
        /**
         * Index 144 (0x90), value 2130968720.
         */
        @AttrRes
        public static final int firstBaselineToTopHeight = 2130968720;
        @AttrRes
        public static final int focusBg = 2130968721;
        @AttrRes
        public static final int focus_fail_id = 2130968722;
        @AttrRes
        public static final int focus_focusing_id = 2130968723;
        @AttrRes
        public static final int focus_success_id = 2130968724;
        /**
         * Index 149 (0x95). font is a prefix of fontFamily, fontPath and the fontProvider names,
         * so it comes first, and those follow at indices 150 onward.
         */
        @AttrRes
        public static final int font = 2130968725;
        @AttrRes
        public static final int fontFamily = 2130968726;
        @AttrRes
        public static final int fontPath = 2130968727;
        @AttrRes
        public static final int fontProviderAuthority = 2130968728;
        @AttrRes
        public static final int fontProviderCerts = 2130968729;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968730;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968731;
        @AttrRes
        public static final int fontProviderPackage = 2130968732;
        @AttrRes
        public static final int fontProviderQuery = 2130968733;
        @AttrRes
        public static final int fontStyle = 2130968734;
        @AttrRes
        public static final int fontVariationSettings = 2130968735;
        @AttrRes
        public static final int fontWeight = 2130968736;
        /**
         * Index 161 (0xA1), value 2130968737.
         */
        @AttrRes
        public static final int gapBetweenBars = 2130968737;
        @AttrRes
        public static final int goIcon = 2130968738;
        /**
         * Index 163 (0xA3), value 2130968739. This is an attribute ID: reading a height means
         * resolving it through a theme or styled attributes, not using this number as pixels.
         */
        @AttrRes
        public static final int height = 2130968739;
        @AttrRes
        public static final int hideOnContentScroll = 2130968740;
        @AttrRes
        public static final int homeAsUpIndicator = 2130968741;
        @AttrRes
        public static final int homeLayout = 2130968742;
        @AttrRes
        public static final int icon = 2130968743;
        @AttrRes
        public static final int iconTint = 2130968744;
        @AttrRes
        public static final int iconTintMode = 2130968745;
        @AttrRes
        public static final int iconifiedByDefault = 2130968746;
        @AttrRes
        public static final int imageButtonStyle = 2130968747;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130968748;
        @AttrRes
        public static final int initialActivityCount = 2130968749;
        @AttrRes
        public static final int initialState = 2130968750;
        /**
         * Index 175 (0xAF), value 2130968751.
         */
        @AttrRes
        public static final int intervalCount = 2130968751;
        @AttrRes
        public static final int isFixed = 2130968752;
        @AttrRes
        public static final int isHeightMatchParent = 2130968753;
        @AttrRes
        public static final int isLightTheme = 2130968754;
        @AttrRes
        public static final int isWidthMatchParent = 2130968755;
        @AttrRes
        public static final int itemPadding = 2130968756;
        /**
         * Index 181 (0xB5), value 2130968757.
         */
        @AttrRes
        public static final int keylines = 2130968757;
        @AttrRes
        public static final int lastBaselineToBottomHeight = 2130968758;
        /**
         * Index 183 (0xB7). layout precedes layoutManager (184, 0xB8), which precedes
         * layout_anchor (185, 0xB9). M (77) is below '_' (95), so every layout_ name follows
         * layoutManager.
         */
        @AttrRes
        public static final int layout = 2130968759;
        @AttrRes
        public static final int layoutManager = 2130968760;
        @AttrRes
        public static final int layout_anchor = 2130968761;
        @AttrRes
        public static final int layout_anchorGravity = 2130968762;
        @AttrRes
        public static final int layout_behavior = 2130968763;
        @AttrRes
        public static final int layout_constrainedHeight = 2130968764;
        @AttrRes
        public static final int layout_constrainedWidth = 2130968765;
        @AttrRes
        public static final int layout_constraintBaseline_creator = 2130968766;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 2130968767;
        @AttrRes
        public static final int layout_constraintBottom_creator = 2130968768;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 2130968769;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 2130968770;
        @AttrRes
        public static final int layout_constraintCircle = 2130968771;
        @AttrRes
        public static final int layout_constraintCircleAngle = 2130968772;
        @AttrRes
        public static final int layout_constraintCircleRadius = 2130968773;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 2130968774;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 2130968775;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 2130968776;
        @AttrRes
        public static final int layout_constraintGuide_begin = 2130968777;
        @AttrRes
        public static final int layout_constraintGuide_end = 2130968778;
        /**
         * Index 203 (0xCB), value 2130968779. The long run of layout_constraint names spans
         * indices 188 to 229. Within it, ordering again follows character codes, for example
         * Guide_begin, Guide_end, Guide_percent.
         */
        @AttrRes
        public static final int layout_constraintGuide_percent = 2130968779;
        @AttrRes
        public static final int layout_constraintHeight_default = 2130968780;
        @AttrRes
        public static final int layout_constraintHeight_max = 2130968781;
        @AttrRes
        public static final int layout_constraintHeight_min = 2130968782;
        @AttrRes
        public static final int layout_constraintHeight_percent = 2130968783;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 2130968784;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 2130968785;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 2130968786;
        @AttrRes
        public static final int layout_constraintLeft_creator = 2130968787;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 2130968788;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 2130968789;
        @AttrRes
        public static final int layout_constraintRight_creator = 2130968790;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 2130968791;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 2130968792;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 2130968793;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 2130968794;
        @AttrRes
        public static final int layout_constraintTop_creator = 2130968795;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 2130968796;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 2130968797;
        @AttrRes
        public static final int layout_constraintVertical_bias = 2130968798;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 2130968799;
        @AttrRes
        public static final int layout_constraintVertical_weight = 2130968800;
        @AttrRes
        public static final int layout_constraintWidth_default = 2130968801;
        @AttrRes
        public static final int layout_constraintWidth_max = 2130968802;
        @AttrRes
        public static final int layout_constraintWidth_min = 2130968803;
        @AttrRes
        public static final int layout_constraintWidth_percent = 2130968804;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 2130968805;
        /**
         * Index 230 (0xE6), value 2130968806. layout_editor_absoluteX follows
         * layout_dodgeInsetEdges because 'e' is above 'd'. It is followed by absoluteY at 231.
         */
        @AttrRes
        public static final int layout_editor_absoluteX = 2130968806;
        @AttrRes
        public static final int layout_editor_absoluteY = 2130968807;
        @AttrRes
        public static final int layout_goneMarginBottom = 2130968808;
        @AttrRes
        public static final int layout_goneMarginEnd = 2130968809;
        @AttrRes
        public static final int layout_goneMarginLeft = 2130968810;
        @AttrRes
        public static final int layout_goneMarginRight = 2130968811;
        @AttrRes
        public static final int layout_goneMarginStart = 2130968812;
        @AttrRes
        public static final int layout_goneMarginTop = 2130968813;
        @AttrRes
        public static final int layout_insetEdge = 2130968814;
        @AttrRes
        public static final int layout_keyline = 2130968815;
        /**
         * Index 240, 0xF0, so the value is 0x7F0400F0 = 2130968816.
         */
        @AttrRes
        public static final int layout_optimizationLevel = 2130968816;
        /**
         * Index 241 (0xF1). lineHeight and lineSpacing are adjacent, at 241 and 242.
         */
        @AttrRes
        public static final int lineHeight = 2130968817;
        @AttrRes
        public static final int lineSpacing = 2130968818;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968819;
        @AttrRes
        public static final int listDividerAlertDialog = 2130968820;
        @AttrRes
        public static final int listItemLayout = 2130968821;
        @AttrRes
        public static final int listLayout = 2130968822;
        @AttrRes
        public static final int listMenuViewStyle = 2130968823;
        @AttrRes
        public static final int listPopupWindowStyle = 2130968824;
        @AttrRes
        public static final int listPreferredItemHeight = 2130968825;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968826;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968827;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968828;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968829;
        /**
         * Index 254 (0xFE), value 2130968830. The next two fields reach 0xFF and then 0x100. This
         * shows that the entry number simply carries into the second byte of its 16-bit field,
         * while the type byte 0x04 stays unchanged.
         */
        @AttrRes
        public static final int location = 2130968830;
        @AttrRes
        public static final int logo = 2130968831;
        /**
         * Index 256, the first entry past one byte: 2130968576 + 256 = 2130968832 = 0x7F040100.
         */
        @AttrRes
        public static final int logoDescription = 2130968832;
        @AttrRes
        public static final int max = 2130968833;
        @AttrRes
        public static final int maxButtonHeight = 2130968834;
        @AttrRes
        public static final int measureWithLargestChild = 2130968835;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130968836;
        @AttrRes
        public static final int navigationContentDescription = 2130968837;
        @AttrRes
        public static final int navigationIcon = 2130968838;
        @AttrRes
        public static final int navigationMode = 2130968839;
        /**
         * Index 264 (0x108), value 2130968840.
         */
        @AttrRes
        public static final int netColor = 2130968840;
        @AttrRes
        public static final int numericModifiers = 2130968841;
        /**
         * Index 266 (0x10A), value 2130968842. The three out_stroke_ names are adjacent, at 266 to
         * 268.
         */
        @AttrRes
        public static final int out_stroke_alpha = 2130968842;
        @AttrRes
        public static final int out_stroke_color = 2130968843;
        @AttrRes
        public static final int out_stroke_width = 2130968844;
        @AttrRes
        public static final int overlapAnchor = 2130968845;
        @AttrRes
        public static final int overlayAlpha = 2130968846;
        @AttrRes
        public static final int overlayCircleColor = 2130968847;
        @AttrRes
        public static final int overlayCircleRadius = 2130968848;
        @AttrRes
        public static final int overlayColor = 2130968849;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968850;
        @AttrRes
        public static final int paddingEnd = 2130968851;
        @AttrRes
        public static final int paddingStart = 2130968852;
        @AttrRes
        public static final int paddingTopNoTitle = 2130968853;
        @AttrRes
        public static final int panelBackground = 2130968854;
        @AttrRes
        public static final int panelMenuListTheme = 2130968855;
        @AttrRes
        public static final int panelMenuListWidth = 2130968856;
        /**
         * Index 281 (0x119), value 2130968857. The six pickerview_ attributes take indices 281 to
         * 286. There are also separate pickerview_ colours, dimens, ids and strings in other
         * classes, each with its own numbering.
         */
        @AttrRes
        public static final int pickerview_dividerColor = 2130968857;
        @AttrRes
        public static final int pickerview_gravity = 2130968858;
        @AttrRes
        public static final int pickerview_lineSpacingMultiplier = 2130968859;
        @AttrRes
        public static final int pickerview_textColorCenter = 2130968860;
        @AttrRes
        public static final int pickerview_textColorOut = 2130968861;
        @AttrRes
        public static final int pickerview_textSize = 2130968862;
        @AttrRes
        public static final int popupMenuStyle = 2130968863;
        @AttrRes
        public static final int popupTheme = 2130968864;
        @AttrRes
        public static final int popupWindowStyle = 2130968865;
        @AttrRes
        public static final int preserveIconSpacing = 2130968866;
        @AttrRes
        public static final int progressBarPadding = 2130968867;
        @AttrRes
        public static final int progressBarStyle = 2130968868;
        /**
         * Index 293 (0x125), value 2130968869. The psts names run from index 293 to 303.
         */
        @AttrRes
        public static final int pstsDividerColor = 2130968869;
        @AttrRes
        public static final int pstsDividerPadding = 2130968870;
        @AttrRes
        public static final int pstsIndicatorColor = 2130968871;
        @AttrRes
        public static final int pstsIndicatorHeight = 2130968872;
        @AttrRes
        public static final int pstsScrollOffset = 2130968873;
        @AttrRes
        public static final int pstsShouldExpand = 2130968874;
        @AttrRes
        public static final int pstsTabBackground = 2130968875;
        @AttrRes
        public static final int pstsTabPaddingLeftRight = 2130968876;
        @AttrRes
        public static final int pstsTextAllCaps = 2130968877;
        @AttrRes
        public static final int pstsUnderlineColor = 2130968878;
        @AttrRes
        public static final int pstsUnderlineHeight = 2130968879;
        @AttrRes
        public static final int queryBackground = 2130968880;
        @AttrRes
        public static final int queryHint = 2130968881;
        @AttrRes
        public static final int radioButtonStyle = 2130968882;
        @AttrRes
        public static final int ratingBarStyle = 2130968883;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968884;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968885;
        @AttrRes
        public static final int reverseLayout = 2130968886;
        /**
         * Index 311 (0x137), value 2130968887.
         */
        @AttrRes
        public static final int right_width = 2130968887;
        @AttrRes
        public static final int roundColor = 2130968888;
        @AttrRes
        public static final int roundProgressColor = 2130968889;
        @AttrRes
        public static final int roundWidth = 2130968890;
        /**
         * Index 315 (0x13B), value 2130968891. The three scan_ names take 315 to 317, between
         * reverseLayout... roundWidth and searchHintIcon.
         */
        @AttrRes
        public static final int scan_invalidate_time = 2130968891;
        @AttrRes
        public static final int scan_line_height = 2130968892;
        @AttrRes
        public static final int scan_speed = 2130968893;
        @AttrRes
        public static final int searchHintIcon = 2130968894;
        @AttrRes
        public static final int searchIcon = 2130968895;
        @AttrRes
        public static final int searchViewStyle = 2130968896;
        @AttrRes
        public static final int seekBarStyle = 2130968897;
        @AttrRes
        public static final int selectableItemBackground = 2130968898;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968899;
        @AttrRes
        public static final int showAsAction = 2130968900;
        @AttrRes
        public static final int showDividers = 2130968901;
        @AttrRes
        public static final int showText = 2130968902;
        /**
         * Index 327 (0x147), value 2130968903. R2.id.showTitle is 2131493089 (0x7F0C00E1): same
         * name, different kind, so passing one where the other is expected is caught only by the
         * annotations, not by the type system.
         */
        @AttrRes
        public static final int showTitle = 2130968903;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130968904;
        @AttrRes
        public static final int spanCount = 2130968905;
        @AttrRes
        public static final int spinBars = 2130968906;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130968907;
        @AttrRes
        public static final int spinnerStyle = 2130968908;
        @AttrRes
        public static final int splitTrack = 2130968909;
        @AttrRes
        public static final int srcCompat = 2130968910;
        /**
         * Index 335 (0x14F), value 2130968911. The seven sriv_ names occupy 335 to 341.
         */
        @AttrRes
        public static final int sriv_border_color = 2130968911;
        @AttrRes
        public static final int sriv_border_width = 2130968912;
        @AttrRes
        public static final int sriv_left_bottom_corner_radius = 2130968913;
        @AttrRes
        public static final int sriv_left_top_corner_radius = 2130968914;
        @AttrRes
        public static final int sriv_oval = 2130968915;
        @AttrRes
        public static final int sriv_right_bottom_corner_radius = 2130968916;
        @AttrRes
        public static final int sriv_right_top_corner_radius = 2130968917;
        /**
         * Index 342 (0x156), value 2130968918.
         */
        @AttrRes
        public static final int stackFromEnd = 2130968918;
        @AttrRes
        public static final int state_above_anchor = 2130968919;
        @AttrRes
        public static final int statusBarBackground = 2130968920;
        /**
         * Index 345 (0x159). stroke_width sits after statusBarBackground because 'r' is above 'a',
         * and before style because 'r' is below 'y'.
         */
        @AttrRes
        public static final int stroke_width = 2130968921;
        /**
         * Index 346 (0x15A), value 2130968922. The name style is a plain identifier here. It is
         * not the XML style keyword, and nothing about the value is special.
         */
        @AttrRes
        public static final int style = 2130968922;
        @AttrRes
        public static final int subMenuArrow = 2130968923;
        @AttrRes
        public static final int submitBackground = 2130968924;
        @AttrRes
        public static final int subtitle = 2130968925;
        @AttrRes
        public static final int subtitleTextAppearance = 2130968926;
        @AttrRes
        public static final int subtitleTextColor = 2130968927;
        @AttrRes
        public static final int subtitleTextStyle = 2130968928;
        @AttrRes
        public static final int suggestionRowLayout = 2130968929;
        @AttrRes
        public static final int switchMinWidth = 2130968930;
        @AttrRes
        public static final int switchPadding = 2130968931;
        @AttrRes
        public static final int switchStyle = 2130968932;
        @AttrRes
        public static final int switchTextAppearance = 2130968933;
        /**
         * Index 358 (0x166), value 2130968934.
         */
        @AttrRes
        public static final int tagSpacing = 2130968934;
        @AttrRes
        public static final int textAllCaps = 2130968935;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130968936;
        @AttrRes
        public static final int textAppearanceListItem = 2130968937;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130968938;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130968939;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130968940;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130968941;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130968942;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130968943;
        /**
         * Index 368 (0x170). textColor comes first, then textColor11 at 369, then
         * textColorAlertDialogListItem at 370, because the digit 1 (49) is below uppercase A (65).
         */
        @AttrRes
        public static final int textColor = 2130968944;
        @AttrRes
        public static final int textColor11 = 2130968945;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130968946;
        @AttrRes
        public static final int textColorSearchUrl = 2130968947;
        @AttrRes
        public static final int textIsDisplayable = 2130968948;
        @AttrRes
        public static final int textSize = 2130968949;
        /**
         * Index 374 (0x176), value 2130968950. textSize11 follows textSize for the same
         * prefix-then-digit reason as textColor11.
         */
        @AttrRes
        public static final int textSize11 = 2130968950;
        @AttrRes
        public static final int theme = 2130968951;
        @AttrRes
        public static final int thickness = 2130968952;
        @AttrRes
        public static final int thumbTextPadding = 2130968953;
        @AttrRes
        public static final int thumbTint = 2130968954;
        @AttrRes
        public static final int thumbTintMode = 2130968955;
        @AttrRes
        public static final int tickMark = 2130968956;
        @AttrRes
        public static final int tickMarkTint = 2130968957;
        @AttrRes
        public static final int tickMarkTintMode = 2130968958;
        /**
         * Index 383 (0x17F), value 2130968959. tintMode at 384 becomes 0x180, another carry inside
         * the 16-bit entry field.
         */
        @AttrRes
        public static final int tint = 2130968959;
        @AttrRes
        public static final int tintMode = 2130968960;
        /**
         * Index 385 (0x181), value 2130968961. R2.id.title is 2131493120 (0x7F0C0100). Both are
         * named title, so the qualifier must be kept when the two are used in the same class.
         */
        @AttrRes
        public static final int title = 2130968961;
        @AttrRes
        public static final int titleMargin = 2130968962;
        @AttrRes
        public static final int titleMarginBottom = 2130968963;
        @AttrRes
        public static final int titleMarginEnd = 2130968964;
        @AttrRes
        public static final int titleMarginStart = 2130968965;
        @AttrRes
        public static final int titleMarginTop = 2130968966;
        @AttrRes
        public static final int titleMargins = 2130968967;
        @AttrRes
        public static final int titleTextAppearance = 2130968968;
        @AttrRes
        public static final int titleTextColor = 2130968969;
        @AttrRes
        public static final int titleTextStyle = 2130968970;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130968971;
        @AttrRes
        public static final int toolbarStyle = 2130968972;
        @AttrRes
        public static final int tooltipForegroundColor = 2130968973;
        @AttrRes
        public static final int tooltipFrameBackground = 2130968974;
        @AttrRes
        public static final int tooltipText = 2130968975;
        /**
         * Index 400 (0x190), value 2130968976. track, trackTint and trackTintMode sit at 400 to
         * 402.
         */
        @AttrRes
        public static final int track = 2130968976;
        @AttrRes
        public static final int trackTint = 2130968977;
        @AttrRes
        public static final int trackTintMode = 2130968978;
        @AttrRes
        public static final int ttcIndex = 2130968979;
        /**
         * Index 404 (0x194), value 2130968980.
         */
        @AttrRes
        public static final int type = 2130968980;
        /**
         * Index 405 (0x195), value 2130968981. The twelve umano names fill 405 to 416.
         */
        @AttrRes
        public static final int umanoAnchorPoint = 2130968981;
        @AttrRes
        public static final int umanoClipPanel = 2130968982;
        @AttrRes
        public static final int umanoDragView = 2130968983;
        @AttrRes
        public static final int umanoFadeColor = 2130968984;
        @AttrRes
        public static final int umanoFlingVelocity = 2130968985;
        @AttrRes
        public static final int umanoInitialState = 2130968986;
        @AttrRes
        public static final int umanoOverlay = 2130968987;
        @AttrRes
        public static final int umanoPanelHeight = 2130968988;
        @AttrRes
        public static final int umanoParallaxOffset = 2130968989;
        @AttrRes
        public static final int umanoScrollInterpolator = 2130968990;
        @AttrRes
        public static final int umanoScrollableView = 2130968991;
        @AttrRes
        public static final int umanoShadowHeight = 2130968992;
        /**
         * Index 417 (0x1A1), value 2130968993.
         */
        @AttrRes
        public static final int viewInflaterClass = 2130968993;
        @AttrRes
        public static final int voiceIcon = 2130968994;
        /**
         * Index 419 (0x1A3), value 2130968995. The window names take 419 to 428.
         */
        @AttrRes
        public static final int windowActionBar = 2130968995;
        @AttrRes
        public static final int windowActionBarOverlay = 2130968996;
        @AttrRes
        public static final int windowActionModeOverlay = 2130968997;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130968998;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130968999;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969000;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969001;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969002;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969003;
        @AttrRes
        public static final int windowNoTitle = 2130969004;
        /**
         * Index 429 (0x1AD), value 2130969005. The nine zxing_ attributes close the class, at 429
         * through 437.
         */
        @AttrRes
        public static final int zxing_framing_rect_height = 2130969005;
        @AttrRes
        public static final int zxing_framing_rect_width = 2130969006;
        /**
         * Index 431 (0x1AF), value 2130969007. The name zxing_possible_result_points also appears
         * in R2.color (2131099766) and R2.id (2131493191). Three resources of different kinds
         * share one name, and each gets its own number.
         */
        @AttrRes
        public static final int zxing_possible_result_points = 2130969007;
        @AttrRes
        public static final int zxing_preview_scaling_strategy = 2130969008;
        @AttrRes
        public static final int zxing_result_view = 2130969009;
        @AttrRes
        public static final int zxing_scanner_layout = 2130969010;
        @AttrRes
        public static final int zxing_use_texture_view = 2130969011;
        @AttrRes
        public static final int zxing_viewfinder_laser = 2130969012;
        /**
         * Last attribute: index 437 = 0x1B5, value 2130969013, still below Integer.MAX_VALUE
         * (2147483647). No field in this class is negative or overflows.
         */
        @AttrRes
        public static final int zxing_viewfinder_mask = 2130969013;
    }

    /**
     * Boolean-resource IDs, eight fields from 2131034113 (0x7F050001) to 2131034120 (0x7F050008),
     * with type byte 0x05. An ID is not the boolean itself: the platform returns the true or false
     * value through a lookup such as Resources.getBoolean. The int must not be tested as a truth
     * value.
     */
    public static final class bool {
        /**
         * Index 1 of the bool block, value 2131034113. It equals the bool base 2131034112
         * (0x7F050000) plus one.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131034114;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131034115;
        /**
         * Index 4, value 2131034116 = 0x7F050004.
         */
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034116;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034117;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131034118;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034119;
        /**
         * Index 8, the last bool: 2131034112 + 8 = 2131034120.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034120;
    }

    public static final class color {
        /**
         * Index 1, value 2131099649, the colour base 2131099648 plus one.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes
        public static final int abc_tint_default = 2131099668;
        @ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099672;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099673;
        @ColorRes
        public static final int accent_material_dark = 2131099674;
        @ColorRes
        public static final int accent_material_light = 2131099675;
        /**
         * Index 28 (0x1C), value 2131099676. actionbar_bg follows accent_material_light because,
         * after "ac", 'c' (99) is below 't' (116).
         */
        @ColorRes
        public static final int actionbar_bg = 2131099676;
        @ColorRes
        public static final int background_floating_material_dark = 2131099677;
        @ColorRes
        public static final int background_floating_material_light = 2131099678;
        @ColorRes
        public static final int background_material_dark = 2131099679;
        @ColorRes
        public static final int background_material_light = 2131099680;
        /**
         * Index 33 (0x21), value 2131099681. The name black does not make the int a black colour;
         * 2131099681 read as ARGB would be an arbitrary shade. That is why the lookup step
         * matters.
         */
        @ColorRes
        public static final int black = 2131099681;
        @ColorRes
        public static final int blue = 2131099682;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099683;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099684;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099685;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099686;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099687;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099688;
        @ColorRes
        public static final int button_material_dark = 2131099689;
        @ColorRes
        public static final int button_material_light = 2131099690;
        /**
         * Index 43 (0x2B), value 2131099691.
         */
        @ColorRes
        public static final int color_divider = 2131099691;
        /**
         * Index 44 (0x2C), value 2131099692. The two dialogplus_ colours sit at 44 and 45.
         */
        @ColorRes
        public static final int dialogplus_black_overlay = 2131099692;
        @ColorRes
        public static final int dialogplus_card_shadow = 2131099693;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099694;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099695;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099696;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099697;
        @ColorRes
        public static final int error_color_material_dark = 2131099698;
        @ColorRes
        public static final int error_color_material_light = 2131099699;
        @ColorRes
        public static final int foreground_material_dark = 2131099700;
        @ColorRes
        public static final int foreground_material_light = 2131099701;
        /**
         * Index 54 (0x36), value 2131099702.
         */
        @ColorRes
        public static final int full_transparent = 2131099702;
        @ColorRes
        public static final int gray = 2131099703;
        @ColorRes
        public static final int green = 2131099704;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099705;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099706;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131099707;
        @ColorRes
        public static final int hint_foreground_material_light = 2131099708;
        /**
         * Index 61 (0x3D), value 2131099709.
         */
        @ColorRes
        public static final int loading_dialog_default_color = 2131099709;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099710;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099711;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099712;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099713;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099714;
        @ColorRes
        public static final int material_grey_100 = 2131099715;
        @ColorRes
        public static final int material_grey_300 = 2131099716;
        /**
         * Index 69 (0x45). material_grey_50 comes after grey_300 and before grey_600 because names
         * compare by character, '5' after '3' and before '6', not by the number the digits spell.
         */
        @ColorRes
        public static final int material_grey_50 = 2131099717;
        @ColorRes
        public static final int material_grey_600 = 2131099718;
        @ColorRes
        public static final int material_grey_800 = 2131099719;
        @ColorRes
        public static final int material_grey_850 = 2131099720;
        @ColorRes
        public static final int material_grey_900 = 2131099721;
        @ColorRes
        public static final int notification_action_color_filter = 2131099722;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099723;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099724;
        /**
         * Index 77 (0x4D), value 2131099725. The nine pickerview_ colours run from 77 to 85.
         */
        @ColorRes
        public static final int pickerview_bgColor_default = 2131099725;
        @ColorRes
        public static final int pickerview_bgColor_overlay = 2131099726;
        @ColorRes
        public static final int pickerview_bg_topbar = 2131099727;
        @ColorRes
        public static final int pickerview_timebtn_nor = 2131099728;
        @ColorRes
        public static final int pickerview_timebtn_pre = 2131099729;
        @ColorRes
        public static final int pickerview_topbar_title = 2131099730;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 2131099731;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 2131099732;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 2131099733;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099734;
        @ColorRes
        public static final int primary_dark_material_light = 2131099735;
        @ColorRes
        public static final int primary_material_dark = 2131099736;
        @ColorRes
        public static final int primary_material_light = 2131099737;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099738;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099739;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099740;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099741;
        /**
         * Index 94 (0x5E), value 2131099742.
         */
        @ColorRes
        public static final int red = 2131099742;
        @ColorRes
        public static final int ripple_material_dark = 2131099743;
        @ColorRes
        public static final int ripple_material_light = 2131099744;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099745;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099746;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099747;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099748;
        /**
         * Index 101 (0x65), value 2131099749. subjectColor and subjectTextColor are adjacent at
         * 101 and 102.
         */
        @ColorRes
        public static final int subjectColor = 2131099749;
        @ColorRes
        public static final int subjectTextColor = 2131099750;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099751;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099752;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099753;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099754;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099755;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099756;
        @ColorRes
        public static final int tooltip_background_dark = 2131099757;
        @ColorRes
        public static final int tooltip_background_light = 2131099758;
        /**
         * Index 111 (0x6F), value 2131099759.
         */
        @ColorRes
        public static final int translucent = 2131099759;
        /**
         * Index 112 (0x70), value 2131099760. As with black, the name does not make the int itself
         * white.
         */
        @ColorRes
        public static final int white = 2131099760;
        @ColorRes
        public static final int yellow = 2131099761;
        @ColorRes
        public static final int zxing_custom_possible_result_points = 2131099762;
        @ColorRes
        public static final int zxing_custom_result_view = 2131099763;
        @ColorRes
        public static final int zxing_custom_viewfinder_laser = 2131099764;
        @ColorRes
        public static final int zxing_custom_viewfinder_mask = 2131099765;
        /**
         * Index 118 (0x76), value 2131099766. It shares its name with an attr and an id field, and
         * all three values differ in the type byte: 0x06 here, 0x04 and 0x0C there.
         */
        @ColorRes
        public static final int zxing_possible_result_points = 2131099766;
        @ColorRes
        public static final int zxing_result_view = 2131099767;
        @ColorRes
        public static final int zxing_status_text = 2131099768;
        @ColorRes
        public static final int zxing_transparent = 2131099769;
        @ColorRes
        public static final int zxing_viewfinder_laser = 2131099770;
        /**
         * Last colour: index 123 = 0x7B, value 2131099771.
         */
        @ColorRes
        public static final int zxing_viewfinder_mask = 2131099771;
    }

    /**
     * Dimension-resource IDs, 203 fields from 2131230721 (0x7F080001) to 2131230923 (0x7F0800CB),
     * with type byte 0x08. The number is an ID, not a size. A name such as space_10dp says nothing
     * about the int, which must go through a lookup such as Resources.getDimensionPixelSize to
     * yield pixels.
     */
    public static final class dimen {
        /**
         * Index 1, value 2131230721, the dimen base 2131230720 plus one.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230721;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230722;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230723;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230724;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230725;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230726;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230729;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230730;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230731;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230732;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230735;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230736;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230737;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230738;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 2131230739;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230740;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230741;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230742;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230743;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230744;
        /**
         * Index 25 (0x19), value 2131230745.
         */
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230745;
        @DimenRes
        public static final int abc_control_corner_material = 2131230746;
        @DimenRes
        public static final int abc_control_inset_material = 2131230747;
        @DimenRes
        public static final int abc_control_padding_material = 2131230748;
        @DimenRes
        public static final int abc_dialog_corner_radius_material = 2131230749;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230750;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230751;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230752;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230753;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230754;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230755;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131230756;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230757;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230758;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131230759;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230760;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131230761;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230762;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230763;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230764;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230765;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230766;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230767;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230768;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230769;
        @DimenRes
        public static final int abc_floating_window_z = 2131230770;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230771;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230772;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230773;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230774;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230775;
        @DimenRes
        public static final int abc_search_view_text_min_width = 2131230776;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230777;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230778;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230779;
        @DimenRes
        public static final int abc_switch_padding = 2131230780;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230781;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230782;
        @DimenRes
        public static final int abc_text_size_button_material = 2131230783;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131230784;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230785;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230786;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230787;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230788;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131230789;
        @DimenRes
        public static final int abc_text_size_large_material = 2131230790;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131230791;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230792;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131230793;
        @DimenRes
        public static final int abc_text_size_small_material = 2131230794;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230795;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230796;
        @DimenRes
        public static final int abc_text_size_title_material = 2131230797;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230798;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230799;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230800;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230801;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230802;
        @DimenRes
        public static final int compat_control_corner_material = 2131230803;
        @DimenRes
        public static final int compat_notification_large_icon_max_height = 2131230804;
        @DimenRes
        public static final int compat_notification_large_icon_max_width = 2131230805;
        /**
         * Index 86 (0x56), value 2131230806.
         */
        @DimenRes
        public static final int dialogplus_default_center_margin = 2131230806;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230807;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131230808;
        @DimenRes
        public static final int fastscroll_default_thickness = 2131230809;
        @DimenRes
        public static final int fastscroll_margin = 2131230810;
        @DimenRes
        public static final int fastscroll_minimum_range = 2131230811;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230812;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230813;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131230814;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131230815;
        @DimenRes
        public static final int hint_alpha_material_light = 2131230816;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230817;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230818;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230819;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230820;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230821;
        @DimenRes
        public static final int notification_action_icon_size = 2131230822;
        @DimenRes
        public static final int notification_action_text_size = 2131230823;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230824;
        @DimenRes
        public static final int notification_content_margin_start = 2131230825;
        @DimenRes
        public static final int notification_large_icon_height = 2131230826;
        @DimenRes
        public static final int notification_large_icon_width = 2131230827;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230828;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230829;
        @DimenRes
        public static final int notification_right_icon_size = 2131230830;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230831;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230832;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230833;
        @DimenRes
        public static final int notification_subtext_size = 2131230834;
        @DimenRes
        public static final int notification_top_pad = 2131230835;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131230836;
        /**
         * Index 117 (0x75), value 2131230837. The five pickerview_ dimens run from 117 to 121.
         */
        @DimenRes
        public static final int pickerview_textsize = 2131230837;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 2131230838;
        @DimenRes
        public static final int pickerview_topbar_height = 2131230839;
        @DimenRes
        public static final int pickerview_topbar_padding = 2131230840;
        @DimenRes
        public static final int pickerview_topbar_title_textsize = 2131230841;
        /**
         * Index 122 (0x7A), value 2131230842. space_0dp is still a non-zero ID; only the resolved
         * dimension could be zero, so tests for an absent size must look at the resolved value,
         * not this int.
         */
        @DimenRes
        public static final int space_0dp = 2131230842;
        /**
         * Index 123 (0x7B). space_100dp comes before space_10dp because, after "space_10", '0'
         * (48) is below 'd' (100). The space_ fields are therefore in character order, not numeric
         * order.
         */
        @DimenRes
        public static final int space_100dp = 2131230843;
        @DimenRes
        public static final int space_10dp = 2131230844;
        @DimenRes
        public static final int space_110dp = 2131230845;
        @DimenRes
        public static final int space_11dp = 2131230846;
        @DimenRes
        public static final int space_120dp = 2131230847;
        @DimenRes
        public static final int space_12dp = 2131230848;
        @DimenRes
        public static final int space_130dp = 2131230849;
        @DimenRes
        public static final int space_13dp = 2131230850;
        @DimenRes
        public static final int space_140dp = 2131230851;
        @DimenRes
        public static final int space_14dp = 2131230852;
        @DimenRes
        public static final int space_150dp = 2131230853;
        @DimenRes
        public static final int space_15dp = 2131230854;
        @DimenRes
        public static final int space_160dp = 2131230855;
        @DimenRes
        public static final int space_16dp = 2131230856;
        @DimenRes
        public static final int space_17dp = 2131230857;
        @DimenRes
        public static final int space_180dp = 2131230858;
        @DimenRes
        public static final int space_18dp = 2131230859;
        @DimenRes
        public static final int space_19dp = 2131230860;
        /**
         * Index 141 (0x8D), value 2131230861. space_1dp is followed by space_1px at 142; both
         * differ only in the suffix, and 'd' sorts before 'p'.
         */
        @DimenRes
        public static final int space_1dp = 2131230861;
        @DimenRes
        public static final int space_1px = 2131230862;
        @DimenRes
        public static final int space_200dp = 2131230863;
        @DimenRes
        public static final int space_20dp = 2131230864;
        @DimenRes
        public static final int space_210dp = 2131230865;
        @DimenRes
        public static final int space_220dp = 2131230866;
        @DimenRes
        public static final int space_22dp = 2131230867;
        @DimenRes
        public static final int space_230dp = 2131230868;
        @DimenRes
        public static final int space_240dp = 2131230869;
        @DimenRes
        public static final int space_24dp = 2131230870;
        @DimenRes
        public static final int space_250dp = 2131230871;
        @DimenRes
        public static final int space_25dp = 2131230872;
        @DimenRes
        public static final int space_260dp = 2131230873;
        @DimenRes
        public static final int space_26dp = 2131230874;
        @DimenRes
        public static final int space_270dp = 2131230875;
        @DimenRes
        public static final int space_280dp = 2131230876;
        @DimenRes
        public static final int space_28dp = 2131230877;
        /**
         * Index 158 (0x9E), value 2131230878. space_2dp lands after space_28dp, again because
         * characters, not numbers, decide the order.
         */
        @DimenRes
        public static final int space_2dp = 2131230878;
        @DimenRes
        public static final int space_300dp = 2131230879;
        @DimenRes
        public static final int space_30dp = 2131230880;
        @DimenRes
        public static final int space_32dp = 2131230881;
        @DimenRes
        public static final int space_34dp = 2131230882;
        @DimenRes
        public static final int space_35dp = 2131230883;
        @DimenRes
        public static final int space_36dp = 2131230884;
        @DimenRes
        public static final int space_38dp = 2131230885;
        @DimenRes
        public static final int space_3dp = 2131230886;
        @DimenRes
        public static final int space_40dp = 2131230887;
        @DimenRes
        public static final int space_44dp = 2131230888;
        @DimenRes
        public static final int space_45dp = 2131230889;
        @DimenRes
        public static final int space_4dp = 2131230890;
        @DimenRes
        public static final int space_50dp = 2131230891;
        @DimenRes
        public static final int space_55dp = 2131230892;
        @DimenRes
        public static final int space_5dp = 2131230893;
        @DimenRes
        public static final int space_60dp = 2131230894;
        @DimenRes
        public static final int space_6dp = 2131230895;
        @DimenRes
        public static final int space_7dp = 2131230896;
        @DimenRes
        public static final int space_80dp = 2131230897;
        @DimenRes
        public static final int space_8dp = 2131230898;
        @DimenRes
        public static final int space_90dp = 2131230899;
        @DimenRes
        public static final int space_9dp = 2131230900;
        /**
         * Index 181 (0xB5), value 2131230901. The four subtitle_ dimens take 181 to 184.
         */
        @DimenRes
        public static final int subtitle_corner_radius = 2131230901;
        @DimenRes
        public static final int subtitle_outline_width = 2131230902;
        @DimenRes
        public static final int subtitle_shadow_offset = 2131230903;
        @DimenRes
        public static final int subtitle_shadow_radius = 2131230904;
        /**
         * Index 185 (0xB9), value 2131230905. The text_ sizes run 10, 12, ..., 28, then 8 at index
         * 195, since '8' sorts after '2'.
         */
        @DimenRes
        public static final int text_10 = 2131230905;
        @DimenRes
        public static final int text_12 = 2131230906;
        @DimenRes
        public static final int text_14 = 2131230907;
        @DimenRes
        public static final int text_16 = 2131230908;
        @DimenRes
        public static final int text_18 = 2131230909;
        @DimenRes
        public static final int text_20 = 2131230910;
        @DimenRes
        public static final int text_22 = 2131230911;
        @DimenRes
        public static final int text_24 = 2131230912;
        @DimenRes
        public static final int text_26 = 2131230913;
        @DimenRes
        public static final int text_28 = 2131230914;
        @DimenRes
        public static final int text_8 = 2131230915;
        /**
         * Index 196 (0xC4), value 2131230916.
         */
        @DimenRes
        public static final int tooltip_corner_radius = 2131230916;
        @DimenRes
        public static final int tooltip_horizontal_padding = 2131230917;
        @DimenRes
        public static final int tooltip_margin = 2131230918;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131230919;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131230920;
        @DimenRes
        public static final int tooltip_vertical_padding = 2131230921;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2131230922;
        /**
         * Last dimen: index 203 = 0xCB, value 2131230923.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 2131230923;
    }

    public static final class drawable {
        /**
         * Index 1, value 2131296257, the drawable base 2131296256 plus one.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2131296268;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2131296269;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296270;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296271;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296272;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296273;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296274;
        @DrawableRes
        public static final int abc_control_background_material = 2131296275;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296276;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 2131296277;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 2131296278;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296279;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296280;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296282;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296283;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296286;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 2131296287;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296288;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296289;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2131296290;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296291;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296292;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296293;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296294;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296295;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 2131296296;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296297;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296298;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296299;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296300;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296301;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296302;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296303;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2131296304;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296305;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296306;
        @DrawableRes
        public static final int abc_list_divider_material = 2131296307;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296308;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296309;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296310;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296311;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296312;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296313;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296314;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296315;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296316;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296317;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296318;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296319;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296320;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 2131296321;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296322;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296323;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296324;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296325;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296326;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296327;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296328;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296329;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296330;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296331;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296332;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296333;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296334;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296335;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296336;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296337;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296338;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296339;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296340;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296341;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296342;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296343;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296344;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296345;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296346;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296347;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296348;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296349;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296350;
        /**
         * Index 95 (0x5F), value 2131296351. It is the last abc_ drawable; the prefix block covers
         * indices 1 to 95.
         */
        @DrawableRes
        public static final int abc_vector_test = 2131296351;
        /**
         * Index 96 (0x60), value 2131296352.
         */
        @DrawableRes
        public static final int bg_ldbm = 2131296352;
        @DrawableRes
        public static final int bg_loading_dialog_bold = 2131296353;
        @DrawableRes
        public static final int dialog_loading = 2131296354;
        /**
         * Index 99 (0x63). ic_launcher_background and ic_launcher_foreground (100) precede
         * icon_logo (101) because '_' (95) is below 'o' (111).
         */
        @DrawableRes
        public static final int ic_launcher_background = 2131296355;
        @DrawableRes
        public static final int ic_launcher_foreground = 2131296356;
        @DrawableRes
        public static final int icon_logo = 2131296357;
        @DrawableRes
        public static final int notification_action_background = 2131296358;
        @DrawableRes
        public static final int notification_bg = 2131296359;
        @DrawableRes
        public static final int notification_bg_low = 2131296360;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296361;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296362;
        @DrawableRes
        public static final int notification_bg_normal = 2131296363;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296364;
        @DrawableRes
        public static final int notification_icon_background = 2131296365;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296366;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296367;
        @DrawableRes
        public static final int notification_tile_bg = 2131296368;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296369;
        /**
         * Index 114 (0x72), value 2131296370. The selector_ drawables span 114 to 127.
         */
        @DrawableRes
        public static final int selector_button = 2131296370;
        @DrawableRes
        public static final int selector_customdialog_button = 2131296371;
        @DrawableRes
        public static final int selector_customdialog_button_left = 2131296372;
        @DrawableRes
        public static final int selector_customdialog_button_middle = 2131296373;
        @DrawableRes
        public static final int selector_customdialog_button_right = 2131296374;
        @DrawableRes
        public static final int selector_customdialog_input = 2131296375;
        @DrawableRes
        public static final int selector_customdialog_listitem = 2131296376;
        @DrawableRes
        public static final int selector_item_black = 2131296377;
        @DrawableRes
        public static final int selector_item_record = 2131296378;
        @DrawableRes
        public static final int selector_item_white = 2131296379;
        @DrawableRes
        public static final int selector_listitem_default = 2131296380;
        @DrawableRes
        public static final int selector_listitem_no = 2131296381;
        @DrawableRes
        public static final int selector_page_point = 2131296382;
        @DrawableRes
        public static final int selector_pickerview_btn = 2131296383;
        /**
         * Index 128 (0x80), value 2131296384. shap_bg_round_white sits before every shape_ name
         * because '_' (95) is below 'e' (101); the spelling is kept as it stands.
         */
        @DrawableRes
        public static final int shap_bg_round_white = 2131296384;
        @DrawableRes
        public static final int shape_bg_with_stroke = 2131296385;
        @DrawableRes
        public static final int shape_black_line = 2131296386;
        @DrawableRes
        public static final int shape_bottom_line = 2131296387;
        @DrawableRes
        public static final int shape_btn_bg_blue = 2131296388;
        @DrawableRes
        public static final int shape_btn_bg_grey = 2131296389;
        @DrawableRes
        public static final int shape_common_custom_toast = 2131296390;
        @DrawableRes
        public static final int shape_corner_middle = 2131296391;
        @DrawableRes
        public static final int shape_corner_single = 2131296392;
        @DrawableRes
        public static final int shape_corner_trans = 2131296393;
        @DrawableRes
        public static final int shape_divider_p20 = 2131296394;
        @DrawableRes
        public static final int shape_dot_gray = 2131296395;
        @DrawableRes
        public static final int shape_dot_white = 2131296396;
        @DrawableRes
        public static final int shape_focus_corner_bottom = 2131296397;
        @DrawableRes
        public static final int shape_focus_corner_middle = 2131296398;
        @DrawableRes
        public static final int shape_focus_corner_single = 2131296399;
        @DrawableRes
        public static final int shape_focus_corner_top = 2131296400;
        @DrawableRes
        public static final int shape_focus_corners_darkblue = 2131296401;
        /**
         * Index 146 (0x92), value 2131296402.
         */
        @DrawableRes
        public static final int tab_selector = 2131296402;
        @DrawableRes
        public static final int titlebar_progressbar = 2131296403;
        @DrawableRes
        public static final int tooltip_frame_dark = 2131296404;
        @DrawableRes
        public static final int tooltip_frame_light = 2131296405;
        @DrawableRes
        public static final int umeng_socialize_back_icon = 2131296406;
        @DrawableRes
        public static final int umeng_socialize_btn_bg = 2131296407;
        @DrawableRes
        public static final int umeng_socialize_copy = 2131296408;
        @DrawableRes
        public static final int umeng_socialize_copyurl = 2131296409;
        @DrawableRes
        public static final int umeng_socialize_delete = 2131296410;
        @DrawableRes
        public static final int umeng_socialize_edit_bg = 2131296411;
        @DrawableRes
        public static final int umeng_socialize_menu_default = 2131296412;
        @DrawableRes
        public static final int umeng_socialize_more = 2131296413;
        @DrawableRes
        public static final int umeng_socialize_qq = 2131296414;
        @DrawableRes
        public static final int umeng_socialize_qzone = 2131296415;
        @DrawableRes
        public static final int umeng_socialize_share_music = 2131296416;
        @DrawableRes
        public static final int umeng_socialize_share_video = 2131296417;
        @DrawableRes
        public static final int umeng_socialize_share_web = 2131296418;
        @DrawableRes
        public static final int umeng_socialize_wechat = 2131296419;
        /**
         * Last drawable: index 164 = 0xA4, value 2131296420.
         */
        @DrawableRes
        public static final int umeng_socialize_wxcircle = 2131296420;
    }

    /**
     * View-ID resources, 331 fields from 2131492865 (0x7F0C0001) to 2131493195 (0x7F0C014B), with
     * type byte 0x0C. These are the ints passed to findViewById and compared against View.getId.
     * The values are distinct within the class, so any group of them can be case labels in one
     * switch without a duplicate-label error.
     */
    public static final class id {
        /**
         * Index 1, value 2131492865. FILL and STROKE open the class because uppercase letters sort
         * before every lowercase name.
         */
        @IdRes
        public static final int FILL = 2131492865;
        @IdRes
        public static final int STROKE = 2131492866;
        /**
         * Index 3 (0x03), value 2131492867, right after the two uppercase names.
         */
        @IdRes
        public static final int action0 = 2131492867;
        @IdRes
        public static final int action_bar = 2131492868;
        @IdRes
        public static final int action_bar_activity_content = 2131492869;
        @IdRes
        public static final int action_bar_container = 2131492870;
        @IdRes
        public static final int action_bar_root = 2131492871;
        @IdRes
        public static final int action_bar_spinner = 2131492872;
        @IdRes
        public static final int action_bar_subtitle = 2131492873;
        @IdRes
        public static final int action_bar_title = 2131492874;
        @IdRes
        public static final int action_container = 2131492875;
        @IdRes
        public static final int action_context_bar = 2131492876;
        @IdRes
        public static final int action_divider = 2131492877;
        @IdRes
        public static final int action_image = 2131492878;
        @IdRes
        public static final int action_menu_divider = 2131492879;
        @IdRes
        public static final int action_menu_presenter = 2131492880;
        @IdRes
        public static final int action_mode_bar = 2131492881;
        @IdRes
        public static final int action_mode_bar_stub = 2131492882;
        @IdRes
        public static final int action_mode_close_button = 2131492883;
        @IdRes
        public static final int action_text = 2131492884;
        @IdRes
        public static final int actions = 2131492885;
        @IdRes
        public static final int activity_chooser_view_content = 2131492886;
        @IdRes
        public static final int adapter_image = 2131492887;
        @IdRes
        public static final int add = 2131492888;
        @IdRes
        public static final int alertTitle = 2131492889;
        @IdRes
        public static final int always = 2131492890;
        @IdRes
        public static final int anchored = 2131492891;
        @IdRes
        public static final int async = 2131492892;
        @IdRes
        public static final int back = 2131492893;
        @IdRes
        public static final int background = 2131492894;
        @IdRes
        public static final int beginning = 2131492895;
        @IdRes
        public static final int blocking = 2131492896;
        @IdRes
        public static final int bottom = 2131492897;
        /**
         * Index 34 (0x22), value 2131492898. btnCancel and btnSubmit (35) precede btn_share_ names
         * because uppercase C and S are below '_'.
         */
        @IdRes
        public static final int btnCancel = 2131492898;
        @IdRes
        public static final int btnSubmit = 2131492899;
        @IdRes
        public static final int btn_share_cancle = 2131492900;
        @IdRes
        public static final int btn_share_circle = 2131492901;
        @IdRes
        public static final int btn_share_qq = 2131492902;
        @IdRes
        public static final int btn_share_qzone = 2131492903;
        @IdRes
        public static final int btn_share_wb = 2131492904;
        @IdRes
        public static final int btn_share_wx = 2131492905;
        @IdRes
        public static final int buttonPanel = 2131492906;
        /**
         * Index 43 (0x2B), value 2131492907.
         */
        @IdRes
        public static final int calligraphy_tag_id = 2131492907;
        @IdRes
        public static final int cancel_action = 2131492908;
        @IdRes
        public static final int center = 2131492909;
        @IdRes
        public static final int centerCrop = 2131492910;
        @IdRes
        public static final int checkbox = 2131492911;
        @IdRes
        public static final int chronometer = 2131492912;
        @IdRes
        public static final int circle = 2131492913;
        @IdRes
        public static final int click_remove = 2131492914;
        @IdRes
        public static final int collapse = 2131492915;
        @IdRes
        public static final int collapseActionView = 2131492916;
        @IdRes
        public static final int collapsed = 2131492917;
        @IdRes
        public static final int container = 2131492918;
        /**
         * Index 55 (0x37), value 2131492919. It is the view-ID counterpart of R2.attr.content,
         * which is 2130968681; mixing the two up compiles but finds no view or the wrong one.
         */
        @IdRes
        public static final int content = 2131492919;
        @IdRes
        public static final int contentPanel = 2131492920;
        @IdRes
        public static final int content_container = 2131492921;
        @IdRes
        public static final int custom = 2131492922;
        @IdRes
        public static final int customPanel = 2131492923;
        /**
         * Index 60 (0x3C), value 2131492924. day, hour (97), min (159), month (160), second (219)
         * and year (318) are scattered by alphabetical order, not grouped, so their numbers carry
         * no date or time meaning.
         */
        @IdRes
        public static final int day = 2131492924;
        @IdRes
        public static final int decor_content_parent = 2131492925;
        @IdRes
        public static final int default_activity_button = 2131492926;
        @IdRes
        public static final int details_label = 2131492927;
        @IdRes
        public static final int dialog_loading_view = 2131492928;
        @IdRes
        public static final int dialogplus_content_container = 2131492929;
        @IdRes
        public static final int dialogplus_footer_container = 2131492930;
        @IdRes
        public static final int dialogplus_header_container = 2131492931;
        @IdRes
        public static final int dialogplus_list = 2131492932;
        @IdRes
        public static final int dialogplus_outmost_container = 2131492933;
        @IdRes
        public static final int dialogplus_view_container = 2131492934;
        @IdRes
        public static final int disableHome = 2131492935;
        @IdRes
        public static final int dotLayout = 2131492936;
        @IdRes
        public static final int drag_handle = 2131492937;
        @IdRes
        public static final int edit_query = 2131492938;
        @IdRes
        public static final int elv_zhifa_tongji = 2131492939;
        @IdRes
        public static final int end = 2131492940;
        @IdRes
        public static final int end_padder = 2131492941;
        @IdRes
        public static final int expand = 2131492942;
        @IdRes
        public static final int expand_activities_button = 2131492943;
        @IdRes
        public static final int expanded = 2131492944;
        @IdRes
        public static final int expanded_menu = 2131492945;
        @IdRes
        public static final int fgelv_tag_changed_visibility = 2131492946;
        @IdRes
        public static final int fitCenter = 2131492947;
        @IdRes
        public static final int fitXY = 2131492948;
        @IdRes
        public static final int forever = 2131492949;
        @IdRes
        public static final int fram_eventdetail_video = 2131492950;
        @IdRes
        public static final int frameLayout = 2131492951;
        @IdRes
        public static final int frame_videoplay = 2131492952;
        @IdRes
        public static final int gone = 2131492953;
        @IdRes
        public static final int grid_ldbm = 2131492954;
        @IdRes
        public static final int group_divider = 2131492955;
        @IdRes
        public static final int gv_eventdetail = 2131492956;
        @IdRes
        public static final int gv_zhifa_calendar = 2131492957;
        @IdRes
        public static final int hidden = 2131492958;
        @IdRes
        public static final int home = 2131492959;
        @IdRes
        public static final int homeAsUp = 2131492960;
        @IdRes
        public static final int hour = 2131492961;
        /**
         * Index 98 (0x62), value 2131492962. R2.attr.icon is 2130968743; only the type byte and
         * entry differ between these two same-named fields.
         */
        @IdRes
        public static final int icon = 2131492962;
        @IdRes
        public static final int icon_group = 2131492963;
        @IdRes
        public static final int ifRoom = 2131492964;
        @IdRes
        public static final int image = 2131492965;
        @IdRes
        public static final int img_center = 2131492966;
        @IdRes
        public static final int img_down_big = 2131492967;
        @IdRes
        public static final int img_down_center = 2131492968;
        @IdRes
        public static final int img_down_type = 2131492969;
        @IdRes
        public static final int img_left = 2131492970;
        @IdRes
        public static final int img_save = 2131492971;
        @IdRes
        public static final int img_up_big = 2131492972;
        @IdRes
        public static final int img_up_type = 2131492973;
        @IdRes
        public static final int img_zant_down = 2131492974;
        @IdRes
        public static final int img_zant_up = 2131492975;
        @IdRes
        public static final int info = 2131492976;
        @IdRes
        public static final int invisible = 2131492977;
        @IdRes
        public static final int italic = 2131492978;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131492979;
        @IdRes
        public static final int iv_back_dsds = 2131492980;
        @IdRes
        public static final int iv_big_img = 2131492981;
        @IdRes
        public static final int iv_eventdetail_play = 2131492982;
        @IdRes
        public static final int iv_eventdetail_video = 2131492983;
        @IdRes
        public static final int iv_item_eventlist_img = 2131492984;
        @IdRes
        public static final int iv_item_eventlist_photo = 2131492985;
        @IdRes
        public static final int iv_right = 2131492986;
        @IdRes
        public static final int iv_start = 2131492987;
        @IdRes
        public static final int iv_videoplay_back = 2131492988;
        @IdRes
        public static final int iv_videoplay_start = 2131492989;
        @IdRes
        public static final int iv_zhifalist_group_icon = 2131492990;
        @IdRes
        public static final int label = 2131492991;
        /**
         * Index 128 (0x80), value 2131492992. The seven layout names from layoutContent to
         * layoutReload take 128 to 134.
         */
        @IdRes
        public static final int layoutContent = 2131492992;
        @IdRes
        public static final int layoutEmpty = 2131492993;
        @IdRes
        public static final int layoutLoadFailed = 2131492994;
        @IdRes
        public static final int layoutLoading = 2131492995;
        @IdRes
        public static final int layoutProcessing = 2131492996;
        @IdRes
        public static final int layoutRefresh = 2131492997;
        @IdRes
        public static final int layoutReload = 2131492998;
        @IdRes
        public static final int left = 2131492999;
        @IdRes
        public static final int lib_loading_view = 2131493000;
        @IdRes
        public static final int lin_center = 2131493001;
        @IdRes
        public static final int lin_comm = 2131493002;
        @IdRes
        public static final int lin_fzr = 2131493003;
        @IdRes
        public static final int lin_sjjd = 2131493004;
        @IdRes
        public static final int line1 = 2131493005;
        @IdRes
        public static final int line3 = 2131493006;
        @IdRes
        public static final int line_down = 2131493007;
        @IdRes
        public static final int line_up = 2131493008;
        @IdRes
        public static final int listMode = 2131493009;
        @IdRes
        public static final int listView = 2131493010;
        @IdRes
        public static final int list_item = 2131493011;
        @IdRes
        public static final int ll_eventlist_eroor = 2131493012;
        @IdRes
        public static final int ll_item_eventlist = 2131493013;
        @IdRes
        public static final int ll_right = 2131493014;
        /**
         * Index 151 (0x97), value 2131493015. R2.string.loading is 2132082737, a string ID with
         * the same name. Passing this view ID to a text setter expecting a string resource would
         * be caught only by the annotations.
         */
        @IdRes
        public static final int loading = 2131493015;
        @IdRes
        public static final int mEditContent = 2131493016;
        @IdRes
        public static final int mLine = 2131493017;
        @IdRes
        public static final int mTextContent = 2131493018;
        @IdRes
        public static final int mTextSend = 2131493019;
        @IdRes
        public static final int media_actions = 2131493020;
        @IdRes
        public static final int message = 2131493021;
        @IdRes
        public static final int middle = 2131493022;
        @IdRes
        public static final int min = 2131493023;
        @IdRes
        public static final int month = 2131493024;
        @IdRes
        public static final int multiply = 2131493025;
        @IdRes
        public static final int mvv_playvideo = 2131493026;
        @IdRes
        public static final int name = 2131493027;
        @IdRes
        public static final int never = 2131493028;
        @IdRes
        public static final int none = 2131493029;
        @IdRes
        public static final int normal = 2131493030;
        @IdRes
        public static final int notificationImage = 2131493031;
        @IdRes
        public static final int notificationPercent = 2131493032;
        @IdRes
        public static final int notificationProgress = 2131493033;
        @IdRes
        public static final int notificationTitle = 2131493034;
        @IdRes
        public static final int notification_background = 2131493035;
        @IdRes
        public static final int notification_main_column = 2131493036;
        @IdRes
        public static final int notification_main_column_container = 2131493037;
        /**
         * Index 174 (0xAE), value 2131493038. options1, options2 and options3 are consecutive at
         * 174 to 176.
         */
        @IdRes
        public static final int options1 = 2131493038;
        @IdRes
        public static final int options2 = 2131493039;
        @IdRes
        public static final int options3 = 2131493040;
        @IdRes
        public static final int optionspicker = 2131493041;
        @IdRes
        public static final int outmost_container = 2131493042;
        @IdRes
        public static final int packed = 2131493043;
        @IdRes
        public static final int parent = 2131493044;
        @IdRes
        public static final int parentPanel = 2131493045;
        @IdRes
        public static final int percent = 2131493046;
        @IdRes
        public static final int progressBar = 2131493047;
        @IdRes
        public static final int progressBg = 2131493048;
        @IdRes
        public static final int progressMsg = 2131493049;
        @IdRes
        public static final int progress_circular = 2131493050;
        @IdRes
        public static final int progress_horizontal = 2131493051;
        @IdRes
        public static final int radio = 2131493052;
        /**
         * Index 189 (0xBD), value 2131493053.
         */
        @IdRes
        public static final int recyclerView = 2131493053;
        @IdRes
        public static final int refreshGridView = 2131493054;
        @IdRes
        public static final int refreshListView = 2131493055;
        @IdRes
        public static final int rel_down = 2131493056;
        @IdRes
        public static final int rel_t = 2131493057;
        @IdRes
        public static final int rel_title = 2131493058;
        @IdRes
        public static final int rel_up = 2131493059;
        @IdRes
        public static final int remainView = 2131493060;
        @IdRes
        public static final int right = 2131493061;
        @IdRes
        public static final int right_icon = 2131493062;
        @IdRes
        public static final int right_side = 2131493063;
        @IdRes
        public static final int right_text = 2131493064;
        @IdRes
        public static final int root = 2131493065;
        @IdRes
        public static final int round = 2131493066;
        @IdRes
        public static final int rv_topbar = 2131493067;
        @IdRes
        public static final int screen = 2131493068;
        @IdRes
        public static final int scrollIndicatorDown = 2131493069;
        @IdRes
        public static final int scrollIndicatorUp = 2131493070;
        @IdRes
        public static final int scrollView = 2131493071;
        @IdRes
        public static final int scrollView_eventdetail = 2131493072;
        @IdRes
        public static final int search_badge = 2131493073;
        @IdRes
        public static final int search_bar = 2131493074;
        @IdRes
        public static final int search_button = 2131493075;
        @IdRes
        public static final int search_close_btn = 2131493076;
        @IdRes
        public static final int search_edit_frame = 2131493077;
        @IdRes
        public static final int search_go_btn = 2131493078;
        @IdRes
        public static final int search_mag_icon = 2131493079;
        @IdRes
        public static final int search_plate = 2131493080;
        @IdRes
        public static final int search_src_text = 2131493081;
        @IdRes
        public static final int search_voice_btn = 2131493082;
        @IdRes
        public static final int second = 2131493083;
        @IdRes
        public static final int select_dialog_listview = 2131493084;
        @IdRes
        public static final int share_grid = 2131493085;
        @IdRes
        public static final int shortcut = 2131493086;
        @IdRes
        public static final int showCustom = 2131493087;
        @IdRes
        public static final int showHome = 2131493088;
        /**
         * Index 225 (0xE1), value 2131493089. It shares its name with R2.attr.showTitle
         * (2130968903), another pair that only the enclosing class separates.
         */
        @IdRes
        public static final int showTitle = 2131493089;
        @IdRes
        public static final int single = 2131493090;
        @IdRes
        public static final int slidable_content = 2131493091;
        @IdRes
        public static final int slidable_panel = 2131493092;
        @IdRes
        public static final int slideTabContainerView = 2131493093;
        @IdRes
        public static final int slideTabRootView = 2131493094;
        @IdRes
        public static final int socialize_image_view = 2131493095;
        @IdRes
        public static final int socialize_text_view = 2131493096;
        @IdRes
        public static final int spacer = 2131493097;
        @IdRes
        public static final int split_action_bar = 2131493098;
        @IdRes
        public static final int spread = 2131493099;
        @IdRes
        public static final int spread_inside = 2131493100;
        @IdRes
        public static final int src_atop = 2131493101;
        @IdRes
        public static final int src_in = 2131493102;
        @IdRes
        public static final int src_over = 2131493103;
        @IdRes
        public static final int start = 2131493104;
        @IdRes
        public static final int status_bar_latest_event_content = 2131493105;
        @IdRes
        public static final int submenuarrow = 2131493106;
        @IdRes
        public static final int submit_area = 2131493107;
        @IdRes
        public static final int tabMode = 2131493108;
        @IdRes
        public static final int tag_transition_group = 2131493109;
        @IdRes
        public static final int tag_unhandled_key_event_manager = 2131493110;
        @IdRes
        public static final int tag_unhandled_key_listeners = 2131493111;
        @IdRes
        public static final int text = 2131493112;
        @IdRes
        public static final int text2 = 2131493113;
        @IdRes
        public static final int textSpacerNoButtons = 2131493114;
        @IdRes
        public static final int textSpacerNoTitle = 2131493115;
        @IdRes
        public static final int textureMapView = 2131493116;
        @IdRes
        public static final int time = 2131493117;
        @IdRes
        public static final int timepicker = 2131493118;
        @IdRes
        public static final int tipTextView = 2131493119;
        /**
         * Index 256 (0x100), value 2131493120. This is the point where the entry count passes one
         * byte in this class.
         */
        @IdRes
        public static final int title = 2131493120;
        @IdRes
        public static final int titleDividerNoCustom = 2131493121;
        @IdRes
        public static final int title_center = 2131493122;
        @IdRes
        public static final int title_left = 2131493123;
        @IdRes
        public static final int title_right = 2131493124;
        @IdRes
        public static final int title_template = 2131493125;
        @IdRes
        public static final int top = 2131493126;
        @IdRes
        public static final int topPanel = 2131493127;
        @IdRes
        public static final int topView = 2131493128;
        /**
         * Index 265 (0x109), value 2131493129. tvTitle sits before all tv_ names because 'T' (84)
         * is below '_' (95). tv_title, a different ID, is at index 287 (2131493151).
         */
        @IdRes
        public static final int tvTitle = 2131493129;
        @IdRes
        public static final int tv_address_down = 2131493130;
        @IdRes
        public static final int tv_address_up = 2131493131;
        @IdRes
        public static final int tv_common_custom_toast = 2131493132;
        @IdRes
        public static final int tv_dialog_gps_cencle = 2131493133;
        @IdRes
        public static final int tv_dialog_gps_ok = 2131493134;
        @IdRes
        public static final int tv_eventdetail_addr = 2131493135;
        @IdRes
        public static final int tv_eventdetail_charge = 2131493136;
        @IdRes
        public static final int tv_eventdetail_desc = 2131493137;
        @IdRes
        public static final int tv_eventdetail_phototype = 2131493138;
        @IdRes
        public static final int tv_eventdetail_status = 2131493139;
        @IdRes
        public static final int tv_eventdetail_time = 2131493140;
        @IdRes
        public static final int tv_eventdetail_type = 2131493141;
        @IdRes
        public static final int tv_item_eventlist_address = 2131493142;
        @IdRes
        public static final int tv_item_eventlist_kind = 2131493143;
        @IdRes
        public static final int tv_item_eventlist_time = 2131493144;
        @IdRes
        public static final int tv_ldbm = 2131493145;
        @IdRes
        public static final int tv_ldbm_item = 2131493146;
        @IdRes
        public static final int tv_nmp_error = 2131493147;
        @IdRes
        public static final int tv_right = 2131493148;
        @IdRes
        public static final int tv_time_down = 2131493149;
        @IdRes
        public static final int tv_time_up = 2131493150;
        @IdRes
        public static final int tv_title = 2131493151;
        @IdRes
        public static final int tv_title_bar_title = 2131493152;
        @IdRes
        public static final int tv_title_down = 2131493153;
        @IdRes
        public static final int tv_title_up = 2131493154;
        @IdRes
        public static final int tv_zhifa_tongji = 2131493155;
        @IdRes
        public static final int tv_zhifalist_child_count = 2131493156;
        @IdRes
        public static final int tv_zhifalist_child_name = 2131493157;
        @IdRes
        public static final int tv_zhifalist_group_count = 2131493158;
        @IdRes
        public static final int tv_zhifalist_group_name = 2131493159;
        @IdRes
        public static final int txtLoadFailed = 2131493160;
        @IdRes
        public static final int umeng_back = 2131493161;
        @IdRes
        public static final int umeng_cencle = 2131493162;
        @IdRes
        public static final int uniform = 2131493163;
        @IdRes
        public static final int up = 2131493164;
        @IdRes
        public static final int update_progress = 2131493165;
        @IdRes
        public static final int useLogo = 2131493166;
        @IdRes
        public static final int videoView = 2131493167;
        @IdRes
        public static final int view11 = 2131493168;
        @IdRes
        public static final int vp_bigimg = 2131493169;
        @IdRes
        public static final int withText = 2131493170;
        @IdRes
        public static final int wrap = 2131493171;
        @IdRes
        public static final int wrap_content = 2131493172;
        /**
         * Index 309 (0x135), value 2131493173. The xrefreshview_ view IDs fill 309 to 317.
         */
        @IdRes
        public static final int xrefreshview_footer_click_textview = 2131493173;
        @IdRes
        public static final int xrefreshview_footer_content = 2131493174;
        @IdRes
        public static final int xrefreshview_footer_hint_textview = 2131493175;
        @IdRes
        public static final int xrefreshview_footer_progressbar = 2131493176;
        @IdRes
        public static final int xrefreshview_header_arrow = 2131493177;
        @IdRes
        public static final int xrefreshview_header_hint_textview = 2131493178;
        @IdRes
        public static final int xrefreshview_header_ok = 2131493179;
        @IdRes
        public static final int xrefreshview_header_progressbar = 2131493180;
        @IdRes
        public static final int xrefreshview_header_time = 2131493181;
        @IdRes
        public static final int year = 2131493182;
        /**
         * Index 319 (0x13F), value 2131493183. The zxing_ view IDs close the class, at 319 to 331.
         */
        @IdRes
        public static final int zxing_back_button = 2131493183;
        @IdRes
        public static final int zxing_barcode_scanner = 2131493184;
        @IdRes
        public static final int zxing_barcode_surface = 2131493185;
        @IdRes
        public static final int zxing_camera_closed = 2131493186;
        @IdRes
        public static final int zxing_camera_error = 2131493187;
        @IdRes
        public static final int zxing_decode = 2131493188;
        @IdRes
        public static final int zxing_decode_failed = 2131493189;
        @IdRes
        public static final int zxing_decode_succeeded = 2131493190;
        /**
         * Index 327 (0x147), value 2131493191. It is the third field named
         * zxing_possible_result_points in this file, alongside the attr and color ones.
         */
        @IdRes
        public static final int zxing_possible_result_points = 2131493191;
        @IdRes
        public static final int zxing_preview_failed = 2131493192;
        @IdRes
        public static final int zxing_prewiew_size_ready = 2131493193;
        @IdRes
        public static final int zxing_status_view = 2131493194;
        /**
         * Last view ID: index 331 = 0x14B, value 2131493195.
         */
        @IdRes
        public static final int zxing_viewfinder_view = 2131493195;
    }

    /**
     * Integer-resource IDs, eight fields from 2131558401 (0x7F0D0001) to 2131558408 (0x7F0D0008),
     * with type byte 0x0D. The field value is an ID, never the configured integer. For example,
     * abc_max_action_buttons is 2131558403, not a button count, and the real number comes from
     * Resources.getInteger.
     */
    public static final class integer {
        /**
         * Index 1, value 2131558401, the integer base 2131558400 plus one.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int abc_max_action_buttons = 2131558403;
        /**
         * Index 4, value 2131558404. Reading it as a duration would give a delay of about 2.1
         * billion milliseconds instead of the configured value.
         */
        @IntegerRes
        public static final int animation_default_duration = 2131558404;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558405;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558406;
        /**
         * Index 7, value 2131558407.
         */
        @IntegerRes
        public static final int dialogplus_animation_default_duration = 2131558407;
        /**
         * Last integer ID: index 8, value 2131558408.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558408;
    }

    /**
     * String-resource IDs, 85 fields from 2132082689 (0x7F150001) to 2132082773 (0x7F150055), with
     * type byte 0x15. Text comes from passing the ID to Context.getString or a setText(int)
     * overload. Concatenating the int into a String instead shows the ten-digit number. These are
     * the largest values in the file, still below Integer.MAX_VALUE.
     */
    public static final class string {
        /**
         * Index 1, value 2132082689, the string base 2132082688 plus one.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 2132082689;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2132082690;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2132082691;
        @StringRes
        public static final int abc_action_bar_up_description = 2132082692;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2132082693;
        @StringRes
        public static final int abc_action_mode_done = 2132082694;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2132082695;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2132082696;
        @StringRes
        public static final int abc_capital_off = 2132082697;
        @StringRes
        public static final int abc_capital_on = 2132082698;
        @StringRes
        public static final int abc_font_family_body_1_material = 2132082699;
        @StringRes
        public static final int abc_font_family_body_2_material = 2132082700;
        @StringRes
        public static final int abc_font_family_button_material = 2132082701;
        @StringRes
        public static final int abc_font_family_caption_material = 2132082702;
        @StringRes
        public static final int abc_font_family_display_1_material = 2132082703;
        @StringRes
        public static final int abc_font_family_display_2_material = 2132082704;
        @StringRes
        public static final int abc_font_family_display_3_material = 2132082705;
        @StringRes
        public static final int abc_font_family_display_4_material = 2132082706;
        @StringRes
        public static final int abc_font_family_headline_material = 2132082707;
        @StringRes
        public static final int abc_font_family_menu_material = 2132082708;
        @StringRes
        public static final int abc_font_family_subhead_material = 2132082709;
        @StringRes
        public static final int abc_font_family_title_material = 2132082710;
        @StringRes
        public static final int abc_menu_alt_shortcut_label = 2132082711;
        @StringRes
        public static final int abc_menu_ctrl_shortcut_label = 2132082712;
        @StringRes
        public static final int abc_menu_delete_shortcut_label = 2132082713;
        @StringRes
        public static final int abc_menu_enter_shortcut_label = 2132082714;
        @StringRes
        public static final int abc_menu_function_shortcut_label = 2132082715;
        @StringRes
        public static final int abc_menu_meta_shortcut_label = 2132082716;
        @StringRes
        public static final int abc_menu_shift_shortcut_label = 2132082717;
        @StringRes
        public static final int abc_menu_space_shortcut_label = 2132082718;
        @StringRes
        public static final int abc_menu_sym_shortcut_label = 2132082719;
        @StringRes
        public static final int abc_prepend_shortcut_label = 2132082720;
        @StringRes
        public static final int abc_search_hint = 2132082721;
        @StringRes
        public static final int abc_searchview_description_clear = 2132082722;
        @StringRes
        public static final int abc_searchview_description_query = 2132082723;
        @StringRes
        public static final int abc_searchview_description_search = 2132082724;
        @StringRes
        public static final int abc_searchview_description_submit = 2132082725;
        @StringRes
        public static final int abc_searchview_description_voice = 2132082726;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2132082727;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2132082728;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2132082729;
        /**
         * Index 42 (0x2A), value 2132082730. It is the first field after the abc_ strings, which
         * fill indices 1 to 41.
         */
        @StringRes
        public static final int app_name = 2132082730;
        /**
         * Index 43 (0x2B), value 2132082731. pickerview_cancel at index 50 is a separate string ID
         * with a similar name, so the two can hold different text.
         */
        @StringRes
        public static final int cancel = 2132082731;
        @StringRes
        public static final int confirm = 2132082732;
        @StringRes
        public static final int hintEmpty = 2132082733;
        @StringRes
        public static final int hintReload = 2132082734;
        @StringRes
        public static final int load_end = 2132082735;
        @StringRes
        public static final int load_failed = 2132082736;
        /**
         * Index 49 (0x31), value 2132082737. It shares its name with R2.id.loading (2131493015);
         * the string one is for text, the id one for finding a view.
         */
        @StringRes
        public static final int loading = 2132082737;
        @StringRes
        public static final int pickerview_cancel = 2132082738;
        @StringRes
        public static final int pickerview_day = 2132082739;
        @StringRes
        public static final int pickerview_hours = 2132082740;
        @StringRes
        public static final int pickerview_minutes = 2132082741;
        @StringRes
        public static final int pickerview_month = 2132082742;
        @StringRes
        public static final int pickerview_seconds = 2132082743;
        @StringRes
        public static final int pickerview_submit = 2132082744;
        @StringRes
        public static final int pickerview_year = 2132082745;
        @StringRes
        public static final int search_menu_title = 2132082746;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132082747;
        @StringRes
        public static final int umeng_socialize_sharetodouban = 2132082748;
        @StringRes
        public static final int umeng_socialize_sharetolinkin = 2132082749;
        @StringRes
        public static final int umeng_socialize_sharetorenren = 2132082750;
        @StringRes
        public static final int umeng_socialize_sharetosina = 2132082751;
        @StringRes
        public static final int umeng_socialize_sharetotencent = 2132082752;
        @StringRes
        public static final int umeng_socialize_sharetotwitter = 2132082753;
        /**
         * Index 66 (0x42), value 2132082754. The xrefreshview_ strings run from 66 to 81.
         */
        @StringRes
        public static final int xrefreshview_footer_hint_click = 2132082754;
        @StringRes
        public static final int xrefreshview_footer_hint_complete = 2132082755;
        @StringRes
        public static final int xrefreshview_footer_hint_fail = 2132082756;
        @StringRes
        public static final int xrefreshview_footer_hint_normal = 2132082757;
        @StringRes
        public static final int xrefreshview_footer_hint_ready = 2132082758;
        @StringRes
        public static final int xrefreshview_footer_hint_release = 2132082759;
        @StringRes
        public static final int xrefreshview_header_hint_loaded = 2132082760;
        @StringRes
        public static final int xrefreshview_header_hint_loaded_fail = 2132082761;
        @StringRes
        public static final int xrefreshview_header_hint_loading = 2132082762;
        @StringRes
        public static final int xrefreshview_header_hint_normal = 2132082763;
        @StringRes
        public static final int xrefreshview_header_hint_ready = 2132082764;
        @StringRes
        public static final int xrefreshview_never_refresh = 2132082765;
        @StringRes
        public static final int xrefreshview_refresh_days_ago = 2132082766;
        @StringRes
        public static final int xrefreshview_refresh_hours_ago = 2132082767;
        @StringRes
        public static final int xrefreshview_refresh_justnow = 2132082768;
        @StringRes
        public static final int xrefreshview_refresh_minutes_ago = 2132082769;
        /**
         * Index 82 (0x52), value 2132082770. The four zxing_ strings end the class.
         */
        @StringRes
        public static final int zxing_app_name = 2132082770;
        @StringRes
        public static final int zxing_button_ok = 2132082771;
        @StringRes
        public static final int zxing_msg_camera_framework_bug = 2132082772;
        /**
         * Last string: index 85 = 0x55, value 2132082773, the highest value among all the nested
         * classes.
         */
        @StringRes
        public static final int zxing_msg_default_status = 2132082773;
    }
}
