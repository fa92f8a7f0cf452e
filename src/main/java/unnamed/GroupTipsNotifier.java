/*
 * One shared notifier holds the registered GroupTipsListener objects. For each tip given to
 * notifyTips, it calls one callback on every listener, chosen by the tip's type. addListener
 * ignores a listener already present.
 */
package unnamed;

import com.tencent.imsdk.TIMGroupTipsElem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each group tip to the registered listeners by its type.
 */
public class GroupTipsNotifier {

    public static final GroupTipsNotifier instance = new GroupTipsNotifier();

    /**
     * A copy-on-write list lets notifyTips iterate while listeners are added or removed, even from
     * inside a callback. The loop sees the list as it stood when it began.
     */
    public final List<GroupTipsListener> listeners = new CopyOnWriteArrayList<>();

    public static GroupTipsNotifier getInstance() {
        return instance;
    }

    public void addListener(GroupTipsListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(GroupTipsListener listener) {
        listeners.remove(listener);
    }

    public void clear() {
        listeners.clear();
    }

    public void notifyTips(TIMGroupTipsElem tipsElem) {
        for (GroupTipsListener listener : listeners) {
            switch (tipsElem.getTipsType()) {
                case Join:
                    listener.onMemberJoin(tipsElem);
                    break;
                // Quit and Kick both reach onMemberQuit. SetAdmin, CancelAdmin and
                // ModifyMemberInfo all reach onMemberInfoChanged. Any other type calls nothing.
                case Quit:
                case Kick:
                    listener.onMemberQuit(tipsElem);
                    break;
                case SetAdmin:
                case CancelAdmin:
                case ModifyMemberInfo:
                    listener.onMemberInfoChanged(tipsElem);
                    break;
                case ModifyGroupInfo:
                    listener.onGroupInfoChanged(tipsElem);
                    break;
                default:
                    break;
            }
        }
    }
}
