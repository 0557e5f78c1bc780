/*
 * Shows CategoryDTO items as RecyclerView cells, each with a title picked for the current language
 * and an icon drawn over a tinted round background. onBindViewHolder fetches the item and bind
 * fills the holder. bindColorAndIcon cycles the tint through the colors table by position and
 * takes the icon straight from the icons table at that same position. Taps reach the
 * CategoryClickListener through each HomeHolder, which copies the listener when it is created, so
 * setOnCategoryClickListener and setLanguage should be called before the list is first shown.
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

import com.garmedor.learnhindi.R;
import com.learn.language.dto.CategoryDTO;

import app.lesson.AppUtils;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Copied into each HomeHolder at creation; replacing it later does not reach holders that
     * already exist.
     */
    private CategoryClickListener listener;

    private java.util.ArrayList<CategoryDTO> items;

    /**
     * Language key handed to AppUtils.getFieldValue when a title is bound; it stays null until
     * setLanguage is called.
     */
    private String language;

    public CategoryAdapter(ArrayList<CategoryDTO> items) {
        this.items = items;
    }

    /**
     * Tint palette reused in a cycle: with nine entries, position 10 gets colors[10 % 9], the
     * second color.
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

    /**
     * One drawable per list position, in category order, with some drawables repeated; unlike
     * colors there is no wrap-around, so each bound position needs an entry here.
     */
    private final int[] icons = {
            R.drawable.ic_greeting, //Greeting
            R.drawable.ic_sport, //sport
            R.drawable.ic_adj, //adj
            R.drawable.ic_expresstion, //expresstion

            R.drawable.ic_time, //time
            R.drawable.ic_number, //number
            R.drawable.ic_shopping, //shopping
            R.drawable.ic_clothing, //clothing

            R.drawable.ic_color, //color
            R.drawable.ic_weather, //weather
            R.drawable.ic_animal, //animal
            R.drawable.ic_nature, //nature

            R.drawable.ic_cooking, //cooking
            R.drawable.ic_restaurent, //restaurent
            R.drawable.ic_food, //food
            R.drawable.ic_health, //health

            R.drawable.ic_hotel, //hotel
            R.drawable.ic_meeting, //meeting
            R.drawable.ic_body, //body
            R.drawable.ic_study, //study

            R.drawable.ic_ques, //ques
            R.drawable.ic_sport, //sport
            R.drawable.ic_holiday, //holiday
            R.drawable.ic_hobie, //hobie

            R.drawable.ic_rountie, //rountie
            R.drawable.ic_holiday, //holiday
            R.drawable.ic_nature, //nature
            R.drawable.ic_hotel


            , R.drawable.ic_restaurent, //restaurent
            R.drawable.ic_adj, //adj
            R.drawable.ic_tech, //tech
            R.drawable.ic_action, //action

            R.drawable.ic_hotel, //hotel
            R.drawable.ic_tran, //tran
            R.drawable.ic_derections, //derections
            R.drawable.ic_restaurent, //restaurent

            R.drawable.ic_access, //access
            R.drawable.ic_derections, //derections
            R.drawable.ic_parten //parten

    };

    private void bindColorAndIcon(HomeHolder holder, int position) {
        // The layout's icon background must be a GradientDrawable, or this cast fails. It is
        // mutated first, so each cell keeps its own color rather than sharing the last one set.
        GradientDrawable backgroundShape = (GradientDrawable) holder.icon.getBackground().mutate();
        backgroundShape.setColor(this.colors[position % colors.length]);


        // holder.position stores the drawable resource id, not the list index, and that id is what
        // onClick passes to the listener as its second argument.
        holder.position = icons[position];
        holder.icon.setImageDrawable(AppUtils.getDrawable(holder.icon.getContext(), holder.position));


    }

    private void bind(HomeHolder holder, CategoryDTO item, int position) {
        // Kept on the holder so a later tap reports the item this cell was last bound to.
        holder.dto = item;

        holder.title.setText(AppUtils.getFieldValue(
                this.language,
                item.english,
                item
        ));

        bindColorAndIcon(holder, position);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOnCategoryClickListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    public interface CategoryClickListener {
        void onCategoryClick(CategoryDTO item, int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before its data does.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the
        // position it was created for.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryDTO item = items.get(position);
        this.bind((HomeHolder) holder, item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_recycle_adapter, parent, false);
        // The listener current at this moment is the one this holder will use for its whole life.
        return new HomeHolder(view, this.listener);
    }

    public static class HomeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CategoryClickListener listener;
        private final ImageView icon;
        private final TextView title;
        private CategoryDTO dto;
        private int position;

        private HomeHolder(View view, CategoryClickListener listener) {
            super(view);
            this.listener = listener;
            this.title = view.findViewById(R.id.tvTitle);
            this.icon = view.findViewById(R.id.imgView);
            view.setOnClickListener(this);
        }

        /**
         * Turns the title green, then notifies the listener if one was set when the holder was
         * built.
         */
        @Override
        public void onClick(View v) {
            title.setTextColor(
                    AppUtils.getColor(itemView.getContext(), R.color.green)
            );
            if (listener != null) {
                listener.onCategoryClick(dto, position);
            }
        }
    }
}
