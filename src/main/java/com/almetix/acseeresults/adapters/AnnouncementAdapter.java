/*
 * Binds each Announcement to a row showing its title. Tapping a row opens ViewPdfActivity, passing
 * that announcement's url and title as extras.
 */
package com.almetix.acseeresults.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almetix.acseeresults.R;
import com.almetix.acseeresults.activities.ViewPdfActivity;
import com.almetix.acseeresults.models.Announcement;

import java.util.List;

/**
 * Rows of the announcements list. It reads the list it is given, so rows added to that list show
 * after notifyDataSetChanged.
 */
public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.AnnouncementViewHolder> {
    /**
     * Each tap starts ViewPdfActivity from this context.
     */
    private final Context context;
    private final List<Announcement> announcements;

    public AnnouncementAdapter(Context context, List<Announcement> announcements) {
        this.context = context;
        this.announcements = announcements;
    }

    @Override
    public AnnouncementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.announcement_item, parent, false);
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed so
        // the layout's own params are kept.
        return new AnnouncementViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AnnouncementViewHolder holder, int position) {
        // The listener captures this final reference. A recycled holder gets a new listener on its
        // next bind, so a tap always opens the item now shown in that row.
        final Announcement announcement = announcements.get(position);
        holder.titleText.setText(announcement.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPdfActivity uses the extras only when both "url" and "title" are present.
                Intent i = new Intent(context, ViewPdfActivity.class);
                i.putExtra("url", announcement.getUrl());
                i.putExtra("title", announcement.getTitle());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // This counts the caller's live list, so the list may change only together with a notify
        // call. Otherwise the RecyclerView sees a count that disagrees with the rows it has laid
        // out.
        return announcements.size();
    }

    public static class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, not on every bind; HomeTest.rowTitles finds
            // row titles by this same id.
            titleText = itemView.findViewById(R.id.title);
        }
    }
}
