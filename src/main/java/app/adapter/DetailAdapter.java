/*
 * Renders DetailDTO word rows in a ListView: a main title, an optional romanization line, a
 * second-language line, a read marker, and either favorite and example icons or a copy icon
 * depending on selectionMode. Each getView reads display settings from PrefsStore (text size,
 * colors, chosen language, romanization toggle), so changed settings show on the next redraw. When
 * a search query is set, bindText marks the first case-insensitive match in bold red. A favorite
 * tap flips the item in memory and writes it through WordDatabase, an example tap opens
 * ExampleActivity, and a copy tap puts the text on the clipboard. None of the setters redraw the
 * list; their effect appears on the next getView pass.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmedor.learnhindi.R;
import com.learn.language.ExampleActivity;
import com.learn.language.dto.DetailDTO;

import app.database.WordDatabase;

import app.lesson.AppUtils;

import app.lesson.PrefsStore;

import java.util.ArrayList;
import java.util.Locale;

public class DetailAdapter extends ArrayAdapter<DetailDTO> {

    private final LayoutInflater inflater;
    private ArrayList<DetailDTO> items;

    /**
     * Row drawn with the bg_solid background; -1 matches no row, so none is highlighted.
     */
    private int selectedPosition = -1;

    /**
     * When true, rows offer only the copy icon; when false, favorite and example icons.
     */
    private boolean selectionMode;

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Search text to highlight; null or empty turns highlighting off.
     */
    private String query = null;

    private final PrefsStore settings;

    public DetailAdapter(Context context, ArrayList<DetailDTO> words) {
        super(context, 0, words);
        this.items = words;
        this.inflater = LayoutInflater.from(context);

        this.settings = PrefsStore.getInstance(context);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        DetailHolder holder;

        // A row is inflated only when ListView has none to recycle; the holder rides on the view's
        // tag so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.detail_adapter, parent, false);
            holder = new DetailHolder();
            holder.title = convertView.findViewById(R.id.tvTitle);
            holder.pinyin = convertView.findViewById(R.id.tvPinyin);
            holder.english = convertView.findViewById(R.id.tvEnglish);
            holder.favIcon = convertView.findViewById(R.id.imgFav);
            holder.exampleIcon = convertView.findViewById(R.id.imgEx);
            holder.copyIcon = convertView.findViewById(R.id.imgCopy);
            holder.readIcon = convertView.findViewById(R.id.imgRead);
            convertView.setTag(holder);
        } else {
            holder = (DetailHolder) convertView.getTag();
        }

        DetailDTO item = getItem(position);

        //row background
        int bgColor = (position == selectedPosition) ? AppUtils.getColor(
                getContext(),
                R.color.bg_solid
        ) : Color.TRANSPARENT;

        // Set on every call, transparent included, because a recycled row may still carry the
        // highlight of the row it showed before.
        convertView.setBackgroundColor(bgColor);

        // isRead of 1 shows the marker; any other value hides it but keeps its space, since
        // INVISIBLE is used rather than GONE.
        int readVisibility = item.isRead == 1 ? View.VISIBLE : View.INVISIBLE;
        holder.readIcon.setVisibility(readVisibility);

        // title is the item's text in the language chosen in settings and fills the lower english
        // line; text uses the app's own R.string.lang and fills the main title, the copy action
        // and the content descriptions.
        final String title = AppUtils.getLocalizedText(
                settings.getLangueList(),
                item,
                true
        );

        final String text = AppUtils.getLocalizedText(
                getContext().getString(R.string.lang),
                item,
                true
        );

        // In selection mode only copy is offered; both branches set all three icons, so a row
        // recycled after selection mode ends shows the favorite and example icons again.
        if (selectionMode) {
            holder.favIcon.setVisibility(View.GONE);
            holder.exampleIcon.setVisibility(View.GONE);
            holder.copyIcon.setVisibility(View.VISIBLE);
            // Listeners are set again on every bind so a recycled row acts on its current item and
            // text, not on those of the row it showed before.
            holder.copyIcon.setOnClickListener(v -> onCopyClick(text, v));
        } else {
            holder.favIcon.setVisibility(View.VISIBLE);
            holder.exampleIcon.setVisibility(View.VISIBLE);
            holder.copyIcon.setVisibility(View.GONE);
            // favorite of 1 shows the active icon; any other value shows the off icon.
            int favIcon = item.favorite == 1 ? R.drawable.ic_favorite_active : R.drawable.ic_favorite_off;
            holder.favIcon.setImageResource(favIcon);

            holder.favIcon.setOnClickListener(v -> toggleFavorite(item, v));
            holder.exampleIcon.setOnClickListener(v -> onExampleClick(item, title, v));
        }


        //title
        holder.title.setTextSize(settings.getTextSize());
        // isDefault false: the query is searched in text itself.
        bindText(holder.title, text, item, false);


        //colors
        holder.english.setTextColor(Color.parseColor(settings.getNativeColor()));
        holder.pinyin.setTextColor(Color.parseColor(settings.getRomaColor()));

        holder.copyIcon.setContentDescription("Copy " + text + " position");
        holder.exampleIcon.setContentDescription(text + " Example " + position);
        holder.favIcon.setContentDescription("Favorite " + text);

        // AppUtils.choose decides from the romanization setting and the item's pinyin whether the
        // line appears; GONE removes its space when hidden.
        if (AppUtils.choose(settings.isShowRomanization(), item.pinyin)) {
            holder.pinyin.setVisibility(View.VISIBLE);
            bindText(holder.pinyin, item.pinyin, item, false);
        } else {
            holder.pinyin.setVisibility(View.GONE);
        }

        //text
        boolean hideEnglish = getContext().getString(R.string.lang).equals(settings.getLangueList());
        // The English line is hidden when both languages are the same and shown otherwise, so a
        // recycled row follows the current setting.
        if (hideEnglish) {
            holder.english.setVisibility(View.GONE);
        } else {
            holder.english.setVisibility(View.VISIBLE);
        }

        // isDefault true: the match is searched in a second settings-language string fetched with
        // the flag false, while the span is laid on title.
        bindText(holder.english, title, item, true);

        return convertView;
    }


    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("phrase", text);

        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }


        Toast.makeText(
                getContext(),
                getContext().getString(R.string.label_notification_copy_clipboard),
                Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * Sets source on view, marking the first case-insensitive occurrence of query. Example: query
     * "ba" in "Banana" lowercases to "banana", start 0, end 2, so "Ba" becomes bold red. Offsets
     * come from sourceText but the span goes on source, so the two must line up; if the offsets
     * fall outside source, setSpan throws and the catch shows plain text.
     */
    private void bindText(
            TextView view,
            String source,
            DetailDTO item,
            boolean isDefault
    ) {
        if (query == null || query.isEmpty()) {
            view.setText(source);
            return;
        }
        final String sourceText = isDefault ? AppUtils.getLocalizedText(
                settings.getLangueList(),
                item,
                false
        ) : source;

        // Both sides are lowercased with Locale.US so matching does not depend on the device
        // locale.
        int start = sourceText.toLowerCase(Locale.US)
                .indexOf(query.toLowerCase(Locale.US));
        int end = start + query.length();

        // No match leaves the text plain; end is unused then.
        if (start == -1) {
            view.setText(source);
            return;
        }

        try {
            Spannable spannable = new SpannableString(source);
            // A single empty state set matches every state, so the text stays red in any view
            // state.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{new int[]{}},
                    new int[]{Color.RED}
            );
            // A null family and -1 size keep the view's own font family and size; only the bold
            // style and red color change.
            TextAppearanceSpan textSpan = new TextAppearanceSpan(
                    null,
                    Typeface.BOLD,
                    -1,
                    colorStateList,
                    null
            );

            spannable.setSpan(
                    textSpan,
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            view.setText(spannable);
        } catch (Exception e) {
            view.setText(source);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the adapter's Context may not be an Activity, and
     * starting an activity from a non-Activity context requires it.
     */
    private void openExample(String wordId, String title) {
        Intent intent = new Intent(getContext(), ExampleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("wordId", wordId);
        intent.putExtra("title", title);
        getContext().startActivity(intent);
    }

    private void onCopyClick(String text, View v) {
        copyToClipboard(text);
    }

    /**
     * Flips the flag on the item and the icon at once, then stores it: 0 becomes 1, any other
     * value becomes 0.
     */
    private void toggleFavorite(DetailDTO item, View v) {
        if (item.favorite == 0) {
            item.favorite = 1;
            ((ImageView) v).setImageResource(R.drawable.ic_favorite_active);
        } else {
            item.favorite = 0;
            ((ImageView) v).setImageResource(R.drawable.ic_favorite_off);
        }
        updateFavorite(item.favorite, item.id);
    }

    private void onExampleClick(DetailDTO item, String title, View v) {
        openExample(String.valueOf(item.id), title);
    }

    /**
     * Uses a new WordDatabase per tap. Errors are only printed, and the in-memory flag and icon
     * are already changed by then. close also runs in finally, so the handler is closed whether or
     * not setFavorite throws.
     */
    private void updateFavorite(int fav, int id) {
        WordDatabase handler = new WordDatabase(getContext());
        try {
            handler.resetHelper();
            handler.open();
            handler.setFavorite(fav, id);
            handler.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                handler.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public DetailDTO getItem(int position) {
        // Reads items rather than the list given to the superclass, so setItems changes what this
        // and getCount return.
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public boolean getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setItems(ArrayList<DetailDTO> words) {
        // Takes effect when the list next calls getCount and getView.
        this.items = words;
    }

    public void setQuery(String text) {
        // Used by bindText on the next getView pass; null or empty shows plain text.
        this.query = text;
    }

    private static class DetailHolder {
        private TextView title;
        private TextView pinyin;
        private TextView english;
        private ImageView favIcon;
        private ImageView readIcon;
        private ImageView exampleIcon;
        private ImageView copyIcon;
    }
}
