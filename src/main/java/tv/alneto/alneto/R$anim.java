/*
 * Holds integer IDs that identify animation resources; callers hand them to the platform to look
 * up the resource, and the private constructor keeps the class from being instantiated.
 */
package tv.alneto.alneto;

public final class R$anim {
    /**
     * Each ID packs the package, type and entry bytes: 0x7f01000c splits into package 0x7f, type
     * 0x01 and entry 0x000c, so every ID here shares the 0x7f01 prefix.
     */
    public static final int actionsheet_dialog_in = 0x7f01000c;
    public static final int actionsheet_dialog_out = 0x7f01000d;
    public static final int activity_down_in = 0x7f01000e;
    public static final int activity_down_out = 0x7f01000f;
    public static final int activity_up_in = 0x7f010010;
    public static final int activity_up_out = 0x7f010011;
    public static final int dialog_enter = 0x7f010022;
    public static final int dialog_exit = 0x7f010023;
    public static final int dialog_exit_anim = 0x7f010024;
    public static final int dialog_exit_anim_bottom = 0x7f010025;
    public static final int menu_in = 0x7f010031;
    public static final int menu_ins = 0x7f010032;
    public static final int menu_out = 0x7f010033;
    public static final int menu_outs = 0x7f010034;
    public static final int translate_dialog_in = 0x7f010044;
    public static final int translate_dialog_out = 0x7f010045;

    private R$anim() {
    }
}
