/*
 * Builds the long-press context menu for a chat message view. setMessageContextMenu installs a
 * listener that runs each time the menu opens. The listener adds items according to the message's
 * type and state: redownload, copy, forward and multi-select, recall, delete and voice-to-text.
 * Each click goes either to the ChatActionListener or to the view holder. Item ids come from a
 * running counter, so an item's id depends on which items before it were added.
 */
package unnamed;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.chat.view_holder.SoundViewHolder;
import com.vallenix.android.im.data.message.FileMessage;
import com.vallenix.android.im.data.message.ImageMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.TextMessage;
import com.vallenix.android.im.data.message.VideoMessage;
import com.vallenix.android.im.data.message.VoiceMessage;
import com.tencent.imsdk.TIMMessageStatus;

public class MessageBinder {
   public static void setMessageContextMenu(final View target, final Message message, final ChatActionListener chatActionListener) {
      // Without a view holder, the redownload and voice-to-text items, which each need a specific
      // holder type, never appear.
      setMessageContextMenu(target, null, message, chatActionListener);
   }

   public static void setMessageContextMenu(final View target, final RecyclerView.ViewHolder viewHolder, final Message message, final ChatActionListener chatActionListener) {
      // With a null message or listener, no menu listener is installed, so whatever listener the
      // view already had stays in place.
      if (message != null && chatActionListener != null) {
         // The menu is rebuilt from the message's current state on every open, so conditions such
         // as the recall time limit are checked when the menu opens, not when it is bound.
         target.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
               // Next item id. For example, an own text message that supports forwarding, opened
               // within the recall window, gets copy 0, forward 1, multi-select 2, recall 3 and
               // delete 4.
               int i = 0;
               MenuItem menuItem;
               if (message instanceof FileMessage) {
                  FileMessage fileMessage = (FileMessage)message;
                  // Redownload is offered only for a file message that was sent successfully and
                  // whose local file exists, and only when the holder is a FileMessageViewHolder.
                  if (viewHolder instanceof FileMessageViewHolder && fileMessage.getTimMessage().status() == TIMMessageStatus.SendSucc && fileMessage.isFileExists()) {
                     menu.add(0, 0, 0, "重新下载").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                           ((FileMessageViewHolder)viewHolder).redownload(message);
                           return true;
                        }
                     });
                     // Same as setting the counter to 1, since redownload is the first item that
                     // can be added.
                     i = 0 + 1;
                  }
               }

               if (message instanceof TextMessage) {
                  menuItem = menu.add(0, i++, 0, "复制");
                  MenuItem.OnMenuItemClickListener copyListener = new MenuItem.OnMenuItemClickListener() {
                     @Override
                     public boolean onMenuItemClick(MenuItem item) {
                        return chatActionListener.onCopy(target, message);
                     }
                  };
                  menuItem.setOnMenuItemClickListener(copyListener);
               }

               // Forward and multi-select are added together, both gated on the message's forward
               // support.
               if (message.isSupportForward()) {
                  menuItem = menu.add(0, i++, 0, "转发");
                  MenuItem.OnMenuItemClickListener forwardListener = new MenuItem.OnMenuItemClickListener() {
                     @Override
                     public boolean onMenuItemClick(MenuItem item) {
                        return chatActionListener.onForward(target, message);
                     }
                  };
                  menuItem.setOnMenuItemClickListener(forwardListener);
                  menuItem = menu.add(0, i++, 0, "多选");
                  MenuItem.OnMenuItemClickListener multiSelectListener = new MenuItem.OnMenuItemClickListener() {
                     @Override
                     public boolean onMenuItemClick(MenuItem item) {
                        return chatActionListener.onSelect(target, message);
                     }
                  };
                  menuItem.setOnMenuItemClickListener(multiSelectListener);
               }

               // The message timestamp is multiplied by 1000, so it is in seconds. For a message
               // sent 90 s ago the interval is 90000 ms, which is under 120000, so recall appears.
               // At 150 s it does not.
               long recallIntervalTime = System.currentTimeMillis() - message.getTimMessage().timestamp() * 1000L;
               if (message.isSelf() && recallIntervalTime < 120000L) {
                  menuItem = menu.add(0, i++, 0, "撤回");
                  MenuItem.OnMenuItemClickListener recallListener = new MenuItem.OnMenuItemClickListener() {
                     @Override
                     public boolean onMenuItemClick(MenuItem item) {
                        return chatActionListener.onRevoke(target, message);
                     }
                  };
                  menuItem.setOnMenuItemClickListener(recallListener);
               }

               // Only these five message classes get a delete item; any other message type has
               // none.
               if (message instanceof TextMessage || message instanceof ImageMessage || message instanceof VoiceMessage || message instanceof VideoMessage || message instanceof FileMessage) {
                  menuItem = menu.add(0, i++, 0, "删除");
                  MenuItem.OnMenuItemClickListener deleteListener = new MenuItem.OnMenuItemClickListener() {
                     @Override
                     public boolean onMenuItemClick(MenuItem item) {
                        return chatActionListener.onDelete(target, message);
                     }
                  };
                  menuItem.setOnMenuItemClickListener(deleteListener);
               }

               if (message instanceof VoiceMessage && viewHolder instanceof SoundViewHolder) {
                  // The counter is not incremented here because this is the last item that can be
                  // added.
                  menuItem = menu.add(0, i, 0, "转文字");
                  MenuItem.OnMenuItemClickListener convertListener = new MenuItem.OnMenuItemClickListener() {
                     @Override
                     public boolean onMenuItemClick(MenuItem item) {
                        return ((SoundViewHolder)viewHolder).convertVoice((VoiceMessage)message);
                     }
                  };
                  menuItem.setOnMenuItemClickListener(convertListener);
               }

            }
         });
      }
   }
}
