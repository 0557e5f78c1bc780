package com.learn.language.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.lesson.AppUtils;

import com.garmedor.learnhindi.R;

/**
 * Lays cells into horizontal rows stacked in a vertical container, wrapping to a new row before a
 * row would reach columnWidth (80% of screen width).
 */
public class StaggeredTextGridView extends ScrollView {


    private int rowWidth;

    private LinearLayout container;

    private LinearLayout currentRow;

    private BaseAdapter adapter;

    private int columnWidth;

    private final Context context;

    public StaggeredTextGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Helper method to add a cell to the current row
     *
     * @param view  - TextView representing the cell for this given position
     * @param width - Width of the cell for this given position in the dataset
     */
    private void addToRow(TextView view, int width) {

        // Every cell gets a 7px right margin, and addRowWidth counts that margin.
        currentRow.addView(view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.rightMargin = 7;
        view.setLayoutParams(params);
        view.setMaxLines(1);

        addRowWidth(width);


    }

    /**
     * Method to iterate through the dataset and arrange the cells
     */
    private void populate() {
        // getView is called with a null convertView, so each cell is a new view. The casts require
        // the adapter to return a TextView and a String item.
        for (int i = 0; i < adapter.getCount(); i++) {

            TextView view = (TextView) adapter.getView(i, null, this);

            // Compute the desired width for the TextView
            int padding = view.getPaddingEnd() + view.getPaddingStart();
            String text = (String) adapter.getItem(i);
            float textWidth = view.getPaint().measureText(text);

            // Example: text measuring 50.4px plus 10px padding on each side gives 70 after
            // truncation.
            int width = (int) (textWidth + padding);

            // In cases where the text is very short scale it up to prevent a tiny text box
            if (width < columnWidth / 8) {
                width = columnWidth / 8;
            }

            // Check if current row can accommodate another item
            if (i != 0) {
                // Uses >=, so a cell that would make the row exactly columnWidth also starts a new
                // row. rowWidth already includes 7px for each placed cell.
                if (rowWidth + width >= columnWidth) {
                    // Cannot accommodate width of next item
                    // Flush row and then add
                    flushRow();
                    container.addView(currentRow);
                    currentRow = getRow();
                }
            } else {
                // The first item opens a row without resetting rowWidth; reset() does that.
                currentRow = getRow();
            }

            addToRow(view, width);

            // The last row is attached only after its final item, so an empty adapter attaches no
            // row.
            if (i == (adapter.getCount() - 1)) {
                // We have exhausted all items
                container.addView(currentRow);
            }

        }
    }

    /**
     * Initializes the column width and the parent vertical layout
     */
    private void init() {


        DisplayMetrics display = AppUtils.getDisplayMetrics(context);
        // The cast truncates, e.g. 1080 * 0.8 = 864.
        columnWidth = (int) (display.widthPixels * 0.8);

        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);


        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        container.setLayoutParams(params);
        container.setGravity(Gravity.CENTER);


        addView(container);
    }


    /**
     * Method to fix the width of a Text View to the width of the TextView set to match_parent
     * Uses a global layout listener to get the final computed view width and alters the same
     * layout parameter with the fixed width rather than using match_parent of wrap_content
     *
     * @param textView The TextView for which the width must be fixed
     */
    private void fixWidthOnLayout(final TextView textView) {
        // The listener removes itself after the first global layout, so each width is fixed only
        // once.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onGlobalLayout() {
                        // Get the width of the inner TextView child
                        int width = textView.getWidth();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                        );

                        // Update width and adjust layout params to center
                        params.width = width;
                        params.gravity = Gravity.CENTER;
                        params.rightMargin = 7;

                        textView.setLayoutParams(params);
                        textView.setMaxLines(1);

                        // Remove the listener to prevent unwanted behavior
                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * Helper method to return a LinearLayout to be used as a horizontal container for
     * each row in the column
     *
     * @return LinearLayout with orientation set to HORIZONTAL
     */
    @SuppressLint("InflateParams")
    private LinearLayout getRow() {
        // Inflated with a null parent, so the XML root's layout params are ignored and replaced
        // just below.
        LinearLayout currentLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.row_item_spanneble, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth, columnWidth / 8);
        params.gravity = Gravity.CENTER;
        params.topMargin = 7;
        currentLayout.setLayoutParams(params);

        currentLayout.setOrientation(LinearLayout.HORIZONTAL);

        return currentLayout;
    }

    /**
     * Helper method to update the width of the row after a text view has been added
     *
     * @param width The width of the TextView added to the row
     */
    private void addRowWidth(int width) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) currentRow.getLayoutParams();
        // The 7 must match the rightMargin set in addToRow and fixWidthOnLayout.
        rowWidth += (width + 7); // Account for the 7px right margin of added views

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        currentRow.setLayoutParams(layoutParams);

    }

    /**
     * Helper method to iterate through the children in the containing row and fix the width of each
     * child. Must be called to compensate after each row is added.
     */
    private void flushRow() {
        for (int i = 0; i < currentRow.getChildCount(); i++) {
            fixWidthOnLayout(((TextView) currentRow.getChildAt(i)));
        }

        rowWidth = 0;
    }

    /**
     * Views are kept here; clearViews removes them.
     */
    public void reset() {
        rowWidth = 0;
        currentRow = null;
    }

    /**
     * Returns the TextView for a given index in the adapter
     *
     * @param position - The index for the item in the dataset
     * @return TextView corresponding to the index in the dataset.
     */
    public TextView getItemView(int position) {

        int index = position;
        // Walks the rows in order, subtracting each row's child count until position falls inside
        // a row. Returns null when position is past the last cell.
        for (int i = 0; i < container.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) container.getChildAt(i);

            if (index < row.getChildCount()) {
                return (TextView) row.getChildAt(index);
            } else {
                index -= row.getChildCount();
            }
        }


        return null;
    }

    /**
     * Clears all the views in the grid
     */
    public void clearViews() {
        container.removeAllViews();
    }

    /**
     * Setter method for the adapter used to generate the grid
     *
     * @param adapter Adapter from which the grid must pick its text views
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        // Populates immediately and appends to the existing rows, so call clearViews and reset
        // first when rebuilding.
        populate();
    }
}
