package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import com.ixvalia.guagua.R
import com.ixvalia.guagua.common.ui.view.MainBottomBar
import com.ixvalia.guagua.main.ui.view.NoSwipeViewPager

// Stands for the accessors that the removed kotlin-android-extensions Gradle plugin generated
// for layout activity_main (one property per view id).

val Activity.view_pager: NoSwipeViewPager
    get() = findViewById<NoSwipeViewPager>(R.id.view_pager)!!

val Activity.bottomNavigationBar: MainBottomBar
    get() = findViewById<MainBottomBar>(R.id.bottomNavigationBar)!!
