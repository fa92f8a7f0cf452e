/*
 * Singly linked list of pull-to-refresh UI handlers that is itself a handler: each event goes to
 * every node's handler in insertion order, starting from the node it is called on. addHandler
 * fills an empty head first, then appends new nodes at the tail, and skips a handler instance that
 * is already present. Only onRefreshPrepare checks the head first and skips the whole chain when
 * the head has no handler.
 */
package unnamed;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrUIHandlerChain implements RefreshUiHandler {
    public PtrUIHandlerChain next;
    public RefreshUiHandler handler;

    public static void addHandler(PtrUIHandlerChain chain, RefreshUiHandler handler) {
        // A null chain or a null handler is ignored.
        if (handler == null || chain == null) {
            return;
        }
        // An empty head takes the handler in place, so a fresh chain needs no extra node.
        if (chain.getHandler() == null) {
            chain.handler = handler;
            return;
        }
        PtrUIHandlerChain handlerChain;
        // Walks node by node and stops without adding anything when a node already holds this
        // exact instance. Otherwise it appends at the first node whose next is null. For example,
        // with A→B, adding B stops at the second node, and adding C creates a third node.
        while (!chain.containsHandler(handler)) {
            handlerChain = chain.next;
            if (handlerChain == null) {
                handlerChain = new PtrUIHandlerChain();
                handlerChain.handler = handler;
                chain.next = handlerChain;
                return;
            }
            chain = handlerChain;
        }
    }

    public static PtrUIHandlerChain newChain() {
        return new PtrUIHandlerChain();
    }

    @Override
    public void onPositionChange(PtrFrameLayout ptrFrameLayout, boolean z, byte b, PullOffsetIndicator indicator) {
        PtrUIHandlerChain handlerChain = this;
        // The do-while always visits the head; nodes without a handler are skipped.
        do {
            RefreshUiHandler handler = handlerChain.getHandler();
            if (handler != null) {
                handler.onPositionChange(ptrFrameLayout, z, b, indicator);
            }
            handlerChain = handlerChain.next;
        } while (handlerChain != null);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        PtrUIHandlerChain handlerChain = this;
        do {
            RefreshUiHandler handler = handlerChain.getHandler();
            if (handler != null) {
                handler.onRefreshBegin(ptrFrameLayout);
            }
            handlerChain = handlerChain.next;
        } while (handlerChain != null);
    }

    @Override
    public void onRefreshComplete(PtrFrameLayout ptrFrameLayout) {
        PtrUIHandlerChain handlerChain = this;
        do {
            RefreshUiHandler handler = handlerChain.getHandler();
            if (handler != null) {
                handler.onRefreshComplete(ptrFrameLayout);
            }
            handlerChain = handlerChain.next;
        } while (handlerChain != null);
    }

    @Override
    public void onRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        // When the head is empty nothing is forwarded, not even to later nodes.
        if (!hasHandler()) {
            return;
        }
        PtrUIHandlerChain handlerChain = this;
        do {
            RefreshUiHandler handler = handlerChain.getHandler();
            if (handler != null) {
                handler.onRefreshPrepare(ptrFrameLayout);
            }
            handlerChain = handlerChain.next;
        } while (handlerChain != null);
    }

    @Override
    public void onReset(PtrFrameLayout ptrFrameLayout) {
        PtrUIHandlerChain handlerChain = this;
        do {
            RefreshUiHandler handler = handlerChain.getHandler();
            if (handler != null) {
                handler.onReset(ptrFrameLayout);
            }
            handlerChain = handlerChain.next;
        } while (handlerChain != null);
    }

    public final boolean containsHandler(RefreshUiHandler handler) {
        // Compares by identity, so equal but distinct handler objects count as different, and a
        // null handler never matches.
        return this.handler != null && this.handler == handler;
    }

    public final RefreshUiHandler getHandler() {
        return this.handler;
    }

    public boolean hasHandler() {
        return this.handler != null;
    }
}
