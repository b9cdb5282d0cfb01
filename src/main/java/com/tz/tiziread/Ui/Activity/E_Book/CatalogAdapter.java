/*
 * Shows chapter titles in a RecyclerView, one TextView row each. The row whose title equals the
 * current one gets its own color. Clicks go to an optional CatalogListener with the row's adapter
 * position.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.tiziread.R;

import java.util.List;

public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.Holder> {

    private final Context context;
    private final List<String> titles;
    /**
     * Compared with equals against each title, so a duplicate title is colored too, and a null
     * current marks nothing.
     */
    private final String current;
    private CatalogListener listener;

    public CatalogAdapter(Context context, List<String> titles, String current) {
        this.context = context;
        this.titles = titles;
        this.current = current;
    }

    public void setOnCatalogListener(CatalogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_epub_catalog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String title = titles.get(position);
        holder.name.setText(title);
        // Color is set on every bind in both branches, so a recycled row never keeps an earlier
        // row's highlight.
        holder.name.setTextColor(title.equals(current) ? 0xFFF5A623 : 0xFF333333);
        // The listener is read at click time, so it may be set after rows are bound.
        holder.name.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time rather than captured, so it stays right after
                // the list shifts. It is -1 (NO_POSITION) if the row is being removed.
                listener.clickItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            // The row layout's root must be a TextView, or this cast fails when rows are created.
            name = (TextView) itemView;
        }
    }

    public interface CatalogListener {
        void clickItem(int pos);
    }
}
