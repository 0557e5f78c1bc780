/*
 * Displays StaDataDTO progress rows in a RecyclerView: a title, then either a done icon for a
 * complete entry or a progress bar with a curAmount/amount score for an incomplete one, beside a
 * medal whose background is tinted by position. bind sets every view's color and visibility on
 * each call, so a holder shows only the state of its current item. The holder registers itself for
 * clicks, but onClick does nothing, and each position is its own view type.
 */
package app.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.garmedor.learnhindi.R;
import com.learn.language.dto.StaDataDTO;

import app.lesson.AppUtils;

import java.util.List;

public class StatisticAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<StaDataDTO> items;


    /**
     * Six medal tints used in a cycle; position 7 gets colors[7 % 6], the second color.
     */
    private final int[] colors = {
            0xFF0EB5E2,
            0xFFFE326D,
            0xFFFBA800,
            0xFF81C910,
            0xFF01AD94,
            0xFFAD31CA
    };


    private void bind(StatisticHolder holder, StaDataDTO item, int position) {
        holder.title.setText(item.title);

        // Complete rows use black for title and score; incomplete ones use word_solid.
        int color = item.isComplete ?
                AppUtils.getColor(holder.itemView.getContext(), R.color.black) :
                AppUtils.getColor(holder.itemView.getContext(), R.color.word_solid);

        holder.title.setTextColor(color);

        holder.score.setTextColor(color);
        // A complete row shows only the done icon; an incomplete one shows the progress bar and
        // score instead.
        holder.doneIcon.setVisibility(item.isComplete ? View.VISIBLE : View.GONE);
        holder.progressBar.setVisibility(item.isComplete ? View.GONE : View.VISIBLE);
        holder.score.setVisibility(!item.isComplete ? View.VISIBLE : View.GONE);

        // Score reads current over target, e.g. 3 of 10 shows "3/10".
        holder.score.setText(String.format("%s/%s", item.curAmount, item.amount));

        // Max is set before progress so the new value is not clamped against an older, smaller
        // max.
        holder.progressBar.setMax(item.amount);
        holder.progressBar.setProgress(item.curAmount);

        applyColor(holder.medal, position);
    }


    private void applyColor(ImageView imgView, int position) {
        // mutate keeps this tint on this medal only, not on others sharing the drawable.
        GradientDrawable shape = (GradientDrawable) imgView.getBackground().mutate();
        shape.setColor(colors[position % colors.length]);
    }

    public StatisticAdapter(List<StaDataDTO> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StaDataDTO item = items.get(position);
        this.bind((StatisticHolder) holder, item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.statistic_adapter, parent, false);
        return new StatisticHolder(view);
    }

    public static class StatisticHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView title;
        private final TextView score;
        private final ImageView medal;
        private final ImageView doneIcon;
        private final LinearProgressIndicator progressBar;


        private StatisticHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tvTitle);
            this.score = view.findViewById(R.id.tvScore);
            this.medal = view.findViewById(R.id.imgMedal);
            this.progressBar = view.findViewById(R.id.progressBar3);
            this.doneIcon = view.findViewById(R.id.imgDone);
            view.setOnClickListener(this);
        }

        /**
         * Does nothing; the row is clickable but taps change nothing.
         */
        @Override
        public void onClick(View v) {

        }
    }
}
