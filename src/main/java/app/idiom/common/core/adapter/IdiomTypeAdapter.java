/*
 * Shows each idiom type as one row with its name and idiom count, from a list that setData
 * replaces wholesale. Before setData the list is empty, so nothing shows, and rows carry no click
 * handling.
 */
package app.idiom.common.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jowr.u9me.fdz.R;
import com.teldatro.hslu.ev5.bean.IdiomTypeBean.IdiomTotalBean;

import java.util.ArrayList;
import java.util.List;

public class IdiomTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<IdiomTotalBean> data = new ArrayList<>();

    public IdiomTypeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<IdiomTotalBean> data) {
        // The list is kept by reference and the whole view is redrawn, since no item-level change
        // is computed.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_idiom, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IdiomTotalBean type = data.get(position);
        ((TextView) holder.itemView).setText(type.getName() + "（" + type.getIdioms().size() + "个成语）");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
