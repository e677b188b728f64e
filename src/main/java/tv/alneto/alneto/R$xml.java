/*
 * Holds the resource IDs for two XML files bundled with the app.
 */
package tv.alneto.alneto;

public final class R$xml {
    public static final int file_paths = 2132082690;
    public static final int network_security_config = 2132082692;

    private R$xml() {
    }
}
