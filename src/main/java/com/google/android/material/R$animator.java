/*
 * Holds one int constant per animator resource name, so code can pass a fixed identifier wherever
 * a resource lookup expects an animator instead of a string name. The class keeps no state and has
 * no methods. Its 34 values rise by one from 2130837504 to 2130837537, in the same alphabetical
 * order as the names.
 */
package com.google.android.material;

/**
 * Being abstract, the class cannot be instantiated, so callers only read its static fields, for
 * example R$animator.mtrl_fab_show_motion_spec, which yields 2130837535.
 */
public abstract class R$animator {
    /**
     * Every field is a static final int set to a literal, so Java treats it as a constant
     * expression and copies the number into each class that reads it; a changed value here reaches
     * those readers only when they are compiled again.
     */
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec = 2130837505;
    public static final int design_fab_show_motion_spec = 2130837506;
    public static final int fragment_close_enter = 2130837507;
    public static final int fragment_close_exit = 2130837508;
    public static final int fragment_fade_enter = 2130837509;
    public static final int fragment_fade_exit = 2130837510;
    public static final int fragment_open_enter = 2130837511;
    public static final int fragment_open_exit = 2130837512;
    public static final int m3_appbar_state_list_animator = 2130837513;
    public static final int m3_btn_elevated_btn_state_list_anim = 2130837514;
    public static final int m3_btn_state_list_anim = 2130837515;
    public static final int m3_card_elevated_state_list_anim = 2130837516;
    public static final int m3_card_state_list_anim = 2130837517;
    public static final int m3_chip_state_list_anim = 2130837518;
    public static final int m3_elevated_chip_state_list_anim = 2130837519;
    /**
     * The values in this class happen to be contiguous, but no field is defined in terms of
     * another, so treat each one as an opaque key rather than deriving one from a neighbour by
     * adding or subtracting.
     */
    public static final int m3_extended_fab_change_size_collapse_motion_spec = 2130837520;
    public static final int m3_extended_fab_change_size_expand_motion_spec = 2130837521;
    public static final int m3_extended_fab_hide_motion_spec = 2130837522;
    public static final int m3_extended_fab_show_motion_spec = 2130837523;
    public static final int m3_extended_fab_state_list_animator = 2130837524;
    public static final int mtrl_btn_state_list_anim = 2130837525;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837526;
    public static final int mtrl_card_state_list_anim = 2130837527;
    public static final int mtrl_chip_state_list_anim = 2130837528;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837529;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837530;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837531;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837532;
    public static final int mtrl_extended_fab_state_list_animator = 2130837533;
    public static final int mtrl_fab_hide_motion_spec = 2130837534;
    public static final int mtrl_fab_show_motion_spec = 2130837535;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837536;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837537;
}
