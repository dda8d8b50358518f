package cn.galvofen.recorder.utils

import android.view.View

//默认防重复点击间隔
val DEFAULT_INTERVAL = 800L
//上次点击时间
var lastClickTime: Long = 0
//上次点击的控件id
var lastViewId = Int.MAX_VALUE

/**
 * 给多个控件设置防抖点击事件
 * @param views View 不限个数
 * @param interval Long 防抖时间间隔，默认值是800毫秒
 * @param onClick Function1<View, Unit> 点击事件回调函数
 * 使用示例 setOnclickNoRepeat(bt1, bt2, bt3 ...) { view -> }
 */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = DEFAULT_INTERVAL, onClick: (View) -> Unit) {
    // Null views are skipped.
    views.forEach {
        it?.clickNoRepeat(interval) { view ->
            onClick(view)
        }
    }
}

/**
 * 给多个控件设置防抖点击事件
 * @param views vararg View?
 * @param interval Long 防抖时间间隔，默认值是800毫秒
 * @param onClick Function1<[@kotlin.ParameterName] View, Unit>
 * 使用示例 setOnclickNoRepeat(onClick = { view -> }, views = *arrayOf(bt1, bt2, bt3 ...))
 */
fun setOnclickNoRepeat(interval: Long = DEFAULT_INTERVAL, onClick: (View) -> Unit, vararg views: View?) {
    views.forEach {
        it?.clickNoRepeat(interval) { view ->
            onClick(view)
        }
    }
}

/**
 * 给View类添加一个扩展方法，设置防抖点击事件
 * @param interval Long 防抖时间间隔，默认值是800毫秒
 * @param action Function1<[@kotlin.ParameterName] View, Unit>
 * 使用示例 bt.clickNoRepeat {view -> }
 */
fun View.clickNoRepeat(interval: Long = DEFAULT_INTERVAL, action: (View) -> Unit) {
    setOnClickListener {
        //当前时间
        val currentTime = System.currentTimeMillis()
        // lastClickTime and lastViewId are shared by every view using this, so the very first
        // click anywhere always passes.
        if (lastClickTime == 0L) {
            lastClickTime = currentTime
            lastViewId = it.id
            action(it)
        } else {
            // A click passes once interval has elapsed since the last accepted click, or when it
            // comes from a different view id. Dropped repeats do not restart the interval. Views
            // with the same id share one throttle.
            if (currentTime - lastClickTime >= interval || it.id != lastViewId) {
                lastClickTime = currentTime
                //记录上次点击的控件id
                lastViewId = it.id
                action(it)
            }
        }
    }
}

/**
 * 给多个控件设置点击事件
 * @param views vararg View?
 * @param onClick Function1<[@kotlin.ParameterName] View, Unit>
 * 使用示例 setOnclick(bt1, bt2, bt3 ...) { view -> }
 */
fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    // Plain listeners with no debounce, and null views are skipped.
    views.forEach {
        it?.setOnClickListener { view ->
            onClick(view)
        }
    }
}
