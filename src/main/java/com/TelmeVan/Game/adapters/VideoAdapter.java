/*
 * Binds each ItemVideo in the given list to a row_video row, setting its title and loading its
 * image with Glide. Tapping a row starts VideoUI with the row's adapter position as the "position"
 * extra. The holder reads that position at the moment of the tap, so the extra matches where the
 * row sits in the list then, not where it was first bound.
 */
package com.TelmeVan.Game.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.TelmeVan.Game.R;
import com.TelmeVan.Game.items.ItemVideo;
import com.TelmeVan.Game.ui.VideoUI;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Rows of the videos list; a tap opens VideoUI with the row's position.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private final Context context;
    /**
     * Kept by reference. getItemCount and onBindViewHolder read this list on each call, so the
     * rows reflect changes made through the same list object.
     */
    private final List<ItemVideo> videos;

    public VideoAdapter(Context context, List<ItemVideo> videos) {
        this.context = context;
        this.videos = videos;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.row_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        ItemVideo video = videos.get(position);
        holder.title.setText(video.getTitle());
        Glide.with(context).load(video.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        VideoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.video_image);
            title = itemView.findViewById(R.id.video_title);
            // The lambda calls getAdapterPosition on each click, so the extra follows the row even
            // after rows above it were inserted or removed.
            itemView.setOnClickListener(v -> context.startActivity(
                    new Intent(context, VideoUI.class).putExtra("position", getAdapterPosition())));
        }
    }
}
