/*
 * Hosts four fragment pages in a non-swipeable ViewPager kept in step with a bottom tab bar, and
 * exits only on a second back press within two seconds. When content is ready, it registers with
 * the event bus, sets dark status-bar icons, builds the pages and opens NewUserActivity if the
 * launching intent asks for it. Tab taps drive the pager and page changes drive the tabs, so both
 * stay on the same index. A string event returns the pager to its first page.
 */
package com.ixvalia.guagua.main.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.common.core.basic.view.activity.BasicActivity
import com.gyf.immersionbar.ImmersionBar
import com.ixvalia.guagua.R
import com.ixvalia.guagua.common.ui.view.MainBottomBar
import com.ixvalia.guagua.main.model.MainViewModel
import com.ixvalia.guagua.main.ui.view.MyPagerAdapter
import com.ixvalia.guagua.main.ui.view.NoSwipeViewPager
import com.ixvalia.guagua.main.utils.EventBusUtils
import com.ixvalia.guagua.mine.fragment.MineFragment
import com.ixvalia.guagua.task.fragment.TaskFragment

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun getMLayoutRes(): Int {
        return R.layout.activity_main
    }

    /**
     * Built on first access; the apply block passes the view model to observeRequestState before
     * it is returned.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java).apply {
            observeRequestState(this)
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; zero means none yet.
     */
    var lastBackPressTime: Long = 0
    override fun onContentReady(savedInstanceState: Bundle?) {
        EventBusUtils.register(this)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        initFragments()
        // Defaults to 0 when the extra is absent, so only an explicit 1 opens NewUserActivity on
        // top.
        val loginType = intent.getIntExtra("login_type", 0)
        if (loginType == 1) {
            startActivity(Intent(this, NewUserActivity::class.java))
        }

    }
    private fun initFragments() {
        mineFragment = MineFragment()
        val fragmentList: MutableList<Fragment> = ArrayList()
        fragmentList.add(TaskFragment())
        fragmentList.add(MineFragment())
        fragmentList.add(MineFragment())
        fragmentList.add(mineFragment!!)
        val adapter = MyPagerAdapter(supportFragmentManager, fragmentList)
        view_pager.adapter = adapter
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not recreate them.
        view_pager.offscreenPageLimit = fragmentList.size
        view_pager.currentItem = 0
        // With swiping off, pages change only through currentItem, set by tab taps or the task
        // event.
        view_pager.setCanSwipe(false)
        view_pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Mirrors page changes made in code, such as by the task event, onto the bottom bar.
            override fun onPageSelected(position: Int) {
                if (bottomNavigationBar != null) {
                    bottomNavigationBar.selectTab(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The bar is initialised before any tab is selected or a listener attached.
        bottomNavigationBar.initView()
        if (bottomNavigationBar != null) {
            bottomNavigationBar.selectTab(0)
        }
        bottomNavigationBar.setTabSelectedListener(object :
            MainBottomBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                view_pager.currentItem = position
            }
        })

    }

    var mineFragment: MineFragment? = null
    /**
     * The unregister call pairs with the register call in onContentReady, so the bus drops this
     * activity once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    //再按一次退出程序
    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // Example: presses at 10,000 and 11,500 ms differ by 1,500, so the second one exits; a
        // press at 12,500 after the first only resets the time and shows the hint again.
        if (now - lastBackPressTime < 2000) {
            super.onBackPressed()
        } else {
            lastBackPressTime = now
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()

    }

    //接收使用跳转到领取任务fragment
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskTabEvent(str: String) {
        // Every posted String reaches this subscriber, but only the exact task text switches to
        // page 0, the TaskFragment; other strings are ignored.
        if (str == "领取任务") {
            view_pager.currentItem = 0
        }

    }

}
