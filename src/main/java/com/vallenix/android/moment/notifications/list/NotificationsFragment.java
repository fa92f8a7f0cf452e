/*
 * Shows a paged list of notifications and turns a tapped notification into navigation to the
 * screen it refers to. When the activity is created, the fragment reads the unread flag from its
 * arguments and gets a view model for that flag. It then wires the view model and a
 * NotificationAdapter into the PageController, whose inflated view becomes the fragment content.
 * Each item tap goes through a predicate to routeNotification, which picks a route from the target
 * type and the notification type and hands it to the Router. The pull-to-refresh container and
 * list view are filled in by the companion view-binding class.
 */
package com.vallenix.android.moment.notifications.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.notifications.data.Notification;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Locale;

import unnamed.ArticlePredicate;
import unnamed.ListPageView;
import unnamed.NotificationAdapter;
import unnamed.NotificationItemDecoration;
import unnamed.NotificationsViewModel;
import unnamed.PageController;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewModelProviderFactory;

public class NotificationsFragment extends FbFragment implements ListPageView {
    @BindView(com.vallenix.android.moment.R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(com.vallenix.android.moment.R.id.list_view)
    public RecyclerView recyclerView;
    /**
     * Despite its name this is the page controller, not a RecyclerView adapter. It creates the
     * content view and drives paging once setup has been called in onActivityCreated.
     */
    public PageController<Notification, Long, NotificationViewHolder> adapter = new PageController<>();

    @Override
    public void setRefreshEnabled(boolean enable) {
        // Lets the list controller turn pull-to-refresh on or off by enabling or disabling the
        // container.
        ptrFrameLayout.setEnabled(enable);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content view comes from the controller, so the bound views live inside the layout it
        // inflates.
        return adapter.createView(inflater, container);
    }

    /**
     * Chooses a destination from targetType first, then from type; any combination not listed,
     * including any other target type, does nothing. For example, targetType 5 with type 7 opens
     * the question detail, while targetType 5 with type 8 only shows a toast.
     */
    public final void routeNotification(Notification notification) {
        if (notification.getTargetType() == 3) {
            int type = notification.getType();
            if (type == 1 || type == 2 || type == 4 || type == 9) {
                openPostDetail(notification);
            }
        } else if (notification.getTargetType() == 5) {
            int type = notification.getType();
            if (type == 1 || type == 2) {
                openQuestionDetail(notification);
            } else if (type == 6 || type == 7) {
                openQuestionDetail(notification);
            } else if (type == 8) {
                ToastUtils.showShort("抱歉，该问题已被关闭");
            } else if (type == 5) {
                RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                // Type 5 under target type 5 builds its path from targetId rather than subjectId,
                // uses the answer path and sets no request code.
                builder.setPath(String.format(Locale.ROOT, "/moment/question/answer/%d", notification.getTargetId()));
                RouteRequest request = builder.build();
                Router.getInstance().navigate(getContext(), request);
            }
        } else if (notification.getTargetType() == 2) {
            int type = notification.getType();
            if (type == 1 || type == 2 || type == 9) {
                // Secondary-level notifications open the comment detail screen with the subject
                // and comment identifiers and request code 1994. First-level ones open the subject
                // itself according to its subject type.
                if (notification.isSecondaryLevel()) {
                    Router.getInstance().navigate(getActivity(),
                            new RouteRequest.RouteBuilder()
                                    .setPath("/moment/notification/comment/detail")
                                    .putExtra("subjectId", notification.getSubjectId())
                                    .putExtra("subjectType", notification.getSubjectType())
                                    .putExtra("commentId", notification.getCommentId())
                                    .putExtra("subjectUrl", notification.getSubjectUrl())
                                    .setRequestCode(1994)
                                    .build());
                } else {
                    // Subject types other than 1, 3 and 5 fall through with no navigation.
                    switch (notification.getSubjectType()) {
                        case 1:
                            openArticleDetail(notification);
                            break;
                        case 3:
                            openPostDetail(notification);
                            break;
                        case 5:
                            openQuestionDetail(notification);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Builds the article path from subjectId with request code 1991. For types 2 and 9 it also
     * passes commentId.
     */
    public final void openArticleDetail(Notification notification) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath(String.format(Locale.ROOT, "/moment/article/detail/%d", notification.getSubjectId()));
        builder.setRequestCode(1991);
        if (notification.getType() == 2 ||
                notification.getType() == 9) {
            builder.putExtra("commentId", notification.getCommentId());
        }
        Router.getInstance().navigate(getContext(), builder.build());
    }

    public final void openPostDetail(Notification notification) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath(String.format(Locale.ROOT, "/moment/post/detail/%d", notification.getSubjectId()));
        builder.setRequestCode(1992);
        if (notification.getType() == 2 ||
                notification.getType() == 9) {
            builder.putExtra("commentId", notification.getCommentId());
        }
        Router.getInstance().navigate(getContext(), builder.build());
    }

    /**
     * Unlike the article and post helpers, only type 2 adds commentId here; type 9 opens the
     * question without it.
     */
    public final void openQuestionDetail(Notification notification) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath(String.format(Locale.ROOT, "/moment/question/detail/%d", notification.getSubjectId()));
        builder.setRequestCode(1993);
        if (notification.getType() == 2) {
            builder.putExtra("commentId", notification.getCommentId());
        }
        Router.getInstance().navigate(getContext(), builder.build());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must be non-null at this point; a missing unread entry defaults to false.
        boolean unread = getArguments().getBoolean("unread", false);
        // The key is the flag's text, "true" or "false", so the unread list and the full list get
        // separate view model instances.
        NotificationsViewModel viewModel = new ViewModelProviderFactory(getActivity(), new NotificationsViewModel.Factory(unread)).get(String.valueOf(unread), NotificationsViewModel.class);

        ArticlePredicate<Notification, Boolean> predicate = notification -> {
            routeNotification(notification);
            // Always reports the tap as handled once routing has run.
            return true;
        };
        NotificationAdapter dataSource = new NotificationAdapter(viewModel::loadNextPage, predicate);
        // setup runs before load, so the controller is already wired to the view model and data
        // source when loading starts.
        adapter.setup(this, viewModel, dataSource, false);
        viewModel.load();

        recyclerView.addItemDecoration(new NotificationItemDecoration(getContext()));
    }
}
