/*
 * Runs a sentence-building exercise. The words of a sentence are shuffled into a grid, each tapped
 * word is appended as a chip to a flow layout, and the built sentence is compared with the
 * original once every word has been placed. selectedWords and selectedIndexes record each pick in
 * order, and the flow layout holds one chip for each pick, so the delete button can undo the
 * latest pick from all three. setData must run before any word is tapped, since it sets the
 * sentence and the word list whose size the check relies on.
 */
package com.learn.language.customview;

import app.adapter.WordAdapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmedor.learnhindi.R;

import app.lesson.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ReadingPracticeView extends PracticeView implements View.OnClickListener, WordAdapter.WordClickListener {

    private FlowLayout wordFlow;

    private LinearLayout gridContainer;
    private StaggeredTextGridView wordGrid;

    /**
     * Number of words placed so far; onWordClick reads it before incrementing, so it equals the
     * index of the word being placed.
     */
    private int answeredCount = 0;

    /**
     * Holds the words in sentence order; only its size is used, to detect the last word.
     */
    private ArrayList<String> originalWords;

    private final List<String> selectedWords = new ArrayList<>();
    private ArrayList<String> wordBank;
    private StringBuilder answerBuilder = null;
    private final List<Integer> selectedIndexes = new ArrayList<>();
    private WordAdapter wordAdapter;

    public ReadingPracticeView(Context context) {
        super(context);
        inflateLayout(R.layout.practice_reading);
        bindViews();
    }

    private int findSelectedIndex(final String text) {
        // Searches from the end, so when a word repeats, the most recently added chip is found;
        // returns -1 when no chip has that text.
        for (int i = wordFlow.getChildCount() - 1; i >= 0; i--) {
            final TextView textView = (TextView) wordFlow.getChildAt(i);
            final String toFind = textView.getText().toString();
            if (text.equals(toFind)) {
                return i;
            }
        }
        return -1;
    }

    private void bindViews() {
        wordFlow = findViewById(R.id.flowLayout);
        gridContainer = findViewById(R.id.include6);
        wordGrid = findViewById(R.id.staggeredTextView);
        ((TextView) findViewById(R.id.tvDel)).setOnClickListener(this);
        wordBank = new ArrayList<>();
        wordAdapter = new WordAdapter(getContext(), wordBank);
        wordAdapter.setOnWordClickListener(this);
        wordGrid.setAdapter(wordAdapter);
    }

    private void resetState() {
        gridContainer.setBackgroundResource(R.drawable.bg_phrase_answer_true);
        wordFlow.removeAllViews();

        if (selectedWords != null) {
            selectedWords.clear();
        }
        answeredCount = 0;
        answerBuilder = new StringBuilder();

        //remove old grid

        wordGrid.clearViews();
        wordGrid.reset();

        //register adapter for grid
        wordGrid.setAdapter(wordAdapter);
    }

    @Override
    public void onClick(View v) {
        // Undoes the latest pick: the last word and the last grid position are popped, the
        // matching chip leaves the flow layout, the count steps back, and highlightWord is called
        // with that word, position and grid cell.
        if (v.getId() == R.id.tvDel && selectedWords.size() > 0) {
            final String selectedWord = selectedWords.get(selectedWords.size() - 1);
            final int pos = selectedIndexes.get(selectedIndexes.size() - 1);
            final TextView itemView = wordGrid.getItemView(pos);
            selectedIndexes.remove(selectedIndexes.size() - 1);
            final int index = findSelectedIndex(selectedWord);
            wordFlow.removeView(wordFlow.getChildAt(index));
            selectedWords.remove(selectedWords.size() - 1);
            answeredCount--;
            answerBuilder = new StringBuilder();
            wordAdapter.highlightWord(selectedWord, pos, itemView);
        }
    }

    public void setData(String data) {
        if(selectedIndexes!=null){
            selectedIndexes.clear();
        }

        // Commas and periods are removed and the words are split on single spaces, so the stored
        // sentence has the same form as the text joined back from the chips.
        sentence = data.replace(",", "");
        sentence = sentence.replace(".", "");
        String[] words = sentence.split(" ");
        if (wordBank == null) {
            wordBank = new ArrayList<>();
        } else {
            wordBank.clear();
        }
        wordBank.addAll(Arrays.asList(words));
        originalWords = new ArrayList<>(wordBank);
        // A fresh time-based seed gives a different shuffle on each call.
        long seed = System.nanoTime();

        Collections.shuffle(wordBank, new Random(seed));
        wordAdapter.setWords(wordBank);
        wordAdapter.notifyDataSetChanged();
        // Runs after the adapter has the shuffled words, because resetState repopulates the grid
        // from the adapter.
        resetState();
    }

    public void setEnableClick(boolean enabled) {
        // Only the delete button is disabled here; clicks on the word grid are not touched.
        findViewById(R.id.tvDel).setClickable(enabled);
    }

    @Override
    public void onWordClick(String word, int position) {
        TextView textView = new TextView(getContext());
        selectedIndexes.add(position);
        textView.setText(word);
        textView.setBackgroundResource(R.drawable.selector_items);
        textView.setGravity(Gravity.CENTER);
        FlowLayout.FlowLayoutParams params = new FlowLayout.FlowLayoutParams(
                FlowLayout.FlowLayoutParams.WRAP_CONTENT,
                FlowLayout.FlowLayoutParams.WRAP_CONTENT
        );
        params.rightMargin = 7;
        params.bottomMargin = 7;
        textView.setLayoutParams(params);
        DisplayMetrics display = AppUtils.getDisplayMetrics(getContext());
        // Chips are sized like grid cells: the column is 80% of the screen width, the padding is
        // 2.5% of the column and the minimum width is an eighth of it. For a 1080 px screen that
        // gives an 864 px column, 21 px padding and a 108 px minimum.
        int columnWidth = (int) (display.widthPixels * 0.8);
        int offset = (int) (columnWidth * 0.1 / 4);
        textView.setPadding(offset, offset, offset, offset);
        textView.setMinWidth(columnWidth / 8);
        textView.setTextColor(AppUtils.getColor(getContext(), R.color.white));

        wordFlow.addView(textView, params);
        selectedWords.add(word);

        // Check sentence when all words are answered
        if (answeredCount >= originalWords.size() - 1) {
            // Reached when answeredCount, which still holds the count before this word, is at
            // least the word count minus one; for a three-word sentence that is the third tap, at
            // value 2. The words are joined with single spaces and compared exactly with sentence.
            answerBuilder = new StringBuilder();
            for (String selectedWord : selectedWords) {
                answerBuilder.append(selectedWord).append(" ");
            }

            if (listener != null) {
                // Blocks further deletes once the sentence has been checked.
                setEnableClick(false);
                listener.onSentenceChecked(answerBuilder.toString().trim().equals(sentence));
            }
        }

        answeredCount++;
    }
}
