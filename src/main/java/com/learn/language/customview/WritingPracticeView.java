/*
 * Practice view where the learner rebuilds a sentence by tapping its shuffled characters in a
 * grid. setData splits the sentence into single characters, shuffles them and rebinds the adapter;
 * each tap appends a character and records its grid position, and the delete button undoes the
 * last tap. Once the typed length reaches the trimmed sentence's length, clicks are disabled and
 * the listener gets a case-insensitive match result. setData must run before any tap or delete,
 * since it creates the buffer.
 */
package com.learn.language.customview;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import app.adapter.WordAdapter;

import com.garmedor.learnhindi.R;

import app.lesson.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class WritingPracticeView extends PracticeView implements WordAdapter.WordClickListener, View.OnClickListener {
    private TextView answerView;
    private ArrayList<String> letters;
    private WordAdapter adapter;
    private StaggeredTextGridView gridView;
    private List<Integer> indexes;
    private StringBuilder buffer;


    public WritingPracticeView(Context context) {
        super(context);
        inflateLayout(R.layout.practice_writing);
        initViews();
    }

    private void initViews() {
        TextView del = findViewById(R.id.tvDel);
        answerView = findViewById(R.id.editAnswer);
        // TYPE_NULL keeps the soft keyboard away, so text only enters through grid taps.
        answerView.setInputType(InputType.TYPE_NULL);
        gridView = findViewById(R.id.staggeredTextView);
        // An empty list is created here so the adapter has something to bind before setData fills
        // it.
        if(letters==null)letters=new ArrayList<>();
        adapter = new WordAdapter(getContext(), letters);
        adapter.setOnWordClickListener(this);
        gridView.setAdapter(adapter);
        del.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.tvDel){
            if (buffer.length() >= 1) {
                String letter = String.valueOf(buffer.charAt(buffer.length()-1));
                // buffer and indexes grow together, so the last index names the grid cell that
                // supplied the last character.
                int index = indexes.get(indexes.size()-1);
                TextView tv = gridView.getItemView(index);
                buffer.deleteCharAt(buffer.length() - 1);
                indexes.remove(indexes.size()-1);
                if (!AppUtils.isNullOrEmpty(letter))
                    adapter.highlightWord(letter,index,tv);
                answerView.setText(buffer.toString());
            }
        }
    }
    public void setData(String sentence) {
        this.sentence = sentence;
        buffer = new StringBuilder();
        answerView.setText(null);
        if (indexes == null) indexes = new ArrayList<>();
        else indexes.clear();
        if (letters == null)
            letters = new ArrayList<>();
        else
            letters.clear();
        // Each char becomes its own tile, spaces included, so "ab c" yields four tiles.
        for (int i = 0; i < sentence.length(); i++) letters.add(String.valueOf(sentence.charAt(i)));
        long seed = System.nanoTime();
        Collections.shuffle(letters,new Random(seed));
        adapter.setWords(letters);
        gridView.clearViews();
        gridView.reset();
        gridView.setAdapter(adapter);
        answerView.setHint("How to write");
    }

    public void setEnableClick(boolean enabled) {
        findViewById(R.id.tvDel).setClickable(enabled);
    }


    @Override
    public void onWordClick(String word, int position) {
        buffer.append(word);
        indexes.add(position);
        answer = buffer.toString();
        answerView.setText(answer);
        // The comparison uses the trimmed sentence, so for " ab " two taps finish the answer; with
        // no listener, nothing is disabled and no result is sent.
        if (answer.length() == sentence.trim().length()) {
            if (listener != null) {
                setEnableClick(false);
                listener.onAnswerChecked(answer.equalsIgnoreCase(sentence.trim()));
            }
        }
    }

}
