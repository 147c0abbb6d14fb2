/*
 * Hosts a short-drama home feed from DPSdk inside the fl_container frame. onCreate sets the layout
 * and, only when DPSdk reports a successful start, builds the widget and places its fragment in
 * the container. Otherwise the container stays empty. Detail pages use the "common" config with
 * endless scrolling, and item clicks are only logged.
 */
package com.ixvalia.guagua.task.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPDramaDetailConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDramaHomeParams;
import com.bytedance.sdk.dp.IDPDramaHomeListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.ixvalia.guagua.R;

import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

/*** 短剧**/
public class DramaHomeActivity extends AppCompatActivity implements CancelAdapt {
    @BindView(R.id.fl_container)
    FrameLayout fl_container;

    /**
     * Null until initWidget runs, and still null if the factory returns none.
     */
    private IDPWidget dpWidget = null;
    /**
     * Set only after a fragment has been committed, so a failed widget creation leaves init free
     * to try again.
     */
    private boolean isInited = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout directly with setContentView, since this class extends AppCompatActivity
        // rather than the base activity the other screens use.
        setContentView(R.layout.activity_drama_home);


        // When the SDK has not reported a successful start, init is skipped here and the container
        // is left empty.
        if (DPSdk.isStartSuccess()) {
            init();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init() {
        // Prevents a second fragment from being added if init runs again.
        if (isInited) {
            return;
        }
        initWidget();
        if (dpWidget != null) {
            // replace swaps out any fragment already in fl_container instead of stacking another.
            // commit schedules the change to run on the main thread.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, dpWidget.getFragment()).commit();
            isInited = true;
        }
    }

    private void initWidget() {

        // freeSet and lockSet are both 2 and scriptTipsTopMargin is -1, and these values go to the
        // SDK as written. The detail config's own listener is null, so only the home listener
        // below reacts to events.
        dpWidget = DPSdk.factory().createDramaHome(DPWidgetDramaHomeParams.obtain()
                        .detailConfig(DPDramaDetailConfig.obtain("common")
                                .infiniteScrollEnabled(true)
                                .scriptTipsTopMargin(-1)
                                .showCellularToast(true)
                                .freeSet(2)
                                .lockSet(2)
                                .listener(null))
                        .listener(new IDPDramaHomeListener() {
                            /**
                             * 剧集条目点击时回调
                             *
                             * @param drama 剧集
                             * @param map   包含扩展信息
                             */
                            @Override
                            public void onItemClick(DPDrama drama, Map<String, Object> map) {
                                // Runs the default handling first, then logs only when both the
                                // drama and its map are non-null.
                                super.onItemClick(drama, map);

                                if (drama != null && map != null) {
                                    Log.d("DramaHomeActivity", "onItemClick Drama = " + drama + ", CommonParams = " + map);
                                }


                            }
                        })

        );


    }


}
