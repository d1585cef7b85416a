package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** The adapters' item click listener. */
public interface ItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
