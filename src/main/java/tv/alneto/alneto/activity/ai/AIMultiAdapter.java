/*
 * Chooses which registered row provider draws each AI chat message. The constructor adds six
 * providers, each built with the activity and most with the chat listener. getItemType then turns
 * a message's messageType into a view type code. It returns -2 for any message it does not accept
 * and for any exception.
 */
package tv.alneto.alneto.activity.ai;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import app.ai.AiChatListener;

import java.util.List;

import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.AIBean;

import app.ai.provider.AiCarouselProvider;
import app.ai.provider.AiImageProvider;
import app.ai.provider.AiJumpLinkProvider;
import app.ai.provider.AiRateAppProvider;
import app.ai.provider.AiRetryProvider;
import app.ai.provider.AiTextProvider;

public class AIMultiAdapter extends BaseProviderMultiAdapter<AIBean> {

    public AIMultiAdapter(BaseActivity activity, AiChatListener aiChatListener) {
        addItemProvider(new AiRetryProvider(activity));
        addItemProvider(new AiImageProvider(activity, aiChatListener));
        addItemProvider(new AiTextProvider(activity, aiChatListener));
        addItemProvider(new AiCarouselProvider(activity, aiChatListener));
        addItemProvider(new AiJumpLinkProvider(activity, aiChatListener));
        addItemProvider(new AiRateAppProvider(activity, aiChatListener));
    }

    @Override
    protected int getItemType(List<? extends AIBean> data, int position) {
        // -2 is the fallback result, returned for every rejected message and whenever an exception
        // is caught below.
        int viewType = -2;
        try {
            AIBean bean = data.get(position);
            int type = UtilsApp.getIntByString(bean.messageType);
            // Type 101 is kept only if its jump data passes the switch. For example, jumpType "3"
            // with link "7" passes because 7 is within 1..24, while link "30" gives -2.
            if (type == 101) {
                if (bean.message == null) return viewType;
                String jumpType = bean.message.jumpType;
                String link = bean.message.jumpUrl;
                // A null jumpType makes the string switch throw, so the catch leaves viewType at
                // -2.
                switch (jumpType) {
                    case "1":
                    case "2":
                        break;
                    case "3":
                        // link is either a share code index or one of the special tips
                        int index = UtilsApp.getIntByString(link);
                        if (!"msg_failed".equalsIgnoreCase(link) && !"no_free_tips".equalsIgnoreCase(link) && (index < 1 || index > 24)) {
                            return viewType;
                        }
                        break;
                    default:
                        return viewType;
                }
            } else if (type != -1 && type != 1 && type != 100 && type != 102) {
                type = -2;
            }
            viewType = type;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewType;
    }
}
