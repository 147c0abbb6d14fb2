// Stand-in for the ByteDance drama SDK: the drama home widget, a list of a few dramas; a tapped one goes to the listener.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class DPDramaHomeFragment extends Fragment implements IDPWidget {

    DPWidgetDramaHomeParams mParams;

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // Four fixed dramas with ids 1 to 4 are listed, whereas the SDK's widget loads its dramas
        // from its service.
        for (int i = 1; i <= 4; i++) {
            DPDrama drama = new DPDrama();
            drama.id = i;
            drama.title = "短剧 " + i;
            TextView item = new TextView(requireContext());
            item.setText(drama.title);
            item.setTextSize(18);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                if (mParams != null && mParams.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("drama_id", drama.id);
                    mParams.mListener.onItemClick(drama, map);
                }
            });
            root.addView(item);
        }
        return root;
    }
}
