/*
 * Binds a list of idiom titles, one per row of the item_idiom layout, and opens DetailActivity for
 * the tapped title. The list is held as given, so rows follow its order and its count.
 */
package app.idiom.common.core.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jowr.u9me.fdz.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;

import java.util.List;

public class IdiomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> idioms;

    public IdiomListAdapter(List<String> idioms) {
        this.idioms = idioms;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass exists because RecyclerView.ViewHolder is abstract;
        // onBindViewHolder casts the inflated root to TextView, so item_idiom's root must be one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idiom, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String idiom = idioms.get(position);
        ((TextView) holder.itemView).setText(idiom);
        // The listener captures this row's title, so a recycled holder gets a fresh listener on
        // each bind.
        holder.itemView.setOnClickListener(v -> DetailActivity.launch(v.getContext(), idiom));
    }

    @Override
    public int getItemCount() {
        return idioms.size();
    }
}
