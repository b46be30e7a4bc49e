// Stand-in for a native-ad wrapping adapter (under the names the app calls): it shows the wrapped
// adapter's rows with a blank ad cell after every n rows, and follows the wrapped adapter's changes.
package c.c.a;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Inserts blank ad cells among the wrapped adapter's rows and maps each other position back to a
 * wrapped row: with interval 3 and 6 rows there are 8 positions, positions 3 and 7 are ad cells,
 * and position 5 shows row 4 (5 - 5/4). Every change the wrapped adapter reports becomes a full
 * refresh.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class a_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int AD_TYPE = Integer.MAX_VALUE;
    private final RecyclerView.Adapter wrapped;
    private final int interval;

    private a_2(RecyclerView.Adapter wrapped, int interval) {
        this.wrapped = wrapped;
        this.interval = interval;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isAd(int position) {
        return (position + 1) % (interval + 1) == 0;
    }

    private int wrappedPosition(int position) {
        return position - position / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int rows = wrapped.getItemCount();
        return rows + rows / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? AD_TYPE : wrapped.getItemViewType(wrappedPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != AD_TYPE) {
            return wrapped.onCreateViewHolder(parent, viewType);
        }
        View cell = new View(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (80 * parent.getResources().getDisplayMetrics().density)));
        cell.setBackgroundColor(Color.LTGRAY);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) {
            wrapped.onBindViewHolder(holder, wrappedPosition(position));
        }
    }

    public static class e_2 {
        private final RecyclerView.Adapter wrapped;
        private int interval;

        private e_2(RecyclerView.Adapter wrapped) {
            this.wrapped = wrapped;
        }

        /** A builder for the wrapper of the adapter; the ad unit and layout name are not used here. */
        public static e_2 c(String adUnitId, RecyclerView.Adapter adapter, String layoutName) {
            return new e_2(adapter);
        }

        /** The number of rows between two ad cells. */
        public e_2 a(int interval) {
            this.interval = interval;
            return this;
        }

        public a_2 b() {
            return new a_2(wrapped, interval);
        }
    }
}
