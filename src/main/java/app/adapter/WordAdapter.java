/*
 * Shows words as tappable tiles in an AdapterView, like a word bank. A tap blanks the tile, gives
 * it the bg_item_click background, disables it and reports the word and position to
 * WordClickListener. highlightWord and highlightWordAnimated record a word and position, then
 * rerun getView on a given tile; if that tile's word and position match, it gets its selector
 * background back, becomes clickable and may pulse once. The recorded word is cleared when used,
 * so each restore applies once.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garmedor.learnhindi.R;

import app.lesson.AppUtils;

import java.util.List;

public class WordAdapter extends ArrayAdapter<String> {

    /**
     * The list getItem, getCount and getView read; setWords swaps it without touching the list
     * given to the superclass.
     */
    private List<String> words;
    /**
     * Word waiting to be restored by the next matching getView; null when none is pending.
     */
    private String word;
    private boolean animate;
    /**
     * Position paired with word for the restore check; -1 matches no tile.
     */
    private int position = -1;

    private  WordClickListener listener;

    public interface WordClickListener {
        void onWordClick(String word, int position);
    }

    public WordAdapter(Context context, List<String> words) {
        super(context, 0, words);
        this.words = words;
    }

    private static class WordHolder {
        private TextView wordText;
    }

    @Override
    public String getItem(int position) {
        // Any index outside words returns the text "Sample" instead of throwing.
        try {
            return this.words.get(position);
        } catch (Exception e) {
            return "Sample";
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        WordHolder holder;
        // A tile is inflated only when none is recycled; its holder rides on the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.row_item_word, parent, false);
            holder = new WordHolder();
            holder.wordText = convertView.findViewById(R.id.txtWord);
            convertView.setTag(holder);
        } else {
            holder = (WordHolder) convertView.getTag();
        }

        // Every bind starts from a fresh selector background, so a tile left with the clicked
        // background looks normal again after a full redraw.
        Drawable selectBackground = ContextCompat.getDrawable(
                getContext(),
                R.drawable.selector_items
        );
        holder.wordText.setBackground(selectBackground);

        try {
            final String word = this.words.get(position);

            holder.wordText.setText(word);
            holder.wordText.setContentDescription(word + "_" + position);

            // selected word
            if (word.equals(this.word) && position == this.position) {
                this.word = null;
                // enable button again
                setItemStyle(holder.wordText, selectBackground, true);

                // Pulses at most once per highlightWordAnimated call, as the flag is cleared here.
                if (this.animate) {
                    this.animate = false;
                    AppUtils.pulseView(holder.wordText, 16);
                }
            }

            // click button words
            holder.wordText.setOnClickListener(v -> onItemClick(position, v));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }


    /**
     * Reads the word from the tile's text before blanking it; position is the one captured when
     * getView set this listener.
     */
    private void onItemClick(int position, View view) {
        TextView wordText = (TextView) view;
        final String word = wordText.getText().toString();

        // disable button
        Drawable btnBg = ContextCompat.getDrawable(
                getContext(),
                R.drawable.bg_item_click
        );

        setItemStyle(wordText, btnBg, false);
        wordText.setText("");

        if (listener != null) {
            listener.onWordClick(word, position);
        }
    }


    /**
     * Calls getView with wordText as convertView, so wordText must be a tile this adapter inflated
     * and tagged with a WordHolder; its parent is passed as the ViewGroup.
     */
    public void highlightWord(
            String word,
            int position,
            TextView wordText
    ) {
        this.word = word;
        this.position = position;

        // reset background
        getView(position, wordText, (ViewGroup) wordText.getParent());
    }

    public void highlightWordAnimated(
            String word,
            int position,
            TextView wordText,
            boolean hasAnimate
    ) {
        this.word = word;
        this.position = position;
        // When true, the matching getView also pulses the tile once.
        this.animate = hasAnimate;


        // reset background
        getView(position, wordText, (ViewGroup) wordText.getParent());
    }

    private void setItemStyle(
            TextView wordText,
            Drawable btnBg,
            boolean isClickable
    ) {
        wordText.setBackground(btnBg);
        wordText.setClickable(isClickable);
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public void setOnWordClickListener(WordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Counts words, not the list held by the superclass, so setWords changes the count.
        return this.words.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with a word when the list changes.
        return position;
    }
}
