/*
 * Exposes integer view-tag resource identifiers as static compile-time constants.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 2131296646;
    public static final int special_effects_controller_view_tag = 2131296931;
    public static final int visible_removing_fragment_view_tag = 2131297107;

    /**
     * The private constructor blocks instances, so only the static fields are used.
     */
    private R$id() {
    }
}
