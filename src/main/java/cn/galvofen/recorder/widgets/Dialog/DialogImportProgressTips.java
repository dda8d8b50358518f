/*
 * Shows a non-cancellable "importing N%" dialog whose percentage is advanced by a timer thread,
 * not by any measured progress. startCount starts a thread that increments count every 100 ms and
 * posts a message to a Handler bound to the creating thread's looper. That Handler writes count
 * into the text view. stopCount clears the running flag and the worker reference under the object
 * lock, shows 100% and dismisses. Each tick first checks that it is still the current worker, so a
 * thread from an earlier start exits instead of advancing count.
 */
package cn.galvofen.recorder.widgets.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import cn.galvofen.recorder.R;

public class DialogImportProgressTips extends Dialog {

    /**
     * Starts at -1 so the first tick raises it to 0 and shows 0%. stopCount resets it here for the
     * next run.
     */
    private int count = -1;
    private volatile boolean running = false;  // 计数线程是否在运行，停止时为false
    private Thread worker;  // 当前计数线程，受本对象锁保护
    /**
     * The same code is used by the ticker's sendEmptyMessage and by the handler's check. Messages
     * with any other what value are ignored.
     */
    private int msgWhat = 8989;
    private TextView messageTv;

    /**
     * 在 onCreate 绑定数据
     * 在 initView 使用控件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 定义dialog的布局
        setContentView(R.layout.dialog_import_progress_tips);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        init();
    }

    public DialogImportProgressTips(Context context) {
        super(context, R.style.dialog_custom);
    }

    private void init() {
        initView();
    }

    private void initView() {
        messageTv = findViewById(R.id.progress_tv);
    }

    private void setMessage(int progress) {
        if (messageTv != null) {
            messageTv.setText("正在导入" + progress + "%");
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msgWhat == msg.what) {
                setMessage(count);
            }
        }
    };

    public void startCount() {
        // Replacing worker makes any older ticker see it is no longer current and break out on its
        // next pass, so repeated starts leave one thread counting.
        synchronized (this) {
            running = true;
            worker = new Thread(progressTicker);
            worker.start();
        }
    }

    public void stopCount() {
        synchronized (this) {
            // Clearing worker under the lock the ticker holds means no tick can post a message
            // after this block returns.
            running = false;
            worker = null;
            count = -1;
        }
        setMessage(100);
        dismiss();
    }

    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            while (running) {
                synchronized (DialogImportProgressTips.this) {
                    // Exits when stopCount cleared worker or a newer startCount replaced it.
                    if (worker != Thread.currentThread()) {
                        break;
                    }
                    count++;
                    // Example: the 1st tick raises count to 0 and the 100th raises it to 99, the
                    // last value posted. Later ticks keep raising count without updating the view.
                    if (count < MAX_NUM) {
                        handler.sendEmptyMessage(msgWhat);
                    }
                }
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private final int SLEEP_TIME = 100;  // 线程休眠时间
    private final int MAX_NUM = 100;  // 最大进度
}
