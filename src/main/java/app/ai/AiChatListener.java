package app.ai;

/**
 * Callback that AIMultiAdapter hands to the AI chat item providers; they keep it but call no
 * method on it yet.
 */
public interface AiChatListener {
}
