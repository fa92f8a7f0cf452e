/*
 * Supplies the router with the path table for the activities imported above. routeList builds a
 * new list of RouteMeta entries, and each entry pairs a path pattern with an integer, a target
 * class and a RouteMeta.Type. Braced segments such as {identify} stand for the parts of a path
 * that vary. Of the 21 entries, only /im/forwardMessage/image is ROUTING, and only the two
 * conversation-list paths pass 1 instead of Integer.MAX_VALUE.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.im.chat.ChatActivity;
import com.vallenix.android.im.chat.input.emoticon.ViewEmoticonActivity;
import com.vallenix.android.im.chat.subpage.image.ImagePreviewActivity;
import com.vallenix.android.im.chat.subpage.phrase.edit.PhraseEditActivity;
import com.vallenix.android.im.chat.subpage.phrase.list.PhraseListActivity;
import com.vallenix.android.im.chat.subpage.text.ViewLongTextActivity;
import com.vallenix.android.im.chat.subpage.video.IMVideoActivity;
import com.vallenix.android.im.group.file.download.DownloadGroupFileListActivity;
import com.vallenix.android.im.group.memberlist.GroupMemberActivity;
import com.vallenix.android.im.group.profile.GroupProfileActivity;
import com.vallenix.android.im.quick_ask.QuickAskQuestionRouter;
import com.vallenix.android.im.relation.FriendGroupListActivity;
import com.vallenix.android.im.search.chat.SearchChatActivity;
import com.vallenix.android.im.search.detail.SearchMessageActivity;
import com.vallenix.android.im.search.home.SearchSummaryActivity;
import com.vallenix.android.im.search.subtype.SearchSubtypeActivity;
import com.vallenix.android.im.vacation.VacationHistoryActivity;
import com.vallenix.android.im.vacation.VacationSettingActivity;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.ForwardMessageImageRouter;
import unnamed.RouteProvider;

/**
 * Holds no fields, so every call to routeList returns the same table.
 */
public class VallenixRouter_im implements RouteProvider {

    @Override
    public List<RouteMeta> routeList() {
        // A new ArrayList is made on each call, so a caller that adds to or sorts the result does
        // not change what later calls return.
        List<RouteMeta> routes = new ArrayList<>();
        // vacation
        routes.add(new RouteMeta("/im/vacation/setting", Integer.MAX_VALUE, VacationSettingActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/im/vacation/history", Integer.MAX_VALUE, VacationHistoryActivity.class, RouteMeta.Type.ACTIVITY));

        // chat
        routes.add(new RouteMeta("/userQuickQuestion/{askId}", Integer.MAX_VALUE, QuickAskQuestionRouter.class, RouteMeta.Type.ACTIVITY));
        // ChatActivity here is the class from the im.chat package; VallenixRouter_kefu registers a
        // different class with the same simple name.
        routes.add(new RouteMeta("/im/chat/{identify}", Integer.MAX_VALUE, ChatActivity.class, RouteMeta.Type.ACTIVITY));
        // A second path into the same ChatActivity. It adds the fixed quickAsk segment to the
        // route above and keeps the {identify} placeholder as its last segment.
        routes.add(new RouteMeta("/im/quickAsk/chat/{identify}", Integer.MAX_VALUE, ChatActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/im/video", Integer.MAX_VALUE, IMVideoActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/im/image/preview", Integer.MAX_VALUE, ImagePreviewActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/im/viewLongText", Integer.MAX_VALUE, ViewLongTextActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/im/phrase/list", Integer.MAX_VALUE, PhraseListActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/im/phrase/edit", Integer.MAX_VALUE, PhraseEditActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/im/chat/emoticon/view", Integer.MAX_VALUE, ViewEmoticonActivity.class, RouteMeta.Type.ACTIVITY));
        // A ROUTING entry, so its target is ForwardMessageImageRouter rather than an activity.
        routes.add(new RouteMeta("/im/forwardMessage/image", Integer.MAX_VALUE, ForwardMessageImageRouter.class, RouteMeta.Type.ROUTING));

        // conversation list
        routes.add(new RouteMeta("/im/friendGroupList", 1, FriendGroupListActivity.class, RouteMeta.Type.ACTIVITY));
        // Both conversation-list paths lead to FriendGroupListActivity. They are the only entries
        // in this table that pass 1 as the integer argument.
        routes.add(new RouteMeta("/im/conversation/list", 1, FriendGroupListActivity.class, RouteMeta.Type.ACTIVITY));

        // 搜索相关
        routes.add(new RouteMeta("/im/search/message", Integer.MAX_VALUE, SearchMessageActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/im/search/subtype", Integer.MAX_VALUE, SearchSubtypeActivity.class, RouteMeta.Type.ACTIVITY));
        // Unlike the other search routes, this one carries an {identify} placeholder right after
        // the fixed /im/searchChat segment.
        routes.add(new RouteMeta("/im/searchChat/{identify}", Integer.MAX_VALUE, SearchChatActivity.class, RouteMeta.Type.ACTIVITY));
        routes.add(new RouteMeta("/im/search/summary", Integer.MAX_VALUE, SearchSummaryActivity.class, RouteMeta.Type.ACTIVITY));

        // 群组相关
        routes.add(new RouteMeta("/im/group/{identify}/profile", Integer.MAX_VALUE, GroupProfileActivity.class, RouteMeta.Type.ACTIVITY));
        // Together with /userQuickQuestion/{askId} above, this is the only path in the table that
        // does not start with /im.
        routes.add(new RouteMeta("/download/group/file", Integer.MAX_VALUE, DownloadGroupFileListActivity.class, RouteMeta.Type.ACTIVITY));
        // The varying middle segment is named groupId here but identify in the profile route
        // above. The two group routes therefore expose the group under different placeholder
        // names.
        routes.add(new RouteMeta("/im/group/{groupId}/member", Integer.MAX_VALUE, GroupMemberActivity.class, RouteMeta.Type.ACTIVITY));
        return routes;
    }
}
