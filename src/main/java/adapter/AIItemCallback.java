package adapter;

import app.ai.AiChatListener;

/**
 * The chat callback AIFragment passes to AIMultiAdapter; the providers call nothing on it.
 */
public class AIItemCallback implements AiChatListener {
}
