/*
 * Holds integer IDs for dimension resources in the 0x7f07 range, as constants in a class that
 * cannot be instantiated.
 */
package tv.alneto.alneto;

public final class R$dimen {
    public static final int activity_animation_duration = 0x7f070051;
    public static final int dimen_status_com = 0x7f0700a4;
    public static final int superplayer_media_controller_view_height = 0x7f0702ef;

    private R$dimen() {
    }
}
