/*
 * Lists HangulDTO entries in a RecyclerView, each cell showing the Korean and English text, and
 * reports taps through HangulClickListener. Each HangulHolder copies the listener when it is
 * created, so setOnItemClickListener must run before cells are built; every position gets its own
 * view type, so holders are reused only for the same position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.HangulDTO;

import app.lesson.AppUtils;

import java.util.ArrayList;

public class HangulAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private HangulClickListener listener;

    private java.util.ArrayList<HangulDTO> items;

    public HangulAdapter(ArrayList<HangulDTO> items) {
        this.items = items;
    }


    private void bind(HangulHolder holder, HangulDTO item) {
        holder.dto = item;
        holder.koreanText.setText(item.korean);
        holder.englishText.setText(item.english);
    }

    public void setOnItemClickListener(HangulClickListener listener) {
        this.listener = listener;
    }

    public interface HangulClickListener {
        void onItemClick(HangulDTO dto);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for the position it was created
        // for.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HangulDTO item = items.get(position);
        this.bind((HangulHolder) holder, item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hangul_recycle_adapter, parent, false);
        return new HangulHolder(view, this.listener);
    }

    public static class HangulHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final HangulClickListener listener;

        private final TextView koreanText;

        private final TextView englishText;


        private HangulDTO dto;

        private HangulHolder(View view, HangulClickListener listener) {
            super(view);
            this.listener = listener;
            koreanText = view.findViewById(R.id.tvKorean);
            englishText = view.findViewById(R.id.tvEnglish);
            // Korean text size is 3% of the width from AppUtils.getScreenWidth, read by
            // setTextSize as sp; a width of 1080 gives 32.4.
            koreanText.setTextSize((float) (AppUtils.getScreenWidth(view.getContext()) * 0.03));
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tapped cell turns grey before the listener runs.
            v.setBackgroundColor(AppUtils.getColor(v.getContext(), R.color.grey));
            if (listener != null) {
                listener.onItemClick(dto);
            }
        }
    }
}
