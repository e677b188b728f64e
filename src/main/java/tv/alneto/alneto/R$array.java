/*
 * Holds integer IDs for array resources of type 0x03, as constants in a class that cannot be
 * instantiated.
 */
package tv.alneto.alneto;

public final class R$array {
    /**
     * These are IDs, not arrays; the actual arrays must be fetched through the platform's
     * resources using them.
     */
    public static final int tabs_co_create = 0x7f03000c;
    public static final int tabs_contacts = 0x7f03000d;
    public static final int tabs_faq = 0x7f03000e;
    public static final int tabs_home_items = 0x7f03000f;
    public static final int tabs_person_info = 0x7f030010;
    public static final int tabs_search_result = 0x7f030011;
    public static final int tabs_search_result_type = 0x7f030012;
    public static final int tabs_view_point = 0x7f030013;

    private R$array() {
    }
}
