/* Stand-in for the i.app runtime: RecyclerView wrapper and its list adapter of rows run by a row class. */
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import i.app.iActivity;
import i.runlibrary.app.AppInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class v7lb extends kj<RecyclerView> {
    public v7lb(View view) {
        super(view);
    }

    /** Binds each row after the adapter has filled it. */
    public interface OnUserAdapterView {
        void getView(UserAdapter adapter, int position, View itemView);
    }

    public UserAdapter v7lbspq(Class<?> rowClass, int rowLayout) {
        return v7lbspq(rowClass, rowLayout, null);
    }

    /** A list adapter whose rows are the layout, each run by a new instance of rowClass. */
    public UserAdapter v7lbspq(Class<?> rowClass, int rowLayout, OnUserAdapterView onView) {
        UserAdapter adapter = new UserAdapter(rowClass, rowLayout, onView);
        if (st.getLayoutManager() == null) {
            st.setLayoutManager(new LinearLayoutManager(st.getContext()));
        }
        st.setAdapter(adapter);
        return adapter;
    }

    /** Creates a page or row class and lets it bind the view inside its host screen. */
    static void run(Class<?> cls, Activity host, View view) {
        try {
            iActivity controller = (iActivity) cls.getDeclaredConstructor().newInstance();
            controller._APPINFO.host(host);
            controller._$_viewAutomaticSettingEvent(host, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** The rows: view id or slot (-1, -2) to value. */
        public final List<Map<Integer, Object>> list_S = new ArrayList<>();
        private final Class<?> rowClass;
        private final int rowLayout;
        private final OnUserAdapterView onView;

        UserAdapter(Class<?> rowClass, int rowLayout, OnUserAdapterView onView) {
            this.rowClass = rowClass;
            this.rowLayout = rowLayout;
            this.onView = onView;
        }

        /** Adds a row: keys[i] (a view id in the row, or a data slot such as -1) holds values[i]. */
        public void j(int[] keys, Object[] values) {
            Map<Integer, Object> row = new LinkedHashMap<>();
            for (int i = 0; i < keys.length; i++) {
                row.put(keys[i], values[i]);
            }
            list_S.add(row);
        }

        /** Refreshes the list. */
        public void sx() {
            notifyDataSetChanged();
        }

        /** Removes every row. */
        public void sc() {
            list_S.clear();
            notifyDataSetChanged();
        }

        public Object hq(int row, int key) {
            return list_S.get(row).get(key);
        }

        public int getItemCount() {
            return list_S.size();
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Activity host = AppInfo.of(parent.getContext());
            View item = LayoutInflater.from(host).inflate(rowLayout, parent, false);
            run(rowClass, host, item);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Map<Integer, Object> row = list_S.get(position);
            View item = holder.itemView;
            item.setTag(row);
            for (Map.Entry<Integer, Object> cell : row.entrySet()) {
                View v = cell.getKey() < 0 ? null : item.findViewById(cell.getKey());
                if (v instanceof TextView) {
                    ((TextView) v).setText(String.valueOf(cell.getValue()));
                } else if (v instanceof ImageView) {
                    tx.load((ImageView) v, cell.getValue());
                }
            }
            if (onView != null) {
                onView.getView(this, position, item);
            }
        }
    }
}
