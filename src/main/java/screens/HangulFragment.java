/*
 * Shows one Hangul list as a four-column grid and reports taps to a listener. newInstance stores
 * the list index under "type", onCreate copies it into position, and onViewCreated builds the grid
 * for that index before calling the onListLoaded hook. Each tap goes from the adapter to
 * onItemClick and on to whichever OnHangulSelectedListener was set.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HangulAdapter;
import app.data.HangulProvider;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.HangulDTO;

import java.util.ArrayList;

public class HangulFragment extends Fragment implements HangulAdapter.HangulClickListener {

    /**
     * Index passed to HangulProvider; it stays 0 when the fragment has no arguments.
     */
    private int position;
    private OnHangulSelectedListener listener;

    public static HangulFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", index);
        final HangulFragment fragment = new HangulFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hangul_screen, container, false);
    }

    /**
     * requireView throws if this runs before onCreateView has returned a view or after that view
     * is destroyed.
     */
    public void loadList() {
        final View rootView = requireView();
        final RecyclerView rv = rootView.findViewById(R.id.recycleView);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        ArrayList<HangulDTO> items = new HangulProvider().getHangulList(position);
        final HangulAdapter adapter = new HangulAdapter(items);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadList();
        onListLoaded();
    }

    /**
     * Empty hook run right after the grid is filled; subclasses can override it.
     */
    public void onListLoaded() {
    }

    public void setListener(OnHangulSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(HangulDTO item) {
        // Taps are dropped while no listener has been set.
        if (listener != null)
            listener.onSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            position = b.getInt("type");
        }
    }

    public interface OnHangulSelectedListener {
        void onSelected(HangulDTO item);
    }
}
