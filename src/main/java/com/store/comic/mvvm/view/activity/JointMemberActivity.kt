/*
 * Hosts a VipUnionFragment in the content container, setting its type from the "pay" extra or to
 * "mineVipUnion" when that extra is empty. On each resume it posts event 133 on the default
 * EventBus, then posts event 134 about 100 ms later from a coroutine tied to the activity's
 * lifecycle.
 */
package com.store.comic.mvvm.view.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.common.core.base.BaseActivity
import com.common.core.event.Event
import com.reader.core.databinding.ActivityJointMemberBinding
import app.ui.VipUnionFragment
import com.store.comic.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class JointMemberActivity : BaseActivity() {

    private var pay = ""
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(Event(133, null))

        lifecycleScope.launch {
            // Because lifecycleScope cancels the coroutine when the activity is destroyed, the
            // delayed post is skipped if that happens first.
            delay(100)
            EventBus.getDefault().post(Event(134, null))
        }
    }
    override fun initView() {
        val extras = intent.extras
        if (extras != null) {
            extras.apply {
                // If the extras exist but hold no "pay" string, this non-null assertion throws.
                pay = getString("pay")!!
            }
        }
        val fragment = VipUnionFragment().apply {
            type = pay.ifEmpty { "mineVipUnion" }
        }
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
    }

    override fun initListeners() {
    }

    override fun onClick(v: View?) {
    }

    override fun createBinding(): ViewBinding {
        val binding = ActivityJointMemberBinding.inflate(layoutInflater)
        return binding
    }
}
