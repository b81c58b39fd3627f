/*
 * Handles clicks in a title-only lyric row. The lyric is read at click time from the adapter's
 * filtered list at the holder's layout position and passed to the adapter's listener. Kind 0 shows
 * the row menu anchored at the clicked view; any other kind opens the lyric.
 */
package ui.artists;

import android.view.View;

import com.privavan.privavan.app.model.Lyric;

/**
* Click listener for the views of a {@link LyricListViewHolder}; kind selects the action.
*
* */
public final class LyricListClickListener implements View.OnClickListener {
    public final LyricListViewHolder holder;
    public final int kind;

    public LyricListClickListener(LyricListViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Lyric lyric = (Lyric) holder.adapter.filteredItems
                .get(holder.getLayoutPosition());
        switch (kind) {
            case 0:
                holder.adapter.listener.showLyricMenu(v, lyric);
                break;
            case 1:
                holder.adapter.listener.openLyric(lyric);
                break;
            default:
                holder.adapter.listener.openLyric(lyric);
                break;
        }
    }
}
