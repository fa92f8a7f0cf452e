/*
 * Runs the service-category selection that comes before a chat. loadConfig fetches a tree of
 * config nodes, then either starts the only service directly, or shows the root menu as a local
 * incoming message and sets ChatPresenter's pendingCategory to block sending. Menu taps reach
 * onMenuClick, which finds the node in rootNode by id and trims listed messages at or below its
 * level. It then shows the next submenu, or at a leaf starts ChatPresenter.init with that leaf's
 * account and skill group.
 */
package com.vallenix.android.kefu.chat;

import com.vallenix.android.kefu.data.KefuConfigItem;
import com.vallenix.android.kefu.data.KefuConfigNode;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.hyphenate.chat.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChatMenu;
import unnamed.JsonUtils2;
import unnamed.KefuConfigApi;
import unnamed.Loggable;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import unnamed.Schedulers;
import unnamed.StringUtils;

public class ImServiceSelectPresenter implements ChatMenu.Listener, Loggable {

    public final MarkRenderer lifecycleOwner;

    public final ChatPresenter chatPresenter;

    public ImServiceViewCallback callback;

    public KefuConfigNode rootNode;

    public ImServiceSelectPresenter(MarkRenderer lifecycleOwner,
                                    ChatPresenter chatPresenter,
                                    ImServiceViewCallback callback) {

        this.lifecycleOwner = lifecycleOwner;
        this.chatPresenter = chatPresenter;
        this.callback = callback;
    }

    public interface ImServiceViewCallback {

        void onConfigLoaded();

        void onLoading();

        void onSelectionVisible(boolean visible);

        void onLoadFailed();

    }

    /**
     * Builds a locally created incoming text whose msgtype JSON holds {"choice":{title, list,
     * items}} with each child's name and id. It is tagged FB_MENU, so init's cleanup removes it,
     * and tagged with the node's level, so later taps can trim it.
     */
    public static Message buildMenuMessage(KefuConfigNode node) {
        Message sendMessage = Message.createReceiveMessage(Message.Type.TXT);
        Map<String, Object> tmpMap = new HashMap<>();
        tmpMap.put("title", node.value.menuTitle);
        final List<String> voiceList = new ArrayList<>();
        final List<EasemobHelper.MenuItem> menuItems = new ArrayList<>();
        for (KefuConfigNode childNode : node.children) {
            KefuConfigItem value = childNode.value;
            voiceList.add(value.name);
            menuItems.add(new EasemobHelper.MenuItem("" + value.id, value.name));
        }
        tmpMap.put("list", voiceList);
        tmpMap.put("items", menuItems);
        Map<String, Object> msgMap = new HashMap<>();
        msgMap.put("choice", tmpMap);
        String voice = JsonUtils2.toJson(msgMap);
        sendMessage.setAttribute("msgtype", voice);
        sendMessage.setAttribute(
                "fb.custom.type", EasemobHelper.CUSTOM_TYPE_ATTR.FB_MENU);
        sendMessage.setAttribute("fb.custom.menu.level", node.value.level);
        return sendMessage;
    }

    /**
     * Echoes the user's choice as an outgoing text with an empty recipient. It is tagged with the
     * node's level, so a tap on an earlier menu removes it along with its submenu.
     */
    public static Message createLevelMessage(String msg, KefuConfigNode node) {
        Message message = Message.createTxtSendMessage(msg, "");
        if (StringUtils.isNotNull(node.value)) {
            message.setAttribute("fb.custom.menu.level", node.value.level);
        }
        return message;
    }

    /**
     * Unknown ids are ignored. Trimming at the tapped node's level drops earlier choices and
     * deeper menus, so tapping an older menu restarts from there. At a leaf, the selection stays
     * visible only when the tree has more than one service. The item name is sent once init
     * succeeds, with an empty tenant id, so routing goes by skill group alone.
     */
    @Override
    public void onMenuClick(String id, String name) {
        KefuConfigNode node = findNodeById(rootNode, id);
        if (node == null) {
            return;
        }
        if (StringUtils.isNotNull(node)) {
            chatPresenter.removeMessagesAboveLevel(node.value.level);
        }
        if (StringUtils.isEmptyList(node.children)) {
            callback.onSelectionVisible(!isSingleService(rootNode));
            chatPresenter.init(node.value.keFuConfig.imServiceAccount, node.value.keFuConfig.skillGroup,
                    "", () -> chatPresenter.sendText(name));
        } else {
            chatPresenter.enqueueMessage(createLevelMessage(name, node));
            chatPresenter.enqueueMessage(buildMenuMessage(node));
        }
    }

    /**
     * Depth-first pre-order search comparing numeric ids; it returns the first match or null. The
     * id is parsed with Integer.parseInt, so a non-numeric id throws NumberFormatException.
     */
    public final KefuConfigNode findNodeById(KefuConfigNode root, String id) {
        int[] ids = new int[]{
                Integer.parseInt(id)
        };

        if (root.value.id == ids[0]) {
            return root;
        }
        if (StringUtils.isNotEmpty(root.children)) {
            for (KefuConfigNode node : root.children) {
                KefuConfigNode kefuConfigNode = findNodeById(node, id);
                if (kefuConfigNode != null)
                    return kefuConfigNode;
            }
        }
        return null;
    }

    /**
     * True only when the node has exactly one child and that child is a leaf. A root whose single
     * child has children of its own still shows the menu.
     */
    public final boolean isSingleService(KefuConfigNode node) {
        return node.children.size() == 1 && StringUtils.isEmptyList(node.children.get(0).children);
    }

    /**
     * With a single leaf service, the user sees no menu: a tap is simulated with that child's id
     * and name, which starts init and sends the name. Otherwise the root menu is listed and
     * sending stays blocked until a leaf starts init.
     */
    public void loadConfig() {
        callback.onLoading();
        KefuConfigApi.getInstance().fetchConfig()
                .subscribeOn(Schedulers.newThread())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<KefuConfigNode>>(lifecycleOwner) {
                    @Override
                    public void processError(Throwable e) {
                        super.processError(e);
                        logDebug("im service load fail");
                        callback.onLoadFailed();
                    }

                    @Override
                    public void onData(BaseRsp<KefuConfigNode> data) {
                        logDebug("im service load succ:" + JsonUtils2.toJson(data.getData()));
                        callback.onConfigLoaded();

                        rootNode = data.getData();
                        if (isSingleService(rootNode)) {
                            KefuConfigItem keFuConfigItem = rootNode.children.get(0).value;
                            onMenuClick("" + keFuConfigItem.id, keFuConfigItem.name);
                        } else {
                            chatPresenter.enqueueMessage(buildMenuMessage(rootNode));
                            chatPresenter.setPendingCategory(true);
                        }
                    }
                });
    }

}
