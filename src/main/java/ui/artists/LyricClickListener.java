/*
 * Handles clicks on a lyric row. On each click it reads the lyric at the holder's current layout
 * position in the adapter's filtered list and sends it to the adapter's listener. Kind 0 opens the
 * row menu anchored at the clicked view; every other kind opens the lyric.
 */
package ui.artists;

import android.view.View;

import com.privavan.privavan.app.model.Lyric;

/**
* Click listener for the views of a {@link LyricViewHolder}; kind selects the action.
*
* */
public final class LyricClickListener implements View.OnClickListener {
    public final LyricViewHolder holder;
    public final int kind;
    public LyricClickListener(LyricViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Looked up at click time, so the lyric matches what the row shows now, even after
        // rebinding or filtering.
        Lyric lyric =
                (Lyric) holder.adapter.filteredItems.get(holder.getLayoutPosition());
        switch (kind) {
            case 0:
                holder.adapter.listener.showLyricMenu(v, lyric);
                break;
            case 1:
                holder.adapter.listener.openLyric(lyric);
                break;
            case 2:
                holder.adapter.listener.openLyric(lyric);
                break;
            default:
                holder.adapter.listener.openLyric(lyric);
                break;
        }
    }
}
