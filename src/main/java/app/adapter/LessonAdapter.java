/*
 * Shows SubCategoryDTO lessons in a RecyclerView as cells sized from the screen width, each with a
 * localized title and a round badge showing completion percent. bind fills the title, the percent
 * and a content description, and applyColor tints the badge by position from a repeating palette.
 * Taps go through LessonClickListener, which each LessonHolder copies at creation, so the listener
 * and language should be set before the list is first shown.
 */
package app.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.SubCategoryDTO;

import app.lesson.AppUtils;

import java.util.List;

public class LessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LessonClickListener listener;

    private List<SubCategoryDTO> items;

    /**
     * Passed to AppUtils.getFieldValue for the title; null until setLanguage is called.
     */
    private String language;

    public LessonAdapter(List<SubCategoryDTO> items) {
        this.items = items;
    }

    /**
     * Badge tints used in a cycle; with nine entries, position 12 gets colors[12 % 9], the fourth
     * color.
     */
    private final int[] colors = {
            0xFF0EB5E2,
            0xFFFE326D,
            0xFFFBA800,
            0xFF81C910,
            0xFF01AD94,
            0xFF745133,
            0xFFAD31CA,
            0xFF3F7695,
            0xFF285268
    };

    private void bind(LessonHolder holder, SubCategoryDTO item, int position) {
        holder.dto = item;
        holder.title.setText(
                AppUtils.getFieldValue(
                        this.language,
                        item.english,
                        item
                )
        );
        holder.percentText.setText(formatPercent(item));

        ((ViewGroup) holder.title.getParent()).setContentDescription(item.english);
        applyColor(holder.percentText, position);
    }

    private void applyColor(TextView bgView, int position) {
        // mutate gives this badge its own drawable state, so tinting one cell does not recolor
        // others that share the resource.
        GradientDrawable shape = (GradientDrawable) bgView.getBackground().mutate();
        shape.setColor(this.colors[position % this.colors.length]);
    }

    /**
     * Shows item.percent out of item.total as a whole percent; integer division truncates, so 7 of
     * 9 gives 700 / 9 = 77%. Multiplying before dividing keeps the fraction, and a total of 0
     * throws ArithmeticException.
     */
    private String formatPercent(SubCategoryDTO item) {
        int percent = (item.percent * 100) / item.total;
        return percent + "%";
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOnLessonClickListener(LessonClickListener listener) {
        this.listener = listener;
    }


    public interface LessonClickListener {
        void onLessonClick(SubCategoryDTO item);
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
        // One view type per position, so each holder is only rebound to the position it was built
        // for.
        SubCategoryDTO item = items.get(position);
        this.bind((LessonHolder) holder, item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lesson_recycle_adapter, parent, false);
        return new LessonHolder(view, this.listener);
    }

    public static class LessonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final LessonClickListener listener;
        private final TextView percentText;
        private final TextView title;
        private SubCategoryDTO dto;

        private LessonHolder(View view, LessonClickListener listener) {
            super(view);
            this.listener = listener;
            this.title = view.findViewById(R.id.tvTitle);
            this.percentText = view.findViewById(R.id.imgView);

            // Cell size comes from screen width: a third wide with a bottom margin of 8%, so a
            // width of 1080 gives a 360-wide cell and an 86 margin.
            int width = AppUtils.getScreenWidth(view.getContext());

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    width / 3,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.bottomMargin = (int) (width * 0.08);
            view.setLayoutParams(layoutParams);


            // The badge is a centered square a quarter of the width, 270 for a width of 1080.
            int badgeSize = width / 4;
            LinearLayout.LayoutParams pctLayoutParam = new LinearLayout.LayoutParams(
                    badgeSize,
                    badgeSize
            );
            pctLayoutParam.gravity = Gravity.CENTER;

            percentText.setLayoutParams(pctLayoutParam);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Turns the title green, then notifies the listener if one was set when the holder was
            // built.
            title.setTextColor(AppUtils.getColor(v.getContext(), R.color.green));

            if (listener != null) {
                listener.onLessonClick(dto);
            }
        }
    }
}
